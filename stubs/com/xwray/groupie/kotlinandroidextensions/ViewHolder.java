// Stand-in for Groupie's kotlin-android-extensions ViewHolder: a Groupie ViewHolder that exposes
// its item view as containerView.
package com.xwray.groupie.kotlinandroidextensions;

import android.view.View;

import androidx.annotation.NonNull;

public class ViewHolder extends com.xwray.groupie.ViewHolder {
    private final View containerView;

    public ViewHolder(@NonNull View containerView) {
        super(containerView);
        this.containerView = containerView;
    }

    @NonNull
    public View getContainerView() {
        return containerView;
    }
}
