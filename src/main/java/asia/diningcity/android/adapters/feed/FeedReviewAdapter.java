/*
 * Binds a list of review models into a RecyclerView feed. Each row shows the author's level label
 * and icon, avatar, nickname, time, source, a five-icon rating, review text, upvotes, like state,
 * reply count, a verified footer and a horizontal photo strip. An optional last row is a load-more
 * footer, and binding it asks for the next page. Taps are passed to small listener classes that
 * call back into the feed, photo or load-more fragment given to the constructor. Two popup windows
 * are built once here and shared by every row: an action menu for the signed-in member's own
 * reviews and a report menu for other reviews.
 */
package asia.diningcity.android.adapters.feed;

import recyclerview.RecyclerAdapterBase;
import recyclerview.BaseViewHolder;

import app.enums.ViewMode;
import app.enums.ShareTargetType;
import app.enums.AppState;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.ActionViewHolder;
import asia.diningcity.android.adapters.PhotoAdapter;
import asia.diningcity.android.customs.SpacingItemDecoration;
import asia.diningcity.android.customs.TintedPairView;
import asia.diningcity.android.customs.TwoButtonView;
import asia.diningcity.android.fragments.feed.DCFeedsFragment;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.rest.DiningCityRestClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.AppUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class FeedReviewAdapter extends RecyclerAdapterBase {
    /**
     * Holds DCReviewModel items, read by position with a cast. It may be null, which getItemCount
     * and getItemViewType treat as an empty list.
     */
    public ArrayList reviews;
    /**
     * When true, one extra row after the last review is the load-more footer. It is unboxed in
     * getItemCount, so it must not be null.
     */
    public Boolean hasFooter;

    public final String tag;
    public final Context context;
    public final DiningCityRestClient apiClient;
    /**
     * feedFragment receives member, like, reply, comment, report and removal events. photoFragment
     * receives photo-strip taps. loadMoreFragment is told each time the footer row is bound.
     */
    public final DCFeedsFragment feedFragment;
    public final DCFeedsFragment photoFragment;
    public final DCFeedsFragment loadMoreFragment;

    // popup / context menu
    public final TintedPairView actionMenuView;
    /**
     * One popup instance serves every own-review row. Each open replaces its dismiss listener and
     * its content view's click listener, so only the row opened last gets the actions.
     */
    public final PopupWindow actionMenu;
    public final TwoButtonView reportMenuView;
    /**
     * Shared in the same way as actionMenu, but for reviews by other members.
     */
    public final PopupWindow reportMenu;

    /**
     * Width of one photo cell: screen width minus the item-width dimension, split into three. For
     * example, 1080 px minus 60 px gives 1020, and 1020 / 3 = 340 px per cell. It stays 0 only
     * until the constructor sets it.
     */
    public int itemWidth = 0;

    public FeedReviewAdapter(Context context, ArrayList reviews, Boolean hasFooter, DCFeedsFragment feedFragment, DCFeedsFragment photoFragment, DCFeedsFragment loadMoreFragment) {
        super();

        this.tag = FeedReviewAdapter.class.getSimpleName();
        this.context = context;
        this.reviews = reviews;
        this.hasFooter = hasFooter;
        this.feedFragment = feedFragment;
        this.photoFragment = photoFragment;
        this.loadMoreFragment = loadMoreFragment;

        // layout helpers
        itemWidth = (context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelSize(R.dimen.dimen_item_width)) / 3;

        // delete / comment
        this.actionMenuView = new TintedPairView(context);
        // Has a fixed size taken from two dimension resources. Outside-touchable, so a tap
        // elsewhere closes it.
        this.actionMenu = new PopupWindow(actionMenuView, context.getResources().getDimensionPixelSize(R.dimen.dimen_popup_width), context.getResources().getDimensionPixelSize(R.dimen.dimen_action_menu));
        this.actionMenu.setOutsideTouchable(true);
        // Focusable, so a tap outside only closes the popup and does not reach the views below.
        this.actionMenu.setFocusable(true);
        // A transparent background drawable lets outside touches dismiss the window without
        // drawing a visible frame around the content.
        this.actionMenu.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // report review / report member
        this.reportMenuView = new TwoButtonView(context);
        // Wraps its two-button content instead of using fixed dimensions like the action menu.
        this.reportMenu = new PopupWindow(reportMenuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.reportMenu.setOutsideTouchable(true);
        this.reportMenu.setFocusable(true);
        reportMenu.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // ConfirmDialogListener uses this client to send the delete request for an own review.
        this.apiClient = DiningCityRestClient.getInstance(context);
    }

    @Override
    public int getItemCount() {
        // Reviews plus one footer row when hasFooter is true. For example, 10 reviews with a
        // footer gives 11. A null or empty list gives 1 with a footer and 0 without.
        if (reviews != null && reviews.size() > 0) {
            return reviews.size() + (hasFooter ? 1 : 0);
        } else {
            return (hasFooter ? 1 : 0);
        }
    }

    // 0: load-more footer, 1: review
    @Override
    public int getItemViewType(int position) {
        // A null list has only the footer. With 10 reviews, position 10 is the footer and
        // positions 0 to 9 are reviews.
        return (reviews == null || position == reviews.size()) ? 0 : 1;
    }

    /**
     * View type 0 inflates the footer as an ActionViewHolder. Any other type inflates a review row
     * and looks up each child view once, so binding never has to search the layout.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);

        switch (viewType) {
            case 0:
                return new ActionViewHolder(inflater.inflate(R.layout.layout_dcnotifications_fragment_2, parent, false));
            default:
                View view = inflater.inflate(R.layout.layout_feed_review_adapter, parent, false);
                FeedViewHolder viewHolder = new FeedViewHolder(view);

                viewHolder.photoImage = view.findViewById(R.id.photoImage);
                viewHolder.coverImage = view.findViewById(R.id.coverImage);
                viewHolder.nameText = view.findViewById(R.id.nameText);
                viewHolder.addressText = view.findViewById(R.id.addressText);
                viewHolder.timeText = view.findViewById(R.id.timeText);
                viewHolder.logoIcon = view.findViewById(R.id.logoIcon);
                viewHolder.iconFirst = view.findViewById(R.id.iconFirst);
                viewHolder.iconSecond = view.findViewById(R.id.iconSecond);
                viewHolder.iconThird = view.findViewById(R.id.iconThird);
                viewHolder.iconFourth = view.findViewById(R.id.iconFourth);
                viewHolder.headerLayout = view.findViewById(R.id.headerLayout);
                viewHolder.titleText = view.findViewById(R.id.titleText);
                viewHolder.itemsRecycler = view.findViewById(R.id.itemsRecycler);
                viewHolder.iconHeader = view.findViewById(R.id.iconHeader);
                viewHolder.footerLayout = view.findViewById(R.id.footerLayout);
                viewHolder.subtitleText = view.findViewById(R.id.subtitleText);
                viewHolder.captionText = view.findViewById(R.id.captionText);
                viewHolder.badgeLayout = view.findViewById(R.id.badgeLayout);
                viewHolder.priceText = view.findViewById(R.id.priceText);
                viewHolder.ratingText = view.findViewById(R.id.ratingText);
                viewHolder.badgeIcon = view.findViewById(R.id.badgeIcon);
                viewHolder.favoriteIcon = view.findViewById(R.id.favoriteIcon);
                viewHolder.dateText = view.findViewById(R.id.dateText);
                viewHolder.actionRow = view.findViewById(R.id.actionRow);
                viewHolder.bottomLayout = view.findViewById(R.id.bottomLayout);
                viewHolder.labelText = view.findViewById(R.id.labelText);
                viewHolder.arrowIcon = view.findViewById(R.id.arrowIcon);

                return viewHolder;
        }

    }

    /**
     * Rows are recycled, so each review row sets or resets every view it uses. Click listeners are
     * rebuilt with this review and position each time.
     */
    @Override
    public void onBindViewHolder(final BaseViewHolder viewHolder, final int position) {
        final Context context = this.context;
        final int itemWidth = this.itemWidth;
        final int viewType = this.getItemViewType(position);

        switch (viewType) {
            case 1: {
                FeedViewHolder holder = (FeedViewHolder) viewHolder;
                // The position indexes reviews directly. This holds because the footer can only be
                // the last position.
                final DCReviewModel review = ((DCReviewModel) reviews.get(position));
                String baseLevel = review.getMember() != null ? review.getMember().getLevel() : null;

                if (review.getMember() != null) {
                    if (baseLevel != null) {
                        // The level string must match exactly. Any other non-null value gets the
                        // default label and icon.
                        switch (baseLevel) {
                            case "gold":
                                holder.nameText.setText(context.getString(R.string.feed_review_adapter_3));
                                holder.coverImage.setImageResource(R.drawable.ic_icon_drawable_2);
                                break;
                            case "jade":
                                holder.nameText.setText(context.getString(R.string.feed_review_adapter_4));
                                holder.coverImage.setImageResource(R.drawable.ic_icon_drawable_3);
                                break;
                            case "diamond":
                                holder.nameText.setText(context.getString(R.string.feed_review_adapter_2));
                                holder.coverImage.setImageResource(R.drawable.ic_icon_drawable);
                                break;
                            default:
                                holder.nameText.setText(context.getString(R.string.feed_review_adapter));
                                holder.coverImage.setImageResource(R.drawable.ic_icon_drawable_4);
                                break;
                        }

                        holder.coverImage.setCornerRadiusDimen(R.dimen.dimen_width);
                    }

                    holder.coverImage.setVisibility(View.VISIBLE);
                    holder.nameText.setVisibility(View.VISIBLE);
                    // The avatar is requested at a square photoWidth size, both through the
                    // resized URL and a local resize with centre crop.
                    if (review.getMember().getAvatarUrl() != null) {
                        final int photoWidth = context.getResources().getDimensionPixelSize(R.dimen.dimen_photo_width);
                        RequestCreator picassoRequest = Picasso.get().load(AppUtils.buildResizedImageUrl(photoWidth, photoWidth, review.getMember().getAvatarUrl()));
                        picassoRequest.resize(photoWidth, photoWidth);
                        picassoRequest.centerCrop();
                        picassoRequest.into(holder.photoImage, null);
                    } else {
                        // Cancelling first stops a pending load for a previous review from landing
                        // in this recycled image view.
                        Picasso.get().cancelRequest(holder.photoImage);
                        holder.photoImage.setImageDrawable(null);
                    }
                    holder.photoImage.setOnClickListener(new MemberAvatarClickListener(this, review.getMember()));
                    if (review.getMember().getNickname() != null) {
                        holder.addressText.setText(review.getMember().getNickname());
                        holder.addressText.setVisibility(View.VISIBLE);
                    } else {
                        holder.addressText.setText("");
                        // INVISIBLE rather than GONE keeps the row layout the same whether or not
                        // a nickname exists.
                        holder.addressText.setVisibility(View.INVISIBLE);
                    }

                    holder.addressText.setOnClickListener(new MemberNameClickListener(this, review.getMember()));
                } else {
                    holder.coverImage.setVisibility(View.INVISIBLE);
                    holder.nameText.setVisibility(View.INVISIBLE);
                    holder.addressText.setVisibility(View.INVISIBLE);
                }

                if (review.getI18nCreatedAt() != null) {
                    holder.timeText.setText(review.getI18nCreatedAt());
                }
                // The source strip is hidden entirely without a source. With a source, its name
                // and type control the label and the arrow separately.
                if (review.getSource() != null) {
                    holder.bottomLayout.setVisibility(View.VISIBLE);

                    if (review.getSource().getName() != null) {
                        holder.labelText.setVisibility(View.VISIBLE);
                        holder.labelText.setText(review.getSource().getName());
                    } else {
                        holder.labelText.setVisibility(View.INVISIBLE);
                    }

                    if (review.getSource().getType() != null) {
                        holder.arrowIcon.setVisibility(View.VISIBLE);
                        // A deal source gets one arrow drawable and every other type gets the
                        // other. Both are tinted the same colour.
                        if (review.getSource().getType().equals(ShareTargetType.deal)) {
                            holder.arrowIcon.setImageResource(R.drawable.ic_arrow_icon);
                        } else {
                            holder.arrowIcon.setImageResource(R.drawable.ic_arrow_icon_2);
                        }
                        holder.arrowIcon.setColorFilter(context.getColor(R.color.color_set_color_filter_5));
                    } else {
                        holder.arrowIcon.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.bottomLayout.setVisibility(View.GONE);
                }

                // rating icons
                holder.logoIcon.setImageResource(R.drawable.ic_logo_icon);
                // All five rating icons are reset to the empty drawable before filling, so a
                // recycled row never keeps a higher score.
                holder.iconFirst.setImageResource(R.drawable.ic_logo_icon);
                holder.iconSecond.setImageResource(R.drawable.ic_logo_icon);
                holder.iconThird.setImageResource(R.drawable.ic_logo_icon);
                holder.iconFourth.setImageResource(R.drawable.ic_logo_icon);
                // All three ratings are required. If any is null, all five icons stay empty.
                if (review.getRatingCuisine() != null && review.getRatingAtmosphere() != null && review.getRatingService() != null) {
                    int totalScore = (((review.getRatingCuisine() + review.getRatingAtmosphere()) + review.getRatingService()));
                    // Integer division. For example, cuisine 8, atmosphere 9 and service 7 total
                    // 24, and 24 / 6 = 4, which enters at case 4 and fills iconThird, iconSecond,
                    // iconFirst and logoIcon. A total of 23 gives 3. Totals below 6 give 0 and
                    // totals of 36 or more give 6 or more, which match no case and leave every
                    // icon empty.
                    int ratingScore = totalScore / 6; // to show average score
                    // falls through so every lower icon is filled as well
                    switch (ratingScore) {
                        case 5:
                            holder.iconFourth.setImageResource(R.drawable.ic_icon_fourth);
                        case 4:
                            holder.iconThird.setImageResource(R.drawable.ic_icon_fourth);
                        case 3:
                            holder.iconSecond.setImageResource(R.drawable.ic_icon_fourth);
                        case 2:
                            holder.iconFirst.setImageResource(R.drawable.ic_icon_fourth);
                        case 1:
                            holder.logoIcon.setImageResource(R.drawable.ic_icon_fourth);
                    }
                }

                if (review.getReviewText() != null) {
                    holder.titleText.setText(review.getReviewText());
                    // Long review text is cut to two lines in the feed.
                    holder.titleText.setMaxLines(2);
                } else {
                    holder.titleText.setText("");
                }
                holder.subtitleText.setVisibility(View.GONE);
                holder.captionText.setVisibility(View.GONE);

                // The cast needs the caption's background to be a GradientDrawable. A null
                // background is skipped.
                GradientDrawable ratingBackground = (GradientDrawable) holder.captionText.getBackground();
                if (ratingBackground != null) {
                    ratingBackground.setColorFilter(context.getColor(R.color.color_foreground_color_span_5), PorterDuff.Mode.SRC_ATOP);
                }

                if (review.getUpvotes() != null) {
                    String value = String.valueOf(review.getUpvotes());
                    holder.ratingText.setText(value);
                }

                // -- icon like
                if (review.getLiked() != null && review.getLiked()) {
                    // A null liked flag counts as not liked. Liked shows the filled icon untinted,
                    // while not liked shows the outline icon with a tint.
                    holder.iconHeader.setImageResource(R.drawable.ic_icon_header_2);
                    holder.iconHeader.clearColorFilter();
                } else {
                    holder.iconHeader.setImageResource(R.drawable.ic_icon_header);
                    holder.iconHeader.setColorFilter(context.getColor(R.color.color_foreground_color_span_5), PorterDuff.Mode.SRC_ATOP);
                }
                // The like handler gets the position this row was bound at.
                holder.iconHeader.setOnClickListener(new ReviewLikeClickListener(this, review, position));

                // replies count
                if (review.getRepliesCount() != null) {
                    // A null reply count is shown as "0".
                    holder.dateText.setText(String.valueOf(review.getRepliesCount()));
                } else {
                    holder.dateText.setText(String.valueOf(0));
                }
                holder.favoriteIcon.setVisibility(View.VISIBLE);
                holder.favoriteIcon.setColorFilter(context.getColor(R.color.color_foreground_color_span_5), PorterDuff.Mode.SRC_ATOP);
                holder.dateText.setVisibility(View.VISIBLE);

                // verified badge
                if (review.getVerified() != null && review.getVerified()) {
                    // The footer layout marks verified reviews. A null flag counts as not
                    // verified.
                    holder.footerLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.footerLayout.setVisibility(View.GONE);
                }

                // review photos
                if (review.getPhotos() != null && review.getPhotos().size() != 0) {
                    // The photo strip is only shown when the review has at least one photo.
                    holder.headerLayout.setVisibility(View.VISIBLE);

                    // A new horizontal layout manager is set on each bind.
                    DCLinearLayoutManager gridLayoutManager = new DCLinearLayoutManager();
                    gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    gridLayoutManager.setSmoothScrollbarEnabled(false);
                    holder.itemsRecycler.setLayoutManager(gridLayoutManager);
                    holder.itemsRecycler.setHasFixedSize(true);
                    holder.itemsRecycler.setNestedScrollingEnabled(false);
                    int spacing = context.getResources().getDimensionPixelSize(R.dimen.dimen_right_margin);

                    // Holders are recycled, so without this clear-out every rebind would add
                    // another spacing decoration and the gaps would keep growing.
                    while (holder.itemsRecycler.getItemDecorationCount() > 0) {
                        holder.itemsRecycler.removeItemDecorationAt(0);
                    }
                    holder.itemsRecycler.addItemDecoration(new SpacingItemDecoration(spacing, spacing));

                    // photo list
                    PhotoAdapter reviewPhotoAdapter = new PhotoAdapter(context, review.getPhotos(), ViewMode.list, review, this.photoFragment);
                    // A new PhotoAdapter is made for each bind in list mode. It gets the review
                    // and the photo fragment, so taps on single photos reach that fragment.
                    holder.itemsRecycler.setAdapter(reviewPhotoAdapter);

                    String value = String.valueOf(review.getPhotos().size());
                    // priceText shows the total number of photos, not only the ones that fit in
                    // the strip.
                    holder.priceText.setText(value);

                    // badge shown when there are more photos than fit in the row
                    if (review.getPhotos().size() > 3) {
                        holder.badgeLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.badgeLayout.setVisibility(View.GONE);
                    }

                    if (review.getPhotos().size() < 3) {
                        ViewGroup.LayoutParams layoutParams = holder.itemsRecycler.getLayoutParams();
                        // The strip is exactly as wide as its cells plus the gaps between them.
                        // For example, 2 photos with itemWidth 340 and spacing 12 give 340 * 2 +
                        // 12 * 1 = 692 px.
                        layoutParams.width = (itemWidth * review.getPhotos().size()) + (spacing * (review.getPhotos().size() - 1));
                    } else {
                        ViewGroup.LayoutParams layoutParams = holder.itemsRecycler.getLayoutParams();
                        // With three or more photos the strip is capped at three cells and two
                        // gaps, for example 340 * 3 + 12 * 2 = 1044 px. Further photos are reached
                        // by scrolling.
                        layoutParams.width = (itemWidth * 3) + (spacing * 2);
                    }
                    // Tapping the photo header opens the review's photos from the first one.
                    holder.headerLayout.setOnClickListener(new ReviewPhotosClickListener(this, review));
                } else {
                    holder.headerLayout.setVisibility(View.GONE);
                }

                // action row/reply area
                holder.actionRow.setVisibility(View.VISIBLE);
                // The reply area opens the review with the position it was bound at.
                holder.actionRow.setOnClickListener(new ReviewRepliesClickListener(this, review, position));

                holder.badgeIcon.setColorFilter(context.getColor(R.color.color_foreground_color_span_5), PorterDuff.Mode.SRC_ATOP);
                if (review.getMember() != null && review.getMember().getId() != null) {
                    holder.badgeIcon.setVisibility(View.VISIBLE);
                }

                // The review counts as the viewer's own only when a member is signed in and both
                // member ids are non-null and equal. Own reviews get the delete/comment menu.
                // Everything else, including reviews with no member, gets the report menu.
                if (review.getMember() != null && review.getMember().getId() != null && AppState.member != null && AppState.member.getId() != null && AppState.member.getId().equals(review.getMember().getId())) {
                    // grant delete privilege
                    holder.badgeIcon.setOnClickListener(new OwnReviewMenuClickListener(this, holder, position, review));
                } else {
                    // report menu
                    holder.badgeIcon.setOnClickListener(new OtherReviewMenuClickListener(this, holder, position, review, review.getMember()));
                }

                break;
            }
            // Binding the footer is the trigger for loading more, so the load-more fragment is
            // called each time the footer row is bound.
            case 0: {
                if (this.loadMoreFragment != null) {
                    this.loadMoreFragment.onActionClicked();
                }
                break;
            }
        }

    }
}
