/*
 * Flattens event input into one mixed list of rows: chef, meal header, course group headers,
 * courses and a terms row. Each row gets a view holder chosen by its runtime class. makeItems
 * builds items from eventMeals in the constructor and in setItems. getItemViewType maps each
 * object to a DCEventMenuItemType id, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the object back and binds it. Meal, group and terms rows are new objects
 * that copy only selected fields, while chef and course objects are the input's own.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.event.DCEventChefViewHolder;
import asia.diningcity.android.adapters.event.DCEventCourseGroupViewHolder;
import asia.diningcity.android.adapters.event.DCEventCourseViewHolder;
import asia.diningcity.android.adapters.event.DCEventMenuMealViewHolder;
import asia.diningcity.android.adapters.event.DCEventMenuTermViewHolder;
import asia.diningcity.android.model.DCChefModel;
import asia.diningcity.android.model.DCCourseGroupModel;
import asia.diningcity.android.model.DCEventMealModel;
import asia.diningcity.android.model.DCExtrasMenuModel;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.model.DCThemeModel;

import java.util.ArrayList;
import java.util.List;

public class DCEventMenuAdapter extends RecyclerView.Adapter {

    //region Enums

    enum DCEventMenuItemType {
        /**
         * These ids are the RecyclerView view types, so getItemViewType and onCreateViewHolder
         * must agree on them.
         */
        meal(0),
        courseGroup(1),
        course(2),
        terms(3),
        chef(4);

        private Integer mValue;
        private DCEventMenuItemType(Integer value) {
            this.mValue = value;
        }
        public Integer id() {
            return this.mValue;
        }

        public static DCEventMenuItemType fromId(Integer id) {
            for (DCEventMenuItemType type : DCEventMenuItemType.values()) {
                if (type.id().equals(id)) {
                    return type;
                }
            }
            // An unknown id falls back to meal, so onCreateViewHolder's default branch is reached
            // only for terms (id 3).
            return DCEventMenuItemType.meal;
        }
    }

    //endregion

    //region Variants

    final String TAG = DCEventMenuAdapter.class.getSimpleName();

    Context context;
    DCThemeModel theme;

    LayoutInflater inflater;

    List<Object> items;

    // Input
    List<Object> eventMeals;

    //endregion

    // region Constructors

    public DCEventMenuAdapter(Context context, List<Object> eventMeals, DCThemeModel theme) {
        this.context = context;
        this.eventMeals = eventMeals;
        this.theme = theme;
        this.inflater = LayoutInflater.from(context);
        makeItems();
    }

    //endregion

    //region <Overrides>

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (DCEventMenuItemType.fromId(viewType)) {
            case chef: return new DCEventChefViewHolder(inflater.inflate(R.layout.item_event_chef, parent, false));
            case meal: return new DCEventMenuMealViewHolder(inflater.inflate(R.layout.item_event_menu_meal, parent, false));
            case courseGroup: return new DCEventCourseGroupViewHolder(inflater.inflate(R.layout.item_event_course_group, parent, false));
            case course: return new DCEventCourseViewHolder(inflater.inflate(R.layout.item_event_course, parent, false));
            default: return new DCEventMenuTermViewHolder(inflater.inflate(R.layout.item_event_menu_term, parent, false));
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only the last row gets size_70 of bottom padding. Every other row is reset to zero
        // because holders are recycled and may have been the last row before.
        if (position == items.size() - 1) {
            holder.itemView.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.size_70));

        } else {
            holder.itemView.setPadding(0, 0, 0, 0);
        }

        DCEventMenuItemType type = DCEventMenuItemType.fromId(getItemViewType(position));
        switch (type) {
            case chef:
                DCEventChefViewHolder chefViewHolder = (DCEventChefViewHolder) holder;
                DCChefModel chefModel = (DCChefModel) items.get(position);
                chefViewHolder.bindData(context, chefModel);
                break;

            case meal:
                DCEventMenuMealViewHolder mealViewHolder = (DCEventMenuMealViewHolder) holder;
                DCEventMealModel mealModel = (DCEventMealModel) items.get(position);
                mealViewHolder.bindData(mealModel, theme);
                break;

            case courseGroup:
                DCEventCourseGroupViewHolder courseGroupViewHolder = (DCEventCourseGroupViewHolder) holder;
                DCCourseGroupModel courseGroupModel = (DCCourseGroupModel) items.get(position);
                courseGroupViewHolder.bindData(courseGroupModel);
                break;

            case course:
                DCEventCourseViewHolder courseViewHolder = (DCEventCourseViewHolder) holder;
                // Any exception while casting or binding a course is logged instead of being
                // thrown out of the bind.
                try {
                    DCMenuModel courseModel = (DCMenuModel) items.get(position);
                    // hasSubCourse is true when the next row is also a course. For [meal, group,
                    // courseA, courseB, terms], courseA gets true and courseB gets false.
                    boolean hasSubCourse =  ((position + 1) < items.size()) ? items.get(position + 1) instanceof DCMenuModel : false;

                    courseViewHolder.bindData(courseModel, hasSubCourse);

                } catch (Exception e) {
                    Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                }
                break;

            default:
                DCEventMenuTermViewHolder termViewHolder = (DCEventMenuTermViewHolder) holder;
                DCExtrasMenuModel extrasMenuModel = (DCExtrasMenuModel) items.get(position);
                termViewHolder.bindData(extrasMenuModel);
                break;
        }
    }

    /**
     * Checks run in order. Anything that is not a chef, meal, group or DCMenuModel is treated as
     * terms, and the terms bind branch casts it to DCExtrasMenuModel.
     */
    public int getItemViewType(int position) {
        if (items.get(position) instanceof DCChefModel) {
            return DCEventMenuItemType.chef.id();
        }
        if (items.get(position) instanceof DCEventMealModel) {
            return DCEventMenuItemType.meal.id();
        }
        else if (items.get(position) instanceof DCCourseGroupModel) {
            return DCEventMenuItemType.courseGroup.id();
        }
        else if (items.get(position) instanceof DCMenuModel) {
            return DCEventMenuItemType.course.id();
        }
        else {
            return DCEventMenuItemType.terms.id();
        }
    }

    public int getItemCount() {
        // items stays null if eventMeals was null at construction, because makeItems returns
        // early, so the count is then zero.
        return items == null ? 0 : items.size();
    }

    //endregion

    //region <Properties>

    public void setItems(List<Object> newItems) {
        // setItems rebuilds the rows but does not notify RecyclerView; the caller must do that.
        eventMeals = newItems;
        makeItems();
    }

    //endregion

    //region Misc

    void makeItems() {
        // With null input the existing rows are left unchanged rather than cleared.
        if (eventMeals == null)
            return;

        if (items == null)
            items = new ArrayList<>();
        else
            items.clear();

        for (Object object : eventMeals) {
            // Only meal and chef objects are used; other input types are skipped.
            if (object instanceof DCEventMealModel) {

                DCEventMealModel orgMealModel = (DCEventMealModel) object;
                DCEventMealModel copiedOrgMealModel = new DCEventMealModel();
                copiedOrgMealModel.setMenuTitle(orgMealModel.getMenuTitle());
                copiedOrgMealModel.setDesc(orgMealModel.getDesc());
                copiedOrgMealModel.setPrice(orgMealModel.getPrice());
                copiedOrgMealModel.setSignatureText(orgMealModel.getSignatureText());

                if (orgMealModel.getExtrasMenu() != null) {
                    // The meal header's extras menu copies only the description and VAT text, and
                    // the rest is carried to the terms row below.
                    DCExtrasMenuModel orgExtrasMenuModel = new DCExtrasMenuModel();
                    orgExtrasMenuModel.setDesc(orgMealModel.getExtrasMenu().getDesc());
                    orgExtrasMenuModel.setVatText(orgMealModel.getExtrasMenu().getVatText());
                    copiedOrgMealModel.setExtrasMenu(orgExtrasMenuModel);
                    items.add(copiedOrgMealModel);

                    if (orgMealModel.getExtrasMenu().getCourseGroups() != null) {
                        for (DCCourseGroupModel orgCourseGroupModel : orgMealModel.getExtrasMenu().getCourseGroups()) {
                            DCCourseGroupModel copiedCourseModel = new DCCourseGroupModel();
                            copiedCourseModel.setName(orgCourseGroupModel.getName());
                            items.add(copiedCourseModel);

                            if (orgCourseGroupModel.getSubs() != null) {
                                // Each group's subs are added as they are, right after the group
                                // header. Those that are DCMenuModel show as course rows.
                                items.addAll(orgCourseGroupModel.getSubs());
                            }
                        }
                    }

                    // Every meal ends with its own terms row carrying the terms, service fee and
                    // VAT text, after all of its groups and courses.
                    DCExtrasMenuModel copiedTermModel = new DCExtrasMenuModel();
                    copiedTermModel.setTermsConditions(orgMealModel.getTermsConditions());
                    copiedTermModel.setServiceFeeText(orgMealModel.getExtrasMenu().getServiceFeeText());
                    copiedTermModel.setVatText(orgMealModel.getExtrasMenu().getVatText());
                    items.add(copiedTermModel);

                } else {
                    items.add(copiedOrgMealModel);

                    // Add term
                    DCExtrasMenuModel copiedTermModel = new DCExtrasMenuModel();
                    copiedTermModel.setTermsConditions(orgMealModel.getTermsConditions());
                    copiedTermModel.setServiceFeeText(null);
                    copiedTermModel.setVatText(null);
                    items.add(copiedTermModel);

                }
            }
            else if (object instanceof DCChefModel) {
                // Each chef is inserted at the top, so chefs come before all meals whatever their
                // input position. Several chefs end up in reverse order: [meal, chefA, chefB]
                // becomes [chefB, chefA, meal, terms].
                items.add(0, object);
            }
        }
    }

    //endregion
}
