/*
 * Lists the Joke Story tutorial titles in a non-swipeable cardslib card and opens the chosen
 * video. initCardHeader sets the header title and fills videos, and initChildren then creates five
 * rows from it, each tagged with its zero-based index. A click maps that index to a one-based key
 * prefixed "a" and sends a VideoPlayer intent through MainActivity.showad.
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

public class FroggerCard extends CardWithList {

    /**
     * Set in initCardHeader; initChildren reads videos afterwards.
     */
    String title;
    String[] videos;


    public FroggerCard(Context context) {
        super(context);
    }

    @Override
    protected CardHeader initCardHeader() {

        //Add Header
        CardHeader header = new CardHeader(getContext(),  R.layout.weather_header);

        // The titles below are indexed 0 to 4; their order fixes which video each row opens.
        title = "Joke Story Tutorial Series";

        //videos

        videos = new String[] {"Adding 2 Characters","Joke Task","Joke Solution","Add Sound","Tell a Story"};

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

        List<CardWithList.ListObject> mObjects = new ArrayList<CardWithList.ListObject>();

        //Add Objects for the list
        int id = 0;

        // Each block copies videos[id] into the row, stores id as its object id and advances id;
        // five blocks match five titles, and a sixth block would overrun the array.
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

        // id is 5 here and not read again.
        return mObjects;
    }

    //------------------------------------------------------------------------------------------------
    //InnerClass
    //------------------------------------------------------------------------------------------------

    public class WeatherObject extends CardWithList.DefaultListObject {

        /**
         * Text displayed by setupChildView for this row.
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

                    // Id "1" (Joke Task) gives videoNumber 2, so the extra is "a2" and VideoPlayer
                    // plays a2.mp4.
                    int videoNumber = Integer.parseInt(getObjectId())+1;


                    Intent i = new Intent(FroggerCard.this.getContext(), VideoPlayer.class);
                    i.putExtra("video", "a" +Integer.toString(videoNumber));
                    // Starting through MainActivity.showad lets an ad appear before the video.
                    MainActivity.showad(i);


                }
            });

        }
    }

    @Override
    public View setupChildView(int childPosition, ListObject object, View convertView, ViewGroup parent) {

        // The view is inflated from getChildLayoutId's layout; the cast below holds because
        // initChildren adds only WeatherObject rows.
        TextView titleView = (TextView) convertView.findViewById(R.id.carddemo_weather_city);

        //Retrive the custom objects
        WeatherObject weatherObject=(WeatherObject)object;

        titleView.setText(weatherObject.text);

        return convertView;
    }

    @Override
    public int getChildLayoutId() {
        // Layout used for each row; it must contain carddemo_weather_city.
        return R.layout.weather_main;

    }

}
