/*
 * Feeds a RecyclerView of user reviews that mixes three row kinds: an optional summary header with
 * the review count and average ratings, one row per review, and a trailing row that asks for the
 * next page whenever it is bound. getItemViewType and getItemCount decide the row layout together,
 * using the source's type, screenType, the reviews list and shouldLoadMore. onBindViewHolder
 * converts an adapter position into a review index by subtracting the header offset. One popup
 * window is shared by all rows and offers edit and delete, but only for reviews written by the
 * signed-in user; deletion asks for confirmation, calls the API, and reports success through the
 * action listener. setItems swaps all inputs at once, and dismissPopupWindow closes the popup from
 * outside.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCConfirmDialogListener;
import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.callbacks.DCReviewActionListener;
import asia.diningcity.android.callbacks.DCReviewPhotoListener;
import asia.diningcity.android.customs.DCRestaurantPhotoDecoration;
import asia.diningcity.android.customs.DCReviewMorePopupView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.global.DCListScreenType;
import asia.diningcity.android.global.DCLocaleLanguageType;
import asia.diningcity.android.global.DCReviewScreenType;
import app.enums.ShareTargetType;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.model.DCDealReviewsInfoModel;
import asia.diningcity.android.model.DCGeneralResponse;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.model.DCSourceModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.DCPreferencesUtils;
import asia.diningcity.android.utilities.DCUtils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DCMyReviewAdapter extends RecyclerView.Adapter {
    /**
     * Log tag used when the delete request fails.
     */
    static final String TAG = "DCMyReviewAdapter";

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any code
     * other than load more and header inflates a review row.
     */
    final int LOAD_MORE_ITEM = 1;
    final int REVIEW_ITEM = 2;
    final int REVIEWS_HEADER = 3;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Pixel width of one review photo, sized so that three photos fit across the screen after the
     * side padding; it is computed once in the constructor and reused by every bind.
     */
    int photoWidth = 0;

    private DCSourceModel source;
    private List<DCReviewModel> reviews;
    private DCDealReviewsInfoModel reviewsInfo;
    private DCReviewActionListener listener;
    private DCReviewPhotoListener photoListener;
    /**
     * When true, getItemCount adds one trailing load-more row, and the last review gets no extra
     * bottom padding because the load-more row follows it.
     */
    private Boolean shouldLoadMore = true;
    private DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener;

    /**
     * A single popup view and window is shared by every row. Each row installs its own popup
     * listener when it opens the popup, so the buttons act on whichever review opened it last.
     */
    private DCReviewMorePopupView popupView;
    private PopupWindow popupWindow;
    private ApiClient apiClient;

    /**
     * Decides whether separators show and whether shortList caps the list at one review row.
     */
    DCListScreenType screenType;

    /**
     * Stores every input as given; the reviews list is kept by reference, not copied, so the
     * owner's later changes to it reach the adapter once a notify call triggers a rebind.
     */
    public DCMyReviewAdapter(Context context, DCSourceModel source, DCDealReviewsInfoModel reviewsInfo, List<DCReviewModel> reviews, DCListScreenType screenType, Boolean shouldLoadMore, DCReviewActionListener listener, DCReviewPhotoListener photoListener, DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener) {
        this.context = context;
        this.source = source;
        this.reviewsInfo = reviewsInfo;
        this.reviews = reviews;
        this.screenType = screenType;
        this.shouldLoadMore = shouldLoadMore;
        this.listener = listener;
        this.photoListener = photoListener;
        this.loadMoreListener = loadMoreListener;
        // Built once from the constructor's context and reused for every row inflation.
        inflater = LayoutInflater.from(context);

        // Calculate photo width
        int totalArrayItems = 3;
        int padding = context.getResources().getDimensionPixelSize(R.dimen.size_44);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // For example, on a 1080-pixel-wide screen with 132 pixels of padding, each photo is (1080
        // - 132) / 3 = 316 pixels; integer division drops any remainder.
        photoWidth = (screenWidth - padding) / totalArrayItems;

        popupView = new DCReviewMorePopupView(context);
        int width = context.getResources().getDimensionPixelSize(R.dimen.size_120);
        int height = context.getResources().getDimensionPixelSize(R.dimen.size_110);
        // The popup size is fixed from dimension resources, so DCReviewMorePopupView's content
        // must fit inside that box.
        popupWindow = new PopupWindow(popupView, width, height);
        popupWindow.setOutsideTouchable(true);
        // Focusable, so a tap outside only dismisses the popup and does not reach the views below.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Shared client used by the delete action in each row's popup.
        apiClient = ApiClient.getInstance(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than load more or header gets a review row, so REVIEW_ITEM needs no
        // case of its own.
        switch (viewType) {
            case LOAD_MORE_ITEM:
                // The load-more row has no holder fields; binding it only fires the listener.
                return new DCLoadMoreViewHolder(inflater.inflate(R.layout.item_load_more, parent, false));

            case REVIEWS_HEADER:
                return new DCReviewsHeaderViewHolder(inflater.inflate(R.layout.item_deal_reviews_header, parent, false));

            default:
                return new DCMyReviewViewHolder(inflater.inflate(R.layout.item_restaurant_review, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // The type is recomputed rather than read from the holder, so the casts below depend on
        // getItemViewType giving the same answer for this position as it did when the holder was
        // created.
        int viewType = getItemViewType(pos);

        switch (viewType) {
            case LOAD_MORE_ITEM:
                // Ask the listener to load more records
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
                break;

            case REVIEWS_HEADER:
                // With no summary data, the header row is left untouched.
                if(reviewsInfo != null) {
                    DCReviewsHeaderViewHolder vh = (DCReviewsHeaderViewHolder) holder;

                    // Show total reviews count
                    if (reviewsInfo.getReviewsCount() != 0 && reviewsInfo.getReviewsCount() == 1) {
                        DCLocaleLanguageType language = DCPreferencesUtils.getLanguage(context);
                        if (language.equals(DCLocaleLanguageType.english)) {
                            vh.totalReviewsTextView.setText(reviewsInfo.getReviewsCount() + " " + context.getString(R.string.restaurant_review));
                        } else {
                            vh.totalReviewsTextView.setText(reviewsInfo.getReviewsCount() + context.getString(R.string.restaurant_review));
                        }

                    } else {
                        DCLocaleLanguageType language = DCPreferencesUtils.getLanguage(context);
                        if (language.equals(DCLocaleLanguageType.english)) {
                            vh.totalReviewsTextView.setText(reviewsInfo.getReviewsCount() + " " + context.getString(R.string.restaurant_reviews));
                        } else {
                            vh.totalReviewsTextView.setText(reviewsInfo.getReviewsCount() + context.getString(R.string.restaurant_reviews));
                        }

                    }

                    // Hide separator if necessary
                    vh.separatorView.setVisibility(screenType == DCListScreenType.shortList || screenType == DCListScreenType.dishReviewsFullList ? View.GONE : View.VISIBLE);

                    // With ratings, the star row and the food caption's parent are made visible
                    // again, because a recycled header may have hidden them earlier; without
                    // ratings, both are hidden.
                    if (reviewsInfo.getReviewsRatings() != null) {
                        View foodLabelParent = (View) vh.foodCaptionTextView.getParent();
                        if (foodLabelParent != null) {
                            foodLabelParent.setVisibility(View.VISIBLE);
                        }

                        View star1Parent = (View) vh.star1ImageView.getParent();
                        if (star1Parent != null) {
                            star1Parent.setVisibility(View.VISIBLE);
                        }

                        // Reset all stars
                        vh.star1ImageView.setImageResource(R.drawable.ic_star_grey);
                        vh.star2ImageView.setImageResource(R.drawable.ic_star_grey);
                        vh.star3ImageView.setImageResource(R.drawable.ic_star_grey);
                        vh.star4ImageView.setImageResource(R.drawable.ic_star_grey);
                        vh.star5ImageView.setImageResource(R.drawable.ic_star_grey);

                        // The average is halved and truncated to a whole star count. For example,
                        // 7.8 becomes 3.9 and then 3 red stars. Results outside 1 to 5, including
                        // 0, match no case and leave every star grey.
                        int rating = (int)(reviewsInfo.getReviewsRatings().getRatingsAvg()/2);

                        switch (rating) {
                            case 1:
                                vh.star1ImageView.setImageResource(R.drawable.ic_star_red);
                                break;

                            case 2:
                                vh.star1ImageView.setImageResource(R.drawable.ic_star_red);
                                vh.star2ImageView.setImageResource(R.drawable.ic_star_red);
                                break;

                            case 3:
                                vh.star1ImageView.setImageResource(R.drawable.ic_star_red);
                                vh.star2ImageView.setImageResource(R.drawable.ic_star_red);
                                vh.star3ImageView.setImageResource(R.drawable.ic_star_red);
                                break;

                            case 4:
                                vh.star1ImageView.setImageResource(R.drawable.ic_star_red);
                                vh.star2ImageView.setImageResource(R.drawable.ic_star_red);
                                vh.star3ImageView.setImageResource(R.drawable.ic_star_red);
                                vh.star4ImageView.setImageResource(R.drawable.ic_star_red);
                                break;

                            case 5:
                                vh.star1ImageView.setImageResource(R.drawable.ic_star_red);
                                vh.star2ImageView.setImageResource(R.drawable.ic_star_red);
                                vh.star3ImageView.setImageResource(R.drawable.ic_star_red);
                                vh.star4ImageView.setImageResource(R.drawable.ic_star_red);
                                vh.star5ImageView.setImageResource(R.drawable.ic_star_red);
                                break;
                        }

                        // Each caption is a localized label plus ": ", and each value is shown to
                        // one decimal place using the device's default locale, so some locales
                        // show a comma as the decimal mark.
                        vh.foodCaptionTextView.setText(context.getString(R.string.review_rate_food) + ": ");
                        vh.foodRateTextView.setText(String.format("%.1f", reviewsInfo.getReviewsRatings().getCuisineAvg()));

                        vh.serviceCaptionTextView.setText(context.getString(R.string.review_rate_service) + ": ");
                        vh.serviceRateTextView.setText(String.format("%.1f", reviewsInfo.getReviewsRatings().getServiceAvg()));

                        vh.decorationCaptionTextView.setText(context.getString(R.string.review_rate_decoration) + ": ");
                        vh.decorationRateTextView.setText(String.format("%.1f", reviewsInfo.getReviewsRatings().getAtmosphereAvg()));

                    } else {
                        View foodLabelParent = (View) vh.foodCaptionTextView.getParent();
                        if (foodLabelParent != null) {
                            foodLabelParent.setVisibility(View.GONE);
                        }

                        View star1Parent = (View) vh.star1ImageView.getParent();
                        if (star1Parent != null) {
                            star1Parent.setVisibility(View.GONE);
                        }

                    }

                }

                break;

            default:
                // Only REVIEW_ITEM rows reach this branch, and getItemViewType returns that type
                // only when source is non-null, so the source lookup below never meets a null
                // source.
                DCMyReviewViewHolder vh = (DCMyReviewViewHolder) holder;
                // Overhead 1 item because of Reviews Header
                int overHeadItem = (source.getType() == ShareTargetType.none) ? 0 : 1;
                final int reviewIndex = pos - overHeadItem;
                final DCReviewModel review = reviews.get(reviewIndex);
                // The last review gets size_70 of bottom padding when no load-more row follows it;
                // every other row is reset to zero padding, because holders are recycled between
                // positions.
                if (reviewIndex == reviews.size() - 1 && !shouldLoadMore) {
                    vh.itemView.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.size_70));
                } else {
                    vh.itemView.setPadding(0, 0, 0, 0);
                }

                // Show user avatar
                final DCMemberModel member = review.getMember();
                if(member != null) {
                    // Show user level
                    if (member.getLevel() != null) {
                        // Set different color and label for each user level
                        int userLevelIcon = -1;

                        // Level strings other than jade, gold and diamond fall back to the basic
                        // label and icon.
                        switch (member.getLevel()) {
                            case "jade":
                                vh.userLevelTextView.setText(context.getString(R.string.jade));
                                userLevelIcon = R.drawable.ic_jade;
                                break;
                            case "gold":
                                vh.userLevelTextView.setText(context.getString(R.string.gold));
                                userLevelIcon = R.drawable.ic_gold;
                                break;
                            case "diamond":
                                vh.userLevelTextView.setText(context.getString(R.string.diamond));
                                userLevelIcon = R.drawable.ic_diamond;
                                break;
                            default:
                                vh.userLevelTextView.setText(context.getString(R.string.basic));
                                userLevelIcon = R.drawable.ic_normal;
                                break;
                        }

                        if (userLevelIcon != -1) {
                            vh.userLevelImageView.setImageResource(userLevelIcon);
                            vh.userLevelImageView.setCornerRadiusDimen(R.dimen.size_10);
                        }
                    }

                    // The level views are shown again here because a review without a member hides
                    // them, and this holder may have been used for such a review.
                    vh.userLevelImageView.setVisibility(View.VISIBLE);
                    vh.userLevelTextView.setVisibility(View.VISIBLE);

                    // Loads the avatar at its exact pixel size: the size is passed to
                    // DCUtils.getResizedImageUrl, and Picasso also resizes and center-crops the
                    // image.
                    if (member.getAvatarUrl() != null) {
                        int avatarWidth = context.getResources().getDimensionPixelSize(R.dimen.size_45);
                        int avatarHeight = avatarWidth;
                        Picasso.get().
                                load(DCUtils.getResizedImageUrl(member.getAvatarUrl(), avatarWidth, avatarHeight, 100)).
                                resize(avatarWidth, avatarHeight).
                                centerCrop().
                                into(vh.userAvatarImageView);
                    } else {
                        // Without a URL, any pending Picasso load into this recycled view is
                        // cancelled before the image is cleared, so an earlier member's avatar
                        // cannot arrive afterwards.
                        Picasso.get().cancelRequest(vh.userAvatarImageView);
                        vh.userAvatarImageView.setImageDrawable(null);
                    }

                    // Tapping the avatar or the name reports the same member id to the action
                    // listener.
                    vh.userAvatarImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onReviewUserAvatarClicked(member.getId());
                        }
                    });

                    // Show user name
                    if (member.getNickname() != null) {
                        vh.userNameTextView.setText(member.getNickname());
                    } else {
                        vh.userNameTextView.setText("");
                    }

                    vh.userNameTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onReviewUserAvatarClicked(member.getId());
                        }
                    });

                } else {
                    // A review without a member keeps space for the level views but hides them,
                    // and clears the avatar and name, cancelling any pending avatar load first.
                    vh.userLevelImageView.setVisibility(View.INVISIBLE);
                    vh.userLevelTextView.setVisibility(View.INVISIBLE);
                    Picasso.get().cancelRequest(vh.userAvatarImageView);
                    vh.userAvatarImageView.setImageDrawable(null);
                    vh.userNameTextView.setText("");

                }

                // Show review date
                if (review.getI18nCreatedAt() != null) {
                    vh.reviewDateTextView.setText(review.getI18nCreatedAt());
                }

                // Reset all stars
                vh.star1ImageView.setImageResource(R.drawable.ic_star_grey);
                vh.star2ImageView.setImageResource(R.drawable.ic_star_grey);
                vh.star3ImageView.setImageResource(R.drawable.ic_star_grey);
                vh.star4ImageView.setImageResource(R.drawable.ic_star_grey);
                vh.star5ImageView.setImageResource(R.drawable.ic_star_grey);

                if (review.getRatingCuisine() != null &&
                        review.getRatingAtmosphere() != null &&
                        review.getRatingService() != null) {

                    // Adds the three ratings and divides by 6 with integer division, which gives
                    // their mean halved and truncated. For example, 8 + 7 + 9 = 24 gives 4 stars,
                    // and 8 + 8 + 7 = 23 gives 3. If any rating is missing, all five stars stay
                    // grey.
                    int rating = (review.getRatingCuisine() + review.getRatingAtmosphere() + review.getRatingService())/6;

                    switch (rating) {
                        case 1:
                            vh.star1ImageView.setImageResource(R.drawable.ic_star_red);
                            break;

                        case 2:
                            vh.star1ImageView.setImageResource(R.drawable.ic_star_red);
                            vh.star2ImageView.setImageResource(R.drawable.ic_star_red);
                            break;

                        case 3:
                            vh.star1ImageView.setImageResource(R.drawable.ic_star_red);
                            vh.star2ImageView.setImageResource(R.drawable.ic_star_red);
                            vh.star3ImageView.setImageResource(R.drawable.ic_star_red);
                            break;

                        case 4:
                            vh.star1ImageView.setImageResource(R.drawable.ic_star_red);
                            vh.star2ImageView.setImageResource(R.drawable.ic_star_red);
                            vh.star3ImageView.setImageResource(R.drawable.ic_star_red);
                            vh.star4ImageView.setImageResource(R.drawable.ic_star_red);
                            break;

                        case 5:
                            vh.star1ImageView.setImageResource(R.drawable.ic_star_red);
                            vh.star2ImageView.setImageResource(R.drawable.ic_star_red);
                            vh.star3ImageView.setImageResource(R.drawable.ic_star_red);
                            vh.star4ImageView.setImageResource(R.drawable.ic_star_red);
                            vh.star5ImageView.setImageResource(R.drawable.ic_star_red);
                            break;
                    }
                }

                // Show review text
                if (review.getReviewText() != null) {
                    vh.reviewTextView.setText(review.getReviewText());
                    // Review text is cut to two lines in this list.
                    vh.reviewTextView.setMaxLines(2);
                } else {
                    vh.reviewTextView.setText("");
                }

                // Hide 'translationTextView' and 'translateTextView'
                vh.translationTextView.setVisibility(View.GONE);
                vh.translateTextView.setVisibility(View.GONE);

                // Set background color for translate text view
                GradientDrawable shape = (GradientDrawable) vh.translateTextView.getBackground();
                if (shape != null) {
                    shape.setColorFilter(ContextCompat.getColor(context, R.color.colorTitle), PorterDuff.Mode.SRC_ATOP);
                }

                // Show total likes for this review
                if (review.getUpvotes() != null) {
                    vh.totalLikesTextView.setText(String.valueOf(review.getUpvotes()));
                }

                // Show heart image
                if (review.getLiked() != null && review.getLiked()) {
                    vh.likeImageView.setImageResource(R.drawable.ic_heart_red);
                    vh.likeImageView.clearColorFilter();

                } else {
                    vh.likeImageView.setImageResource(R.drawable.ic_heart_grey);
                    vh.likeImageView.setColorFilter(ContextCompat.getColor(context, R.color.colorTitle), PorterDuff.Mode.SRC_ATOP);

                }

                // Passes the adapter position captured at bind time, which includes the header
                // offset. The edit callback, by contrast, receives the list index.
                vh.likeImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onLikeReviewClicked(review, pos);
                        }
                    }
                });

                // Show total comments
                if (review.getRepliesCount() != null) {
                    // A missing reply count shows 0.
                    vh.totalCommentsTextView.setText(String.valueOf(review.getRepliesCount()));
                } else {
                    // Set total comments to 0 for default value
                    vh.totalCommentsTextView.setText(String.valueOf(0));
                }

                // The comment icon and count are shown and tinted on every review row.
                vh.commentImageView.setVisibility(View.VISIBLE);
                vh.commentImageView.setColorFilter(ContextCompat.getColor(context, R.color.colorTitle), PorterDuff.Mode.SRC_ATOP);
                vh.totalCommentsTextView.setVisibility(View.VISIBLE);

                // The verified badge appears only when the flag is non-null and true.
                if (review.getVerified() != null && review.getVerified()) {
                    vh.verifyBadgeLayout.setVisibility(View.VISIBLE);

                } else {
                    vh.verifyBadgeLayout.setVisibility(View.GONE);

                }

                // Show review photos
                if (review.getPhotos() != null && review.getPhotos().size() != 0) {
                    vh.reviewPhotosLayout.setVisibility(View.VISIBLE);

                    // A new horizontal layout manager with vertical scrolling turned off is
                    // attached on every bind, so the photo strip only scrolls sideways and leaves
                    // vertical scrolling to the outer list.
                    DCLinearLayoutManager layoutManager = new DCLinearLayoutManager(context);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    layoutManager.setVerticalScrollEnabled(false);
                    vh.reviewPhotosRecyclerView.setLayoutManager(layoutManager);
                    vh.reviewPhotosRecyclerView.setHasFixedSize(true);
                    vh.reviewPhotosRecyclerView.setNestedScrollingEnabled(false);

                    int photoSpacing = context.getResources().getDimensionPixelSize(R.dimen.size_6);

                    // Existing decorations are removed first; otherwise each rebind of a recycled
                    // row would add another spacing decoration and widen the gaps.
                    while (vh.reviewPhotosRecyclerView.getItemDecorationCount() > 0) {
                        vh.reviewPhotosRecyclerView.removeItemDecorationAt(0);
                    }
                    DCRestaurantPhotoDecoration decoration = new DCRestaurantPhotoDecoration(0, 0, photoSpacing, photoSpacing);
                    vh.reviewPhotosRecyclerView.addItemDecoration(decoration);

                    // A new photo adapter is created per bind from this review's photos, and photo
                    // taps go to photoListener.
                    DCRestaurantPhotoAdapter adapter = new DCRestaurantPhotoAdapter(context, review.getPhotos(), DCReviewScreenType.list, review, photoListener);
                    vh.reviewPhotosRecyclerView.setAdapter(adapter);

                    // Set the total photo count
                    vh.photoCountTextView.setText(String.valueOf(review.getPhotos().size()));
                    // The count badge appears only when there are more than three photos, that is,
                    // when some photos lie beyond the three visible slots.
                    if(review.getPhotos().size() > 3) {
                        vh.photoCountLayout.setVisibility(View.VISIBLE);
                    } else {
                        vh.photoCountLayout.setVisibility(View.GONE);
                    }

                    // Recalculate width for the number of visible photos
                    if (review.getPhotos().size() < 3) {
                        vh.reviewPhotosRecyclerView.getLayoutParams().width = (photoWidth * review.getPhotos().size()) + photoSpacing * (review.getPhotos().size() - 1);
                    } else {
                        vh.reviewPhotosRecyclerView.getLayoutParams().width = (photoWidth * 3) + photoSpacing * 2;
                    }

                    // A tap on the photo area opens the gallery at index 0.
                    vh.reviewPhotosLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            photoListener.onReviewPhotoClicked(review.getPhotos(), 0, review);
                        }
                    });

                } else {
                    vh.reviewPhotosLayout.setVisibility(View.GONE);

                }

                // Short list and dish reviews full list do not show a separator view
                int separatorVisibility = View.VISIBLE;
                // Same separator rule as the header.
                if (screenType == DCListScreenType.shortList || screenType == DCListScreenType.dishReviewsFullList) {
                    separatorVisibility = View.GONE;
                }
                vh.separatorView.setVisibility(separatorVisibility);

                // Show detail screen for review
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onRestaurantReviewClicked(review, pos);
                        }

                    }

                });

                // Set more vertical icon image color
                vh.moreImageView.setColorFilter(ContextCompat.getColor(context, R.color.colorTitle), PorterDuff.Mode.SRC_ATOP);

                // The more button appears only when a user is signed in, both ids are present, and
                // they are equal, so only the review's author sees edit and delete.
                if(DCShared.currentUser != null
                        && DCShared.currentUser.getId() != null
                        && member != null
                        && member.getId() != null
                        && DCShared.currentUser.getId().equals(member.getId())) {
                    // Show more vertical button
                    vh.moreImageView.setVisibility(View.VISIBLE);

                    // Show more vertical popup
                    vh.moreImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            // Check if that more vertical button contains a tag
                            if (vh.moreImageView.getTag() != null) {
                                vh.moreImageView.setTag(null);

                                // Dismiss popup menu
                                if (popupWindow.isShowing()) {
                                    popupWindow.dismiss();
                                }

                            } else {
                                vh.moreImageView.setTag(pos);
                                // The dismiss listener is set on every open because the window is
                                // shared; the last row to open it owns the listener.
                                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        vh.moreImageView.setTag(null);
                                    }
                                });

                                // If it is the last item in the list, then show the popup menu to top
                                if(reviewIndex == reviews.size() - 1) {
                                    popupWindow.showAsDropDown(v,
                                            -context.getResources().getDimensionPixelSize(R.dimen.size_80),
                                            -context.getResources().getDimensionPixelSize(R.dimen.size_50));

                                } else {
                                    popupWindow.showAsDropDown(v,
                                            -context.getResources().getDimensionPixelSize(R.dimen.size_80),
                                            0);
                                }

                                // The popup listener is replaced on each open and captures this
                                // row's review and index, so stale rows never receive the button
                                // events.
                                popupView.setOnClickListener(new DCReviewMorePopupView.DCReviewMorePopupViewListener() {
                                    @Override
                                    public void onDeleteButtonClicked() {
                                        // The popup is closed before the confirmation dialog
                                        // opens.
                                        popupWindow.dismiss();

                                        // Confirm deletion
                                        DCBaseFragment.showConfirmDialog(context, context.getResources().getString(R.string.message_delete_review_confirmation), null,
                                                context.getResources().getString(R.string.button_cancel), context.getResources().getString(R.string.button_confirm),
                                                true, new DCConfirmDialogListener() {
                                                    @Override
                                                    public void onButton1Clicked() {
                                                    }

                                                    @Override
                                                    public void onButton2Clicked() {
                                                        // Confirm
                                                        apiClient.deleteReview(review.getId(), new DCResponseCallback<DCGeneralResponse>() {
                                                            @Override
                                                            public void onSuccess(DCGeneralResponse response) {
                                                                if (response != null &&
                                                                        response.getStatus() != null &&
                                                                        response.getStatus()) {

                                                                    // indexOf looks the review up when the response
                                                                    // arrives, so the index is still correct if the list
                                                                    // shifted while the request ran.
                                                                    listener.onReviewRemoved(review, reviews.indexOf(review));

                                                                }
                                                            }

                                                            @Override
                                                            public void onFailure(String errorMessage) {
                                                                // A failure is logged and shown as a short toast
                                                                // containing the error message.
                                                                Log.e(TAG, errorMessage);
                                                                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();

                                                            }

                                                        });
                                                    }

                                                });

                                    }

                                    @Override
                                    public void onEditButtonClicked() {
                                        // Dismiss popup view
                                        popupWindow.dismiss();

                                        // Show editing screen for review
                                        if (listener != null) {
                                            // Receives reviewIndex, the list index without the
                                            // header offset.
                                            listener.onEditReviewClicked(review, reviewIndex);
                                        }

                                    }

                                });
                            }
                        }

                    });

                } else {
                    // Hide more vertical button
                    vh.moreImageView.setVisibility(View.GONE);

                }
                break;

        }
    }

    @Override
    public int getItemViewType(int position) {
        if(source != null) {
            switch (source.getType()) {
                case none:
                    if(position == reviews.size()) {
                        return LOAD_MORE_ITEM;

                    } else {
                        return REVIEW_ITEM;
                    }

                default:
                    if (screenType == DCListScreenType.dishReviewsFullList && reviews.isEmpty()) {
                        if(position == reviews.size()) {
                            return LOAD_MORE_ITEM;

                        } else {
                            return REVIEW_ITEM;
                        }

                    } else {
                        if (position == 0) {
                            return REVIEWS_HEADER;

                        } else {
                            if(position == reviews.size() + 1) {
                                return LOAD_MORE_ITEM;

                            } else {
                                return REVIEW_ITEM;
                            }
                        }
                    }

            }

        } else {
            return LOAD_MORE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // Add 'Load More' item (or not)
        int totalItemsCount = ((screenType == DCListScreenType.shortList) ? ((reviews.size() == 0) ? 0 : 1) : reviews.size()) + (shouldLoadMore ? 1 : 0);

        // Add an overhead for DCReviewsHeaderViewHolder when it available
        return totalItemsCount + ((source != null && (source.getType() == ShareTargetType.deal || source.getType() == ShareTargetType.restaurant) && !(screenType == DCListScreenType.dishReviewsFullList && reviews.isEmpty())) ? 1 : 0);
    }

    /**
     * Holds a review row's views, looked up once per inflated row and reused across binds.
     */
    private class DCMyReviewViewHolder extends RecyclerView.ViewHolder {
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
        RelativeLayout reviewPhotosLayout;
        TextView reviewTextView;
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

        public DCMyReviewViewHolder(View view) {
            super(view);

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
            reviewPhotosLayout = (RelativeLayout) view.findViewById(R.id.reviewPhotosLayout);
            // The review text is read from the view whose id is draftReviewTextView.
            reviewTextView = (TextView) view.findViewById(R.id.draftReviewTextView);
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

        }

    }

    /**
     * Holds the header row's views. The star ids match the review layout's, but they are looked up
     * in the header layout.
     */
    private class DCReviewsHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView totalReviewsTextView;
        ImageView star1ImageView;
        ImageView star2ImageView;
        ImageView star3ImageView;
        ImageView star4ImageView;
        ImageView star5ImageView;
        TextView foodCaptionTextView;
        TextView foodRateTextView;
        TextView serviceCaptionTextView;
        TextView serviceRateTextView;
        TextView decorationCaptionTextView;
        TextView decorationRateTextView;
        View separatorView;

        public DCReviewsHeaderViewHolder(View view) {
            super(view);

            totalReviewsTextView = (TextView) view.findViewById(R.id.totalReviewsTextView);
            star1ImageView = (ImageView) view.findViewById(R.id.star1ImageView);
            star2ImageView = (ImageView) view.findViewById(R.id.star2ImageView);
            star3ImageView = (ImageView) view.findViewById(R.id.star3ImageView);
            star4ImageView = (ImageView) view.findViewById(R.id.star4ImageView);
            star5ImageView = (ImageView) view.findViewById(R.id.star5ImageView);
            foodCaptionTextView = (TextView) view.findViewById(R.id.foodCaptionTextView);
            foodRateTextView = (TextView) view.findViewById(R.id.foodRateTextView);
            serviceCaptionTextView = (TextView) view.findViewById(R.id.serviceCaptionTextView);
            serviceRateTextView = (TextView) view.findViewById(R.id.serviceRateTextView);
            decorationCaptionTextView = (TextView) view.findViewById(R.id.decorationCaptionTextView);
            decorationRateTextView = (TextView) view.findViewById(R.id.decorationRateTextView);
            separatorView = (View) view.findViewById(R.id.separatorView);

        }

    }

    /**
     * Replaces every input at once. It does not notify, so the list shows the new data only after
     * the caller issues a notify call; a popup left open still acts on the review it captured.
     */
    public void setItems(DCSourceModel source, DCDealReviewsInfoModel reviewsInfo, List<DCReviewModel> reviews, DCListScreenType screenType, boolean shouldLoadMore) {
        this.source = source;
        this.reviewsInfo = reviewsInfo;
        this.reviews = reviews;
        this.screenType = screenType;
        this.shouldLoadMore = shouldLoadMore;
    }

    /**
     * Lets the owner close the shared popup; it does nothing when the popup is not showing.
     */
    public void dismissPopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

}
