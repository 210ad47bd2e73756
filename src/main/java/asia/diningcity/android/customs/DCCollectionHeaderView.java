/*
 * Collection screen header that inflates its layout once, looks up every child view, and fills
 * them in bind from a DCCollectionModel plus the current filter state. bind shows the title block,
 * loads the banner or schedules a relayout, and reveals the intro action only when all intro
 * fields are present. It also tints six filter option chips active or normal, lists the selected
 * tags, and wires every click to the HeaderCallback it stores in listener. onMeasure forces full
 * width and wrapped height, and passes the measured height to that callback once each time
 * needsHeightReport is true.
 */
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

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCCollectionModel;
import asia.diningcity.android.model.DCSortModel;

import app.enums.MediaType;

import callbacks.HeaderCallback;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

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
    /**
     * Strong reference to the banner load target; Picasso holds targets weakly, so without this
     * field the target could be collected before the image arrives.
     */
    public com.squareup.picasso.Target picassoTarget;
    public final CFTagViewGroup tagViewGroup;
    /**
     * Callback stored by bind and read by onMeasure; it is null until the first bind, which
     * suppresses height reports.
     */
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
     * When true, the next measure pass sends the height to listener and resets this to false, so
     * each request yields one report.
     */
    public boolean needsHeightReport = false;

    public DCCollectionHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this view itself, so contentView and this are
        // the same object and the lookups search this view's children.
        contentView = inflater.inflate(R.layout.layout_dccollection_header_view, this, true);

        LinearLayout layout = contentView.findViewById(R.id.layout_2);
        iconView = contentView.findViewById(R.id.icon_view_3);
        bannerView = contentView.findViewById(R.id.banner_view_2);
        titleView = contentView.findViewById(R.id.title_view_6);
        descriptionView = contentView.findViewById(R.id.description_view);
        introContainer = contentView.findViewById(R.id.intro_container);
        introLayout = contentView.findViewById(R.id.intro_layout);
        introTextLayer = contentView.findViewById(R.id.intro_text_layer);
        introActionContainer = contentView.findViewById(R.id.intro_action_container);
        introDescView = contentView.findViewById(R.id.intro_desc_view);
        introDivider = contentView.findViewById(R.id.intro_divider);
        introTitleView = contentView.findViewById(R.id.intro_title_view);

        tagsContainer = contentView.findViewById(R.id.tags_container_2);
        option1View = contentView.findViewById(R.id.option1_view);
        option2View = contentView.findViewById(R.id.option2_view);
        option3View = contentView.findViewById(R.id.option3_view);
        option4View = contentView.findViewById(R.id.option4_view);
        option5View = contentView.findViewById(R.id.option5_view);
        option6View = contentView.findViewById(R.id.option6_view);
        tagViewGroup = contentView.findViewById(R.id.tag_view_group);

        // The intro views start hidden; of these four, bind only ever changes
        // introActionContainer's visibility.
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

        // The height is read after super.onMeasure, so it comes from this pass; clearing the flag
        // stops repeated reports on later measures.
        if (this.listener != null && needsHeightReport) {
            getMeasuredWidth();
            int height = getMeasuredHeight();
            this.listener.onHeaderLayoutChanged(height);
            needsHeightReport = false;
        }

    }

    /**
     * Rebinds every part on each call. The five Boolean flags are unboxed in if tests, so a null
     * flag throws NullPointerException; model and selectedTags must also be non-null.
     */
    public final void bind(DCCollectionModel model, Boolean booking, Boolean availability,
                           DCSortModel sort, Boolean payDigital, Boolean newDeal,
                           Boolean specialOffer, ArrayList selectedTags,
                           HeaderCallback listener) {

        this.listener = listener;
        // Title, description and icon show only for the MediaType.auto header style; any other or
        // null style hides all three.
        if (model.getHeaderStyle() != null && model.getHeaderStyle().equals(MediaType.auto)) {
            // A null name leaves the title text from any earlier bind.
            if (model.getName() != null) {
                titleView.setText(model.getName());
            }

            // description is preferred over desc; both are trimmed and a blank one counts as
            // missing, so a description of only spaces with desc "Set menu " shows "Set menu".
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

        // The app banner URL wins and the cover URL is the fallback; when both are null, no image
        // is loaded.
        String appBanner = null;
        if (model.getAppBannerUrl() != null) {
            appBanner = model.getAppBannerUrl();
        } else {
            appBanner = model.getAppCoverUrl();
        }

        if (appBanner != null) {
            // A new target replaces any earlier one in picassoTarget before the load starts.
            picassoTarget = new HeaderImageCallback(this);

            com.squareup.picasso.Picasso.get().load(appBanner).into(picassoTarget);

        } else {
            // Without an image, a CollectionHeaderRelayout runnable is posted to run 50 ms later
            // instead.
            final CollectionHeaderRelayout runnable = new CollectionHeaderRelayout(this);
            postDelayed(runnable, 50L);
        }


        /**
         * check if intro details exists
         */
        int introFields = 0;
        // introFields counts a non-empty intro description, intro title and intro action URL; an
        // empty description or title leaves that view's earlier text and visibility untouched.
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

        // The action container appears only when all three are present; for example, a description
        // and title without a URL give 2 and keep it hidden.
        introActionContainer.setVisibility(introFields == 3 ? View.VISIBLE : View.GONE);
        // This test trims the URL while the count above does not, so a whitespace-only URL counts
        // toward three yet gets no click listener.
        if (model.getIntroActionUrl() != null && !model.getIntroActionUrl().trim().isEmpty()) {
            introActionContainer.setOnClickListener(new IntroActionClickListener(listener, model));
        }

        tagsContainer.setVisibility(View.VISIBLE);
        // Active chips use span_4 for both the background tint and the text color; inactive chips
        // use color_normal behind span_5 text.
        int color_active = getResources().getColor(R.color.color_foreground_color_span_4);
        int color_normal = getResources().getColor(R.color.color_normal);
        int color_online_deal = getResources().getColor(R.color.color_foreground_color_span_5);
        int color_active_text = getResources().getColor(R.color.color_foreground_color_span_4);

        // Both values are overwritten in each chip's if and else, so one chip's colors never carry
        // over to the next.
        int backgroundColor = 0, textColor = 0;

        if (booking) {
            backgroundColor = color_active;
            textColor = color_active_text;
        } else {
            backgroundColor = color_normal;
            textColor = color_online_deal;
        }

        // The background must be a GradientDrawable or null, otherwise the cast throws
        // ClassCastException; SRC_ATOP paints the color over the shape's opaque pixels.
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

        // The sort chip is active whenever a sort object is given and then shows its name; with no
        // sort it shows the set_button_text string.
        if (sort != null) {
            backgroundColor = color_active;
            option3View.setText(sort.getName());
            textColor = color_active_text;

        } else {
            backgroundColor = color_normal;
            textColor = color_online_deal;
            option3View.setText(R.string.set_button_text);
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

        // Each chip gets its own listener with the callback and a fixed index, from 0 for option1
        // through 5 for option6.
        option1View.setOnClickListener(new HeaderOptionClickListener(listener, 0));

        option2View.setOnClickListener(new HeaderOptionClickListener(listener, 1));

        option3View.setOnClickListener(new HeaderOptionClickListener(listener, 2));

        option4View.setOnClickListener(new HeaderOptionClickListener(listener, 3));

        option5View.setOnClickListener(new HeaderOptionClickListener(listener, 4));

        option6View.setOnClickListener(new HeaderOptionClickListener(listener, 5));

        // The tag list is passed in both branches, so an empty selection still replaces tags shown
        // by an earlier bind.
        if (selectedTags.isEmpty()) {
            tagViewGroup.setTags(selectedTags);
            tagViewGroup.setVisibility(View.GONE);
        } else {
            tagViewGroup.setTags(selectedTags);
            tagViewGroup.setVisibility(VISIBLE); // show before measuring
            // Marks a slide animation as needed but not yet running for the newly set tags.
            tagViewGroup.setSlideAnimationNeeded(true);
            tagViewGroup.setSlideAnimationRunning(false);

            // Re-layout the tag group with the new tags
            tagViewGroup.requestLayout();
            // HeaderInvalidateRunnable is scheduled 100 ms later, leaving time for the requested
            // layout to happen first.
            postDelayed(new HeaderInvalidateRunnable(this), 100);
        }

        // The tag listener is replaced on every bind, whether or not any tags are shown.
        tagViewGroup.setListener(new TagHeaderListener(this, listener));
    }
}
