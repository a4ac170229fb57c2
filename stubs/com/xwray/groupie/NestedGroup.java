// Stand-in for Groupie 2.10 (com.github.lisawray.groupie:groupie), which the registry does not serve;
// written from the app's calls, not from the library's source.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A group made of child groups. Child changes are passed up with their positions moved by the
 * items of the children before them; the notify methods report this group's own changes.
 */
public abstract class NestedGroup implements Group, GroupDataObserver {

    private final List<GroupDataObserver> observers = new ArrayList<>();

    public abstract Group getGroup(int position);

    public abstract int getGroupCount();

    /** Index of a direct child group, or -1. */
    public abstract int getPosition(Group group);

    @Override
    public int getItemCount() {
        int size = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            size += getGroup(i).getItemCount();
        }
        return size;
    }

    protected static int getItemCount(Collection<? extends Group> groups) {
        int size = 0;
        for (Group group : groups) {
            size += group.getItemCount();
        }
        return size;
    }

    /** Items before the given child, or -1 if it is not one of the visible children. */
    protected int getItemCountBeforeGroup(Group group) {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            Group current = getGroup(i);
            if (current == group) {
                return count;
            }
            count += current.getItemCount();
        }
        // An unknown child gives -1 here, and each on... handler below then drops that child's
        // change. Groupie's NestedGroup counts the items before the child's getPosition index
        // instead, so there an unknown child counts as 0 and its change is still passed up.
        return -1;
    }

    protected int getItemCountBeforeGroup(int groupIndex) {
        int count = 0;
        for (int i = 0; i < groupIndex && i < getGroupCount(); i++) {
            count += getGroup(i).getItemCount();
        }
        return count;
    }

    @Override
    public Item getItem(int position) {
        int previousPosition = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            Group group = getGroup(i);
            int size = group.getItemCount();
            if (position < previousPosition + size) {
                return group.getItem(position - previousPosition);
            }
            previousPosition += size;
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + getItemCount() + " items");
    }

    @Override
    public int getPosition(Item item) {
        int previousPosition = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            Group group = getGroup(i);
            int position = group.getPosition(item);
            if (position >= 0) {
                return position + previousPosition;
            }
            previousPosition += group.getItemCount();
        }
        return -1;
    }

    @Override
    public void registerGroupDataObserver(GroupDataObserver groupDataObserver) {
        // In this stub a second registration of the same observer is silently ignored, whereas
        // Groupie's NestedGroup throws IllegalStateException for it.
        if (!observers.contains(groupDataObserver)) {
            observers.add(groupDataObserver);
        }
    }

    @Override
    public void unregisterGroupDataObserver(GroupDataObserver groupDataObserver) {
        observers.remove(groupDataObserver);
    }

    public void add(Group group) {
        group.registerGroupDataObserver(this);
    }

    public void addAll(Collection<? extends Group> groups) {
        for (Group group : groups) {
            group.registerGroupDataObserver(this);
        }
    }

    public void add(int position, Group group) {
        group.registerGroupDataObserver(this);
    }

    public void addAll(int position, Collection<? extends Group> groups) {
        for (Group group : groups) {
            group.registerGroupDataObserver(this);
        }
    }

    public void remove(Group group) {
        group.unregisterGroupDataObserver(this);
    }

    public void removeAll(Collection<? extends Group> groups) {
        for (Group group : groups) {
            group.unregisterGroupDataObserver(this);
        }
    }

    // Changes of child groups

    @Override
    public void onChanged(Group group) {
        int before = getItemCountBeforeGroup(group);
        if (before >= 0) {
            notifyItemRangeChanged(before, group.getItemCount());
        }
    }

    @Override
    public void onItemInserted(Group group, int position) {
        int before = getItemCountBeforeGroup(group);
        if (before >= 0) {
            notifyItemInserted(before + position);
        }
    }

    @Override
    public void onItemChanged(Group group, int position) {
        int before = getItemCountBeforeGroup(group);
        if (before >= 0) {
            notifyItemChanged(before + position);
        }
    }

    @Override
    public void onItemChanged(Group group, int position, Object payload) {
        int before = getItemCountBeforeGroup(group);
        if (before >= 0) {
            notifyItemChanged(before + position, payload);
        }
    }

    @Override
    public void onItemRemoved(Group group, int position) {
        int before = getItemCountBeforeGroup(group);
        if (before >= 0) {
            notifyItemRemoved(before + position);
        }
    }

    @Override
    public void onItemRangeChanged(Group group, int positionStart, int itemCount) {
        int before = getItemCountBeforeGroup(group);
        if (before >= 0) {
            notifyItemRangeChanged(before + positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeChanged(Group group, int positionStart, int itemCount, Object payload) {
        int before = getItemCountBeforeGroup(group);
        if (before >= 0) {
            notifyItemRangeChanged(before + positionStart, itemCount, payload);
        }
    }

    @Override
    public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
        int before = getItemCountBeforeGroup(group);
        if (before >= 0) {
            notifyItemRangeInserted(before + positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
        int before = getItemCountBeforeGroup(group);
        if (before >= 0) {
            notifyItemRangeRemoved(before + positionStart, itemCount);
        }
    }

    @Override
    public void onItemMoved(Group group, int fromPosition, int toPosition) {
        int before = getItemCountBeforeGroup(group);
        if (before >= 0) {
            notifyItemMoved(before + fromPosition, before + toPosition);
        }
    }

    @Override
    public void onDataSetInvalidated() {
        notifyDataSetInvalidated();
    }

    // Changes of this group, passed to its observers

    public void notifyChanged() {
        for (GroupDataObserver observer : new ArrayList<>(observers)) {
            observer.onChanged(this);
        }
    }

    public void notifyItemInserted(int position) {
        for (GroupDataObserver observer : new ArrayList<>(observers)) {
            observer.onItemInserted(this, position);
        }
    }

    public void notifyItemChanged(int position) {
        for (GroupDataObserver observer : new ArrayList<>(observers)) {
            observer.onItemChanged(this, position);
        }
    }

    public void notifyItemChanged(int position, Object payload) {
        for (GroupDataObserver observer : new ArrayList<>(observers)) {
            observer.onItemChanged(this, position, payload);
        }
    }

    public void notifyItemRemoved(int position) {
        for (GroupDataObserver observer : new ArrayList<>(observers)) {
            observer.onItemRemoved(this, position);
        }
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        // This stub drops empty or negative ranges before any observer hears of them, here and in
        // the three range notifications below, whereas Groupie passes them on unchanged.
        if (itemCount <= 0) return;
        for (GroupDataObserver observer : new ArrayList<>(observers)) {
            observer.onItemRangeChanged(this, positionStart, itemCount);
        }
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
        if (itemCount <= 0) return;
        for (GroupDataObserver observer : new ArrayList<>(observers)) {
            observer.onItemRangeChanged(this, positionStart, itemCount, payload);
        }
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        if (itemCount <= 0) return;
        for (GroupDataObserver observer : new ArrayList<>(observers)) {
            observer.onItemRangeInserted(this, positionStart, itemCount);
        }
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        if (itemCount <= 0) return;
        for (GroupDataObserver observer : new ArrayList<>(observers)) {
            observer.onItemRangeRemoved(this, positionStart, itemCount);
        }
    }

    public void notifyItemMoved(int fromPosition, int toPosition) {
        for (GroupDataObserver observer : new ArrayList<>(observers)) {
            observer.onItemMoved(this, fromPosition, toPosition);
        }
    }

    public void notifyDataSetInvalidated() {
        for (GroupDataObserver observer : new ArrayList<>(observers)) {
            observer.onDataSetInvalidated();
        }
    }
}
