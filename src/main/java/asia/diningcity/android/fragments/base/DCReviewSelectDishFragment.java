/*
 * Lets the user pick a dish from the restaurant's menus for each review photo, with a photo strip,
 * a large preview of the selected photo, and a tabbed pager of menu categories loaded from the
 * API. Selecting a photo marks it checked, sets currentPhotoIndex, refreshes the preview and posts
 * a reviewPhotoSelected event on an activity-scoped event bus. The same bus delivers
 * reviewMenuSelected and reviewMenuCommentChanged events, which the observer writes into pictures
 * at currentPhotoIndex. onLoadData is the refresh point after creation, deletion and the photo
 * browser; it fetches menus once and reuses the cached map afterwards. Close and Done, wired in
 * onStart after a delay, hand either backupPictures or pictures to the listener and pop the
 * fragment.
 */
package asia.diningcity.android.fragments.base;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DCCreateReviewPhotoAdapter;
import asia.diningcity.android.adapters.DCReviewMenusFragmentPagerAdapter;
import asia.diningcity.android.callbacks.DCPhotoBrowserListener;
import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.shared.DCPhotoBrowserFragment;
import app.enums.BusEvent;
import asia.diningcity.android.model.DCEventBusLiveDataModel;
import asia.diningcity.android.viewmodels.DCEventBusViewModel;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.model.DCPictureModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.DCUtils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lets the user assign a dish from the restaurant's menus to each review photo.
 * 1. Receive list of photo via getInstance()
 * 2. If user select delete, delete the selected photo from the pictures list and call onLoadData()
 * 3. Done returns the edited pictures, close returns the original pictures
 */
public class DCReviewSelectDishFragment extends DCBaseFragment implements DCCreateReviewPhotoAdapter.DCCreateReviewPhotoListener, DCPhotoBrowserListener {

    // Picture for preview
    int currentPhotoIndex = -1;
    // Layout properties
    int previewPhotoWidth = 0;
    /**
     * Set in onCreateView to three quarters of previewPhotoWidth, dividing first: a width of 1002
     * gives 1002 / 4 = 250, then 250 * 3 = 750.
     */
    int previewPhotoHeight = 0;
    // API
    ApiClient apiClient;
    // Pictures
    List<DCPictureModel> pictures;
    // Backup pictures
    List<DCPictureModel> backupPictures;
    // Restaurant Menu
    int currentMenuCategoryIndex = -1;
    /**
     * Screen height minus the preview height, a fixed bar allowance and the status bar; tab
     * changes never shrink the pager below this.
     */
    int menusMinHeight = 0;
    /**
     * Null until the menus request succeeds; onLoadData treats null as not yet fetched and asks
     * the API, otherwise it rebuilds the pager from this cache.
     */
    Map<String, List<DCMenuModel>> menusMap;
    /**
     * Built once from menusMap.values(); index i is the category shown on tab i and pairs with
     * keys index i, since both come from the same map.
     */
    List<List<DCMenuModel>> menusList;
    /**
     * Built once from menusMap.keySet() and passed to the pager adapter together with menusList.
     */
    List<String> keys;
    // Restaurant ID
    Integer restaurantId;
    String restaurantName;
    // Event bus
    DCEventBusViewModel<Object> eventBus;
    // Observer
    Observer<Object> observer;
    // Fragment Listener
    DCReviewSelectDishListener listener;
    // Logging
    final String TAG = DCReviewSelectDishFragment.class.getSimpleName();
    // Main Layout
    View rootView;
    // navigation bar
    ImageView closeButton;
    /**
     * doneButton's text is switched to review_done by setDoneButton once a dish or comment is
     * changed.
     */
    TextView titleTextView;
    TextView doneButton;
    // Photos
    RecyclerView photosRecyclerView;
    /**
     * Created on the first setPhotos call and then refilled through setItems, so the strip keeps
     * one adapter.
     */
    DCCreateReviewPhotoAdapter photoAdapter;
    // Preview
    RelativeLayout previewLayout;
    ImageView previewImageView;
    RelativeLayout deleteButton;
    ImageView recyclerBinImageView;
    // Menu
    TextView menuNameTextView;
    TextView descriptionTextView;
    SmartTabLayout menusTabLayout;
    ViewPager menusViewPager;
    /**
     * Created once in setRestaurantMenus; its observers are removed before the fragment pops on
     * the back-button event.
     */
    DCReviewMenusFragmentPagerAdapter pagerAdapter;


