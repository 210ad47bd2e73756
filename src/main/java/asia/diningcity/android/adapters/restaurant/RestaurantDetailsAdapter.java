/*
 * Builds a restaurant detail list from up to four sections: a menu photo strip, one highlighted
 * review, a restaurant details card and a photo card list. bindData fills items, with a parallel
 * titles list, in that order. getItemViewType maps each item to a view type by its class, and
 * onCreateViewHolder and onBindViewHolder inflate and fill the matching holder. The review row
 * also shows the restaurant's score icons and star row, and the details row starts a tag request
 * whose observer is added to the holder. bindData must run before the list is shown, because
 * binding reads the review, restaurant, menu and photos it stores.
 */
package asia.diningcity.android.adapters.restaurant;

import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import recyclerview.RecyclerAdapterBase;
import recyclerview.BaseViewHolder;

import callbacks.DataWrapper;
import callbacks.TagActionListener;
import callbacks.ReviewActionListener;
import callbacks.ReviewPhotoListener;
import callbacks.ItemClickCallback2;

import app.enums.ViewMode;
import app.enums.ShareTargetType;
import app.enums.AppState;
import app.enums.ContentType2;
import app.enums.AppLanguage;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.PhotoAdapter;
import asia.diningcity.android.adapters.CustomViewHolder;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.CardListView;
import asia.diningcity.android.customs.SpacingItemDecoration;
import asia.diningcity.android.customs.TintedPairView;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.model.DCPhotoModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.PreferenceUtils;
import asia.diningcity.android.utilities.AppUtils;

