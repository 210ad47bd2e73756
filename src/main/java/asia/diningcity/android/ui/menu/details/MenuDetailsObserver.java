/*
 * Renders menu-details events from the view model's LiveData onto the fragment's views. A ready
 * event fills the header texts, cover image, rank, photo count and price, then builds vertical
 * lists for events, linked deals and top reviews, hiding any section whose list is null or empty.
 * A selectEvent event opens the event detail screen. A likeReview event updates the review row
 * whose index ReviewActionHandler saved in pendingReviewIndex. Other types leave the screen as it
 * is.
 */
package asia.diningcity.android.ui.menu.details;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DealCardAdapter;
import asia.diningcity.android.adapters.EventMenuAdapter;
import asia.diningcity.android.adapters.ReviewsAdapter;
import asia.diningcity.android.model.DCEventModel;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.model.DCPhotoModel;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.ui.event.EventDetailFragment;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.AppUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

class MenuDetailsObserver implements Observer<MenuDetailsEvent> {

    public final DCMenuDetailsFragment fragment;

    public MenuDetailsObserver(DCMenuDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(MenuDetailsEvent event) {
        // The factory seeds the LiveData with null, and LiveData delivers that value to a newly
        // attached observer, so this return avoids calling getType on null.
        if (event == null) {
            return;
        }

        switch (event.getType()) {
            case ready:
                // The cast assumes every ready event is a MenuLoadedEvent; any other class that
                // returns ready would throw ClassCastException here.
                MenuLoadedEvent menuLoaded = (MenuLoadedEvent) event;
                DCMenuModel menu = menuLoaded.menu;
                // With a null menu the header stays as it was, but the event, deal and review
                // sections below are still rebuilt.
                if (menu != null) {
                    // Null text fields are written as empty strings, so text from an earlier
                    // render is overwritten rather than left on screen.
                    if (menu.getName() != null) {
                        fragment.titleText.setText(menu.getName());
                    } else {
                        fragment.titleText.setText("");
                    }
                    if (menu.getMenuCategoryName() != null) {
                        fragment.subtitleText.setText(menu.getMenuCategoryName());
                    } else {
                        fragment.subtitleText.setText("");
                    }
                    if (menu.getDesc() != null) {
                        fragment.descriptionText.setText(menu.getDesc());
                    } else {
                        fragment.descriptionText.setText("");
                    }
                    // Only the first photo is loaded, and only when its URL is non-null; otherwise
                    // headerImage keeps whatever it already showed.
                    if (menu.getPhotos() != null && !menu.getPhotos().isEmpty()
                            && ((DCPhotoModel) menu.getPhotos().get(0)).getImageUrl() != null) {
                        // Cover image keeps a 4:3 ratio across the screen width
                        int widthPixels = fragment.getResources().getDisplayMetrics().widthPixels;
                        // Integer math: a screen 1080 pixels wide gives 1080 * 3 / 4 = 810 pixels
                        // of height.
                        int height = widthPixels * 3 / 4;
                        // The URL is built from the target width and height, and Picasso's resize
                        // followed by centerCrop scales and crops the result to exactly that box;
                        // centerCrop needs resize to be set.
                        RequestCreator request = Picasso.get()
                                .load(AppUtils.buildResizedImageUrl(widthPixels, height,
                                        ((DCPhotoModel) menu.getPhotos().get(0)).getImageUrl()));
                        request.resize(widthPixels, height);
                        request.centerCrop();
                        request.into(fragment.headerImage, null);
                    }
                    // Ranks up to 10 are shown through the format string resource, so rank 3 is
                    // displayed, while rank 11 or a null rank hides the text.
                    if (menu.getPopularRank() != null && menu.getPopularRank().intValue() <= 10) {
                        fragment.ratingText.setVisibility(View.VISIBLE);
                        fragment.ratingText.setText(String.format(fragment.getResources().getString(R.string.menu_details_observer),
                                menu.getPopularRank()));
                    } else {
                        fragment.ratingText.setVisibility(View.GONE);
                    }
                    // reviewCountText shows the menu's photo count, capped as text: 5 photos show
                    // "5" and 150 show "99+".
                    if (menu.getPhotos() != null && menu.getPhotos().size() > 0) {
                        fragment.priceContainer.setVisibility(View.VISIBLE);
                        if (menu.getPhotos().size() > 99) {
                            fragment.reviewCountText.setText("99+");
                        } else {
                            fragment.reviewCountText.setText(String.format("%d", Integer.valueOf(menu.getPhotos().size())));
                        }
                    } else {
                        fragment.priceContainer.setVisibility(View.GONE);
                    }
                    // An event menu shows addressText and hides the price. Otherwise a non-null
                    // price is shown as the currency followed by the formatted amount. With no
                    // price, the price is hidden and addressText keeps its previous visibility.
                    if (menu.getEventMenu() != null && menu.getEventMenu()) {
                        fragment.addressText.setVisibility(View.VISIBLE);
                        fragment.priceText.setVisibility(View.GONE);
                    } else if (menu.getPrice() != null) {
                        fragment.addressText.setVisibility(View.GONE);
                        Double price = menu.getPrice();
                        fragment.priceText.setText(menu.getCurrency() + AppUtils.formatPrice(price));
                        fragment.priceText.setVisibility(View.VISIBLE);
                    } else {
                        fragment.priceText.setVisibility(View.GONE);
                    }
                }
                // Each section gets a fresh adapter and layout manager on every ready event, so a
                // repeated load replaces the old lists instead of appending to them.
                List events = menuLoaded.events;
                if (events != null && !events.isEmpty()) {
                    fragment.eventSection.setVisibility(View.VISIBLE);
                    Context context = fragment.getContext();
                    ProjectSelectListener eventClickListener = new ProjectSelectListener(fragment);
                    EventMenuAdapter eventAdapter = new EventMenuAdapter(context, events, eventClickListener);
                    fragment.getContext();
                    LinearLayoutManager manager = new DCLinearLayoutManager();
                    // The value 1 is LinearLayoutManager.VERTICAL; the deal and review lists below
                    // use the same setting.
                    manager.setOrientation(1);
                    fragment.eventList.setLayoutManager(manager);
                    fragment.eventList.setAdapter(eventAdapter);
                } else {
                    fragment.eventSection.setVisibility(View.GONE);
                }
                List deals = menuLoaded.linkedDeals;
                if (deals != null && !deals.isEmpty()) {
                    fragment.dealSection.setVisibility(View.VISIBLE);
                    Context context = fragment.getContext();
                    // Deal taps go through MenuDealClickListener, which opens the deal screen only
                    // for a non-zero id.
                    MenuDealClickListener dealClickListener = new MenuDealClickListener(fragment);
                    DealCardAdapter dealAdapter = new DealCardAdapter(context, deals, dealClickListener);
                    fragment.getContext();
                    LinearLayoutManager manager = new DCLinearLayoutManager();
                    manager.setOrientation(1);
                    fragment.dealList.setLayoutManager(manager);
                    fragment.dealList.setAdapter(dealAdapter);
                } else {
                    fragment.dealSection.setVisibility(View.GONE);
                }
                List reviews = menuLoaded.topReviews;
                if (reviews != null && !reviews.isEmpty()) {
                    fragment.reviewSection.setVisibility(View.VISIBLE);
                    // The title is the review count, a space, then the resource text, for example
                    // "3 " followed by that text for three reviews.
                    fragment.reviewTitleText.setText(String.format("%d %s", Integer.valueOf(reviews.size()),
                            fragment.getString(R.string.text_5)));
                    Context context = fragment.getContext();
                    int size = reviews.size();
                    Boolean off = Boolean.FALSE;
                    // The handler gets the same list the adapter shows; onReviewDeleted edits that
                    // list and then hands it back to the adapter.
                    ReviewActionHandler reviewActionHandler = new ReviewActionHandler(fragment, reviews);
                    ReviewPhotosOpener photosOpener = new ReviewPhotosOpener(fragment);
                    // The adapter is stored on the fragment because the like, delete and detail
                    // callbacks look it up there later; both Boolean flags are passed as false.
                    fragment.adapter = new ReviewsAdapter(context, reviews, size, off, off,
                            reviewActionHandler, photosOpener, null);
                    fragment.getContext();
                    LinearLayoutManager manager = new DCLinearLayoutManager();
                    manager.setOrientation(1);
                    fragment.reviewList.setLayoutManager(manager);
                    fragment.reviewList.setAdapter(fragment.adapter);
                } else {
                    fragment.reviewSection.setVisibility(View.GONE);
                }
                break;

            case selectEvent:
                SelectEventEvent selectEvent = (SelectEventEvent) event;
                DCEventModel selectedEvent = selectEvent.event;
                // A null event model ends here without any navigation.
                if (selectedEvent == null) {
                    break;
                }
                // The fragment's restaurantId is passed along with the selected event to build the
                // detail screen.
                fragment.replaceFragment(EventDetailFragment.newInstance(selectedEvent, fragment.restaurantId, null),
                        null, true);
                break;

            case selectDeal:
                // selectDeal carries no data, and this case makes no change to the screen.
                SelectDealEvent selectDeal = (SelectDealEvent) event;
                break;

            // Applies a like result to the row whose index onLikeClicked stored in pendingReviewIndex.
            case likeReview:
                LikeReviewEvent likeEvent = (LikeReviewEvent) event;
                // The index is set in onLikeClicked; when it is null no like is waiting, so the
                // result is dropped.
                Integer reviewIndex = fragment.pendingReviewIndex;
                if (reviewIndex != null) {
                    Boolean liked = likeEvent.liked;
                    if (liked != null) {
                        ReviewsAdapter reviewsAdapter = fragment.adapter;
                        if (reviewsAdapter != null) {
                            // The bounds check covers a list whose size changed after the tap, for
                            // example after a review was deleted.
                            if (reviewsAdapter.reviews != null && reviewIndex.intValue() < reviewsAdapter.reviews.size()
                                    && reviewIndex.intValue() >= 0) {
                                DCReviewModel review = (DCReviewModel) reviewsAdapter.reviews.get(reviewIndex);
                                review.setLiked(liked);
                                // The count follows the new state: 4 upvotes become 5 when liked
                                // is true, and 3 when it is false.
                                review.setUpvotes(review.getUpvotes().intValue()
                                        + (!review.getLiked().booleanValue() ? -1 : 1));
                                reviewsAdapter.notifyItemChanged(reviewIndex);
                            }
                            // The index is cleared even when it was out of range, so it cannot be
                            // applied to a later result; it stays set if liked or the adapter is
                            // null.
                            fragment.pendingReviewIndex = null;
                        }
                    }
                }
                break;

            default:
                break;
        }
    }
}
