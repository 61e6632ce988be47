/*
 * Lists a series of scoring tutorial videos in a card that cannot be swiped. Each row, when
 * tapped, opens VideoPlayer on the matching video. The header step sets the title and fills
 * videos, and initChildren reads that array by position, so the header must be set up first. Rows
 * are WeatherObject instances carrying a label and their index as a string id. The click handler
 * maps that id to a "video" extra made of the letter g and the 1-based row number.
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

public class ScoringCard extends CardWithList {
    String videos[];
    String title;
    public ScoringCard(Context context) {
        super(context);
    }

    @Override
    protected CardHeader initCardHeader() {

        CardHeader header = new CardHeader(getContext(),R.layout.weather_header);
        title="Scoring Tutorial Series";
        // Ten titles, listed in the order they appear on the card. initChildren builds one row per
        // entry by index, so adding or removing a title needs a matching change to the number of
        // rows built there.
        videos = new String[] {
                "Beetle Smash Score Task",
                "Beetle Smash Score Solution",
                "Beetle Smash Timer Task",
                "Beetle Smash Timer Solution",
                "Dog and Cat Task",
                "Dog and Cat Solution",
                "Lap Counter Task",
                "Lap Counter Solution",
                "Catch Game Score Task",
                "Catch Game Score Solution",
               };
        header.setTitle(title);
        return header;
    }

    @Override
    protected void initCard() {
        setSwipeable(false);

    }

    @Override
    protected List<ListObject> initChildren() {

        List<ListObject> mObjects = new ArrayList<ListObject>();
        // id doubles as the array position and the row's object id; bumping it after each block
        // keeps them in step.
        int id=0;
        // The constructor already attaches the click handler, which reads the id only when tapped,
        // so setting the id after construction is enough.
        WeatherObject mWeatherObject1 = new WeatherObject(this);
        mWeatherObject1.text = videos[id];
        mWeatherObject1.setObjectId(Integer.toString(id));
        // Rows are kept from being swiped individually, matching setSwipeable(false) on the card
        // itself.
        mWeatherObject1.setSwipeable(false);
        mObjects.add(mWeatherObject1);
        id++;

        WeatherObject mWeatherObject2 = new WeatherObject(this);
        mWeatherObject2.text = videos[id];
        mWeatherObject2.setObjectId(Integer.toString(id));
        mWeatherObject2.setSwipeable(false);
        mObjects.add(mWeatherObject2);
        id++;

        WeatherObject mWeatherObject3 = new WeatherObject(this);
        mWeatherObject3.text = videos[id];
        mWeatherObject3.setObjectId(Integer.toString(id));
        mWeatherObject3.setSwipeable(false);
        mObjects.add(mWeatherObject3);
        id++;

        WeatherObject mWeatherObject4 = new WeatherObject(this);
        mWeatherObject4.text = videos[id];
        mWeatherObject4.setObjectId(Integer.toString(id));
        mWeatherObject4.setSwipeable(false);
        mObjects.add(mWeatherObject4);
        id++;

        WeatherObject mWeatherObject5 = new WeatherObject(this);
        mWeatherObject5.text = videos[id];
        mWeatherObject5.setObjectId(Integer.toString(id));
        mWeatherObject5.setSwipeable(false);
        mObjects.add(mWeatherObject5);
        id++;

        WeatherObject mWeatherObject6 = new WeatherObject(this);
        mWeatherObject6.text = videos[id];
        mWeatherObject6.setObjectId(Integer.toString(id));
        mWeatherObject6.setSwipeable(false);
        mObjects.add(mWeatherObject6);
        id++;

        WeatherObject mWeatherObject7 = new WeatherObject(this);
        mWeatherObject7.text = videos[id];
        mWeatherObject7.setObjectId(Integer.toString(id));
        mWeatherObject7.setSwipeable(false);
        mObjects.add(mWeatherObject7);
        id++;

        WeatherObject mWeatherObject8 = new WeatherObject(this);
        mWeatherObject8.text = videos[id];
        mWeatherObject8.setObjectId(Integer.toString(id));
        mWeatherObject8.setSwipeable(false);
        mObjects.add(mWeatherObject8);
        id++;

        WeatherObject mWeatherObject9 = new WeatherObject(this);
        mWeatherObject9.text = videos[id];
        mWeatherObject9.setObjectId(Integer.toString(id));
        mWeatherObject9.setSwipeable(false);
        mObjects.add(mWeatherObject9);
        id++;

        WeatherObject mWeatherObject10 = new WeatherObject(this);
        mWeatherObject10.text = videos[id];
        mWeatherObject10.setObjectId(Integer.toString(id));
        mWeatherObject10.setSwipeable(false);
        mObjects.add(mWeatherObject10);
        id++;



        // The list order is the display order, from id "0" at the top to id "9" at the bottom.
        return mObjects;

    }

    @Override
    public View setupChildView(int childPosition, ListObject object, View convertView, ViewGroup parent) {

        // Assumes the weather_main layout has a carddemo_weather_city view. If it does not,
        // titleView is null and setText throws.
        TextView titleView = (TextView) convertView.findViewById(R.id.carddemo_weather_city);
        // Every child here was built by initChildren as a WeatherObject, which is why the cast
        // succeeds.
        WeatherObject weatherObject = (WeatherObject)object;
        titleView.setText(weatherObject.text);


        return convertView;
    }

    // Optionally define an id resource that represents the child layout
    @Override
    public  int getChildLayoutId() {
        // Each row's view is inflated from weather_main and passed back to setupChildView as
        // convertView.
        return R.layout.weather_main;

    }

    /**
     * Row model: text is the visible label, and the inherited object id stores the row's 0-based
     * index as a string.
     */
    public class WeatherObject extends DefaultListObject
    {
        public String text;

        /**
         * Calls init from the constructor so each row carries its click handler from creation.
         */
        public WeatherObject(Card parentCard) {

            super(parentCard);
            init();
        }

        private void init() {



            //OnClick Listener
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(LinearListView parent, View view, int position, ListObject object) {
                    // The id parses back to the 0-based index, and adding 1 gives the video
                    // number: the last row, id "9", gives 10 and the extra "g10".
                    int videoNumber = Integer.parseInt(WeatherObject.this.getObjectId())+1;
                    Intent i = new Intent(ScoringCard.this.getContext(),VideoPlayer.class);
                    i.putExtra("video", "g"+Integer.toString(videoNumber));
                    // The intent goes to MainActivity.showad; this handler does not start the
                    // activity itself.
                    MainActivity.showad(i);
                }
            });
        }
    }



}
