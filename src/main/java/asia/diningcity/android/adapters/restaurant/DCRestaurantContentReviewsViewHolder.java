/*
 * Fills one restaurant-page row that summarises a restaurant's reviews and shows a single review
 * in full. The constructor looks up every child view once and works out a per-photo width from the
 * screen width. bindData then writes the restaurant-wide figures (recommend count, the three
 * category averages, the ten-point total with its star row, the review count) before the chosen
 * review's author, date, star score, source, text, likes, comments, verified badge and photo
 * strip. Taps go to the DCReviewActionListener and DCReviewPhotoListener passed in. For the
 * signed-in user's own review, a popup menu opens from the more icon and offers edit or delete,
 * and delete goes through ApiClient.
 */
package asia.diningcity.android.adapters.restaurant;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DCRestaurantPhotoAdapter;
import asia.diningcity.android.callbacks.DCConfirmDialogListener;
import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.callbacks.DCReviewActionListener;
import asia.diningcity.android.callbacks.DCReviewPhotoListener;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCRestaurantPhotoDecoration;
import asia.diningcity.android.customs.DCReviewMorePopupView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.global.DCLocaleLanguageType;
import asia.diningcity.android.global.DCReviewScreenType;
import asia.diningcity.android.global.DCReviewSourceType;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.model.DCGeneralResponse;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCRatingsModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.DCPreferencesUtils;
import asia.diningcity.android.utilities.DCUtils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

/**
 * Rows are recycled, so every bindData branch sets each view it touches, including visibility,
 * text and listeners, to avoid showing values left over from an earlier review.
 */
public class DCRestaurantContentReviewsViewHolder extends RecyclerView.ViewHolder {
    /**
     * Pixel width of one review photo, fixed in the constructor and used in bindData to size the
     * horizontal photo strip.
     */
    int photoWidth = 0;

    final String TAG = DCRestaurantContentReviewsViewHolder.class.getSimpleName();
    CFTextView reviewCountTextView;
    ImageView totalRatingStar1ImageView;
    ImageView totalRatingStar2ImageView;
    ImageView totalRatingStar3ImageView ;
    ImageView totalRatingStar4ImageView ;
    ImageView totalRatingStar5ImageView ;
    CFTextView totalRatingTextView;

    CFTextView foodRatingTextView;
    CFTextView serviceRatingTextView;
    CFTextView decorRatingTextView;
    CFTextView recommendedTextView;

    RoundedImageView userAvatarImageView;
    RoundedImageView userLevelImageView;
    TextView userLevelTextView;
    TextView userNameTextView;
    TextView reviewDateTextView;

    ImageView star1ImageView;
    ImageView star2ImageView;
    ImageView star3ImageView;
    ImageView star4ImageView;
    ImageView star5ImageView;

    LinearLayout sourceLayout;
    ImageView sourceTypeImageView;
    TextView sourceNameTextView;

    TextView draftReviewTextView;

    RelativeLayout reviewPhotosLayout;
    RecyclerView reviewPhotosRecyclerView;

    ImageView likeImageView;
    LinearLayout verifyBadgeLayout;

    TextView translationTextView;
    TextView translateTextView;

    LinearLayout photoCountLayout;

    TextView photoCountTextView;

    TextView totalLikesTextView;
    ImageView moreImageView;
    ImageView commentImageView;
    TextView totalCommentsTextView;

    View separatorView;

    LinearLayout viewAllReviewsLayout;

    /**
     * Both are built again on every bindData call. The anonymous listeners read these fields
     * rather than locals, so a tap always acts on the popup from the latest bind.
     */
    DCReviewMorePopupView popupView;
    PopupWindow popupWindow;

    /**
     * Used only for the delete request sent from the popup menu.
     */
    ApiClient apiClient;

