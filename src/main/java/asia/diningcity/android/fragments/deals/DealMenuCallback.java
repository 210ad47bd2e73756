/*
 * Receives the deal's menu list and shows it in the fragment's menu RecyclerView as one flat list,
 * with each category row followed by its menu rows. The list is stored on the fragment before the
 * adapter is built from it. Results arriving after the fragment has lost its context are ignored.
 */
package asia.diningcity.android.fragments.deals;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import asia.diningcity.android.adapters.MenuListAdapter;
import asia.diningcity.android.model.DCDealMenuListModel;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import callbacks.ResultCallback;

import java.util.ArrayList;
import java.util.List;

class DealMenuCallback implements ResultCallback<List<DCDealMenuListModel>> {
    public final DCDealFragment fragment;

    public DealMenuCallback(DCDealFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<DCDealMenuListModel> menus) {
        // A null context means the fragment is detached, so nothing is stored or shown.
        if (fragment.getContext() == null) return;
        fragment.menuList = menus;
        if (fragment.getContext() != null) {
            // The container becomes visible once any entry has a category. A non-empty list with
            // no categories leaves its visibility unchanged, and an empty or null list hides it.
            if (fragment.menuList != null && fragment.menuList.size() > 0) {
                for (int i = 0; i < fragment.menuList.size(); i++) {
                    if (fragment.menuList.get(i).getMenuCategory() != null) {
                        fragment.menuContainer.setVisibility(View.VISIBLE);
                        break;
                    }
                }
                fragment.getContext();
                LinearLayoutManager layoutManager = new DCLinearLayoutManager();
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                fragment.menuRecyclerView.setLayoutManager(layoutManager);
                Context context = fragment.getContext();
                List<DCDealMenuListModel> menuList = fragment.menuList;
                MenuListAdapter adapter = new MenuListAdapter();
                adapter.context = context;
                adapter.inflater = LayoutInflater.from(context);
                adapter.items = new ArrayList<>();
                // each category is followed by its non-null menus
                for (int i = 0; i < menuList.size(); i++) {
                    DCDealMenuListModel model = menuList.get(i);
                    // Entries lacking a category or menus are skipped, and null menus are dropped.
                    // For example, A with menus m1, null, m2 and B without a category yield the
                    // items A, m1, m2.
                    if (model.getMenuCategory() != null && model.getMenus() != null) {
                        DCDealMenuListModel.DCMenuCategoryModel menuCategory = model.getMenuCategory();
                        // The optional description is copied onto the category model itself, so
                        // the category row carries it.
                        menuCategory.setDescription(model.getOptionalDesc());
                        adapter.items.add(menuCategory);
                        List<?> categoryMenus = model.getMenus();
                        for (int j = 0; j < categoryMenus.size(); j++) {
                            if (categoryMenus.get(j) != null) {
                                adapter.items.add(categoryMenus.get(j));
                            }
                        }
                    }
                }
                fragment.menuRecyclerView.setAdapter(adapter);
            } else {
                fragment.menuContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onError(String e) {
        if (fragment.getContext() == null) return;
        // Errors are logged at debug level only while attached; the menu container is left as it
        // was.
        Log.d("DCDealFragment", e);
    }
}
