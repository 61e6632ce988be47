// Stand-in for the cardslib library, which is not served here: the rows of a CardWithList, one
// under the other; tapping a row calls its object's OnItemClickListener with the row's position.
package it.gmariotti.cardslib.library.prototypes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public class LinearListView extends LinearLayout {

    public LinearListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    void setRows(CardWithList card, List<CardWithList.ListObject> objects) {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < objects.size(); i++) {
            final int position = i;
            final CardWithList.ListObject object = objects.get(i);
            final View row = card.setupChildView(i, object, inflater.inflate(card.getChildLayoutId(), this, false), this);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (object.getOnItemClickListener() != null) {
                        object.getOnItemClickListener().onItemClick(LinearListView.this, view, position, object);
                    }
                }
            });
            addView(row);
        }
    }
}
