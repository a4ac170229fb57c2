// Stand-in for Groupie 2.10 (com.github.lisawray.groupie:groupie), which the registry does not serve;
// written from the app's calls, not from the library's source.
package com.xwray.groupie;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list of child groups with an optional header, footer and placeholder (shown while the body has
 * no items). With hideWhenEmpty, an empty section shows nothing at all. Items are laid out as
 * header, children, placeholder, footer.
 */
public class Section extends NestedGroup {

    private Group header;
    private Group footer;
    private Group placeholder;
    private final List<Group> children = new ArrayList<>();
    private boolean hideWhenEmpty = false;
    private boolean isHeaderAndFooterVisible = true;
    private boolean isPlaceholderVisible = false;

    private final ListUpdateCallback listUpdateCallback = new ListUpdateCallback() {
        @Override
        public void onInserted(int position, int count) {
            notifyItemRangeInserted(getHeaderItemCount() + position, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            notifyItemRangeRemoved(getHeaderItemCount() + position, count);
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            int headerItemCount = getHeaderItemCount();
            notifyItemMoved(headerItemCount + fromPosition, headerItemCount + toPosition);
        }

        @Override
        public void onChanged(int position, int count, Object payload) {
            notifyItemRangeChanged(getHeaderItemCount() + position, count, payload);
        }
    };

    public Section() {
        this(null, new ArrayList<Group>());
    }

    public Section(Group header) {
        this(header, new ArrayList<Group>());
    }

    public Section(Collection<? extends Group> children) {
        this(null, children);
    }

    public Section(Group header, Collection<? extends Group> children) {
        this.header = header;
        if (header != null) {
            header.registerGroupDataObserver(this);
        }
        addAll(children);
    }

    // Body

    @Override
    public void add(Group group) {
        super.add(group);
        int position = getHeaderItemCount() + getItemCount(children);
        children.add(group);
        notifyItemRangeInserted(position, group.getItemCount());
        refreshEmptyState();
    }

    @Override
    public void add(int position, Group group) {
        super.add(position, group);
        children.add(position, group);
        int notifyPosition = getHeaderItemCount() + getItemCount(children.subList(0, position));
        notifyItemRangeInserted(notifyPosition, group.getItemCount());
        refreshEmptyState();
    }

    @Override
    public void addAll(Collection<? extends Group> groups) {
        if (groups.isEmpty()) return;
        super.addAll(groups);
        int position = getHeaderItemCount() + getItemCount(children);
        children.addAll(groups);
        notifyItemRangeInserted(position, getItemCount(groups));
        refreshEmptyState();
    }

    @Override
    public void addAll(int position, Collection<? extends Group> groups) {
        if (groups.isEmpty()) return;
        super.addAll(position, groups);
        children.addAll(position, groups);
        int notifyPosition = getHeaderItemCount() + getItemCount(children.subList(0, position));
        notifyItemRangeInserted(notifyPosition, getItemCount(groups));
        refreshEmptyState();
    }

    @Override
    public void remove(Group group) {
        int index = children.indexOf(group);
        if (index < 0) return;
        super.remove(group);
        int position = getHeaderItemCount() + getItemCount(children.subList(0, index));
        int count = group.getItemCount();
        children.remove(index);
        notifyItemRangeRemoved(position, count);
        refreshEmptyState();
    }

    @Override
    public void removeAll(Collection<? extends Group> groups) {
        for (Group group : new ArrayList<>(groups)) {
            remove(group);
        }
    }

    public void clear() {
        if (children.isEmpty()) return;
        removeAll(new ArrayList<>(children));
    }

    /** Replaces the body without a diff: all old rows are removed, then the new ones inserted. */
    public void replaceAll(Collection<? extends Group> groups) {
        clear();
        addAll(groups);
    }

    /** Replaces the body, notifying only the rows that were inserted, removed, moved or changed. */
    public void update(Collection<? extends Group> newBodyGroups) {
        update(newBodyGroups, true);
    }

    public void update(Collection<? extends Group> newBodyGroups, boolean detectMoves) {
        List<Group> oldBodyGroups = new ArrayList<>(children);
        List<Group> newGroups = new ArrayList<>(newBodyGroups);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new GroupDiffCallback(oldBodyGroups, newGroups), detectMoves);
        super.removeAll(oldBodyGroups);
        children.clear();
        children.addAll(newGroups);
        super.addAll(newGroups);
        diffResult.dispatchUpdatesTo(listUpdateCallback);
        refreshEmptyState();
    }

    public List<Group> getGroups() {
        return new ArrayList<>(children);
    }

    // Header, footer, placeholder

    public void setHeader(Group header) {
        if (header == null) throw new NullPointerException("Header can't be null.  Please use removeHeader() instead!");
        if (this.header != null) {
            this.header.unregisterGroupDataObserver(this);
        }
        int previousHeaderItemCount = getHeaderItemCount();
        this.header = header;
        header.registerGroupDataObserver(this);
        notifyHeaderItemsChanged(previousHeaderItemCount);
    }

    public void removeHeader() {
        if (header == null) return;
        header.unregisterGroupDataObserver(this);
        int previousHeaderItemCount = getHeaderItemCount();
        header = null;
        notifyHeaderItemsChanged(previousHeaderItemCount);
    }

    private void notifyHeaderItemsChanged(int previousHeaderItemCount) {
        int newHeaderItemCount = getHeaderItemCount();
        if (previousHeaderItemCount > 0) {
            notifyItemRangeRemoved(0, previousHeaderItemCount);
        }
        if (newHeaderItemCount > 0) {
            notifyItemRangeInserted(0, newHeaderItemCount);
        }
    }

