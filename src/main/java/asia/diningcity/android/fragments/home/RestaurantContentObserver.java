/*
 * Collects the parts of a restaurant page as they arrive and builds the page when the stream
 * completes. onNext sorts each emitted object by type into the fragment's fields for the
 * restaurant, menu, featured items, reviews and voucher count, and hands picture responses to a
 * RestaurantPicturesObserver. onComplete binds the details, fills the info rows, creates or
 * refreshes the sectioned content adapter, rebuilds the tab titles and styling, and dismisses the
 * loading HUD. All state lives on the DCRestaurantFragment, which this observer and the listeners
 * it creates all share.
 */
package asia.diningcity.android.fragments.home;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.restaurant.RestaurantDetailsAdapter;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.model.DCPhotoModel;
import asia.diningcity.android.model.DCRestaurantItemModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCRestaurantPicturesResponse;
import asia.diningcity.android.model.DCReviewsResponseModel;
import asia.diningcity.android.model.DCVouchersResponseModel;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import fonts.FontLoader;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

class RestaurantContentObserver extends DisposableObserver {
    public final DCRestaurantFragment fragment;

    public RestaurantContentObserver(DCRestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        Log.d("DCRestaurantFragment", "restaurantContent: finished");
        // bindRestaurantDetails runs before the attachment and null checks below, so it sees
        // whatever fields onNext has filled so far.
        fragment.bindRestaurantDetails();
        if (fragment.isAdded()) {
            if (fragment.restaurant != null) {
                // phoneText holds the address here. A null or empty address hides its whole row; a
                // set one shows the row and gives it a RestaurantMapClickListener.
                if (fragment.restaurant.getAddress() != null && !fragment.restaurant.getAddress().isEmpty()) {
                    fragment.phoneText.setText(fragment.restaurant.getAddress());
                    fragment.phoneText.setOnClickListener(new RestaurantMapClickListener(fragment));
                    ((LinearLayout) fragment.phoneText.getParent()).setVisibility(View.VISIBLE);
                } else {
                    ((LinearLayout) fragment.phoneText.getParent()).setVisibility(View.GONE);
                }

                // A null opening hour hides its row and the divider. Otherwise,
                // LineCountVisibilityRunnable is posted to the view's queue so it runs after the
                // text is set.
                if (fragment.restaurant.getOpeningHour() != null) {
                    fragment.addressText.setText(fragment.restaurant.getOpeningHour());
                    fragment.addressText.post(new LineCountVisibilityRunnable(fragment));

                    ((LinearLayout) fragment.addressText.getParent()).setVisibility(View.VISIBLE);
                    fragment.divider.setVisibility(View.VISIBLE);
                } else {
                    ((LinearLayout) fragment.addressText.getParent()).setVisibility(View.GONE);
                    fragment.divider.setVisibility(View.GONE);
                }
                fragment.mapIcon.setOnClickListener(new ExpandTextClickListener(fragment));
                // The hours text is set back to one line on every completion, whatever its earlier
                // state.
                fragment.addressText.setMaxLines(1);
            }
        }

        // The list is built around the restaurant: a section that completes before the detail
        // leaves the building to the detail's own completion.
        if (fragment.restaurant == null || !fragment.isAdded()) {
            return;
        }
        // The adapter is created only once, on the first completion with an attached fragment and
        // a restaurant. Later completions rebind the same adapter instead of replacing it.
        if (fragment.pictureAdapter == null) {
            Context context = fragment.getContext();
            RestaurantDetailsAdapter adapter = new RestaurantDetailsAdapter();
            adapter.items = new ArrayList<>();
            adapter.titles = new ArrayList<>();
            adapter.context = context;
            // The review passed is the first one in the response, or null when the response or its
            // review list is missing or empty.
            adapter.bindData(fragment.menu,
                    fragment.reviewsResponse != null && fragment.reviewsResponse.getReviews() != null && !fragment.reviewsResponse.getReviews().isEmpty() ? fragment.reviewsResponse.getReviews().get(0) : null,
                    fragment.restaurant,
                    fragment.pictureList
            );
            // Each row listener takes the fragment, so actions from list rows reach the same
            // fragment state that this observer fills.
            adapter.photoListener = new RestaurantMenuCallback(fragment);
            adapter.restaurantListener = new RestaurantActionListener(fragment);
            adapter.reviewListener = new RestaurantReviewActions(fragment);
            adapter.menuListener = new RestaurantReviewPhotoListener(fragment);
            adapter.ratingListener = new RestaurantItemClickListener(fragment);
            adapter.memberListener = fragment.disposables16;
            adapter.inflater = LayoutInflater.from(context);
            fragment.pictureAdapter = adapter;

            fragment.getContext();
            DCLinearLayoutManager layoutManager = new DCLinearLayoutManager();
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            fragment.tabRecycler.setLayoutManager(layoutManager);
            fragment.tabRecycler.setAdapter(fragment.pictureAdapter);

            fragment.tabLayout.setLayoutManager(layoutManager);
            fragment.tabLayout.setCustomTabView(R.layout.layout_restaurant_content_observer, R.id.tv_tab);
            fragment.tabLayout.setOnTabClickListener(new RestaurantTabSelectListener(fragment));
            fragment.tabRecycler.addOnScrollListener(new RestaurantScrollListener(fragment));
        } else {
            fragment.pictureAdapter.bindData(fragment.menu, fragment.reviewsResponse != null && fragment.reviewsResponse.getReviews() != null && !fragment.reviewsResponse.getReviews().isEmpty() ? fragment.reviewsResponse.getReviews().get(0) : null,
                    fragment.restaurant,
                    fragment.pictureList
            );

            fragment.pictureAdapter.f();
        }
        // The tabs are built again with the list's sections on each completion (the reviews may
        // come after the detail), so a tab's position stays its section's.
        fragment.tabLayout.setTabTitles((String[]) fragment.pictureAdapter.titles.toArray(new String[0]));
        // maxSeats holds the section count, one tab per adapter item. With three sections, tabs 0,
        // 1 and 2 get the semibold font and zero margins on their underline.
        fragment.maxSeats = fragment.pictureAdapter.items.size();
        Typeface tf = FontLoader.load(R.font.notosans_semibold, fragment.tabLayout.getContext());
        for (int i = 0; i < fragment.maxSeats; i++) {
            CFTextView tabText = fragment.tabLayout.tabStrip.getChildAt(i).findViewById(R.id.tv_tab);
            tabText.setTypeface(tf);
            View line = fragment.tabLayout.tabStrip.getChildAt(i).findViewById(R.id.v_line);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) line.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
        }

