// Stand-in for Zoomy's TapListener: told of a single tap on the zoomable view.
package com.ablanco.zoomy;

import android.view.View;

public interface TapListener {
    void onTap(View v);
}