    public DCRestaurantContentReviewsViewHolder(Context context, View view) {
        super(view);

        reviewCountTextView = (CFTextView) view.findViewById(R.id.reviewCountTextView);
        totalRatingStar1ImageView = (ImageView) view.findViewById(R.id.totalRatingStar1ImageView);
        totalRatingStar2ImageView = (ImageView) view.findViewById(R.id.totalRatingStar2ImageView);
        totalRatingStar3ImageView = (ImageView) view.findViewById(R.id.totalRatingStar3ImageView);
        totalRatingStar4ImageView = (ImageView) view.findViewById(R.id.totalRatingStar4ImageView);
        totalRatingStar5ImageView = (ImageView) view.findViewById(R.id.totalRatingStar5ImageView);

        totalRatingTextView = (CFTextView) view.findViewById(R.id.totalRatingTextView);

        foodRatingTextView = (CFTextView) view.findViewById(R.id.foodRatingTextView);
        serviceRatingTextView = (CFTextView) view.findViewById(R.id.serviceRatingTextView);
        decorRatingTextView = (CFTextView) view.findViewById(R.id.decorRatingTextView);
        recommendedTextView = (CFTextView) view.findViewById(R.id.recommendedTextView);

        userAvatarImageView = (RoundedImageView) view.findViewById(R.id.userAvatarImageView);
        userLevelImageView = (RoundedImageView) view.findViewById(R.id.userLevelImageView);
        userLevelTextView = (TextView) view.findViewById(R.id.userLevelTextView);
        userNameTextView = (TextView) view.findViewById(R.id.userNameTextView);
        reviewDateTextView = (TextView) view.findViewById(R.id.reviewDateTextView);

        star1ImageView = (ImageView) view.findViewById(R.id.star1ImageView);
        star2ImageView = (ImageView) view.findViewById(R.id.star2ImageView);
        star3ImageView = (ImageView) view.findViewById(R.id.star3ImageView);
        star4ImageView = (ImageView) view.findViewById(R.id.star4ImageView);
        star5ImageView = (ImageView) view.findViewById(R.id.star5ImageView);

        sourceLayout = (LinearLayout) view.findViewById(R.id.sourceLayout);
        sourceTypeImageView = (ImageView) view.findViewById(R.id.sourceTypeImageView);
        sourceNameTextView = (TextView) view.findViewById(R.id.sourceNameTextView);

        draftReviewTextView = (TextView) view.findViewById(R.id.draftReviewTextView);

        reviewPhotosLayout = (RelativeLayout) view.findViewById(R.id.reviewPhotosLayout);
        reviewPhotosRecyclerView = (RecyclerView) view.findViewById(R.id.reviewPhotosRecyclerView);

        likeImageView = (ImageView) view.findViewById(R.id.likeImageView);
        verifyBadgeLayout = (LinearLayout) view.findViewById(R.id.verifyBadgeLayout);

        translationTextView = (TextView) view.findViewById(R.id.translationTextView);
        translateTextView = (TextView) view.findViewById(R.id.translateTextView);

        photoCountLayout = (LinearLayout) view.findViewById(R.id.photoCountLayout);

        photoCountTextView = (TextView) view.findViewById(R.id.photoCountTextView);

        totalLikesTextView = (TextView) view.findViewById(R.id.totalLikesTextView);
        moreImageView = (ImageView) view.findViewById(R.id.moreImageView);
        commentImageView = (ImageView) view.findViewById(R.id.commentImageView);
        totalCommentsTextView = (TextView) view.findViewById(R.id.totalCommentsTextView);

        separatorView = (View) view.findViewById(R.id.separatorView);

        // Not cast, unlike the other lookups, because findViewById's generic return type is
        // inferred from the field type.
        viewAllReviewsLayout = view.findViewById(R.id.viewAllReviewsLayout);

        apiClient = ApiClient.getInstance(context);

        // The cast applies to the pixel difference, and then integer division by 3 drops any
        // remainder. For example, a 1080 px screen with a dimension resolving to 132 px gives
        // (1080 - 132) / 3 = 316 px per photo, which leaves room for three photos side by side.
        photoWidth = (int) (context.getResources().getDisplayMetrics().widthPixels - (context.getResources().getDimensionPixelSize(R.dimen.size_44))) / 3;
    }

