/*
 * Binds one event menu entry: its name and description, icons that hint at photos, comments or
 * details, a wrapping row of tag chips built in code, and a group heading or divider line. Tag
 * chips are rebuilt from scratch on each bind because the holder is recycled. Each chip is a
 * horizontal LinearLayout holding an optional Picasso-loaded icon and a label. The caller decides
 * grouping through isFirstItemInGroup and showSeparator. Clicks are passed to the listener with
 * the menu bound last.
 */
package asia.diningcity.android.adapters.event;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCEventMenuActionListener;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.model.DCTagModel;
import asia.diningcity.android.utilities.DCUtils;

import com.google.android.flexbox.FlexboxLayout;
import com.squareup.picasso.Picasso;

public class DCEventMenuNewViewHolder extends RecyclerView.ViewHolder {
    final String TAG = DCEventMenuNewViewHolder.class.getSimpleName();

    CFTextView menuNameTextView, menuDescriptionTextView, menuSeparatorTextView;
    ImageView photosCountImageView, commentsCountTextView, detailIconImageView;
    FlexboxLayout tagsLayout;
    View menuSeparatorView, tagSeparatorView;

    public DCEventMenuNewViewHolder(@NonNull View itemView) {
        super(itemView);

        menuNameTextView = itemView.findViewById(R.id.menuNameTextView);
        menuDescriptionTextView = itemView.findViewById(R.id.menuDescriptionTextView);
        photosCountImageView = itemView.findViewById(R.id.photosCountImageView);
        commentsCountTextView = itemView.findViewById(R.id.commentsCountTextView);
        detailIconImageView = itemView.findViewById(R.id.detailIconImageView);
        tagSeparatorView = itemView.findViewById(R.id.tagSeparatorView);
        tagsLayout = itemView.findViewById(R.id.tagsLayout);
        menuSeparatorView = itemView.findViewById(R.id.menuSeparatorView);
        menuSeparatorTextView = itemView.findViewById(R.id.menuSeparatorTextView);
    }

