/*
 * Reacts to a tap on a deal category row by passing that category's id to the fragment held by
 * DealCategoryAdapter.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.model.DCDealCategoryModel;

import callbacks.DealCategoryHandler;

class DealCategoryClickListener implements View.OnClickListener {

    public final DealCategoryAdapter adapter;
    public final DCDealCategoryModel category;

    public DealCategoryClickListener(DealCategoryAdapter adapter, DCDealCategoryModel category) {
        this.adapter = adapter;
        this.category = category;
    }

    /**
     * The adapter's fragment must implement DealCategoryHandler, or this cast throws
     * ClassCastException at click time.
     */
    @Override
    public void onClick(View v) {
        ((DealCategoryHandler) adapter.fragment).selectCategory(category.getId());
    }
}
