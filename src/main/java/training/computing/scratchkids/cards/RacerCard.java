/*
 * Builds a list card that cannot be swiped: a header with a title, and one row that launches
 * VideoPlayer when tapped. initCardHeader fills both the title and the videos array. initChildren
 * then reads that array by index, so the header step must have run first, or videos is still null.
 * Each row is a WeatherObject holding its label and its 0-based index as a string id. The click
 * handler turns that id back into a number and builds the "video" extra from the letter b plus the
 * 1-based position.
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

public class RacerCard extends CardWithList {
    String videos[];
    String title;
    public RacerCard(Context context) {
        super(context);
    }

    @Override
    protected CardHeader initCardHeader() {

        CardHeader header = new CardHeader(getContext(),R.layout.weather_header);
        title="Move Task";
        // Holds one title, and initChildren builds exactly one row from index 0. A title added
        // here is not shown unless a matching row is also created there.
        videos = new String[] {
                "Move Task",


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
        int id=0;
        // The constructor already registers the click handler; the id set just below is read only
        // at click time, so setting it afterwards still works.
        WeatherObject mWeatherObject1 = new WeatherObject(this);
        mWeatherObject1.text = videos[id];
        mWeatherObject1.setObjectId(Integer.toString(id));
        mWeatherObject1.setSwipeable(false);
        mObjects.add(mWeatherObject1);
        id++;



        return mObjects;

    }

    @Override
    public View setupChildView(int childPosition, ListObject object, View convertView, ViewGroup parent) {

        // The row view comes from the weather_main layout returned by getChildLayoutId; if it
        // lacks this id, findViewById gives null and setText throws.
        TextView titleView = (TextView) convertView.findViewById(R.id.carddemo_weather_city);
        WeatherObject weatherObject = (WeatherObject)object;
        titleView.setText(weatherObject.text);


        return convertView;
    }

    // Optionally define an id resource that represents the child layout
    @Override
    public  int getChildLayoutId() {
        return R.layout.weather_main;

    }

    public class WeatherObject extends DefaultListObject
    {
        public String text;

        public WeatherObject(Card parentCard) {

            super(parentCard);
            init();
        }

        private void init() {



            //OnClick Listener
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(LinearListView parent, View view, int position, ListObject object) {
                    // The id is the 0-based index stored by initChildren, so the only row, id "0",
                    // gives videoNumber 1 and the extra "b1".
                    int videoNumber = Integer.parseInt(WeatherObject.this.getObjectId())+1;
                    Intent i = new Intent(RacerCard.this.getContext(),VideoPlayer.class);
                    i.putExtra("video", "b"+Integer.toString(videoNumber));
                    // The intent is passed to MainActivity.showad instead of being started here.
                    MainActivity.showad(i);
                }
            });
        }
    }



}
