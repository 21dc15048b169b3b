// Stand-in for Groupie's Section: an optional header group followed by child groups, as one group.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Unlike Groupie's Section, this one has no footer, placeholder or hide-when-empty setting. Its
 * update removes every child and then adds the new ones, where Groupie diffs them down to the
 * smallest set of changes.
 */
public class Section extends NestedGroup {
    private Group header;
    private final List<Group> children = new ArrayList<>();

    /** Group 0 is the header when there is one, then the children in order. */
    @Override
    public Group getGroup(int position) {
        if (header != null) {
            if (position == 0) return header;
            position--;
        }
        return children.get(position);
    }

    @Override
    public int getGroupCount() {
        return (header == null ? 0 : 1) + children.size();
    }

    public void setHeader(Group header) {
        if (this.header != null) {
            int oldCount = this.header.getItemCount();
            this.header.unregisterGroupDataObserver(this);
            this.header = null;
            notifyItemRangeRemoved(0, oldCount);
        }
        this.header = header;
        header.registerGroupDataObserver(this);
        notifyItemRangeInserted(0, header.getItemCount());
    }

    public void add(Group group) {
        add(children.size(), group);
    }

    public void add(int index, Group group) {
        children.add(index, group);
        group.registerGroupDataObserver(this);
        notifyItemRangeInserted(getItemCountBeforeGroup(group), group.getItemCount());
    }

    public void addAll(Collection<? extends Group> groups) {
        for (Group group : groups) add(group);
    }

    public void remove(Group group) {
        if (!children.contains(group)) return;
        int position = getItemCountBeforeGroup(group);
        children.remove(group);
        group.unregisterGroupDataObserver(this);
        notifyItemRangeRemoved(position, group.getItemCount());
    }

    /** Replaces the children (the header stays) with the given groups. */
    public void update(Collection<? extends Group> groups) {
        for (Group group : new ArrayList<>(children)) remove(group);
        addAll(groups);
    }
}
