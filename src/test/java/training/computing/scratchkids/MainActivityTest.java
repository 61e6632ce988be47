/*
 * Starts MainActivity under Robolectric and checks the card list it builds and what a row tap
 * does. Views are reached by position: each card's child 0 is its header title and child 1 its
 * list of rows, so these checks depend on that layout.
 */
package training.computing.scratchkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTheEightCardsInTheOrderOfTheirKeys() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup cards = (ViewGroup) activity.findViewById(R.id.cards);
        String[] titles = {"Joke Story Tutorial Series", "Move Task", "Beetle Smash Tutorial Series",
                "Cat and Dog Tutorial Series", "Racer Tutorial Series", "Catch Tutorial Series",
                "Scoring Tutorial Series", "Extension Tasks"};
        // Row counts per card, in the same order as titles; when a count fails, the card's title
        // is the assertion message.
        int[] rows = {5, 1, 11, 14, 13, 14, 10, 4};
        assertEquals(titles.length, cards.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            ViewGroup card = (ViewGroup) cards.getChildAt(i);
            assertEquals(titles[i], ((TextView) card.getChildAt(0)).getText().toString());
            assertEquals(titles[i], rows[i], ((ViewGroup) card.getChildAt(1)).getChildCount());
        }
        ViewGroup joke = (ViewGroup) ((ViewGroup) cards.getChildAt(0)).getChildAt(1);
        // Row index 4, the fifth row of the first card, shows its title in the view
        // carddemo_weather_city.
        assertEquals("Tell a Story", ((TextView) joke.getChildAt(4).findViewById(R.id.carddemo_weather_city)).getText().toString());
    }

    @Test
    public void tappingARowStartsThePlayerWithItsKeyWhenNoAdHasLoaded() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Card 2 is the third card MainActivity builds, and its child 1 holds the rows.
        ViewGroup beetle = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.cards)).getChildAt(2)).getChildAt(1);
        TextView row = (TextView) beetle.getChildAt(1).findViewById(R.id.carddemo_weather_city);
        assertEquals("Whack Hammer and Size Task", row.getText().toString());

        // Under Robolectric no ad loads, so the tap starts the player straight away instead of
        // waiting for an ad to close.
        beetle.getChildAt(1).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), started.getComponent().getClassName());
        // The second row of that card carries the key c2 as the video extra.
        assertEquals("c2", started.getStringExtra("video"));
        // Answers writes each event name to the log under this tag; this event confirms that no ad
        // had loaded before the player started.
        assertTrue(ShadowLog.getLogsForTag("Answers").stream().anyMatch(l -> l.msg.equals("Advert failed to load")));
    }
}
