// Stand-in for Groupie 2.10 (com.github.lisawray.groupie:groupie), which the registry does not serve;
// written from the app's calls, not from the library's source.
package com.xwray.groupie;

/** A run of items inside a GroupAdapter: a single Item, a Section, an ExpandableGroup... */
public interface Group {
    int getItemCount();

    Item getItem(int position);

    /** Position of the item within this group, or -1 if the group does not hold it. */
    int getPosition(Item item);

    void registerGroupDataObserver(GroupDataObserver groupDataObserver);

    void unregisterGroupDataObserver(GroupDataObserver groupDataObserver);
}
