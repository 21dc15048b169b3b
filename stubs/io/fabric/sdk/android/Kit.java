// Stand-in for Fabric's Kit (crash reporting is a service that is not rebuilt here): a part that
// Fabric.with starts.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {
    protected abstract void onStart(Context context);
}
