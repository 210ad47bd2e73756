/*
 * Shows a dialog of filter tags for one filter screen type. The user edits working copies of the
 * given filters, and choosing a tag clears the others. getInstance keeps the original list and
 * fills the working list with copy() results, so edits stay on the copies until Apply hands them
 * to the listener. isDirty compares copies with originals to pick the Apply or Back label and the
 * matching callback. Each selection, and clear-all, re-derives the label and clear-button state
 * and refreshes the list through setFilters. The inflated view is cached in rootView and detached
 * from its old parent so it can be reused when the view is recreated.
 */
package asia.diningcity.android.fragments.events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.DCPureDialogFragment;
import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DCEventFilterTagAdapter;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.global.DCFilterScreenType;
import asia.diningcity.android.model.DCFilterBaseModel;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class DCEventFiltersDialogFragment extends DCPureDialogFragment implements DCEventFilterTagAdapter.DCFilterTagListener {

    public interface DCEventFiltersDialogListener {
        void onEventFiltersBackButtonClicked(DCFilterScreenType screenType);

        void onEventFiltersApplyButtonClicked(DCFilterScreenType screenType, Object filters);
    }

    DCFilterScreenType screenType;
    int accentColor;
    List<DCFilterBaseModel> originalFilters;
    List<DCFilterBaseModel> filters;
    DCEventFiltersDialogListener listener;

    DCEventFilterTagAdapter adapter;

    View rootView;
    LinearLayout rootViewLayout;
    CFTextView filterNameTextView, clearButton, applyButton;
    RecyclerView filtersRecyclerView;

    /**
     * Fields are set directly instead of through fragment arguments, so an instance the system
     * recreates has a null screenType and is dismissed in onViewCreated. originalFilters must be
     * non-null or the copy loop throws.
     */
    public static DCEventFiltersDialogFragment getInstance(final DCFilterScreenType screenType, final List<DCFilterBaseModel> originalFilters, final int accentColor, final DCEventFiltersDialogListener listener) {
        DCEventFiltersDialogFragment fragment = new DCEventFiltersDialogFragment();
        fragment.screenType = screenType;
        fragment.originalFilters = originalFilters;
        fragment.filters = new ArrayList<>();
        for (DCFilterBaseModel filter : originalFilters) {
            fragment.filters.add(filter.copy());
        }

        fragment.accentColor = accentColor;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflation and click wiring happen only once. Later calls detach the cached view from any
        // previous parent, because a view with a parent cannot be added to another container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tag_filters, container, false);
            rootViewLayout = rootView.findViewById(R.id.rootViewLayout);
            filterNameTextView = rootView.findViewById(R.id.filterNameTextView);
            clearButton = rootView.findViewById(R.id.clearButton);
            filtersRecyclerView = rootView.findViewById(R.id.filtersRecyclerView);
            applyButton = rootView.findViewById(R.id.applyButton);

            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clearAll();
                }
            });

            applyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Apply reports the working copies only when they differ from the originals.
                    // Otherwise it acts as Back. The dialog is dismissed either way.
                    if (isDirty()) {
                        listener.onEventFiltersApplyButtonClicked(screenType, filters);
                    } else {
                        listener.onEventFiltersBackButtonClicked(screenType);
                    }

                    dismiss();
                }
            });

        } else {
            if (rootView.getParent() != null)
                ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The width leaves a size_32 margin from the screen width and the height is 80% of the
        // screen height. For example, on a 2400 px tall screen the height is (int) (2400 * 0.8) =
        // 1920.
        int width = (int) (getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.size_32));
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.8f);

        if (this.getDialog().getWindow() != null) {
            this.getDialog().getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here lets the next onCreateView reattach the same cached view.
        if (rootView != null && rootView.getParent() != null)
            ((ViewGroup) rootView.getParent()).removeView(rootView);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Recreated by the system without getInstance, it has no filters or listener: close it.
        if (screenType == null) {
            dismiss();
            return;
        }

        switch (screenType) {
            case date:
                filterNameTextView.setText(R.string.events_date);
                break;

            case seats:
                filterNameTextView.setText(R.string.events_seats);
                break;

            case meal:
                filterNameTextView.setText(R.string.events_meal);
                break;

            default:
                break;
        }

        // -1 means no accent, so the layout's own text colours are kept.
        if (accentColor != -1) {
            applyButton.setTextColor(accentColor);
            clearButton.setTextColor(accentColor);

        }

        // A freshly opened dialog has copies equal to the originals, so it starts with the Back
        // label.
        applyButton.setText(isDirty() ? R.string.browse_apply : R.string.browse_back);

        // With nothing selected, the clear button is dimmed to 0.2 alpha and disabled.
        if (isCleanable()) {
            clearButton.setAlpha(1f);
            clearButton.setEnabled(true);

        } else {
            clearButton.setAlpha(0.2f);
            clearButton.setEnabled(false);
        }

        setFilters();
    }

    @Override
    public void onEventFiltersSelected(final DCFilterScreenType screenType, final DCFilterBaseModel filter) {
        // Selection is single-choice by id. The matching tag flips relative to the passed model's
        // selected state, and every other tag is unselected. For example, with A selected, tapping
        // B gives A false and B true; tapping B again leaves both false.
        for (DCFilterBaseModel filterItem : filters) {
            if (filterItem.getId().equals(filter.getId())) {
                filterItem.setSelected(!filter.getSelected());

            } else {
                filterItem.setSelected(false);
            }
        }

        applyButton.setText(isDirty() ? R.string.browse_apply : R.string.browse_back);

        if (isCleanable()) {
            clearButton.setAlpha(1f);
            clearButton.setEnabled(true);

        } else {
            clearButton.setAlpha(0.2f);
            clearButton.setEnabled(false);
        }

        setFilters();
    }

    /**
     * Returns false when either list is null. It returns true when the sizes differ or any
     * position holds elements that are unequal by DCFilterBaseModel.equals. The check is
     * order-sensitive, so a reordered list counts as dirty.
     */
    Boolean isDirty() {
        Boolean result = false;

        if ((originalFilters != null) && (filters != null)) {
            if (originalFilters.size() != filters.size()) {
                result = true;

            } else {
                for (int i = 0; i < originalFilters.size(); i++) {
                    if (!originalFilters.get(i).equals(filters.get(i))) {
                        result = true;
                        break;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Stops at the first selected copy; an empty list gives false.
     */
    Boolean isCleanable() {
        Boolean result = false;

        for (DCFilterBaseModel filter: filters) {
            if (filter.getSelected()) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * The label is recomputed because clearing can bring the copies back to the originals, for
     * example when nothing was selected at first. The clear button is disabled unconditionally
     * since no copy is selected afterwards.
     */
    void clearAll() {
        for (DCFilterBaseModel filter: filters) {
            filter.setSelected(false);
        }

        applyButton.setText(isDirty() ? R.string.browse_apply : R.string.browse_back);
        clearButton.setAlpha(0.2f);
        clearButton.setEnabled(false);
        setFilters();
    }

    /**
     * The first call creates the adapter with this fragment as its tag listener and a vertical
     * layout manager. Later calls pass the same working list again and redraw every row.
     */
    void setFilters() {
        if (adapter == null) {
            this.adapter = new DCEventFilterTagAdapter(getContext(), screenType, filters, this);
            DCLinearLayoutManager layoutManager = new DCLinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            filtersRecyclerView.setLayoutManager(layoutManager);
            filtersRecyclerView.setAdapter(this.adapter);

        } else {
            adapter.setItems(screenType, filters);
            adapter.notifyDataSetChanged();
        }
    }
}
