// Stand-in for Groupie 2.10, databinding flavour (com.github.lisawray.groupie:groupie-databinding),
// which the registry does not serve; written from the app's calls, not from the library's source.
package com.xwray.groupie.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xwray.groupie.Item;
import com.xwray.groupie.OnItemClickListener;
import com.xwray.groupie.OnItemLongClickListener;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * An item bound through the data binding of its layout: the binding is made once per view holder
 * and handed to bind(binding, position). Pending bindings are executed right after each bind.
 */
public abstract class BindableItem<T extends ViewDataBinding> extends Item<GroupieViewHolder<T>> {

    public BindableItem() {
        super();
    }

    protected BindableItem(long id) {
        super(id);
    }

    @Override
    @SuppressWarnings("unchecked")
    public GroupieViewHolder<T> createViewHolder(View itemView) {
        T binding;
        try {
            binding = DataBindingUtil.bind(itemView);
        } catch (IllegalArgumentException e) {
            binding = null;
        }
        if (binding == null) {
            binding = (T) bindByType(getClass(), itemView);
        }
        return new GroupieViewHolder<>(binding);
    }

    @Override
    public void bind(GroupieViewHolder<T> viewHolder, int position, List<Object> payloads,
                     OnItemClickListener onItemClickListener, OnItemLongClickListener onItemLongClickListener) {
        super.bind(viewHolder, position, payloads, onItemClickListener, onItemLongClickListener);
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public void bind(GroupieViewHolder<T> viewHolder, int position) {
        bind(viewHolder.binding, position);
    }

    @Override
    public void bind(GroupieViewHolder<T> viewHolder, int position, List<Object> payloads) {
        bind(viewHolder.binding, position, payloads);
    }

    public abstract void bind(T viewBinding, int position);

    /** Partial bind; without an override it does a full bind. */
    public void bind(T viewBinding, int position, List<Object> payloads) {
        bind(viewBinding, position);
    }

    /** Finds the binding class among the type arguments of the item's superclasses and calls its bind(View). */
    static Object bindByType(Class<?> itemClass, View view) {
        for (Class<?> c = itemClass; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class && ViewDataBinding.class.isAssignableFrom((Class<?>) argument)) {
                        try {
                            Method bind = ((Class<?>) argument).getMethod("bind", View.class);
                            return bind.invoke(null, view);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException("Could not bind " + argument, e);
                        }
                    }
                }
            }
        }
        throw new IllegalStateException("No data binding found for the layout of " + itemClass.getName());
    }
}
