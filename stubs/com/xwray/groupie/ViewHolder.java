// Stand-in for Groupie's ViewHolder (named GroupieViewHolder from Groupie 2.8 on): the
// RecyclerView holder of an Item's view, which remembers the item it shows.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    private Item item;

    public ViewHolder(@NonNull View rootView) {
        super(rootView);
    }

    public Item getItem() {
        return item;
    }

    void setItem(Item item) {
        this.item = item;
    }

    public View getRoot() {
        return itemView;
    }
}
