// Stand-in for Groupie 2.10 (com.github.lisawray.groupie:groupie), which the registry does not serve;
// written from the app's calls, not from the library's source.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView adapter over a list of groups. Each item's view type is its layout: the layout is
 * inflated and the item makes its own view holder, then binds it. Changes reported by the groups
 * become the matching RecyclerView notifications.
 */
public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> implements GroupDataObserver {

    private final List<Group> groups = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private Item lastItemForViewTypeLookup;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        Item item = getItemForViewType(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(item.getLayout(), parent, false);
        return (VH) item.createViewHolder(itemView);
    }

    private Item getItemForViewType(int viewType) {
        if (lastItemForViewTypeLookup != null && lastItemForViewTypeLookup.getViewType() == viewType) {
            return lastItemForViewTypeLookup;
        }
        for (int i = 0; i < getItemCount(); i++) {
            Item item = getItem(i);
            if (item.getViewType() == viewType) {
                return item;
            }
        }
        throw new IllegalStateException("Could not find model for view type: " + viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        Item item = getItem(position);
        item.bind(holder, position, payloads, onItemClickListener, onItemLongClickListener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(VH holder) {
        Item item = holder.getItem();
        if (item != null) {
            item.unbind(holder);
        }
    }

    @Override
    public boolean onFailedToRecycleView(VH holder) {
        Item item = holder.getItem();
        return item == null || item.isRecyclable();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(VH holder) {
        super.onViewAttachedToWindow(holder);
        Item item = getItem(holder);
        if (item != null) {
            item.onViewAttachedToWindow(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(VH holder) {
        super.onViewDetachedFromWindow(holder);
        Item item = getItem(holder);
        if (item != null) {
            item.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        lastItemForViewTypeLookup = getItem(position);
        return lastItemForViewTypeLookup.getViewType();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public int getItemCount() {
        return NestedGroup.getItemCount(groups);
    }

    public int getItemCount(int groupIndex) {
        return groups.get(groupIndex).getItemCount();
    }

    public int getGroupCount() {
        return groups.size();
    }

    public Item getItem(VH holder) {
        return holder.getItem();
    }

    public Item getItem(int position) {
        return GroupDiffCallback.getItem(groups, position);
    }

    /** Adapter position of the item, or -1 (RecyclerView.NO_POSITION) if no group holds it. */
    public int getAdapterPosition(Item item) {
        int count = 0;
        for (Group group : groups) {
            int index = group.getPosition(item);
            if (index >= 0) {
                return index + count;
            }
            count += group.getItemCount();
        }
        return RecyclerView.NO_POSITION;
    }

    /** Adapter position of the first item of a top-level group, or -1 if it is not in the adapter. */
    public int getAdapterPosition(Group group) {
        int index = groups.indexOf(group);
        if (index == -1) {
            return RecyclerView.NO_POSITION;
        }
        int position = 0;
        for (int i = 0; i < index; i++) {
            position += groups.get(i).getItemCount();
        }
        return position;
    }

    public Group getTopLevelGroup(int position) {
        return groups.get(position);
    }

    public void add(Group group) {
        if (group == null) throw new RuntimeException("Group cannot be null");
        int itemCountBeforeGroup = getItemCount();
        group.registerGroupDataObserver(this);
        groups.add(group);
        notifyItemRangeInserted(itemCountBeforeGroup, group.getItemCount());
    }

    public void add(int index, Group group) {
        if (group == null) throw new RuntimeException("Group cannot be null");
        group.registerGroupDataObserver(this);
        groups.add(index, group);
        int itemCountBeforeGroup = getAdapterPosition(group);
        notifyItemRangeInserted(itemCountBeforeGroup, group.getItemCount());
    }

    public void addAll(Collection<? extends Group> newGroups) {
        if (newGroups.contains(null)) throw new RuntimeException("List of groups can't contain null!");
        int itemCountBeforeGroup = getItemCount();
        int additionalSize = 0;
        for (Group group : newGroups) {
            additionalSize += group.getItemCount();
            group.registerGroupDataObserver(this);
        }
        groups.addAll(newGroups);
        notifyItemRangeInserted(itemCountBeforeGroup, additionalSize);
    }

    public void remove(Group group) {
        if (group == null) throw new RuntimeException("Group cannot be null");
        int index = groups.indexOf(group);
        if (index < 0) return;
        int position = getAdapterPosition(group);
        groups.remove(index);
        group.unregisterGroupDataObserver(this);
        notifyItemRangeRemoved(position, group.getItemCount());
    }

    public void removeAll(Collection<? extends Group> groupsToRemove) {
        for (Group group : new ArrayList<>(groupsToRemove)) {
            remove(group);
        }
    }

    public void clear() {
        for (Group group : groups) {
            group.unregisterGroupDataObserver(this);
        }
        groups.clear();
        notifyDataSetChanged();
    }

    /** Replaces all groups, notifying only the rows that were inserted, removed, moved or changed. */
    public void update(Collection<? extends Group> newGroups) {
        update(newGroups, true);
    }

    public void update(Collection<? extends Group> newGroups, boolean detectMoves) {
        List<Group> oldGroups = new ArrayList<>(groups);
        List<Group> groupsCopy = new ArrayList<>(newGroups);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new GroupDiffCallback(oldGroups, groupsCopy), detectMoves);
        for (Group group : groups) {
            group.unregisterGroupDataObserver(this);
        }
        groups.clear();
        groups.addAll(groupsCopy);
        for (Group group : groupsCopy) {
            group.registerGroupDataObserver(this);
        }
        diffResult.dispatchUpdatesTo(this);
    }

    // Changes reported by the groups

    @Override
    public void onChanged(Group group) {
        // Each change callback in this stub drops the notification when the group is not a
        // top-level group of this adapter, that is, when getAdapterPosition gives -1. Groupie adds
        // the group's position without that check.
        int position = getAdapterPosition(group);
        if (position >= 0) notifyItemRangeChanged(position, group.getItemCount());
    }

    @Override
    public void onItemInserted(Group group, int position) {
        int start = getAdapterPosition(group);
        if (start >= 0) notifyItemInserted(start + position);
    }

    @Override
    public void onItemChanged(Group group, int position) {
        int start = getAdapterPosition(group);
        if (start >= 0) notifyItemChanged(start + position);
    }

    @Override
    public void onItemChanged(Group group, int position, Object payload) {
        int start = getAdapterPosition(group);
        if (start >= 0) notifyItemChanged(start + position, payload);
    }

    @Override
    public void onItemRemoved(Group group, int position) {
        int start = getAdapterPosition(group);
        if (start >= 0) notifyItemRemoved(start + position);
    }

    @Override
    public void onItemRangeChanged(Group group, int positionStart, int itemCount) {
        int start = getAdapterPosition(group);
        if (start >= 0) notifyItemRangeChanged(start + positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(Group group, int positionStart, int itemCount, Object payload) {
        int start = getAdapterPosition(group);
        if (start >= 0) notifyItemRangeChanged(start + positionStart, itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
        int start = getAdapterPosition(group);
        if (start >= 0) notifyItemRangeInserted(start + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
        int start = getAdapterPosition(group);
        if (start >= 0) notifyItemRangeRemoved(start + positionStart, itemCount);
    }

    @Override
    public void onItemMoved(Group group, int fromPosition, int toPosition) {
        int start = getAdapterPosition(group);
        if (start >= 0) notifyItemMoved(start + fromPosition, start + toPosition);
    }

    @Override
    public void onDataSetInvalidated() {
        notifyDataSetChanged();
    }
}
