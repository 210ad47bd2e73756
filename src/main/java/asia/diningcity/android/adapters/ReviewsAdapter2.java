/*
 * Shows reviews in a RecyclerView, optionally topped by a ratings summary header and ended with a
 * load-more row. getItemCount and getItemViewType both derive the layout from the shared fields
 * source, listType, reviews and showFooter: a deal or restaurant source adds a header at position
 * 0, short list mode shows at most one review, and showFooter adds a trailing row.
 * onCreateViewHolder builds one of three holders by view type, and onBindViewHolder fills it,
 * handing clicks to small listener objects built with the adapter itself. updateData swaps those
 * fields together.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.enums.AppLanguage;
import app.enums.AppState;
import app.enums.ReviewListMode;
import app.enums.ShareTargetType;
import app.enums.ViewMode;

import callbacks.ReviewActionListener;
import callbacks.ReviewPhotoListener;

import recyclerview.BaseViewHolder;
import recyclerview.RecyclerAdapterBase;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.SpacingItemDecoration;
import asia.diningcity.android.customs.TintedPairView;
import asia.diningcity.android.model.DCDealReviewsInfoModel;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.model.DCSourceModel;
import asia.diningcity.android.rest.DiningCityRestClient;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.PreferenceUtils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class ReviewsAdapter2 extends RecyclerAdapterBase {
    @Override
    public int getItemCount() {
        int mainCount;
        // extraCount is the header slot. It is 1 only for a deal or restaurant source, and 0 with
        // no source or when a dish full list has no reviews.
        int extraCount = (source == null || (source.getType() != ShareTargetType.deal && source.getType() != ShareTargetType.restaurant) || (listType == ReviewListMode.dishReviewsFullList && reviews.isEmpty())) ? 0 : 1;
        // Short list mode collapses any number of reviews to one row. Example: short list, 4
        // reviews, deal source, footer on gives 1 + 1 + 1 = 3 rows; a full list gives 4 + 1 + 1 =
        // 6.
        if (listType == ReviewListMode.shortList)
            mainCount = reviews.size() == 0 ? 0 : 1;
        else
            mainCount = reviews.size();
        return mainCount + (showFooter ? 1 : 0) + extraCount;
    }

    @Override
    public int getItemViewType(int position) {
        // With no source, every position is typed as load-more.
        if (source == null)
            return POSITION_LOAD_MORE;
        switch (source.getType()) {
            case none:
                // A none source has no header, so reviews start at 0 and the row at reviews.size()
                // is the footer.
                if (position == reviews.size())
                    return POSITION_LOAD_MORE;
                else
                    return POSITION_REVIEW;
            default:
                // An empty dish full list also has no header: its only row, position 0, equals
                // reviews.size() and becomes load-more.
                if (listType == ReviewListMode.dishReviewsFullList && reviews.isEmpty()) {
                    if (position == reviews.size())
                        return POSITION_LOAD_MORE;
                    else
                        return POSITION_REVIEW;
                }

                // Otherwise position 0 is the header and the footer follows the shown reviews.
                // Example: a short list with 5 reviews puts the footer at min(5, 1) + 1 = 2; a
                // full list with 5 puts it at 6.
                if (position == 0)
                    return POSITION_HEADER;
                else if (position == (listType == ReviewListMode.shortList ? Math.min(reviews.size(), 1) : reviews.size()) + 1)
                    return POSITION_LOAD_MORE;
                else
                    return POSITION_REVIEW;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder arg0, final int position) {
        final int photoSize = photoWidth;
        final Context context2 = context;
        // The type is recomputed from position so that each case can cast arg0 to the holder class
        // that onCreateViewHolder built for that type.
        switch (getItemViewType(position)) {
            case POSITION_REVIEW:
                final ReviewViewHolder holder = (ReviewViewHolder) arg0;
                // Any source other than none has a header at position 0, so the review index is
                // shifted back by one. Example: position 3 reads reviews[2].
                final int reviewIndex = position - (source.getType() == ShareTargetType.none ? 0 : 1);
                final DCReviewModel review = (DCReviewModel) reviews.get(reviewIndex);

                DCMemberModel member = review.getMember();
                // Each view set in the member branch is cleared in the else branch, because
                // holders are recycled and would otherwise keep the previous review's author.
                if (member != null) {
                    if (member.getLevel() != null) {
                        int levelIconRes = -1;
                        // A level other than diamond, gold or jade falls to the default, which
                        // shows the core label with the platinum icon. Jade uses the silver icon.
                        switch (member.getLevel()) {
                            default:
                                holder.levelText.setText(context2.getString(R.string.core));
                                levelIconRes = R.drawable._icon_platinum;
                                break;

                            case "diamond":
                                holder.levelText.setText(context2.getString(R.string.diamond));
                                levelIconRes = R.drawable._icon_diamond;
                                break;

                            case "gold":
                                holder.levelText.setText(context2.getString(R.string.gold));
                                levelIconRes = R.drawable._icon_gold;
                                break;

                            case "jade":
                                holder.levelText.setText(context2.getString(R.string.jade));
                                levelIconRes = R.drawable._icon_silver;
                                break;
                        }
                        if (levelIconRes != -1) {
                            holder.levelImage.setImageResource(levelIconRes);
                            holder.levelImage.setCornerRadiusDimen(R.dimen._4sdp);
                        }
                    }
                    holder.levelImage.setVisibility(View.VISIBLE);
                    holder.levelText.setVisibility(View.VISIBLE);

                    if (member.getAvatarUrl() != null) {
                        int avatarSize = context2.getResources().getDimensionPixelSize(R.dimen._48sdp);
                        // The URL is built for the 48sdp square, and Picasso also resizes and
                        // center-crops to that size before loading into the view.
                        RequestCreator avatarRequest = Picasso.get().load(AppUtils.buildResizedImageUrl(
                            avatarSize,
                            avatarSize,
                            member.getAvatarUrl()
                        ));
                        avatarRequest.resize(avatarSize, avatarSize);
                        avatarRequest.centerCrop();
                        avatarRequest.into(holder.avatarImage, null);
                    } else {
                        // Cancelling keeps a load still pending from an earlier bind from landing
                        // in this recycled avatar.
                        Picasso.get().cancelRequest(holder.avatarImage);
                        holder.avatarImage.setImageDrawable(null);
                    }
                    // Avatar and nickname each get their own listener object, built with this
                    // adapter and the member.
                    holder.avatarImage.setOnClickListener(new MemberIdClickListener(this, member));
                    if (member.getNickname()!=null) {
                        holder.nicknameText.setText(member.getNickname());
                    }
                    holder.nicknameText.setOnClickListener(new MemberIdActionClickListener(this, member));
                } else {
                    holder.levelImage.setVisibility(View.INVISIBLE);
                    holder.levelText.setVisibility(View.INVISIBLE);
                    Picasso.get().cancelRequest(holder.avatarImage);
                    holder.avatarImage.setImageDrawable(null);
                    holder.avatarImage.setOnClickListener(null);
                    holder.nicknameText.setText("");
                    holder.nicknameText.setOnClickListener(null);
                }

                // The date is written only when the review has a localized creation time.
                if (review.getI18nCreatedAt() != null) {
                    holder.dateText.setText(review.getI18nCreatedAt());
                }

                // All five stars are reset to empty first, since a recycled row may still show the
                // previous review's fill.
                holder.ratingStar1.setImageResource(R.drawable._icon_light_star_bg_ffffff);
                holder.ratingStar2.setImageResource(R.drawable._icon_light_star_bg_ffffff);
                holder.ratingStar3.setImageResource(R.drawable._icon_light_star_bg_ffffff);
                holder.ratingStar4.setImageResource(R.drawable._icon_light_star_bg_ffffff);
                holder.ratingStar5.setImageResource(R.drawable._icon_light_star_bg_ffffff);

                if (review.getRatingCuisine() != null && review.getRatingAtmosphere() != null && review.getRatingService() != null) {
                    // The three ratings are summed and integer-divided by 6, and only when all
                    // three are present. Example: 9 + 8 + 10 = 27 gives 4 stars.
                    int totalScore = review.getRatingCuisine() + review.getRatingAtmosphere() + review.getRatingService();
                    totalScore = totalScore / 6;

                    // The cases have no break, so a score of n fills stars n down to 1; a score
                    // outside 1 to 5 leaves every star empty.
                    switch (totalScore) {
                        case 5:
                            holder.ratingStar5.setImageResource(R.drawable._icon_light_star_fill);
                        case 4:
                            holder.ratingStar4.setImageResource(R.drawable._icon_light_star_fill);
                        case 3:
                            holder.ratingStar3.setImageResource(R.drawable._icon_light_star_fill);
                        case 2:
                            holder.ratingStar2.setImageResource(R.drawable._icon_light_star_fill);
                        case 1:
                            holder.ratingStar1.setImageResource(R.drawable._icon_light_star_fill);
                    }
                }

                if (review.getReviewText() != null) {
                    holder.reviewText.setText(review.getReviewText());
                    // Review text is capped at two lines in this list.
                    holder.reviewText.setMaxLines(2);
                } else {
                    holder.reviewText.setText("");
                }

                // Both tag views are hidden on every bind, while the tag background is still
                // tinted light grey below.
                holder.tagText.setVisibility(View.GONE);
                holder.tagView.setVisibility(View.GONE);

                GradientDrawable drawable = (GradientDrawable) holder.tagView.getBackground();
                if (drawable != null) {
                    drawable.setColorFilter(context2.getColor(R.color.lightGrey), PorterDuff.Mode.SRC_ATOP);
                }

                if (review.getUpvotes() != null) {
                    String coutnString = String.valueOf(review.getUpvotes());
                    holder.likeCountText.setText(coutnString);
                }

                // A liked review shows the red icon untinted; any other review shows the white
                // icon tinted light grey. clearColorFilter matters because a recycled icon may
                // still carry the grey tint.
                if (review.getLiked() != null && review.getLiked()) {
                    holder.likeIcon.setImageResource(R.drawable._icon_favorite_red);
                    holder.likeIcon.clearColorFilter();
                } else {
                    holder.likeIcon.setImageResource(R.drawable._icon_favorite_white);
                    holder.likeIcon.setColorFilter(context2.getColor(R.color.lightGrey), PorterDuff.Mode.SRC_ATOP);
                }
                // The like listener gets the adapter position, not the review index.
                holder.likeIcon.setOnClickListener(new ReviewDetailClickListener(this, review, position));

                // A null reply count is shown as 0.
                if (review.getRepliesCount() != null)
                    holder.repliesCountText.setText(String.valueOf(review.getRepliesCount()));
                else
                    holder.repliesCountText.setText(String.valueOf(0));
                // The reply icon and its count are made visible on every bind.
                holder.replyIcon.setVisibility(View.VISIBLE);
                holder.replyIcon.setColorFilter(context2.getColor(R.color.lightGrey), PorterDuff.Mode.SRC_ATOP);
                holder.repliesCountText.setVisibility(View.VISIBLE);

                // show the verified label only if it is verified
                if (review.getVerified() != null && review.getVerified()) {
                    holder.verifiedLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.verifiedLayout.setVisibility(View.GONE);
                }

                // render photo thumbnails
                if (review.getPhotos() != null && review.getPhotos().size() != 0) {
                    // The photo strip is set up only when the review has at least one photo;
                    // otherwise the whole photo layout is hidden.
                    holder.photosLayout.setVisibility(View.VISIBLE);

                    // A new horizontal layout manager and a new PhotoAdapter are set on every
                    // bind, so the inner list always shows this review's photos. Vertical
                    // scrolling is turned off on the manager, and nested scrolling is disabled on
                    // the inner list.
                    DCLinearLayoutManager layoutManager = new DCLinearLayoutManager();
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    layoutManager.setVerticalScrollEnabled(false);
                    holder.photosRecycler.setLayoutManager(layoutManager);
                    holder.photosRecycler.setHasFixedSize(true);
                    holder.photosRecycler.setNestedScrollingEnabled(false);
                    int margin = context2.getResources().getDimensionPixelSize(R.dimen._5sdp);
                    // Old decorations are removed before one is added; otherwise a reused holder
                    // would stack one spacing decoration per bind and the gaps would grow.
                    while(holder.photosRecycler.getItemDecorationCount() > 0)
                        holder.photosRecycler.removeItemDecorationAt(0);
                    holder.photosRecycler.addItemDecoration(new SpacingItemDecoration(margin, margin));
                    holder.photosRecycler.setAdapter(new PhotoAdapter(context2, review.getPhotos(), ViewMode.list, review, photoListener));

                    String count = String.valueOf(review.getPhotos().size());
                    holder.photoCountText.setText(count);

                    // The count badge appears only when there are more than three photos, which is
                    // more than the strip is sized to show.
                    if (review.getPhotos().size() > 3) {
                        holder.photoCountLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.photoCountLayout.setVisibility(View.GONE);
                    }

                    // The strip width fits its photos, up to three. Example: with photoSize 300
                    // and margin 10, two photos give 300*2 + 10*1 = 610 pixels, and five photos
                    // give 300*3 + 10*2 = 920.
                    if (review.getPhotos().size() < 3) {
                        ViewGroup.LayoutParams layoutParams = holder.photosRecycler.getLayoutParams();
                        layoutParams.width = photoSize * review.getPhotos().size() + margin * (review.getPhotos().size() - 1);
                    } else {
                        ViewGroup.LayoutParams layoutParams = holder.photosRecycler.getLayoutParams();
                        layoutParams.width = photoSize * 3 + margin * 2;
                    }

                    // Tapping anywhere on the photo layout goes to one listener for the whole
                    // review.
                    holder.photosLayout.setOnClickListener(new ReviewPhotosClickListener2(this, review));
                } else {
                    holder.photosLayout.setVisibility(View.GONE);
                }

                // The action divider is hidden in short list and dish full list modes, the same
                // rule the header divider follows.
                if (listType == ReviewListMode.shortList || listType == ReviewListMode.dishReviewsFullList) {
                    holder.actionsDivider.setVisibility(View.GONE);
                } else {
                    holder.actionsDivider.setVisibility(View.VISIBLE);
                }

                // A click on the whole row goes to ReviewActionClickListener with the adapter
                // position.
                holder.itemView.setOnClickListener(new ReviewActionClickListener(this, review, position));

                holder.menuButton.setColorFilter(context2.getColor(R.color.lightGrey), PorterDuff.Mode.SRC_ATOP);

                final DCMemberModel currentMember = AppState.member;
                // The menu button shows only when AppState.member and the review's member both
                // have ids and those ids are equal.
                if (currentMember != null && currentMember.getId() != null && member != null && member.getId() != null && currentMember.getId().equals(member.getId())) {
                    // show | hide menu button
                    holder.menuButton.setVisibility(View.VISIBLE);
                    // The menu listener gets both the adapter position and the review index, which
                    // differ by one when a header is shown.
                    holder.menuButton.setOnClickListener(new ReviewMenuClickListener(this, holder, position, review, reviewIndex));
                } else {
                    holder.menuButton.setVisibility(View.GONE);
                }

                // Extra bottom padding goes on the last review only when no footer row follows it;
                // every other row is reset to 0, which recycled rows need.
                if (reviewIndex == reviews.size() - 1 && !showFooter) {
                    // last review item, pad the bottom
                    holder.itemView.setPadding(0, 0, 0, context2.getResources().getDimensionPixelSize(R.dimen._20sdp));
                } else {
                    holder.itemView.setPadding(0, 0, 0, 0);
                }

                break;

            case POSITION_HEADER:
                // The header is filled only when dealReviewsInfo is set.
                if (dealReviewsInfo != null) {
                    DealHeaderViewHolder dealHolder = (DealHeaderViewHolder) arg0;

                    // A count of exactly 1 uses the singular string, and any other count, 0
                    // included, uses the plural. English puts a space between the number and the
                    // word; other languages join them directly.
                    if (dealReviewsInfo.getReviewsCount() != 0 && dealReviewsInfo.getReviewsCount() == 1) {
                        if (PreferenceUtils.getLanguage2(context2).equals(AppLanguage.english))
                            dealHolder.reviewsCountText.setText(dealReviewsInfo.getReviewsCount() + " " + context2.getString(R.string.review));
                        else
                            dealHolder.reviewsCountText.setText(dealReviewsInfo.getReviewsCount() + context2.getString(R.string.review));
                    } else {
                        if (PreferenceUtils.getLanguage2(context2).equals(AppLanguage.english))
                            dealHolder.reviewsCountText.setText(dealReviewsInfo.getReviewsCount() + " " + context2.getString(R.string.reviews));
                        else
                            dealHolder.reviewsCountText.setText(dealReviewsInfo.getReviewsCount() + context2.getString(R.string.reviews));
                    }

                    if (listType == ReviewListMode.shortList || listType == ReviewListMode.dishReviewsFullList) {
                        dealHolder.headerDivider.setVisibility(View.GONE);
                    } else {
                        dealHolder.headerDivider.setVisibility(View.VISIBLE);
                    }

                    if (dealReviewsInfo.getReviewsRatings() != null) {
                        // The rating rows are reached through the parents of ratingLabelText and
                        // ratingIcon1. They are shown when ratings exist and hidden in the else
                        // branch.
                        if (dealHolder.ratingLabelText.getParent() != null)
                            ((ViewGroup) dealHolder.ratingLabelText.getParent()).setVisibility(View.VISIBLE);

                        if (dealHolder.ratingIcon1.getParent() != null)
                            ((ViewGroup) dealHolder.ratingIcon1.getParent()).setVisibility(View.VISIBLE);

                        dealHolder.ratingIcon1.setImageResource(R.drawable._icon_light_star_bg_ffffff);
                        dealHolder.ratingIcon2.setImageResource(R.drawable._icon_light_star_bg_ffffff);
                        dealHolder.ratingIcon3.setImageResource(R.drawable._icon_light_star_bg_ffffff);
                        dealHolder.ratingIcon4.setImageResource(R.drawable._icon_light_star_bg_ffffff);
                        dealHolder.ratingIcon5.setImageResource(R.drawable._icon_light_star_bg_ffffff);

                        // The average is halved and truncated to a star count. Example: an average
                        // of 7.6 gives 3.8, so 3 stars. The switch below has no breaks and fills
                        // from star n down to 1, as in the review rows.
                        int fillCount = (int) (dealReviewsInfo.getReviewsRatings().getRatingsAvg() / 2.0);

                        switch (fillCount) {
                            case 5:
                                dealHolder.ratingIcon5.setImageResource(R.drawable._icon_light_star_fill);
                            case 4:
                                dealHolder.ratingIcon4.setImageResource(R.drawable._icon_light_star_fill);
                            case 3:
                                dealHolder.ratingIcon3.setImageResource(R.drawable._icon_light_star_fill);
                            case 2:
                                dealHolder.ratingIcon2.setImageResource(R.drawable._icon_light_star_fill);
                            case 1:
                                dealHolder.ratingIcon1.setImageResource(R.drawable._icon_light_star_fill);
                        }

                        dealHolder.ratingLabelText.setText(context2.getString(R.string.rating) + ": ");

                        // Each sub-average is formatted with one decimal by String.format, using
                        // the default locale.
                        String cuisineScore = String.format("%.1f", dealReviewsInfo.getReviewsRatings().getCuisineAvg());
                        dealHolder.cuisineScoreText.setText(cuisineScore);
                        String cuisineText = context2.getString(R.string.cuisine) + ": ";
                        dealHolder.cuisineLabelText.setText(cuisineText);

                        String serviceScore = String.format("%.1f", dealReviewsInfo.getReviewsRatings().getServiceAvg());
                        dealHolder.serviceScoreText.setText(serviceScore);
                        dealHolder.serviceLabelText.setText(context2.getString(R.string.review_rate_service) + ": ");
                        String atmosphereText = context2.getString(R.string.ambience) + ": ";
                        dealHolder.atmosphereLabelText.setText(atmosphereText);

                        String atmosphereScore = String.format("%.1f", dealReviewsInfo.getReviewsRatings().getAtmosphereAvg());
                        dealHolder.atmosphereScoreText.setText(atmosphereScore);
                    } else {
                        // no ratings
                        if (dealHolder.ratingLabelText.getParent() != null)
                            ((ViewGroup) dealHolder.ratingLabelText.getParent()).setVisibility(View.GONE);

                        if (dealHolder.ratingIcon1.getParent() != null)
                            ((ViewGroup) dealHolder.ratingIcon1.getParent()).setVisibility(View.GONE);
                    }
                }
                break;

            case POSITION_LOAD_MORE:
                // Binding the load-more row calls the listener each time the row is bound, so
                // reaching the end of the list fires it with no tap.
                if (loadMoreListener != null)
                    loadMoreListener.onActionClicked();
                break;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        // An unrecognized view type leaves holder null, and null is returned.
        BaseViewHolder holder = null;
        View itemView = null;

        switch (arg1) {
            case POSITION_REVIEW:
                // Every child view is looked up once here, so binding never calls findViewById.
                itemView = inflater.inflate(R.layout.row_review, arg0, false);
                holder = new ReviewViewHolder(itemView);
                ReviewViewHolder reviewHolder = (ReviewViewHolder) holder;

                reviewHolder.avatarImage = itemView.findViewById(R.id.image_avatar);
                reviewHolder.levelImage = itemView.findViewById(R.id.image_level);
                reviewHolder.levelText = itemView.findViewById(R.id.text_level);
                reviewHolder.nicknameText = itemView.findViewById(R.id.text_nickname);
                reviewHolder.dateText = itemView.findViewById(R.id.text_date);
                reviewHolder.ratingStar1 = itemView.findViewById(R.id.image_rating1);
                reviewHolder.ratingStar2 = itemView.findViewById(R.id.image_rating2);
                reviewHolder.ratingStar3 = itemView.findViewById(R.id.image_rating3);
                reviewHolder.ratingStar4 = itemView.findViewById(R.id.image_rating4);
                reviewHolder.ratingStar5 = itemView.findViewById(R.id.image_rating5);
                reviewHolder.photosLayout = itemView.findViewById(R.id.layout_review_photos);
                reviewHolder.reviewText = itemView.findViewById(R.id.text_review);
                reviewHolder.photosRecycler = itemView.findViewById(R.id.recycler_photos);
                reviewHolder.likeIcon = itemView.findViewById(R.id.image_promotion);
                reviewHolder.verifiedLayout = itemView.findViewById(R.id.layout_verified);
                reviewHolder.tagText = itemView.findViewById(R.id.text_tag);
                reviewHolder.tagView = itemView.findViewById(R.id.text_tag_1);
                reviewHolder.photoCountLayout = itemView.findViewById(R.id.layout_review_photos_count);
                reviewHolder.photoCountText = itemView.findViewById(R.id.text_review_photos_count);
                reviewHolder.likeCountText = itemView.findViewById(R.id.text_likes_count);
                reviewHolder.menuButton = itemView.findViewById(R.id.button_menu);
                reviewHolder.replyIcon = itemView.findViewById(R.id.image_reply);
                reviewHolder.repliesCountText = itemView.findViewById(R.id.text_replied_count);
                reviewHolder.actionsDivider = itemView.findViewById(R.id.view_actions_divider);
                holder = reviewHolder;
                break;

            case POSITION_LOAD_MORE:
                itemView = inflater.inflate(R.layout.row_load_more_reviews, arg0, false);
                // The load-more row is a plain ActionViewHolder; onBindViewHolder only fires the
                // listener for it.
                holder = new ActionViewHolder(itemView);
                break;

            case POSITION_HEADER:
                itemView = inflater.inflate(R.layout.row_load_review_header, arg0, false);
                holder = new DealHeaderViewHolder(itemView);
                DealHeaderViewHolder dealReviewsHeaderHolder = (DealHeaderViewHolder) holder;

                dealReviewsHeaderHolder.reviewsCountText = itemView.findViewById(R.id.text_reviews_count);
                dealReviewsHeaderHolder.ratingIcon1 = itemView.findViewById(R.id.image_rating1);
                dealReviewsHeaderHolder.ratingIcon2 = itemView.findViewById(R.id.image_rating2);
                dealReviewsHeaderHolder.ratingIcon3 = itemView.findViewById(R.id.image_rating3);
                dealReviewsHeaderHolder.ratingIcon4 = itemView.findViewById(R.id.image_rating4);
                dealReviewsHeaderHolder.ratingIcon5 = itemView.findViewById(R.id.image_rating5);
                dealReviewsHeaderHolder.ratingLabelText = itemView.findViewById(R.id.text_rating_label);
                dealReviewsHeaderHolder.cuisineScoreText = itemView.findViewById(R.id.text_cuisine_score);
                dealReviewsHeaderHolder.cuisineLabelText = itemView.findViewById(R.id.text_cusine_score_label);
                dealReviewsHeaderHolder.serviceScoreText = itemView.findViewById(R.id.text_service_score);
                dealReviewsHeaderHolder.serviceLabelText = itemView.findViewById(R.id.text_service_score_label);
                dealReviewsHeaderHolder.atmosphereLabelText = itemView.findViewById(R.id.text_atmosphere_score_label);
                dealReviewsHeaderHolder.atmosphereScoreText = itemView.findViewById(R.id.text_atmosphere_score);
                // headerDivider uses the same view id as actionsDivider in the review row, each
                // within its own layout.
                dealReviewsHeaderHolder.headerDivider = itemView.findViewById(R.id.view_actions_divider);

                holder = dealReviewsHeaderHolder;
                break;
        }
        return holder;
    }

    /**
     * Replaces the fields read by getItemCount and getItemViewType together so the two see one
     * consistent state. Nothing here notifies the RecyclerView, so rows change only after a notify
     * call.
     */
    public void updateData(DCSourceModel sourceModel, DCDealReviewsInfoModel dealReviewsInfoModel, ArrayList<DCReviewModel> itemList, ReviewListMode type, boolean isShow) {
        source = sourceModel;
        dealReviewsInfo = dealReviewsInfoModel;
        reviews = itemList;
        listType = type;
        showFooter = isShow;
    }


    //========================
    // View Holder
    //========================

    public class DealHeaderViewHolder extends BaseViewHolder {
        /**
         * These fields are filled in onCreateViewHolder and read in the POSITION_HEADER case of
         * onBindViewHolder.
         */
        public TextView reviewsCountText;
        public ImageView ratingIcon1;
        public ImageView ratingIcon2;
        public ImageView ratingIcon3;
        public ImageView ratingIcon4;
        public ImageView ratingIcon5;
        public TextView ratingLabelText;
        public TextView cuisineScoreText;
        public TextView cuisineLabelText;
        public TextView serviceScoreText;
        public TextView serviceLabelText;
        public TextView atmosphereLabelText;
        public TextView atmosphereScoreText;
        public View headerDivider;

        public DealHeaderViewHolder(View arg0) {
            super(arg0);
        }
    }

    public class ReviewViewHolder extends BaseViewHolder {
        /**
         * These fields are assigned by findViewById in onCreateViewHolder, so a holder made any
         * other way leaves them null.
         */
        public RoundedImageView avatarImage;
        public RoundedImageView levelImage;
        public TextView levelText;
        public TextView nicknameText;
        public TextView dateText;
        public ImageView ratingStar1;
        public ImageView ratingStar2;
        public ImageView ratingStar3;
        public ImageView ratingStar4;
        public ImageView ratingStar5;
        public RelativeLayout photosLayout;
        public TextView reviewText;
        public RecyclerView photosRecycler;
        public TextView tagText;
        public TextView tagView;
        public ImageView likeIcon;
        public LinearLayout verifiedLayout;
        public LinearLayout photoCountLayout;
        public TextView photoCountText;
        public TextView likeCountText;
        public ImageView menuButton;
        public ImageView replyIcon;
        public TextView repliesCountText;
        public View actionsDivider;

        public ReviewViewHolder(View view) {
            super(view);
        }
    }

    /**
     * One popup window and its view are made in the constructor for the whole adapter, not per
     * row.
     */
    public final PopupWindow popupWindow;
    public final TintedPairView popupView;
    public static final int NO_POSITION = 0;

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. They must stay distinct from each other.
     */
    private static final int POSITION_LOAD_MORE = 1;
    private static final int POSITION_REVIEW = 2;
    private static final int POSITION_HEADER = 3;

    public final Context context;
    public final LayoutInflater inflater;
    public final DiningCityRestClient apiService;
    public DCSourceModel source;
    public DCDealReviewsInfoModel dealReviewsInfo;
    public ArrayList<DCReviewModel> reviews;
    /**
     * photoWidth is set in the constructor and used as each thumbnail's width when sizing the
     * photo strip.
     */
    public int photoWidth = 0;
    /**
     * showFooter is unboxed in getItemCount, so it must not be null.
     */
    public Boolean showFooter;
    public ReviewListMode listType;

    public final ActionViewHolder.ActionListener loadMoreListener;
    public final ReviewActionListener reviewListener;
    public final ReviewPhotoListener photoListener;

    public ReviewsAdapter2(
        Context context,
        DCSourceModel source,
        DCDealReviewsInfoModel dealReviewsInfo,
        ArrayList<DCReviewModel> items,
        ReviewListMode listType,
        Boolean showFooter,
        ReviewActionListener reviewListener,
        ReviewPhotoListener photoListener,
        ActionViewHolder.ActionListener loadMoreListener
    ) {
        this.context = context;
        this.source = source;
        this.dealReviewsInfo = dealReviewsInfo;
        this.reviews = items;
        this.listType = listType;
        this.showFooter = showFooter;
        this.reviewListener = reviewListener;
        this.photoListener = photoListener;
        this.loadMoreListener = loadMoreListener;
        this.inflater = LayoutInflater.from(context);
        int margin = context.getResources().getDimensionPixelSize(R.dimen._6sdp);
        // Example: a 1080 px wide screen with a 12 px margin gives photoWidth (1080 - 12) / 3 =
        // 356.
        photoWidth = (context.getResources().getDisplayMetrics().widthPixels - margin) / 3;

        // Popup menu
        popupView = new TintedPairView(context);
        popupWindow = new PopupWindow(popupView, context.getResources().getDimensionPixelSize(R.dimen._94sdp), context.getResources().getDimensionPixelSize(R.dimen._84sdp));
        // With a background drawable set, setOutsideTouchable lets a touch outside dismiss the
        // popup; ColorDrawable(0) keeps that background transparent.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        // The REST client is fetched once here and kept in apiService.
        apiService = DiningCityRestClient.getInstance(context);
    }
}
