// Stand-in for the Fabric SDK, the crash-reporting and analytics service that is not served here:
// it records that it has been started with its kits and sends nothing anywhere.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    private static boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Kits are only counted here, unlike Fabric, which initializes each one.
     */
    public static void with(Context context, Kit... kits) {
        initialized = true;
        Log.i("Fabric", "started with " + kits.length + " kit(s)");
    }
}
