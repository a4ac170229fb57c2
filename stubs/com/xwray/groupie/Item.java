// Stand-in for Groupie 2.10 (com.github.lisawray.groupie:groupie), which the registry does not serve;
// written from the app's calls, not from the library's source.
package com.xwray.groupie;

import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One row of a GroupAdapter. Its view type is its layout (unless getViewType is overridden); the
 * adapter inflates getLayout() and asks the item for its view holder.
 */
public abstract class Item<VH extends GroupieViewHolder> implements Group, SpanSizeProvider {

    private static final AtomicLong ID_COUNTER = new AtomicLong(0);

    protected GroupDataObserver parentDataObserver;
    private final long id;
    private final Map<String, Object> extras = new HashMap<>();

    public Item() {
        this(ID_COUNTER.decrementAndGet());
    }

    protected Item(long id) {
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    public VH createViewHolder(View itemView) {
        return (VH) new GroupieViewHolder(itemView);
    }

    /** Called by the adapter: attaches the click listeners, then binds. */
    public void bind(VH viewHolder, int position, List<Object> payloads,
                     OnItemClickListener onItemClickListener,
                     OnItemLongClickListener onItemLongClickListener) {
        viewHolder.bind(this, onItemClickListener, onItemLongClickListener);
        bind(viewHolder, position, payloads);
    }

    public abstract void bind(VH viewHolder, int position);

    /** Partial bind; without an override it does a full bind. */
    public void bind(VH viewHolder, int position, List<Object> payloads) {
        bind(viewHolder, position);
    }

    public void unbind(VH viewHolder) {
        viewHolder.unbind();
    }

    public boolean isRecyclable() {
        return true;
    }

    public void onViewAttachedToWindow(VH viewHolder) {
    }

    public void onViewDetachedFromWindow(VH viewHolder) {
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    public int getSwipeDirs() {
        return 0;
    }

    public int getDragDirs() {
        return 0;
    }

    public abstract int getLayout();

    public int getViewType() {
        return getLayout();
    }

    public boolean isClickable() {
        return true;
    }

    public boolean isLongClickable() {
        return true;
    }

    public long getId() {
        return id;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    /** Used by updates: the same row (moved or changed) rather than a new one. */
    public boolean isSameAs(Item other) {
        return getViewType() == other.getViewType() && getId() == other.getId();
    }

    /** Used by updates when isSameAs holds: false makes the row rebind. */
    public boolean hasSameContentAs(Item other) {
        return equals(other);
    }

    /** Payload handed to the partial bind when an update finds this row changed. */
    public Object getChangePayload(Item newItem) {
        return null;
    }

    /** Rebinds this row wherever it is shown. */
    public void notifyChanged() {
        if (parentDataObserver != null) {
            parentDataObserver.onItemChanged(this, 0);
        }
    }

    /** Rebinds this row with a payload for the partial bind. */
    public void notifyChanged(Object payload) {
        if (parentDataObserver != null) {
            parentDataObserver.onItemChanged(this, 0, payload);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public Item getItem(int position) {
        if (position == 0) {
            return this;
        }
        throw new IndexOutOfBoundsException("Wanted item at position " + position + " but an Item is a Group of size 1");
    }

    @Override
    public int getPosition(Item item) {
        return this == item ? 0 : -1;
    }

    @Override
    public void registerGroupDataObserver(GroupDataObserver groupDataObserver) {
        this.parentDataObserver = groupDataObserver;
    }

    @Override
    public void unregisterGroupDataObserver(GroupDataObserver groupDataObserver) {
        if (this.parentDataObserver == groupDataObserver) {
            this.parentDataObserver = null;
        }
    }
}