    // ---------------------------
    // region Initialization
    // ---------------------------
    public static DCReviewSelectDishFragment getInstance(Integer restaurantId, String restaurantName, List<DCPictureModel> backupPictures, Integer currentIndex, DCReviewSelectDishListener listener) {
        // Each element of the incoming list goes through DCPictureModel.copy into pictures, while
        // backupPictures keeps the caller's list itself. Done hands back pictures and close hands
        // back backupPictures. If backupPictures is null, pictures stays null and the screen
        // leaves through onLoadData's empty branch.
        DCReviewSelectDishFragment fragment = new DCReviewSelectDishFragment();
        fragment.restaurantId = restaurantId;
        fragment.restaurantName = restaurantName;
        fragment.currentPhotoIndex = currentIndex;
        if(backupPictures != null) {
            fragment.pictures = new ArrayList<>();
            for(DCPictureModel dcPictureModel : backupPictures) {
                fragment.pictures.add(DCPictureModel.copy(dcPictureModel));
            }
        }
        fragment.backupPictures = backupPictures;
        fragment.listener = listener;
        return fragment;
    }
    // endregion

    // ---------------------------
    // region Interface: DCReviewSelectDishListener
    // ---------------------------
    public interface DCReviewSelectDishListener {
        /**
         * Receives the edited copies from Done or an empty list, or the caller's untouched list
         * from Close.
         */
        void onReviewDishEdited(List<DCPictureModel> pictures);
    }
    // endregion

    // ---------------------------
    // region Interface: DCCreateReviewPhotoAdapter.DCCreateReviewPhotoListener
    // ---------------------------
    @Override
    public void onCreateReviewPictureSelected(DCPictureModel pictureModel) {
        // Nothing to select before the list exists or for a null pick.
        if(pictures == null) return;
        if(pictureModel == null) return;

        // i follows the loop position so the matching picture's index can be stored; every picture
        // equal to the argument is checked and the last such match sets currentPhotoIndex, all
        // others are unchecked.
        int i = 0;
        for(DCPictureModel model : pictures) {
            if(model.equals(pictureModel)) {
                model.setChecked(true);
                currentPhotoIndex = i;
            } else {
                model.setChecked(false);
            }
            i++;
        }
        // Pushes the new checked flags into the strip before the preview and dish text are
        // redrawn.
        setPhotos();
        displayPhotoInfo(pictureModel);

        // Broadcast the menu of the newly selected picture over the event bus
        DCEventBusLiveDataModel dataModel = new DCEventBusLiveDataModel();
        dataModel.setType(BusEvent.reviewPhotoSelected);
        // The payload is a fresh DCMenuModel flagged selected, carrying the picture's stored dish
        // id, name, description and comment; a picture with no dish yet sends those fields as
        // stored, which may be null.
        DCMenuModel menuModel = new DCMenuModel();
        menuModel.setSelected(true);
        menuModel.setId(pictureModel.getMenuId());
        menuModel.setName(pictureModel.getMenuTitle());
        menuModel.setDesc(pictureModel.getMenuDescription());
        menuModel.setReviewComment(pictureModel.getMenuReview());
        dataModel.setData(menuModel);
        eventBus.setEventBusValue(dataModel);
    }

    @Override
    public void onDeleteReviewPictureSelected(DCPictureModel pictureModel) {
        // Not in use
    }

    @Override
    public void onCreateReviewAddPictureClicked() {
        // The browser is only opened when a list exists to pass to it.
        if(pictures == null) {
            return;
        }
        // change checked status
        int i = 1;
        for(DCPictureModel model : pictures) {
            model.setChecked(true);
            model.setSelectedIndex(i);
            i++;
        }

        // The browser gets the current list and reports back through onPhotoSelected, which
        // replaces the list.
        replaceFragment(DCPhotoBrowserFragment.newInstance(pictures, 10, this::onPhotoSelected), true);
    }

