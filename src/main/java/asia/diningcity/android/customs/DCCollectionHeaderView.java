package asia.diningcity.android.customs;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import asia.diningcity.android.model.DCCollectionModel;
import asia.diningcity.android.model.DCSortModel;

import app.enums.MediaType;

import callbacks.HeaderCallback;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

/**
 * Collection header with title, banner, intro block, six filter chips and a selected-tag group,
 * all refilled by bind.
 */
public class DCCollectionHeaderView extends CoordinatorLayout {

    public final String TAG = DCCollectionHeaderView.class.getSimpleName();

    public final View contentView;

    public final LinearLayout introContainer;
    public final RelativeLayout introLayout;
    public final CFTextView introTextLayer;
    public final LinearLayout introActionContainer;
    public final CFTextView introDescView;
    public final View introDivider;
    public final CFTextView introTitleView;

    public final ImageView iconView;
    public com.squareup.picasso.Target picassoTarget;
    public final CFTagViewGroup tagViewGroup;
    public HeaderCallback listener;

    public final ImageView bannerView;
    public final CFTextView titleView, descriptionView;

    public final FlexboxLayout tagsContainer;
    public final CFTextView option1View;
    public final CFTextView option2View;
    public final CFTextView option3View;
    public final CFTextView option4View;
    public final CFTextView option5View;
    public final CFTextView option6View;

    /**
     * When true, the next measure pass reports the height to the listener once and then clears the
     * flag.
     */
    public boolean needsHeightReport = false;

    public DCCollectionHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(2131558857, this, true);

        LinearLayout layout = contentView.findViewById(2131364015);
        iconView = contentView.findViewById(2131362911);
        bannerView = contentView.findViewById(2131362899);
        titleView = contentView.findViewById(2131364097);
        descriptionView = contentView.findViewById(2131364096);
        introContainer = contentView.findViewById(2131363813);
        introLayout = contentView.findViewById(2131362455);
        introTextLayer = contentView.findViewById(2131362523);
        introActionContainer = contentView.findViewById(2131362242);
        introDescView = contentView.findViewById(2131362861);
        introDivider = contentView.findViewById(2131362243);
        introTitleView = contentView.findViewById(2131362126);

        tagsContainer = contentView.findViewById(2131362673);
        option1View = contentView.findViewById(2131362376);
        option2View = contentView.findViewById(2131363691);
        option3View = contentView.findViewById(2131363817);
        option4View = contentView.findViewById(2131363019);
        option5View = contentView.findViewById(2131362344);
        option6View = contentView.findViewById(2131362677);
        tagViewGroup = contentView.findViewById(2131363719);

        // All four intro views start hidden. bind shows the action container only when title,
        // description and action URL are all present.
        introContainer.setVisibility(View.GONE);
        introLayout.setVisibility(View.GONE);
        introTextLayer.setVisibility(View.GONE);
        introActionContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Resets the width to MATCH_PARENT and the height to WRAP_CONTENT on every measure,
        // overriding any size from XML or the parent. The view must already have layout params,
        // or this dereferences null.
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.setLayoutParams(layoutParams);

