// Stand-in for Groupie 2.10, viewbinding flavour (com.github.lisawray.groupie:groupie-viewbinding),
// which the registry does not serve; written from the app's calls, not from the library's source.
package com.xwray.groupie.viewbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.Item;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * An item bound through a view binding. The app's items do not override initializeViewBinding, so
 * by default the binding class is taken from the item's type argument and its static bind(View)
 * is called.
 */
public abstract class BindableItem<T extends ViewBinding> extends Item<GroupieViewHolder<T>> {

    public BindableItem() {
        super();
    }

    protected BindableItem(long id) {
        super(id);
    }

    @Override
    public GroupieViewHolder<T> createViewHolder(View itemView) {
        return new GroupieViewHolder<>(initializeViewBinding(itemView));
    }

    @SuppressWarnings("unchecked")
    protected T initializeViewBinding(View view) {
        for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                        try {
                            Method bind = ((Class<?>) argument).getMethod("bind", View.class);
                            return (T) bind.invoke(null, view);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException("Could not bind " + argument, e);
                        }
                    }
                }
            }
        }
        throw new IllegalStateException("No view binding found for the layout of " + getClass().getName());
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
}