    /**
     * The browser's list replaces pictures. All checks are cleared, then onLoadData re-checks the
     * first photo.
     */
    @Override
    public void onPhotoSelected(List<DCPictureModel> pictures) {
        // Receive pictures list, refresh screen
        this.pictures = pictures;
        // A null list hides the delete button, and onLoadData then returns through its exit
        // branch.
        if(pictures != null) {
            for (DCPictureModel pictureModel : pictures) {
                pictureModel.setChecked(false);
            }
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            deleteButton.setVisibility(View.GONE);
        }
        // Index 0 here means onLoadData selects the first photo of the new list if it has any.
        currentPhotoIndex = 0;
        onLoadData();
    }
    // endregion

    // ---------------------------
    // region System functions
    // ---------------------------
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The view is inflated only once per fragment instance; later calls detach it from its old
        // parent and return it, so the listeners, sizes and observer set here are not rebuilt and
        // onLoadData is not rerun.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_review_select_dish, container, false);

            // Navigation bar
            closeButton = rootView.findViewById(R.id.closeButton);
            titleTextView = rootView.findViewById(R.id.titleTextView);
            doneButton = rootView.findViewById(R.id.doneButton);
            // Photos
            photosRecyclerView = rootView.findViewById(R.id.photosRecyclerView);
            // Preview layout
            previewLayout = rootView.findViewById(R.id.previewLayout);
            previewImageView = rootView.findViewById(R.id.previewImageView);
            deleteButton = rootView.findViewById(R.id.deleteButton);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // -1 means no photo has been selected yet.
                    if (currentPhotoIndex == -1) return;