    /**
     * isFirstItemInGroup and showSeparator are unboxed in the conditions below, so they must not
     * be null. eventMenuActionListener may be null.
     */
    public void bindData(Context context, DCMenuModel selectedMenu, Boolean isFirstItemInGroup, Boolean showSeparator, String separatorTitle, DCEventMenuActionListener eventMenuActionListener)
    {
        if(selectedMenu.getName() != null && !selectedMenu.getName().isEmpty())
        {
            menuNameTextView.setText(selectedMenu.getName());
            menuNameTextView.setVisibility(View.VISIBLE);
        }
        else
            menuNameTextView.setVisibility(View.GONE);

        if(selectedMenu.getDesc() != null && !selectedMenu.getDesc().isEmpty())
        {
            menuDescriptionTextView.setText(selectedMenu.getDesc());
            menuDescriptionTextView.setVisibility(View.VISIBLE);
        }
        else
            menuDescriptionTextView.setVisibility(View.GONE);

        // With no detail counts at all, the photo, comment and detail icons are all hidden, even
        // when a description exists.
        if(selectedMenu.getDetailCounts() != null)
        {
            // A null or non-positive photo count hides the photo icon. The comment icon below
            // follows the same rule with its own count.
            if(selectedMenu.getDetailCounts().getPhotosCount() != null && selectedMenu.getDetailCounts().getPhotosCount() > 0)
                photosCountImageView.setVisibility(View.VISIBLE);
            else
                photosCountImageView.setVisibility(View.GONE);

            if(selectedMenu.getDetailCounts().getCommentsCount() != null && selectedMenu.getDetailCounts().getCommentsCount() > 0)
                commentsCountTextView.setVisibility(View.VISIBLE);
            else
                commentsCountTextView.setVisibility(View.GONE);

            // Because && binds tighter than ||, this reads as three alternatives. The detail icon
            // shows when the photo count is non-null and non-zero, or the comment count is, or the
            // description is non-empty. For example, 0 photos, 0 comments and a description still
            // shows it.
            if(selectedMenu.getDetailCounts().getPhotosCount() != null && selectedMenu.getDetailCounts().getPhotosCount() != 0 || selectedMenu.getDetailCounts().getCommentsCount() != null && selectedMenu.getDetailCounts().getCommentsCount() != 0 || selectedMenu.getDesc() != null && !selectedMenu.getDesc().isEmpty())
                detailIconImageView.setVisibility(View.VISIBLE);
            else
                detailIconImageView.setVisibility(View.GONE);
        }
        else
        {
            photosCountImageView.setVisibility(View.GONE);
            commentsCountTextView.setVisibility(View.GONE);
            detailIconImageView.setVisibility(View.GONE);
        }

        if(selectedMenu.getTags() != null && !selectedMenu.getTags().isEmpty())
        {
            tagSeparatorView.setVisibility(View.VISIBLE);
            tagsLayout.setVisibility(View.VISIBLE);

            // Clears chips left from the menu this recycled holder showed before. Without it, tags
            // would pile up across binds.
            tagsLayout.removeAllViews();
            for(DCTagModel menuTag:selectedMenu.getTags())
            {
                // One wrap-content row per tag. Its start margin spaces chips apart inside the
                // flexbox, and small top and bottom margins separate wrapped lines.
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayoutParams.setMargins(context.getResources().getDimensionPixelSize(R.dimen.size_10), context.getResources().getDimensionPixelSize(R.dimen.size_1), 0, context.getResources().getDimensionPixelSize(R.dimen.size_1));
                linearLayout.setLayoutParams(linearLayoutParams);

                ViewGroup parent = (ViewGroup) linearLayout.getParent();
                if (parent != null) {
                    parent.removeView(linearLayout);
                }

                tagsLayout.addView(linearLayout);

                // Only a non-null icon URL adds an image, so tags without one show just their
                // label.
                if(menuTag.getIconUrl() != null)
                {
                    ImageView imageView = new ImageView(context);
                    int dp = context.getResources().getDimensionPixelSize(R.dimen.size_14);

                    // The image is requested and resized to the same square, and centerInside
                    // keeps the whole icon within it.
                    Picasso.get().load(DCUtils.getResizedImageUrl(menuTag.getIconUrl(), dp, dp, 100)).resize(dp, dp).centerInside().into(imageView);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, context.getResources().getDimensionPixelSize(R.dimen.size_5), 0);
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                    imageView.setLayoutParams(layoutParams);
                    imageView.setScaleType(ImageView.ScaleType.CENTER);

                    ViewGroup parent2 = (ViewGroup) imageView.getParent();
                    if (parent2 != null) {
                        parent2.removeView(imageView);
                    }

                    linearLayout.addView(imageView);
                    // These run after addView and overwrite the WRAP_CONTENT size on the image's
                    // layout params with a fixed square the size of the icon.
                    imageView.getLayoutParams().width = context.getResources().getDimensionPixelSize(R.dimen.size_14);
                    imageView.getLayoutParams().height = context.getResources().getDimensionPixelSize(R.dimen.size_14);
                }

                TextView label = new TextView(context);
                label.setText(menuTag.getName());
                label.setTypeface(ResourcesCompat.getFont(context, R.font.notosans_regular));
                // setTextSize with a bare number is taken in scaled pixels, so the label follows
                // the user's font-size setting.
                label.setTextSize(11);
                label.setTextColor(context.getResources().getColor(R.color.colorButtonTitle));
                LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                labelParams.gravity = Gravity.CENTER_VERTICAL;
                // The end margin keeps a gap between the label and the next chip.
                labelParams.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.size_10));
                label.setLayoutParams(labelParams);

                ViewGroup parent3 = (ViewGroup) label.getParent();
                if (parent3 != null) {
                    parent3.removeView(label);
                }

                linearLayout.addView(label);
            }
        }
        else
        {
            tagSeparatorView.setVisibility(View.GONE);
            tagsLayout.setVisibility(View.GONE);
        }

        // The first item of a group never shows the divider line. It shows the menu's own
        // separator text as a heading instead, when there is one.
        if(isFirstItemInGroup)
        {
            menuSeparatorView.setVisibility(View.GONE);

            if(selectedMenu.getSeparator() != null && !selectedMenu.getSeparator().isEmpty())
            {
                menuSeparatorTextView.setVisibility(View.VISIBLE);
                menuSeparatorTextView.setText(selectedMenu.getSeparator());
            }
            else
                menuSeparatorTextView.setVisibility(View.GONE);
        }
        else
        {
            // Later items never show the heading, and the caller's showSeparator alone decides
            // their divider line.
            menuSeparatorView.setVisibility(showSeparator?View.VISIBLE:View.GONE);
            menuSeparatorTextView.setVisibility(View.GONE);
        }

        // Each bind replaces the previous listener. The new one captures this bind's menu, so a
        // click reports the item now shown. With no listener, clicks do nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(eventMenuActionListener != null)
                    eventMenuActionListener.onEventMenuClicked(selectedMenu);
            }
        });
    }
}
