// Stand-in for the cardslib library, which is not served here: the base of a card, with its
// context, its header and the views that it lays out in a CardView.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.ViewGroup;

public class Card {

    private final Context context;
    private CardHeader header;

    public Card(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** Cards are never swiped away in this stand-in. */
    public void setSwipeable(boolean swipeable) {
    }

    public void addCardHeader(CardHeader header) {
        this.header = header;
    }

    /** Adds the card's views to parent: its header, if it has one. */
    public void addViews(ViewGroup parent) {
        if (header != null) {
            parent.addView(header.createView(parent));
        }
    }
}
