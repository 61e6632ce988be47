/*
 * Shows the Catch tutorial titles as a non-swipeable cardslib list card and opens the chosen
 * video. initCardHeader sets the header title and fills videos, and initChildren reads that array,
 * so the header must be built before the rows. Each row keeps its title and its zero-based index
 * as its object id. A click maps that id to a one-based key prefixed "f" and hands a VideoPlayer
 * intent to MainActivity.showad, so an ad may play first.
 */
package training.computing.scratchkids.cards;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardHeader;
import it.gmariotti.cardslib.library.prototypes.CardWithList;
import it.gmariotti.cardslib.library.prototypes.LinearListView;

import java.util.ArrayList;
import java.util.List;

import training.computing.scratchkids.MainActivity;
import training.computing.scratchkids.R;
import training.computing.scratchkids.VideoPlayer;

public class CatchCard extends CardWithList {

    /**
     * Set in initCardHeader; videos is null until then, and initChildren indexes into it.
     */
    String title;
    String[] videos;



    public CatchCard(Context context) {
        super(context);
    }

    @Override
    protected CardHeader initCardHeader() {

        CardHeader header = new CardHeader(getContext(),  R.layout.weather_header);

        // videos, filled below, holds task and solution titles in pairs; the index of each title
        // decides the video it opens.
        title = "Catch Tutorial Series";

        //videos

        videos = new String[] {"Move Character Task","Move Character Solution","Add Fruit Task","Add Fruit Solution","Drop Bananas Task","Drop Bananas Solution","Back to Top Task","Back to Top Solution","Catch Banana Task","Catch Banana Solution","New Object Task","New Object Solution","Cloning Task","Cloning Solution"};

        //Set the header title
        header.setTitle(title);

        return header;
    }

    @Override
    protected void initCard() {
        //The card is not swipeable
        setSwipeable(false);
    }


