/*
 * Shows a list of quick link widgets in a RecyclerView, one inflated row per widget. Binding fills
 * a row's label, a coloured value badge, an icon and a team marker, and attaches a click handler
 * that passes the widget to the listener set through setOnQuickLinkClickListener. For the
 * organization switcher the icon comes from an asynchronous Glide load into a future target; the
 * row keeps that target so a later bind can cancel it and so late results are dropped once the row
 * shows something else.
 */
package com.ixtetia.quicklinks;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ixtetia.quicklinks.models.QuickLinkWidget;

import java.util.ArrayList;

class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {
    private final ArrayList<QuickLinkWidget> list;

    public interface OnQuickLinkClickListener {
        void onClick(QuickLinkWidget quickLinkWidget);
    }

    private OnQuickLinkClickListener mListener;

    public ItemAdapter(ArrayList<QuickLinkWidget> arrayList) {
        // The list is kept by reference, so the item count and binding reflect whatever the
        // caller's list holds at the time.
        this.list = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.list.size();
    }

    public void setOnQuickLinkClickListener(OnQuickLinkClickListener onQuickLinkClickListener) {
        this.mListener = onQuickLinkClickListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        QuickLinkWidget quickLinkWidget = this.list.get(position);
        // The listener is read when the row is clicked, not when it is bound, and a listener must
        // be set before then; each bind replaces the row's handler so a recycled row reports its
        // current widget.
        viewHolder.itemView.setOnClickListener(view -> this.mListener.onClick(quickLinkWidget));
        viewHolder.bind(this.list.get(position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.quick_links_item, viewGroup, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIcon;
        TextView mText;
        TextView mTextIcon;
        TextView mTeamText;
        ImageView mTeamIcon;
        // The organization image load of this row's current bind, if any.
        FutureTarget<Drawable> mOrgImage;

        public ViewHolder(View view) {
            super(view);
            this.mText = view.findViewById(R.id.quick_link_text);
            this.mIcon = view.findViewById(R.id.quick_link_icon);
            this.mTextIcon = view.findViewById(R.id.quick_links_text_icon);
            this.mTeamText = view.findViewById(R.id.quick_link_team);
            this.mTeamIcon = view.findViewById(R.id.quick_link_team_circle);
        }

        public void bind(QuickLinkWidget quickLinkWidget) {
            bindText(quickLinkWidget);
            bindTextIcon(quickLinkWidget);
            bindIcon(quickLinkWidget);
            bindTeam(quickLinkWidget);
        }

        private void bindText(QuickLinkWidget quickLinkWidget) {
            this.mText.setText(quickLinkWidget.getShortName());
        }

        private void bindTextIcon(QuickLinkWidget quickLinkWidget) {
            String value = quickLinkWidget.getValue();
            // The organization switcher never shows the badge, whatever its value; a null value
            // hides it too.
            if (value != null && quickLinkWidget != QuickLinkWidget.OrgSwitcher) {
                // A value of "0" is shown in green and any other text in red, so "3" shows a red
                // "3".
                if (value.equals("0")) {
                    this.mTextIcon.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.ixtetia_green_1));
                } else {
                    this.mTextIcon.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.ixtetia_red_1));
                }
                this.mTextIcon.setText(value);
                this.mTextIcon.setVisibility(View.VISIBLE);
                return;
            }
            this.mTextIcon.setVisibility(View.GONE);
        }

        private void bindIcon(QuickLinkWidget quickLinkWidget) {
            // A load still pending for the row's previous bind is cancelled; a post of it already
            // queued lands only while that load is still the row's.
            if (this.mOrgImage != null) this.mOrgImage.cancel(true);
            // Cleared before the new widget is checked, so a queued post from an older load finds
            // no match and does nothing even when the new widget has no image load.
            this.mOrgImage = null;
            // Only the organization switcher loads its icon over Glide; the other widgets use a
            // local drawable or hide the icon.
            if (quickLinkWidget == QuickLinkWidget.OrgSwitcher) {
                RequestManager requestManager = Glide.with(this.mIcon.getContext());
                String value = quickLinkWidget.getValue();
                // The request yields a Drawable and uses the widget's value string as its model.
                RequestBuilder<Drawable> requestBuilder = requestManager.load(value);
                RequestBuilder<Drawable> optionsBuilder = requestBuilder.apply(new RequestOptions().circleCrop())
                        .transition(DrawableTransitionOptions.withCrossFade());
                optionsBuilder = optionsBuilder.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // The placeholder is looked up when the failure arrives, from the icon's
                        // current context.
                        Context context = ViewHolder.this.mIcon.getContext();
                        final Drawable emptyImage = ContextCompat.getDrawable(context, R.drawable.profile_image_empty);
                        // The post moves the update onto the main thread, and comparing the stored
                        // future with this target drops it if the row was rebound in the meantime.
                        new Handler(Looper.getMainLooper()).post(() -> { if (ViewHolder.this.mOrgImage == target) ViewHolder.this.mIcon.setImageDrawable(emptyImage); });
                        // Returning false lets Glide go on to notify the target, so the future
                        // also completes.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        new Handler(Looper.getMainLooper()).post(() -> { if (ViewHolder.this.mOrgImage == target) ViewHolder.this.mIcon.setImageDrawable(resource); });
                        return false;
                    }
                });
                // The request is submitted to a future target, not mIcon, so the image only
                // changes through the posts in the listener.
                this.mOrgImage = optionsBuilder.submit();
                this.mIcon.setVisibility(View.VISIBLE);
            } else if (quickLinkWidget == QuickLinkWidget.PendingActions) {
                this.mIcon.setVisibility(View.GONE);
            } else {
                Context context = this.itemView.getContext();
                Drawable drawable = ContextCompat.getDrawable(context, quickLinkWidget.getDrawable());
                if (drawable != null) {
                    // The drawable is tinted purple before it is set, so every local icon shares
                    // one colour.
                    DrawableCompat.setTint(drawable, ContextCompat.getColor(this.mIcon.getContext(), R.color.ixtetiaPurplePrimary));
                    this.mIcon.setImageDrawable(drawable);
                }
                this.mIcon.setVisibility(View.VISIBLE);
            }
        }

        private void bindTeam(QuickLinkWidget quickLinkWidget) {
            boolean isTeam = quickLinkWidget.isTeam();
            // The team label and its circle always appear or hide together.
            this.mTeamText.setVisibility(isTeam ? View.VISIBLE : View.GONE);
            this.mTeamIcon.setVisibility(isTeam ? View.VISIBLE : View.GONE);
        }
    }
}
