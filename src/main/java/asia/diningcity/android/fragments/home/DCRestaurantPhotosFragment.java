/*
 * Shows one page of up to nine photos of a restaurant or event in a fixed-height three-column
 * grid, with previous/next controls and a "current / total" page label. There are two sets of
 * paging controls, and reservationType picks which one is visible and which one setPhotos updates.
 * Paging buttons change currentPage and call getPhotos, which empties the grid and requests that
 * page. Its callback replaces photos and totalPages, then setPhotos redraws the grid and works out
 * button visibility. Tapping a photo opens a full-screen viewer, and a successful delete reloads
 * the current page.
 */
package asia.diningcity.android.fragments.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DCRestaurantPhotoAdapter;
import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.callbacks.DCReviewPhotoListener;
import asia.diningcity.android.customs.DCRestaurantPhotoDecoration;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.deals.DCFullPhotosFragment;
import app.enums.ReviewTarget;
import asia.diningcity.android.global.DCReservationObjectType;
import asia.diningcity.android.global.DCReviewScreenType;
import asia.diningcity.android.model.DCGeneralResponse;
import asia.diningcity.android.model.DCRestaurantPhotoModel;
import asia.diningcity.android.model.DCRestaurantPhotosResponse;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.rest.ApiClientLegacyV2;
import asia.diningcity.android.utilities.DCGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class DCRestaurantPhotosFragment extends DCBaseFragment implements DCReviewPhotoListener {

    static final String TAG = DCRestaurantPhotosFragment.class.getSimpleName();

    DCRestaurantPhotoAdapter adapter;
    ApiClientLegacyV2 apiClientLegacyV2;

    TextView addButton;
    LinearLayout restaurantButtonsLayout;
    TextView previousButton;
    TextView pageTextView;
    TextView nextButton;

    LinearLayout eventButtonsLayout;
    TextView eventPreviousButton;
    TextView eventPageTextView;
    TextView eventNextButton;

    RecyclerView photosRecyclerView;

    DCReservationObjectType reservationType;
    Integer restaurantId;

    View rootView;

    List<DCRestaurantPhotoModel> photos = new ArrayList<>();

    /**
     * 1-based page shown by both sets of controls. totalPages comes from the last response and
     * starts at 1.
     */
    int currentPage = 1;
    int totalPages = 1;

    public static DCRestaurantPhotosFragment getInstance(Integer restaurantId, DCReservationObjectType reservationType) {
        DCRestaurantPhotosFragment fragment = new DCRestaurantPhotosFragment();

        fragment.reservationType = reservationType;
        fragment.restaurantId = restaurantId;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // Views are built only once. Later calls reuse rootView and detach it from any old parent
        // first.
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_restaurant_photos, container, false);

            previousButton = rootView.findViewById(R.id.previousButton);
            previousButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This check uses the page before the decrement. Example: on page 2 the button
                    // stays visible here, currentPage becomes 1, and setPhotos hides the button
                    // when the response arrives.
                    if (currentPage < 2) {
                        previousButton.setVisibility(View.INVISIBLE);
                    }
                    currentPage--;
                    getPhotos(currentPage);
                }
            });
            nextButton = rootView.findViewById(R.id.nextButton);
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with 5 pages while on page 4, 4 >= 4 hides the button at once, and
                    // then page 5 is requested.
                    if (currentPage >= (totalPages - 1)) {
                        nextButton.setVisibility(View.INVISIBLE);
                    }
                    currentPage++;
                    getPhotos(currentPage);
                }
            });
            pageTextView = rootView.findViewById(R.id.pageTextView);
            restaurantButtonsLayout = rootView.findViewById(R.id.restaurantButtonsLayout);

            addButton = rootView.findViewById(R.id.addButton);
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // The event controls mirror the restaurant ones and share the same currentPage and
            // totalPages.
            eventPreviousButton = rootView.findViewById(R.id.eventPreviousButton);
            eventPreviousButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentPage < 2) {
                        eventPreviousButton.setVisibility(View.INVISIBLE);
                    }
                    currentPage--;
                    getPhotos(currentPage);
                }
            });
            eventNextButton = rootView.findViewById(R.id.eventNextButton);
            eventNextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentPage >= (totalPages - 1)) {
                        eventNextButton.setVisibility(View.INVISIBLE);
                    }
                    currentPage++;
                    getPhotos(currentPage);
                }
            });
            eventPageTextView = rootView.findViewById(R.id.eventPageTextView);
            eventButtonsLayout = rootView.findViewById(R.id.eventButtonsLayout);

            photosRecyclerView = rootView.findViewById(R.id.photosRecyclerView);
            DCGridLayoutManager gridLayoutManager = new DCGridLayoutManager(getContext(), 3);
            photosRecyclerView.setLayoutManager(gridLayoutManager);
            photosRecyclerView.setHasFixedSize(true);

            int spacing = getResources().getDimensionPixelSize(R.dimen.size_6);
            // Every item decoration adds its own offsets, so any existing ones are removed first
            // and only one spacing decoration applies.
            while (photosRecyclerView.getItemDecorationCount() > 0) {
                photosRecyclerView.removeItemDecorationAt(0);
            }
            DCRestaurantPhotoDecoration photoDecoration = new DCRestaurantPhotoDecoration(0, 0, spacing, spacing);
            photosRecyclerView.addItemDecoration(photoDecoration);

            adapter = new DCRestaurantPhotoAdapter(getContext(), photos, DCReviewScreenType.detail, null, this);
            photosRecyclerView.setAdapter(adapter);

            // Example: on a 1080 px screen with a 120 px margin, the width is 960 / 3 = 320 and
            // the height is 320 * 2 / 3 = 213 in integer math. With 18 px spacing the grid height
            // is (213 + 18) * 3 = 693, which is three rows.
            int itemWidth = (getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.size_44)) / 3;
            int itemHeight = itemWidth * 2 / 3;
            int recyclerViewHeight = (itemHeight + spacing) * 3;
            photosRecyclerView.getLayoutParams().height = recyclerViewHeight;

            // With the height fixed to three rows, a nine-photo page fits without the grid
            // scrolling, so nested scrolling is turned off.
            ViewCompat.setNestedScrollingEnabled(photosRecyclerView, false);

            apiClientLegacyV2 = ApiClientLegacyV2.getInstance(getContext());
            // Requests currentPage, which is 1 on first creation.
            onLoadData();

            addButton.setVisibility(View.GONE);

            // A null or non-restaurant reservationType shows the event controls instead.
            if (reservationType != null && reservationType.equals(DCReservationObjectType.restaurant)) {

                restaurantButtonsLayout.setVisibility(View.VISIBLE);
                eventButtonsLayout.setVisibility(View.GONE);
            } else {

                restaurantButtonsLayout.setVisibility(View.GONE);
                eventButtonsLayout.setVisibility(View.VISIBLE);
            }
        } else {

            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onLoadData() {

        // Reloads whatever page is current rather than going back to page 1.
        getPhotos(currentPage);
    }

    @Override
    public void onReviewPhotoClicked(List<?> photoModels, int position, DCReviewModel reviewModel) {

        // Opens the full-screen viewer at the tapped position within the current page's list.
        DCFullPhotosFragment restaurantPhotoDetailFragment = DCFullPhotosFragment.newInstance(photoModels, position, false, ReviewTarget.restaurant, null, null);
        replaceFragment(restaurantPhotoDetailFragment, true);
    }

    @Override
    public void onReviewPhotoDeleteClicked(int photoId) {

        apiClientLegacyV2.deletePhoto(photoId, new DCResponseCallback<DCGeneralResponse>() {

            @Override
            public void onSuccess(DCGeneralResponse response) {

                if (getContext() == null) {
                    return;
                }

                // Only a true status triggers a reload of the current page. A failed request is
                // only logged.
                if (response.getStatus()) {
                    getPhotos(currentPage);
                }
            }

            @Override
            public void onFailure(String errorMessage) {

                Log.d(TAG, errorMessage);
            }
        });
    }

    private void getPhotos(int page) {

        // The grid is emptied before the request, so the previous page is not shown while the next
        // one loads.
        photos.clear();
        adapter.setPhotos(photos);
        adapter.notifyDataSetChanged();

        // Asks for 9 photos per page, matching the 3 x 3 grid.
        apiClientLegacyV2.getRestaurantPhotos(restaurantId, page, 9, new DCResponseCallback<DCRestaurantPhotosResponse>() {

            @Override
            public void onSuccess(DCRestaurantPhotosResponse response) {

                if (getContext() == null) {
                    return;
                }

                if (response != null) {
                    // The field is replaced by the response's list. A null response leaves the
                    // emptied list and the old totalPages in place.
                    photos = response.getPhotos();
                    totalPages = response.getPages();
                }

                setPhotos();
            }

            @Override
            public void onFailure(String errorMessage) {

                Log.d(TAG, errorMessage);

                if (getContext() == null) {
                    return;
                }

                // The redraw still runs after a failure, so the page label and buttons reflect
                // currentPage even with an empty grid.
                Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
                setPhotos();
            }
        });
    }

    private void setPhotos() {

        if (getContext() == null) {
            return;
        }

        // Skips all view and adapter work once the fragment is no longer added to its activity.
        if (!isAdded()) {
            return;
        }

        adapter.setPhotos(photos);
        adapter.notifyDataSetChanged();


        // reservationType must be non-null at this point, because equals is called on it directly.
        if (reservationType.equals(DCReservationObjectType.restaurant)) {

            pageTextView.setText(String.format("%d / %d", currentPage, totalPages));
            // Example: on page 1 of 3, previous is hidden and next is shown. On page 3 of 3 next
            // is hidden, and with a single page both are hidden.
            previousButton.setVisibility((totalPages == 1 || currentPage == 1) ? View.INVISIBLE : View.VISIBLE);
            nextButton.setVisibility((totalPages == 1 || currentPage == totalPages) ? View.INVISIBLE : View.VISIBLE);
        } else {

            eventPageTextView.setText(String.format("%d / %d", currentPage, totalPages));
            eventPreviousButton.setVisibility((totalPages == 1 || currentPage == 1) ? View.INVISIBLE : View.VISIBLE);
            eventNextButton.setVisibility((totalPages == 1 || currentPage == totalPages) ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
