/*
 * Shows a non-swipeable card that lists a series of tutorial videos, one tappable row per title.
 * initCardHeader sets the header title and fills videos. initChildren must run after it, since it
 * indexes that array and would hit a null array otherwise. Each row is a WeatherObject carrying
 * its label and its 0-based index as a string id. setupChildView copies the label into the row
 * view. On a tap, the row's handler sends VideoPlayer an intent whose "video" extra is the letter
 * e followed by the row's 1-based position, handing it to MainActivity.showad.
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

public class RacyCard extends CardWithList {
    String videos[];
    String title;
    public RacyCard(Context context) {
        super(context);
    }

    @Override
    protected CardHeader initCardHeader() {

        CardHeader header = new CardHeader(getContext(),R.layout.weather_header);
        title="Racer Tutorial Series";
        // Thirteen titles, read in order by initChildren, so row i shows videos[i]. The array
        // length and the number of rows built must agree: an extra row overruns the array and
        // throws ArrayIndexOutOfBoundsException, while an extra title is never shown.
        videos = new String[] {
                "Draw a Track Task",
                "Draw a Car Task",
                "Turn the Car Task",
                "Turn the Task Solution",
                "Change the Speed Task",
                "Change the Speed Solution",

                "Boost Task",
                "Boost Solution",

                "Spin Task",
                "Spin Solution",

                "Cloning Oil Task",
                "Cloning Oil Solution",

                "Blue Car Solution",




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
        // id is both the array index and the row's object id. Advancing it after every row keeps
        // the two equal, which the click handler depends on to pick the right video.
        int id=0;
        // Each row registers its click handler inside its own constructor. The id is set
        // afterwards but read only when tapped, so this order is fine.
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

        WeatherObject mWeatherObject11 = new WeatherObject(this);
        mWeatherObject11.text = videos[id];
        mWeatherObject11.setObjectId(Integer.toString(id));
        mWeatherObject11.setSwipeable(false);
        mObjects.add(mWeatherObject11);
        id++;

        WeatherObject mWeatherObject12 = new WeatherObject(this);
        mWeatherObject12.text = videos[id];
        mWeatherObject12.setObjectId(Integer.toString(id));
        mWeatherObject12.setSwipeable(false);
        mObjects.add(mWeatherObject12);
        id++;

        WeatherObject mWeatherObject13 = new WeatherObject(this);
        mWeatherObject13.text = videos[id];
        mWeatherObject13.setObjectId(Integer.toString(id));
        mWeatherObject13.setSwipeable(false);
        mObjects.add(mWeatherObject13);
        id++;



        // List order is display order, so the top row is id "0" and the bottom is id "12".
        return mObjects;

    }

    @Override
    public View setupChildView(int childPosition, ListObject object, View convertView, ViewGroup parent) {

        // Relies on the weather_main child layout containing carddemo_weather_city. Without it,
        // titleView is null and setText throws.
        TextView titleView = (TextView) convertView.findViewById(R.id.carddemo_weather_city);
        // The cast holds because every child handed back comes from initChildren, which only
        // creates WeatherObject rows.
        WeatherObject weatherObject = (WeatherObject)object;
        titleView.setText(weatherObject.text);


        return convertView;
    }

    // Optionally define an id resource that represents the child layout
    @Override
    public  int getChildLayoutId() {
        // This weather_main layout is inflated for each row and arrives in setupChildView as
        // convertView.
        return R.layout.weather_main;

    }

    /**
     * Row model for this card; text is the label shown and the inherited object id is the row's
     * index as a decimal string.
     */
    public class WeatherObject extends DefaultListObject
    {
        public String text;

        /**
         * init runs inside the constructor, so every row has its click handler before it is added
         * to the list.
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
                    // Converts the stored 0-based id into a 1-based number: the bottom row, id
                    // "12", gives 13 and the extra "e13".
                    int videoNumber = Integer.parseInt(WeatherObject.this.getObjectId())+1;
                    Intent i = new Intent(RacyCard.this.getContext(),VideoPlayer.class);
                    i.putExtra("video", "e"+Integer.toString(videoNumber));
                    // The intent is handed to MainActivity.showad and is not started here.
                    MainActivity.showad(i);
                }
            });
        }
    }



}
