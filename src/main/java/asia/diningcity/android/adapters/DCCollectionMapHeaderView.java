/*
 * Header view for a collection map screen. It inflates its layout into itself and keeps references
 * to five filter chips, a sort chip, a tag group and a map view. Each bind call repaints and
 * rewires all of them: chip colours come from the flags, the sort chip gets a label, every click
 * and tag event goes to one action callback, the tag row shows only when it has tags, and the map
 * gets its listener and items last. setMapGestureEnabled only forwards to the map.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTagViewGroup;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCCollectionMapView;
import asia.diningcity.android.model.DCSortModel;

import asia.diningcity.android.callbacks.DCCollectionMapHeaderActionListener;
import callbacks.CollectionListener;

import com.google.android.flexbox.FlexboxLayout;

import app.enums.ContentType2;

import java.util.ArrayList;

public class DCCollectionMapHeaderView extends LinearLayout {
    public final View rootView;
    public final CFTextView firstTextView;
    public final CFTextView secondTextView;
    public final CFTextView nameTextView;
    public final CFTagViewGroup tagGroup;
    public final CFTextView thirdTextView;
    public final CFTextView fourthTextView;
    public final CFTextView fifthTextView;
    public final DCCollectionMapView mapView;

    public DCCollectionMapHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated layout to this LinearLayout, so rootView
        // is this view and the lookups below search the inflated hierarchy.
        rootView = inflate(getContext(), R.layout.header_collection_map, this);

        FlexboxLayout flexboxLayout = rootView.findViewById(R.id.main_flexbox);
        firstTextView = rootView.findViewById(R.id.first_text);
        secondTextView = rootView.findViewById(R.id.second_text);
        nameTextView = rootView.findViewById(R.id.sort_button);
        CardView button = rootView.findViewById(R.id.more_filter_button);
        thirdTextView = rootView.findViewById(R.id.third_text);
        fourthTextView = rootView.findViewById(R.id.fourth_text);
        fifthTextView = rootView.findViewById(R.id.fifth_text);
        tagGroup = rootView.findViewById(R.id.filter_tag_group);
        mapView = rootView.findViewById(R.id.collection_map_view);
    }

    /**
     * All five Boolean flags must be non-null because each is unboxed in a conditional, and
     * tagList must be non-null because isEmpty is called on it. sortOption may be null, which
     * selects the default label. Calling bind again replaces every click listener and the tag
     * listener instead of adding to them.
     */
    public final void bind(Boolean firstChecked, Boolean secondChecked, DCSortModel sortOption, Boolean thirdChecked, Boolean fourthChecked, Boolean fifthChecked, ContentType2 contentType2, ArrayList itemList, ArrayList tagList, DCCollectionMapHeaderActionListener actionCallback, CollectionListener listener) {
        if (getContext() != null) {
            int color;
            int textColor;

            // A checked chip gets green for both its tint and its text, and an unchecked one gets
            // a gray tint with black text; the same pattern repeats for each chip below.
            color = firstChecked ? getContext().getResources().getColor(R.color.green) : getContext().getResources().getColor(R.color.gray);
            textColor = firstChecked ? getContext().getResources().getColor(R.color.green) : getContext().getResources().getColor(R.color.black);

            // The cast requires each chip background to be a GradientDrawable or null, since any
            // other drawable type throws ClassCastException. SRC_ATOP recolours only the pixels
            // the drawable already paints, so the chip keeps its shape.
            Drawable firstBackground = (GradientDrawable) firstTextView.getBackground();
            if (firstBackground != null) firstBackground.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            firstTextView.setTextColor(textColor);

            color = secondChecked ? getContext().getResources().getColor(R.color.green) : getContext().getResources().getColor(R.color.gray);
            textColor = secondChecked ? getContext().getResources().getColor(R.color.green) : getContext().getResources().getColor(R.color.black);
            Drawable secondBackground = (GradientDrawable) secondTextView.getBackground();
            if (secondBackground != null) secondBackground.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            secondTextView.setTextColor(textColor);

            // A selected sort option colours the sort chip green like a checked filter and shows
            // its name; with no option the chip falls back to gray and the sort_by string.
            if (sortOption != null) {
                color = getContext().getResources().getColor(R.color.green);
                textColor = getContext().getResources().getColor(R.color.green);
                nameTextView.setText(sortOption.getName());

            } else {
                color = getContext().getResources().getColor(R.color.gray);
                textColor = getContext().getResources().getColor(R.color.black);
                nameTextView.setText(R.string.sort_by);
            }
            Drawable nameBackground = (GradientDrawable) nameTextView.getBackground();
            if (nameBackground != null) nameBackground.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            nameTextView.setTextColor(textColor);

            color = thirdChecked ? getResources().getColor(R.color.green) : getResources().getColor(R.color.gray);
            textColor = thirdChecked ? getResources().getColor(R.color.green) : getResources().getColor(R.color.black);
            Drawable thirdBackground = (GradientDrawable) thirdTextView.getBackground();
            if (thirdBackground != null) thirdBackground.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            thirdTextView.setTextColor(textColor);

            color = fourthChecked ? getResources().getColor(R.color.green) : getResources().getColor(R.color.gray);
            textColor = fourthChecked ? getResources().getColor(R.color.green) : getResources().getColor(R.color.black);
            Drawable fourthBackground = (GradientDrawable) fourthTextView.getBackground();
            if (fourthBackground != null) fourthBackground.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            fourthTextView.setTextColor(textColor);

            color = fifthChecked ? getResources().getColor(R.color.green) : getResources().getColor(R.color.gray);
            textColor = fifthChecked ? getResources().getColor(R.color.green) : getResources().getColor(R.color.black);
            Drawable fifthBackground = (GradientDrawable) fifthTextView.getBackground();
            if (fifthBackground != null) fifthBackground.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            fifthTextView.setTextColor(textColor);

            // BIND ACTION

            firstTextView.setOnClickListener(firstClickListener -> actionCallback.onCollectionMapHeaderActionDateFilterClicked());

            secondTextView.setOnClickListener(secondClickListener -> actionCallback.onCollectionMapHeaderActionSeatFilterClicked());

            nameTextView.setOnClickListener(nameClickListener -> actionCallback.onCollectionMapHeaderActionSortingFilterClicked());

            thirdTextView.setOnClickListener(thirdClickListener -> actionCallback.onCollectionMapHeaderActionLocationClicked());

            fourthTextView.setOnClickListener(fourthClickListener -> actionCallback.onCollectionMapHeaderActionCuisineClicked());

            fifthTextView.setOnClickListener(fifthClickListener -> actionCallback.onCollectionMapHeaderActionFiltersClicked());

            // setTags runs in both branches, so an empty list also clears tags left by an earlier
            // bind before the group is hidden.
            if (tagList.isEmpty()) {
                tagGroup.setTags(tagList);
                tagGroup.setVisibility(View.GONE);

            } else {
                tagGroup.setTags(tagList);
                tagGroup.setVisibility(View.VISIBLE);
                // A non-empty list marks the slide animation as needed but not yet running, and
                // requestLayout makes the group remeasure with its new tags.
                tagGroup.setSlideAnimationNeeded(true);
                tagGroup.setSlideAnimationRunning(false);
                tagGroup.requestLayout();
            }

            tagGroup.setListener(new CFTagViewGroup.CFTagViewListener() {
                @Override
                public void onTagViewClicked(CFTagViewGroup.TagModel tag) {
                    actionCallback.onCollectionMapHeaderActionTagViewClicked(tag);
                }

                @Override
                public void onTagViewCloseButtonClicked(CFTagViewGroup.TagModel tag) {
                    actionCallback.onCollectionMapHeaderActionTagViewCloseButtonClicked(tag);
                }
            });
        }

        // These calls sit outside the context check, so on every bind the map is initialised with
        // the listener and then given the content type and items, even when getContext() is null.
        mapView.initMap(listener);
        mapView.setItems(contentType2, itemList);
    }

    public void setMapGestureEnabled(Boolean enabled) {
        // mapView is null only if the inflated layout has no collection_map_view child, and then
        // the call does nothing.
        if (mapView != null)
            mapView.setGestureEnabled(enabled);
    }
}