        if (this.listener != null && needsHeightReport) {
            getMeasuredWidth();
            int height = getMeasuredHeight();
            this.listener.onHeaderLayoutChanged(height);
            // Cleared after one report so later passes, including the one setLayoutParams
            // triggers, don't call back again.
            needsHeightReport = false;
        }

    }

    /**
     * model, selectedTags and every Boolean flag must be non-null, because the flags are unboxed
     * in if statements. Each chip background must be a GradientDrawable or the cast throws.
     */
    public final void bind(DCCollectionModel model, Boolean booking, Boolean availability,
                           DCSortModel sort, Boolean payDigital, Boolean newDeal,
                           Boolean specialOffer, ArrayList selectedTags,
                           HeaderCallback listener) {

        this.listener = listener;
        // Only the auto header style shows title, description and icon. Any other style, or null,
        // hides all three.
        if (model.getHeaderStyle() != null && model.getHeaderStyle().equals(MediaType.auto)) {
            // A null name leaves the title from a previous bind in place.
            if (model.getName() != null) {
                titleView.setText(model.getName());
            }

            // getDescription wins over getDesc. Both are trimmed, so whitespace-only text counts
            // as missing.
            if (model.getDescription() != null && !model.getDescription().trim().isEmpty()) {
                descriptionView.setText(model.getDescription().trim());
                descriptionView.setVisibility(View.VISIBLE);
            } else if (model.getDesc() != null && !model.getDesc().trim().isEmpty()) {
                descriptionView.setText(model.getDesc().trim());
                descriptionView.setVisibility(View.VISIBLE);
            } else {
                descriptionView.setVisibility(View.GONE);
            }

            titleView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.VISIBLE);

        } else {
            titleView.setVisibility(View.GONE);
            descriptionView.setVisibility(View.GONE);
            iconView.setVisibility(View.GONE);
        }

        String appBanner = null;
        // The cover URL is used only when the app banner URL is null.
        if (model.getAppBannerUrl() != null) {
            appBanner = model.getAppBannerUrl();
        } else {
            appBanner = model.getAppCoverUrl();
        }

        if (appBanner != null) {
            // Held in a field so the target object stays referenced while the image loads.
            picassoTarget = new HeaderImageCallback(this);

            com.squareup.picasso.Picasso.get().load(appBanner).into(picassoTarget);

        } else {
            // With no image to wait for, the relayout is posted after 50 ms.
            final CollectionHeaderRelayout runnable = new CollectionHeaderRelayout(this);
            postDelayed(runnable, 50L);
        }


        /**
         * check if intro details exists
         */
        int introFields = 0;
        // An empty title or description keeps the text and visibility left by a previous bind.
        if (model.getIntroDesc() != null && !model.getIntroDesc().isEmpty()) {
            introDescView.setText(model.getIntroDesc());
            introDescView.setVisibility(View.VISIBLE);
            introFields++;
        }

        if (model.getIntroTitle() != null && !model.getIntroTitle().isEmpty()) {
            introTitleView.setText(model.getIntroTitle());
            introTitleView.setVisibility(View.VISIBLE);
            introFields++;
        }

        if(model.getIntroActionUrl() != null && !model.getIntroActionUrl().isEmpty()) {
            introFields++;
        }

        // Shown only when description, title and action URL are all non-empty, so the count must
        // reach exactly 3.
        introActionContainer.setVisibility(introFields == 3 ? View.VISIBLE : View.GONE);
        // The listener is attached only for a non-blank URL. Otherwise a listener from an earlier
        // bind stays.
        if (model.getIntroActionUrl() != null && !model.getIntroActionUrl().trim().isEmpty()) {
            introActionContainer.setOnClickListener(new IntroActionClickListener(listener, model));
        }

        tagsContainer.setVisibility(View.VISIBLE);
        int color_active = getResources().getColor(2131099865);
        int color_normal = getResources().getColor(2131099823);
        int color_online_deal = getResources().getColor(2131099887);
        int color_active_text = getResources().getColor(2131099865);

        int backgroundColor = 0, textColor = 0;

        // Each chip is tinted active or normal by its own flag. The two colour variables are
        // reused for every chip.
        if (booking) {
            backgroundColor = color_active;
            textColor = color_active_text;
        } else {
            backgroundColor = color_normal;
            textColor = color_online_deal;
        }

        GradientDrawable drawable = (GradientDrawable) option1View.getBackground();
        if (drawable != null) {
            drawable.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
        }
        option1View.setTextColor(textColor);

        if (availability) {
            backgroundColor = color_active;
            textColor = color_active_text;

        } else {
            backgroundColor = color_normal;
            textColor = color_online_deal;
        }
        drawable = (GradientDrawable) option2View.getBackground();
        if (drawable != null) {
            drawable.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
        }
        option2View.setTextColor(textColor);

        // With no sort, the chip falls back to its default label instead of a sort name.
        if (sort != null) {
            backgroundColor = color_active;
            option3View.setText(sort.getName());
            textColor = color_active_text;

        } else {
            backgroundColor = color_normal;
            textColor = color_online_deal;
            option3View.setText(2131951813);
        }
        drawable = (GradientDrawable) option3View.getBackground();
        if (drawable != null) {
            drawable.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
        }
        option3View.setTextColor(textColor);

        if (payDigital) {
            backgroundColor = color_active;
            textColor = color_active_text;
        } else {
            backgroundColor = color_normal;
            textColor = color_online_deal;
        }
        drawable = (GradientDrawable) option4View.getBackground();
        if (drawable != null) {
            drawable.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
        }
        option4View.setTextColor(textColor);

        if (newDeal) {
            backgroundColor = color_active;
            textColor = color_active_text;
        } else {
            backgroundColor = color_normal;

            textColor = color_online_deal;
        }
        drawable = (GradientDrawable) option5View.getBackground();
        if (drawable != null) {
            drawable.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
        }
        option5View.setTextColor(textColor);

        if (specialOffer) {
            backgroundColor = color_active;
            textColor = color_active_text;
        } else {
            backgroundColor = color_normal;
            textColor = color_online_deal;
        }
        drawable = (GradientDrawable) option6View.getBackground();
        if (drawable != null) {
            drawable.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
        }
        option6View.setTextColor(textColor);

        // Click listeners are recreated on every bind and replace those of the previous call.
        option1View.setOnClickListener(new HeaderOptionClickListener(listener, 0));

        option2View.setOnClickListener(new HeaderOptionClickListener(listener, 1));

        option3View.setOnClickListener(new HeaderOptionClickListener(listener, 2));

        option4View.setOnClickListener(new HeaderOptionClickListener(listener, 3));

        option5View.setOnClickListener(new HeaderOptionClickListener(listener, 4));

        option6View.setOnClickListener(new HeaderOptionClickListener(listener, 5));

        if (selectedTags.isEmpty()) {
            // Tags are set even when empty, so the group drops tags from a previous bind.
            tagViewGroup.setTags(selectedTags);
            tagViewGroup.setVisibility(View.GONE);
        } else {
            tagViewGroup.setTags(selectedTags);
            tagViewGroup.setVisibility(VISIBLE); // show before measuring
            tagViewGroup.setSlideAnimationNeeded(true);
            tagViewGroup.setSlideAnimationRunning(false);

            // Re-layout the tag group with the new tags
            tagViewGroup.requestLayout();
            // Invalidation runs 100 ms later, giving the requested layout a chance to finish
            // first.
            postDelayed(new HeaderInvalidateRunnable(this), 100);
        }

        // Set on every bind, whether or not any tags are shown.
        tagViewGroup.setListener(new TagHeaderListener(this, listener));
    }
}
