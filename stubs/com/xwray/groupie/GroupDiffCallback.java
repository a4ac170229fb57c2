// Stand-in for Groupie 2.10 (com.github.lisawray.groupie:groupie), which the registry does not serve;
// written from the app's calls, not from the library's source.
package com.xwray.groupie;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Collection;

/** Compares the items of two lists of groups with Item.isSameAs / hasSameContentAs. */
class GroupDiffCallback extends DiffUtil.Callback {
    private final int oldCount;
    private final int newCount;
    private final Collection<? extends Group> oldGroups;
    private final Collection<? extends Group> newGroups;

    GroupDiffCallback(Collection<? extends Group> oldGroups, Collection<? extends Group> newGroups) {
        this.oldGroups = oldGroups;
        this.newGroups = newGroups;
        this.oldCount = NestedGroup.getItemCount(oldGroups);
        this.newCount = NestedGroup.getItemCount(newGroups);
    }

    static Item getItem(Collection<? extends Group> groups, int position) {
        int previousPosition = 0;
        for (Group group : groups) {
            int size = group.getItemCount();
            if (position < previousPosition + size) {
                return group.getItem(position - previousPosition);
            }
            previousPosition += size;
        }
        throw new IndexOutOfBoundsException("Requested position " + position + " in a group list of " + previousPosition + " items");
    }

    @Override
    public int getOldListSize() {
        return oldCount;
    }

    @Override
    public int getNewListSize() {
        return newCount;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Item oldItem = getItem(oldGroups, oldItemPosition);
        Item newItem = getItem(newGroups, newItemPosition);
        return newItem.isSameAs(oldItem);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Item oldItem = getItem(oldGroups, oldItemPosition);
        Item newItem = getItem(newGroups, newItemPosition);
        return newItem.hasSameContentAs(oldItem);
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        Item oldItem = getItem(oldGroups, oldItemPosition);
        Item newItem = getItem(newGroups, newItemPosition);
        return oldItem.getChangePayload(newItem);
    }
}