                    // After removal the index resets to 0 and onLoadData selects the first
                    // remaining photo: with two photos, deleting index 1 leaves one and selects
                    // index 0; deleting the last photo makes onLoadData return and pop.
                    if(pictures.size() > currentPhotoIndex) {
                        pictures.remove(currentPhotoIndex);
                        currentPhotoIndex = 0;
                        onLoadData();
                    }
                }
            });
            recyclerBinImageView = rootView.findViewById(R.id.recyclerBinImageView);
            // menu layout
            menuNameTextView = rootView.findViewById(R.id.menuNameTextView);
            descriptionTextView = rootView.findViewById(R.id.descriptionTextView);
            menusTabLayout = rootView.findViewById(R.id.menusTabLayout);
            // onPageScrolled and onPageSelected do the same work: recolour every tab, highlight
            // the one at position, resize the pager to that category, store the index and
            // broadcast reviewMenuCategorySelected; onPageScrolled runs repeatedly during a drag,
            // so the broadcast repeats with it.
            menusTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    for (int i = 0; i < menusMap.size(); i++) {
                        ((TextView) menusTabLayout.getTabAt(i)).setTextColor(getResources().getColor(R.color.colorBlack33));
                    }
                    ((TextView) menusTabLayout.getTabAt(position)).setTextColor(getResources().getColor(R.color.colorRedDark));

                    // menusList is null until menus load, so the pager keeps its height until
                    // then.
                    if (menusList != null && menusList.size() > position) {
                        int menuHeight = getMenusHeight(menusList.get(position));
                        // The category's summed item height is floored at menusMinHeight: content
                        // of 400 px with a minimum of 900 px gives 900 px.
                        if (menuHeight <= menusMinHeight) {
                            menuHeight = menusMinHeight;
                        }
                        menusViewPager.getLayoutParams().height = menuHeight;
                    }
                    // The observer uses this index to find which category's items and comments
                    // belong to the current tab.
                    currentMenuCategoryIndex = position;

                    DCEventBusLiveDataModel eventBusModel = new DCEventBusLiveDataModel();
                    eventBusModel.setType(BusEvent.reviewMenuCategorySelected);
                    eventBusModel.setData(currentMenuCategoryIndex);
                    eventBus.setEventBusValue(eventBusModel);
                }
                @Override
                public void onPageSelected(int position) {
                    for (int i = 0; i < menusMap.size(); i++) {
                        ((TextView) menusTabLayout.getTabAt(i)).setTextColor(getResources().getColor(R.color.colorBlack33));
                    }
                    ((TextView) menusTabLayout.getTabAt(position)).setTextColor(getResources().getColor(R.color.colorRedDark));

                    if (menusList != null && menusList.size() > position) {
                        int menuHeight = getMenusHeight(menusList.get(position));
                        if (menuHeight <= menusMinHeight) {
                            menuHeight = menusMinHeight;
                        }
                        menusViewPager.getLayoutParams().height = menuHeight;
                    }
                    currentMenuCategoryIndex = position;

                    DCEventBusLiveDataModel eventBusModel = new DCEventBusLiveDataModel();
                    eventBusModel.setType(BusEvent.reviewMenuCategorySelected);
                    eventBusModel.setData(currentMenuCategoryIndex);
                    eventBus.setEventBusValue(eventBusModel);
                }
                @Override
                public void onPageScrollStateChanged(int state) { }
            });
            // The tab listener above only reads menusViewPager when a page event fires, by which
            // point it is assigned here.
            menusViewPager = rootView.findViewById(R.id.menusViewPager);

            // Preview photo size
            previewPhotoWidth = getResources().getDisplayMetrics().widthPixels - 2 * getResources().getDimensionPixelSize(R.dimen.size_14);
            previewPhotoHeight = previewPhotoWidth / 4 * 3;

            // These casts require previewLayout to sit in a LinearLayout and previewImageView in a
            // RelativeLayout; changing the XML parents would throw ClassCastException.
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) previewLayout.getLayoutParams();
            linearLayoutParams.width = previewPhotoWidth;
            linearLayoutParams.height = previewPhotoHeight;
            previewLayout.setLayoutParams(linearLayoutParams);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) previewImageView.getLayoutParams();
            layoutParams.width = previewPhotoWidth;
            layoutParams.height = previewPhotoHeight;
            previewImageView.setLayoutParams(layoutParams);

            // Tint recycler bin icon white
            if(getContext() != null) {
                recyclerBinImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_ATOP);
            }

            // Initialize variables
            apiClient = ApiClient.getInstance(getContext());

             // Initialize event bus
            eventBus = new ViewModelProvider(getActivity()).get(DCEventBusViewModel.class);
            observer = new Observer<Object>() {
                @Override
                public void onChanged(Object liveDataModel) {
                    if(liveDataModel instanceof DCEventBusLiveDataModel) {
                        DCEventBusLiveDataModel dataModel = (DCEventBusLiveDataModel) liveDataModel;

                        // A dish pick resizes the pager to the current category's content, copies
                        // the dish into the current photo, clears that photo's comment, and
                        // deselects items in every other category so only the current tab may keep
                        // a selection.
                        if(dataModel.getType().equals(BusEvent.reviewMenuSelected)) {
                            if (menusList != null && menusList.size() > currentMenuCategoryIndex && currentMenuCategoryIndex >= 0) {
                                // Unlike tab changes, this resize applies no menusMinHeight floor.
                                menusViewPager.getLayoutParams().height = getMenusHeight(menusList.get(currentMenuCategoryIndex));

                                if(currentPhotoIndex >= 0 && pictures != null && pictures.size() > currentPhotoIndex) {
                                    if (dataModel.getData() instanceof DCMenuModel) {
                                        DCMenuModel restaurantMenuModel = (DCMenuModel) dataModel.getData();
                                        // update menu id
                                        pictures.get(currentPhotoIndex).setMenuId(restaurantMenuModel.getId());
                                        // update menu title
                                        pictures.get(currentPhotoIndex).setMenuTitle(restaurantMenuModel.getName());
                                        // update menu description
                                        pictures.get(currentPhotoIndex).setMenuDescription(restaurantMenuModel.getDesc());
                                        // update menu review
                                        pictures.get(currentPhotoIndex).setMenuReview(null);
                                        // update information
                                        displayPhotoInfo(pictures.get(currentPhotoIndex));
                                        // Change done button text
                                        setDoneButton();
                                    }
                                }

                                for (int i = 0; i < menusList.size(); i++) {
                                    if (i != currentMenuCategoryIndex) {
                                        List<DCMenuModel> menuList = menusList.get(i);
                                        for (DCMenuModel model : menuList) {
                                            model.setSelected(false);
                                        }
                                    }
                                }
                            }
                            // Clearing the bus value after handling keeps LiveData from delivering
                            // the same event again to a re-activated observer; null fails the
                            // instanceof check and is ignored.
                            eventBus.setEventBusValue(null);
                        } else if(dataModel.getType().equals(BusEvent.reviewMenuCommentChanged)) {
                            if(dataModel.getData() instanceof Bundle) {
                                Bundle bundle = (Bundle) dataModel.getData();
                                // A comment event needs both keys, and it is applied only when its
                                // categoryIndex matches the tab on screen.
                                if(!bundle.containsKey("categoryIndex") || !bundle.containsKey("comment")) {
                                    return;
                                }

                                if(currentMenuCategoryIndex != bundle.getInt("categoryIndex")) {
                                    return;
                                }

                                if(currentPhotoIndex >= 0 && pictures != null && pictures.size() > currentPhotoIndex) {
                                    pictures.get(currentPhotoIndex).setMenuReview(bundle.getString("comment"));
                                }
                                // Change done button text
                                setDoneButton();
                            }
                            eventBus.setEventBusValue(null);
                        } else if(dataModel.getType().equals(BusEvent.backButtonPressedOnReviewSelectDish)) {
                            // Remove event bus
                            if(eventBus != null && observer != null) {
                                // The back-button event detaches the pager adapter's observers and
                                // this observer and clears the bus before popping; no listener is
                                // called on this path.
                                if(pagerAdapter != null) {
                                    pagerAdapter.removeObservers();
                                }
                                eventBus.getEventBusValue().removeObserver(observer);
                                eventBus.setEventBusValue(null);
                                popFragment();
                            }
                        }

                    }
                }
            };
            // The observer's owner is the activity, not this fragment, so it outlives the view. It
            // is removed explicitly on the back-button event or when the fragment is destroyed.
            eventBus.getEventBusValue().observe(getActivity(), observer);

            // For example a 2000 px screen, 750 px preview, 200 px for the 80-unit allowance and a
            // 60 px status bar give 990 px.
            menusMinHeight = getResources().getDisplayMetrics().heightPixels - previewPhotoHeight - DCUtils.getPixelSize(getContext(), 80) - DCUtils.getStatusBarHeight(getActivity());

            // First load: selects the starting photo and requests or rebuilds the menus.
            onLoadData();
        } else {
            // Remove rootView from parent first
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarColor2(R.color.colorBackground, false, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Attach navigation bar click listeners after a short delay
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if(closeButton != null) {
                    closeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // isCommented is true when any photo has a positive dish id, so only
                            // then is the user asked to confirm before the edits are dropped.
                            if(isCommented()) {
                                // Show Alert
                                final Dialog dialog = new Dialog(getContext());
                                dialog.setContentView(R.layout.view_reservation_cancel_alert);
                                LinearLayout alertLayout = dialog.findViewById(R.id.alertLayout);
                                Resources resources = getContext().getResources();
                                ViewGroup.LayoutParams layoutParams = alertLayout.getLayoutParams();
                                // The alert is three quarters of the screen width, capped at
                                // size_460: a 1080 px screen gives 810 px unless that dimension is
                                // smaller.
                                layoutParams.width = Math.min((resources.getDisplayMetrics().widthPixels / 4) * 3, resources.getDimensionPixelSize(R.dimen.size_460));

                                TextView cancelButton = dialog.findViewById(R.id.cancelButton);
                                TextView leaveButton = dialog.findViewById(R.id.leaveButton);
                                cancelButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                                leaveButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Leaving returns backupPictures, the list the caller
                                        // passed in, so none of the edits made here reach the
                                        // caller.
                                        dialog.dismiss();
                                        // call listener (do not delete pictures)
                                        if(listener != null) listener.onReviewDishEdited(backupPictures);
                                        // pop fragment
                                        popFragment();
                                    }
                                });
                                // The back key and outside taps cannot dismiss the alert; the user
                                // must choose Cancel or Leave.
                                dialog.setCancelable(false);
                                dialog.show();
                            } else {
                                // call listener (do not delete pictures)
                                if(listener != null) listener.onReviewDishEdited(backupPictures);
                                // pop fragment
                                popFragment();
                            }
                        }
                    });
                }

                if(doneButton != null) {
                    doneButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // call listener
                            if(listener != null) listener.onReviewDishEdited(pictures);
                            // pop fragment
                            popFragment();
                        }
                    });
                }
            }
        }, 500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also covers the paths that never saw the back-button event; removing an observer that is
        // already removed has no effect in LiveData.
        if(eventBus != null && observer != null) {
            eventBus.getEventBusValue().removeObserver(observer);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the retained rootView from its container lets onCreateView hand the same view
        // to a new container later.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
    // endregion

    // ---------------------------
    // region Information Display
    // ---------------------------
    @Override
    public void onLoadData() {
        // An empty or null list ends the screen the same way Done does, returning the list and
        // popping. If currentPhotoIndex is past the end, nothing is selected.
        if (pictures != null && !pictures.isEmpty()) {
            // The delete button is shown whenever at least one photo remains.
            deleteButton.setVisibility(View.VISIBLE);
            if (pictures.size() > currentPhotoIndex) {
                onCreateReviewPictureSelected(pictures.get(currentPhotoIndex));
            }
        } else {
            // Return to parent fragment
            if(listener != null) listener.onReviewDishEdited(pictures);
            popFragment();
        }

        // Menus are fetched only while the cache is empty; the fetch is asynchronous and fills the
        // pager from onSuccess.
        if(menusMap == null) {
            getRestaurantMenus(restaurantId);
        } else {
            setRestaurantMenus();
        }
    }

    private void setPhotos() {
        // Adapter creation needs a context, so nothing is done while detached.
        if(getContext() == null) return;

        if(photoAdapter == null) {
            DCLinearLayoutManager layoutManager = new DCLinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            photosRecyclerView.setLayoutManager(layoutManager);

            // The adapter is given the same list object as pictures, so later calls refill it
            // through setItems with whatever list pictures now holds.
            photoAdapter = new DCCreateReviewPhotoAdapter(getContext(), DCCreateReviewPhotoAdapter.DCReviewPhotoScreenType.reviewSelectDish, pictures, this);
            photosRecyclerView.setAdapter(photoAdapter);
        } else {
            photoAdapter.setItems(pictures, true);
            photoAdapter.notifyDataSetChanged();
        }
    }

    private void displayPhotoInfo(DCPictureModel pictureModel) {
        if(pictureModel == null) {
            menuNameTextView.setText(R.string.review_select_dish);
            descriptionTextView.setVisibility(View.GONE);
            return;
        }

        // A local file path is preferred over a remote URL; if a photo has neither, the preview
        // keeps the previous image.
        if(pictureModel.getPath() != null) {
            Picasso.get().load(Uri.fromFile(new File(pictureModel.getPath()))).resize(previewPhotoWidth, previewPhotoHeight).centerCrop().into(previewImageView);
        } else if(pictureModel.getImageUrl() != null) {
            // The remote URL is asked for at preview size, and Picasso then crops to that size.
            String url = DCUtils.getResizedImageUrl(pictureModel.getImageUrl(), previewPhotoWidth, previewPhotoHeight, 100);
            Picasso.get().load(url).resize(previewPhotoWidth, previewPhotoHeight).centerCrop().into(previewImageView);
        }

        // The title branch sets description visibility, but the description branch below overrides
        // it, so the description shows only when it is non-null.
        if(pictureModel.getMenuTitle() != null) {
            menuNameTextView.setText(pictureModel.getMenuTitle());
            descriptionTextView.setVisibility(View.VISIBLE);
        } else {
            menuNameTextView.setText(R.string.review_select_dish);
            descriptionTextView.setVisibility(View.GONE);
        }

        if(pictureModel.getMenuDescription() != null) {
            descriptionTextView.setText(pictureModel.getMenuDescription());
            descriptionTextView.setVisibility(View.VISIBLE);
        } else {
            descriptionTextView.setVisibility(View.GONE);
        }
    }
    // endregion

    // ---------------------------
    // region Menus
    // ---------------------------
    private void getRestaurantMenus(int restaurantId) {
        // The result arrives through the callback; onSuccess caches the map and builds the pager.
        apiClient.getRestaurantMenus(restaurantId, new DCResponseCallback<Map<String, List<DCMenuModel>>>() {
            @Override
            public void onSuccess(Map<String, List<DCMenuModel>> response) {
                // keys and menusList are built only while still null, so a later response would
                // not change tabs already built.
                menusMap = response;

                setRestaurantMenus();
            }

            @Override
            public void onFailure(String message) {
                // On failure menusMap stays null, so the next onLoadData asks again. The message
                // is only logged while the fragment is attached.
                if (getContext() != null) {
                    // Log failure
                    Log.d(TAG, message);
                }
            }
        });
    }

    private void setRestaurantMenus() {
        // An empty map leaves the pager and tabs untouched.
        if (menusMap == null || menusMap.size() == 0) return;
        if (getContext() == null) return;

        if (keys == null) {
            keys = new ArrayList<>(menusMap.keySet());
        }
        if (menusList == null) {
            menusList = new ArrayList<>(menusMap.values());
        }
        // The first category sets the starting height, with no menusMinHeight floor.
        menusViewPager.getLayoutParams().height = getMenusHeight(menusList.get(0));

        // On later calls the adapter is refilled and reattached so the tab strip is rebuilt from
        // the same keys and lists.
        if(pagerAdapter == null) {
            pagerAdapter = new DCReviewMenusFragmentPagerAdapter(getChildFragmentManager(), keys, menusList);
            menusViewPager.setAdapter(pagerAdapter);
            menusTabLayout.setViewPager(menusViewPager);
        } else {
            pagerAdapter.setItems(keys, menusList, null);
            menusViewPager.setAdapter(pagerAdapter);
            menusTabLayout.setViewPager(menusViewPager);
        }

        // k advances only for non-null keys, so with keys [A, null, B] tabs 0 and 1 get the
        // default typeface.
        int k = 0;
        for (int i = 0; i < keys.size(); i++) {
            if (keys.get(i) != null) {
                ((TextView) menusTabLayout.getTabAt(k)).setTypeface(Typeface.DEFAULT);
                k++;
            }
        }
    }

    /**
     * Sums each item's view height: items of 120, 80 and 200 px give 400 px; a null list or
     * missing context gives 0.
     */
    private int getMenusHeight(List<DCMenuModel> menuList) {
        int menuHeight = 0;
        if (menuList != null && getContext() != null) {
            for (DCMenuModel menuModel : menuList) {
                menuHeight += menuModel.getMenuViewHeight(getContext());
            }
        }
        return menuHeight;
    }
    // endregion

    // ---------------------------
    // region UI Behaviour
    // ---------------------------
    private void setDoneButton() {
        // The text is only ever set to review_done here and never set back.
        if(doneButton != null) doneButton.setText(R.string.review_done);
    }

    private boolean isCommented() {
        // Any photo with a dish id above 0 counts: ids [null, 0, 12] return true at the third
        // photo, while [null, 0] return false.
        if(pictures == null || pictures.isEmpty()) return false;

        for(DCPictureModel dcPictureModel : pictures) {
            if(dcPictureModel.getMenuId() != null && dcPictureModel.getMenuId() > 0) {
                return true;
            }
        }

        return false;
    }
    // endregion
}
