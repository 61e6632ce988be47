// Stand-in for the cardslib library, which is not served here: the view that shows one card, its
// header above its content.
package it.gmariotti.cardslib.library.view;

import android.content.Context;
import android.widget.LinearLayout;

import it.gmariotti.cardslib.library.internal.Card;

public class CardView extends LinearLayout {

    public CardView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setCard(Card card) {
        removeAllViews();
        card.addViews(this);
    }
}