        // After each rebuild, only the first tab's underline is explicitly made visible.
        View view = fragment.tabLayout.tabStrip.getChildAt(0).findViewById(R.id.v_line);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }

        // The collapsing toolbar is enabled only once the content has been put in place.
        fragment.collapsingToolbar.setEnabled(true);
        fragment.dismissHud();
    }

    @Override
    public final void onError(Throwable e) {
        // Both the error and its message may be null. The HUD is dismissed either way, so the
        // loading indicator is not left on screen.
        if (e != null && e.getLocalizedMessage() != null) {
            Log.e("DCRestaurantFragment", e.getLocalizedMessage());
        }
        fragment.dismissHud();
    }

    @Override
    public final void onNext(Object object) {
        if (object instanceof DCRestaurantModel) {
            fragment.restaurant = (DCRestaurantModel) object;
        } else if (object instanceof List<?>) {
            List<?> list = (List<?>) object;
            // Empty lists are dropped, because the element type is read from the first item.
            if (list.size() > 0) {
                if (list.get(0) instanceof DCMenuModel) {
                    // Only the first photo of each menu is kept, tagged with its menu's name and
                    // id. Example: menus A with two photos, B with none and C with one give photos
                    // [A1, C1], and fragment.menu becomes A carrying those two photos.
                    ArrayList<DCPhotoModel> photos = new ArrayList<>();
                    for (DCMenuModel menu : (List<DCMenuModel>) list) {
                        if (menu.getPhotos() != null && !menu.getPhotos().isEmpty()) {
                            menu.getPhotos().get(0).setMenuTitle(menu.getName());
                            menu.getPhotos().get(0).setMenuId(menu.getId());
                            photos.add(menu.getPhotos().get(0));
                        }
                    }
                    fragment.menu = (DCMenuModel) list.get(0);
                    fragment.menu.setPhotos(photos);
                } else if (list.get(0) instanceof DCRestaurantItemModel) {
                    // At most three items are kept. subList is a view over the emitted list, so
                    // five items give the first three.
                    fragment.pictureList = list != null ? (List<DCRestaurantItemModel>) list.subList(0, Math.min(3, list.size())) : (List<DCRestaurantItemModel>) list;
                }

            }
        } else if (object instanceof DCRestaurantPicturesResponse) {
            // Picture responses are handed to a new RestaurantPicturesObserver's onNext instead of
            // being handled here.
            new RestaurantPicturesObserver(fragment).onNext(object);
        } else if (object instanceof DCReviewsResponseModel) {
            fragment.reviewsResponse = (DCReviewsResponseModel) object;
        } else if (object instanceof DCVouchersResponseModel) {
            DCVouchersResponseModel vouchersResponse = (DCVouchersResponseModel) object;
            // A missing total count leaves the previous voucherCount unchanged.
            if (vouchersResponse != null && vouchersResponse.getTotalCount() != null) {
                fragment.voucherCount = vouchersResponse.getTotalCount();
            }
        }
    }
}
