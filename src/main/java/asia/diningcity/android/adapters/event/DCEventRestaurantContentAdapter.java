/*
 * Flattens an event restaurant page into one mixed row list for a RecyclerView: an optional chef,
 * then each meal with its course-group headers, courses and terms row, then a review row and a
 * restaurant profile row. setItems builds that list along with the section titles and meal
 * positions used for jumping between sections. getItemViewType picks a row type from each item's
 * Java class, and onCreateViewHolder and onBindViewHolder switch on the same enum ids to inflate
 * and fill the matching holder. The title lookup methods convert between section titles, meal
 * titles and adapter positions, all taken from the list setItems last built.
 */
package asia.diningcity.android.adapters.event;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.restaurant.DCRestaurantContentProfileViewHolder;
import asia.diningcity.android.adapters.restaurant.DCRestaurantContentReviewsViewHolder;
import asia.diningcity.android.callbacks.DCEventMenuActionListener;
import asia.diningcity.android.callbacks.DCRestaurantContentProfileListener;
import asia.diningcity.android.callbacks.DCReviewActionListener;
import asia.diningcity.android.callbacks.DCReviewPhotoListener;
import asia.diningcity.android.model.DCChefModel;
import asia.diningcity.android.model.DCCourseGroupModel;
import asia.diningcity.android.model.DCEventMealModel;
import asia.diningcity.android.model.DCExtrasMenuModel;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.model.DCThemeModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class DCEventRestaurantContentAdapter extends RecyclerView.Adapter{

    final String TAG = "DCEventRestaurantContentAdapter";
    Context context;
    /**
     * One entry per row, in display order; the class of each entry alone decides its view type, so
     * a String here is always read as a course-group name.
     */
    List<Object> items = new ArrayList<>();
    /**
     * Section titles in display order (menu, reviews, details), holding only the sections that
     * exist; getTitles exposes them and getTitleIndexWithPosition returns indexes into this list.
     */
    List<String> itemTitles = new ArrayList<>();
    /**
     * Kept parallel to mealTitles: entry i is the adapter position of the meal row whose title is
     * mealTitles[i].
     */
    List<Integer> mealPositions = new ArrayList<>();
    List<String> mealTitles = new ArrayList<>();
    List<DCEventMealModel> meals;
    DCRestaurantModel restaurant;
    DCReviewModel review;
    DCThemeModel theme;
    DCRestaurantContentProfileListener profileListener;
    DCReviewActionListener reviewActionListener;
    DCReviewPhotoListener reviewPhotoListener;
    DCEventMenuActionListener menuActionListener;
    LayoutInflater inflater;
    CompositeDisposable disposable;

    /**
     * Row kinds with stable integer ids used as RecyclerView view types; none (0) is what
     * getItemViewType returns for an item of any other class.
     */
    public enum DCEventRestaurantContentItemType {
        meal(1),
        courseGroup(2),
        course(3),
        terms(4),
        chef(5),
        reviews(6),
        profile(7),
        none(0);

        int mValue;

        DCEventRestaurantContentItemType(int value) {
            mValue = value;
        }

        public int id() {
            return mValue;
        }

        public static DCEventRestaurantContentItemType fromId(int value) {
            // Iterate through the values
            // Return the DCEventRestaurantContentItemType with value (or the default if none match)
            for (DCEventRestaurantContentItemType item : DCEventRestaurantContentItemType.values()) {
                // If we find a match, return it
                if (item.id() == value)
                    return item;
            }

            // If we don't find a match, return the default
            return DCEventRestaurantContentItemType.none;
        }
    }

    /**
     * The chef is not stored in a field; it only becomes the first row through setItems.
     */
    public DCEventRestaurantContentAdapter(Context context,
                                           List<DCEventMealModel> meals,
                                           DCReviewModel review,
                                           DCRestaurantModel restaurant,
                                           DCChefModel chef,
                                           DCThemeModel theme,
                                           DCRestaurantContentProfileListener profileListener,
                                           DCReviewActionListener reviewActionListener,
                                           DCReviewPhotoListener reviewPhotoListener,
                                           DCEventMenuActionListener menuActionListener,
                                           CompositeDisposable d) {
        this.context = context;
        // context must already be assigned here because setItems reads string resources through it
        // to build the section titles.
        setItems(meals, review, restaurant, chef);
        this.theme = theme;
        this.profileListener = profileListener;
        this.reviewActionListener = reviewActionListener;
        this.reviewPhotoListener = reviewPhotoListener;
        this.menuActionListener = menuActionListener;
        this.disposable = d;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Checks run in a fixed order and the first instanceof match wins; anything unmatched yields
     * 0, which fromId maps to none.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof DCChefModel) {
            return DCEventRestaurantContentItemType.chef.id();
        } else if (items.get(position) instanceof DCEventMealModel) {
            return DCEventRestaurantContentItemType.meal.id();
        } else if (items.get(position) instanceof String) {
            return DCEventRestaurantContentItemType.courseGroup.id();
        } else if (items.get(position) instanceof DCMenuModel) {
            return DCEventRestaurantContentItemType.course.id();
        } else if (items.get(position) instanceof DCExtrasMenuModel) {
            return DCEventRestaurantContentItemType.terms.id();
        } else if (items.get(position) instanceof DCReviewModel) {
            return DCEventRestaurantContentItemType.reviews.id();
        } else if (items.get(position) instanceof DCRestaurantModel) {
            return DCEventRestaurantContentItemType.profile.id();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so each case must match a class tested there; none
        // falls to the default branch.
        switch (DCEventRestaurantContentItemType.fromId(viewType)) {
            case meal: {
                View itemView = inflater.inflate(R.layout.item_event_menu_meal_new, parent, false);
                return new DCEventMenuMealNewViewHolder(itemView);
            }
            case courseGroup: {
                View itemView = inflater.inflate(R.layout.item_event_course_group_new, parent, false);
                return new DCEventCourseGroupNewViewHolder(itemView);
            }
            case course: {
                View itemView = inflater.inflate(R.layout.item_event_menu_new, parent, false);
                return new DCEventMenuNewViewHolder(itemView);
            }
            case terms: {
                View itemView = inflater.inflate(R.layout.item_event_menu_term_new, parent, false);
                return new DCEventMenuTermViewHolder(itemView);
            }
            case chef: {
                View itemView = inflater.inflate(R.layout.item_event_chef, parent, false);
                return new DCEventChefViewHolder(itemView);
            }
            case reviews: {
                View itemView = inflater.inflate(R.layout.item_restaurant_content_reviews, parent, false);
                return new DCRestaurantContentReviewsViewHolder(context, itemView);
            }
            case profile: {
                View itemView = inflater.inflate(R.layout.item_restaurant_content_profile, parent, false);
                // The profile holder receives the shared CompositeDisposable so it can register
                // its subscriptions with the owner's lifecycle.
                return new DCRestaurantContentProfileViewHolder(context, itemView, this.disposable, true, false);
            }
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The row type is worked out again from the item rather than from the holder, so the casts
        // below depend on the list not changing between create and bind.
        switch (DCEventRestaurantContentItemType.fromId(getItemViewType(position))) {
            case meal: {
                DCEventMenuMealNewViewHolder mealHolder = (DCEventMenuMealNewViewHolder) holder;
                DCEventMealModel meal = (DCEventMealModel) items.get(position);
                mealHolder.bindData(meal);
                break;
            }
            case courseGroup: {
                DCEventCourseGroupNewViewHolder courseGroupHolder = (DCEventCourseGroupNewViewHolder) holder;
                String courseGroupName = (String) items.get(position);
                courseGroupHolder.bindData(courseGroupName);
                break;
            }
            case course: {
                DCEventMenuNewViewHolder menuHolder = (DCEventMenuNewViewHolder) holder;
                // Any exception in this branch is caught and logged, leaving the recycled holder
                // showing whatever it held before.
                try {
                    DCMenuModel menu = (DCMenuModel) items.get(position);
                    Boolean isNextMenu = false;
                    Boolean isNotLastExtras = true;
                    // isNextMenu is true only when the following row is another course.
                    // isNotLastExtras is false when the following row is the terms (extras) row or
                    // when this is the last row. Example: a group "Starters" with courses A then
                    // B, followed by terms: A gets (true, true) and B gets (false, false).
                    if (position + 1 < items.size()) {
                        Object nextItem = items.get(position + 1);
                        isNextMenu = nextItem instanceof DCMenuModel;
                        isNotLastExtras = ! (nextItem instanceof DCExtrasMenuModel && ! (nextItem instanceof String) );
                    } else {
                        isNotLastExtras = false;
                    }
                    // Without a theme the holder receives a null accent color.
                    String accentColor = null;
                    if (theme != null) {
                        accentColor = theme.getAccentColor();
                    }
                    menuHolder.bindData(context, menu, isNextMenu, isNotLastExtras, accentColor, menuActionListener);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e.getLocalizedMessage() != null)
                        Log.e(TAG, e.getLocalizedMessage());
                }

                break;
            }
            case terms: {
                DCEventMenuTermViewHolder dcRestaurantContentItemTermsViewHolder = (DCEventMenuTermViewHolder) holder;
                DCExtrasMenuModel extrasMenu = (DCExtrasMenuModel) items.get(position);
                dcRestaurantContentItemTermsViewHolder.bindData(extrasMenu);
                break;
            }
            case chef: {
                DCEventChefViewHolder chefHolder = (DCEventChefViewHolder) holder;
                DCChefModel chef = (DCChefModel) items.get(position);
                chefHolder.bindData(context, chef);
                break;
            }
            case reviews: {
                DCRestaurantContentReviewsViewHolder reviewsHolder = (DCRestaurantContentReviewsViewHolder) holder;
                // Review rows bind from the adapter's review and restaurant fields, not from the
                // list entry, so both come from the last setItems call.
                reviewsHolder.bindData(context, restaurant, review, reviewActionListener, reviewPhotoListener);
                break;
            }
            case profile: {
                DCRestaurantContentProfileViewHolder profileHolder = (DCRestaurantContentProfileViewHolder) holder;
                profileHolder.bindData(restaurant, true, profileListener);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Rebuilds every list from scratch and sends no change notification itself. Example: a chef
     * plus one meal "Dinner" whose extras hold group "Starters" with sub-entries A and B gives
     * [chef, meal, "Starters", A, B, terms, review, restaurant], with mealPositions [1] and titles
     * [menu, reviews, details].
     */
    public void setItems(List<DCEventMealModel> meals, DCReviewModel review, DCRestaurantModel restaurant, DCChefModel chef) {
        this.review = review;
        this.restaurant = restaurant;
        items.clear();
        itemTitles.clear();
        mealPositions.clear();
        mealTitles.clear();

        if (chef != null) {
            // Inserted at index 0 on the just-cleared list, so the chef is always the first row.
            items.add(0, chef);
        }

        // menus
        if (meals != null || (restaurant != null && restaurant.getMenusCount() != null && restaurant.getMenusCount() > 0)) {
            // The menu section appears even with no meals when the restaurant reports a positive
            // menu count; it then has a title but no meal rows, and getMenuIndex returns -1.
            if (meals == null) meals = new ArrayList<>();
            itemTitles.add( context.getString(R.string.restaurant_menu));
            this.meals = meals;
            for (DCEventMealModel meal : meals) {
                // Each meal row is a new model holding only the copied display fields, so the rows
                // do not share the caller's meal objects.
                DCEventMealModel m = new DCEventMealModel();
                m.setMenuTitle(meal.getMenuTitle());
                m.setDesc(meal.getDesc());
                m.setTermsConditions(meal.getTermsConditions());
                m.setMinimumSeatsHumanize(meal.getMinimumSeatsHumanize());
                m.setSeatsMultiplierHumanize(meal.getSeatsMultiplierHumanize());

                if (meal.getExtrasMenu() != null) {
                    DCExtrasMenuModel extrasMenu = new DCExtrasMenuModel();
                    extrasMenu.setDesc(meal.getExtrasMenu().getDesc());
                    extrasMenu.setTermsConditions(meal.getExtrasMenu().getTermsConditions());
                    extrasMenu.setVatText(meal.getExtrasMenu().getVatText());
                    extrasMenu.setServiceFeeText(meal.getExtrasMenu().getServiceFeeText());
                    m.setExtrasMenu(extrasMenu);

                    if (meal.getMenuTitle() != null && ! meal.getMenuTitle().isEmpty()) {
                        // Recorded before the add, so items.size() is exactly the index the meal
                        // row is about to take. Only meals with extras and a non-empty title
                        // become jump targets.
                        mealPositions.add(items.size());
                        mealTitles.add(meal.getMenuTitle());
                    }

                    items.add(m);

                    // Without course groups the meal is followed directly by its terms row.
                    if (meal.getExtrasMenu().getCourseGroups() == null) {
                        items.add(extrasMenu);
                        continue;
                    }
                    for (DCCourseGroupModel courseGroup: meal.getExtrasMenu().getCourseGroups()) {
                        // A group without a name is skipped together with all of its entries. A
                        // named group with no entries still shows its header.
                        if (courseGroup.getName() == null || courseGroup.getName().isEmpty()) continue;
                        items.add(courseGroup.getName());

                        if (courseGroup.getSubs() == null || courseGroup.getSubs().isEmpty()) continue;
                        items.addAll(courseGroup.getSubs());
                    }
                    items.add(extrasMenu);
                } else {
                    items.add(m);
                    DCExtrasMenuModel extrasMenu = new DCExtrasMenuModel();
                    extrasMenu.setTermsConditions(meal.getTermsConditions());
                    extrasMenu.setServiceFeeText(null);
                    extrasMenu.setVatText(null);
                    items.add(extrasMenu);
                }
            }
        }

        // reviews
        if (review != null) {
            items.add(review);
            itemTitles.add(context.getString(R.string.restaurant_reviews));
        }


        // Detail
        if (restaurant != null) {
            items.add(restaurant);
            itemTitles.add(context.getString(R.string.restaurant_details));
        }
    }

    /**
     * Section titles for the tabs; the array index is the index accepted by
     * getPositionWithTitleIndex.
     */
    public String[] getTitles() {
        return itemTitles.toArray(new String[0]);
    }

    public List<String> getMealTitles() {
        return mealTitles;
    }

    /**
     * Maps an index in getMealTitles to that meal's adapter position, or -1 when the index is out
     * of range.
     */
    public int getMealPositionWithMenuTitlePosition(int position) {
        if (position >= 0 && position < mealPositions.size())
            return mealPositions.get(position);
        else
            return -1;
    }

    /**
     * index must lie within getTitles(); otherwise the list lookup throws
     * IndexOutOfBoundsException.
     */
    public int getPositionWithTitleIndex(int index) {
        return getPositionWithTitle(itemTitles.get(index));
    }

    /**
     * Reverse of getPositionWithTitleIndex: reviews and profile rows map to their own section, and
     * any other row, chef included, maps to the menu section, giving -1 when that section is
     * absent.
     */
    public int getTitleIndexWithPosition(int position) {
        if (items == null || items.size() <= position || position < 0) return -1;
        Object item = items.get(position);
        Log.d(TAG, item.toString());
        if (item instanceof DCReviewModel) {
            return itemTitles.indexOf(context.getString(R.string.restaurant_reviews));
        } else if (item instanceof DCRestaurantModel) {
            return itemTitles.indexOf(context.getString(R.string.restaurant_details));
        }
        return itemTitles.indexOf(context.getString(R.string.restaurant_menu));
    }

    /**
     * Titles are compared with the current resource strings, and any title other than reviews or
     * details resolves to the menu position.
     */
    private int getPositionWithTitle(String title) {
        if (title.equals(context.getString(R.string.restaurant_reviews)))
            return getReviewsIndex();
        if (title.equals(context.getString(R.string.restaurant_details)))
            return getDetailIndex();
        return getMenuIndex();
    }

    /**
     * Finds the first meal row, which is the start of the menu section because meal rows are added
     * only there.
     */
    private int getMenuIndex() {
        if (items == null) return -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof DCEventMealModel)
                return i;
        }
        return -1;
    }

    private int getReviewsIndex() {
        return getPositionWithClass(DCReviewModel.class);
    }

    private int getDetailIndex() {
        return getPositionWithClass(DCRestaurantModel.class);
    }

    /**
     * Uses exact class equality, so unlike the instanceof tests in getItemViewType, a subclass
     * instance does not match; returns -1 when no row has that class.
     */
    private int getPositionWithClass(Class clz) {
        if (items == null) return -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getClass().equals(clz))
                return i;
        }
        return -1;
    }

}
