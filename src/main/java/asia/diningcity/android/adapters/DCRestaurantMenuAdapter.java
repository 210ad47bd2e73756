/*
 * Shows a restaurant's menus as a vertical list. Each row has a name, a price that a timeslot
 * discount may reduce, a description, and a horizontal strip of photos that loads more pages as
 * the user reaches its end. Parallel arrays indexed by row position hold each row's photo adapter,
 * its photo RecyclerView, the page last requested, whether a request is running and whether more
 * pages may exist. onBindViewHolder fills these arrays for each row. The photo adapter's
 * last-photo callback calls loadMorePhotos, which fetches the next page through ApiClient, appends
 * it to the menu's photo list and refreshes the row's strip on the UI thread. Photo taps and
 * upload taps go to the two listeners given to the constructor.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.BaseActivity;
import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.global.DCGuideType;
import asia.diningcity.android.global.DCLocaleLanguageType;
import asia.diningcity.android.global.DCMenuType;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.model.DCPhotoModel;
import asia.diningcity.android.model.DCTimeslotNewModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.DCPreferencesUtils;
import asia.diningcity.android.utilities.DCUtils;

import java.util.ArrayList;
import java.util.List;

public class DCRestaurantMenuAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;

    private List<DCMenuModel> menus;

    /**
     * Receives upload-button taps. It may be null, in which case taps do nothing.
     */
    private DCRestaurantMenuListener menuListener;
    /**
     * Handed to every row's photo adapter and also used by the photo count badge. It may be null.
     */
    private DCMenuPhotoAdapter.DCMenuPhotoListener listener;
        
    /**
     * One entry per row position, filled only when that row is bound with photos. loadMorePhotos
     * reaches the row's adapter and view through these.
     */
    private DCMenuPhotoAdapter[] photoAdapters;
    private RecyclerView[] recyclerViews;
    
    /**
     * Per-row paging state indexed by adapter position: whether another page may exist, the last
     * page number requested, and whether a request is in flight. The constructor, setItems and
     * setItem reset all three together.
     */
    private Boolean[] shouldLoadMores;
    private Integer[] currentPages;
    private Boolean[] isLoadings;
    /**
     * Source of the discount text used to compute the deal price. When it is null, prices show
     * undiscounted.
     */
    private DCTimeslotNewModel timeSlot;

    /**
     * Event menus show text separators, hide the upload button and ask the photo API for event
     * photos. Other types show a plain divider line and may show the upload button.
     */
    private DCMenuType menuType;

    private ApiClient apiClient;

    /**
     * Keeps the menu list by reference, so setItem and loadMorePhotos write into the caller's
     * list.
     */
    public DCRestaurantMenuAdapter(Context context,
                                   DCMenuType menuType,
                                   List<DCMenuModel> menus,
                                   DCTimeslotNewModel timeSlot,
                                   DCMenuPhotoAdapter.DCMenuPhotoListener listener,
                                   DCRestaurantMenuListener menuListener) {
        this.context        = context;
        this.menuType       = menuType;
        this.menus          = menus;
        this.timeSlot       = timeSlot;
        this.inflater       = LayoutInflater.from(context);
        this.listener       = listener;
        this.menuListener   = menuListener;

        // The arrays are sized to the list given here, and are only allocated for a non-empty
        // list; setItems allocates them again for a longer one. A row starts on page 1 because
        // its first page of photos comes with the menu itself.
        if (menus != null && menus.size() > 0) {
            shouldLoadMores = new Boolean[menus.size()];
            currentPages    = new Integer[menus.size()];
            isLoadings      = new Boolean[menus.size()];
            photoAdapters   = new DCMenuPhotoAdapter[menus.size()];
            recyclerViews   = new RecyclerView[menus.size()];
            for (int i = 0; i < menus.size(); i++) {
                shouldLoadMores[i] = true;
                currentPages[i] = 1;
                isLoadings[i] = false;
            }
        }

        apiClient = ApiClient.getInstance(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DCRestaurantMenuViewHolder(inflater.inflate(R.layout.item_restaurant_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DCRestaurantMenuViewHolder viewHolder = (DCRestaurantMenuViewHolder) holder;
        // Captured as final so the click and paging callbacks below refer to the menu bound at
        // this position.
        final DCMenuModel menu = menus.get(position);

        viewHolder.menuNameTextView.setText(menu.getName());

        // There are three price cases. A price with a discount text shows the original price
        // struck through plus a deal price. A price without a discount shows only that price in
        // the deal view. No price hides both views, and so does a price of zero or less.
        if (menu.getPrice() != null && timeSlot != null && timeSlot.getFormatedDiscount() != null) {
            // Keeps only digits and dots, so a text such as "20% off" becomes "20". If nothing
            // parsable is left, parseFloat throws and the deal price falls back to the full price.
            String formatedDiscounts = timeSlot.getFormatedDiscount().replaceAll("[^[0-9.]]", "");
            float totalDiscount = 0;
            boolean discountParsed = false;
            try {
                totalDiscount = Float.parseFloat(formatedDiscounts);
                discountParsed = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            float price = menu.getPrice().floatValue();
            if (price > 0) {

                // show original price
                viewHolder.originalPriceTextView.setPaintFlags(viewHolder.originalPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.originalPriceTextView.setText(DCUtils.getCurrencySymbol(context) + String.valueOf(price));
                viewHolder.originalPriceTextView.setVisibility(View.VISIBLE);

                // show deal price
                float dealPrice = 0;
                DCLocaleLanguageType currentLanguage = DCPreferencesUtils.getLanguage(context);
                // English treats the number as a percentage off, and other languages treat it as
                // tenths of the price. In English, price 200 with discount 20 gives 200 * (1 -
                // 20/100) = 160. Otherwise, price 200 with discount 8 gives 200 * 8 / 10 = 160.
                if (!discountParsed) {
                    dealPrice = price;
                } else if (currentLanguage != null && currentLanguage.equals(DCLocaleLanguageType.english)) {
                    dealPrice = price * (1 - totalDiscount / 100);
                } else {
                    dealPrice = price * totalDiscount / 10;
                }
                // Formatted to one decimal place with the default locale's separator, so 160 shows
                // as the currency symbol followed by 160.0.
                viewHolder.dealPriceTextView.setText(String.format("%s%.01f",DCUtils.getCurrencySymbol(context),dealPrice));
                viewHolder.dealPriceTextView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.originalPriceTextView.setVisibility(View.GONE);
                viewHolder.dealPriceTextView.setVisibility(View.GONE);
            }
        } else if (menu.getPrice() != null && (timeSlot == null || timeSlot.getFormatedDiscount() == null)) {
            float price = menu.getPrice().floatValue();
            if (price > 0) {
                // Without a discount, the single price goes in the deal view and the
                // struck-through view is hidden.
                viewHolder.dealPriceTextView.setText(DCUtils.getCurrencySymbol(context) + String.valueOf(price));
                viewHolder.dealPriceTextView.setVisibility(View.VISIBLE);
                viewHolder.originalPriceTextView.setVisibility(View.GONE);
            } else {
                viewHolder.originalPriceTextView.setVisibility(View.GONE);
                viewHolder.dealPriceTextView.setVisibility(View.GONE);
            }
        } else {
            viewHolder.originalPriceTextView.setVisibility(View.GONE);
            viewHolder.dealPriceTextView.setVisibility(View.GONE);
        }

        // description
        if (menu.getDesc() != null && !menu.getDesc().isEmpty()) {
            viewHolder.descriptionTextView.setText(menu.getDesc());
            viewHolder.descriptionTextView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.descriptionTextView.setVisibility(View.GONE);
        }

        // photos
        if (menu.getPhotos() != null && menu.getPhotos().size() > 0) {
            
            // A new layout manager and photo adapter are created on every bind and replace
            // whatever this position's array slot held. The adapter starts with the photos already
            // on the menu.
            DCLinearLayoutManager layoutManager = new DCLinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewHolder.photosRecyclerView.setLayoutManager(layoutManager);
            photoAdapters[position] = new DCMenuPhotoAdapter(context,
                                                             DCGuideType.restaurant,
                                                             menu.getId(),
                                                             menu.getPhotos(),
                                                             listener,
                    new DCMenuPhotoAdapter.DCMenuPhotoViewListener() {

                @Override
                public void onLastPhotoViewed(Integer targetId) {
                    // Ignores the callback while a page for this row is in flight, or when the
                    // reporting adapter belongs to another menu id. position is the value captured
                    // at bind time.
                    if (isLoadings[position] == false) {
                        if (menu.getId().equals(targetId)) {
                            loadMorePhotos(menu.getRestaurantId(), menu.getId(), menuType.equals(DCMenuType.event), position);
                        }
                    }
                }

            });

            // Stored so that a first-page reload can check whether the row's view still shows this
            // adapter.
            recyclerViews[position] = viewHolder.photosRecyclerView;
            viewHolder.photosRecyclerView.setAdapter(photoAdapters[position]);
            
            // The count badge appears only when there are more than three photos. It shows the
            // menu's total photo count, not the number loaded so far.
            if (menu.getPhotosCount() > 3) {
                viewHolder.photoCountLayout.setVisibility(View.VISIBLE);
                viewHolder.photoCountTextView.setText(String.valueOf(menu.getPhotosCount()));
            } else {
                viewHolder.photoCountLayout.setVisibility(View.GONE);
            }

            viewHolder.photosLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.photosLayout.setVisibility(View.GONE);
        }

        // photo count layout
        viewHolder.photoCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The badge opens the photo viewer at index 0 with the photos loaded so far.
                    listener.onPhotoClicked(menu.getPhotos(), 0, menu.getId());
                }
            }
        });

        if (menuType.equals(DCMenuType.event)) {
            // separator
            if (menu.getSeparator() != null) {
                viewHolder.separatorTextView.setText(menu.getSeparator());
                // The last row hides its separator, so separators appear only between rows.
                viewHolder.separatorTextView.setVisibility((menus.size() == (position + 1)) ? View.GONE : View.VISIBLE);
            } else {
                viewHolder.separatorTextView.setVisibility(View.GONE);
            }

            viewHolder.separatorView.setVisibility(View.GONE);

            // upload photo
            viewHolder.uploadPhotoButton.setVisibility(View.GONE);
        } else {
            
            viewHolder.separatorTextView.setVisibility(View.GONE);

            // Non-event rows show the plain divider and offer upload only when a member is stored
            // in preferences.
            viewHolder.separatorView.setVisibility(View.VISIBLE);

            // upload photo
            if (DCPreferencesUtils.getMember(context) != null) {
                viewHolder.uploadPhotoButton.setVisibility(View.VISIBLE);
            } else {
                viewHolder.uploadPhotoButton.setVisibility(View.GONE);
            }
        }
        
        // The click listener is set on every row, but the button is visible only for non-event
        // rows with a stored member.
        viewHolder.uploadPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    menuListener.onMenuPhotoUploadButtonClicked(menu.getRestaurantId(), menu.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws if the menu list is null.
        return menus.size();
    }

    /**
     * Resets paging for every row. The arrays are allocated again when the new list is longer
     * than they are, as after a constructor given an empty list.
     */
    public void setItems(List<DCMenuModel> newMenus) {
        this.menus = newMenus;

        if (menus != null && menus.size() > 0) {
            if (shouldLoadMores == null || shouldLoadMores.length < menus.size()) {
                shouldLoadMores = new Boolean[menus.size()];
                currentPages    = new Integer[menus.size()];
                isLoadings      = new Boolean[menus.size()];
                photoAdapters   = new DCMenuPhotoAdapter[menus.size()];
                recyclerViews   = new RecyclerView[menus.size()];
            }
            for (int i = 0; i < menus.size(); i++) {
                shouldLoadMores[i] = true;
                currentPages[i] = 1;
                isLoadings[i] = false;
            }
        }
    }
    
    /**
     * Replaces one row and sets its page to 0, so the next loadMorePhotos requests page 1. That
     * first-page response then clears the row's old photos before adding the new ones. The arrays
     * must already cover index.
     */
    public void setItem(int index, DCMenuModel menu) {
        menus.set(index, menu);
        shouldLoadMores[index] = true;
        currentPages[index] = 0;
        isLoadings[index] = false;
    }

    private void loadMorePhotos(Integer restaurantId, Integer menuId, Boolean isEvent, final int index) {
        // Allows one request per row at a time, and none once a short or empty page has ended
        // paging. The page counter advances before the request, so requests ask for pages 2, 3 and
        // so on after the page that came with the menu.
        if (shouldLoadMores[index] && !isLoadings[index]) {
            isLoadings[index] = true;
            currentPages[index]++;
            apiClient.getMenuPhotos(restaurantId,
                                    menuId,
                                    isEvent,
                                    currentPages[index],
                                    new DCResponseCallback<List<DCPhotoModel>>() {
                @Override
                public void onSuccess(List<DCPhotoModel> photos) {
                    // Drops the result when the adapter has no context.
                    if (context == null) {
                        return;
                    }
                    // A non-empty page is merged into the row. A full page of three photos keeps
                    // paging open, and a shorter one closes it. A null or empty page also closes
                    // paging.
                    if (photos != null && photos.size() > 0) {
                        DCMenuModel menu = menus.get(index);
                        if (menu.getName().equalsIgnoreCase("soup 2")) {
                            Log.d("tag", "tag");
                        }
                        // setItems or setItem may have replaced the row since the request left.
                        // The photos are applied only if the row still holds the same menu id.
                        if (menuId.equals(menu.getId())) {
                            
                            // Appends to the menu's own photo list in place, creating a list if
                            // the menu had none.
                            List<DCPhotoModel> data = menu.getPhotos();
                            if (data == null) {
                                data = new ArrayList<>();
                            }

                            // Page 1 is requested only after a setItem reset, and it replaces the
                            // old photos instead of adding to them.
                            if (currentPages[index] == 1) {
                                data.clear();
                            }

                            // combine the new page with old page
                            data.addAll(photos);
                            menu.setPhotos(data);
                            menus.set(index, menu);
                            isLoadings[index] =  false;
                            // The row's photo adapter exists because the last-photo callback is
                            // wired only when the row was bound with photos. The context must be a
                            // BaseActivity for the cast that posts the refresh to the UI thread.
                            photoAdapters[index].setItems(data);

                            ((BaseActivity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // After a reset the adapter is set again if the row's view
                                    // still shows it. Other pages only notify the existing adapter.
                                    if (currentPages[index] == 1) {
                                        if (recyclerViews[index].getAdapter() == photoAdapters[index]) {
                                            recyclerViews[index].setAdapter(photoAdapters[index]);
                                        }
                                    } else {
                                        photoAdapters[index].notifyDataSetChanged();
                                    }
                                }
                            });

                            // update whether we still need to load more or not
                            shouldLoadMores[index] = (photos.size() == 3);
                        }
                    } else {
                        isLoadings[index] =  false;

                        // we don't need to load more for later in case there is zero data
                        shouldLoadMores[index] = false;
                    }
                }

                @Override
                public void onFailure(String errorMessage) {
                    // Clears only the in-flight flag. The page counter stays advanced, so the next
                    // attempt asks for the page after the one that failed.
                    isLoadings[index] =  false;
                }
            });
        }
    }

    /**
     * Holds the views of one menu row, looked up once when the row is inflated.
     */
    class DCRestaurantMenuViewHolder extends RecyclerView.ViewHolder {

        TextView menuNameTextView;
        TextView dealPriceTextView;
        TextView originalPriceTextView;
        TextView descriptionTextView;
        RecyclerView photosRecyclerView;
        RelativeLayout photosLayout;
        LinearLayout photoCountLayout;
        TextView photoCountTextView;
        TextView separatorTextView;
        ImageView uploadPhotoButton;
        View separatorView;

        public DCRestaurantMenuViewHolder(View menuView) {
            super(menuView);

            menuNameTextView        = menuView.findViewById(R.id.menuNameTextView);
            dealPriceTextView       = menuView.findViewById(R.id.dealPriceTextView);
            originalPriceTextView   = menuView.findViewById(R.id.originalPriceTextView);
            descriptionTextView     = menuView.findViewById(R.id.descriptionTextView);
            photosRecyclerView      = menuView.findViewById(R.id.recyclerView);
            photosLayout            = menuView.findViewById(R.id.photosLayout);
            photoCountLayout        = menuView.findViewById(R.id.photoCountLayout);
            photoCountTextView      = menuView.findViewById(R.id.photoCountTextView);
            separatorTextView       = menuView.findViewById(R.id.separatorTextView);
            uploadPhotoButton       = menuView.findViewById(R.id.uploadPhotoButton);
            separatorView           = menuView.findViewById(R.id.separatorView);
        }

    }

    /**
     * Implemented by the screen that handles photo uploads. It receives the restaurant and menu
     * ids of the tapped row.
     */
    public interface DCRestaurantMenuListener {
        void onMenuPhotoUploadButtonClicked(Integer restaurantId, Integer menuId);
    }

}
