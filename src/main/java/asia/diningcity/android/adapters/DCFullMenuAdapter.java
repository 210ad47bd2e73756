/*
 * Shows a menu as an expandable list of category headers, with each expanded category's dishes
 * inserted right under its header. One flat list, menus, mixes String category names and
 * DCMenuModel dishes, and the Java class of the element at a position picks the view type, holder
 * and binding. makeItems fills that list with the map's category names only. setItems toggles one
 * category's expanded state, then walks the list inserting or removing dishes under each header
 * and notifying the RecyclerView row by row. Taps on headers and dishes are forwarded to the
 * category and content listeners.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.utilities.DCUtils;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class DCFullMenuAdapter extends RecyclerView.Adapter {

    Context context;

    final int VIEW_CATEGORY = 1;
    final int VIEW_MENU = 2;

    /**
     * The order is each header followed, when expanded, directly by its dishes; setItems depends
     * on that adjacency to detect the expanded state.
     */
    List<Object> menus = new ArrayList<>();
    /**
     * Names of the open categories; this set drives both the arrow rotation and which headers get
     * dishes inserted.
     */
    List<String> expandedCategories = new ArrayList<>();
    /**
     * Assigned only by setItems; the constructor's map is used just to build the header list.
     */
    Map<String, List<DCMenuModel>> menuCategories;

    DCMenuCategoryViewHolder.DCMenuCategoryListener categoryListener;
    DCMenuContentViewHolder.DCMenuContentListener contentListener;

    LayoutInflater inflater;
    /**
     * Thumbnail size is read once from the size_30 and size_24 dimensions and reused for every
     * dish row.
     */
    int pxWidth, pxHeight;

    public DCFullMenuAdapter(
            Context context,
            Map<String, List<DCMenuModel>>  menuCategories,
            String menuTitle,
            DCMenuCategoryViewHolder.DCMenuCategoryListener categoryListener,
            DCMenuContentViewHolder.DCMenuContentListener contentListener) {
        this.context = context;

        makeItems(menuCategories);
        this.categoryListener = categoryListener;
        this.contentListener = contentListener;

        inflater = LayoutInflater.from(context);

        pxWidth = context.getResources().getDimensionPixelSize(R.dimen.size_30);
        pxHeight = context.getResources().getDimensionPixelSize(R.dimen.size_24);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_MENU) {
            return new DCMenuContentViewHolder(inflater.inflate(R.layout.item_menu_content, parent, false));
        } else {
            return new DCMenuCategoryViewHolder(inflater.inflate(R.layout.item_menu_category, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (menus.get(position) instanceof DCMenuModel) {
            DCMenuContentViewHolder viewHolder = (DCMenuContentViewHolder) holder;

            final DCMenuModel menu = (DCMenuModel) menus.get(position);

            // Only the first photo is shown. A null or empty list, or a null first URL, gets the
            // cloche placeholder, which also replaces any image the recycled holder showed before.
            if (menu.getPhotos() != null &&
                    !menu.getPhotos().isEmpty() &&
                    menu.getPhotos().get(0).getImageUrl() != null) {
                Picasso.get()
                        .load(DCUtils.getResizedImageUrl(
                                menu.getPhotos().get(0).getImageUrl(),
                                pxWidth,
                                pxHeight,
                                100
                        ))
                        .resize(pxWidth, pxHeight)
                        .centerCrop()
                        .into(viewHolder.menuPhotoImageView);
            } else {
                Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.ic_cloche_background);
                viewHolder.menuPhotoImageView.setImageDrawable(drawable);
            }

            if (menu.getName() != null) {
                viewHolder.menuTitleTextView.setText(menu.getName());
            } else {
                // The empty string clears a title left over from a recycled row.
                viewHolder.menuTitleTextView.setText("");
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (contentListener != null) {
                        contentListener.onMenuContentSelected(menu);
                    }
                }
            });
        } else if (menus.get(position) instanceof String) {
            DCMenuCategoryViewHolder viewHolder = (DCMenuCategoryViewHolder) holder;

            final String category = (String) menus.get(position);

            viewHolder.categoryNameTextView.setText(category);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (categoryListener != null) {
                        categoryListener.onMenuCategorySelected(category);
                    }
                }
            });

            // Rotation is set on every bind because holders are reused: 90 degrees for expanded
            // categories, 0 for collapsed ones.
            if (expandedCategories.contains(category)) {
                viewHolder.categoryIconImageView.setRotation(90);
            } else {
                viewHolder.categoryIconImageView.setRotation(0);
            }
        }
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A String is a header, and anything else is treated as a dish row.
        if (menus.get(position) instanceof String) {
            return VIEW_CATEGORY;
        } else {
            return VIEW_MENU;
        }
    }

    /**
     * The list is cleared, and with a null map it stays empty. Headers follow the map's key
     * iteration order. Neither expandedCategories nor the RecyclerView is updated here.
     */
    public void makeItems(Map<String, List<DCMenuModel>> menuCategories) {
        menus.clear();
        if (menuCategories == null) return;
        menus.addAll(Arrays.asList(menuCategories.keySet().toArray()));
    }

    /**
     * A null map leaves both the list and expandedCategories untouched, so the category is not
     * toggled.
     */
    public void setItems(Map<String, List<DCMenuModel>>  menuCategories, String category) {
        this.menuCategories = menuCategories;
        if (menuCategories == null) return;

        Object[] categories = menuCategories.keySet().toArray();
        if (expandedCategories.contains(category)) {
            expandedCategories.remove(category);
        } else {
            expandedCategories.add(category);
        }

        // menus.size() is read on each pass, so newly inserted dishes fall inside the loop; they
        // are DCMenuModel, so the instanceof check skips them.
        for (int i = 0; i < menus.size(); i++) {
            if (menus.get(i) instanceof String) {
                String _category = (String) menus.get(i);
                if (expandedCategories.contains(_category)) {
                    // 다음 아이템이 없거나 다음 아이템도 String형이면 추가
                    if ((i + 1) == menus.size() ||
                            ((i + 1) < menus.size() && menus.get(i + 1) instanceof String)) {
                        // Dishes go in at i+1, i+2 and so on in map order, each with its own
                        // insert notification. For example, a header at index 2 with 3 dishes
                        // fills indexes 3, 4 and 5. The guard above skips headers already followed
                        // by dishes, so a repeat call does not add them twice.
                        for (int j = 0; j < menuCategories.get(_category).size(); j++) {
                            menus.add(i + j + 1, menuCategories.get(_category).get(j));
                            this.notifyItemInserted(i + j + 1);
                        }
                    }
                } else {
                    // 다음 아이템이 DCMenuModel형이면 삭제
                    if ((i + 1) < menus.size() && menus.get(i + 1) instanceof DCMenuModel) {
                        // The count comes from the map's current list for this category. Removing
                        // at i+1 each time shifts the next dish up, so 3 dishes take three
                        // removals at the same index.
                        for (int j = 0; j < menuCategories.get(_category).size(); j++) {
                            menus.remove(i + 1);
                            this.notifyItemRemoved(i + 1);
                        }
                    }
                }
            }
        }
    }
}
