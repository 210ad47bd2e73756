/*
 * Shows a vertical list of menus with their photos, opens a full-screen viewer when a photo is
 * tapped, and starts a menu photo upload by letting the user pick pictures and posting an upload
 * request on an event bus shared across the activity. The same bus is observed for a completed
 * menu upload. When one arrives, the fragment clears the bus, shows an alert and, after 500 ms,
 * refetches the first page of that menu's photos to refresh its row. currentRestaurantId and
 * currentMenuId carry the upload target from the upload button to photo selection, and isLoading
 * stops a second refetch from starting while one is running. The menus list is shared with the
 * adapter and edited in place by index.
 */
package asia.diningcity.android.fragments.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import asia.diningcity.android.activities.BaseActivity;
import asia.diningcity.android.adapters.DCMenuPhotoAdapter;
import asia.diningcity.android.adapters.DCRestaurantMenuAdapter;
import asia.diningcity.android.callbacks.DCPhotoBrowserListener;
import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.deals.DCFullPhotosFragment;
import asia.diningcity.android.fragments.shared.DCPhotoBrowserFragment;
import asia.diningcity.android.global.DCFullPhotosScreenType;
import asia.diningcity.android.global.DCMenuType;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.model.DCPhotoModel;
import asia.diningcity.android.model.DCPictureModel;
import asia.diningcity.android.model.DCTimeslotNewModel;
import asia.diningcity.android.model.DCUploadingMenuPhotosModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.viewmodels.DCEventBusViewModel;

import java.util.ArrayList;
import java.util.List;

/*
    Menu Meals
 */

