// Stand-in for ExoMedia's OnPreparedListener: told when the video can start.
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
