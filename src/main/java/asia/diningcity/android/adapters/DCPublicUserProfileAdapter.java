/*
 * Feeds a RecyclerView that shows one member's public profile. Position 0 is a header row, each
 * review follows in order, and, when more pages exist, a trailing row asks the listener for the
 * next page as soon as it is bound. getItemViewType maps each position to one of the three row
 * kinds, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it, reading
 * the review at index position minus one. The header and all review rows share two popup windows
 * built in the constructor: one to edit or delete the viewer's own review, and one to complain
 * about or block others. Taps are not handled here; they are forwarded to the listeners given at
 * construction.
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

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCConfirmDialogListener;
import asia.diningcity.android.callbacks.DCPublicUserProfileActionListener;
import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.callbacks.DCReviewMoreActionListener;
import asia.diningcity.android.callbacks.DCReviewPhotoListener;
import asia.diningcity.android.customs.CFTextView;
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

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.List;

public class DCPublicUserProfileAdapter extends RecyclerView.Adapter {

    /**
     * Log tag, used when an avatar load throws and when a delete request fails.
     */
    private final String TAG = DCPublicUserProfileAdapter.class.getSimpleName();

    private Context context;
    /**
     * Member the header describes; its id is compared with the signed-in user's id to decide
     * whether the header offers the complaint/block popup.
     */
    private DCMemberModel user;
    /**
     * Reviews in display order. The review at index i is drawn at adapter position i + 1 because
     * the header takes position 0.
     */
    private List<DCReviewModel> reviews;
    /**
     * Shown as given in the header text; it is not derived from reviews.size().
     */
    private int totalReviews;
    /**
     * When true, getItemCount adds a trailing load-more row and the last review gets no extra
     * bottom padding. It is unboxed in getItemCount and onBindViewHolder, so it must not be null.
     */
    private Boolean shouldLoadMore;
    /**
     * While true, the header hides the follow button and shows the follow animation in its place.
     * It is unboxed on every header bind, so null is not allowed.
     */
    private Boolean proceedFollowing;
    /**
     * Receives review actions from the rows: like, edit, removal after a delete, complaint, block
     * and open. Every call to it here is guarded by a null check.
     */
    private DCReviewMoreActionListener listener;
    /**
     * Gets follow-button taps from the header; unlike the other listeners it is called without a
     * null check.
     */
    private DCPublicUserProfileActionListener profileActionListener;
    /**
     * Handed to each row's photo adapter, and called directly when the area around a photo strip
     * is tapped.
     */
    private DCReviewPhotoListener photoListener;
    /**
     * Called each time the load-more row is bound.
     */
    private DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener;

    /**
     * One popup for all rows. Its content listener is replaced every time a row opens it, so its
     * buttons act on whichever review opened it last.
     */
    private PopupWindow popupWindow;
    private DCReviewMorePopupView popupView;
    /**
     * Shared the same way for complaint and block. It is used by the header and by reviews written
     * by other members.
     */
    private PopupWindow reportPopupWindow;
    private DCReviewReportPopupView reportPopupView;

    /**
     * Used only to send the delete request after the user confirms.
     */
    private ApiClient apiClient;

    /**
     * Width in pixels of one review photo. It is computed once in the constructor and later used
     * to size each photo strip.
     */
    private int photoWidth;

    public DCPublicUserProfileAdapter(Context context, DCMemberModel user, List<DCReviewModel> reviews, int totalReviews, Boolean shouldLoadMore, Boolean proceedFollowing, DCReviewMoreActionListener listener, DCReviewPhotoListener photoListener, DCPublicUserProfileActionListener profileActionListener, DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener) {
        this.context = context;
        this.user = user;
        this.reviews = reviews;
        this.totalReviews = totalReviews;
        this.shouldLoadMore = shouldLoadMore;
        this.proceedFollowing = proceedFollowing;
        this.listener = listener;
        this.photoListener = photoListener;
        this.profileActionListener = profileActionListener;
        this.loadMoreListener = loadMoreListener;

        // Screen width less a fixed inset, split into three, so that three photos plus their gaps
        // fill a strip. For example, a 1080 px screen with a 132 px inset gives 948 / 3 = 316 px
        // per photo.
        int photoSize = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelSize(R.dimen.size_44);
        this.photoWidth = photoSize / 3;

        // Both popups are built once here and afterwards only shown or dismissed. WRAP_CONTENT
        // sizes each one to its content view.
        this.popupView = new DCReviewMorePopupView(context);
        this.popupWindow = new PopupWindow(this.popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setOutsideTouchable(true);
        // Focusable, so a tap outside only dismisses the popup and does not reach the views below.
        this.popupWindow.setFocusable(true);
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The report popup is configured exactly like the edit/delete popup above: outside taps
        // dismiss it, it takes focus, and it has a transparent background.
        this.reportPopupView = new DCReviewReportPopupView(context);
        this.reportPopupWindow = new PopupWindow(this.reportPopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.reportPopupWindow.setOutsideTouchable(true);
        this.reportPopupWindow.setFocusable(true);
        this.reportPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // API client obtained once from the context and kept for delete requests.
        this.apiClient = ApiClient.getInstance(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        RecyclerView.ViewHolder viewHolder = null;

        View view;

        // Type 1 is the header and 2 is a review. Any other value, in practice 3, falls to the
        // load-more layout.
        switch (viewType) {
            case 1:
                view = layoutInflater.inflate(R.layout.item_public_user_profile_header, parent, false);
                viewHolder = new DCPublicUserProfileHeaderViewHolder(view);
                break;
            case 2:
                view = layoutInflater.inflate(R.layout.item_restaurant_review, parent, false);
                viewHolder = new DCPublicUserProfileReviewViewHolder(view);
                break;
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_load_more, parent, false);
                viewHolder = new DCLoadMoreViewHolder(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the position rather than read from the holder. It matches
        // the holder onCreateViewHolder built because both come from getItemViewType.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1:
                final DCPublicUserProfileHeaderViewHolder headerViewHolder = (DCPublicUserProfileHeaderViewHolder) holder;

                // Only exactly one review uses the singular label. Zero and every larger count use
                // the plural, so 0 reads as "0 " followed by the plural string.
                if (totalReviews == 1)
                    headerViewHolder.totalReviewsTextView.setText(totalReviews + " " + context.getString(R.string.restaurant_review));
                else
                    headerViewHolder.totalReviewsTextView.setText(totalReviews + " " + context.getString(R.string.restaurant_reviews));

                //Set user name
                if (this.user.getNickname() != null)
                    headerViewHolder.userNameTextView.setText(this.user.getNickname());

                // Any level string other than the three named ones gets the basic icon and label.
                // A null level leaves the level views as an earlier bind left them.
                if (this.user.getLevelText() != null)
                    switch (this.user.getLevelText()) {
                        case "gold":
                            headerViewHolder.userLevelImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_gold));
                            headerViewHolder.userLevelTextView.setText(context.getString(R.string.gold));
                            break;
                        case "jade":
                            headerViewHolder.userLevelImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_jade));
                            headerViewHolder.userLevelTextView.setText(context.getString(R.string.jade));
                            break;
                        case "diamond":
                            headerViewHolder.userLevelImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_diamond));
                            headerViewHolder.userLevelTextView.setText(context.getString(R.string.diamond));
                            break;
                        default:
                            headerViewHolder.userLevelImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_normal));
                            headerViewHolder.userLevelTextView.setText(context.getString(R.string.basic));
                            break;
                    }

                String avatarUrl = user.getAvatarUrl();

                int avatarSize = context.getResources().getDimensionPixelSize(R.dimen.size_72);

                // Picasso applies this rounded-corner transformation after the resize and center
                // crop, so the corners are cut from the final square image.
                Transformation avatarTransformation = new RoundedTransformationBuilder()
                        .cornerRadiusDp(36)
                        .oval(false)
                        .build();

                // A null or empty URL skips loading and keeps the image already in the view.
                // Exceptions from building or starting the request are logged instead of ending
                // the bind.
                if (avatarUrl != null && !avatarUrl.isEmpty())
                    try {
                        Picasso.get().load(DCUtils.getResizedImageUrl(avatarUrl, avatarSize, avatarSize, 100)).resize(avatarSize, avatarSize).centerCrop().transform(avatarTransformation).into(headerViewHolder.userAvatarImageView);
                    } catch (Exception e) {
                        Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                    }

                // A null following flag counts as not following. Both branches set the same four
                // properties (text, plus icon, background and text color), so a recycled header
                // never keeps the other state's look.
                if (user.getFollowing() != null && user.getFollowing()) {
                    headerViewHolder.followButtonTextView.setText(R.string.profile_unfollow);
                    headerViewHolder.plusImageView.setVisibility(View.GONE);
                    headerViewHolder.followLayout.setBackgroundResource(R.drawable.shape_round_15_border_5dwhite);
                    headerViewHolder.followButtonTextView.setTextColor(ContextCompat.getColor(context, R.color.colorDarkGreyWhite));
                } else {
                    headerViewHolder.followButtonTextView.setText(R.string.profile_follow);
                    headerViewHolder.plusImageView.setVisibility(View.VISIBLE);
                    headerViewHolder.followLayout.setBackgroundResource(R.drawable.shape_round_15_red_gradient);
                    headerViewHolder.followButtonTextView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                }

                //Set followings count
                if (user.getFollowingsCount() != null)
                    headerViewHolder.followingsTextView.setText(String.valueOf(user.getFollowingsCount()));
                else
                    headerViewHolder.followingsTextView.setText("0");

                //Set followers count
                if (user.getFollowersCount() != null) {
                    // Only a count of exactly 1 uses the singular label. A null count shows "0"
                    // but leaves the label from any earlier bind untouched.
                    if (user.getFollowersCount() == 1)
                        headerViewHolder.followersLabelTextView.setText(R.string.profile_follower);
                    else
                        headerViewHolder.followersLabelTextView.setText(R.string.profile_followers);

                    headerViewHolder.followersTextView.setText(String.valueOf(user.getFollowersCount()));
                } else
                    headerViewHolder.followersTextView.setText("0");

                // INVISIBLE rather than GONE keeps the button's space in the layout while the
                // animation shows in its place.
                if (this.proceedFollowing) {
                    headerViewHolder.followLayout.setVisibility(View.INVISIBLE);
                    headerViewHolder.followAnimationView.setVisibility(View.VISIBLE);
                } else {
                    headerViewHolder.followLayout.setVisibility(View.VISIBLE);
                    headerViewHolder.followAnimationView.setVisibility(View.INVISIBLE);
                }

                // The follow state is not changed here. The button only looks different after new
                // values arrive through setItems and the header is bound again.
                headerViewHolder.followLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        profileActionListener.onPublicUserProfileFollowButtonClicked(user);
                    }
                });

                // The report button is hidden only when the shown member is the signed-in user.
                // All four null checks must pass for that, so an unknown id on either side shows
                // the button.
                if (DCShared.currentUser != null && DCShared.currentUser.getId() != null && user.getId() != null && DCShared.currentUser.getId().equals(user.getId())) {
                    headerViewHolder.moreImageView.setVisibility(View.GONE);
                } else {
                    headerViewHolder.moreImageView.setVisibility(View.VISIBLE);

                    headerViewHolder.moreImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            // The button's tag works as an open/closed toggle. A non-null tag
                            // with the popup still showing means this button opened it, so a
                            // second tap clears it and dismisses. A popup closed another way
                            // opens again on the next tap.
                            if (headerViewHolder.moreImageView.getTag() != null && reportPopupWindow.isShowing()) {
                                headerViewHolder.moreImageView.setTag(null);
                                if (reportPopupWindow.isShowing())
                                    reportPopupWindow.dismiss();
                            } else {
                                // Stores the adapter position as the open marker. In the header
                                // that is 0, which is still a non-null tag once boxed.
                                headerViewHolder.moreImageView.setTag(position);

                                // In the header the position is 0, so this branch runs only when
                                // the review list is empty. The popup then opens size_50 higher as
                                // well as size_80 to the left of the button.
                                if (reviews.size() == position) {
                                    reportPopupWindow.showAsDropDown(view, -context.getResources().getDimensionPixelSize(R.dimen.size_80), -context.getResources().getDimensionPixelSize(R.dimen.size_50));
                                } else {
                                    reportPopupWindow.showAsDropDown(view, -context.getResources().getDimensionPixelSize(R.dimen.size_80), 0);
                                }

                                // The listener is attached after the popup is shown and targets
                                // the member by id. Both buttons dismiss the popup first and leave
                                // any request to the listener.
                                reportPopupView.setOnClickListener(new DCReviewReportPopupView.DCReviewReportPopupViewListener() {
                                    @Override
                                    public void onComplaintButtonClicked() {
                                        reportPopupWindow.dismiss();
                                        if (user != null && user.getId() != null) {
                                            if (listener != null)
                                                listener.onComplainContentClicked(DCReportTargetType.member, user.getId());
                                        }
                                    }

                                    @Override
                                    public void onBlockButtonClicked() {
                                        reportPopupWindow.dismiss();
                                        if (user != null && user.getId() != null) {
                                            if (listener != null)
                                                listener.onBlockContentClicked(DCReportTargetType.member, user.getId());
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            case 2:
                final DCPublicUserProfileReviewViewHolder reviewViewHolder = (DCPublicUserProfileReviewViewHolder) holder;

                // Minus one skips the header. Position is at least 1 here because getItemViewType
                // returns 2 only for positions other than 0 and reviews.size() + 1.
                final DCReviewModel review = reviews.get(position - 1);

                // Only the last review, when no load-more row follows it, gets size_70 of bottom
                // padding. Every other bind resets the padding to zero because holders move
                // between positions.
                if (position == this.reviews.size() && !this.shouldLoadMore)
                    reviewViewHolder.itemView.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.size_70));
                else
                    reviewViewHolder.itemView.setPadding(0, 0, 0, 0);

                // Review rows use the member embedded in each review, not the profile's user, and
                // read getLevel rather than getLevelText.
                DCMemberModel member = review.getMember();
                if (member != null) {
                    if (member.getLevel() != null) {
                        int resourceId = -1;

                        switch (member.getLevel()) {
                            case "gold":
                                resourceId = R.drawable.ic_gold;
                                reviewViewHolder.userLevelTextView.setText(context.getString(R.string.gold));
                                break;
                            case "jade":
                                resourceId = R.drawable.ic_jade;
                                reviewViewHolder.userLevelTextView.setText(context.getString(R.string.jade));
                                break;
                            case "diamond":
                                resourceId = R.drawable.ic_diamond;
                                reviewViewHolder.userLevelTextView.setText(context.getString(R.string.diamond));
                                break;
                            default:
                                resourceId = R.drawable.ic_normal;
                                reviewViewHolder.userLevelTextView.setText(context.getString(R.string.basic));
                                break;
                        }

                        if (resourceId != -1) {
                            reviewViewHolder.userLevelImageView.setImageResource(resourceId);
                            reviewViewHolder.userLevelImageView.setCornerRadiusDimen(R.dimen.size_10);
                        }
                    }
                    reviewViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
                    reviewViewHolder.userLevelTextView.setVisibility(View.VISIBLE);

                    if (member.getNickname() != null)
                        reviewViewHolder.userNameTextView.setText(member.getNickname());
                    else
                        reviewViewHolder.userNameTextView.setText("");

                    if (member.getAvatarUrl() != null) {
                        // Reuses the avatarSize local declared in the header case. All cases of a
                        // switch share one block scope, so it is assigned here before its first
                        // use in this case.
                        avatarSize = context.getResources().getDimensionPixelSize(R.dimen.size_45);
                        Picasso.get().load(DCUtils.getResizedImageUrl(member.getAvatarUrl(), avatarSize, avatarSize, 100)).resize(avatarSize, avatarSize).centerCrop().into(reviewViewHolder.userAvatarImageView);
                    } else {
                        // Cancelling first stops an earlier request for this recycled view from
                        // filling it after it has been cleared.
                        Picasso.get().cancelRequest(reviewViewHolder.userAvatarImageView);
                        reviewViewHolder.userAvatarImageView.setImageDrawable(null);
                    }

                    // Set visible on every bind because a bind with a null member sets it GONE.
                    reviewViewHolder.moreImageView.setVisibility(View.VISIBLE);

                    // The signed-in user's own reviews get the edit/delete popup. Reviews by
                    // anyone else, including when either id is unknown, get the complaint/block
                    // popup.
                    if (DCShared.currentUser != null && DCShared.currentUser.getId() != null && member.getId() != null && DCShared.currentUser.getId().equals(member.getId())) {
                        reviewViewHolder.moreImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same tag toggle as the header button, here checked against the
                                // edit/delete popup.
                                if (reviewViewHolder.moreImageView.getTag() != null && popupWindow.isShowing()) {
                                    reviewViewHolder.moreImageView.setTag(null);
                                    if (popupWindow.isShowing())
                                        popupWindow.dismiss();
                                } else {
                                    reviewViewHolder.moreImageView.setTag(position);

                                    // Position equals reviews.size() only on the last review row.
                                    // There the popup is raised by size_50 on top of the leftward
                                    // size_80 offset.
                                    if (reviews.size() == position) {
                                        popupWindow.showAsDropDown(v, -context.getResources().getDimensionPixelSize(R.dimen.size_80), -context.getResources().getDimensionPixelSize(R.dimen.size_50));
                                    } else {
                                        popupWindow.showAsDropDown(v, -context.getResources().getDimensionPixelSize(R.dimen.size_80), 0);
                                    }

                                    // Replaced on every opening, so edit and delete act on the
                                    // review captured by this bind.
                                    popupView.setOnClickListener(new DCReviewMorePopupView.DCReviewMorePopupViewListener() {
                                        @Override
                                        public void onDeleteButtonClicked() {
                                            popupWindow.dismiss();
                                            // Deleting needs the confirm button; the cancel button
                                            // does nothing.
                                            DCBaseFragment.showConfirmDialog(context, context.getResources().getString(R.string.message_delete_review_confirmation), null, context.getResources().getString(R.string.button_cancel), context.getResources().getString(R.string.button_confirm), true, new DCConfirmDialogListener() {
                                                @Override
                                                public void onButton1Clicked() {
                                                    //Do nothing
                                                }

                                                @Override
                                                public void onButton2Clicked() {
                                                    // The delete request runs only after the second
                                                    // dialog button (confirm) is pressed. A response
                                                    // without a true status is ignored, and failures are
                                                    // shown as a short message.
                                                    apiClient.deleteReview(review.getId(), new DCResponseCallback<DCGeneralResponse>() {
                                                        @Override
                                                        public void onSuccess(DCGeneralResponse response) {
                                                            if (response != null && response.getStatus() != null && response.getStatus()) {
                                                                if (listener != null) {
                                                                    // The index is looked up when the response arrives,
                                                                    // not taken from the bound position, so it reflects
                                                                    // the list at that moment. indexOf gives -1 if the
                                                                    // review is no longer in it.
                                                                    listener.onReviewRemoved(review, reviews.indexOf(review));
                                                                }
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(String error) {
                                                            // The error text is both logged and shown to the
                                                            // user as a short toast.
                                                            Log.e(TAG, error);
                                                            Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                                                        }
                                                    });
                                                }
                                            });
                                        }

                                        @Override
                                        public void onEditButtonClicked() {
                                            popupWindow.dismiss();
                                            if (listener != null) {
                                                // position is the adapter position captured at bind
                                                // time, which is one more than the review's list
                                                // index.
                                                listener.onEditReviewClicked(review, position);
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        // Reviews by other members: a complaint goes straight to the listener,
                        // while blocking first asks for confirmation.
                        reviewViewHolder.moreImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View view) {
                                if (reviewViewHolder.moreImageView.getTag() != null && reportPopupWindow.isShowing()) {
                                    reviewViewHolder.moreImageView.setTag(null);
                                    if (reportPopupWindow.isShowing())
                                        reportPopupWindow.dismiss();
                                } else {
                                    reviewViewHolder.moreImageView.setTag(position);

                                    if (reviews.size() == position) {
                                        reportPopupWindow.showAsDropDown(view, -context.getResources().getDimensionPixelSize(R.dimen.size_80), -context.getResources().getDimensionPixelSize(R.dimen.size_50));
                                    } else {
                                        reportPopupWindow.showAsDropDown(view, -context.getResources().getDimensionPixelSize(R.dimen.size_80), 0);
                                    }

                                    reportPopupView.setOnClickListener(new DCReviewReportPopupView.DCReviewReportPopupViewListener() {
                                        @Override
                                        public void onComplaintButtonClicked() {
                                            reportPopupWindow.dismiss();
                                            // The complaint targets the review by its id, not the
                                            // author. Nothing is sent when the id is null.
                                            if (review != null && review.getId() != null) {
                                                if (listener != null)
                                                    listener.onComplainContentClicked(DCReportTargetType.review, review.getId());
                                            }
                                        }

                                        @Override
                                        public void onBlockButtonClicked() {
                                            reportPopupWindow.dismiss();
                                            // Blocking a review needs the confirm button. Cancel
                                            // does nothing, and a null review id on confirm sends
                                            // nothing.
                                            DCBaseFragment.showConfirmDialog(context, context.getResources().getString(R.string.report_block_confirm_message), null, context.getResources().getString(R.string.button_cancel), context.getResources().getString(R.string.button_confirm), true, new DCConfirmDialogListener() {
                                                @Override
                                                public void onButton1Clicked() {
                                                    //Do nothing
                                                }

                                                @Override
                                                public void onButton2Clicked() {
                                                    if (review != null && review.getId() != null) {
                                                        if (listener != null)
                                                            listener.onBlockContentClicked(DCReportTargetType.review, review.getId());
                                                    }
                                                }
                                            });
                                        }
                                    });
                                }
                            }
                        });
                    }
                } else {
                    // Without a member, the level views are hidden with INVISIBLE so they keep
                    // their space. The more button is removed with GONE, so no popup can be opened
                    // for this row.
                    reviewViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                    reviewViewHolder.userLevelTextView.setVisibility(View.INVISIBLE);
                    reviewViewHolder.moreImageView.setVisibility(View.GONE);
                }

                if (review.getI18nCreatedAt() != null)
                    reviewViewHolder.reviewDateTextView.setText(review.getI18nCreatedAt());

                // All five stars are reset to grey first, so a recycled row never keeps red stars
                // from an earlier review.
                reviewViewHolder.star1ImageView.setImageResource(R.drawable.ic_star_grey);
                reviewViewHolder.star2ImageView.setImageResource(R.drawable.ic_star_grey);
                reviewViewHolder.star3ImageView.setImageResource(R.drawable.ic_star_grey);
                reviewViewHolder.star4ImageView.setImageResource(R.drawable.ic_star_grey);
                reviewViewHolder.star5ImageView.setImageResource(R.drawable.ic_star_grey);
                if (review.getRatingCuisine() != null && review.getRatingAtmosphere() != null && review.getRatingService() != null) {
                    // Each rating is cut to an int before summing, and the sum is divided by 6
                    // with integer division. For example, 10, 8 and 9 sum to 27 and give 4 stars.
                    // A result of 0 or above 5 matches no case and leaves every star grey, as does
                    // a null in any of the three ratings.
                    int rating = (review.getRatingCuisine().intValue() + review.getRatingAtmosphere().intValue() + review.getRatingService().intValue()) / 6;
                    // Intentional fall-through: a rating of N fills stars N down to 1
                    switch (rating) {
                        case 5:
                            reviewViewHolder.star5ImageView.setImageResource(R.drawable.ic_star_red);
                        case 4:
                            reviewViewHolder.star4ImageView.setImageResource(R.drawable.ic_star_red);
                        case 3:
                            reviewViewHolder.star3ImageView.setImageResource(R.drawable.ic_star_red);
                        case 2:
                            reviewViewHolder.star2ImageView.setImageResource(R.drawable.ic_star_red);
                        case 1:
                            reviewViewHolder.star1ImageView.setImageResource(R.drawable.ic_star_red);
                    }
                }

                // Text is capped at two lines. A null text sets an empty string so a recycled row
                // does not show the previous review's text.
                if (review.getReviewText() != null) {
                    reviewViewHolder.reviewTextView.setText(review.getReviewText());
                    reviewViewHolder.reviewTextView.setMaxLines(2);
                } else
                    reviewViewHolder.reviewTextView.setText("");

                // Both translation views are hidden on every bind; this list offers no
                // translation.
                reviewViewHolder.translationTextView.setVisibility(View.GONE);
                reviewViewHolder.translateTextView.setVisibility(View.GONE);

                // A null upvote count shows as 0.
                if (review.getUpvotes() != null)
                    reviewViewHolder.totalLikesTextView.setText(String.valueOf(review.getUpvotes()));
                else
                    reviewViewHolder.totalLikesTextView.setText(String.valueOf(0));

                // Liked reviews get the red heart with any tint cleared; others get the grey heart
                // tinted with the title color. Clearing matters because a reused view may still
                // carry the tint from an unliked bind.
                if (review.getLiked() != null && review.getLiked()) {
                    reviewViewHolder.likeImageView.setImageResource(R.drawable.ic_heart_red);
                    reviewViewHolder.likeImageView.clearColorFilter();
                } else {
                    reviewViewHolder.likeImageView.setImageResource(R.drawable.ic_heart_grey);
                    reviewViewHolder.likeImageView.setColorFilter(ContextCompat.getColor(context, R.color.colorTitle), PorterDuff.Mode.SRC_ATOP);
                }

                // Passes the adapter position, not the list index, along with the review.
                reviewViewHolder.likeImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null)
                            listener.onLikeReviewClicked(review, position);
                    }
                });

                // The reply count is shown as an int, and 0 when null.
                if (review.getRepliesCount() != null)
                    reviewViewHolder.totalCommentsTextView.setText(String.valueOf(review.getRepliesCount().intValue()));
                else
                    reviewViewHolder.totalCommentsTextView.setText(String.valueOf(0));

                // Tinted with the same title color as an unliked heart, so the two icons match.
                reviewViewHolder.commentImageView.setVisibility(View.VISIBLE);
                reviewViewHolder.commentImageView.setColorFilter(ContextCompat.getColor(context, R.color.colorTitle), PorterDuff.Mode.SRC_ATOP);
                reviewViewHolder.totalCommentsTextView.setVisibility(View.VISIBLE);

                // The badge shows only for a verified flag that is true; null or false removes it.
                if (review.getVerified() != null && review.getVerified()) {
                    reviewViewHolder.verifyBadgeLayout.setVisibility(View.VISIBLE);
                } else
                    reviewViewHolder.verifyBadgeLayout.setVisibility(View.GONE);

                // The photo strip is filled only when there is at least one photo; otherwise the
                // whole photo area is removed.
                if (review.getPhotos() != null && review.getPhotos().size() != 0) {
                    reviewViewHolder.reviewPhotosLayout.setVisibility(View.VISIBLE);
                    // Each bind gives the inner list a new horizontal layout manager with vertical
                    // scrolling turned off. Nested scrolling is also disabled, so the strip does
                    // not join the outer list's nested scrolling.
                    DCLinearLayoutManager layoutManager = new DCLinearLayoutManager(context);
                    layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    layoutManager.setVerticalScrollEnabled(false);
                    reviewViewHolder.reviewPhotosRecyclerView.setLayoutManager(layoutManager);
                    reviewViewHolder.reviewPhotosRecyclerView.setNestedScrollingEnabled(false);

                    int decorationSize = context.getResources().getDimensionPixelSize(R.dimen.size_6);

                    // Old decorations are removed before one is added. The same inner RecyclerView
                    // is reused between binds, and each addItemDecoration call would otherwise
                    // stack another gap.
                    while (reviewViewHolder.reviewPhotosRecyclerView.getItemDecorationCount() > 0) {
                        reviewViewHolder.reviewPhotosRecyclerView.removeItemDecorationAt(0);
                    }

                    DCRestaurantPhotoDecoration decoration = new DCRestaurantPhotoDecoration(0, 0, decorationSize, decorationSize);
                    reviewViewHolder.reviewPhotosRecyclerView.addItemDecoration(decoration);

                    // A new photo adapter is made on every bind in list mode. It receives the
                    // review and the photo listener to handle its own taps.
                    DCRestaurantPhotoAdapter adapter = new DCRestaurantPhotoAdapter(context, review.getPhotos(), DCReviewScreenType.list, review, photoListener);
                    reviewViewHolder.reviewPhotosRecyclerView.setAdapter(adapter);

                    reviewViewHolder.photoCountTextView.setText(String.valueOf(review.getPhotos().size()));

                    // The count badge shows only when there are more than three photos, the number
                    // the strip is sized for.
                    if (review.getPhotos().size() > 3)
                        reviewViewHolder.photoCountLayout.setVisibility(View.VISIBLE);
                    else
                        reviewViewHolder.photoCountLayout.setVisibility(View.GONE);

                    // The strip is as wide as its photos plus the gaps between them, capped at
                    // three. With 316 px photos and an 18 px gap, two photos give 316*2 + 18 = 650
                    // px and five photos give 316*3 + 18*2 = 984 px.
                    if (review.getPhotos().size() < 3)
                        reviewViewHolder.reviewPhotosRecyclerView.getLayoutParams().width = (photoWidth * review.getPhotos().size()) + decorationSize * (review.getPhotos().size() - 1);
                    else
                        reviewViewHolder.reviewPhotosRecyclerView.getLayoutParams().width = (photoWidth * 3) + decorationSize * 2;

                    // Tapping the photo area around the strip opens the review's photos starting
                    // at index 0.
                    reviewViewHolder.reviewPhotosLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            photoListener.onReviewPhotoClicked(review.getPhotos(), 0, review);
                        }
                    });
                } else
                    reviewViewHolder.reviewPhotosLayout.setVisibility(View.GONE);

                //Populate source
                if (review.getSource() != null) {
                    // A source shows its name when present, otherwise the name view is made
                    // INVISIBLE so it keeps its space.
                    reviewViewHolder.sourceLayout.setVisibility(View.VISIBLE);

                    if (review.getSource().getName() != null) {
                        reviewViewHolder.sourceNameTextView.setVisibility(View.VISIBLE);
                        reviewViewHolder.sourceNameTextView.setText(review.getSource().getName());
                    } else
                        reviewViewHolder.sourceNameTextView.setVisibility(View.INVISIBLE);

                    if (review.getSource().getType() != null) {
                        reviewViewHolder.sourceTypeImageView.setVisibility(View.VISIBLE);
                        // Any source type other than deal gets the restaurant icon. Both icons are
                        // tinted with the normal text color.
                        if (review.getSource().getType().equals(DCReviewSourceType.deal))
                            reviewViewHolder.sourceTypeImageView.setImageResource(R.drawable.ic_deal);
                        else
                            reviewViewHolder.sourceTypeImageView.setImageResource(R.drawable.ic_restaurant);
                        reviewViewHolder.sourceTypeImageView.setColorFilter(ContextCompat.getColor(context, R.color.colorNormalText));
                    } else
                        reviewViewHolder.sourceTypeImageView.setVisibility(View.INVISIBLE);
                } else {
                    reviewViewHolder.sourceLayout.setVisibility(View.GONE);
                }

                // A tap elsewhere on the row opens the review through the listener, again with the
                // adapter position.
                reviewViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null)
                            listener.onRestaurantReviewClicked(review, position);
                    }
                });
                break;
            case 3:
                // Binding this row is the load-more trigger. It fires each time the row is bound,
                // which can happen again when the row scrolls back into view.
                if (this.loadMoreListener != null)
                    this.loadMoreListener.onLoadMore();
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The header always counts, plus the load-more row when shouldLoadMore is true. For
        // example, 10 reviews with more to load give 12 rows, and a null list gives 1 or 2.
        if (reviews != null)
            return shouldLoadMore ? reviews.size() + 2 : reviews.size() + 1;
        else
            return shouldLoadMore ? 2 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        // Position 0 is the header and reviews.size() + 1 is the load-more row, which exists in
        // the count only when shouldLoadMore is true. Every position in between is a review.
        if (position == 0)
            return 1;
        else if (position == reviews.size() + 1)
            return 3;
        else
            return 2;
    }

    /**
     * Replaces all data without notifying the RecyclerView, so rows redraw only after the caller
     * calls a notify method. The list is stored by reference, so later changes to it show on the
     * next bind.
     */
    public void setItems(DCMemberModel user, List<DCReviewModel> reviews, int totalReviews, Boolean shouldLoadMore, Boolean proceedFollowing) {
        this.user = user;
        this.reviews = reviews;
        this.totalReviews = totalReviews;
        this.shouldLoadMore = shouldLoadMore;
        this.proceedFollowing = proceedFollowing;
    }

    /**
     * Holds the header's views, looked up once when the header layout is inflated and reused on
     * every rebind.
     */
    private class DCPublicUserProfileHeaderViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView userAvatarImageView;
        CFTextView userNameTextView;
        ImageView userLevelImageView;
        CFTextView userLevelTextView;
        CFTextView totalReviewsTextView;
        CFTextView followingsTextView;
        CFTextView followersTextView;
        CFTextView followersLabelTextView;
        CFTextView followButtonTextView;
        LottieAnimationView followAnimationView;
        RelativeLayout followLayout;
        ImageView plusImageView;
        ImageView moreImageView;

        public DCPublicUserProfileHeaderViewHolder(View view) {
            super(view);
            userAvatarImageView = view.findViewById(R.id.userAvatarImageView);
            userNameTextView = view.findViewById(R.id.userNameTextView);
            userLevelImageView = view.findViewById(R.id.userLevelImageView);
            userLevelTextView = view.findViewById(R.id.userLevelTextView);
            totalReviewsTextView = view.findViewById(R.id.totalReviewsTextView);
            followingsTextView = view.findViewById(R.id.followingsTextView);
            followersTextView = view.findViewById(R.id.followersTextView);
            followersLabelTextView = view.findViewById(R.id.followersLabelTextView);
            followButtonTextView = view.findViewById(R.id.followButtonTextView);
            followAnimationView = view.findViewById(R.id.followAnimationView);
            followLayout = view.findViewById(R.id.followLayout);
            plusImageView = view.findViewById(R.id.plusImageView);
            moreImageView = view.findViewById(R.id.moreImageView);
        }
    }

    /**
     * Holds the review row's views, looked up once per inflated layout so binding only sets
     * values.
     */
    private class DCPublicUserProfileReviewViewHolder extends RecyclerView.ViewHolder {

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
        LinearLayout sourceLayout;
        ImageView sourceTypeImageView;
        TextView sourceNameTextView;

        public DCPublicUserProfileReviewViewHolder(View view) {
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
            // The review text view is found under the draftReviewTextView id in the review layout.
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
            sourceLayout = view.findViewById(R.id.sourceLayout);
            sourceTypeImageView = view.findViewById(R.id.sourceTypeImageView);
            sourceNameTextView = view.findViewById(R.id.sourceNameTextView);
        }
    }
}