    public void bindData(final Context context, final DCRestaurantModel restaurant, final DCReviewModel review, final DCReviewActionListener actionListener, final DCReviewPhotoListener photoListener) {

        // Recommended
        if (restaurant.getRecommendsCount() != null && restaurant.getRecommendsCount() > 0) {
            // The count fills the format placeholder in deal_recommended_format, and the label is
            // hidden when the count is null or zero.
            recommendedTextView.setText(String.format(context.getString(R.string.deal_recommended_format), restaurant.getRecommendsCount()));
            recommendedTextView.setVisibility(View.VISIBLE);
        } else {
            recommendedTextView.setVisibility(View.GONE);
        }

        // Ratings
        if (restaurant.getReviewsRatings() != null) {
            // For each category, an average above zero is shown with one decimal, such as 8.46
            // becoming "8.5". Zero, a negative value, or no ratings object at all shows the text
            // "10.0" instead.
            if (restaurant.getReviewsRatings().getCuisineAvg() > 0) {
                foodRatingTextView.setText(String.format("%.1f", restaurant.getReviewsRatings().getCuisineAvg()));
            } else {
                foodRatingTextView.setText("10.0");
            }

            if (restaurant.getReviewsRatings().getAtmosphereAvg() > 0) {
                decorRatingTextView.setText(String.format("%.1f", restaurant.getReviewsRatings().getAtmosphereAvg()));
            } else {
                decorRatingTextView.setText("10.0");
            }

            if (restaurant.getReviewsRatings().getServiceAvg() > 0) {
                serviceRatingTextView.setText(String.format("%.1f", restaurant.getReviewsRatings().getServiceAvg()));
            } else {
                serviceRatingTextView.setText("10.0");
            }
        } else {
            foodRatingTextView.setText("10.0");
            decorRatingTextView.setText("10.0");
            serviceRatingTextView.setText("10.0");
        }

        // Total Rating
        totalRatingStar1ImageView.setImageResource(R.drawable.ic_star_grey);
        totalRatingStar2ImageView.setImageResource(R.drawable.ic_star_grey);
        totalRatingStar3ImageView.setImageResource(R.drawable.ic_star_grey);
        totalRatingStar4ImageView.setImageResource(R.drawable.ic_star_grey);
        totalRatingStar5ImageView.setImageResource(R.drawable.ic_star_grey);

        // A null average counts as 0, which leaves all five total-rating stars grey and shows
        // "0.0".
        final double ratingsAvg = restaurant.getRatingsAvg() != null ? restaurant.getRatingsAvg() : 0;
        int score = (int) ratingsAvg;
        // Cases fall through on purpose: entering at a higher score also turns every lower star
        // red. For example, 7.8 truncates to 7, enters at case 7, and turns stars 3, 2 and 1 red.
        // Scores of 0 or 1, and anything above 10, match no red case.
        switch(score) {
            case 10:
                totalRatingStar5ImageView.setImageResource(R.drawable.ic_star_red);
            case 8:
            case 9:
                totalRatingStar4ImageView.setImageResource(R.drawable.ic_star_red);
            case 6:
            case 7:
                totalRatingStar3ImageView.setImageResource(R.drawable.ic_star_red);
            case 4:
            case 5:
                totalRatingStar2ImageView.setImageResource(R.drawable.ic_star_red);
            case 2:
            case 3:
                totalRatingStar1ImageView.setImageResource(R.drawable.ic_star_red);
            default:
                break;
        }

        totalRatingTextView.setText(String.format("%.1f", ratingsAvg));

        // Exactly one review takes the singular string, and every other count, zero included,
        // takes the plural. English puts a space between number and word, while other languages
        // join them directly, giving "1 review" in English and a count with no space before the
        // localized word otherwise.
        if (restaurant.getReviewsCount() != 0 && restaurant.getReviewsCount() == 1) {
            if (DCPreferencesUtils.getLanguage(context).equals(DCLocaleLanguageType.english)) {
                reviewCountTextView.setText(restaurant.getReviewsCount() + " " + context.getString(R.string.restaurant_review));
            } else {
                reviewCountTextView.setText(restaurant.getReviewsCount() + context.getString(R.string.restaurant_review));
            }
        } else {
            if (DCPreferencesUtils.getLanguage(context).equals(DCLocaleLanguageType.english)) {
                reviewCountTextView.setText(restaurant.getReviewsCount() + " " + context.getString(R.string.restaurant_reviews));
            } else {
                reviewCountTextView.setText(restaurant.getReviewsCount() + context.getString(R.string.restaurant_reviews));
            }
        }

        // Stars
        star1ImageView.setImageResource(R.drawable.ic_star_grey);
        star2ImageView.setImageResource(R.drawable.ic_star_grey);
        star3ImageView.setImageResource(R.drawable.ic_star_grey);
        star4ImageView.setImageResource(R.drawable.ic_star_grey);
        star5ImageView.setImageResource(R.drawable.ic_star_grey);

        score = (int) (ratingsAvg / 2.0);
        switch(score) {
            case 5:
                star5ImageView.setImageResource(R.drawable.ic_star_red);
            case 4:
                star4ImageView.setImageResource(R.drawable.ic_star_red);
            case 3:
                star3ImageView.setImageResource(R.drawable.ic_star_red);
            case 2:
                star2ImageView.setImageResource(R.drawable.ic_star_red);
            case 1:
                star1ImageView.setImageResource(R.drawable.ic_star_red);
            default:
                break;
        }

        // User
        DCMemberModel member = review.getMember();
        if(member != null) {
            if(member.getLevel() != null) {
                String level = member.getLevel();
                int iconRes = -1;
                // Only the three listed level codes get their own name and icon, and any other
                // non-null level shows the basic label with the normal icon.
                switch (level) {
                    case "gold":
                        // Gold
                        userLevelTextView.setText(context.getString(R.string.gold));
                        iconRes = R.drawable.ic_gold;
                        break;
                    case "jade":
                        // Jade
                        userLevelTextView.setText(context.getString(R.string.jade));
                        iconRes = R.drawable.ic_jade;
                        break;
                    case "diamond":
                        // Diamond
                        userLevelTextView.setText(context.getString(R.string.diamond));
                        iconRes = R.drawable.ic_diamond;
                        break;
                    default:
                        // Normal
                        userLevelTextView.setText(context.getString(R.string.basic));
                        iconRes = R.drawable.ic_normal;
                        break;
                }
                if (iconRes != -1) {
                    userLevelImageView.setImageResource(iconRes);
                    userLevelImageView.setCornerRadiusDimen(R.dimen.size_10);
                }
            }
            userLevelImageView.setVisibility(View.VISIBLE);
            userLevelTextView.setVisibility(View.VISIBLE);

            // A square avatar of avatarWidth pixels is requested both from the resized image URL
            // and through Picasso's resize, and centerCrop fills the square.
            if(member != null && member.getAvatarUrl() != null) {
                int avatarWidth = context.getResources().getDimensionPixelSize(R.dimen.size_45);
                Picasso.get()
                        .load(DCUtils.getResizedImageUrl(member.getAvatarUrl(), avatarWidth, avatarWidth, 100))
                        .resize(avatarWidth, avatarWidth)
                        .centerCrop()
                        .into(userAvatarImageView);
            } else {
                // Cancelling before clearing stops a still-running load for the view's previous
                // row from drawing an old avatar into this recycled view.
                Picasso.get().cancelRequest(userAvatarImageView);
                userAvatarImageView.setImageDrawable(null);
            }

            // The avatar and the nickname both report the same member id through
            // onReviewUserAvatarClicked.
            userAvatarImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onReviewUserAvatarClicked(member.getId());
                }
            });

            if(member.getNickname() != null) {
                userNameTextView.setText(member.getNickname());
            } else {
                userNameTextView.setText("");
            }

            userNameTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onReviewUserAvatarClicked(member.getId());
                }
            });
        }else {
            // With no member, the level views are only made INVISIBLE, so they keep their space.
            // The avatar load, picture, name and both click listeners are cleared so a recycled
            // row does not open an earlier author's profile.
            userLevelImageView.setVisibility(View.INVISIBLE);
            userLevelTextView.setVisibility(View.INVISIBLE);
            Picasso.get().cancelRequest(userAvatarImageView);
            userAvatarImageView.setImageDrawable(null);
            userAvatarImageView.setOnClickListener(null);
            userNameTextView.setText("");
            userNameTextView.setOnClickListener(null);
        }

        // Shows the review's creation date as the already-localized string from the model, without
        // formatting it here.
        if(review.getI18nCreatedAt() != null) {
            reviewDateTextView.setText(review.getI18nCreatedAt());
        } else {
            reviewDateTextView.setText("");
        }

        // Rating
        star1ImageView.setImageResource(R.drawable.ic_star_grey);
        star2ImageView.setImageResource(R.drawable.ic_star_grey);
        star3ImageView.setImageResource(R.drawable.ic_star_grey);
        star4ImageView.setImageResource(R.drawable.ic_star_grey);
        star5ImageView.setImageResource(R.drawable.ic_star_grey);

        if(review.getRatingCuisine() != null && review.getRatingAtmosphere() != null && review.getRatingService() != null) {
            // The three category scores are summed, truncated to an int and divided by 6, which
            // turns a 30-point total into a five-star score. For example, 8.5 + 7 + 9 = 24.5
            // truncates to 24, and 24 / 6 = 4.0 gives four red stars. A sum of 29 gives 4.83,
            // which truncates to 4.
            final double rating = (int) (review.getRatingCuisine() + review.getRatingAtmosphere() + review.getRatingService()) / 6.0f;
            score = (int) rating;
            // Falls through the same way as the total-rating switch, so a score of 3 turns stars
            // 3, 2 and 1 red. A score of 0 leaves all grey.
            switch (score) {
                case 5:
                    star5ImageView.setImageResource(R.drawable.ic_star_red);
                case 4:
                    star4ImageView.setImageResource(R.drawable.ic_star_red);
                case 3:
                    star3ImageView.setImageResource(R.drawable.ic_star_red);
                case 2:
                    star2ImageView.setImageResource(R.drawable.ic_star_red);
                case 1:
                    star1ImageView.setImageResource(R.drawable.ic_star_red);
                default:
                    break;
            }
        }

        // Source
        if(review.getSource() != null) {
            // Inside a shown source row, a missing name or type is made INVISIBLE, not GONE, so
            // the row keeps its layout.
            sourceLayout.setVisibility(View.VISIBLE);

            if(review.getSource().getName() != null) {
                sourceNameTextView.setVisibility(View.VISIBLE);
                sourceNameTextView.setText(review.getSource().getName());
            } else {
                sourceNameTextView.setVisibility(View.INVISIBLE);
            }

            if (review.getSource().getType() != null) {
                sourceTypeImageView.setVisibility(View.VISIBLE);

                // Only the deal source type gets the deal icon, and any other non-null type gets
                // the restaurant icon. Both are tinted with the normal text colour.
                if(review.getSource().getType().equals(DCReviewSourceType.deal)){
                    sourceTypeImageView.setImageResource(R.drawable.ic_deal);
                } else {
                    sourceTypeImageView.setImageResource(R.drawable.ic_restaurant);
                }
                sourceTypeImageView.setColorFilter(ContextCompat.getColor(context, R.color.colorNormalText));

            } else {
                sourceTypeImageView.setVisibility(View.INVISIBLE);
            }
        } else {
            sourceLayout.setVisibility(View.GONE);
        }

        // Content
        if(review.getReviewText() != null) {
            draftReviewTextView.setText(review.getReviewText());
            // The two-line cap is applied only when text is present. A review with no text shows
            // an empty string.
            draftReviewTextView.setMaxLines(2);
        } else {
            draftReviewTextView.setText("");
        }


        // Translation
        translationTextView.setVisibility(View.GONE);
        translateTextView.setVisibility(View.GONE);
        GradientDrawable bgShape = (GradientDrawable) translateTextView.getBackground();
        if(bgShape != null) {
            bgShape.setColorFilter(ContextCompat.getColor(context, R.color.colorTitle), PorterDuff.Mode.SRC_ATOP);
        }

        if(review.getUpvotes() != null) {
            // A null upvote or reply count shows "0".
            totalLikesTextView.setText(String.valueOf(review.getUpvotes()));
        } else {
            totalLikesTextView.setText(String.valueOf(0));
        }

        if(review.getLiked() != null && review.getLiked()) {
            likeImageView.setImageResource(R.drawable.ic_heart_red);
            // The filter has to be cleared for the red heart because a recycled row may still
            // carry the grey tint from an earlier, unliked review.
            likeImageView.clearColorFilter();
        } else {
            likeImageView.setImageResource(R.drawable.ic_heart_grey);
            likeImageView.setColorFilter(ContextCompat.getColor(context, R.color.colorTitle), PorterDuff.Mode.SRC_ATOP);
        }

        likeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(actionListener != null) {
                    // Each action listener call in this class passes 0 as its second argument.
                    actionListener.onLikeReviewClicked(review, 0);
                }
            }
        });

        if (review.getRepliesCount() != null) {
            totalCommentsTextView.setText(String.valueOf(review.getRepliesCount()));
        } else {
            totalCommentsTextView.setText(String.valueOf(0));
        }

        // Always shown, even when the count is zero.
        commentImageView.setVisibility(View.VISIBLE);
        commentImageView.setColorFilter(ContextCompat.getColor(context, R.color.colorTitle), PorterDuff.Mode.SRC_ATOP);
        totalCommentsTextView.setVisibility(View.VISIBLE);

        if(review.getVerified() != null && review.getVerified()) {
            verifyBadgeLayout.setVisibility(View.VISIBLE);
        } else {
            verifyBadgeLayout.setVisibility(View.GONE);
        }

        // Photos
        if(review.getPhotos() != null && review.getPhotos().size() != 0) {
            reviewPhotosLayout.setVisibility(View.VISIBLE);
            // A new horizontal layout manager is set on every bind, with vertical scrolling turned
            // off and nested scrolling disabled, so the strip does not take vertical scroll
            // gestures from the list around it.
            DCLinearLayoutManager linearLayoutManager = new DCLinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            linearLayoutManager.setVerticalScrollEnabled(false);
            reviewPhotosRecyclerView.setLayoutManager(linearLayoutManager);
            reviewPhotosRecyclerView.setHasFixedSize(true);
            reviewPhotosRecyclerView.setNestedScrollingEnabled(false);

            int itemSpaceRight = context.getResources().getDimensionPixelSize(R.dimen.size_6);
            // Existing decorations are removed before one is added, because a recycled strip would
            // otherwise stack spacing from each earlier bind.
            while(reviewPhotosRecyclerView.getItemDecorationCount() > 0){
                reviewPhotosRecyclerView.removeItemDecorationAt(0);
            }
            DCRestaurantPhotoDecoration photoDecoration = new DCRestaurantPhotoDecoration(0,0, itemSpaceRight, itemSpaceRight);
            reviewPhotosRecyclerView.addItemDecoration(photoDecoration);

            DCRestaurantPhotoAdapter photoAdapter = new DCRestaurantPhotoAdapter(context, review.getPhotos(), DCReviewScreenType.list, review, photoListener);
            reviewPhotosRecyclerView.setAdapter(photoAdapter);

            // The count shows the full number of photos, but its badge appears only when there are
            // more than the three that fit in the strip. For example, five photos show "5".
            photoCountTextView.setText(String.valueOf(review.getPhotos().size()));

            if(review.getPhotos().size() > 3) {
                photoCountLayout.setVisibility(View.VISIBLE);
            } else {
                photoCountLayout.setVisibility(View.GONE);
            }

            // The strip is as wide as its photos plus the gaps between them, up to three photos.
            // With photoWidth 316 and an 18 px gap, two photos give 316*2 + 18*1 = 650 px. Three
            // or more give 316*3 + 18*2 = 984 px, and the extra photos scroll.
            if(review.getPhotos().size() < 3) {
                reviewPhotosRecyclerView.getLayoutParams().width = (photoWidth * review.getPhotos().size()) + (itemSpaceRight * (review.getPhotos().size() - 1));
            } else {
                reviewPhotosRecyclerView.getLayoutParams().width = (photoWidth * 3) + (itemSpaceRight * 2);
            }

            reviewPhotosLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap anywhere on the photo area opens the review's photos at index 0.
                    photoListener.onReviewPhotoClicked(review.getPhotos(), 0, review);
                }
            });
        } else {
            reviewPhotosLayout.setVisibility(View.GONE);
        }

        // Review
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(actionListener != null) {
                    actionListener.onRestaurantReviewClicked(review, 0);
                }
            }
        });

        // View All Review
        viewAllReviewsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionListener != null && restaurant != null && restaurant.getId() != null) {
                    actionListener.onViewAllReviews(restaurant.getId());
                }
            }
        });

        // Popup
        popupView = new DCReviewMorePopupView(context);
        // The popup is sized from two dimension resources and hosts the edit and delete menu for
        // the more icon.
        popupWindow = new PopupWindow(popupView, context.getResources().getDimensionPixelSize(R.dimen.size_120), context.getResources().getDimensionPixelSize(R.dimen.size_110));

        popupWindow.setOutsideTouchable(true);
        // Focusable, so a tap outside only dismisses the popup and does not reach the views below.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // However the popup closes, the open mark is cleared so the next tap opens it.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                moreImageView.setTag(null);
            }
        });

        // More
        moreImageView.setColorFilter(ContextCompat.getColor(context, R.color.colorTitle), PorterDuff.Mode.SRC_ATOP);
        // The more icon is shown only when a signed-in user's id equals the review author's id. A
        // missing user, missing member or missing id on either side hides it.
        if(DCShared.currentUser == null || DCShared.currentUser.getId() == null || member == null || member.getId() == null || !DCShared.currentUser.getId().equals(member.getId())) {
            moreImageView.setVisibility(View.GONE);
        } else{
            moreImageView.setVisibility(View.VISIBLE);
            moreImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A non-null tag marks the popup as opened from this icon. If it is marked and
                    // still showing, the tap closes it; otherwise the tap marks it and opens it.
                    if (moreImageView.getTag() != null && popupWindow.isShowing()) {
                        moreImageView.setTag(null);

                        if(popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    } else {
                        moreImageView.setTag(0);

                        // The negative x offset moves the popup left of the icon by the size_80
                        // dimension, so it opens below and toward the row rather than off the
                        // right edge.
                        popupWindow.showAsDropDown(view, -context.getResources().getDimensionPixelSize(R.dimen.size_80), 0);

                        // The menu listener is set again on each open. Both menu buttons dismiss
                        // the popup before acting, which also clears the tag through the dismiss
                        // listener.
                        popupView.setOnClickListener(new DCReviewMorePopupView.DCReviewMorePopupViewListener() {
                            @Override
                            public void onDeleteButtonClicked() {
                                popupWindow.dismiss();
                                // The delete choice asks for confirmation first, and the cancel
                                // path leaves the review unchanged.
                                DCBaseFragment.showConfirmDialog(context, context.getResources().getString(R.string.message_delete_review_confirmation),
                                        null, context.getResources().getString(R.string.button_cancel), context.getResources().getString(R.string.button_confirm), true, new DCConfirmDialogListener() {
                                            @Override
                                            public void onButton1Clicked() {

                                            }

                                            @Override
                                            public void onButton2Clicked() {
                                                // The delete request is sent only from
                                                // onButton2Clicked. The review is reported removed
                                                // only when the response reports a true status. A
                                                // false or missing status does nothing, and a
                                                // failure is only logged under TAG.
                                                apiClient.deleteReview(review.getId(), new DCResponseCallback<DCGeneralResponse>() {
                                                    @Override
                                                    public void onSuccess(DCGeneralResponse response) {
                                                        if (response != null && response.getStatus() != null && response.getStatus()) {
                                                            actionListener.onReviewRemoved(review, 0);
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(String message) {
                                                        Log.e(TAG, message);
                                                    }
                                                });
                                            }
                                        });
                            }

                            @Override
                            public void onEditButtonClicked() {
                                popupWindow.dismiss();
                                if (actionListener != null) {
                                    // Editing is handed to the action listener with the whole
                                    // review model. This popup does not change the review itself.
                                    actionListener.onEditReviewClicked(review, 0);
                                }
                            }
                        });
                    }
                }
            });
        }
    }
}
