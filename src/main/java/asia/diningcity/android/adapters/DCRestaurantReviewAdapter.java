/*
 * Feeds a RecyclerView with a restaurant's reviews, with an optional header row showing the total
 * count and an optional trailing row whose binding asks the load-more listener for the next page.
 * getItemViewType and getItemCount use the shouldShowHeader and shouldLoadMore flags to map
 * adapter positions onto the reviews list. onBindViewHolder fills each review row with author,
 * stars, text, likes, comments and a nested photo strip. Taps on rows, likes, avatars and photos
 * go to the listeners passed in. The author's own rows get a menu in one shared popup, whose
 * delete path calls the API before reporting the removal. The owning screen updates state through
 * setItems, setTotalReviews and likeReview.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.graphics.Color;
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
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCConfirmDialogListener;
import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.callbacks.DCReviewActionListener;
import asia.diningcity.android.callbacks.DCReviewPhotoListener;
import asia.diningcity.android.customs.DCRestaurantPhotoDecoration;
import asia.diningcity.android.customs.DCReviewMorePopupView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.global.DCReviewScreenType;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.model.DCGeneralResponse;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.DCUtils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DCRestaurantReviewAdapter extends RecyclerView.Adapter {

    // Tag
    static final String TAG = DCRestaurantReviewAdapter.class.getSimpleName();
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; any code other than header or load-more lands in the default branch and is
     * treated as a review row.
     */
    final int HEADER_ITEM = 0;
    final int LOAD_MORE_ITEM = 1;
    final int REVIEW_ITEM = 2;

    // Booleans
    private Boolean shouldShowHeader = true;
    /**
     * When true, one extra row follows the reviews, and binding that row triggers
     * loadMoreListener.
     */
    private Boolean shouldLoadMore = true;

    // variables
    int photoWidth =0;
    /**
     * Count shown in the header; it is kept apart from reviews.size(), so it may differ from the
     * number of loaded rows.
     */
    private int totalReviews = 0;

    // Context
    private Context context;
    private LayoutInflater inflater;

    // REST
    private ApiClient apiClient;

    // Listener
    private DCReviewActionListener listener;
    private DCReviewPhotoListener photoListener;
    private DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener;

    // Objects
    private DCReviewMorePopupView popupView;
    /**
     * One popup and one content view are shared by every review row; each time a row opens the
     * popup, popupView's listener is rebound to that row.
     */
    private PopupWindow popupWindow;
    /**
     * Held by reference as passed in; adapter positions map onto it with a one-row shift when the
     * header is shown.
     */
    private List<DCReviewModel> reviews;

    // +----------------------------------+
    // |                                  |
    // |             Constructor          |
    // |                                  |
    // +----------------------------------+
    public DCRestaurantReviewAdapter(Context context,
                                     List<DCReviewModel> reviews,
                                     int totalReviews,
                                     Boolean shouldLoadMore,
                                     Boolean shouldShowHeader,
                                     DCReviewActionListener listener,
                                     DCReviewPhotoListener photoListener,
                                     DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.reviews = reviews;
        this.totalReviews = totalReviews;
        this.shouldLoadMore = shouldLoadMore;
        this.shouldShowHeader = shouldShowHeader;
        this.listener = listener;
        this.photoListener = photoListener;
        this.loadMoreListener = loadMoreListener;

        // Width of one photo cell: screen width minus the size_44 margins, split in three so three
        // photos fit across. For example, a 1080 px screen with size_44 at 132 px gives (1080 -
        // 132) / 3 = 316 px.
        photoWidth = (context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelSize(R.dimen.size_44))/3;

        popupView = new DCReviewMorePopupView(context);
        // The popup has a fixed size_120 by size_110 size. The outside-touch flag and transparent
        // background set below let a tap outside the popup dismiss it.
        popupWindow = new PopupWindow(popupView, context.getResources().getDimensionPixelSize(R.dimen.size_120), context.getResources().getDimensionPixelSize(R.dimen.size_110));
        popupWindow.setOutsideTouchable(true);
        // Focusable, so a tap outside only dismisses the popup and does not reach the views below.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        apiClient = ApiClient.getInstance(context);
    }

    // +----------------------------------+
    // |                                  |
    // |             Override             |
    // |                                  |
    // +----------------------------------+
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        switch (viewType) {
            case HEADER_ITEM:
                view = inflater.inflate(R.layout.item_restaurant_review_header, viewGroup, false);
                return new DCRestaurantReviewHeaderViewHolder(view);
            case LOAD_MORE_ITEM:
                view = inflater.inflate(R.layout.item_load_more, viewGroup, false);
                return new DCLoadMoreViewHolder(view);
            default:
                view = inflater.inflate(R.layout.item_restaurant_review, viewGroup, false);
                return new DCRestaurantReviewViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The row type picks the cast of holder, so it must match the holder class
        // onCreateViewHolder built for the same type.
        switch (getItemViewType(position)) {
            case HEADER_ITEM:
                DCRestaurantReviewHeaderViewHolder headerViewHolder = (DCRestaurantReviewHeaderViewHolder) holder;
                headerViewHolder.totalReviewsTextView.setText(String.valueOf(totalReviews) + " " + context.getString(R.string.restaurant_reviews));
                break;

            case LOAD_MORE_ITEM:
                // Binding the trailing row is the load-more trigger. It fires on every bind, so
                // scrolling that row out of view and back in calls onLoadMore again.
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
                break;

            default:
                final DCRestaurantReviewViewHolder viewHolder = (DCRestaurantReviewViewHolder) holder;
                // Subtract one for the header row: with the header shown, adapter position 3 reads
                // reviews.get(2).
                final DCReviewModel review = reviews.get(position - (shouldShowHeader? 1 : 0));
                
                // Adds size_70 of bottom padding to the last review when no load-more row follows;
                // with the header shown, the last review sits at position reviews.size(). The else
                // branch resets the padding because recycled rows keep whatever padding they had.
                if (position == reviews.size() && !shouldLoadMore) {
                    viewHolder.itemView.setPadding(0,0,0,context.getResources().getDimensionPixelSize(R.dimen.size_70));
                }else
                    viewHolder.itemView.setPadding(0,0,0,0);

                final DCMemberModel member = review.getMember();

                if (member != null) {

                    // Maps the level string to a label and a badge. Any value other than gold,
                    // jade or diamond, for example "silver", shows the basic label with ic_normal.
                    if (member.getLevel() != null) {
                        int imageResourceId = -1;
                        switch (member.getLevel()) {
                            case "gold":
                                viewHolder.userLevelTextView.setText(context.getString(R.string.gold));
                                imageResourceId = R.drawable.ic_gold;
                                break;

                            case "jade":
                                viewHolder.userLevelTextView.setText(context.getString(R.string.jade));
                                imageResourceId = R.drawable.ic_jade;
                                break;

                            case "diamond":
                                viewHolder.userLevelTextView.setText(context.getString(R.string.diamond));
                                imageResourceId = R.drawable.ic_diamond;
                                break;

                            default:
                                viewHolder.userLevelTextView.setText(context.getString(R.string.basic));
                                imageResourceId = R.drawable.ic_normal;
                                break;
                        }

                        if (imageResourceId != -1) {
                            viewHolder.userLevelImageView.setImageResource(imageResourceId);
                            viewHolder.userLevelImageView.setCornerRadiusDimen(R.dimen.size_10);
                        }
                    }
                    // Visibility is restored here because the no-member branch hides these views,
                    // and the same holder may be reused for this row.
                    viewHolder.userLevelImageView.setVisibility(View.VISIBLE);
                    viewHolder.userLevelTextView.setVisibility(View.VISIBLE);

                    if (member.getNickname() != null) {
                        viewHolder.userNameTextView.setText(member.getNickname());
                    } else {
                        viewHolder.userNameTextView.setText("");
                    }

                    // Asks DCUtils for an avatar URL sized to the size_45 square, then Picasso
                    // resizes and center-crops to that same square.
                    if (member.getAvatarUrl() != null) {
                        int size = context.getResources().getDimensionPixelSize(R.dimen.size_45);
                        Picasso.get()
                                .load(DCUtils.getResizedImageUrl(member.getAvatarUrl(), size, size, 100))
                                .resize(size, size)
                                .centerCrop()
                                .into(viewHolder.userAvatarImageView);
                    } else {
                        // Cancels any load still pending for this recycled view, so an earlier
                        // row's avatar cannot land after the image is cleared.
                        Picasso.get().cancelRequest(viewHolder.userAvatarImageView);
                        viewHolder.userAvatarImageView.setImageDrawable(null);
                    }

                    // The avatar and the name both call onReviewUserAvatarClicked with the member
                    // id; a tap does nothing when the member has no id.
                    viewHolder.userAvatarImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (member.getId() != null) {
                                listener.onReviewUserAvatarClicked(member.getId());
                            }
                        }
                    });

                    viewHolder.userNameTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (member.getId() != null) {
                                listener.onReviewUserAvatarClicked(member.getId());
                            }
                        }
                    });

                    // The more menu appears only when DCShared.currentUser is set and its id
                    // equals the review author's id; any null id hides the menu.
                    if (DCShared.currentUser == null ||
                            DCShared.currentUser.getId() == null ||
                            member.getId() == null ||
                            !DCShared.currentUser.getId().equals(member.getId())) {
                        viewHolder.moreImageView.setVisibility(View.GONE);

                    } else {
                        viewHolder.moreImageView.setVisibility(View.VISIBLE);
                        viewHolder.moreImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The icon's tag marks that this row opened the popup. A tap while
                                // the popup is showing clears the tag and closes it. Otherwise the
                                // tag is set to the bind-time position and the popup opens. After
                                // an outside tap dismisses the popup, the tag stays set, but
                                // isShowing is false, so the next tap opens it again.
                                if (viewHolder.moreImageView.getTag() != null && popupWindow.isShowing()) {
                                    viewHolder.moreImageView.setTag(null);
                                    popupWindow.dismiss();
                                } else {
                                    viewHolder.moreImageView.setTag(position);

                                    // With the header shown, this is the last review row, and the
                                    // popup is lifted by size_50 there. Both branches shift the
                                    // popup left by size_80 from the icon.
                                    if(reviews.size() == position){
                                        popupWindow.showAsDropDown(view, -context.getResources().getDimensionPixelSize(R.dimen.size_80), -context.getResources().getDimensionPixelSize(R.dimen.size_50));
                                    }else
                                        popupWindow.showAsDropDown(view, -context.getResources().getDimensionPixelSize(R.dimen.size_80), 0);

                                    // Rebinding the shared popupView here makes edit and delete
                                    // act on this row's review, replacing the listener set by
                                    // whichever row opened the popup before.
                                    popupView.setOnClickListener(new DCReviewMorePopupView.DCReviewMorePopupViewListener() {
                                        @Override
                                        public void onEditButtonClicked() {
                                            // Dismisses the popup first, then passes the review
                                            // and its adapter position (which counts the header)
                                            // to the listener.
                                            popupWindow.dismiss();
                                            if (listener != null) {
                                                listener.onEditReviewClicked(review, position);
                                            }
                                        }

                                        @Override
                                        public void onDeleteButtonClicked() {
                                            popupWindow.dismiss();

                                            // Asks for confirmation first. By argument order,
                                            // button 1 is cancel and does nothing, and button 2 is
                                            // confirm and sends the delete.
                                            DCBaseFragment.showConfirmDialog(context,
                                                    context.getResources().getString(R.string.message_delete_review_confirmation),
                                                    null,
                                                    context.getResources().getString(R.string.button_cancel),
                                                    context.getResources().getString(R.string.button_confirm),
                                                    true,
                                                    new DCConfirmDialogListener() {
                                                        @Override
                                                        public void onButton1Clicked() {
                                                        }

                                                        @Override
                                                        public void onButton2Clicked() {
                                                            // The review leaves the list only through the
                                                            // listener, and only after the API call reports
                                                            // back.
                                                            apiClient.deleteReview(review.getId(), new DCResponseCallback<DCGeneralResponse>() {
                                                                @Override
                                                                public void onSuccess(DCGeneralResponse response) {
                                                                    // Removal is reported only when the status is true;
                                                                    // a null response or null status is ignored. The
                                                                    // index is looked up at this point rather than taken
                                                                    // from the bind-time position, since the list can
                                                                    // change while the request runs. indexOf gives -1 if
                                                                    // the review is no longer in the list.
                                                                    if (response != null && response.getStatus() != null && response.getStatus()) {
                                                                        listener.onReviewRemoved(review, reviews.indexOf(review));
                                                                    }
                                                                }

                                                                @Override
                                                                public void onFailure(String errorMessage) {
                                                                    // On failure the callback's message is logged and
                                                                    // shown to the user in a short toast.
                                                                    Log.e(TAG, errorMessage);
                                                                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                                                                }
                                                            });
                                                        }
                                                    });
                                        }
                                    });
                                }
                            }
                        });
                    }
                } else {
                    // With no member, the author views are hidden or cleared so nothing from a
                    // recycled row shows through. INVISIBLE keeps the level views' space in the
                    // layout, while GONE removes the more icon's space.
                    viewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                    viewHolder.userLevelTextView.setVisibility(View.INVISIBLE);
                    viewHolder.moreImageView.setVisibility(View.GONE);
                    Picasso.get().cancelRequest(viewHolder.userAvatarImageView);
                    viewHolder.userAvatarImageView.setImageDrawable(null);
                    viewHolder.userNameTextView.setText("");
                }

                // When the date is null, the date view is left untouched.
                if (review.getI18nCreatedAt() != null) {
                    viewHolder.reviewDateTextView.setText(review.getI18nCreatedAt());
                }

                // All five stars are reset to grey first, because the switch below only turns
                // stars red, and a reused row would otherwise keep earlier red ones.
                viewHolder.star1ImageView.setImageResource(R.drawable.ic_star_grey);
                viewHolder.star2ImageView.setImageResource(R.drawable.ic_star_grey);
                viewHolder.star3ImageView.setImageResource(R.drawable.ic_star_grey);
                viewHolder.star4ImageView.setImageResource(R.drawable.ic_star_grey);
                viewHolder.star5ImageView.setImageResource(R.drawable.ic_star_grey);

                if (review.getRatingCuisine() != null &&
                        review.getRatingAtmosphere() != null &&
                        review.getRatingService() != null) {
                    // The three ratings are summed and divided by 6 with integer division. The
                    // cases have no break, so case n lights stars n down to 1. For example, 4 + 3
                    // + 5 = 12 gives 12 / 6 = 2, lighting stars 1 and 2. A sum under 6 gives 0,
                    // and a sum of 36 or more gives 6 or above; both reach default and leave every
                    // star grey.
                    switch ((review.getRatingCuisine().intValue() + review.getRatingAtmosphere().intValue() + review.getRatingService().intValue()) / 6) {
                        case 5:
                            viewHolder.star5ImageView.setImageResource(R.drawable.ic_star_red);

                        case 4:
                            viewHolder.star4ImageView.setImageResource(R.drawable.ic_star_red);

                        case 3:
                            viewHolder.star3ImageView.setImageResource(R.drawable.ic_star_red);

                        case 2:
                            viewHolder.star2ImageView.setImageResource(R.drawable.ic_star_red);

                        case 1:
                            viewHolder.star1ImageView.setImageResource(R.drawable.ic_star_red);

                        default:
                            break;
                    }
                }

                if (review.getReviewText() != null) {
                    viewHolder.reviewTextView.setText(review.getReviewText());
                    viewHolder.reviewTextView.setMaxLines(2);
                } else {
                    viewHolder.reviewTextView.setText("");
                }

                // Both translation views are hidden on every bind in this list.
                viewHolder.translationTextView.setVisibility(View.GONE);
                viewHolder.translateTextView.setVisibility(View.GONE);

                // The like count is left unchanged when upvotes is null.
                if (review.getUpvotes() != null) {
                    viewHolder.totalLikesTextView.setText(String.valueOf(review.getUpvotes()));
                }

                // A liked review shows the red heart with no filter. Otherwise the grey heart is
                // tinted colorBlack33 with SRC_ATOP. The liked branch clears the filter so a
                // reused view drops that tint.
                if (review.getLiked() != null && review.getLiked()) {
                    viewHolder.likeImageView.setImageResource(R.drawable.ic_heart_red);
                    viewHolder.likeImageView.clearColorFilter();
                } else {
                    viewHolder.likeImageView.setImageResource(R.drawable.ic_heart_grey);
                    viewHolder.likeImageView.setColorFilter(ContextCompat.getColor(context, R.color.colorBlack33), PorterDuff.Mode.SRC_ATOP);
                }

                viewHolder.likeImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // Passes the adapter position, which counts the header row when the
                            // header is shown.
                            listener.onLikeReviewClicked(review, position);
                        }
                    }
                });

                // A null replies count is shown as 0.
                if (review.getRepliesCount() != null) {
                    viewHolder.totalCommentsTextView.setText(String.valueOf(review.getRepliesCount()));
                } else {
                    viewHolder.totalCommentsTextView.setText(String.valueOf(0));
                }
                viewHolder.commentImageView.setVisibility(View.VISIBLE);
                viewHolder.totalCommentsTextView.setVisibility(View.VISIBLE);

                if (review.getVerified() != null && review.getVerified()) {
                    viewHolder.verifyBadgeLayout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.verifyBadgeLayout.setVisibility(View.GONE);
                }

                // A null or empty photo list hides the whole photo area.
                if (review.getPhotos() != null && review.getPhotos().size() != 0) {
                    viewHolder.reviewPhotosLayout.setVisibility(View.VISIBLE);

                    // A new horizontal layout manager and a new photo adapter are created on every
                    // bind. Vertical scrolling and nested scrolling are turned off on the inner
                    // strip.
                    DCLinearLayoutManager linearLayoutManager = new DCLinearLayoutManager(context);
                    linearLayoutManager.setOrientation(DCLinearLayoutManager.HORIZONTAL);
                    linearLayoutManager.setVerticalScrollEnabled(false);
                    viewHolder.reviewPhotosRecyclerView.setLayoutManager(linearLayoutManager);
                    viewHolder.reviewPhotosRecyclerView.setNestedScrollingEnabled(false);

                    int photoOffset = context.getResources().getDimensionPixelSize(R.dimen.size_6);

                    // Removes decorations left from earlier binds before adding one; otherwise a
                    // reused row would add more spacing each time it is bound.
                    while(viewHolder.reviewPhotosRecyclerView.getItemDecorationCount() > 0)
                        viewHolder.reviewPhotosRecyclerView.removeItemDecorationAt(0);

                    // Passes the size_6 offset in the last two constructor slots; this is the same
                    // photoOffset used in the width sum below.
                    DCRestaurantPhotoDecoration itemDecoration = new DCRestaurantPhotoDecoration(0,0, photoOffset, photoOffset);
                    viewHolder.reviewPhotosRecyclerView.addItemDecoration(itemDecoration);

                    DCRestaurantPhotoAdapter photoAdapter = new DCRestaurantPhotoAdapter(context, review.getPhotos(), DCReviewScreenType.list, review, photoListener);
                    viewHolder.reviewPhotosRecyclerView.setAdapter(photoAdapter);

                    viewHolder.photoCountTextView.setText(String.valueOf(review.getPhotos().size()));
                    // The count badge appears only when there are more than three photos, since at
                    // most three cells fit in the strip width set below.
                    if (review.getPhotos().size() > 3) {
                        viewHolder.photoCountLayout.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.photoCountLayout.setVisibility(View.GONE);
                    }

                    // The strip fits up to three cells: n photos take n widths plus n - 1 gaps.
                    // With photoWidth 316 and an 18 px offset, 2 photos give 632 + 18 = 650 px,
                    // and 3 or more give 948 + 36 = 984 px.
                    if (review.getPhotos().size() < 3) {
                        viewHolder.reviewPhotosRecyclerView.getLayoutParams().width = (photoWidth * review.getPhotos().size()) + (photoOffset * (review.getPhotos().size() - 1));
                    } else {
                        viewHolder.reviewPhotosRecyclerView.getLayoutParams().width = (photoWidth * 3) + (photoOffset * 2);
                    }

                    // Tapping the photo area sends all of the review's photos to photoListener,
                    // starting at index 0.
                    viewHolder.reviewPhotosLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            photoListener.onReviewPhotoClicked(review.getPhotos(), 0, review);
                        }
                    });

                } else {
                    viewHolder.reviewPhotosLayout.setVisibility(View.GONE);
                }

                // Tapping anywhere else on the row reports the review together with its adapter
                // position.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onRestaurantReviewClicked(review, position);
                        }
                    }
                });

                break;
        }
    }

    @Override
    public int getItemViewType(int position) {

        // With the header, position 0 is the header, 1..n are reviews and n + 1 is load-more.
        // Without it, 0..n-1 are reviews and n is load-more. For n = 5 with the header, position 6
        // is load-more. That position only exists when getItemCount counts it.
        if (shouldShowHeader) {
            if (position == 0) {
                return HEADER_ITEM;
            } else if (position == reviews.size() + 1) {
                return LOAD_MORE_ITEM;
            } else {
                return REVIEW_ITEM;
            }
        } else {
            if (position == reviews.size()) {
                return LOAD_MORE_ITEM;
            } else {
                return REVIEW_ITEM;
            }
        }
    }

    @Override
    public int getItemCount() {

        // n reviews plus one for each extra row that is enabled; for example, 10 reviews with both
        // the header and load-more give 12 rows.
        return reviews.size() + (shouldShowHeader? 1 : 0) + (shouldLoadMore? 1 : 0);
    }

    // +----------------------------------+
    // |                                  |
    // |             Setter               |
    // |                                  |
    // +----------------------------------+
    public void setItems(List<DCReviewModel> reviews, boolean shouldLoadMore) {
        // Sends no change notification; the new list shows once notifyDataSetChanged runs, for
        // example through setTotalReviews.
        this.reviews = reviews;
        this.shouldLoadMore = shouldLoadMore;
    }

    public void setTotalReviews(Integer totalReviews) {
        // Also refreshes every row, which redraws the header count and shows any list set by
        // setItems.
        this.totalReviews = totalReviews;
        this.notifyDataSetChanged();
    }

    public void likeReview(Boolean isLiked, Integer position) {

        // Null or out-of-range positions are ignored. The position indexes the reviews list
        // directly, and the same number is passed to notifyItemChanged.
        if (reviews != null && position != null && position < reviews.size() && position >= 0) {
            DCReviewModel review = reviews.get(position);
            review.setLiked(isLiked);

            // Upvotes move by one in the direction of the new state, with null upvotes counted as
            // 0. Liking a review at 7 gives 8; unliking it gives 6.
            int diff = 1;
            if (!review.getLiked()) {
                diff = -1;
            }

            review.setUpvotes((review.getUpvotes() != null ? review.getUpvotes() : 0) + diff);

            notifyItemChanged(position);
        }
    }

    public void dismissPopupWindow(){
        // Closes the shared popup when it is open and does nothing otherwise.
        if(popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
    }

    // +----------------------------------+
    // |                                  |
    // |          ViewHolder              |
    // |                                  |
    // +----------------------------------+
    private class DCRestaurantReviewHeaderViewHolder extends RecyclerView.ViewHolder {

        // UI
        private TextView totalReviewsTextView;

        public DCRestaurantReviewHeaderViewHolder(View view) {
            super(view);
            this.totalReviewsTextView = view.findViewById(R.id.totalReviewsTextView);
        }
    }

    /**
     * Holds the review row's views, looked up once when the holder is created so each bind reuses
     * them.
     */
    private class DCRestaurantReviewViewHolder extends RecyclerView.ViewHolder {

        // UI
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
        TextView reviewTextView;
        TextView translateTextView;
        TextView translationTextView;
        RelativeLayout reviewPhotosLayout;
        RecyclerView reviewPhotosRecyclerView;
        LinearLayout verifyBadgeLayout;
        LinearLayout photoCountLayout;
        TextView photoCountTextView;
        TextView totalLikesTextView;
        ImageView likeImageView;
        ImageView moreImageView;
        ImageView commentImageView;
        TextView totalCommentsTextView;

        public DCRestaurantReviewViewHolder(View view) {
            super(view);

            userAvatarImageView = view.findViewById(R.id.userAvatarImageView);
            userLevelImageView = view.findViewById(R.id.userLevelImageView);
            userLevelTextView = view.findViewById(R.id.userLevelTextView);
            userNameTextView = view.findViewById(R.id.userNameTextView);
            reviewDateTextView = view.findViewById(R.id.reviewDateTextView);
            star1ImageView = view.findViewById(R.id.star1ImageView);
            star2ImageView = view.findViewById(R.id.star2ImageView);
            star3ImageView = view.findViewById(R.id.star3ImageView);
            star4ImageView = view.findViewById(R.id.star4ImageView);
            star5ImageView = view.findViewById(R.id.star5ImageView);
            reviewPhotosLayout = view.findViewById(R.id.reviewPhotosLayout);
            reviewTextView = view.findViewById(R.id.draftReviewTextView);
            reviewPhotosRecyclerView = view.findViewById(R.id.reviewPhotosRecyclerView);
            likeImageView = view.findViewById(R.id.likeImageView);
            verifyBadgeLayout = view.findViewById(R.id.verifyBadgeLayout);
            translationTextView = view.findViewById(R.id.translationTextView);
            translateTextView = view.findViewById(R.id.translateTextView);
            photoCountLayout = view.findViewById(R.id.photoCountLayout);
            photoCountTextView = view.findViewById(R.id.photoCountTextView);
            totalLikesTextView = view.findViewById(R.id.totalLikesTextView);
            moreImageView = view.findViewById(R.id.moreImageView);
            commentImageView = view.findViewById(R.id.commentImageView);
            totalCommentsTextView = view.findViewById(R.id.totalCommentsTextView);
        }
    }
}
