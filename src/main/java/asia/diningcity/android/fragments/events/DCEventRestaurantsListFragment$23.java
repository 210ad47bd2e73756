/*
 * Receives one page of restaurant results and writes straight into
 * DCEventRestaurantsListFragment's fields, so the paging flags and restaurant list are shared
 * state. On each result it clears the loading flag and updates whether more pages exist. It
 * appends only restaurants whose ids are not yet listed, then calls setRestaurants with the new
 * size. When the list was empty, it also shows a count or hint message that fades out. On error it
 * stops loading and paging and calls setRestaurants(-1), but only while the fragment still has a
 * context.
 */
package asia.diningcity.android.fragments.events;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import asia.diningcity.android.R;
import asia.diningcity.android.global.DCEventVoucherBookingType;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCRestaurantsResponse;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

class DCEventRestaurantsListFragment$23 extends DisposableObserver<DCRestaurantsResponse> {

        final DCEventRestaurantsListFragment fragment;

        DCEventRestaurantsListFragment$23(final DCEventRestaurantsListFragment fragment) {
            this.fragment = fragment;
        }

        public void onComplete() {
        }

        public void onError(Throwable e) {
            e.printStackTrace();
            fragment.isLoadingRestaurants = false;
            // Turning paging off stops further page requests after a failure.
            fragment.shouldLoadMoreRestaurants = false;

            if (fragment.getContext() != null) {
                fragment.setRestaurants(-1);
            }
        }

        public void onNext(DCRestaurantsResponse response) {
            fragment.isLoadingRestaurants = false;

            if ((response != null) && (fragment.getContext() != null)) {
                // An empty list means this is the first page, so the total count message is shown
                // only then. Booking mode shows the count; otherwise a venues hint is shown.
                if (fragment.restaurants.size() == 0) {
                    if (response.getTotalCount() == 0) {
                        fragment.restaurantCountsTextView.setText(R.string.events_message_no_restaurants);

                    } else {
                        if (fragment.voucherBookingType == DCEventVoucherBookingType.booking) {
                            fragment.restaurantCountsTextView.setText(String.format(fragment.getString(R.string.events_message_found_restaurants), response.getTotalCount()));
                        } else {
                            fragment.restaurantCountsTextView.setText(R.string.events_venues_hint);
                        }
                    }

                    fragment.restaurantCountsTextView.setVisibility(View.VISIBLE);

                    // After 3000 ms the message fades over 500 ms. It is then set INVISIBLE
                    // because an AlphaAnimation alone leaves the view visible once it ends.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        Animation animation = new AlphaAnimation(1.0f, 0.0f);
                        animation.setDuration(500);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                fragment.restaurantCountsTextView.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });

                        fragment.restaurantCountsTextView.startAnimation(animation);
                    }, 3000);
                }

                // For example, currentPageRestaurants 2 with 3 total pages keeps paging on, while
                // 3 of 3 turns it off.
                fragment.shouldLoadMoreRestaurants = (fragment.currentPageRestaurants < response.getTotalPages()) ? true : false;

                if (response.getRestaurants() != null) {
                    List<DCRestaurantModel> restaurants = response.getRestaurants();
                    // Ids already listed are collected so repeated restaurants across pages are
                    // skipped. For example, existing ids {1, 2} and a page [2, 3] append only 3.
                    HashSet<Object> restaurantIds = new HashSet<>();

                    fragment.restaurants.forEach(item -> {
                        restaurantIds.add(item.getId());
                    });

                    Stream<DCRestaurantModel> filteredRestaurants = restaurants.stream().filter(item -> !restaurantIds.contains(item.getId()));
                    fragment.restaurants.addAll(filteredRestaurants.collect(Collectors.toList()));

                    fragment.setRestaurants(fragment.restaurants.size());
                }

            } else {
                // A null response, or a fragment without a context, stops further paging.
                fragment.shouldLoadMoreRestaurants = false;
            }
        }
    }
