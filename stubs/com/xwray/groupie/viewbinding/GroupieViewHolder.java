// Stand-in for Groupie 2.10, viewbinding flavour (com.github.lisawray.groupie:groupie-viewbinding),
// which the registry does not serve; written from the app's calls, not from the library's source.
package com.xwray.groupie.viewbinding;

import androidx.viewbinding.ViewBinding;

/** View holder that carries the view binding of its row. */
public class GroupieViewHolder<T extends ViewBinding> extends com.xwray.groupie.GroupieViewHolder {
    public final T binding;

    public GroupieViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
