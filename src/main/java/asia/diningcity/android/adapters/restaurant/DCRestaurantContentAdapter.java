/*
 * Builds the restaurant content page as a vertical run of up to four sections: menus, reviews,
 * profile details and similar restaurants, always in that order. setItems decides which sections
 * exist and stores one object per section in items, with a matching title in itemTitles that
 * getTitles exposes. getItemViewType maps each stored object back to a section by its runtime
 * type. onCreateViewHolder and onBindViewHolder switch on that type to inflate and fill the
 * matching holder from the model fields and listeners the adapter keeps. The shared
 * CompositeDisposable is handed to the profile holder.
 */
package asia.diningcity.android.adapters.restaurant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DCSimilarContentViewHolder;
import asia.diningcity.android.callbacks.DCHomeGuideListener;
import asia.diningcity.android.callbacks.DCRestaurantContentMenusListener;
import asia.diningcity.android.callbacks.DCRestaurantContentProfileListener;
import asia.diningcity.android.callbacks.DCReviewActionListener;
import asia.diningcity.android.callbacks.DCReviewPhotoListener;
import asia.diningcity.android.customs.DCSimilarContentsView;
import asia.diningcity.android.global.DCGuideType;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.model.DCRestaurantItemModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCReviewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class DCRestaurantContentAdapter extends RecyclerView.Adapter {

    Context context;
    LayoutInflater inflater;
    /**
     * One entry per shown section, in display order; itemTitles is kept parallel, so index i of
     * both lists refers to the same section.
     */
    List<Object> items = new ArrayList<>();
    List<String> itemTitles = new ArrayList<>();
    DCReviewActionListener reviewActionListener;
    DCReviewPhotoListener reviewPhotoListener;
    DCHomeGuideListener similarRestaurantsListener;

    // Model
    DCMenuModel menu;
    DCReviewModel review;
    DCRestaurantModel restaurant;
    List<DCRestaurantItemModel> restaurants;

    // Listener
    DCRestaurantContentMenusListener menusListener;
    DCRestaurantContentProfileListener profileListener;

    /**
     * Passed through to each profile view holder; the adapter itself never adds to it or clears
     * it.
     */
    CompositeDisposable disposable;

    /**
     * View type codes returned by getItemViewType; 0 is returned for an unrecognised item and
     * matches none of them.
     */
    final int ITEM_MENUS = 1;
    final int ITEM_REVIEWS = 2;
    final int ITEM_PROFILE= 3;
    final int ITEM_SIMILAR= 4;

    public DCRestaurantContentAdapter(Context context, DCMenuModel menu, DCReviewModel review, DCRestaurantModel restaurant, List<DCRestaurantItemModel> restaurants, DCRestaurantContentMenusListener menusListener, DCRestaurantContentProfileListener profileListener, DCReviewActionListener reviewActionListener, DCReviewPhotoListener reviewPhotoListener, DCHomeGuideListener similarRestaurantsListener, CompositeDisposable disposable) {
        this.context = context;
        // setItems reads string resources through context, so context must be assigned before this
        // call; inflater is needed only later, when holders are created.
        setItems(menu, review, restaurant, restaurants);
        this.menusListener = menusListener;
        this.profileListener = profileListener;
        this.reviewActionListener = reviewActionListener;
        this.reviewPhotoListener = reviewPhotoListener;
        this.similarRestaurantsListener = similarRestaurantsListener;
        this.disposable = disposable;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case ITEM_MENUS:
                {
                    return new DCRestaurantContentMenusViewHolder(inflater.inflate(R.layout.item_restaurant_content_menus, parent, false));
                }
            case ITEM_REVIEWS:
                {
                    return new DCRestaurantContentReviewsViewHolder(context, inflater.inflate(R.layout.item_restaurant_content_reviews, parent, false));
                }
            case ITEM_PROFILE:
                {
                    // The last argument is true whenever a similar-restaurants list was given,
                    // even an empty one that setItems does not show as a section.
                    DCRestaurantContentProfileViewHolder profileViewHolder = new DCRestaurantContentProfileViewHolder(context, inflater.inflate(R.layout.item_restaurant_content_profile, parent, false), disposable, false, restaurants != null);
                    return profileViewHolder;
                }
            case ITEM_SIMILAR:
                {
                    // The similar section has no layout file; its view is built in code, filling
                    // the width, sizing to its content and padded at the bottom by size_60.
                    DCSimilarContentsView similarContentsView = new DCSimilarContentsView(context);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    similarContentsView.setLayoutParams(params);
                    similarContentsView.setPadding(0,0,0, context.getResources().getDimensionPixelSize(R.dimen.size_60));
                    return new DCSimilarContentViewHolder(similarContentsView);
                }
        }

        // Reached only for view type 0, which getItemViewType returns for an item of none of the
        // four kinds; setItems never adds such an item.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case ITEM_MENUS:
                {
                    DCRestaurantContentMenusViewHolder viewHolder = (DCRestaurantContentMenusViewHolder) holder;
                    // menu is non-null whenever this section exists, because setItems substitutes
                    // a blank DCMenuModel when only the restaurant's menu count qualifies; null or
                    // empty photos make bindData hide the photo strip.
                    viewHolder.bindData(context, menu.getPhotos(), menusListener);
                }
                break;
            case ITEM_REVIEWS:
                {
                    DCRestaurantContentReviewsViewHolder viewHolder = (DCRestaurantContentReviewsViewHolder) holder;
                    viewHolder.bindData(context, restaurant, review, reviewActionListener, reviewPhotoListener);
                }
                break;
            case ITEM_PROFILE:
                {
                    DCRestaurantContentProfileViewHolder viewHolder = (DCRestaurantContentProfileViewHolder) holder;
                    // Bound from the restaurant field, which is the same object setItems stored in
                    // items for this section.
                    viewHolder.bindData(restaurant, false, profileListener);
                }
                break;

            case ITEM_SIMILAR:
                {
                    DCSimilarContentViewHolder viewHolder = (DCSimilarContentViewHolder) holder;

                    viewHolder.getContentView().bindData(DCGuideType.restaurant, restaurants, similarRestaurantsListener);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);

        if (item instanceof DCMenuModel) {
            return ITEM_MENUS;
        } else if (item instanceof DCReviewModel) {
            return ITEM_REVIEWS;
        } else if (item instanceof DCRestaurantModel) {
            return ITEM_PROFILE;
        } else if (item instanceof List) {
            return ITEM_SIMILAR;
        }

        return 0;
    }

    /**
     * Rebuilds the section list from scratch and does not notify the adapter. Example: a null
     * menu, a null review, a restaurant whose getMenusCount() is 3 and an empty restaurants list
     * give items [blank DCMenuModel, restaurant] with the menu and details titles, because the
     * empty list is skipped.
     */
    public void setItems(DCMenuModel menu, DCReviewModel review, DCRestaurantModel restaurant, List<DCRestaurantItemModel> restaurants) {

        this.review = review;
        this.restaurant = restaurant;
        this.restaurants = restaurants;

        items.clear();
        itemTitles.clear();

        // A menu section is shown when a menu was given or when the restaurant reports a positive
        // menu count; a null count counts as none.
        if (menu != null || (restaurant != null && restaurant.getMenusCount() != null && restaurant.getMenusCount() > 0)) {
            if (menu == null) {
                menu = new DCMenuModel();
            }
            items.add(menu);
            itemTitles.add(context.getString(R.string.restaurant_menu));
            // The field is written only here, after the placeholder substitution, so it holds the
            // same object as the menu entry in items.
            this.menu = menu;
        }

        if (review != null) {
            items.add(review);
            itemTitles.add(context.getString(R.string.restaurant_reviews));
        }

        if (restaurant != null) {
            items.add(restaurant);
            itemTitles.add(context.getString(R.string.restaurant_details));
        }

        if (restaurants != null && !restaurants.isEmpty()) {
            items.add(restaurants);
            itemTitles.add(context.getString(R.string.restaurant_similar));
        }

    }

    /**
     * Returns a new array of the section titles, ordered like the section positions.
     */
    public String[] getTitles() {
        return itemTitles.toArray(new String[0]);
    }
}
