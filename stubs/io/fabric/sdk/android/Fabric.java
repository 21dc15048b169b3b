// Stand-in for Fabric (crash reporting is a service that is not rebuilt here): with() starts each
// kit once in this process and sends nothing anywhere.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class Fabric {
    private static final Set<Class<?>> started = new HashSet<>();
    private static final Fabric instance = new Fabric();

    public static synchronized Fabric with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            if (started.add(kit.getClass())) kit.onStart(context.getApplicationContext());
        }
        return instance;
    }
}