import app.rx.android.SchedulerHolder;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RestaurantDetailsAdapter extends RecyclerAdapterBase {
    /**
     * Passed to each restaurant details holder when that holder is created.
     */
    public CompositeDisposable memberListener;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Photos for the card list section; whether this is non-null also sets the flag given to a new
     * details holder.
     */
    public List photos;
    /**
     * Section items in display order; each is a menu, a review, a restaurant or a List, and its
     * class selects the view type.
     */
    public ArrayList<Object> items;
    /**
     * One title string per item, added in the same order as items.
     */
    public ArrayList<String> titles;
    public ReviewActionListener reviewListener;
    public ReviewPhotoListener menuListener;
    public TagActionListener restaurantListener;
    /**
     * The review and restaurant rows read these fields, not the item at the bound position;
     * bindData puts the same objects into items.
     */
    public DCReviewModel review;
    /**
     * Set only when bindData adds a menu section, which is the only case that binds it.
     */
    public DCMenuModel menu;
    public DataWrapper photoListener;
    /**
     * Passed to the card list of the photo section.
     */
    public ItemClickCallback2 ratingListener;
    public DCRestaurantModel restaurant;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        Object obj = this.items.get(i);
        if (obj instanceof DCMenuModel) {
            return 1;
        }
        if (obj instanceof DCReviewModel) {
            return 2;
        }
        if (obj instanceof DCRestaurantModel) {
            return 3;
        }
        return obj instanceof List ? 4 : 0;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        // Types: 1 menu photo strip, 2 review, 3 restaurant details, 4 photo card list; the nested
        // checks test 1 first, then 2, 3 and 4.
        int itemViewType = getItemViewType(i);
        Context context2 = this.context;

        if (itemViewType != 1) {
            if (itemViewType != 2) {
                if (itemViewType != 3) {
                    // The card list is given the whole photos field, not the item at this
                    // position, together with the rating listener.
                    if (itemViewType == 4) {
                        ((CustomViewHolder) baseViewHolder).contentView.populate(ContentType2.restaurant, this.photos, this.ratingListener);
                    }
                } else {
                    RestaurantDetailHolder restaurantDetailHolder = (RestaurantDetailHolder) baseViewHolder;
                    DCRestaurantModel dCRestaurantModel = this.restaurant;
                    // The restaurant and tag listener are stored on the holder before the request
                    // starts.
                    restaurantDetailHolder.restaurant = dCRestaurantModel;
                    restaurantDetailHolder.tagListener = this.restaurantListener;
                    // Without a restaurant or its id no tag request is made; each bind that has an
                    // id starts a new request.
                    if (dCRestaurantModel != null && dCRestaurantModel.getId() != null) {
                        Integer id = dCRestaurantModel.getId();
                        ApiClient apiClient = restaurantDetailHolder.restClient;
                        // Headers are refreshed first, so the headers and params read next are
                        // current when the request is built.
                        apiClient.refreshHeaders();
                        HashMap headers = apiClient.headers;
                        HashMap params = apiClient.params;
                        // The request runs on the io scheduler, and its result is delivered on the
                        // scheduler from SchedulerHolder to an observer built around this holder.
                        DisposableObserver observer = (DisposableObserver) apiClient.service.getRestaurantTagsRx(id, headers, params).subscribeOn(Schedulers.io())
                                .observeOn(SchedulerHolder.getScheduler()).subscribeWith(new RestaurantDetailObserver(restaurantDetailHolder));
                        // The subscribed observer is passed to the holder's navigator through add.
                        restaurantDetailHolder.navigator.add(observer);
                    }
                }
            } else {
                ReviewViewHolder reviewViewHolder = (ReviewViewHolder) baseViewHolder;
                DCRestaurantModel dCRestaurantModel2 = this.restaurant;
                DCReviewModel dCReviewModel = this.review;
                // cuisineText shows the restaurant's recommend count only when it is present and
                // above zero, for example 12 formatted into restaurant_recommend_count; otherwise
                // it is GONE and takes no space.
                if (dCRestaurantModel2.getRecommendsCount() == null || this.restaurant.getRecommendsCount().intValue() <= 0) {
                    reviewViewHolder.cuisineText.setVisibility(View.GONE);
                } else {
                    reviewViewHolder.cuisineText.setText(String.format(context2.getString(R.string.restaurant_recommend_count), new Object[]{this.restaurant.getRecommendsCount()}));
                    reviewViewHolder.cuisineText.setVisibility(View.VISIBLE);
                }
                TextView textView5 = reviewViewHolder.addressText;
                TextView textView6 = reviewViewHolder.distanceText;
                TextView textView7 = reviewViewHolder.priceText;
                // Each average is shown with one decimal when above zero, so 8.34 shows as 8.3. A
                // zero or negative average, or no ratings object at all, shows 10.0.
                if (dCRestaurantModel2.getReviewsRatings() != null) {
                    if (this.restaurant.getReviewsRatings().getCuisineAvg() > 0.0d) {
                        textView5.setText(String.format("%.1f", new Object[]{Double.valueOf(this.restaurant.getReviewsRatings().getCuisineAvg())}));
                    } else {
                        textView5.setText("10.0");
                    }
                    if (this.restaurant.getReviewsRatings().getAtmosphereAvg() > 0.0d) {
                        textView6.setText(String.format("%.1f", new Object[]{Double.valueOf(this.restaurant.getReviewsRatings().getAtmosphereAvg())}));
                    } else {
                        textView6.setText("10.0");
                    }
                    if (this.restaurant.getReviewsRatings().getServiceAvg() > 0.0d) {
                        textView7.setText(String.format("%.1f", new Object[]{Double.valueOf(this.restaurant.getReviewsRatings().getServiceAvg())}));
                    } else {
                        textView7.setText("10.0");
                    }
                } else {
                    textView5.setText("10.0");
                    textView6.setText("10.0");
                    textView7.setText("10.0");
                }
                // All five score icons start gray, so red icons from an earlier bind of a recycled
                // holder do not remain before the switch colors some.
                ImageView imageView5 = reviewViewHolder.badgeView;
                imageView5.setImageResource(R.drawable.star_gray);
                ImageView imageView6 = reviewViewHolder.shareIcon;
                imageView6.setImageResource(R.drawable.star_gray);
                ImageView imageView7 = reviewViewHolder.bookmarkIcon;
                imageView7.setImageResource(R.drawable.star_gray);
                ImageView imageView8 = reviewViewHolder.mapIcon;
                imageView8.setImageResource(R.drawable.star_gray);
                ImageView imageView9 = reviewViewHolder.callIcon;
                imageView9.setImageResource(R.drawable.star_gray);
                // The restaurant's average, or 0 when absent, is truncated to an int to pick how
                // many icons turn red: 2-3 one, 4-5 two, 6-7 three, 8-9 four, 10 five. Below 2 or
                // above 10, all stay gray. Example: 7.8 truncates to 7 and reddens the badge,
                // share and bookmark icons.
                double doubleValue = this.restaurant.getRatingsAvg() != null ? this.restaurant.getRatingsAvg().doubleValue() : 0.0d;
                switch ((int) doubleValue) {
                    case 2:
                    case 3:
                        imageView5.setImageResource(R.drawable.star_red);
                        break;
                    case 4:
                    case 5:
                        imageView5.setImageResource(R.drawable.star_red);
                        imageView6.setImageResource(R.drawable.star_red);
                        break;
                    case 6:
                    case 7:
                        imageView5.setImageResource(R.drawable.star_red);
                        imageView6.setImageResource(R.drawable.star_red);
                        imageView7.setImageResource(R.drawable.star_red);
                        break;
                    case 8:
                    case 9:
                        imageView5.setImageResource(R.drawable.star_red);
                        imageView6.setImageResource(R.drawable.star_red);
                        imageView7.setImageResource(R.drawable.star_red);
                        imageView8.setImageResource(R.drawable.star_red);
                        break;
                    case 10:
                        imageView5.setImageResource(R.drawable.star_red);
                        imageView6.setImageResource(R.drawable.star_red);
                        imageView7.setImageResource(R.drawable.star_red);
                        imageView8.setImageResource(R.drawable.star_red);
                        imageView9.setImageResource(R.drawable.star_red);
                        break;
                }
                // The untruncated average is shown with one decimal, such as 7.8, or 0.0 when the
                // restaurant has none.
                reviewViewHolder.ratingText.setText(String.format("%.1f", new Object[]{Double.valueOf(doubleValue)}));
                // The singular string is used only for a count of exactly 1; null, 0 or any other
                // count takes the plural string. English puts a space between number and word;
                // other languages join them directly.
                if (dCRestaurantModel2.getReviewsCount() == null || dCRestaurantModel2.getReviewsCount().intValue() != 1) {
                    if (PreferenceUtils.getLanguage2(context2).equals(AppLanguage.english)) {
                        reviewViewHolder.nameText.setText(dCRestaurantModel2.getReviewsCount() + " " + context2.getString(R.string.restaurant_reviews));
                    } else {
                        reviewViewHolder.nameText.setText(dCRestaurantModel2.getReviewsCount() + context2.getString(R.string.restaurant_reviews));
                    }
                } else {
                    if (PreferenceUtils.getLanguage2(context2).equals(AppLanguage.english)) {
                        reviewViewHolder.nameText.setText(dCRestaurantModel2.getReviewsCount() + " " + context2.getString(R.string.restaurant_review));
                    } else {
                        reviewViewHolder.nameText.setText(dCRestaurantModel2.getReviewsCount() + context2.getString(R.string.restaurant_review));
                    }
                }
                // Star row from the same average halved and truncated: 7.8 gives 3.9, so three red
                // stars; values under 2 give none and values of 12 or more match no case.
                ImageView imageView10 = reviewViewHolder.star1;
                imageView10.setImageResource(R.drawable.star_gray);
                ImageView imageView11 = reviewViewHolder.star2;
                imageView11.setImageResource(R.drawable.star_gray);
                ImageView imageView12 = reviewViewHolder.star3;
                imageView12.setImageResource(R.drawable.star_gray);
                ImageView imageView13 = reviewViewHolder.star4;
                imageView13.setImageResource(R.drawable.star_gray);
                ImageView imageView14 = reviewViewHolder.star5;
                imageView14.setImageResource(R.drawable.star_gray);
                switch ((int) (doubleValue / 2.0d)) {
                    case 1:
                        imageView10.setImageResource(R.drawable.star_red);
                        break;
                    case 2:
                        imageView10.setImageResource(R.drawable.star_red);
                        imageView11.setImageResource(R.drawable.star_red);
                        break;
                    case 3:
                        imageView10.setImageResource(R.drawable.star_red);
                        imageView11.setImageResource(R.drawable.star_red);
                        imageView12.setImageResource(R.drawable.star_red);
                        break;
                    case 4:
                        imageView10.setImageResource(R.drawable.star_red);
                        imageView11.setImageResource(R.drawable.star_red);
                        imageView12.setImageResource(R.drawable.star_red);
                        imageView13.setImageResource(R.drawable.star_red);
                        break;
                    case 5:
                        imageView10.setImageResource(R.drawable.star_red);
                        imageView11.setImageResource(R.drawable.star_red);
                        imageView12.setImageResource(R.drawable.star_red);
                        imageView13.setImageResource(R.drawable.star_red);
                        imageView14.setImageResource(R.drawable.star_red);
                        break;
                }
                // The reviewer's known level strings map to a label and a badge in the avatar
                // view, any other level to guest ones, and a null level sets neither.
                DCMemberModel dCMemberModel = dCReviewModel.getMember();
                ReviewActionListener reviewClickListener = this.reviewListener;
                RoundedImageView roundedImageView = reviewViewHolder.avatarImage;
                TextView textView9 = reviewViewHolder.reviewerName;
                if (dCMemberModel != null) {
                    if (dCMemberModel.getLevel() != null) {
                        String level = dCMemberModel.getLevel();
                        int i2;
                        switch (level) {
                            case "gold":
                                textView9.setText(context2.getString(R.string.member_gold));
                                i2 = R.drawable.icon_member_level_gold;
                                break;
                            case "jade":
                                textView9.setText(context2.getString(R.string.member_jade));
                                i2 = R.drawable.icon_member_level_jade;
                                break;
                            case "diamond":
                                textView9.setText(context2.getString(R.string.member_diamond));
                                i2 = R.drawable.icon_member_level_diamond;
                                break;
                            default:
                                textView9.setText(context2.getString(R.string.member_guest));
                                i2 = R.drawable.icon_member_level_guest;
                                break;
                        }
                        if (i2 != -1) {
                            roundedImageView.setImageResource(i2);
                            roundedImageView.setCornerRadiusDimen(R.dimen._24sdp);
                        }
                    }
                    // With a member, the avatar and reviewer name are shown; without one, they are
                    // INVISIBLE and keep their space.
                    roundedImageView.setVisibility(View.VISIBLE);
                    reviewViewHolder.reviewerName.setVisibility(View.VISIBLE);
                    if (dCMemberModel.getAvatarUrl() != null) {
                        // The avatar is requested from a URL built for the pixel size of _32sdp,
                        // then resized to that square and center-cropped into coverImage.
                        int dimension = context2.getResources().getDimensionPixelSize(R.dimen._32sdp);
                        com.squareup.picasso.RequestCreator request = Picasso.get().load(AppUtils.buildResizedImageUrl(dimension, dimension, dCMemberModel.getAvatarUrl()));
                        request.resize(dimension, dimension);
                        request.centerCrop();
                        request.into(reviewViewHolder.coverImage, null);
                    }
                    // Taps on coverImage and on reviewDate both carry this member to the review
                    // listener, through two separate listener classes.
                    MemberClickListener memberClickListener = new MemberClickListener(reviewClickListener, dCMemberModel);
                    reviewViewHolder.coverImage.setOnClickListener(memberClickListener);
                    if (dCMemberModel.getNickname() != null) {
                        reviewViewHolder.reviewDate.setText(dCMemberModel.getNickname());
                    }
                    MemberActionListener memberActionListener = new MemberActionListener(reviewClickListener, dCMemberModel);
                    reviewViewHolder.reviewDate.setOnClickListener(memberActionListener);
                } else {
                    roundedImageView.setVisibility(View.INVISIBLE);
                    reviewViewHolder.reviewerName.setVisibility(View.INVISIBLE);
                }
                if (dCReviewModel.getI18nCreatedAt() != null) {
                    reviewViewHolder.reviewCount.setText(dCReviewModel.getI18nCreatedAt());
                }
                // The five stars are reset to gray and redrawn from this review's own ratings,
                // replacing the restaurant-based stars set above.
                imageView10.setImageResource(R.drawable.star_gray);
                imageView11.setImageResource(R.drawable.star_gray);
                imageView12.setImageResource(R.drawable.star_gray);
                imageView13.setImageResource(R.drawable.star_gray);
                imageView14.setImageResource(R.drawable.star_gray);
                if (!(dCReviewModel.getRatingCuisine() == null || dCReviewModel.getRatingAtmosphere() == null || dCReviewModel.getRatingService() == null)) {
                    // The integer sum of cuisine, atmosphere and service is averaged as a float
                    // over 3, halved and truncated. Example: 8, 7 and 9 sum to 24, average 8.0,
                    // halved 4.0, so four red stars. If any rating is missing, all five stay gray.
                    switch ((int) ((((float) ((dCReviewModel.getRatingCuisine().intValue() + dCReviewModel.getRatingAtmosphere().intValue()) + dCReviewModel.getRatingService().intValue())) / 3.0f) / 2.0f)) {
                        case 1:
                            imageView10.setImageResource(R.drawable.star_red);
                            break;
                        case 2:
                            imageView10.setImageResource(R.drawable.star_red);
                            imageView11.setImageResource(R.drawable.star_red);
                            break;
                        case 3:
                            imageView10.setImageResource(R.drawable.star_red);
                            imageView11.setImageResource(R.drawable.star_red);
                            imageView12.setImageResource(R.drawable.star_red);
                            break;
                        case 4:
                            imageView10.setImageResource(R.drawable.star_red);
                            imageView11.setImageResource(R.drawable.star_red);
                            imageView12.setImageResource(R.drawable.star_red);
                            imageView13.setImageResource(R.drawable.star_red);
                            break;
                        case 5:
                            imageView10.setImageResource(R.drawable.star_red);
                            imageView11.setImageResource(R.drawable.star_red);
                            imageView12.setImageResource(R.drawable.star_red);
                            imageView13.setImageResource(R.drawable.star_red);
                            imageView14.setImageResource(R.drawable.star_red);
                            break;
                    }
                }
                // The source block is shown only when the review has a source; its name text and
                // type icon each become INVISIBLE when missing. A deal type uses the deal icon and
                // any other type the mini logo, both tinted with the accent color.
                if (dCReviewModel.getSource() != null) {
                    reviewViewHolder.ratingContainer.setVisibility(View.VISIBLE);
                    TextView textView10 = reviewViewHolder.moreText;
                    if (dCReviewModel.getSource().getName() != null) {
                        textView10.setVisibility(View.VISIBLE);
                        textView10.setText(dCReviewModel.getSource().getName());
                    } else {
                        textView10.setVisibility(View.INVISIBLE);
                    }
                    ImageView imageView = reviewViewHolder.moreIcon;
                    if (dCReviewModel.getSource().getType() != null) {
                        imageView.setVisibility(View.VISIBLE);
                        if (dCReviewModel.getSource().getType().equals(ShareTargetType.deal)) {
                            imageView.setImageResource(R.drawable.deal);
                        } else {
                            imageView.setImageResource(R.drawable.logo_mini);
                        }
                        imageView.setColorFilter(context2.getColor(R.color.colorAccent));
                    } else {
                        imageView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    reviewViewHolder.ratingContainer.setVisibility(View.GONE);
                }
                // The review text is shown on at most two lines; a null text leaves the view's
                // text as it was.
                if (dCReviewModel.getReviewText() != null) {
                    reviewViewHolder.reservationText.setText(dCReviewModel.getReviewText());
                    reviewViewHolder.reservationText.setMaxLines(2);
                }
                // likeCount and replyCount are hidden, yet replyCount's background is still tinted
                // gray; the cast throws ClassCastException if that background is not a
                // GradientDrawable.
                reviewViewHolder.likeCount.setVisibility(View.GONE);
                reviewViewHolder.replyCount.setVisibility(View.GONE);
                Drawable background = reviewViewHolder.replyCount.getBackground();
                if (background != null) {
                    ((GradientDrawable) background).setColorFilter(context2.getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
                }
                if (dCReviewModel.getUpvotes() != null) {
                    reviewViewHolder.dateText.setText(String.valueOf(dCReviewModel.getUpvotes()));
                }
                // A null or false liked flag shows the grey like icon tinted gray. True shows the
                // plain like icon and clears the filter, so no tint from an earlier bind remains.
                if (dCReviewModel.getLiked() == null || !dCReviewModel.getLiked()) {
                    reviewViewHolder.closeIcon.setImageResource(R.drawable.ic_social_like_grey);
                    reviewViewHolder.closeIcon.setColorFilter(context2.getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
                } else {
                    reviewViewHolder.closeIcon.setImageResource(R.drawable.ic_social_like);
                    reviewViewHolder.closeIcon.clearColorFilter();
                }
                reviewViewHolder.closeIcon.setOnClickListener(new ReviewClickListener(reviewClickListener, dCReviewModel));
                // The reply count goes into usefulCount, or 0 when it is null.
                if (dCReviewModel.getRepliesCount() != null) {
                    reviewViewHolder.usefulCount.setText(String.valueOf(dCReviewModel.getRepliesCount()));
                } else {
                    reviewViewHolder.usefulCount.setText(String.valueOf(0));
                }
                reviewViewHolder.shareButton.setVisibility(View.VISIBLE);
                ImageView imageView2 = reviewViewHolder.shareButton;
                imageView2.setColorFilter(context2.getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
                TextView textView11 = reviewViewHolder.usefulCount;
                textView11.setVisibility(View.VISIBLE);
                // replyLayout is shown only when the verified flag is true; null counts as false.
                if (dCReviewModel.getVerified() != null && dCReviewModel.getVerified()) {
                    reviewViewHolder.replyLayout.setVisibility(View.VISIBLE);
                } else {
                    reviewViewHolder.replyLayout.setVisibility(View.GONE);
                }
                if (dCReviewModel.getPhotos() == null || dCReviewModel.getPhotos().size() == 0) {
                    reviewViewHolder.photoContainer.setVisibility(View.GONE);
                } else {
                    reviewViewHolder.photoContainer.setVisibility(View.VISIBLE);
                    // Orientation 0 is horizontal; vertical and nested scrolling are turned off on
                    // the strip.
                    DCLinearLayoutManager dCLinearLayoutManager = new DCLinearLayoutManager();
                    dCLinearLayoutManager.setOrientation(0);
                    dCLinearLayoutManager.setVerticalScrollEnabled(false);
                    reviewViewHolder.photoList.setLayoutManager(dCLinearLayoutManager);
                    reviewViewHolder.photoList.setHasFixedSize(true);
                    reviewViewHolder.photoList.setNestedScrollingEnabled(false);
                    int dimension2 = context2.getResources().getDimensionPixelSize(R.dimen._2sdp);
                    // Existing decorations are removed before one is added, so rebinding a
                    // recycled holder does not stack the spacing.
                    while (reviewViewHolder.photoList.getItemDecorationCount() > 0) {
                        reviewViewHolder.photoList.removeItemDecorationAt(0);
                    }
                    reviewViewHolder.photoList.addItemDecoration(new SpacingItemDecoration(dimension2, dimension2));
                    reviewViewHolder.photoList.setAdapter(new PhotoAdapter(context2, dCReviewModel.getPhotos(), ViewMode.list, dCReviewModel, this.menuListener));
                    // actionText shows the total photo count; actionLayout appears only when there
                    // are more than three photos.
                    reviewViewHolder.actionText.setText(String.valueOf(dCReviewModel.getPhotos().size()));
                    if (dCReviewModel.getPhotos().size() > 3) {
                        reviewViewHolder.actionLayout.setVisibility(View.VISIBLE);
                    } else {
                        reviewViewHolder.actionLayout.setVisibility(View.GONE);
                    }
                    // Fewer than three photos: shrink the strip to fit them and their gaps
                    if (dCReviewModel.getPhotos().size() < 3) {
                        ViewGroup.LayoutParams layoutParams = reviewViewHolder.photoList.getLayoutParams();
                        // Example: columnWidth 100 px, gap 4 px and two photos give 100*2 + 4*1 =
                        // 204. The count is at least 1 here, since an empty list was handled
                        // above.
                        layoutParams.width = (reviewViewHolder.columnWidth * dCReviewModel.getPhotos().size()) + (dimension2 * (dCReviewModel.getPhotos().size() - 1));
                    } else {
                        // Three or more photos fix the width at three columns and two gaps, for
                        // example 100*3 + 4*2 = 308.
                        reviewViewHolder.photoList.getLayoutParams().width = (reviewViewHolder.columnWidth * 3) + (dimension2 * 2);
                    }
                    reviewViewHolder.photoContainer.setOnClickListener(new ReviewPhotosClickListener(this.menuListener, dCReviewModel));
                }
                // shareButton opens the review and footerLayout opens the restaurant, both through
                // the review listener.
                ReviewActionClickListener reviewOpenClickListener = new ReviewActionClickListener(reviewClickListener, dCReviewModel);
                reviewViewHolder.shareButton.setOnClickListener(reviewOpenClickListener);
                RestaurantClickListener restaurantClickListener = new RestaurantClickListener(reviewClickListener, dCRestaurantModel2);
                reviewViewHolder.footerLayout.setOnClickListener(restaurantClickListener);
                // A new options view and popup of _120sdp by _96sdp are made on every bind; the
                // popup accepts outside touches and has a transparent background (color 0).
                reviewViewHolder.optionsView = new TintedPairView(context2);
                reviewViewHolder.optionsPopup = new PopupWindow(reviewViewHolder.optionsView, context2.getResources().getDimensionPixelSize(R.dimen._120sdp), context2.getResources().getDimensionPixelSize(R.dimen._96sdp));
                reviewViewHolder.optionsPopup.setOutsideTouchable(true);
                reviewViewHolder.optionsPopup.setBackgroundDrawable(new ColorDrawable(0));
                ImageView imageView3 = reviewViewHolder.menuButton;
                imageView3.setColorFilter(context2.getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
                // Only the review's author gets the options menu
                if (AppState.member != null && AppState.member.getId() != null && dCMemberModel != null && dCMemberModel.getId() != null && AppState.member.getId().equals(dCMemberModel.getId())) {
                    reviewViewHolder.menuButton.setVisibility(View.VISIBLE);
                    // The menu listener is given the holder, which holds the popup just created.
                    reviewViewHolder.menuButton.setOnClickListener(new ReviewMenuClickListener(reviewViewHolder, this.context, dCReviewModel, reviewClickListener));
                    // The return skips the line below that hides the button.
                    return;
                }
                reviewViewHolder.menuButton.setVisibility(View.GONE);
            }
        } else {
            PhotoSectionViewHolder photoSectionViewHolder = (PhotoSectionViewHolder) baseViewHolder;
            // bindData sets menu whenever it adds the menu item, so the field is set for this view
            // type.
            List<DCPhotoModel> photos = this.menu.getPhotos();
            DataWrapper dataWrapper = this.photoListener;
            // Missing or empty photos hide the title and the strip, but the container listener
            // below is still set.
            if (photos == null || photos.isEmpty()) {
                photoSectionViewHolder.title.setVisibility(View.GONE);
                photoSectionViewHolder.photoList.setVisibility(View.GONE);
            } else {
                photoSectionViewHolder.title.setVisibility(View.VISIBLE);
                photoSectionViewHolder.photoList.setVisibility(View.VISIBLE);
                // The nested adapter is created once per holder. The first bind sets its photos,
                // listener, cell size from dimens and inflater, and attaches it with a horizontal
                // layout manager; later binds only swap the photos and call notifyDataSetChanged.
                if (photoSectionViewHolder.adapter == null) {
                    asia.diningcity.android.adapters.restaurant.PhotoAdapter photoAdapter = new asia.diningcity.android.adapters.restaurant.PhotoAdapter();
                    photoAdapter.photos = photos;
                    photoAdapter.listener = dataWrapper;
                    photoAdapter.imageWidth = context2.getResources().getDimensionPixelSize(R.dimen.restaurant_menu_cell_width);
                    photoAdapter.imageHeight = context2.getResources().getDimensionPixelSize(R.dimen.restaurant_menu_cell_height);
                    photoAdapter.inflater = LayoutInflater.from(context2);
                    photoSectionViewHolder.adapter = photoAdapter;
                    DCLinearLayoutManager dCLinearLayoutManager2 = new DCLinearLayoutManager();
                    dCLinearLayoutManager2.setOrientation(0);
                    photoSectionViewHolder.photoList.setLayoutManager(dCLinearLayoutManager2);
                    photoSectionViewHolder.photoList.setAdapter(photoSectionViewHolder.adapter);
                } else {
                    photoSectionViewHolder.adapter.photos = photos;
                    photoSectionViewHolder.adapter.notifyDataSetChanged();
                }
            }
            // Taps on the section container go to the photo listener through
            // CallbackClickListener.
            photoSectionViewHolder.photoContainer.setOnClickListener(new CallbackClickListener(dataWrapper));
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = this.inflater;
        View inflate;
        // Type 1 inflates the section layout and looks up the title tv1, list rvData and container
        // llNavigator once, here.
        if (i == 1) {
            inflate = layoutInflater.inflate(R.layout.item_restaurant_section, viewGroup, false);
            PhotoSectionViewHolder photoSectionViewHolder = new PhotoSectionViewHolder(inflate);
            photoSectionViewHolder.title = (CFTextView) inflate.findViewById(R.id.tv1);
            photoSectionViewHolder.photoList = (RecyclerView) inflate.findViewById(R.id.rvData);
            photoSectionViewHolder.photoContainer = (LinearLayout) inflate.findViewById(R.id.llNavigator);
            return photoSectionViewHolder;
        }
        Context context = this.context;
        // Types 2 and 3 get holders that take the context; the details holder also gets
        // memberListener and whether photos was non-null when the holder was created.
        if (i == 2) {
            inflate = layoutInflater.inflate(R.layout.item_restaurant_details_1, viewGroup, false);
            return new ReviewViewHolder(context, inflate);
        } else if (i == 3) {
            inflate = layoutInflater.inflate(R.layout.item_restaurant_details_2, viewGroup, false);
            boolean hasPhotos = this.photos != null;
            return new RestaurantDetailHolder(context, inflate, this.memberListener, hasPhotos);
        } else if (i != 4) {
            return null;
        }

        // Type 4 has no layout file: a CardListView is built in code with full width and
        // wrap-content height (-1, -2) and bottom padding of section_margin_bottom.
        CardListView cardListView = new CardListView(context);
        cardListView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        cardListView.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.section_margin_bottom));
        CustomViewHolder customViewHolder = new CustomViewHolder(cardListView);
        customViewHolder.contentView = cardListView;
        return customViewHolder;
    }

    /**
     * Rebuilds all sections. Review, restaurant and a non-empty photo list are each added only
     * when present, so positions shift with what is missing. Example: no menu, a zero menu count,
     * a review, a restaurant and empty photos give two items, with the review at 0 and the
     * restaurant at 1.
     */
    public final void bindData(DCMenuModel menu, DCReviewModel dCReviewModel, DCRestaurantModel restaurant, List list) {
        this.review = dCReviewModel;
        // restaurant is stored before the menu check, so the check reads the new restaurant's menu
        // count.
        this.restaurant = restaurant;
        this.photos = list;
        // Both lists are cleared together, so items and titles keep the same length and order;
        // nothing here notifies the list, so the caller refreshes it after the call.
        this.items.clear();
        this.titles.clear();
        // A menu section is added when a menu is given or the restaurant reports more than zero
        // menus; in the second case an empty DCMenuModel stands in.
        if (menu != null || (this.restaurant.getMenusCount() != null && this.restaurant.getMenusCount().intValue() > 0)) {
            if (menu == null) {
                menu = new DCMenuModel();
            }
            this.items.add(menu);
            this.titles.add(this.context.getString(R.string.menus));
            this.menu = menu;
        }
        if (dCReviewModel != null) {
            this.items.add(dCReviewModel);
            this.titles.add(this.context.getString(R.string.restaurant_reviews));
        }
        if (restaurant != null) {
            this.items.add(restaurant);
            this.titles.add(this.context.getString(R.string.restaurant));
        }
        if (list != null && !list.isEmpty()) {
            this.items.add(list);
            this.titles.add(this.context.getString(R.string.photos));
        }
    }
}
