// Stand-in for the cardslib library, which is not served here: a card with a header and a list of
// rows, each inflated from getChildLayoutId() and bound by setupChildView.
package it.gmariotti.cardslib.library.prototypes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardHeader;

import java.util.List;

public abstract class CardWithList extends Card {

    private List<ListObject> children;

    public CardWithList(Context context) {
        super(context);
    }

    /** Builds the header, the card and then the rows, in that order. */
    public void init() {
        addCardHeader(initCardHeader());
        initCard();
        children = initChildren();
    }

    protected abstract CardHeader initCardHeader();

    protected abstract void initCard();

    protected abstract List<ListObject> initChildren();

    public abstract View setupChildView(int childPosition, ListObject object, View convertView, ViewGroup parent);

    public abstract int getChildLayoutId();

    @Override
    public void addViews(ViewGroup parent) {
        super.addViews(parent);
        LinearListView list = new LinearListView(getContext());
        list.setRows(this, children);
        parent.addView(list);
    }

    public interface OnItemClickListener {
        void onItemClick(LinearListView parent, View view, int position, ListObject object);
    }

    public interface ListObject {
        String getObjectId();

        OnItemClickListener getOnItemClickListener();
    }

    public static class DefaultListObject implements ListObject {

        private String objectId;
        private OnItemClickListener onItemClickListener;

        /**
         * parentCard is ignored in this stub, unlike cardslib, whose DefaultListObject keeps it
         * for getParentCard.
         */
        public DefaultListObject(Card parentCard) {
        }

        public String getObjectId() {
            return objectId;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        /** Rows are never swiped away in this stand-in. */
        public void setSwipeable(boolean swipeable) {
        }

        public OnItemClickListener getOnItemClickListener() {
            return onItemClickListener;
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }
    }
}
