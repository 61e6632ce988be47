// Stand-in for the Fabric SDK, the crash-reporting and analytics service that is not served here:
// a kit that Fabric.with starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