public class DCRestaurantMenuFragment extends DCBaseFragment
        implements DCMenuPhotoAdapter.DCMenuPhotoListener, DCRestaurantMenuAdapter.DCRestaurantMenuListener, DCPhotoBrowserListener, DCFullPhotosFragment.DCFullPhotosListener  {

    DCMenuType menuType;
    List<DCMenuModel> menus;
    DCTimeslotNewModel timeSlot;
    RecyclerView menusRecyclerView;
    DCRestaurantMenuAdapter adapter;

    View rootView;
    /**
     * Zero means no upload target is set, and onPhotoSelected returns early while either id is
     * zero or null.
     */
    Integer currentRestaurantId = 0;
    Integer currentMenuId = 0;

    DCEventBusViewModel<Object> eventBus;
    Observer<Object> observer;

    DCUploadingMenuPhotosModel uploadingMenuPhotos;
    ApiClient apiClient;

    /**
     * Set just before a photo refetch starts and cleared when it ends; while it is true,
     * getRestaurantMenuPhotos does nothing.
     */
    boolean isLoading = false;

    /**
     * The values are assigned to fields and are not stored in the arguments Bundle, so they exist
     * only on this instance.
     */
    public static DCRestaurantMenuFragment getInstance(DCMenuType menuType, List<DCMenuModel> menus, DCTimeslotNewModel timeSlot) {
        DCRestaurantMenuFragment menuFragment = new DCRestaurantMenuFragment();
        menuFragment.menus = menus;
        menuFragment.timeSlot = timeSlot;
        menuFragment.menuType = menuType;

        return menuFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The inflated view is cached across view recreations; on later calls it is only detached
        // from its old parent so it can be returned again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_restaurant_menu, container, false);

            menusRecyclerView = rootView.findViewById(R.id.menusRecyclerView);

            DCLinearLayoutManager linearLayoutManager = new DCLinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            // With null menus, no adapter or layout manager is set and the list stays empty.
            if (menus != null) {
                adapter = new DCRestaurantMenuAdapter(getContext(), menuType, menus, timeSlot, this, this);
                menusRecyclerView.setAdapter(adapter);
                menusRecyclerView.setLayoutManager(linearLayoutManager);
            }

            apiClient = ApiClient.getInstance(getContext());

            // Scoped to the activity, so every fragment of that activity that asks for
            // DCEventBusViewModel gets this same instance.
            eventBus = new ViewModelProvider(requireActivity()).get(DCEventBusViewModel.class);
            observer = new Observer<Object>() {
                @Override
                public void onChanged(@Nullable final Object value) {
                    if (value instanceof DCUploadingMenuPhotosModel) {
                        uploadingMenuPhotos = (DCUploadingMenuPhotosModel) value;
                        // Only completed uploads of the menu type trigger a reload; any other
                        // value on the bus is ignored.
                        if (uploadingMenuPhotos.getCompleted() && uploadingMenuPhotos.getType().equals(DCUploadingMenuPhotosModel.DCUploadingMenuPhotosType.menu)) {
                            loadUploadedMenuPhotos(uploadingMenuPhotos);
                        }
                    }
                }
            };
        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup)rootView.getParent()).removeView(rootView);
            }
        }

        // Registered on every view creation with the view lifecycle owner, so LiveData stops
        // delivering when that view is destroyed; onDestroyView also removes it explicitly.
        eventBus.getEventBusValue().observe(getViewLifecycleOwner(), observer);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (eventBus != null && eventBus.getEventBusValue() != null && observer != null) {
            eventBus.getEventBusValue().removeObserver(observer);
        }

        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
    }

    // DCMenuPhotoAdapter.DCMenuPhotoListener
    @Override
    public void onPhotoClicked(List<DCPhotoModel> photos, Integer index, Integer menuId) {
        DCMenuModel clickedMenu = null;
        // Linear search by id; the first menu whose id matches is used, and a tap on an unknown
        // menu is ignored.
        for (int i = 0; i < menus.size(); i++) {
            if (menus.get(i).getId().equals(menuId)) {
                clickedMenu = menus.get(i);
                break;
            }
        }

        if (clickedMenu == null) {
            return;
        }

        // This fragment is passed as the listener, so deletions in the viewer come back through
        // onPhotoDeleted.
        DCFullPhotosFragment fullPhotosFragment = DCFullPhotosFragment.getInstance(photos, index, false, DCFullPhotosScreenType.restaurant, null, null, this);
        fullPhotosFragment.setRestaurantMenu(clickedMenu);
        fullPhotosFragment.setTimeSlot(timeSlot);

        replaceFragment(fullPhotosFragment, true);
    }

    @Override
    public void onMenuPhotoUploadButtonClicked(Integer restaurantId, Integer menuId) {
        // Remembered for onPhotoSelected, which runs after the user picks pictures in the browser
        // opened below.
        this.currentMenuId = menuId;
        this.currentRestaurantId = restaurantId;

        DCPhotoBrowserFragment photoBrowserFragment = DCPhotoBrowserFragment.getInstance(null, 10, this);
        replaceFragment(photoBrowserFragment, true);
    }

    // DCPhotoBrowserListener
    @Override
    public void onPhotoSelected(List<DCPictureModel> selectedPhotos) {
        if (selectedPhotos == null || selectedPhotos.size() == 0) {
            return;
        }

        if (this.currentRestaurantId == null || this.currentMenuId == null || this.currentRestaurantId == 0 || this.currentMenuId == 0) {
            return;
        }

        // Cleared so that an earlier fetch left marked as running cannot block the refetch that
        // follows this upload.
        isLoading = false;

        // Posted with the last flag false; the observer in this fragment reloads only when a value
        // of the menu type with getCompleted true arrives.
        DCUploadingMenuPhotosModel model = new DCUploadingMenuPhotosModel(DCUploadingMenuPhotosModel.DCUploadingMenuPhotosType.menu, this.currentRestaurantId, this.currentMenuId, selectedPhotos, false);

        // This local shadows the field, but it resolves to the same activity-scoped instance.
        DCEventBusViewModel<Object> eventBus = new ViewModelProvider(requireActivity()).get(DCEventBusViewModel.class);
        eventBus.setEventBusValue(model);
    }

    //DCFullPhotosFragment.DCFullPhotosListener
    @Override
    public void onPhotoDeleted(Integer menuId, DCMenuModel clickedMenu) {
        // The viewer returns an updated menu model, which replaces the entry with the same id in
        // both the list and the adapter.
        int selectedMenuIndex = -1;
        for (int i = 0; i < menus.size(); i++) {
            DCMenuModel menu = menus.get(i);
            if (clickedMenu.getId().equals(menu.getId())) {
                selectedMenuIndex = i;
                break;
            }
        }

        if (selectedMenuIndex == -1) {
            return;
        }

        menus.set(selectedMenuIndex, clickedMenu);

        adapter.setItem(selectedMenuIndex, clickedMenu);

        final int selectedMenuIndexFinal = selectedMenuIndex;
        // The row refresh is posted to the UI thread because this callback may come from another
        // thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(selectedMenuIndexFinal);
            }
        });
    }

    public void removeObserver() {
        if (observer != null) {
            if (eventBus != null) {
                eventBus.getEventBusValue().removeObserver(observer);
            }
        }
    }

    /**
     * Finds the menu row for the upload, clears the bus, shows a completion alert, then schedules
     * a refetch of that menu's photos.
     */
    void loadUploadedMenuPhotos(DCUploadingMenuPhotosModel uploadedMenuPhotos) {
        if (uploadedMenuPhotos == null) {
            return;
        }

        int selectedMenuIndex = -1;
        for (int i = 0; i < menus.size(); i++) {
            DCMenuModel menu = menus.get(i);
            if (uploadedMenuPhotos.getMenuId().equals(menu.getId())) {
                selectedMenuIndex = i;
                break;
            }
        }

        if (selectedMenuIndex == -1) {
            return;
        }

        // Clearing the bus stops the completed event from reaching the observer again when it is
        // re-registered, since LiveData delivers its latest value to new observers.
        this.uploadingMenuPhotos = null;
        eventBus.setEventBusValue(null);

        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showAlert(getString(R.string.message_upload_completed));
                }
            });
        }

        // Copied into finals so that the delayed runnable can use them; the Integer getters are
        // unboxed here.
        final int restaurantId = uploadedMenuPhotos.getRestaurantId();
        final int menuId = uploadedMenuPhotos.getMenuId();
        final int uploadedPhotosCount = uploadedMenuPhotos.getPictures().size();
        final int menuIndex = selectedMenuIndex;

        // Reload the menu photos after a short delay.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // isEvent is true only for the event menu type; page 1 is requested.
                getRestaurantMenuPhotos(restaurantId, menuId, menuType.equals(DCMenuType.event), menuIndex, uploadedPhotosCount);
            }
        }, 500);
    }

    /**
     * Fetches one page of a menu's photos and writes it into the menu at menuIndex, keeping only
     * one request in flight through isLoading.
     */
    private void getRestaurantMenuPhotos(final Integer restaurantId, final Integer menuId, Boolean isEvent, final int menuIndex, final Integer uploadedPhotosCount) {
        // if isLoading is true, just do nothing.
        if (isLoading) {
            return;
        }
        isLoading = true;

        apiClient.getMenuPhotos(restaurantId, menuId, isEvent, 1, new DCResponseCallback<List<DCPhotoModel>>() {
            @Override
            public void onSuccess(final List<DCPhotoModel> responseData) {
                if (getContext() == null) {
                    return;
                }

                // Empty or null responses leave the menu unchanged.
                if (responseData != null && responseData.size() > 0) {
                    DCMenuModel menu = menus.get(menuIndex);
                    if (menu.getName().equalsIgnoreCase("soup 2")) {
                        Log.d("tag", "tag");
                    }
                    // The index was captured 500 ms earlier, so the id at that position is checked
                    // again before anything is written.
                    if (menuId.equals(menu.getId())) {
                        List<DCPhotoModel> photos = menu.getPhotos();
                        if (photos == null) {
                            photos = new ArrayList<>();
                        }

                        // The page replaces the old photos, while the count grows by the number
                        // uploaded, for example a count of 4 plus 3 uploaded pictures becomes 7.
                        photos.clear();

                        menu.setPhotosCount(menu.getPhotosCount() + uploadedPhotosCount);

                        photos.addAll(responseData);
                        menu.setPhotos(photos);

                        menus.set(menuIndex, menu);

                        // The list and the adapter are updated at the same index, then the row is
                        // redrawn on the UI thread if the fragment still has an activity.
                        adapter.setItem(menuIndex, menu);

                        BaseActivity currentActivity = (BaseActivity) getActivity();
                        if (currentActivity != null) {
                            currentActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.notifyItemChanged(menuIndex);
                                }
                            });
                        }
                    }

                    isLoading = false;
                }
            }

            @Override
            public void onFailure(String message) {
                // A failed request clears the flag so the next refetch can run.
                isLoading = false;
            }
        });
    }
}