    public void setFooter(Group footer) {
        if (footer == null) throw new NullPointerException("Footer can't be null.  Please use removeFooter() instead!");
        if (this.footer != null) {
            this.footer.unregisterGroupDataObserver(this);
        }
        int previousFooterItemCount = getFooterItemCount();
        this.footer = footer;
        footer.registerGroupDataObserver(this);
        notifyFooterItemsChanged(previousFooterItemCount);
    }

    public void removeFooter() {
        if (footer == null) return;
        footer.unregisterGroupDataObserver(this);
        int previousFooterItemCount = getFooterItemCount();
        footer = null;
        notifyFooterItemsChanged(previousFooterItemCount);
    }

    private void notifyFooterItemsChanged(int previousFooterItemCount) {
        int newFooterItemCount = getFooterItemCount();
        int start = getItemCountWithoutFooter();
        if (previousFooterItemCount > 0) {
            notifyItemRangeRemoved(start, previousFooterItemCount);
        }
        if (newFooterItemCount > 0) {
            notifyItemRangeInserted(start, newFooterItemCount);
        }
    }

    public void setPlaceholder(Group placeholder) {
        if (placeholder == null) throw new NullPointerException("Placeholder can't be null.  Please use removePlaceholder() instead!");
        if (this.placeholder != null) {
            removePlaceholder();
        }
        this.placeholder = placeholder;
        placeholder.registerGroupDataObserver(this);
        refreshEmptyState();
    }

    public void removePlaceholder() {
        if (placeholder == null) return;
        hidePlaceholder();
        placeholder.unregisterGroupDataObserver(this);
        placeholder = null;
    }

    public void setHideWhenEmpty(boolean hide) {
        if (hideWhenEmpty == hide) return;
        hideWhenEmpty = hide;
        refreshEmptyState();
    }

    protected boolean isEmpty() {
        return children.isEmpty() || getItemCount(children) == 0;
    }

    private void refreshEmptyState() {
        if (isEmpty()) {
            if (hideWhenEmpty) {
                hidePlaceholder();
                hideHeadersAndFooters();
            } else {
                showPlaceholder();
                showHeadersAndFooters();
            }
        } else {
            hidePlaceholder();
            showHeadersAndFooters();
        }
    }

    private void showHeadersAndFooters() {
        if (isHeaderAndFooterVisible) return;
        isHeaderAndFooterVisible = true;
        notifyItemRangeInserted(0, getHeaderItemCount());
        notifyItemRangeInserted(getItemCountWithoutFooter(), getFooterItemCount());
    }

    private void hideHeadersAndFooters() {
        if (!isHeaderAndFooterVisible) return;
        int headerItemCount = getHeaderItemCount();
        int footerItemCount = getFooterItemCount();
        int itemCount = getItemCount();
        isHeaderAndFooterVisible = false;
        notifyItemRangeRemoved(0, headerItemCount);
        notifyItemRangeRemoved(itemCount - headerItemCount - footerItemCount, footerItemCount);
    }

    private void showPlaceholder() {
        if (isPlaceholderVisible || placeholder == null) return;
        isPlaceholderVisible = true;
        notifyItemRangeInserted(getHeaderItemCount() + getItemCount(children), placeholder.getItemCount());
    }

    private void hidePlaceholder() {
        if (!isPlaceholderVisible || placeholder == null) return;
        int position = getHeaderItemCount() + getItemCount(children);
        isPlaceholderVisible = false;
        notifyItemRangeRemoved(position, placeholder.getItemCount());
    }

    private boolean isHeaderShown() {
        return header != null && isHeaderAndFooterVisible;
    }

    private boolean isFooterShown() {
        return footer != null && isHeaderAndFooterVisible;
    }

    private boolean isPlaceholderShown() {
        return placeholder != null && isPlaceholderVisible;
    }

    private int getHeaderItemCount() {
        return isHeaderShown() ? header.getItemCount() : 0;
    }

    private int getFooterItemCount() {
        return isFooterShown() ? footer.getItemCount() : 0;
    }

    private int getItemCountWithoutFooter() {
        return getItemCount() - getFooterItemCount();
    }

    // Groups in display order: header, children, placeholder, footer

    @Override
    public Group getGroup(int position) {
        if (isHeaderShown()) {
            if (position == 0) return header;
            position--;
        }
        if (position < children.size()) return children.get(position);
        position -= children.size();
        if (isPlaceholderShown()) {
            if (position == 0) return placeholder;
            position--;
        }
        if (isFooterShown() && position == 0) return footer;
        throw new IndexOutOfBoundsException("Wanted group at position " + position + " but there are only " + getGroupCount() + " groups");
    }

    @Override
    public int getGroupCount() {
        return (isHeaderShown() ? 1 : 0) + children.size() + (isPlaceholderShown() ? 1 : 0) + (isFooterShown() ? 1 : 0);
    }

    @Override
    public int getPosition(Group group) {
        int count = 0;
        if (isHeaderShown()) {
            if (group == header) return count;
            count++;
        }
        int index = children.indexOf(group);
        if (index >= 0) return count + index;
        count += children.size();
        if (isPlaceholderShown()) {
            if (group == placeholder) return count;
            count++;
        }
        if (isFooterShown() && group == footer) return count;
        return -1;
    }

    // A child that gains its first item or loses its last one changes the empty state

    @Override
    public void onItemInserted(Group group, int position) {
        super.onItemInserted(group, position);
        refreshEmptyState();
    }

    @Override
    public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
        super.onItemRangeInserted(group, positionStart, itemCount);
        refreshEmptyState();
    }

    @Override
    public void onItemRemoved(Group group, int position) {
        super.onItemRemoved(group, position);
        refreshEmptyState();
    }

    @Override
    public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
        super.onItemRangeRemoved(group, positionStart, itemCount);
        refreshEmptyState();
    }
}
