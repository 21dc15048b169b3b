// Stand-in for Groupie's kotlin-android-extensions Item: an Item whose holder is the
// containerView ViewHolder of this package.
package com.xwray.groupie.kotlinandroidextensions;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class Item extends com.xwray.groupie.Item<ViewHolder> {
    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull View itemView) {
        return new ViewHolder(itemView);
    }
}
