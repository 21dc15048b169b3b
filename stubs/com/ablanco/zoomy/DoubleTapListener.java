// Stand-in for Zoomy's DoubleTapListener: told of a double tap on the zoomable view.
package com.ablanco.zoomy;

import android.view.View;

public interface DoubleTapListener {
    void onDoubleTap(View v);
}
