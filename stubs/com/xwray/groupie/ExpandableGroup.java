// Stand-in for Groupie 2.10 (com.github.lisawray.groupie:groupie), which the registry does not serve;
// written from the app's calls, not from the library's source.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A parent group (always shown) followed by children that are shown only while expanded. A parent
 * that is an ExpandableItem is handed this group so it can toggle it.
 */
public class ExpandableGroup extends NestedGroup {

    private boolean isExpanded = false;
    private final Group parent;
    private final List<Group> children = new ArrayList<>();

    public ExpandableGroup(Group expandableItem) {
        this(expandableItem, false);
    }

    public ExpandableGroup(Group expandableItem, boolean isExpanded) {
        this.parent = expandableItem;
        this.isExpanded = isExpanded;
        parent.registerGroupDataObserver(this);
        // If the parent is not an ExpandableItem, this stub simply skips the hand-over. Groupie
        // casts the parent to ExpandableItem without a check, so a parent of any other type throws
        // ClassCastException there.
        if (expandableItem instanceof ExpandableItem) {
            ((ExpandableItem) expandableItem).setExpandableGroup(this);
        }
    }

    @Override
    public void add(Group group) {
        super.add(group);
        if (isExpanded) {
            int itemCount = getItemCount();
            children.add(group);
            notifyItemRangeInserted(itemCount, group.getItemCount());
        } else {
            children.add(group);
        }
    }

    @Override
    public void add(int position, Group group) {
        super.add(position, group);
        children.add(position, group);
        if (isExpanded) {
            notifyItemRangeInserted(getItemCountBeforeGroup(group), group.getItemCount());
        }
    }

    @Override
    public void addAll(Collection<? extends Group> groups) {
        if (groups.isEmpty()) return;
        super.addAll(groups);
        if (isExpanded) {
            int itemCount = getItemCount();
            children.addAll(groups);
            notifyItemRangeInserted(itemCount, getItemCount(groups));
        } else {
            children.addAll(groups);
        }
    }

    @Override
    public void addAll(int position, Collection<? extends Group> groups) {
        if (groups.isEmpty()) return;
        super.addAll(position, groups);
        children.addAll(position, groups);
        if (isExpanded) {
            int start = parent.getItemCount() + getItemCount(children.subList(0, position));
            notifyItemRangeInserted(start, getItemCount(groups));
        }
    }

    @Override
    public void remove(Group group) {
        if (!children.contains(group)) return;
        super.remove(group);
        if (isExpanded) {
            int position = getItemCountBeforeGroup(group);
            children.remove(group);
            notifyItemRangeRemoved(position, group.getItemCount());
        } else {
            children.remove(group);
        }
    }

    @Override
    public void removeAll(Collection<? extends Group> groups) {
        for (Group group : new ArrayList<>(groups)) {
            remove(group);
        }
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean isExpanded) {
        if (this.isExpanded != isExpanded) {
            onToggleExpanded();
        }
    }

    public void onToggleExpanded() {
        int oldSize = getItemCount();
        isExpanded = !isExpanded;
        int newSize = getItemCount();
        if (oldSize > newSize) {
            notifyItemRangeRemoved(newSize, oldSize - newSize);
        } else {
            notifyItemRangeInserted(oldSize, newSize - oldSize);
        }
    }

    public int getChildCount() {
        return children.size();
    }

    @Override
    public Group getGroup(int position) {
        if (position == 0) {
            return parent;
        }
        return children.get(position - 1);
    }

    @Override
    public int getGroupCount() {
        return 1 + (isExpanded ? children.size() : 0);
    }

    @Override
    public int getPosition(Group group) {
        if (group == parent) {
            return 0;
        }
        int index = isExpanded ? children.indexOf(group) : -1;
        return index >= 0 ? index + 1 : -1;
    }
}
