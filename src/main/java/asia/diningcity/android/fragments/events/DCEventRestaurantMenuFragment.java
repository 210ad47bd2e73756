/*
 * Shows a restaurant's event menu: the meals fetched for the given event project, preceded by the
 * restaurant's chef when hasChef is true. Both requests start together from onLoadData and add to
 * one shared meals list of mixed types. Whichever callback returns updates that list, and the
 * first result creates the adapter. The view is cached across onCreateView calls, so data loads
 * only when the view is first inflated.
 */
package asia.diningcity.android.fragments.events;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DCEventMenuAdapter;
import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCChefModel;
import asia.diningcity.android.model.DCEventMealModel;
import asia.diningcity.android.model.DCThemeModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class DCEventRestaurantMenuFragment extends DCBaseFragment {

    static final String TAG = DCEventRestaurantMenuFragment.class.getSimpleName();

    View rootView;
    RecyclerView recyclerView;
    ApiClient apiClient;
    Integer restaurantId;
    Boolean hasChef;
    String eventProject;
    DCEventMenuAdapter adapter;
    DCThemeModel theme;

    /**
     * Holds DCChefModel and DCEventMealModel items together, and the adapter is given this same
     * list object.
     */
    private List<Object> meals = new ArrayList<>();

    public static DCEventRestaurantMenuFragment getInstance(Integer restaurantId, Boolean hasChef, String eventProject, DCThemeModel theme) {

        DCEventRestaurantMenuFragment f = new DCEventRestaurantMenuFragment();
        f.restaurantId = restaurantId;
        f.hasChef = hasChef;
        f.eventProject = eventProject;
        f.theme = theme;

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_event_restaurant_menu, container, false);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);

            // Must be set before onLoadData, because both requests use it.
            apiClient = ApiClient.getInstance(getContext());

            onLoadData();
        }
        else {

            if (rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rootView != null && rootView.getParent() != null) ((ViewGroup)rootView.getParent()).removeView(rootView);
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // A null hasChef counts as false, so the chef request runs only for an explicit TRUE.
        if (Boolean.TRUE.equals(hasChef)) getChef();
        getRestaurantEventMeals();
    }

    // MARK: - == Get restaurant chef
    private void getChef() {

        // A null or 0 restaurant id sends no request.
        if (restaurantId == null || restaurantId == 0) return;

        apiClient.getRestaurantChef(restaurantId, new DCResponseCallback<DCChefModel>() {
            @Override
            public void onSuccess(DCChefModel chef) {

                // A response that arrives after the fragment is detached is dropped.
                if (!isAdded()) return;

                // The chef is inserted at index 0 so it comes first whichever response arrives
                // first. For example, meals [m1, m2] followed by the chef gives [chef, m1, m2].
                if (chef != null) meals.add(0, chef);

                setRestaurantEventMeals();
            }

            @Override
            public void onFailure(String errorMessage) {

                // On failure, meals is left unchanged and the list on screen does not change.
                Log.e(TAG, errorMessage);
            }
        });
    }

    private void getRestaurantEventMeals() {

        // The meals request also needs a non-null eventProject. When it is skipped, only a chef
        // result can ever fill the list.
        if (restaurantId == null || restaurantId == 0 || eventProject == null) return;

        apiClient.getRestaurantEventMeals(restaurantId, eventProject, true, new DCResponseCallback<List<DCEventMealModel>>() {
            @Override
            public void onSuccess(List<DCEventMealModel> mealList) {

                if (!isAdded()) return;

                // The meals are appended after the chef, if the chef is already there.
                if (mealList != null) meals.addAll(mealList);

                setRestaurantEventMeals();
            }

            @Override
            public void onFailure(String errorMessage) {

                if (getContext() == null) return;
                Log.d(TAG, errorMessage);
            }
        });
    }

    private void setRestaurantEventMeals() {

        // Without a context, neither the adapter nor the layout manager can be built, so the
        // update is skipped.
        if (getContext() == null) return;

        // The first result to arrive creates the adapter and attaches it with a vertical layout
        // manager. The second result hands over the same list again and redraws every row with
        // notifyDataSetChanged.
        if (adapter == null) {

            adapter = new DCEventMenuAdapter(getContext(), meals, theme);
            DCLinearLayoutManager linearLayoutManager = new DCLinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);

            recyclerView.setAdapter(adapter);
        }
        else {

            adapter.setItems(meals);
            adapter.notifyDataSetChanged();
        }
    }
}
