// Stand-in for Groupie 2.10 (com.github.lisawray.groupie:groupie), which the registry does not serve;
// written from the app's calls, not from the library's source.
package com.xwray.groupie;

/** Receives the changes of a group; positions are relative to that group. */
public interface GroupDataObserver {
    void onChanged(Group group);

    void onItemInserted(Group group, int position);

    void onItemChanged(Group group, int position);

    void onItemChanged(Group group, int position, Object payload);

    void onItemRemoved(Group group, int position);

    void onItemRangeChanged(Group group, int positionStart, int itemCount);

    void onItemRangeChanged(Group group, int positionStart, int itemCount, Object payload);

    void onItemRangeInserted(Group group, int positionStart, int itemCount);

    void onItemRangeRemoved(Group group, int positionStart, int itemCount);

    void onItemMoved(Group group, int fromPosition, int toPosition);

    void onDataSetInvalidated();
}
