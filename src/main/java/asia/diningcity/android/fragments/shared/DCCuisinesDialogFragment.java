/*
 * Shows a dialog with two vertical lists: cuisine categories, and the cuisines of one category.
 * newInstance keeps the caller's category list as a baseline and fills categories with per-item
 * copy() results, so hasChanges can compare the two position by position. onCreateView builds the
 * views once, sets the apply label and the clear button state, then fills both lists through
 * updateCategories, which picks a category and passes it to updateCuisines. onStart sizes the
 * dialog window, and onViewCreated applies the optional text color and the title.
 */
package asia.diningcity.android.fragments.shared;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.DCPureDialogFragment;
import asia.diningcity.android.R;
import asia.diningcity.android.adapters.CuisineAdapter;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCCuisineCategoryModel;
import asia.diningcity.android.model.DCCuisineModel;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class DCCuisinesDialogFragment extends DCPureDialogFragment implements CuisineAdapter.Callback {

    /**
     * Baseline list from newInstance, compared against categories by hasChanges. categories holds
     * the copies that both adapters are given and has the same length.
     */
    public List originalCategories;
    public ArrayList categories;
    public OnCuisinesSelectedListener selectionListener;

    public View rootView;
    public CFTextView titleView;
    public CFTextView clearButton;
    public RecyclerView categoriesRecycler;
    public CuisineAdapter categoryAdapter;
    public RecyclerView cuisinesRecycler;
    public CuisineAdapter cuisineAdapter;
    public CFTextView applyButton;

    /**
     * A value of -1 leaves the layout's own button colors. newInstance sets it to -1, and
     * onViewCreated applies any other value to both buttons.
     */
    public int highlightColor;

    public DCCuisinesDialogFragment() {
    }

    /**
     * Use this factory rather than the empty constructor, because categories and highlightColor
     * are only set up here. The categories argument must not be null, since the copy loop walks
     * it.
     */
    public static DCCuisinesDialogFragment newInstance(List categories, OnCuisinesSelectedListener selectionListener) {
        DCCuisinesDialogFragment fragment = new DCCuisinesDialogFragment();
        fragment.highlightColor = -1;
        fragment.originalCategories = categories;
        fragment.categories = new ArrayList();
        for (DCCuisineCategoryModel category : (List<DCCuisineCategoryModel>) categories) {
            fragment.categories.add(category.copy());
        }
        fragment.selectionListener = selectionListener;
        return fragment;
    }

    @Override
    public final int getTheme() {
        return R.style.style_dccuisines_dialog_fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated once and kept. On later calls the retained view is detached from
        // its old parent before it is returned, because a view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_dccuisines_dialog_fragment, container, false);

            final LinearLayout rootLayout = rootView.findViewById(R.id.rootLayout);
            titleView = rootView.findViewById(R.id.title_view_3);
            clearButton = rootView.findViewById(R.id.clearButton);
            categoriesRecycler = rootView.findViewById(R.id.categoryRecycler);
            cuisinesRecycler = rootView.findViewById(R.id.cuisineRecycler);
            applyButton = rootView.findViewById(R.id.applyButton);

            clearButton.setOnClickListener(new CuisineClearClickListener(this));
            applyButton.setOnClickListener(new CuisineApplyClickListener(this));

            // The label and the clear button state below are chosen only on this first inflation.
            applyButton.setText(hasChanges() ? R.string.has_changes : R.string.has_changes_2);

            // Clear Button
            if (this.hasSelectedCuisine()) {
                clearButton.setAlpha(1f);
                clearButton.setEnabled(true);
            } else {
                clearButton.setAlpha(0.2f);
                clearButton.setEnabled(false);
            }

            // Fill data
            updateCategories(this.getHighlightedIndex());
        } else {
            ViewGroup parentView = (ViewGroup) rootView.getParent();
            if (parentView != null) {
                parentView.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * index starts at -1 and is incremented before each check, so it counts from 0. With the third
     * category highlighted the method returns 2. With none highlighted it falls back to 0.
     */
    public final int getHighlightedIndex() {
        int index = -1;
        for (DCCuisineCategoryModel category : (ArrayList<DCCuisineCategoryModel>) categories) {
            index += 1;
            if (category.isHighlighted()) {
                return index;
            }
        }
        return 0;
    }

    public final Boolean hasSelectedCuisine() {
        for(DCCuisineCategoryModel category : (ArrayList<DCCuisineCategoryModel>)this.categories) {
            for (DCCuisineModel cuisine : category.getCuisines()) {
                if (cuisine.getSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Compares each original category with the copy at the same position using equals and returns
     * true at the first mismatch. A null baseline counts as unchanged. Indexing categories by the
     * baseline's size relies on the equal lengths that newInstance produces.
     */
    public final Boolean hasChanges() {
        if (originalCategories == null) {
            return false;
        }
        for (int i = 0; i < originalCategories.size(); i++) {
            if (!((DCCuisineCategoryModel)originalCategories.get(i)).equals((DCCuisineCategoryModel)categories.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates the category adapter on the first call and afterwards only swaps in the list and
     * refreshes it. An index outside 0..size-1 leaves the cuisine list as it was. Index 0 also
     * marks the first category highlighted. For example, if nothing is highlighted, onCreateView
     * passes 0, category 0 becomes highlighted, and its cuisines are shown.
     */
    public final void updateCategories(int index) {
        if (categoryAdapter == null) {
            categoryAdapter = new CuisineAdapter(getContext(), categories, this);
            RecyclerView.LayoutManager rvLayoutManager = new DCLinearLayoutManager();
            ((DCLinearLayoutManager) rvLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
            categoriesRecycler.setLayoutManager(rvLayoutManager);
            categoriesRecycler.setAdapter(categoryAdapter);
        } else {
            categoryAdapter.categories = categories;
            categoryAdapter.notifyDataSetChanged();
        }

        if (index > -1 && categories.size() > index) {
            if (index == 0) {
                ((DCCuisineCategoryModel) categories.get(0)).setHighlighted(true);
            }
            updateCuisines((DCCuisineCategoryModel) categories.get(index));
        }
    }

    /**
     * Creates the cuisine adapter once, then later swaps its category and refreshes.
     */
    public final void updateCuisines(DCCuisineCategoryModel category) {
        if (cuisineAdapter == null) {
            cuisineAdapter = new CuisineAdapter(getContext(), category, this);
            RecyclerView.LayoutManager rvLayoutManager = new DCLinearLayoutManager();
            ((DCLinearLayoutManager) rvLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
            cuisinesRecycler.setLayoutManager(rvLayoutManager);
            cuisinesRecycler.setAdapter(cuisineAdapter);
        } else {
            cuisineAdapter.category = category;
            cuisineAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaches the retained root so the next onCreateView can attach it to a new container.
        if (rootView != null) {
            ViewGroup parentView = (ViewGroup) rootView.getParent();
            if (parentView != null) {
                parentView.removeView(rootView);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        try {
            // Width is the screen width minus a dimension, and height is 80% of the screen height.
            // A 1920 px tall screen gives (int)(0.8 × 1920) = 1536 px. Any exception, such as one
            // thrown when getDialog() returns null, is printed and the default size stays.
            int dialogWidth = getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.dimen_dialog_width);
            int dialogHeight = (int) (0.8f * getResources().getDisplayMetrics().heightPixels);

            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.highlightColor != -1) {
            applyButton.setTextColor(this.highlightColor);
            clearButton.setTextColor(this.highlightColor);
        }
        titleView.setText(R.string.title_view);
    }

    /**
     * Delivers a list of selected cuisines to whoever passed it to newInstance.
     */
    public interface OnCuisinesSelectedListener {
        void onCuisinesSelected(ArrayList selectedCuisines);
    }
}
