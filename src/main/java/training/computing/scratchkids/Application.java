/*
 * Gives every caller the same analytics Tracker, built the first time one is asked for.
 */
package training.computing.scratchkids;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * Holds the one Google Analytics tracker that the screens share.
 */
public class Application extends android.app.Application {

    private Tracker mTracker;

    /**
     * Creates the tracker on the first call and returns that same tracker afterwards.
     */
    synchronized public Tracker getDefaultTracker() {
        // The method is synchronized, so two threads cannot both see null here and build two
        // trackers.
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker("UA-00000000-0");
        }
        return mTracker;
    }
}
