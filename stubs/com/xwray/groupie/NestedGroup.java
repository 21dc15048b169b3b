// Stand-in for Groupie's NestedGroup: a group made of child groups, whose item positions are the
// children's positions laid end to end; a child's change is passed up shifted to those positions.
package com.xwray.groupie;

/**
 * Keeps only one parent observer, so registering a second one replaces the first. Groupie's
 * NestedGroup keeps a list of observers and notifies every one of them.
 */
public abstract class NestedGroup implements Group, GroupDataObserver {
    private GroupDataObserver parentObserver;

    public abstract Group getGroup(int position);

    public abstract int getGroupCount();

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) count += getGroup(i).getItemCount();
        return count;
    }

    @Override
    public Item getItem(int position) {
        int start = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            Group group = getGroup(i);
            if (position < start + group.getItemCount()) return group.getItem(position - start);
            start += group.getItemCount();
        }
        throw new IndexOutOfBoundsException("No item at " + position + " of " + getItemCount());
    }

    @Override
    public int getPosition(Item item) {
        int start = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            Group group = getGroup(i);
            int position = group.getPosition(item);
            if (position >= 0) return start + position;
            start += group.getItemCount();
        }
        return -1;
    }

    /** The number of items laid out before the given child group. */
    protected int getItemCountBeforeGroup(Group group) {
        int count = 0;
        for (int i = 0; i < getGroupCount() && getGroup(i) != group; i++) count += getGroup(i).getItemCount();
        return count;
    }

    @Override
    public void registerGroupDataObserver(GroupDataObserver observer) {
        parentObserver = observer;
    }

    @Override
    public void unregisterGroupDataObserver(GroupDataObserver observer) {
        if (parentObserver == observer) parentObserver = null;
    }

    protected void notifyItemRangeInserted(int positionStart, int itemCount) {
        if (parentObserver != null && itemCount > 0) parentObserver.onItemRangeInserted(this, positionStart, itemCount);
    }

    protected void notifyItemRangeRemoved(int positionStart, int itemCount) {
        if (parentObserver != null && itemCount > 0) parentObserver.onItemRangeRemoved(this, positionStart, itemCount);
    }

    @Override
    public void onChanged(Group group) {
        if (parentObserver != null) parentObserver.onChanged(this);
    }

    @Override
    public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
        notifyItemRangeInserted(getItemCountBeforeGroup(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
        notifyItemRangeRemoved(getItemCountBeforeGroup(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(Group group, int positionStart, int itemCount, Object payload) {
        if (parentObserver != null) {
            parentObserver.onItemRangeChanged(this, getItemCountBeforeGroup(group) + positionStart, itemCount, payload);
        }
    }
}
