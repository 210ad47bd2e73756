/*
 * Lays out an event's detail page as one flat, mixed-type list for a RecyclerView: restaurant
 * brands, then the chef, then the menu's meals and a divider, then a reviews block, then the
 * restaurant profile. setItems builds that list and three side indexes: section titles, meal
 * positions and meal models. The page's section tabs and menu switcher use those indexes to jump
 * between titles and list positions. getItemViewType picks a row kind from each item's Java type,
 * and the bind step hands rows the theme, project config and analytics labels held in adapter
 * fields. setTheme and setProjectConfig redraw every row; setProject and setSource only take
 * effect on rows bound afterwards.
 */
package asia.diningcity.android.ui.event.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.data.Theme;
import asia.diningcity.android.databinding.ViewEventDetailBrandBinding;
import asia.diningcity.android.databinding.ViewEventDetailChefBinding;
import asia.diningcity.android.databinding.ViewEventDetailMealItemBinding;
import asia.diningcity.android.databinding.ViewEventDetailProfileBinding;
import asia.diningcity.android.databinding.ViewEventDetailReviewItemBinding;
import asia.diningcity.android.model.DCChefModel;
import asia.diningcity.android.model.DCEventMealModel;
import asia.diningcity.android.model.DCProjectConfigModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.model.RestaurantBrandModel;
import asia.diningcity.android.model.ReviewStarsRatioModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class EventDetailContentAdapter extends RecyclerView.Adapter {
    private final Context context;
    private String project;
    private String source;
    private final CompositeDisposable disposable;
    private final LayoutInflater inflater;

    private DCProjectConfigModel projectConfig;
    /**
     * Holds brands, chef, meals, reviews and restaurant models, plus the plain String
     * "meal_divider". Each item's type alone decides its row kind.
     */
    private final List<Object> items = new ArrayList<>();
    /**
     * Section names in display order, a subset of menu, reviews, details. Reviews is always
     * present; menu and details depend on the data passed to setItems.
     */
    private final List<String> itemTitles = new ArrayList<>();
    /**
     * Adapter position of each meal, in the same order as mealTitles, so index i in one list
     * matches index i in the other.
     */
    private final List<Integer> mealPositions = new ArrayList<>();
    private final List<asia.diningcity.android.model.DCEventMealModel> mealTitles = new ArrayList<>();
    /**
     * The list given to setItems, possibly null. It is kept to find a meal's index within the
     * menu, which can differ from its adapter position.
     */
    private List<DCEventMealModel> meals;
    private List<DCReviewModel> reviews;
    private DCRestaurantModel restaurant;
    private ReviewStarsRatioModel reviewStarsRatio;
    private Theme theme = new Theme();

    public EventDetailContentAdapter(Context context, List<DCEventMealModel> meals, List<DCReviewModel> reviews, DCRestaurantModel restaurant, ReviewStarsRatioModel reviewStarsRatio, DCChefModel chefModel, CompositeDisposable disposable) {
        this.context = context;
        // Runs before inflater and disposable are assigned, so setItems must only rely on context,
        // which is already set.
        setItems(meals, reviews, restaurant, reviewStarsRatio, chefModel);
        this.disposable = disposable;
        inflater = LayoutInflater.from(context);
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
        notifyDataSetChanged();
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setProjectConfig(DCProjectConfigModel projectConfig) {
        this.projectConfig = projectConfig;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DCEventRestaurantContentItemType type = DCEventRestaurantContentItemType.fromId(viewType);
        switch (type) {
            case meal:
                return new EventDetailMealViewHolder(ViewEventDetailMealItemBinding.inflate(inflater, parent, false));
            case meal_divider:
                return new EventDetailMealDividerViewHolder(new View(parent.getContext()));
            case brand:
                return new EventDetailBrandViewHolder(ViewEventDetailBrandBinding.inflate(inflater, parent, false));
            case chef:
                return new EventDetailChefViewHolder(ViewEventDetailChefBinding.inflate(inflater, parent, false));
            case profile:
                return new EventDetailProfileViewHolder(ViewEventDetailProfileBinding.inflate(inflater, parent, false));
            case reviews:
                return new EventDetailReviewViewHolder(ViewEventDetailReviewItemBinding.inflate(inflater, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type is recomputed from the item, so it always matches the holder
        // onCreateViewHolder built for this position.
        DCEventRestaurantContentItemType type = DCEventRestaurantContentItemType.fromId(getItemViewType(position));
        switch (type) {
            case meal:
                EventDetailMealViewHolder mealViewHolder = (EventDetailMealViewHolder) holder;
                DCEventMealModel model = (DCEventMealModel) items.get(position);

                mealViewHolder.setAnalyticsProject(project);
                mealViewHolder.setAnalyticsRestaurantId(restaurant != null ? restaurant.getId() : null);
                mealViewHolder.setAnalyticsRestaurantName(restaurant != null ? restaurant.getName() : null);
                mealViewHolder.setAnalyticsSource(source);

                // indexOf matches by equals and returns the first match, so equal meals share an
                // index. It gives -1 when meals was null.
                int mealPosition = meals != null ? meals.indexOf(model) : -1;
                mealViewHolder.bind(model, mealPosition, theme, projectConfig);
                break;
            case meal_divider:
                EventDetailMealDividerViewHolder mealDividerViewHolder = (EventDetailMealDividerViewHolder) holder;
                mealDividerViewHolder.bind();
                break;
            case brand:
                EventDetailBrandViewHolder brandViewHolder = (EventDetailBrandViewHolder) holder;
                brandViewHolder.bind((RestaurantBrandModel) items.get(position));
                break;
            case chef:
                EventDetailChefViewHolder chefViewHolder  = (EventDetailChefViewHolder) holder;
                chefViewHolder.bind((DCChefModel) items.get(position));
                break;
            case profile:
                EventDetailProfileViewHolder profileViewHolder = (EventDetailProfileViewHolder) holder;
                // Profile and review rows read adapter fields rather than items.get(position), so
                // they show the restaurant and full review list last set.
                profileViewHolder.bind(restaurant, theme);
                break;
            case reviews:
                EventDetailReviewViewHolder reviewViewHolder = (EventDetailReviewViewHolder) holder;

                reviewViewHolder.setAnalyticsProject(project);
                reviewViewHolder.setAnalyticsSource(source);

                reviewViewHolder.bind(restaurant, reviews, reviewStarsRatio, theme);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Branches are tested in order. An item matching none of them gets the base adapter's
        // default type, which fromId turns into none.
        if (items.get(position) instanceof RestaurantBrandModel) {
            return DCEventRestaurantContentItemType.brand.id();
        } else if (items.get(position) instanceof DCChefModel) {
            return DCEventRestaurantContentItemType.chef.id();
        } else if (items.get(position) instanceof DCEventMealModel) {
            return DCEventRestaurantContentItemType.meal.id();
        } else if (items.get(position) instanceof DCReviewModel) {
            return DCEventRestaurantContentItemType.reviews.id();
        } else if (items.get(position) instanceof DCRestaurantModel) {
            return DCEventRestaurantContentItemType.profile.id();
        } else if ("meal_divider".equals(items.get(position))) {
            return DCEventRestaurantContentItemType.meal_divider.id();
        }
        return super.getItemViewType(position);
    }

    public void setItems(List<DCEventMealModel> meals, List<DCReviewModel> reviews, DCRestaurantModel restaurant, ReviewStarsRatioModel reviewStarsRatio, DCChefModel chefModel) {
        this.reviews = reviews;
        this.meals = meals;
        this.restaurant = restaurant;
        this.reviewStarsRatio = reviewStarsRatio;
        // Clears all four lists together, so the titles and meal indexes never describe an older
        // item list.
        items.clear();
        itemTitles.clear();
        mealPositions.clear();
        mealTitles.clear();

        List<RestaurantBrandModel> brands = restaurant != null ? restaurant.getBrands() : null;
        if (brands != null) {
            items.addAll(brands);
        }

        if (chefModel != null) {
            items.add(chefModel);
        }

        // The menu section appears when meals exist or the restaurant reports at least one menu.
        // In the second case an empty list stands in, so only the menu title and the divider are
        // added.
        if (meals != null || (restaurant != null && restaurant.getMenusCount() != null && restaurant.getMenusCount() > 0)) {
            if (meals == null) {
                meals = new ArrayList<>();
            }
            itemTitles.add(context.getString(R.string.restaurant_menu));
            items.addAll(meals);
            items.add("meal_divider");
        }


        // The reviews section is always added. With no reviews, a blank DCReviewModel holds its
        // place. Only the first review becomes a row; the review holder gets the whole list from
        // the reviews field.
        if (reviews != null && !reviews.isEmpty()) {
            items.add(reviews.get(0));
            itemTitles.add(context.getString(R.string.restaurant_reviews));
        } else {
            items.add(new DCReviewModel());
            itemTitles.add(context.getString(R.string.restaurant_reviews));
        }

        if (restaurant != null) {
            items.add(restaurant);
            itemTitles.add(context.getString(R.string.restaurant_details));
        }

        // This tests the field set above, not the local replaced at 183, so a null meals list adds
        // no positions.
        if (meals != null) {
            // Meals follow the brands and the chef in the item list
            int mealStartPosition = (brands != null ? brands.size() : 0) + (chefModel != null ? 1 : 0);
            for (int i = 0; i < meals.size(); i++) {
                mealTitles.add(meals.get(i));
                // Example: 2 brands and a chef give a start of 3, so meals 0, 1 and 2 sit at
                // positions 3, 4 and 5.
                mealPositions.add(i + mealStartPosition);
            }
        }
    }

    public String[] getTitles() {
        return itemTitles.toArray(new String[0]);
    }

    public List<DCEventMealModel> getMealTitles() {
        return mealTitles;
    }

    /**
     * Turns an index in the menu switcher into the meal's adapter position. Indexes outside
     * mealPositions give NO_POSITION.
     */
    public int getMealPositionWithMenuTitlePosition(int position) {
        if (position < 0 || position >= mealPositions.size()) {
            return RecyclerView.NO_POSITION;
        }
        return mealPositions.get(position);
    }

    /**
     * Returns the index of the last meal at or before the given position, relying on mealPositions
     * being ascending. With positions [3,4,5], position 4 gives 1, position 7 gives 2, and
     * positions 0 to 2 give NO_POSITION.
     */
    public int getMenuTitlePositionWithContentPosition(int position) {
        int index = RecyclerView.NO_POSITION;
        for (int i = 0; i < mealPositions.size(); i++) {
            if (mealPositions.get(i) > position) {
                break;
            }
            index = i;
        }
        return index;
    }

    /**
     * The index must be valid for itemTitles, because List.get throws otherwise.
     */
    public int getPositionWithTitleIndex(int index) {
        return getPositionWithTitle(itemTitles.get(index));
    }

    /**
     * Brands, the chef, meals and the divider all count as the menu section. When there is no menu
     * title, indexOf gives -1 for them.
     */
    public int getTitleIndexWithPosition(int position) {
        if (items.size() > position && position >= 0) {
            Object item = items.get(position);

            if (item instanceof DCReviewModel) {
                return itemTitles.indexOf(context.getString(R.string.restaurant_reviews));
            } else if (item instanceof DCRestaurantModel) {
                return itemTitles.indexOf(context.getString(R.string.restaurant_details));
            } else {
                return itemTitles.indexOf(context.getString(R.string.restaurant_menu));
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * Titles are compared to the localized strings they were built from. Any title that is neither
     * reviews nor details is treated as the menu.
     */
    private int getPositionWithTitle(String title) {
        int result;
        if (title.equals(context.getString(R.string.restaurant_reviews))) {
            result = getReviewsIndex();
        } else if (title.equals(context.getString(R.string.restaurant_details))) {
            result = getDetailIndex();
        } else {
            result = getMenuIndex();
        }

        return result;
    }

    /**
     * Returns -1 when the menu section exists only because of a menu count, since no meal item was
     * added then.
     */
    private int getMenuIndex() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof DCEventMealModel) {
                return i;
            }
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
     * Matches the exact runtime class rather than instanceof, so an item of a subclass is not
     * found.
     */
    private int getPositionWithClass(Class<?> itemClass) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getClass().equals(itemClass)) {
                return i;
            }
        }

        return -1;
    }



    /**
     * Row kinds and their view-type ids. The value 0x03 is not used, and none shares 0 with the
     * base adapter's default view type.
     */
    public enum DCEventRestaurantContentItemType
    {
        meal(0x01),
        meal_divider(0x02),
        brand(0x04),
        chef(0x05),
        reviews(0x06),
        profile(0x07),
        none(0x00);

        int mValue;

        DCEventRestaurantContentItemType(int value)
        {
            this.mValue = value;
        }

        public int id()
        {
            return mValue;
        }

        /**
         * A linear search over values(); any id without a match gives none.
         */
        public static DCEventRestaurantContentItemType fromId(int value)
        {
            for (DCEventRestaurantContentItemType type : DCEventRestaurantContentItemType.values()) {
                if (type.id() == value) {
                    return type;
                }
            }
            return none;
        }
    }
}
