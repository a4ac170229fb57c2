// Stand-in for Groupie 2.10, databinding flavour (com.github.lisawray.groupie:groupie-databinding),
// which the registry does not serve; written from the app's calls, not from the library's source.
package com.xwray.groupie.databinding;

import androidx.databinding.ViewDataBinding;

/** View holder that carries the data binding of its row. */
public class GroupieViewHolder<T extends ViewDataBinding> extends com.xwray.groupie.GroupieViewHolder {
    public final T binding;

    public GroupieViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
