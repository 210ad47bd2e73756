/*
 * Feeds a RecyclerView that shows a member's public profile. It shows one header row with avatar,
 * level, follow state and counts, then one row per review with stars, text, likes, replies, photos
 * and source, and, when hasMore is true, one footer row. Positions map as header at 0, review i at
 * i + 1, and footer right after the last review. Follow, edit, like, photo, popup and row taps are
 * handed to listener objects built with this adapter. Two popups are built once in the constructor
 * and shared by all rows.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.enums.AppState;
import app.enums.ShareTargetType;
import app.enums.ViewMode;
import app.platform.util.CompatUtils;
import imaging.ImageOptions;
import transforms.ImageTransformation;
import recyclerview.BaseViewHolder;
import recyclerview.RecyclerAdapterBase;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.SpacingItemDecoration;
import asia.diningcity.android.customs.TintedPairView;
import asia.diningcity.android.customs.TwoButtonView;
import asia.diningcity.android.fragments.shared.DCPublicUserProfileFragment;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.rest.DiningCityRestClient;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ReviewListAdapter extends RecyclerAdapterBase {

    /**
     * View type ids returned by getItemViewType and switched on when creating and binding;
     * ITEM_ACTION's layout is also the fallback for an unknown type.
     */
    private static final int ITEM_PROFILE = 1;
    private static final int ITEM_REVIEW = 2;
    private static final int ITEM_ACTION = 3;

    /**
     * Log tag, used when loading the header avatar fails.
     */
    public final String tag = ReviewListAdapter.class.getSimpleName();
    public final Context context;
    /**
     * The review row at position p shows reviews.get(p - 1); a null list counts as empty in the
     * row counts.
     */
    public ArrayList<DCReviewModel> reviews;

    public DCMemberModel member;
    /**
     * Count shown in the header title, taken as given rather than from reviews.size().
     */
    public int reviewCount;
    /**
     * True adds the footer row after the last review and drops the extra bottom padding from that
     * review.
     */
    public Boolean hasMore;
    /**
     * True shows the follow animation in place of the follow button.
     */
    public Boolean hideFollowButton;
    public final DCPublicUserProfileFragment userFragment;
    public final DCPublicUserProfileFragment reviewFragment;
    public final DCPublicUserProfileFragment listFragment;
    public final DCPublicUserProfileFragment footerFragment;
    /**
     * Width of one review photo: a third of the screen width left after one medium margin.
     */
    public final int photoWidth;
    public final TintedPairView tooltipView;
    public final PopupWindow tooltip;
    public final TwoButtonView menuView;
    public final PopupWindow menu;
    public final DiningCityRestClient service;

    public ReviewListAdapter(Context context,
                             DCMemberModel member,
                             ArrayList<DCReviewModel> reviews,
                             int reviewCount,
                             Boolean hasMore,
                             Boolean hideFollowButton,
                             DCPublicUserProfileFragment userFragment,
                             DCPublicUserProfileFragment reviewFragment,
                             DCPublicUserProfileFragment listFragment,
                             DCPublicUserProfileFragment footerFragment) {
        this.context = context;
        this.member = member;
        this.reviews = reviews;
        this.reviewCount = reviewCount;
        this.hasMore = hasMore;
        this.hideFollowButton = hideFollowButton;
        this.userFragment = userFragment;
        this.reviewFragment = reviewFragment;
        this.listFragment = listFragment;
        this.footerFragment = footerFragment;

        // Example: a 1080 px wide screen and a 48 px margin give (1080 - 48) / 3 = 344 px; integer
        // division drops any remainder.
        this.photoWidth = (context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelSize(R.dimen.general_margin_md)) / 3;

        this.tooltipView = new TintedPairView(context);
        // One tooltip popup shared by every row, sized to its content.
        this.tooltip = new PopupWindow(tooltipView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being outside-touchable with a background drawable lets a touch outside the popup
        // dismiss it; colour 0 makes the drawable fully transparent, so only the content view
        // shows.
        this.tooltip.setOutsideTouchable(true);
        this.tooltip.setBackgroundDrawable(new ColorDrawable(0));

        this.menuView = new TwoButtonView(context);
        // Same set-up as the tooltip, for the two-button menu.
        this.menu = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.menu.setOutsideTouchable(true);
        this.menu.setBackgroundDrawable(new ColorDrawable(0));

        this.service = DiningCityRestClient.getInstance(this.context);
    }

    @Override
    public int getItemCount() {
        // Header row plus one row per review plus an optional footer. Example: 3 reviews with
        // hasMore true give 3 + 1 + 1 = 5 rows; with hasMore false they give 4.
        return (reviews != null ? reviews.size() : 0) + (hasMore ? 1 : 0) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_PROFILE;
        } else if (position == (reviews != null ? reviews.size() : 0) + 1) {
            return ITEM_ACTION;
        } else {
            return ITEM_REVIEW;
        }
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        final int photoWidth = this.photoWidth;
        final int viewType = getItemViewType(position);

        final Context context = this.context;

        switch(viewType) {
            case ITEM_PROFILE: {
                final ProfileHeaderHolder item = (ProfileHeaderHolder) holder;

                // Only exactly one takes the singular label; 0 and 2 or more take the plural, e.g.
                // "0 reviews".
                if (this.reviewCount == 1) {
                    item.headerTitle.setText((this.reviewCount + " " + context.getString(R.string.review)));
                } else {
                    item.headerTitle.setText((this.reviewCount + " " + context.getString(R.string.reviews)));
                }

                // A null nickname leaves whatever text the view already held.
                if (this.member.getNickname() != null) {
                    item.nickname.setText(this.member.getNickname());
                }

                // Any level text other than gold, jade or diamond shows the silver badge and name;
                // a null level leaves the icon and name unchanged.
                if (this.member.getLevelText() != null) {
                    switch (this.member.getLevelText()) {
                        case "gold":
                            item.levelIcon.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.gold_badge, context));
                            item.levelName.setText(context.getString(R.string.gold_user));
                            break;
                        case "jade":
                            item.levelIcon.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.jade_badge, context));
                            item.levelName.setText(context.getString(R.string.jade_user));
                            break;
                        case "diamond":
                            item.levelIcon.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.diamond_badge, context));
                            item.levelName.setText(context.getString(R.string.diamond_user));
                            break;
                        default:
                            item.levelIcon.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.silver_badge, context));
                            item.levelName.setText(context.getString(R.string.silver_user));
                            break;
                    }
                }

                final String imageUrl = this.member.getAvatarUrl();
                final int width = context.getResources().getDimensionPixelSize(R.dimen.icon_size_xxl);

                // Rounded corners of radius 36 with oval off, applied to the header avatar through
                // the transformation below.
                ImageOptions options = new ImageOptions();
                options.setCornerRadius(36.0F);
                options.oval = false;

                ImageTransformation transformation = new ImageTransformation(options);

                // A null or empty URL skips loading, so the avatar keeps its current image.
                if (imageUrl != null && !imageUrl.isEmpty()) {
                    try {
                        // The URL is built for a width-by-width size, and Picasso resizes and
                        // center-crops to that square before the rounding transform runs.
                        RequestCreator request = Picasso.get().load(AppUtils.buildResizedImageUrl(width, width, imageUrl));
                        request.resize(width, width);
                        request.centerCrop();
                        request.transform(transformation);
                        request.into(item.avatar, null);
                    } catch (Exception e) {
                        Log.e(this.tag, String.valueOf(e.getLocalizedMessage()));
                    }
                }

                // A null following flag counts as not following. Following shows the primary
                // background with white text and hides the follow icon; otherwise the row gets a
                // grey background, black text and a visible icon.
                if (this.member.getFollowing() != null && this.member.getFollowing()) {
                    item.followButtonText.setText(R.string.following);
                    item.followIcon.setVisibility(View.GONE);
                    item.followButton.setBackgroundResource(R.drawable.rounded_rect_primary);

                    int textColor = context.getColor(R.color.material_white);
                    item.followButtonText.setTextColor(textColor);
                } else {
                    item.followButtonText.setText(R.string.follow);
                    item.followIcon.setVisibility(View.VISIBLE);
                    item.followButton.setBackgroundResource(R.drawable.rounded_rect_grey);

                    int textColor = context.getColor(R.color.material_black);
                    item.followButtonText.setTextColor(textColor);
                }

                // Null counts display as 0.
                if (this.member.getFollowingsCount() != null) {
                    item.followingCount.setText(String.valueOf(this.member.getFollowingsCount()));
                } else {
                    item.followingCount.setText("0");
                }

                if (this.member.getFollowersCount() != null) {
                    // The label is singular only for exactly one follower; a null count shows 0
                    // and leaves the label as it was.
                    if (this.member.getFollowersCount() == 1) {
                        item.followerLabel.setText(R.string.follower);
                    } else {
                        item.followerLabel.setText(R.string.followers);
                    }
                    item.followerCount.setText(String.valueOf(this.member.getFollowersCount()));
                } else {
                    item.followerCount.setText("0");
                }

                // INVISIBLE rather than GONE keeps the hidden view's space, so swapping button and
                // animation keeps both places in the layout.
                if (this.hideFollowButton) {
                    item.followButton.setVisibility(View.INVISIBLE);
                    item.followAnimation.setVisibility(View.VISIBLE);
                } else {
                    item.followButton.setVisibility(View.VISIBLE);
                    item.followAnimation.setVisibility(View.INVISIBLE);
                }

                // A new listener is made on each bind, holding this adapter.
                item.followButton.setOnClickListener(new ListClickListener(this));

                DCMemberModel user = AppState.member;
                // True only when the signed-in member from AppState has the same id as the profile
                // shown; any null id makes it false, so the edit icon shows.
                boolean shouldHide = user != null && user.getId() != null && this.member.getId() != null && user.getId().equals(this.member.getId());

                // On one's own profile the edit icon is hidden and gets no listener; otherwise the
                // popup listener receives the holder and position.
                if (shouldHide) {
                    item.editIcon.setVisibility(View.GONE);
                } else {
                    item.editIcon.setVisibility(View.VISIBLE);
                    item.editIcon.setOnClickListener(new PopupClickListener(this, item, position));
                }
                break;
            }
            case ITEM_REVIEW: {
                final ReviewHolder item = (ReviewHolder) holder;
                // Review rows start at position 1 because the header takes 0.
                final DCReviewModel review = this.reviews.get(position - 1);

                // position equals reviews.size() only for the last review, e.g. position 3 of 3
                // reviews; that row gets extra bottom padding when no footer follows. Every other
                // row is reset to 0 because a recycled view may come from that last row.
                if (position == this.reviews.size() && !this.hasMore) {
                    holder.itemView.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.general_margin_double));
                } else {
                    holder.itemView.setPadding(0, 0, 0, 0);
                }

                DCMemberModel member = review.getMember();
                if (member != null) {
                    if (member.getLevel() != null) {
                        // -1 means no badge chosen yet; every branch, default included, sets one,
                        // so a non-null level always sets the image.
                        int badge = -1;
                        switch (member.getLevel()) {
                            case "gold":
                                item.levelName.setText(context.getString(R.string.gold_user));
                                badge = R.drawable.gold_badge;
                                break;
                            case "jade":
                                item.levelName.setText(context.getString(R.string.jade_user));
                                badge = R.drawable.jade_badge;
                                break;
                            case "diamond":
                                item.levelName.setText(context.getString(R.string.diamond_user));
                                badge = R.drawable.diamond_badge;
                                break;
                            default:
                                item.levelName.setText(context.getString(R.string.silver_user));
                                badge = R.drawable.silver_badge;
                                break;
                        }
                        if (badge != -1) {
                            item.levelBadge.setImageResource(badge);
                            item.levelBadge.setCornerRadiusDimen(R.dimen.diningcity_tooltips_button_padding_vertical);
                        }
                    }

                    // Shown again on every bind with a member, because a recycled row may have had
                    // them hidden by the no-member branch.
                    item.levelBadge.setVisibility(View.VISIBLE);
                    item.levelName.setVisibility(View.VISIBLE);

                    if (member.getNickname() != null) {
                        item.authorName.setText(member.getNickname());
                    }

                    if (member.getAvatarUrl() != null) {
                        final int width = context.getResources().getDimensionPixelSize(R.dimen.icon_size_xl);
                        RequestCreator request = Picasso.get().load(AppUtils.buildResizedImageUrl(width, width, member.getAvatarUrl()));
                        request.resize(width, width);
                        request.centerCrop();
                        request.into(item.avatar, null);
                    } else {
                        // Clearing the image on a null URL stops a recycled row from showing the
                        // previous author's avatar.
                        item.avatar.setImageDrawable(null);
                    }

                    item.moreIcon.setVisibility(View.VISIBLE);

                    DCMemberModel user = AppState.member;
                    // True when the signed-in member wrote this review. Own reviews get
                    // ReviewPopupClickListener, others get ReviewPopupClickListener2, and both
                    // receive the holder, position and review.
                    boolean shouldHide = user != null && user.getId() != null && member.getId() != null && user.getId().equals(member.getId());

                    if (shouldHide) {
                        item.moreIcon.setOnClickListener(new ReviewPopupClickListener(this, item, position, review));
                    } else {
                        item.moreIcon.setOnClickListener(new ReviewPopupClickListener2(this, item, position, review));
                    }
                } else {
                    // Without a member, the badge and name keep their space but are hidden, and
                    // the more icon is removed.
                    item.levelBadge.setVisibility(View.INVISIBLE);
                    item.levelName.setVisibility(View.INVISIBLE);
                    item.moreIcon.setVisibility(View.GONE);
                }

                if (review.getI18nCreatedAt() != null) {
                    item.createdAt.setText(review.getI18nCreatedAt());
                }

                // All five stars are reset to grey first, since a recycled row may still show gold
                // stars from another review.
                item.cuisineIcon.setImageResource(R.drawable.rating_star_small);
                item.atmosphereIcon.setImageResource(R.drawable.rating_star_small);
                item.serviceIcon.setImageResource(R.drawable.rating_star_small);
                item.ratingIcon4.setImageResource(R.drawable.rating_star_small);
                item.ratingIcon5.setImageResource(R.drawable.rating_star_small);

                // Stars are coloured only when all three ratings exist; otherwise all five stay
                // grey.
                if (review.getRatingCuisine() != null &&
                        review.getRatingAtmosphere() != null &&
                        review.getRatingService() != null) {
                    // The star count is the sum of the three ratings integer-divided by 6.
                    // Example: ratings 8, 9 and 10 sum to 27, and 27 / 6 = 4, so case 4 runs
                    // through to case 1 and colours four stars. A sum under 6 gives 0 and a sum of
                    // 36 or more gives 6 or above; both hit default and leave all grey.
                    int sum = review.getRatingCuisine() +
                            review.getRatingAtmosphere() +
                            review.getRatingService();

                    // Falls through so that every star up to the reached one is highlighted
                    switch (sum / 6) {
                        case 5:
                            item.ratingIcon5.setImageResource(R.drawable.rating_star_gold_small);
                        case 4:
                            item.ratingIcon4.setImageResource(R.drawable.rating_star_gold_small);
                        case 3:
                            item.serviceIcon.setImageResource(R.drawable.rating_star_gold_small);
                        case 2:
                            item.atmosphereIcon.setImageResource(R.drawable.rating_star_gold_small);
                        case 1:
                            item.cuisineIcon.setImageResource(R.drawable.rating_star_gold_small);
                        default:
                            break;
                    }
                }

                // Text is cut to two lines; null clears the text so a recycled row shows none.
                if (review.getReviewText() != null) {
                    item.reviewText.setText(review.getReviewText());
                    item.reviewText.setMaxLines(2);
                } else {
                    item.reviewText.setText("");
                }

                // These two labels are hidden for every review.
                item.editedLabel.setVisibility(View.GONE);
                item.sharedLabel.setVisibility(View.GONE);

                // A null upvote count leaves the like count text unchanged.
                if (review.getUpvotes() != null) {
                    String likeCount = String.valueOf(review.getUpvotes());
                    item.likeCount.setText(likeCount);
                }

                // A liked review shows the solid icon untinted; clearColorFilter removes the grey
                // tint a recycled row may carry from the unliked state.
                if (review.getLiked() != null && review.getLiked()) {
                    item.likeIcon.setImageResource(R.drawable.like_icon_solid);
                    item.likeIcon.clearColorFilter();
                } else {
                    item.likeIcon.setImageResource(R.drawable.like_icon);
                    item.likeIcon.setColorFilter(context.getColor(R.color.material_grey), PorterDuff.Mode.SRC_ATOP);
                }

                // The like listener receives the review and the position as bound.
                item.likeIcon.setOnClickListener(new ProfileReviewClickListener(this, review, position));

                // A null reply count shows 0.
                if (review.getRepliesCount() != null) {
                    item.repliesCount.setText(String.valueOf(review.getRepliesCount()));
                } else {
                    item.repliesCount.setText(String.valueOf(0));
                }

                item.repliesIcon.setVisibility(View.VISIBLE);
                item.repliesIcon.setColorFilter(context.getColor(R.color.material_grey), PorterDuff.Mode.SRC_ATOP);
                item.repliesCount.setVisibility(View.VISIBLE);

                if (review.getVerified() != null && review.getVerified()) {
                    item.verifiedBadge.setVisibility(View.VISIBLE);
                } else {
                    item.verifiedBadge.setVisibility(View.GONE);
                }

                // A null or empty photo list hides the whole photos container.
                if (review.getPhotos() != null && review.getPhotos().size() != 0) {
                    item.photosContainer.setVisibility(View.VISIBLE);

                    DCLinearLayoutManager l = new DCLinearLayoutManager();
                    // Orientation 0 equals RecyclerView.HORIZONTAL, so the photos lie in one row.
                    l.setOrientation(0);
                    l.setVerticalScrollEnabled(false);

                    item.photosList.setLayoutManager(l);
                    item.photosList.setNestedScrollingEnabled(false);

                    int marginHorizontal = context.getResources().getDimensionPixelSize(R.dimen.general_margin_lg);

                    // Old decorations are removed first because the holder is recycled; adding one
                    // on every bind would stack the spacing and widen the gaps each time.
                    while (item.photosList.getItemDecorationCount() > 0) {
                        item.photosList.removeItemDecorationAt(0);
                    }
                    item.photosList.addItemDecoration(new SpacingItemDecoration(marginHorizontal, marginHorizontal));

                    // A new PhotoAdapter on each bind, given this review's photos and
                    // reviewFragment.
                    item.photosList.setAdapter(new PhotoAdapter(this.context, review.getPhotos(), ViewMode.list, review, this.reviewFragment));
                    String photoCount = String.valueOf(review.getPhotos().size());
                    item.photoCount.setText(photoCount);

                    // The count badge appears only with more than three photos, the most the strip
                    // is sized to show.
                    if (review.getPhotos().size() > 3) {
                        item.photoCountContainer.setVisibility(View.VISIBLE);
                    } else {
                        item.photoCountContainer.setVisibility(View.GONE);
                    }

                    // The strip is sized to n photos plus n - 1 gaps, capped at three photos.
                    // Example: with photoWidth 344 and margin 32, 2 photos give 344 * 2 + 32 = 720
                    // px, and 5 photos give 344 * 3 + 64 = 1096 px.
                    if (review.getPhotos().size() < 3) {
                        ViewGroup.LayoutParams params = item.photosList.getLayoutParams();
                        params.width = (photoWidth * review.getPhotos().size()) + (review.getPhotos().size() - 1) * marginHorizontal;
                    } else {
                        item.photosList.getLayoutParams().width = (photoWidth * 3) + (marginHorizontal * 2);
                    }

                    item.photosContainer.setOnClickListener(new ReviewPhotosClickListener(this, review));
                } else {
                    item.photosContainer.setVisibility(View.GONE);
                }

                // A null source hides the whole container; a null name or type hides only that
                // part with INVISIBLE, which keeps its space.
                if (review.getSource() != null) {
                    item.sourceContainer.setVisibility(View.VISIBLE);

                    if (review.getSource().getName() != null) {
                        item.sourceName.setVisibility(View.VISIBLE);
                        item.sourceName.setText(review.getSource().getName());
                    } else {
                        item.sourceName.setVisibility(View.INVISIBLE);
                    }

                    if (review.getSource().getType() != null) {
                        item.sourceIcon.setVisibility(View.VISIBLE);

                        // Deal sources show the deal icon and any other type shows the share icon,
                        // both tinted with the primary colour.
                        if (review.getSource().getType().equals(ShareTargetType.deal)) {
                            item.sourceIcon.setImageResource(R.drawable.deal_icon);
                        } else {
                            item.sourceIcon.setImageResource(R.drawable.share_icon);
                        }

                        item.sourceIcon.setColorFilter(context.getColor(R.color.diningcity_primary));
                    } else {
                        item.sourceIcon.setVisibility(View.INVISIBLE);
                    }
                } else {
                    item.sourceContainer.setVisibility(View.GONE);
                }

                // A tap anywhere on the row goes to ProfileClickListener with the review and
                // position.
                item.itemView.setOnClickListener(new ProfileClickListener(this, review, position));
                break;
            }
            case ITEM_ACTION: {
                // Binding the footer row calls the footer fragment's onActionClicked, so the call
                // fires each time RecyclerView binds that row as it comes into view.
                if (this.footerFragment != null) {
                    this.footerFragment.onActionClicked();
                }
                break;
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Context context = this.context;

        // Each case inflates its layout and caches the child views on the holder, so binding does
        // no view lookups; unknown types fall through to the footer layout.
        switch (viewType) {
            case ITEM_PROFILE: {
                View view = LayoutInflater.from(context).inflate(R.layout.dc_profile_head_layout, parent, false);

                ProfileHeaderHolder holder = new ProfileHeaderHolder(view);

                holder.avatar = view.findViewById(R.id.avatar);
                holder.nickname = view.findViewById(R.id.userName);
                holder.levelIcon = view.findViewById(R.id.levelIcon);
                holder.levelName = view.findViewById(R.id.levelName);
                holder.headerTitle = view.findViewById(R.id.headerTitle);
                holder.followingCount = view.findViewById(R.id.followingCount);
                holder.followerCount = view.findViewById(R.id.followerCount);
                holder.followerLabel = view.findViewById(R.id.followerLabel);
                holder.followButtonText = view.findViewById(R.id.followButtonText);
                holder.followAnimation = view.findViewById(R.id.followAnimation);
                holder.followButton = view.findViewById(R.id.followButton);
                holder.followIcon = view.findViewById(R.id.followIcon);
                // The header's edit icon is the view with id moreIcon.
                holder.editIcon = view.findViewById(R.id.moreIcon);

                return holder;
            }
            case ITEM_REVIEW: {
                View view = LayoutInflater.from(context).inflate(R.layout.dc_profile_item_layout, parent, false);

                ReviewHolder holder = new ReviewHolder(view);

                holder.avatar = view.findViewById(R.id.avatar);
                holder.levelBadge = view.findViewById(R.id.levelIcon);
                holder.levelName = view.findViewById(R.id.levelName);
                holder.authorName = view.findViewById(R.id.userName);
                holder.createdAt = view.findViewById(R.id.createdAt);
                holder.cuisineIcon = view.findViewById(R.id.cuisineIcon);
                holder.atmosphereIcon = view.findViewById(R.id.atmosphereIcon);
                holder.serviceIcon = view.findViewById(R.id.serviceIcon);
                holder.ratingIcon4 = view.findViewById(R.id.ratingIcon4);
                holder.ratingIcon5 = view.findViewById(R.id.ratingIcon5);
                holder.photosContainer = view.findViewById(R.id.photosContainer);
                holder.reviewText = view.findViewById(R.id.reviewText);
                holder.photosList = view.findViewById(R.id.photosList);
                holder.likeIcon = view.findViewById(R.id.likeIcon);
                holder.verifiedBadge = view.findViewById(R.id.verifiedBadge);
                holder.editedLabel = view.findViewById(R.id.editedLabel);
                holder.sharedLabel = view.findViewById(R.id.sharedLabel);
                holder.photoCountContainer = view.findViewById(R.id.photoCountContainer);
                holder.photoCount = view.findViewById(R.id.photoCount);
                holder.likeCount = view.findViewById(R.id.likeCount);
                holder.moreIcon = view.findViewById(R.id.moreIcon);
                holder.repliesIcon = view.findViewById(R.id.repliesIcon);
                holder.repliesCount = view.findViewById(R.id.repliesCount);
                holder.sourceContainer = view.findViewById(R.id.sourceContainer);
                holder.sourceIcon = view.findViewById(R.id.sourceIcon);
                holder.sourceName = view.findViewById(R.id.sourceName);

                return holder;
            }
            case ITEM_ACTION:
            default: {
                View view = LayoutInflater.from(context).inflate(R.layout.dc_action_item_layout, parent, false);
                return new ActionViewHolder(view);
            }
        }
    }

    /**
     * Holds the header row's views, filled once in onCreateViewHolder.
     */
    public class ProfileHeaderHolder extends BaseViewHolder {
        public RoundedImageView avatar;
        public CFTextView nickname;
        public ImageView levelIcon;
        public CFTextView levelName;
        public CFTextView headerTitle;
        public CFTextView followingCount;
        public CFTextView followerCount;
        public CFTextView followerLabel;
        public CFTextView followButtonText;
        public LottieAnimationView followAnimation;
        public RelativeLayout followButton;
        public ImageView followIcon;
        public ImageView editIcon;

        public ProfileHeaderHolder(View view) {
            super(view);
        }
    }

    /**
     * Holds one review row's views, filled once in onCreateViewHolder; cuisineIcon,
     * atmosphereIcon, serviceIcon, ratingIcon4 and ratingIcon5 form the five stars in that order.
     */
    public class ReviewHolder extends BaseViewHolder {
        public RoundedImageView avatar;
        public RoundedImageView levelBadge;
        public TextView levelName;
        public TextView authorName;
        public TextView createdAt;
        public ImageView cuisineIcon;
        public ImageView atmosphereIcon;
        public ImageView serviceIcon;
        public ImageView ratingIcon4;
        public ImageView ratingIcon5;
        public RelativeLayout photosContainer;
        public TextView reviewText;
        public RecyclerView photosList;
        public LinearLayout photoCountContainer;
        public TextView photoCount;
        public LinearLayout verifiedBadge;
        public ImageView likeIcon;
        public TextView likeCount;
        public ImageView repliesIcon;
        public TextView repliesCount;
        public TextView editedLabel;
        public TextView sharedLabel;
        public LinearLayout sourceContainer;
        public ImageView sourceIcon;
        public TextView sourceName;
        public ImageView moreIcon;
        public ReviewHolder(final View view) {
            super(view);
        }
    }
}
