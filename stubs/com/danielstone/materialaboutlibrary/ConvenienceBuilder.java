// Stand-in for material-about-library 3.1.2 (com.github.daniel-stoneuk:material-about-library), which
// the registry does not serve; written from the app's calls, not from the library's source.
package com.danielstone.materialaboutlibrary;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.Toast;

import com.danielstone.materialaboutlibrary.items.MaterialAboutActionItem;
import com.danielstone.materialaboutlibrary.items.MaterialAboutItemOnClickAction;

/** Ready-made about rows and click actions. */
public class ConvenienceBuilder {

    /** Starts the intent; without an app to handle it, shows a toast. */
    public static MaterialAboutItemOnClickAction createIntentOnClickAction(final Context c, final Intent intent) {
        return new MaterialAboutItemOnClickAction() {
            @Override
            public void onClick() {
                try {
                    c.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(c, "No app can handle this action", Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    public static MaterialAboutItemOnClickAction createWebsiteOnClickAction(final Context c, final Uri websiteUrl) {
        return createIntentOnClickAction(c, new Intent(Intent.ACTION_VIEW, websiteUrl));
    }

    /** A row that opens the website; with showAddress the address is its sub text. */
    public static MaterialAboutActionItem createWebsiteActionItem(Context c, Drawable icon, CharSequence text,
                                                                 boolean showAddress, Uri websiteUrl) {
        return new MaterialAboutActionItem.Builder()
                .text(text)
                .subText(showAddress ? websiteUrl.toString() : null)
                .icon(icon)
                .setOnClickAction(createWebsiteOnClickAction(c, websiteUrl))
                .build();
    }
}
