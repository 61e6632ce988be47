// Stand-in for Crashlytics, the crash-reporting service that is not served here: a kit that
// Fabric.with accepts and that reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
