// Stand-in for the cardslib library, which is not served here: a card's header, inflated from the
// inner layout that it is given; the title shows in that layout's view android.R.id.title.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CardHeader {

    private final Context context;
    private final int innerLayout;
    private String title;

    public CardHeader(Context context, int innerLayout) {
        this.context = context;
        this.innerLayout = innerLayout;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    View createView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(innerLayout, parent, false);
        ((TextView) view.findViewById(android.R.id.title)).setText(title);
        return view;
    }
}