    @Override
    protected List<CardWithList.ListObject> initChildren() {

        // Rows keep the order they are added in.
        List<CardWithList.ListObject> mObjects = new ArrayList<CardWithList.ListObject>();

        //Add Objects for the list
        int id = 0;

        // Every block repeats one pattern: text from videos[id], id as the string object id, then
        // id advanced. The fourteen blocks match the fourteen titles, so the array and the block
        // count must change together; one block too many throws ArrayIndexOutOfBoundsException.
        WeatherObject w1 = new WeatherObject(this);
        w1.text=videos[id];
        w1.setObjectId(Integer.toString(id));
        //Not required: to handle swipe: dismissal
        w1.setSwipeable(false);
        mObjects.add(w1);
        id =id+1;


        WeatherObject w2 = new WeatherObject(this);
        w2.text=videos[id];
        w2.setObjectId(Integer.toString(id));
        //Not required: to handle swipe: dismissal
        w2.setSwipeable(false);
        mObjects.add(w2);
        id =id+1;

        WeatherObject w3 = new WeatherObject(this);
        w3.text=videos[id];
        w3.setObjectId(Integer.toString(id));
        //Not required: to handle swipe: dismissal
        w3.setSwipeable(false);
        mObjects.add(w3);
        id =id+1;

        WeatherObject w4 = new WeatherObject(this);
        w4.text=videos[id];
        w4.setObjectId(Integer.toString(id));
        //Not required: to handle swipe: dismissal
        w4.setSwipeable(false);
        mObjects.add(w4);
        id =id+1;

        WeatherObject w5 = new WeatherObject(this);
        w5.text=videos[id];
        w5.setObjectId(Integer.toString(id));
        //Not required: to handle swipe: dismissal
        w5.setSwipeable(false);
        mObjects.add(w5);
        id =id+1;

        WeatherObject w6 = new WeatherObject(this);
        w6.text=videos[id];
        w6.setObjectId(Integer.toString(id));
        //Not required: to handle swipe: dismissal
        w6.setSwipeable(false);
        mObjects.add(w6);
        id =id+1;

        WeatherObject w7 = new WeatherObject(this);
        w7.text=videos[id];
        w7.setObjectId(Integer.toString(id));
        //Not required: to handle swipe: dismissal
        w7.setSwipeable(false);
        mObjects.add(w7);
        id =id+1;

        WeatherObject w8 = new WeatherObject(this);
        w8.text=videos[id];
        w8.setObjectId(Integer.toString(id));
        //Not required: to handle swipe: dismissal
        w8.setSwipeable(false);
        mObjects.add(w8);
        id =id+1;

        WeatherObject w9 = new WeatherObject(this);
        w9.text=videos[id];
        w9.setObjectId(Integer.toString(id));
        //Not required: to handle swipe: dismissal
        w9.setSwipeable(false);
        mObjects.add(w9);
        id =id+1;

        WeatherObject w10 = new WeatherObject(this);
        w10.text=videos[id];
        w10.setObjectId(Integer.toString(id));
        //Not required: to handle swipe: dismissal
        w10.setSwipeable(false);
        mObjects.add(w10);
        id =id+1;

        WeatherObject w11 = new WeatherObject(this);
        w11.text=videos[id];
        w11.setObjectId(Integer.toString(id));
        //Not required: to handle swipe: dismissal
        w11.setSwipeable(false);
        mObjects.add(w11);
        id =id+1;

        WeatherObject w12 = new WeatherObject(this);
        w12.text=videos[id];
        w12.setObjectId(Integer.toString(id));
        //Not required: to handle swipe: dismissal
        w12.setSwipeable(false);
        mObjects.add(w12);
        id =id+1;

        WeatherObject w13 = new WeatherObject(this);
        w13.text=videos[id];
        w13.setObjectId(Integer.toString(id));
        //Not required: to handle swipe: dismissal
        w13.setSwipeable(false);
        mObjects.add(w13);
        id =id+1;

        WeatherObject w14 = new WeatherObject(this);
        w14.text=videos[id];
        w14.setObjectId(Integer.toString(id));
        //Not required: to handle swipe: dismissal
        w14.setSwipeable(false);
        mObjects.add(w14);
        id =id+1;


        // After the fourteenth block id is 14 and goes unused.
        return mObjects;
    }

    //------------------------------------------------------------------------------------------------
    //InnerClass
    //------------------------------------------------------------------------------------------------

    public class WeatherObject extends CardWithList.DefaultListObject {

        /**
         * Title text for the row, written by initChildren and shown by setupChildView.
         */
        public String text;

        public WeatherObject(Card parentCard) {
            super(parentCard);
            init();
        }

        private void init(){
            //OnClick Listener
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(LinearListView parent, View view, int position, ListObject object) {

                    // The stored id is one less than the video key: id "4" (Drop Bananas Task)
                    // gives videoNumber 5, so the extra is "f5" and VideoPlayer loads f5.mp4.
                    int videoNumber = Integer.parseInt(getObjectId())+1;

                    Intent i = new Intent(CatchCard.this.getContext(), VideoPlayer.class);
                    // The prefix "f" keeps this series' keys apart from the other cards' "c", "h"
                    // and "a" keys.
                    i.putExtra("video", "f" +Integer.toString(videoNumber));
                    // MainActivity.showad starts the intent, possibly after an interstitial,
                    // rather than this card starting it directly.
                    MainActivity.showad(i);


                }
            });

        }
    }

    @Override
    public View setupChildView(int childPosition, ListObject object, View convertView, ViewGroup parent) {

        // The view comes from the layout named in getChildLayoutId; the cast below holds because
        // initChildren adds only WeatherObject rows.
        TextView titleView = (TextView) convertView.findViewById(R.id.carddemo_weather_city);

        //Retrive the custom objects
        WeatherObject weatherObject=(WeatherObject)object;

        titleView.setText(weatherObject.text);

        return convertView;
    }

    @Override
    public int getChildLayoutId() {
        // Layout inflated for every row; it must contain carddemo_weather_city for setupChildView.
        return R.layout.weather_main;

    }

}
