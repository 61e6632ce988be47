/*
 * Presents the cat and dog tutorial videos as rows in a card that cannot be swiped, each tap
 * opening VideoPlayer. initCardHeader stores the header title and the videos list. initChildren
 * depends on that list already being filled, since it indexes it directly. Each row is a
 * WeatherObject holding its label and its 0-based index as a string id, and setupChildView writes
 * the label into the row's text view. When a row is tapped, its handler builds an intent with a
 * "video" extra of the letter d plus the 1-based row number and passes it to MainActivity.showad.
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

public class WebcamCard extends CardWithList {
    String videos[];
    String title;
    public WebcamCard(Context context) {
        super(context);
    }

    @Override
    protected CardHeader initCardHeader() {

        CardHeader header = new CardHeader(getContext(),R.layout.weather_header);
        title="Cat and Dog Tutorial Series";
        // Fourteen titles, in display order. Each row built in initChildren reads one entry by
        // index, so the count of titles and the count of row blocks must match: a surplus row
        // throws ArrayIndexOutOfBoundsException and a surplus title is never shown.
        videos = new String[] {
                "Backdrop and Resize Animals Task",
                "Backdrop  and Resize Animals Solution",
                "Dog Move Task",
                "Dog Move Solution",
                "Dog Direction and Walk Task",
                "Dog Direction and Walk Solution",

                "Move Cat Feet Task",
                "Move Cat Feet Solution",

                "Catch the Cat Task",
                "Catch the Cat Solution",

                "Cat Random Position Task",
                "Cat Random Position Solution",

               "Cat Come Back Task",
                "Cat Come Back Solution",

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
        // Serves as both the array index and the row's object id; incrementing after every row
        // keeps them aligned so a tap plays the row's own video.
        int id=0;
        // Building the row also registers its click handler, which looks up the id only at tap
        // time, so assigning the id next is sufficient.
        WeatherObject mWeatherObject1 = new WeatherObject(this);
        mWeatherObject1.text = videos[id];
        mWeatherObject1.setObjectId(Integer.toString(id));
        // Individual rows are not swipeable either, consistent with the card-level setting in
        // initCard.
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

        WeatherObject mWeatherObject14 = new WeatherObject(this);
        mWeatherObject14.text = videos[id];
        mWeatherObject14.setObjectId(Integer.toString(id));
        mWeatherObject14.setSwipeable(false);
        mObjects.add(mWeatherObject14);
        id++;


        // Rows appear in list order, from id "0" down to id "13".
        return mObjects;

    }

    @Override
    public View setupChildView(int childPosition, ListObject object, View convertView, ViewGroup parent) {

        // Depends on weather_main containing carddemo_weather_city. Otherwise titleView is null and
        // setText throws NullPointerException.
        TextView titleView = (TextView) convertView.findViewById(R.id.carddemo_weather_city);
        // The cast relies on initChildren supplying only WeatherObject rows to this card.
        WeatherObject weatherObject = (WeatherObject)object;
        titleView.setText(weatherObject.text);


        return convertView;
    }

    // Optionally define an id resource that represents the child layout
    @Override
    public  int getChildLayoutId() {
        // weather_main is inflated for each row and handed to setupChildView as convertView.
        return R.layout.weather_main;

    }

    /**
     * Row model: text holds the label shown on the card, and the inherited object id holds the
     * row's index as a decimal string.
     */
    public class WeatherObject extends DefaultListObject
    {
        public String text;

        /**
         * Running init here means every row has its click handler attached from the moment it
         * exists.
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
                    // Turns the stored index into a 1-based number. The top row, id "0", gives the
                    // extra "d1"; the bottom row, id "13", gives "d14".
                    int videoNumber = Integer.parseInt(WeatherObject.this.getObjectId())+1;
                    Intent i = new Intent(WebcamCard.this.getContext(),VideoPlayer.class);
                    i.putExtra("video", "d"+Integer.toString(videoNumber));
                    // The intent is passed to MainActivity.showad rather than started by this
                    // handler.
                    MainActivity.showad(i);
                }
            });
        }
    }


}
