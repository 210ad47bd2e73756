/*
 * Feeds a RecyclerView of restaurant reviews: an optional header row with the total count, one row
 * per review, and an optional footer action row. getItemCount and getItemViewType map adapter
 * positions onto the reviews list, shifting by one slot when hasHeader is set, and
 * onBindViewHolder applies the same offset to pick the review. Each review row wires small click
 * listener objects that keep a reference to this adapter and read its reviewListener or
 * photoListener when tapped. The constructor also builds one popup window around a TintedPairView,
 * kept in popupView and popupWindow.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.SpacingItemDecoration;
import asia.diningcity.android.customs.TintedPairView;
import asia.diningcity.android.fragments.home.DCRestaurantReviewsFragment;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.model.DCReviewPhotoModel;
import asia.diningcity.android.rest.DiningCityRestClient;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ReviewsAdapter extends recyclerview.RecyclerAdapterBase {
    /**
     * View type for the header row. The footer uses 1 and review rows use 2, written as literals
     * in getItemViewType and onCreateViewHolder.
     */
    public static final int TYPE_HEADER = 0;
    public final Context context;
    public final DCRestaurantReviewsFragment fragment;
    public final LayoutInflater inflater;
    /**
     * Width in pixels of one photo tile in a review row: a third of the screen width after
     * margin_x6 is taken off. It is set once in the constructor.
     */
    public int itemWidth = 0;
    public final TintedPairView popupView;
    public final PopupWindow popupWindow;
    public final callbacks.ReviewPhotoListener photoListener;
    /**
     * Total shown in the header, passed in separately from the list, so the header shows this
     * value rather than reviews.size().
     */
    public int reviewCount = 0;
    public final callbacks.ReviewActionListener reviewListener;
    /**
     * Reviews backing the rows; elements are cast to DCReviewModel on bind. While hasHeader is
     * true, row positions are offset by one from list indexes.
     */
    public List reviews;
    public final DiningCityRestClient api;
    /**
     * Both flags are unboxed directly in getItemCount and getItemViewType, so neither may be null.
     */
    public Boolean hasFooter = Boolean.TRUE;
    public Boolean hasHeader = Boolean.TRUE;

    /**
     * Keeps the given list reference rather than a copy of its contents. It computes itemWidth
     * from the display metrics and creates the popup and the REST client once per adapter.
     */
    public ReviewsAdapter(Context context, List reviewModelList, int reviewCount, Boolean hasFooter, Boolean hasHeader, callbacks.ReviewActionListener reviewActionListener, callbacks.ReviewPhotoListener reviewPhotoListener, DCRestaurantReviewsFragment fragment) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.reviews = reviewModelList;
        this.reviewCount = reviewCount;
        this.hasFooter = hasFooter;
        this.hasHeader = hasHeader;
        this.reviewListener = reviewActionListener;
        this.photoListener = reviewPhotoListener;
        this.fragment = fragment;
        // Worked example: on a 1080 px wide screen with a 96 px margin_x6, (1080 - 96) / 3 = 328
        // px per tile. Integer division drops any remainder.
        this.itemWidth = (((context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelSize(R.dimen.margin_x6)) + 0) / 3) - 0;
        TintedPairView tintedPairView = new TintedPairView(context);
        this.popupView = tintedPairView;
        // The popup gets a fixed size from popup_min_width and popup_min_height rather than
        // wrapping its content.
        PopupWindow popupWindow2 = new PopupWindow(tintedPairView, context.getResources().getDimensionPixelSize(R.dimen.popup_min_width), context.getResources().getDimensionPixelSize(R.dimen.popup_min_height));
        this.popupWindow = popupWindow2;
        // A transparent background drawable together with outside touchability lets a tap outside
        // the popup dismiss it.
        popupWindow2.setOutsideTouchable(true);
        popupWindow2.setBackgroundDrawable(new ColorDrawable(0));
        this.api = DiningCityRestClient.getInstance(context);
    }

    @Override
    public final int getItemCount() {
        // The count is the reviews plus one for each enabled header and footer row; for example, 3
        // reviews with both flags set give 5 rows.
        int size = this.reviews.size();
        Boolean bool = this.hasHeader;
        return (size + (bool.booleanValue() ? 1 : 0)) + (this.hasFooter.booleanValue() ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        // With a header, position 0 is the header and position reviews.size() + 1 is the footer.
        // For 3 reviews that gives 0 as header, 1 to 3 as reviews and 4 as footer. When hasFooter
        // is false, the footer position lies past getItemCount and is never asked for.
        if (this.hasHeader.booleanValue()) {
            if (position == 0) {
                return 0;
            }
            if (position == this.reviews.size() + 1) {
                return 1;
            }
            return 2;
        } else if (position == this.reviews.size()) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public final void onBindViewHolder(recyclerview.BaseViewHolder baseViewHolder, int position) {
        int levelIcon;
        // Cached tile width, used below to size the photo strip.
        int ceil = this.itemWidth;
        int itemViewType = getItemViewType(position);
        Context context = this.context;
        // A header row only needs its count text; for example, 12 reviews give "12 " followed by
        // the review_title string.
        if (itemViewType == 0) {
            ((HeaderViewHolder) baseViewHolder).headerText.setText(String.valueOf(this.reviewCount) + " " + context.getString(R.string.review_title));
            return;
        }
        // Binding the footer row only calls the fragment's onActionClicked when a fragment was
        // given; the footer view itself is not touched here.
        if (itemViewType == 1) {
            DCRestaurantReviewsFragment reviewsFragment = this.fragment;
            if (reviewsFragment != null) {
                reviewsFragment.onActionClicked();
            }
        } else {
            ReviewViewHolder holder = (ReviewViewHolder) baseViewHolder;
            List list = this.reviews;
            Boolean bool = this.hasHeader;
            // Subtracting one when the header is on turns the adapter position into a list index,
            // so position 1 reads reviews.get(0).
            DCReviewModel review = (DCReviewModel) list.get(position - (bool.booleanValue() ? 1 : 0));
            // With no footer, the last review row gets extra bottom padding. Other rows reset
            // the padding because holders are recycled.
            if (position == this.reviews.size() - (bool.booleanValue() ? 0 : 1) && !this.hasFooter.booleanValue()) {
                holder.itemView.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.margin_x16));
            } else {
                holder.itemView.setPadding(0, 0, 0, 0);
            }
            // For a review without a member, the level views become invisible but keep their
            // space, and the edit button is removed. For a review with a member, both level views
            // are made visible even when the level is null.
            DCMemberModel member = review.getMember();
            if (member != null) {
                if (member.getLevel() != null) {
                    // Level strings are matched exactly and case-sensitively. Any value other than
                    // diamond, gold or jade shows the free level text and icon.
                    switch (member.getLevel()) {
                        case "diamond":
                            holder.levelText.setText(context.getString(R.string.member_level_diamond));
                            levelIcon = R.drawable.ic_vip_diamond;
                            break;
                        case "gold":
                            holder.levelText.setText(context.getString(R.string.member_level_gold));
                            levelIcon = R.drawable.ic_vip_gold;
                            break;
                        case "jade":
                            holder.levelText.setText(context.getString(R.string.member_level_jade));
                            levelIcon = R.drawable.ic_vip_jade;
                            break;
                        default:
                            holder.levelText.setText(context.getString(R.string.member_level_free));
                            levelIcon = R.drawable.ic_vip_free;
                            break;
                    }
                    if (levelIcon != -1) {
                        holder.levelImage.setImageResource(levelIcon);
                        holder.levelImage.setCornerRadiusDimen(R.dimen.corner_size);
                    }
                }
                holder.levelImage.setVisibility(0);
                holder.levelText.setVisibility(0);
                // A null nickname or avatar URL leaves that view unchanged.
                if (member.getNickname() != null) {
                    holder.nicknameText.setText(member.getNickname());
                }
                if (member.getAvatarUrl() != null) {
                    // The avatar URL is built for the avatar size in pixels, and the image is
                    // resized and center-cropped locally to the same square; for example, 48 by 48
                    // when review_avatar_size is 48 px.
                    int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.review_avatar_size);
                    com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(AppUtils.buildResizedImageUrl(dimensionPixelSize, dimensionPixelSize, member.getAvatarUrl()));
                    request.resize(dimensionPixelSize, dimensionPixelSize);
                    request.centerCrop();
                    request.into(holder.avatarImage, null);
                }
                // Both listeners get this adapter and this member, so taps are resolved against
                // the adapter's state at click time.
                holder.avatarImage.setOnClickListener(new MemberFollowClickListener(this, member));
                holder.nicknameText.setOnClickListener(new MemberProfileClickListener(this, member));
                // The edit button appears only on the signed-in member's own reviews.
                // AppState.member, its id and the review member's id must all be non-null and
                // equal under equals(); any missing id hides the button.
                DCMemberModel currentMember = app.enums.AppState.member;
                if (currentMember == null || currentMember.getId() == null || member.getId() == null || !app.enums.AppState.member.getId().equals(member.getId())) {
                    holder.editButton.setVisibility(8);
                } else {
                    holder.editButton.setVisibility(0);
                    holder.editButton.setOnClickListener(new ReviewMoreClickListener(this, holder, position, review));
                }
            } else {
                // 4 is View.INVISIBLE, which keeps the layout space; 8 is View.GONE.
                holder.levelImage.setVisibility(4);
                holder.levelText.setVisibility(4);
                holder.editButton.setVisibility(8);
            }
            // A null localized date leaves dateText unchanged.
            if (review.getI18nCreatedAt() != null) {
                holder.dateText.setText(review.getI18nCreatedAt());
            }
            // All five stars are reset to empty first, because holders are recycled and the switch
            // below only sets stars and never clears them.
            ImageView imageView = holder.ratingStar1;
            int emptyStar = R.drawable.ic_rating_star_empty;
            imageView.setImageResource(emptyStar);
            holder.ratingStar2.setImageResource(emptyStar);
            holder.ratingStar3.setImageResource(emptyStar);
            holder.ratingStar4.setImageResource(emptyStar);
            holder.ratingStar5.setImageResource(emptyStar);
            // Stars use the half icon. The three ratings are summed and divided by 6 with integer
            // division: cuisine 4, atmosphere 5 and service 3 give 12 / 6 = 2, so stars 1 and 2
            // are set. A result of 0 or above 5 leaves every star empty, and a null rating skips
            // this step.
            if (review.getRatingCuisine() != null && review.getRatingAtmosphere() != null && review.getRatingService() != null) {
                // Fills the stars from the first one up to the averaged rating
                switch ((review.getRatingCuisine().intValue() + review.getRatingAtmosphere().intValue() + review.getRatingService().intValue()) / 6) {
                    case 5:
                        holder.ratingStar5.setImageResource(R.drawable.ic_rating_star_half);
                    case 4:
                        holder.ratingStar4.setImageResource(R.drawable.ic_rating_star_half);
                    case 3:
                        holder.ratingStar3.setImageResource(R.drawable.ic_rating_star_half);
                    case 2:
                        holder.ratingStar2.setImageResource(R.drawable.ic_rating_star_half);
                    case 1:
                        holder.ratingStar1.setImageResource(R.drawable.ic_rating_star_half);
                        break;
                    default:
                        break;
                }
            }
            // Review text is limited to two lines in this list; null text leaves the view
            // unchanged.
            if (review.getReviewText() != null) {
                holder.reviewText.setText(review.getReviewText());
                holder.reviewText.setMaxLines(2);
            }
            // Both translation views are always hidden by this adapter.
            holder.translateLabel.setVisibility(8);
            holder.translateHint.setVisibility(8);
            if (review.getUpvotes() != null) {
                holder.upvotesText.setText(String.valueOf(review.getUpvotes()));
            }
            // A null liked value counts as not liked and shows the outline icon tinted
            // heinekenGreen. A liked review shows the selected icon with its own colors, so the
            // color filter must be cleared when the holder is reused.
            if (review.getLiked() == null || !review.getLiked().booleanValue()) {
                holder.likeButton.setImageResource(R.drawable.ic_feedback_upvote);
                holder.likeButton.setColorFilter(context.getColor(R.color.heinekenGreen), PorterDuff.Mode.SRC_ATOP);
            } else {
                holder.likeButton.setImageResource(R.drawable.ic_feedback_upvote_selected);
                holder.likeButton.clearColorFilter();
            }
            // The like listener gets the review and the adapter position, the same values that
            // ReplyClickListener gets for the row.
            holder.likeButton.setOnClickListener(new ReviewOptionClickListener(this, review, position));
            // A null replies count is shown as 0, and the reply icon and count are always made
            // visible.
            if (review.getRepliesCount() != null) {
                holder.repliesText.setText(String.valueOf(review.getRepliesCount().intValue()));
            } else {
                holder.repliesText.setText(String.valueOf(0));
            }
            holder.replyIcon.setVisibility(0);
            holder.repliesText.setVisibility(0);
            // The verified badge shows only when verified is true; null counts as not verified.
            if (review.getVerified() == null || !review.getVerified().booleanValue()) {
                holder.verifiedBadge.setVisibility(8);
            } else {
                holder.verifiedBadge.setVisibility(0);
            }
            List<DCReviewPhotoModel> photos = review.getPhotos();
            RelativeLayout relativeLayout = holder.photosContainer;
            // A null or empty photo list removes the photo container from the layout.
            if (photos != null && review.getPhotos().size() != 0) {
                relativeLayout.setVisibility(0);
                // A fresh horizontal layout manager, with vertical scrolling and nested scrolling
                // off, makes the strip scroll sideways inside the vertical list.
                DCLinearLayoutManager layoutManager = new DCLinearLayoutManager();
                layoutManager.setOrientation(0);
                layoutManager.setVerticalScrollEnabled(false);
                holder.photosList.setLayoutManager(layoutManager);
                holder.photosList.setNestedScrollingEnabled(false);
                int spacing = context.getResources().getDimensionPixelSize(R.dimen.space_x4);
                // Old decorations are removed before one is added, because a recycled holder's
                // list keeps its decorations and the spacing would otherwise grow on each bind.
                while (holder.photosList.getItemDecorationCount() > 0) {
                    holder.photosList.removeItemDecorationAt(0);
                }
                holder.photosList.addItemDecoration(new SpacingItemDecoration(spacing, spacing));
                // A new PhotoAdapter in list mode, sharing this adapter's photoListener, is set on
                // every bind.
                holder.photosList.setAdapter(new PhotoAdapter(this.context, review.getPhotos(), app.enums.ViewMode.list, review, this.photoListener));
                holder.photoCountText.setText(String.valueOf(review.getPhotos().size()));
                // The count badge shows only when there are more than three photos, since three is
                // the number of tiles the strip is sized for.
                if (review.getPhotos().size() > 3) {
                    holder.photoCountBadge.setVisibility(0);
                } else {
                    holder.photoCountBadge.setVisibility(8);
                }
                // With fewer than 3 photos the strip is n tiles plus n - 1 gaps wide: with 328 px
                // tiles and 16 px spacing, 2 photos give 2 × 328 + 16 = 672 px. Otherwise it is
                // fixed at three tiles and two gaps, 1016 px in that example.
                if (review.getPhotos().size() < 3) {
                    ViewGroup.LayoutParams layoutParams = holder.photosList.getLayoutParams();
                    int size = review.getPhotos().size() * ceil;
                    layoutParams.width = ((review.getPhotos().size() - 1) * spacing) + size;
                } else {
                    holder.photosList.getLayoutParams().width = (ceil * 3) + (spacing * 2);
                }
                // Tapping the photo container opens the review's photos from the first one.
                holder.photosContainer.setOnClickListener(new ReviewPhotosClickListener3(this, review));
            } else {
                relativeLayout.setVisibility(8);
            }
            // Tapping elsewhere on the row reports the review with its adapter position, which
            // includes the header offset.
            holder.itemView.setOnClickListener(new ReplyClickListener(this, review, position));
        }
    }

    @Override
    public final recyclerview.BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 0 builds the header, and type 1 builds the footer action row from dc_button; any
        // other type builds a review row.
        if (viewType == 0) {
            HeaderViewHolder headerViewHolder = new HeaderViewHolder(this.inflater.inflate(R.layout.review_header, viewGroup, false));
            headerViewHolder.headerText = (TextView) headerViewHolder.itemView.findViewById(R.id.review_header_text);
            return headerViewHolder;
        } else if (viewType != 1) {
            // Every view in a review row is looked up once here and kept on the holder, so binding
            // needs no findViewById calls.
            ReviewViewHolder reviewViewHolder = new ReviewViewHolder(this.inflater.inflate(R.layout.review_item, viewGroup, false));
            reviewViewHolder.avatarImage = (RoundedImageView) reviewViewHolder.itemView.findViewById(R.id.review_avatar_image);
            reviewViewHolder.levelImage = (RoundedImageView) reviewViewHolder.itemView.findViewById(R.id.vip_level_image);
            reviewViewHolder.levelText = (TextView) reviewViewHolder.itemView.findViewById(R.id.vip_level_text);
            reviewViewHolder.nicknameText = (TextView) reviewViewHolder.itemView.findViewById(R.id.nickname_text);
            reviewViewHolder.dateText = (TextView) reviewViewHolder.itemView.findViewById(R.id.review_date_text);
            reviewViewHolder.ratingStar1 = (ImageView) reviewViewHolder.itemView.findViewById(R.id.rating_star_1);
            reviewViewHolder.ratingStar2 = (ImageView) reviewViewHolder.itemView.findViewById(R.id.rating_star_2);
            reviewViewHolder.ratingStar3 = (ImageView) reviewViewHolder.itemView.findViewById(R.id.rating_star_3);
            reviewViewHolder.ratingStar4 = (ImageView) reviewViewHolder.itemView.findViewById(R.id.rating_star_4);
            reviewViewHolder.ratingStar5 = (ImageView) reviewViewHolder.itemView.findViewById(R.id.rating_star_5);
            reviewViewHolder.photosContainer = (RelativeLayout) reviewViewHolder.itemView.findViewById(R.id.photos_container);
            reviewViewHolder.reviewText = (TextView) reviewViewHolder.itemView.findViewById(R.id.review_text);
            reviewViewHolder.photosList = (RecyclerView) reviewViewHolder.itemView.findViewById(R.id.photos_list);
            reviewViewHolder.likeButton = (ImageView) reviewViewHolder.itemView.findViewById(R.id.like_button);
            reviewViewHolder.verifiedBadge = (LinearLayout) reviewViewHolder.itemView.findViewById(R.id.review_verified_badge);
            reviewViewHolder.translateLabel = (TextView) reviewViewHolder.itemView.findViewById(R.id.translate_label);
            reviewViewHolder.translateHint = (TextView) reviewViewHolder.itemView.findViewById(R.id.translate_hint);
            reviewViewHolder.photoCountBadge = (LinearLayout) reviewViewHolder.itemView.findViewById(R.id.photo_count_badge);
            reviewViewHolder.photoCountText = (TextView) reviewViewHolder.itemView.findViewById(R.id.photo_count_label);
            reviewViewHolder.upvotesText = (TextView) reviewViewHolder.itemView.findViewById(R.id.upvotes_text);
            reviewViewHolder.editButton = (ImageView) reviewViewHolder.itemView.findViewById(R.id.review_edit_button);
            reviewViewHolder.replyIcon = (ImageView) reviewViewHolder.itemView.findViewById(R.id.reply_icon);
            reviewViewHolder.repliesText = (TextView) reviewViewHolder.itemView.findViewById(R.id.replies_text);
            return reviewViewHolder;
        } else {
            return new ActionViewHolder(this.inflater.inflate(R.layout.dc_button, viewGroup, false));
        }
    }

    /**
     * Holds the header row's text view, which onCreateViewHolder fills in.
     */
    public class HeaderViewHolder extends recyclerview.BaseViewHolder {
        public TextView headerText;

        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holds every view of a review row. The fields are assigned in onCreateViewHolder right after
     * construction, so they are null until then.
     */
    public class ReviewViewHolder extends recyclerview.BaseViewHolder {
        public RoundedImageView avatarImage;
        public LinearLayout photoCountBadge;
        public TextView photoCountText;
        public RelativeLayout photosContainer;
        public RecyclerView photosList;
        public ImageView ratingStar2;
        public ImageView ratingStar3;
        public ImageView ratingStar4;
        public ImageView ratingStar5;
        public TextView repliesText;
        public TextView reviewText;
        public RoundedImageView levelImage;
        public TextView levelText;
        public TextView nicknameText;
        public TextView dateText;
        public ImageView ratingStar1;
        public ImageView likeButton;
        public LinearLayout verifiedBadge;
        public TextView upvotesText;
        public TextView translateHint;
        public TextView translateLabel;
        public ImageView editButton;
        public ImageView replyIcon;

        public ReviewViewHolder(View view) {
            super(view);
        }
    }
}
