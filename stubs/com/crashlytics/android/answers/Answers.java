// Stand-in for Answers, the analytics service that is not served here: it writes each event's name
// to the log instead of sending it.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Log.i("Answers", event.getName());
    }
}
