/*
 * Launches MainActivity and prints each card's title with its numbered rows to standard output,
 * reading the views at the same child positions as MainActivityTest.
 */
package training.computing.scratchkids;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches MainActivity under Robolectric as Android does (the manifest's Application
 * first) and prints what the screen shows. Not a test; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // setup runs create, start and resume, so onCreate has built the cards before they are
        // read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup cards = (ViewGroup) activity.findViewById(R.id.cards);
        for (int i = 0; i < cards.getChildCount(); i++) {
            ViewGroup card = (ViewGroup) cards.getChildAt(i);
            System.out.println(((TextView) card.getChildAt(0)).getText());
            ViewGroup rows = (ViewGroup) card.getChildAt(1);
            for (int r = 0; r < rows.getChildCount(); r++) {
                TextView row = (TextView) rows.getChildAt(r).findViewById(R.id.carddemo_weather_city);
                // Rows are numbered from 1, so the first line under a card reads "  1. " followed
                // by that row's title.
                System.out.println("  " + (r + 1) + ". " + row.getText());
            }
        }
    }
}
