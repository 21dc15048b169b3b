// Stand-in for Groupie's GroupAdapter: a RecyclerView adapter over a list of groups, each item
// inflating its own layout (its view type) and binding itself; group changes reach the
// RecyclerView as item notifications.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Only listing, binding and range notifications are imitated here. Groupie's GroupAdapter also has
 * item click listeners, span sizes and a diff-based update, and none of these exist in this stub.
 */
public class GroupAdapter<VH extends ViewHolder> extends RecyclerView.Adapter<VH> implements GroupDataObserver {
    private final List<Group> groups = new ArrayList<>();

    public void add(@NonNull Group group) {
        add(groups.size(), group);
    }

    public void add(int index, @NonNull Group group) {
        groups.add(index, group);
        group.registerGroupDataObserver(this);
        notifyItemRangeInserted(itemCountBefore(group), group.getItemCount());
    }

    public void addAll(@NonNull Collection<? extends Group> groups) {
        for (Group group : groups) add(group);
    }

    public void remove(@NonNull Group group) {
        int index = groups.indexOf(group);
        if (index >= 0) removeGroup(index);
    }

    public void removeGroup(int index) {
        Group group = groups.get(index);
        int position = itemCountBefore(group);
        groups.remove(index);
        group.unregisterGroupDataObserver(this);
        notifyItemRangeRemoved(position, group.getItemCount());
    }

    public void clear() {
        for (Group group : groups) group.unregisterGroupDataObserver(this);
        groups.clear();
        notifyDataSetChanged();
    }

    public int getGroupCount() {
        return groups.size();
    }

    @NonNull
    public Item getItem(int position) {
        int start = 0;
        for (Group group : groups) {
            if (position < start + group.getItemCount()) return group.getItem(position - start);
            start += group.getItemCount();
        }
        throw new IndexOutOfBoundsException("No item at " + position + " of " + getItemCount());
    }

    public int getAdapterPosition(@NonNull Item item) {
        int start = 0;
        for (Group group : groups) {
            int position = group.getPosition(item);
            if (position >= 0) return start + position;
            start += group.getItemCount();
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) count += group.getItemCount();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    /** The view type is the layout; the first item of that type makes the holder. */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        for (int i = 0; i < getItemCount(); i++) {
            Item item = getItem(i);
            if (item.getViewType() == viewType) return (VH) item.createViewHolder(view);
        }
        throw new IllegalStateException("No item has view type " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        Item item = getItem(position);
        holder.setItem(item);
        item.bind(holder, position, payloads);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull VH holder) {
        if (holder.getItem() != null) holder.getItem().unbind(holder);
        holder.setItem(null);
    }

    private int itemCountBefore(Group group) {
        int count = 0;
        for (Group g : groups) {
            if (g == group) break;
            count += g.getItemCount();
        }
        return count;
    }

    @Override
    public void onChanged(Group group) {
        notifyDataSetChanged();
    }

    @Override
    public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
        notifyItemRangeInserted(itemCountBefore(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
        notifyItemRangeRemoved(itemCountBefore(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(Group group, int positionStart, int itemCount, Object payload) {
        notifyItemRangeChanged(itemCountBefore(group) + positionStart, itemCount, payload);
    }
}
