// Stand-in for material-about-library 3.1.2 (com.github.daniel-stoneuk:material-about-library), which
// the registry does not serve; written from the app's calls, not from the library's source.
package com.danielstone.materialaboutlibrary;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.danielstone.materialaboutlibrary.items.MaterialAboutActionItem;
import com.danielstone.materialaboutlibrary.items.MaterialAboutItem;
import com.danielstone.materialaboutlibrary.items.MaterialAboutTitleItem;
import com.danielstone.materialaboutlibrary.model.MaterialAboutCard;
import com.danielstone.materialaboutlibrary.model.MaterialAboutList;

/**
 * An about screen built from getMaterialAboutList: one plain vertical list per card, one row per
 * item (icon, text, sub text); clicking an action row runs its action.
 */
public abstract class MaterialAboutFragment extends Fragment {

    private MaterialAboutList list = new MaterialAboutList.Builder().build();

    protected abstract MaterialAboutList getMaterialAboutList(Context activityContext);

    /**
     * Each call builds plain nested LinearLayouts with text-only card titles inside a ScrollView
     * in this stub, whereas the library shows the cards as card views in a RecyclerView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        list = getMaterialAboutList(context);
        ScrollView scrollView = new ScrollView(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(content);
        for (MaterialAboutCard card : list.getCards()) {
            LinearLayout cardView = new LinearLayout(context);
            cardView.setOrientation(LinearLayout.VERTICAL);
            if (card.getTitle() != null) {
                TextView title = new TextView(context);
                title.setText(card.getTitle());
                cardView.addView(title);
            }
            for (MaterialAboutItem item : card.getItems()) {
                cardView.addView(rowFor(context, item));
            }
            content.addView(cardView);
        }
        return scrollView;
    }

    private View rowFor(Context context, MaterialAboutItem item) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        ImageView icon = new ImageView(context);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(context);
        TextView subText = new TextView(context);
        texts.addView(text);
        texts.addView(subText);
        row.addView(icon);
        row.addView(texts);
        if (item instanceof MaterialAboutTitleItem) {
            MaterialAboutTitleItem title = (MaterialAboutTitleItem) item;
            if (title.getIcon() != null) icon.setImageDrawable(title.getIcon());
            else if (title.getIconRes() != 0) icon.setImageResource(title.getIconRes());
            text.setText(title.getText());
            subText.setText(title.getDesc());
        } else if (item instanceof MaterialAboutActionItem) {
            final MaterialAboutActionItem action = (MaterialAboutActionItem) item;
            icon.setImageDrawable(action.getIcon());
            text.setText(action.getText());
            subText.setText(action.getSubText());
            if (action.getOnClickAction() != null) {
                row.setClickable(true);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        action.getOnClickAction().onClick();
                    }
                });
            }
        }
        subText.setVisibility(subText.getText() == null || subText.getText().length() == 0 ? View.GONE : View.VISIBLE);
        return row;
    }

    protected MaterialAboutList getList() {
        return list;
    }
}
