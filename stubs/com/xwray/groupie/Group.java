// Stand-in for Groupie's (com.xwray.groupie, 2.x before the GroupieViewHolder rename) Group: a run
// of adapter items that reports its changes to an observer.
package com.xwray.groupie;

public interface Group {
    int getItemCount();

    Item getItem(int position);

    int getPosition(Item item);

    void registerGroupDataObserver(GroupDataObserver observer);

    void unregisterGroupDataObserver(GroupDataObserver observer);
}
