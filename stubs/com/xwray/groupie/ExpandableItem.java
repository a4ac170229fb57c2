// Stand-in for Groupie 2.10 (com.github.lisawray.groupie:groupie), which the registry does not serve;
// written from the app's calls, not from the library's source.
package com.xwray.groupie;

/** An item that heads an ExpandableGroup; the group hands itself over when it is built. */
public interface ExpandableItem {
    void setExpandableGroup(ExpandableGroup onToggleListener);
}
