/*
 * Shows the menus of one review category and keeps their selection in step with sibling screens
 * through an event-bus view model scoped to the activity. Picking a menu clears the other menus'
 * selection and comments and posts reviewMenuSelected. A comment edit posts
 * reviewMenuCommentChanged with this fragment's category index. The observer redraws when its own
 * category is announced and, on reviewPhotoSelected, marks only the menu with the matching id. Use
 * getInstance, because menus and menuCategoryIndex must be set before the view is created.
 */
package asia.diningcity.android.fragments.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DCReviewMenuAdapter;
import asia.diningcity.android.fragments.DCBaseFragment;
import app.enums.BusEvent;
import asia.diningcity.android.model.DCEventBusLiveDataModel;
import asia.diningcity.android.viewmodels.DCEventBusViewModel;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import java.util.List;

public class DCReviewMenuFragment extends DCBaseFragment implements DCReviewMenuAdapter.DCReviewMenuListener {

    final String TAG = DCReviewMenuFragment.class.getSimpleName();

    View rootView;
    RecyclerView menusRecyclerView;
    DCReviewMenuAdapter adapter;
    /**
     * Assigned by reference in getInstance and changed in place by both the observer and
     * onReviewMenuSelected.
     */
    List<DCMenuModel> menus;
    DCEventBusViewModel<Object> eventBus;
    Observer<Object> observer;
    /**
     * Identifies this fragment's category in bus messages; compared with equals against the posted
     * Integer.
     */
    Integer menuCategoryIndex;
    ApiClient apiClient;


    /**
     * Sets list and index before any view exists; a null list yields a screen with no adapter.
     */
    public static DCReviewMenuFragment getInstance(List<DCMenuModel> menus
                                                    , Integer menuCategoryIndex) {
        DCReviewMenuFragment fragment = new DCReviewMenuFragment();
        fragment.menus = menus;
        fragment.menuCategoryIndex = menuCategoryIndex;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // If the root view does not exist, inflate it. If it exists, check if it has been
        // attached to a parent, if yes remove it, then return the old view.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_restaurant_menu, container, false);
            menusRecyclerView = rootView.findViewById(R.id.menusRecyclerView);
            DCLinearLayoutManager layoutManager = new DCLinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            // With null menus no adapter or layout manager is set, which is why later adapter uses
            // check for null.
            if (menus != null) {
                adapter = new DCReviewMenuAdapter(getContext(), menus, this);
                menusRecyclerView.setAdapter(adapter);
                menusRecyclerView.setLayoutManager(layoutManager);
            }

            // Scoping to the activity gives this fragment the same bus instance as the activity
            // and sibling fragments.
            eventBus = new ViewModelProvider(requireActivity()).get(DCEventBusViewModel.class);

            observer = new Observer<Object>() {
                @Override
                public void onChanged(@Nullable final Object value) {

                    if (value == null)
                        return;

                    if (value instanceof DCEventBusLiveDataModel) {
                        DCEventBusLiveDataModel model = (DCEventBusLiveDataModel)value;

                        if (model.getType() != null && model.getType().equals(BusEvent.reviewMenuCategorySelected)) {
                            // update menuList
                            if (model.getData() instanceof Integer && model.getData().equals(menuCategoryIndex)) {
                                if (adapter != null)
                                adapter.notifyDataSetChanged();
                            }
                        } else if (model.getType() != null && model.getType().equals(BusEvent.reviewPhotoSelected)) {
                            // Selection is matched by id. The one menu whose id equals the photo
                            // event's menu gets selected with that comment, and all others are
                            // cleared. Each menu's id must be non-null.
                            if (model.getData() instanceof DCMenuModel && menus != null) {
                                DCMenuModel newMenu = (DCMenuModel)model.getData();
                                for (DCMenuModel menu : menus) {
                                    if (menu.getId().equals(newMenu.getId())) {
                                        menu.setSelected(true);
                                        menu.setReviewComment(newMenu.getReviewComment());
                                    } else {
                                        menu.setSelected(false);
                                        menu.setReviewComment(null);
                                    }
                                }

                                if (adapter != null)
                                    adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            };

            // initialize Api
            apiClient = ApiClient.getInstance(getContext());
        } else {
            if (rootView.getParent() != null)
                ((ViewGroup)rootView.getParent()).removeView(rootView);
        }

        // Runs on every onCreateView, including the reused-view path, binding the observer to the
        // new view's lifecycle; onDestroyView removes it again.
        eventBus.getEventBusValue().observe(getViewLifecycleOwner(), observer);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the observer explicitly keeps a later view from leaving a second registration
        // behind.
        if (eventBus != null && eventBus.getEventBusValue() != null && observer != null)
            eventBus.getEventBusValue().removeObserver(observer);

        if (rootView != null &&rootView.getParent() != null)
            ((ViewGroup)rootView.getParent()).removeView(rootView);
    }

    @Override
    public void onLoadData() {

    }


    // Callback methods for DCReviewMenuAdapter.DCReviewMenuListener
    @Override
    public void onReviewMenuSelected(DCMenuModel selectedMenu) {
        // Safe on menus only because this callback comes from the adapter, which exists only when
        // menus is non-null; the selected menu's own state is left as the adapter set it.
        for (DCMenuModel menu : menus) {
            if (!menu.equals(selectedMenu)) {
                menu.setSelected(false);
                menu.setReviewComment(null);
            }
        }

        // inform main review activity
        DCEventBusLiveDataModel model = new DCEventBusLiveDataModel();
        model.setType(BusEvent.reviewMenuSelected);
        model.setData(selectedMenu);
        // This fragment's own observer also receives the post but ignores the reviewMenuSelected
        // type.
        eventBus.setEventBusValue(model);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReviewMenuCommentChanged(String comment) {
        Log.d(TAG, comment);

        // inform main review activity
        DCEventBusLiveDataModel model = new DCEventBusLiveDataModel();
        model.setType(BusEvent.reviewMenuCommentChanged);
        Bundle data = new Bundle();
        // putInt unboxes menuCategoryIndex, so it must be non-null here; receivers read the keys
        // "categoryIndex" and "comment".
        data.putInt("categoryIndex", menuCategoryIndex);
        data.putString("comment", comment);
        model.setData(data);
        eventBus.setEventBusValue(model);
    }


    /**
     * Detaches the observer and clears the bus value to null; observers that get null return
     * early, as this one does.
     */
    public void removeObserver() {
        if (eventBus != null && observer != null) {
            eventBus.getEventBusValue().removeObserver(observer);
            eventBus.setEventBusValue(null);
        }
    }
}
