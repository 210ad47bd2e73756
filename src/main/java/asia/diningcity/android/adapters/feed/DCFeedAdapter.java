/*
 * Binds a list of review models to a RecyclerView, with one optional load-more row after the last
 * review. onBindViewHolder fills each review row from its model (member level, avatar, source,
 * stars from three sub-ratings, likes, comment count, a photo strip) and sends taps to the review
 * listener; binding the load-more row calls the load-more callback instead. Two popup windows are
 * built once in the constructor and shared by every row: an edit/delete menu for the current
 * user's own reviews and a complaint/block menu for everyone else's. setItems swaps the list
 * without notifying the RecyclerView, so the caller must trigger the refresh.
 */
package asia.diningcity.android.adapters.feed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DCLoadMoreViewHolder;
import asia.diningcity.android.adapters.DCRestaurantPhotoAdapter;
import asia.diningcity.android.callbacks.DCConfirmDialogListener;
import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.callbacks.DCReviewMoreActionListener;
import asia.diningcity.android.callbacks.DCReviewPhotoListener;
import asia.diningcity.android.customs.DCRestaurantPhotoDecoration;
import asia.diningcity.android.customs.DCReviewMorePopupView;
import asia.diningcity.android.customs.DCReviewReportPopupView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.global.DCReportTargetType;
import asia.diningcity.android.global.DCReviewScreenType;
import asia.diningcity.android.global.DCReviewSourceType;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.model.DCGeneralResponse;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.DCUtils;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Adapter with two row kinds chosen by position: indices below reviews.size() are review rows, and
 * index reviews.size() is the load-more row when shouldLoadMore is true.
 */
