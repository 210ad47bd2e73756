/*
 * Observes the request that loads one deal for a DCDealFragment. onNext stores the emitted
 * DCDealItemModel in fragment.deal, but only while the fragment has a context. onComplete then
 * fills the deal, restaurant, tag, action button and summary views from that model, and starts a
 * one-second countdown timer when there is an end date. It also starts the follow-up requests for
 * photos, the booking time table, similar deals and reviews. Because onComplete reads
 * fragment.deal directly inside its context checks, a deal must already have been stored by
 * onNext. onError only logs.
 */
package asia.diningcity.android.fragments.deals;

import android.graphics.Paint;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.platform.util.CompatUtils;
import app.enums.BookingChannel;
import app.enums.BookingFeature;
import app.enums.ShareTargetType;
import fonts.FontLoader;
import imaging.ImageOptions;
import transforms.ImageTransformation;
import asia.diningcity.android.R;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCTagModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.AppUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;

/**
 * The raw DisposableObserver receives untyped items, so onNext casts each one to DCDealItemModel
 * itself.
 */
class DealDetailSubscriber extends DisposableObserver {
    public final DCDealFragment fragment;
    public DealDetailSubscriber(DCDealFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onComplete() {
        DCDealFragment fragment = this.fragment;
        // The photo request runs only when dealId is set. An existing images list is swapped for
        // an empty one before the request; a null list stays null.
        if (fragment.dealId != null) {
            if (fragment.images != null) {
                fragment.images = new ArrayList<>();
            }
            fragment.restService.getDealPhotos(fragment.dealId, new DealPhotosCallback(fragment));
        }
        // All view updates in this block need an attached fragment. Without a context, the view
        // work is skipped, but the requests further down still run.
        if (fragment.getContext() != null) {
            fragment.dealNameText.setText(fragment.deal.getName());
            if (fragment.deal.getCategoryName() != null) {
                fragment.categoryText.setText(fragment.deal.getCategoryName());
                fragment.categoryText.setVisibility(View.VISIBLE);
            } else {
                fragment.categoryText.setVisibility(View.GONE);
            }

            // priceDesc holds the current price at index 0 and the original price at index 1. Both
            // views are cleared and hidden first. A list like ["88", "128"] shows 88 and a
            // struck-through 128, a one-item list shows only the price, and an empty list shows
            // neither.
            if (fragment.deal.getPriceDesc() != null) {
                fragment.originalPriceText.setText("");
                fragment.originalPriceText.setVisibility(View.GONE);
                fragment.priceText.setVisibility(View.GONE);
                fragment.priceText.setText("");

                if (fragment.deal.getPriceDesc().size() > 1) {
                    // OR-ing the flag adds strike-through and keeps any paint flags the view
                    // already has.
                    fragment.originalPriceText.setPaintFlags(fragment.originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    fragment.originalPriceText.setText(fragment.deal.getPriceDesc().get(1));
                    fragment.originalPriceText.setVisibility(View.VISIBLE);
                }
                if ((fragment.deal.getPriceDesc().size() > 0)) {
                    fragment.priceText.setText(fragment.deal.getPriceDesc().get(0));
                    fragment.priceText.setVisibility(View.VISIBLE);
                }
            }

            if (fragment.deal.getDescription() != null) {
                fragment.descriptionText.setText(fragment.deal.getDescription());
                fragment.descriptionText.setVisibility(View.VISIBLE);
            } else {
                fragment.descriptionText.setVisibility(View.GONE);
            }

            // Terms are shown only when the text is non-null and not blank after trimming; the
            // trimmed text is what gets displayed.
            if (!(fragment.deal.getTermCondition() == null || fragment.deal.getTermCondition().trim().isEmpty())) {
                fragment.termsLayout.setVisibility(View.VISIBLE);
                fragment.termsText.setText(fragment.deal.getTermCondition().trim());
            } else {
                fragment.termsLayout.setVisibility(View.GONE);
            }

            // Hidden by default. Shown only for deals booked through the book channel that also
            // have non-empty humanized use-type text.
            fragment.useTypeText.setVisibility(View.GONE);
            if (fragment.deal.getUseType() != null && fragment.deal.getUseType() == BookingChannel.book) {
                if (!(fragment.deal.getUseTypeHumanize() == null || fragment.deal.getUseTypeHumanize().isEmpty())) {
                    fragment.useTypeText.setVisibility(View.VISIBLE);
                    fragment.useTypeText.setText(fragment.deal.getUseTypeHumanize());
                }
            }

            // The date range applies only to walk-in deals and needs both dates. Each date is
            // reparsed from the yyyy-MM-dd pattern, written back in the yyyy.MM.dd pattern, and
            // the two are joined with an em dash. If either date fails to parse, the stack trace
            // is printed and the range text stays hidden. The label is only ever made visible
            // here.
            fragment.dateRangeText.setVisibility(View.GONE);
            if (fragment.deal.getUseType() != null && fragment.deal.getUseType() == BookingChannel.walkIn) {
                if (!(fragment.deal.getDateStart() == null || fragment.deal.getDateStart().isEmpty())
                        && !(fragment.deal.getDateEnd() == null || fragment.deal.getDateEnd().isEmpty())) {
                    try {
                        final String OLD_FORMAT = "yyyy-MM-dd";
                        final String NEW_FORMAT = "yyyy.MM.dd";

                        SimpleDateFormat oldFormat = new SimpleDateFormat(OLD_FORMAT);
                        SimpleDateFormat newFormat = new SimpleDateFormat(NEW_FORMAT);

                        Date oldDateStart = oldFormat.parse(fragment.deal.getDateStart());
                        Date oldDateEnd = oldFormat.parse(fragment.deal.getDateEnd());

                        String dateStart = newFormat.format(oldDateStart);
                        String dateEnd = newFormat.format(oldDateEnd);

                        fragment.dateRangeLabel.setVisibility(View.VISIBLE);
                        fragment.dateRangeText.setVisibility(View.VISIBLE);
                        fragment.dateRangeText.setText((dateStart + " — " + dateEnd));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Every restaurant view below is touched only when the deal carries a restaurant
            // model.
            DCRestaurantModel restaurant = fragment.deal.getRestaurant();
            if (restaurant != null) {
                ImageTransformation transformation;
                // The same pixel size is passed to the URL builder and to Picasso's resize.
                // centerCrop then fills that exact box with the cover.
                int restaurantCoverImageWidth = fragment.getResources().getDimensionPixelSize(R.dimen.restaurant_cover_image_width);
                int restaurantCoverImageHeight = fragment.getResources().getDimensionPixelSize(R.dimen.restaurant_cover_image_height);
                // Restaurant cover
                if (restaurant.getCover() != null) {
                    ImageOptions imageOptions = new ImageOptions();
                    imageOptions.setCornerRadius(1f);
                    imageOptions.oval = false;
                    transformation = new ImageTransformation(imageOptions);

                    RequestCreator img = Picasso.get().load(
                            AppUtils.buildResizedImageUrl(restaurantCoverImageWidth, restaurantCoverImageHeight, restaurant.getCover()));
                    img.resize(restaurantCoverImageWidth, restaurantCoverImageHeight);
                    img.centerCrop();
                    img.transform(transformation);
                    // A null callback means load success or failure is not reported back.
                    img.into(fragment.restaurantCoverImage, null);
                }

                // Address
                if (restaurant.getAddress() != null) {
                    fragment.addressText.setText(restaurant.getAddress());
                    fragment.addressLayout.setVisibility(View.VISIBLE);
                } else {
                    fragment.addressLayout.setVisibility(View.GONE);
                }

                // Name
                if (restaurant.getName() != null) {
                    fragment.restaurantNameText.setText(restaurant.getName());
                    fragment.restaurantNameText.setVisibility(View.VISIBLE);
                    fragment.restaurantTitleText.setText(restaurant.getName());
                    fragment.restaurantTitleText.setVisibility(View.VISIBLE);
                } else {
                    fragment.restaurantNameText.setVisibility(View.GONE);
                    fragment.restaurantTitleText.setVisibility(View.GONE);
                }

                // The rating is formatted to one decimal place in the default locale, so 4.26
                // shows as "4.3". A null average shows "0.0".
                if (restaurant.getRatingsAvg() != null) {
                    fragment.ratingText.setText(String.format("%.01f", restaurant.getRatingsAvg()));
                } else {
                    fragment.ratingText.setText("0.0");
                }

                // Cuisines
                if (restaurant.getCuisines() != null) {
                    fragment.cuisinesText.setText(restaurant.getCuisinesString());
                    fragment.cuisinesText.setVisibility(View.VISIBLE);
                } else {
                    //hide if no cuisine
                    fragment.cuisinesText.setVisibility(View.GONE);
                }

                // Price range
                if (restaurant.getFormatAvgPrice() != null) {
                    // A pre-formatted average price is used when present. Otherwise the currency
                    // symbol is placed directly before the raw average price, and with neither
                    // value the view is hidden.
                    fragment.avgPriceText.setText(
                            fragment.getString(R.string.average_spending) + " " + restaurant.getFormatAvgPrice());
                } else {
                    if (restaurant.getAvgPrice() != null) {
                        fragment.avgPriceText.setText(
                                fragment.getString(R.string.average_spending) + " " + AppUtils.getCurrencySymbol(fragment.getActivity()) + restaurant.getAvgPrice());
                    } else {
                        fragment.avgPriceText.setVisibility(View.GONE);
                    }
                }

                // Location
                if (restaurant.getLocation() != null && restaurant.getLocation().getName() != null) {
                    // The location text is set only when both the location and its name exist;
                    // otherwise the view is hidden.
                    fragment.locationText.setText(restaurant.getLocation().getName());
                } else {
                    fragment.locationText.setVisibility(View.GONE);
                }

                // Clearing first keeps rows from an earlier pass from piling up. The section stays
                // hidden when the tag list is null or empty.
                fragment.tagsLayout.removeAllViews();
                fragment.tagsLayout.setVisibility(View.GONE);
                if (restaurant.getTags() == null || restaurant.getTags().size() <= 0) {

                } else {
                    // restaurant tags
                    fragment.tagsLayout.setVisibility(View.VISIBLE);
                    int tagCount = 0;
                    // Builds one horizontal row per tag with an icon, then the name. With more
                    // than 3 tags, an arrow is added to row index 2 and to the last row, and rows
                    // from index 3 on start hidden. For example, 5 tags show rows 0 to 2, put
                    // arrows on rows 2 and 4, and hide rows 3 and 4. With exactly 3 tags there are
                    // no arrows and all rows show.
                    for (DCTagModel tag : restaurant.getTags()) {

                        LinearLayout linearLayout = new LinearLayout(fragment.getContext());
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // The top and bottom margins use the same margin_start_transparent size on
                        // every row.
                        params.setMargins(0, fragment.getResources().getDimensionPixelSize(R.dimen.margin_start_transparent), 0, fragment.getResources().getDimensionPixelSize(R.dimen.margin_start_transparent));

                        linearLayout.setLayoutParams(params);

                        if(linearLayout.getParent() != null) {
                            ((ViewGroup)linearLayout.getParent()).removeView(linearLayout);
                        }

                        fragment.tagsLayout.addView(linearLayout);

                        ImageView imageView = new ImageView(fragment.getContext());

                        // The icon is loaded only when the tag has a URL. Without one, the empty
                        // ImageView still takes its square slot, so the names stay aligned.
                        if (tag.getIconUrl() != null) {
                            int iconWidth = fragment.getResources().getDimensionPixelSize(R.dimen.x_small_tag_icon_width);
                            RequestCreator img = Picasso.get().load(
                                    AppUtils.buildResizedImageUrl(iconWidth, iconWidth, tag.getIconUrl()));
                            img.resize(iconWidth, iconWidth);
                            img.centerInside();
                            img.into(imageView, null);
                        }

                        LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        ivParams.setMargins(0, 0, fragment.getResources().getDimensionPixelSize(R.dimen.margin_large), 0);
                        ivParams.gravity = Gravity.CENTER_VERTICAL;
                        imageView.setLayoutParams(ivParams);
                        imageView.setScaleType(ImageView.ScaleType.CENTER);

                        if(imageView.getParent() != null) {
                            ((ViewGroup)imageView.getParent()).removeView(imageView);
                        }
                        linearLayout.addView(imageView);

                        int tagIconWidth = fragment.getResources().getDimensionPixelSize(R.dimen.tag_icon_width);

                        // These assignments overwrite the WRAP_CONTENT size from ivParams on the
                        // same params object. The icon box becomes tag_icon_width square, while
                        // the bitmap was requested at x_small_tag_icon_width and is centered
                        // without scaling.
                        imageView.getLayoutParams().width = tagIconWidth;
                        imageView.getLayoutParams().height = tagIconWidth;

                        int margin = fragment.getResources().getDimensionPixelSize(R.dimen.margin_x_large);

                        TextView textView = new TextView(fragment.getContext());
                        textView.setText(tag.getName());

                        textView.setTypeface(FontLoader.getFont(R.font.quicksand_book, fragment.getContext()));
                        // setTextSize with a bare float is in sp, so this is 11sp.
                        textView.setTextSize(11);
                        textView.setTextColor(fragment.getResources().getColor(R.color.dcText));
                        LinearLayout.LayoutParams paramsTextView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        paramsTextView.weight = 1;
                        paramsTextView.gravity = Gravity.CENTER_VERTICAL;
                        paramsTextView.setMarginEnd(margin);
                        textView.setLayoutParams(paramsTextView);
                        // The name width is the screen width minus view_width_medium, replacing
                        // the WRAP_CONTENT width. weight 1 lets the name take leftover space
                        // before the arrow.
                        int tagNameWidth = fragment.getResources().getDisplayMetrics().widthPixels - fragment.getResources().getDimensionPixelSize(R.dimen.view_width_medium);
                        textView.getLayoutParams().width = tagNameWidth;

                        if(textView.getParent() != null) {
                            ((ViewGroup)textView.getParent()).removeView(textView);
                        }

                        linearLayout.addView(textView);

                        if (restaurant.getTags().size() > 3) {
                            // tagCount 2 is the last row shown while collapsed, and size-1 is the
                            // last row overall. These are the two places where an expand arrow is
                            // placed.
                            if (tagCount == 2 || tagCount == (restaurant.getTags().size() - 1)) {

                                ImageView imageView1 = new ImageView(fragment.getContext());

                                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                params1.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                                imageView1.setLayoutParams(params1);

                                if (imageView1.getParent() != null) {
                                    ((ViewGroup) imageView1.getParent()).removeView(imageView1);
                                }

                                linearLayout.addView(imageView1);

                                imageView1.getLayoutParams().width = fragment.getResources().getDimensionPixelSize(R.dimen.expand_icon_size);
                                imageView1.getLayoutParams().height = fragment.getResources().getDimensionPixelSize(R.dimen.expand_icon_size);

                                // Each arrow is tagged with its row index, for example
                                // "DCDealFragment_2" or "DCDealFragment_4" for five tags.
                                imageView1.setTag("DCDealFragment_" + tagCount);
                                imageView1.setImageResource(R.drawable.show_moretag);
                                // The arrow on the last row is turned 180 degrees; the arrow on
                                // row 2 keeps the drawable's own direction.
                                if (tagCount == (restaurant.getTags().size() - 1)) {
                                    imageView1.setRotation(180);
                                } else {
                                    imageView1.setRotation(0);
                                }
                                imageView1.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                                // The click listener goes on the whole row, so a tap anywhere on
                                // an arrow row reaches ExpandToggleClickListener.
                                linearLayout.setOnClickListener(new ExpandToggleClickListener(fragment));
                            }
                        }
                        if (tagCount >= 3) {
                            linearLayout.setVisibility(View.GONE);
                        }
                        tagCount++;
                    }
                }

                if (restaurant.getLat() != null && restaurant.getLng() != null) {
                    Double distance = AppUtils.distanceToUserKm(restaurant.getLat(), restaurant.getLng());
                    // The distance is capped for display. 1200.5 km shows "999+km", and 12.34
                    // shows "12.3km".
                    if (distance > 999) {
                        fragment.distanceText.setText("999+km");
                    } else {
                        fragment.distanceText.setText(String.format("%.1fkm", distance));
                    }

                    fragment.distanceText.setVisibility(View.VISIBLE);
                } else {
                    fragment.distanceText.setVisibility(View.GONE);
                }
                // Taps on the restaurant block go to a RetryClickListener bound to the fragment.
                fragment.restaurantLayout.setOnClickListener(new RetryClickListener(fragment));
            }

            View review = fragment.writeReviewIcon;
            DCRestaurantModel reviewRestaurant = fragment.deal != null ? fragment.deal.getRestaurant() : null;
            // The review icon shows only when canReview is Boolean true; a null value or a missing
            // deal or restaurant hides it.
            review.setVisibility((reviewRestaurant != null && reviewRestaurant.getCanReview() != null && reviewRestaurant.getCanReview()) ? View.VISIBLE : View.GONE);

            if (fragment.deal.getUseType() != null && fragment.deal.getUseType() == BookingChannel.walkIn) {
                // isPre is true only when enablePrePay is exactly FALSE; a null value leaves it
                // false.
                boolean isPre = Boolean.FALSE.equals(fragment.deal.getEnablePrePay());
                // For walk-in deals, positive inventory gives the enabled style with a buy title.
                // A null or zero inventory gives the disabled style with a not-available title. In
                // both cases isPre picks which string is used.
                if (fragment.deal.getInventory() != null && fragment.deal.getInventory() > 0) {
                    fragment.actionButton.setBackground(CompatUtils.loadDrawableById(R.drawable.base_button_background, fragment.getContext()));
                    fragment.actionButton.setTextColor(fragment.getResources().getColor(R.color.white_negative));
                    fragment.actionButton.setText(isPre ? R.string.voucher_buy_title_pre_pay : R.string.voucher_buy_title);
                } else {
                    fragment.actionButton.setText(isPre ? R.string.voucher_not_available : R.string.voucher_not_available_post_pay);
                    fragment.actionButton.setBackground(CompatUtils.loadDrawableById(R.drawable.base_button_background_disable, fragment.getContext()));
                    fragment.actionButton.setTextColor(fragment.getResources().getColor(R.color.disabled_text));
                }
            } else {
                // INVISIBLE, unlike GONE, keeps the buy voucher button's space in the layout when
                // the deal can't be bought.
                if (fragment.deal.getCanBuyVoucher() != null &&
                        fragment.deal.getCanBuyVoucher()) {
                    fragment.buyVoucherButton.setVisibility(View.VISIBLE);
                } else {
                    fragment.buyVoucherButton.setVisibility(View.INVISIBLE);
                }

                // The reservation type is read as a Number and compared with the voucher feature
                // id, so numeric types of different boxing still match. When it matches, only the
                // text changes. A book deal gets the enabled style and the Book text, and any
                // other case leaves the action button untouched.
                if (restaurant != null && restaurant.getReservationType() != null && ((Number) restaurant.getReservationType()).intValue() == BookingFeature.voucher.id()) {
                    fragment.actionButton.setText(R.string.ol_reserve_online);
                } else if (fragment.deal.getUseType() != null && fragment.deal.getUseType() == BookingChannel.book) {
                    fragment.actionButton.setBackground(CompatUtils.loadDrawableById(R.drawable.base_button_background, fragment.getContext()));
                    fragment.actionButton.setTextColor(fragment.getResources().getColor(R.color.white_negative));
                    fragment.actionButton.setText(R.string.strBook);
                }
            }

            if (fragment.deal.getDateEnd() != null) {
                String endDate = fragment.deal.getDateEnd();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                // A java.util.Timer runs CountdownTask on its own background thread right away and
                // then every 1000 ms. The timer is stored in fragment.countdownTimer so the
                // fragment can cancel it.
                fragment.countdownTimer = new Timer();
                fragment.countdownTimer.scheduleAtFixedRate(new CountdownTask(fragment, format, endDate, calendar), 0, 1000);
            }
        }

        // The summary views are filled in a separate pass and need both a context and a deal.
        if (fragment.getContext() != null) {
            if (fragment.deal != null) {
                //image
                if (fragment.deal.getPictureUrl() != null) {
                    int coverImageWidth = fragment.getResources().getDimensionPixelSize(R.dimen.deal_cover_image_width);
                    int coverImageHeight = fragment.getResources().getDimensionPixelSize(R.dimen.deal_cover_image_height);

                    RequestCreator img = Picasso.get().load(
                            AppUtils.buildResizedImageUrl(coverImageWidth, coverImageHeight, fragment.deal.getPictureUrl()));
                    img.resize(coverImageWidth, coverImageHeight);
                    img.centerCrop();
                    img.into(fragment.summaryImage, null);
                }

                if (fragment.deal.getRestaurantName() != null) {
                    fragment.summaryRestaurantNameText.setText(fragment.deal.getRestaurantName());
                }

                if (fragment.deal.getPriceDesc() != null) {
                    // In the summary, an empty priceDesc hides both price views. Visibility
                    // changes only when priceDesc is non-null.
                    if ((fragment.deal.getPriceDesc().size() > 0)) {
                        fragment.summaryPriceText.setText(fragment.deal.getPriceDesc().get(0));
                        fragment.summaryPriceText.setVisibility(View.VISIBLE);
                    } else {
                        fragment.summaryPriceText.setVisibility(View.GONE);
                    }

                    if (fragment.deal.getPriceDesc().size() > 1) {
                        fragment.summaryOriginalPriceText.setText(fragment.deal.getPriceDesc().get(1));
                        fragment.summaryOriginalPriceText.setPaintFlags(fragment.summaryOriginalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        fragment.summaryOriginalPriceText.setVisibility(View.VISIBLE);
                    } else {
                        fragment.summaryOriginalPriceText.setVisibility(View.GONE);
                    }
                }

                if (fragment.deal.getCuisines() != null && fragment.deal.getCuisines().size() > 0 ) {
                    // Only the first cuisine's name is used. Without cuisines, the summary cuisine
                    // text keeps whatever it already showed.
                    fragment.summaryCuisineText.setText(fragment.deal.getCuisines().get(0).name);
                }

                // Category name
                if (fragment.deal.getCategoryName() != null) {
                    fragment.summaryCategoryText.setText(fragment.deal.getCategoryName());
                    fragment.summaryCategoryText.setVisibility(View.VISIBLE);
                } else {
                    fragment.summaryCategoryText.setVisibility(View.GONE);
                }

                // Location
                if (fragment.deal.getLocations()!= null && fragment.deal.getLocations().size() > 0) {
                    // Only the first location is shown; with no locations the text is cleared to
                    // an empty string rather than hidden.
                    fragment.summaryLocationText.setText(fragment.deal.getLocations().get(0).name);
                } else {
                    fragment.summaryLocationText.setText("");
                }
            }
        }

        // The time table is requested only for book-channel deals that have a dealId.
        if (fragment.deal != null && fragment.deal.getUseType() != null && fragment.deal.getUseType() == BookingChannel.book && fragment.dealId != null) {
            fragment.restService.getDealTimeTable(fragment.dealId, new DealTimeTableCallback(fragment));
        }
        fragment.loadDealDetail();
        ApiClient apiClient = fragment.dealService;
        Integer dealId = fragment.dealId;
        // prepareRequest runs before headers and params are read, so the similar-deals call goes
        // out with whatever it sets up.
        apiClient.prepareRequest();
        HashMap headers = apiClient.headers;
        HashMap params = apiClient.params;
        // The request runs on the io scheduler and delivers to DealListObserver on the Android
        // main thread, so that observer can update views. Keeping it in disposables4 lets the
        // fragment dispose it along with the others.
        DisposableObserver disposable = (DisposableObserver) apiClient.apiService.getSimilarDealsRx(dealId, headers, params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DealListObserver(fragment));
        fragment.disposables4.add(disposable);
        // Reviews are fetched only when the deal reports at least one. With no deal or zero
        // reviews, the reviews section is hidden without a request.
        if (fragment.deal != null && fragment.deal.getReviewsCount() > 0) {
            fragment.restService.fetchReviews(ShareTargetType.deal, fragment.dealId, 1, 8, new ReviewsCallback(fragment));
        } else {
            fragment.reviewsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Under the Rx contract, onComplete is not called after onError. A failed load therefore fills
     * no views, starts no timer and makes no follow-up requests.
     */
    @Override
    public final void onError(Throwable throwable) {
        throwable.printStackTrace();

        // The message is logged under the DCDealFragment tag only when it is non-null; the stack
        // trace is printed either way.
        if(throwable.getLocalizedMessage() != null) {
            Log.e("DCDealFragment", String.valueOf(throwable.getLocalizedMessage()));
        }
    }

    @Override
    public final void onNext(Object obj) {
        // Any other item type throws ClassCastException here. A deal that arrives while the
        // fragment has no context is dropped, so onComplete sees whatever deal was stored before.
        DCDealItemModel deal = (DCDealItemModel) obj;
        DCDealFragment fragment = this.fragment;
        if (fragment.getContext() != null) {
            fragment.deal = deal;
        }
    }
}