public class DCFeedAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * Backing list; its size also decides where the load-more row sits, so getItemCount and
     * getItemViewType both depend on it.
     */
    private List<DCReviewModel> reviews;
    /**
     * Unboxed in getItemCount, so it must not be null when the adapter is asked for its count.
     */
    private Boolean shouldLoadMore;
    private DCReviewMoreActionListener listener;
    private DCReviewPhotoListener photoListener;
    /**
     * Width in pixels of one photo in a row's photo strip; set once in the constructor from the
     * screen width.
     */
    int photoWidth = 0;
    /**
     * One popup window and view shared by all owner rows; its click listener is replaced on each
     * open, so it acts on the review whose icon opened it.
     */
    private PopupWindow popupWindow;
    private DCReviewMorePopupView popupView;
    /**
     * Shared popup for rows not owned by the current user, reused the same way as popupWindow.
     */
    private PopupWindow reportPopupWindow;
    private DCReviewReportPopupView reportPopupView;

    private DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener;
    private ApiClient apiClient;
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
     */
    final int LOAD_MORE_ITEM = 0;
    final int REVIEW_ITEM = 1;
    final String TAG = "DCFeedAdapter";

    public DCFeedAdapter(Context context, List<DCReviewModel> reviews, Boolean shouldLoadMore, DCReviewMoreActionListener listener, DCReviewPhotoListener photoListener, DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener){
        this.context = context;
        this.reviews = reviews;
        this.shouldLoadMore = shouldLoadMore;
        this.listener = listener;
        this.photoListener = photoListener;
        this.loadMoreListener = loadMoreListener;

        // Splits the screen width, less a fixed margin, into three equal photo cells. For example,
        // a 1080 px wide screen and a margin of 132 px give (1080 - 132) / 3 = 316 px per photo.
        photoWidth = (context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelSize(R.dimen.size_44))/3;

        this.popupView = new DCReviewMorePopupView(this.context);
        // The owner menu has a fixed size taken from two dimension resources, unlike the report
        // menu, which wraps its content.
        this.popupWindow = new PopupWindow(popupView,context.getResources().getDimensionPixelSize(R.dimen.size_120), context.getResources().getDimensionPixelSize(R.dimen.size_110));
        this.popupWindow.setOutsideTouchable(true);
        // Focusable, so a tap outside only dismisses the popup and does not reach the views below.
        this.popupWindow.setFocusable(true);
        // A background drawable is set so that outside touches can dismiss the window; it is
        // transparent so only the popup view itself is drawn.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        this.reportPopupView = new DCReviewReportPopupView(this.context);
        // Sized to its content, so the report view's own layout decides how large the popup is.
        this.reportPopupWindow = new PopupWindow(reportPopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.reportPopupWindow.setOutsideTouchable(true);
        this.reportPopupWindow.setFocusable(true);
        this.reportPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Shared client used only by the delete-review request below.
        this.apiClient = ApiClient.getInstance(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);

        RecyclerView.ViewHolder viewHolder;
        // The default label shares the review case, so any view type other than LOAD_MORE_ITEM
        // inflates a review row.
        switch (viewType){
            case REVIEW_ITEM:
                default:
                    viewHolder = new DCFeedViewHolder(inflater.inflate(R.layout.item_restaurant_review, parent, false));
                break;

            case LOAD_MORE_ITEM:
                viewHolder = new DCLoadMoreViewHolder(inflater.inflate(R.layout.item_load_more, parent, false));
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Review rows are bound fully on every call, because recycled holders still carry the
        // views, tints and listeners of an earlier review.
        if(getItemViewType(position) != LOAD_MORE_ITEM){
            final DCFeedViewHolder viewHolder = (DCFeedViewHolder) holder;
            final DCReviewModel review = this.reviews.get(position);

            // Bind-time position captured for the click listeners; it is not updated if items move
            // without this row being rebound.
            final int itemPosition = position;

            final DCMemberModel member = review.getMember();
            if(member != null) {
                
                // Maps the level string to a label and icon; "basic" and any unrecognised value
                // both fall to the basic look.
                if (member.getLevel() != null) {
                    int levelIconRes = -1;
                    switch (member.getLevel()) {
                        case "basic":
                        default:
                            viewHolder.userLevelTextView.setText(context.getString(R.string.basic));
                            levelIconRes = R.drawable.ic_normal;
                            break;

                        case "gold":
                            viewHolder.userLevelTextView.setText(context.getString(R.string.gold));
                            levelIconRes = R.drawable.ic_gold;
                            break;

                        case "diamond":
                            viewHolder.userLevelTextView.setText(context.getString(R.string.diamond));
                            levelIconRes = R.drawable.ic_diamond;
                            break;

                        case "jade":
                            viewHolder.userLevelTextView.setText(context.getString(R.string.jade));
                            levelIconRes = R.drawable.ic_jade;
                            break;
                    }

                    if(levelIconRes != -1){
                        viewHolder.userLevelImageView.setImageResource(levelIconRes);
                        viewHolder.userLevelImageView.setCornerRadiusDimen(R.dimen.size_10);
                    }
                }

                // The level views are made visible for any member, whether or not a level is set.
                viewHolder.userLevelImageView.setVisibility(View.VISIBLE);
                viewHolder.userLevelTextView.setVisibility(View.VISIBLE);

                // Requests a server-resized image at the avatar's pixel size, then Picasso resizes
                // and center-crops it into that square.
                if (member.getAvatarUrl() != null) {
                    int avatarSize = (int) context.getResources().getDimensionPixelSize(R.dimen.size_45);
                    String imageUrl = DCUtils.getResizedImageUrl(member.getAvatarUrl(), avatarSize, avatarSize, 100);
                    Picasso.get().load(imageUrl).resize(avatarSize, avatarSize).centerCrop().into(viewHolder.userAvatarImageView);
                } else {
                    // Cancelling stops a pending load started for a previous review in this
                    // recycled view from later filling the cleared avatar.
                    Picasso.get().cancelRequest(viewHolder.userAvatarImageView);
                    viewHolder.userAvatarImageView.setImageDrawable(null);
                }

                // The avatar and the nickname both report the same member id to the listener.
                viewHolder.userAvatarImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onReviewUserAvatarClicked(member.getId());
                    }
                });


                if (member.getNickname() != null) {
                    viewHolder.userNameTextView.setText(member.getNickname());
                    viewHolder.userNameTextView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.userNameTextView.setVisibility(View.INVISIBLE);
                }

                viewHolder.userNameTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onReviewUserAvatarClicked(member.getId());
                    }
                });
            }else{
                viewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                viewHolder.userLevelTextView.setVisibility(View.INVISIBLE);
                viewHolder.userNameTextView.setVisibility(View.INVISIBLE);
            }

            if (review.getI18nCreatedAt() != null) {
                viewHolder.reviewDateTextView.setText(review.getI18nCreatedAt());
            }

            //Add review source
            if (review.getSource() != null) {
                viewHolder.sourceLayout.setVisibility(View.VISIBLE);

                if(review.getSource().getName() != null){
                    viewHolder.sourceNameTextView.setVisibility(View.VISIBLE);
                    viewHolder.sourceNameTextView.setText(review.getSource().getName());
                }else{
                    viewHolder.sourceNameTextView.setVisibility(View.INVISIBLE);
                }

                if (review.getSource().getType() != null) {
                    viewHolder.sourceTypeImageView.setVisibility(View.VISIBLE);

                    // A deal source gets the deal icon; every other non-null type gets the
                    // restaurant icon.
                    if(review.getSource().getType().equals(DCReviewSourceType.deal)){
                        viewHolder.sourceTypeImageView.setImageResource(R.drawable.ic_deal);
                    }else{
                        viewHolder.sourceTypeImageView.setImageResource(R.drawable.ic_restaurant);
                    }

                    viewHolder.sourceTypeImageView.setColorFilter(ContextCompat.getColor(context, R.color.colorNormalText));
                }else{
                    viewHolder.sourceTypeImageView.setVisibility(View.INVISIBLE);
                }
            }else{
                viewHolder.sourceLayout.setVisibility(View.GONE);
            }

            // All five stars are reset to grey first, because the switch below only turns stars
            // red and a recycled row may still show an earlier rating.
            viewHolder.star1ImageView.setImageResource(R.drawable.ic_star_grey);
            viewHolder.star2ImageView.setImageResource(R.drawable.ic_star_grey);
            viewHolder.star3ImageView.setImageResource(R.drawable.ic_star_grey);
            viewHolder.star4ImageView.setImageResource(R.drawable.ic_star_grey);
            viewHolder.star5ImageView.setImageResource(R.drawable.ic_star_grey);

            //Set review rating
            if (review.getRatingCuisine() != null && review.getRatingAtmosphere() != null && review.getRatingService() != null) {
                // Sums the three sub-ratings and divides by 6 with integer division. For example,
                // cuisine 4, atmosphere 3, service 5 give 12 / 6 = 2 stars, and three ratings of
                // 10 give 30 / 6 = 5. If any sub-rating is null, all stars stay grey.
                int reviewRating = (review.getRatingCuisine().intValue() + review.getRatingAtmosphere().intValue() + review.getRatingService().intValue())/6;

                // Cases fall through on purpose: a rating of 3 enters at case 3 and lights stars
                // 3, 2 and 1. Results of 0 or above 5 match no case and leave every star grey.
                switch (reviewRating){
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
                }
            }

            if (review.getReviewText() != null) {
                viewHolder.reviewTextView.setText(review.getReviewText());
                // Review text is capped at two lines in the feed; a null text clears what a
                // recycled row was showing.
                viewHolder.reviewTextView.setMaxLines(2);
            } else {
                viewHolder.reviewTextView.setText(null);
            }

            //Hide translation
            viewHolder.translationTextView.setVisibility(View.GONE);
            viewHolder.translateTextView.setVisibility(View.GONE);

            // The cast needs the translate view's background to be a GradientDrawable, or binding
            // throws ClassCastException; it is tinted with the title colour.
            GradientDrawable background = (GradientDrawable)viewHolder.translateTextView.getBackground();
            if (background != null) {
                background.setColorFilter(ContextCompat.getColor(context, R.color.colorTitle), PorterDuff.Mode.SRC_ATOP);
            }

            if (review.getUpvotes() != null) {
                viewHolder.totalLikesTextView.setText(String.valueOf(review.getUpvotes()));
            }

            // A liked review shows the red heart with its filter cleared, since a recycled view
            // may still hold the grey tint from an unliked review.
            if (review.getLiked() != null && review.getLiked()) {
                viewHolder.likeImageView.setImageResource(R.drawable.ic_heart_red);
                viewHolder.likeImageView.clearColorFilter();
            } else {
                viewHolder.likeImageView.setImageResource(R.drawable.ic_heart_grey);
                viewHolder.likeImageView.setColorFilter(ContextCompat.getColor(context, R.color.colorTitle), PorterDuff.Mode.SRC_ATOP);
            }

            viewHolder.likeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The review and its bind-time position go to the listener so the caller
                        // can update that item.
                        listener.onLikeReviewClicked(review, itemPosition);
                    }
                }
            });


            // A null replies count is shown as 0.
            if (review.getRepliesCount() != null) {
                viewHolder.totalCommentsTextView.setText(String.valueOf(review.getRepliesCount().intValue()));
            }else{
                viewHolder.totalCommentsTextView.setText(String.valueOf(0));
            }

            viewHolder.commentImageView.setVisibility(View.VISIBLE);
            viewHolder.commentImageView.setColorFilter(ContextCompat.getColor(context, R.color.colorTitle), PorterDuff.Mode.SRC_ATOP);
            viewHolder.totalCommentsTextView.setVisibility(View.VISIBLE);

            if (review.getVerified() != null && review.getVerified()) {
                viewHolder.verifyBadgeLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.verifyBadgeLayout.setVisibility(View.GONE);
            }

            // The photo strip is rebuilt on each bind with a fresh horizontal layout manager and a
            // new photo adapter for this review's photos.
            if (review.getPhotos() != null && review.getPhotos().size() != 0) {
                viewHolder.reviewPhotosLayout.setVisibility(View.VISIBLE);

                DCLinearLayoutManager linearLayoutManager = new DCLinearLayoutManager(context);
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                linearLayoutManager.setVerticalScrollEnabled(false);
                viewHolder.reviewPhotosRecyclerView.setLayoutManager(linearLayoutManager);
                viewHolder.reviewPhotosRecyclerView.setHasFixedSize(true);
                viewHolder.reviewPhotosRecyclerView.setNestedScrollingEnabled(false); //disable vertical scrolling for horizontal recyclerview

                int padding = context.getResources().getDimensionPixelSize(R.dimen.size_6);
                //Remove the current decorations
                while (viewHolder.reviewPhotosRecyclerView.getItemDecorationCount() > 0) {
                    viewHolder.reviewPhotosRecyclerView.removeItemDecorationAt(0);
                }

                DCRestaurantPhotoDecoration decoration = new DCRestaurantPhotoDecoration(0,0,padding,padding);
                viewHolder.reviewPhotosRecyclerView.addItemDecoration(decoration);
                DCRestaurantPhotoAdapter adapter = new DCRestaurantPhotoAdapter(context, review.getPhotos(), DCReviewScreenType.list, review, photoListener);
                viewHolder.reviewPhotosRecyclerView.setAdapter(adapter);

                viewHolder.photoCountTextView.setText(String.valueOf(review.getPhotos().size()));

                // The count badge is shown only above three photos, because the strip is never
                // wider than three photo cells.
                if(review.getPhotos().size() > 3){
                    viewHolder.photoCountLayout.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.photoCountLayout.setVisibility(View.GONE);
                }


                // Fits the strip to the photos it shows. With a 316 px photo and 18 px padding,
                // two photos give 2 × 316 + 18 = 650 px, while three or more give 3 × 316 + 2 × 18
                // = 984 px.
                if(review.getPhotos().size() < 3){ //Fewer than three photos: fit the width to the photo count
                    viewHolder.reviewPhotosRecyclerView.getLayoutParams().width = (photoWidth * review.getPhotos().size()) + (padding * (review.getPhotos().size() - 1));
                }else{
                    viewHolder.reviewPhotosRecyclerView.getLayoutParams().width = (photoWidth * 3) + (padding * 2);
                }

                viewHolder.reviewPhotosLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on the photo area opens the viewer at the first photo (index 0).
                        photoListener.onReviewPhotoClicked(review.getPhotos(), 0, review);
                    }
                });


            } else {
                viewHolder.reviewPhotosLayout.setVisibility(View.GONE);
            }

            viewHolder.separatorView.setVisibility(View.VISIBLE);

            // A tap anywhere else on the row opens the review through the listener, again with the
            // bind-time position.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onRestaurantReviewClicked(review, itemPosition);
                    }
                }
            });

            viewHolder.moreImageView.setColorFilter(ContextCompat.getColor(context, R.color.colorTitle), PorterDuff.Mode.SRC_ATOP);

            if(member != null && member.getId() != null){
                viewHolder.moreImageView.setVisibility(View.VISIBLE);
            }

            // Ownership is decided by comparing the current user's id with the review member's id
            // using equals. The owner gets the edit/delete popup; everyone else gets the
            // complaint/block popup.
            if(member != null && member.getId() != null && DCShared.currentUser != null  && DCShared.currentUser.getId() != null  && DCShared.currentUser.getId().equals(member.getId())) {
                /*
                If current user is the owner of this review, show edit and delete button
                 */
                viewHolder.moreImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The icon's tag marks that this icon opened the popup. It is cleared
                        // when the popup is dismissed.
                        if(viewHolder.moreImageView.getTag() != null){
                            viewHolder.moreImageView.setTag(null);
                            if(DCFeedAdapter.this.popupWindow.isShowing()){
                                popupWindow.dismiss();
                            }
                            return;
                        }

                        // Storing the position in the tag marks this icon's popup as open; the
                        // dismiss listener clears it, so the next tap opens the popup again rather
                        // than closing it.
                        viewHolder.moreImageView.setTag(itemPosition);
                        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                viewHolder.moreImageView.setTag(null);
                            }
                        });
                        // The popup is dropped below the icon and shifted left by one dimension;
                        // when the captured position equals the list size, it is also raised by
                        // another dimension.
                        if(reviews.size() == itemPosition) {
                            popupWindow.showAsDropDown(v, -DCFeedAdapter.this.context.getResources().getDimensionPixelSize(R.dimen.size_80), -DCFeedAdapter.this.context.getResources().getDimensionPixelSize(R.dimen.size_50));
                        }else{
                            popupWindow.showAsDropDown(v, -DCFeedAdapter.this.context.getResources().getDimensionPixelSize(R.dimen.size_80), 0);
                        }

                        // The shared popup view's listener is replaced on every open, so its
                        // buttons act on this row's review, member and position.
                        popupView.setOnClickListener(new DCReviewMorePopupView.DCReviewMorePopupViewListener() {
                            @Override
                            public void onDeleteButtonClicked() {

                                // The popup is dismissed before the confirmation dialog opens, and
                                // the dismiss listener clears the icon's tag.
                                popupWindow.dismiss();
                                // The cancel button (button 1) does nothing; only the confirm
                                // button (button 2) sends the delete request.
                                DCBaseFragment.showConfirmDialog(context, context.getResources().getString(R.string.message_delete_review_confirmation), null, context.getResources().getString(R.string.button_cancel), context.getResources().getString(R.string.button_confirm), true, new DCConfirmDialogListener() {
                                    @Override
                                    public void onButton1Clicked() {

                                    }

                                    @Override
                                    public void onButton2Clicked() {

                                        apiClient.deleteReview(review.getId(), new DCResponseCallback<DCGeneralResponse>() {
                                            @Override
                                            public void onSuccess(DCGeneralResponse myResponse) {

                                                // Removal is reported only when the response status
                                                // is true. The index is looked up again with indexOf
                                                // because the list may have changed since bind; it
                                                // is -1 if the review is no longer in the list.
                                                if(myResponse != null && myResponse.getStatus() != null && myResponse.getStatus()) {
                                                    listener.onReviewRemoved(review, reviews.indexOf(review));
                                                }
                                            }

                                            @Override
                                            public void onFailure(String message) {

                                                // On failure the message is only logged, and the row
                                                // stays in place.
                                                Log.e(TAG, message);
                                            }
                                        });
                                    }
                                });

                            }

                            @Override
                            public void onEditButtonClicked() {

                                popupWindow.dismiss();
                                if(listener != null) {
                                    listener.onEditReviewClicked(review, itemPosition);
                                }
                            }
                        });
                    }
                });
            }else{

                // Non-owner branch: same open/close toggle through the icon's tag, but using the
                // report popup window.
                viewHolder.moreImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(viewHolder.moreImageView.getTag() != null){
                            viewHolder.moreImageView.setTag(null);
                            if(DCFeedAdapter.this.reportPopupWindow.isShowing()){
                                reportPopupWindow.dismiss();
                            }
                            return;
                        }

                        viewHolder.moreImageView.setTag(itemPosition);
                        reportPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                viewHolder.moreImageView.setTag(null);
                            }
                        });
                        if(reviews.size() == itemPosition) {
                            reportPopupWindow.showAsDropDown(v, -DCFeedAdapter.this.context.getResources().getDimensionPixelSize(R.dimen.size_80), -DCFeedAdapter.this.context.getResources().getDimensionPixelSize(R.dimen.size_50));
                        }else{
                            reportPopupWindow.showAsDropDown(v, -DCFeedAdapter.this.context.getResources().getDimensionPixelSize(R.dimen.size_80), 0);
                        }

                        // The listener is replaced on each open, as for the owner popup, so the
                        // buttons act on this row.
                        reportPopupView.setOnClickListener(new DCReviewReportPopupView.DCReviewReportPopupViewListener(){

                            @Override
                            public void onComplaintButtonClicked() {
                                reportPopupWindow.dismiss();

                                // A complaint targets the review id, while blocking (below)
                                // targets the member id; each is sent only when that id and the
                                // listener exist.
                                if(review != null && review.getId() != null && listener != null){
                                    listener.onComplainContentClicked(DCReportTargetType.review, review.getId());
                                }
                            }

                            @Override
                            public void onBlockButtonClicked() {
                                reportPopupWindow.dismiss();

                                if(member != null && member.getId() != null && listener != null){
                                    listener.onBlockContentClicked(DCReportTargetType.member, member.getId());
                                }
                            }
                        });
                    }
                });
            }

        }else{
            // Binding the load-more row, which happens each time it is bound as it scrolls into
            // view, asks the listener to fetch the next page.
            if(loadMoreListener != null){
                loadMoreListener.onLoadMore();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for load-more when shouldLoadMore is true. For example, 10 reviews give 11
        // rows, and a null or empty list gives 1 row; with shouldLoadMore false these give 10 and
        // 0.
        return (this.reviews != null && this.reviews.size() > 0) ? (this.reviews.size() + (this.shouldLoadMore ? 1 : 0)) : ((this.shouldLoadMore) ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        //Add load more view holder if the item position is on the last position
        if(position == reviews.size()){
            return LOAD_MORE_ITEM;
        } else {
           return REVIEW_ITEM;
        }

    }

    /**
     * Replaces the list and the load-more flag without notifying the RecyclerView; the caller must
     * trigger the refresh so the counts and view types are recomputed.
     */
    public void setItems(List<DCReviewModel> items, Boolean shouldLoadMore) {
        this.reviews = items;
        this.shouldLoadMore = shouldLoadMore;
    }
}
