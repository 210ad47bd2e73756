/*
 * Shows a vertical list of event filter tags for one filter screen type, passing a primary colour
 * value to the tag adapter, plus Clear All and Done buttons that report the screen type to a
 * DCEventFiltersListener. getInstance stores every input in fields. onCreateView builds the list
 * and button handlers from them once, and setFilters later pushes a new screen type and list into
 * the existing adapter. Tag taps are handled through the DCFilterTagListener given to the adapter,
 * and button taps through the DCEventFiltersListener.
 */
package asia.diningcity.android.fragments.events;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DCEventFilterTagAdapter;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.global.DCFilterScreenType;
import asia.diningcity.android.model.DCFilterModel;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import java.util.List;

public class DCEventFiltersFragment extends DCBaseFragment {

    private View rootView;
    private RecyclerView filtersRecyclerView;
    private DCLinearLayoutManager manager;

    private List<DCFilterModel> filters;
    private DCFilterScreenType screenType;
    private DCEventFilterTagAdapter.DCFilterTagListener filterTagListener;
    private DCEventFilterTagAdapter tagAdapter;

    /**
     * Given once in getInstance and used only when the adapter is created. setFilters does not
     * change it.
     */
    private int primaryColor;
    private TextView clearAllButton;
    private TextView doneButton;
    private DCEventFiltersListener filterListener;

    /**
     * Arguments are held in fields rather than fragment arguments. filterListener may be null, in
     * which case both buttons do nothing.
     */
    public static DCEventFiltersFragment getInstance(DCFilterScreenType filterScreenType, List<DCFilterModel> filters,
                                                     int primaryColor, DCEventFiltersListener filterListener,
                                                     DCEventFilterTagAdapter.DCFilterTagListener filterTagListener) {
        DCEventFiltersFragment fragment = new DCEventFiltersFragment();
        fragment.filters = filters;
        fragment.screenType = filterScreenType;
        fragment.primaryColor = primaryColor;
        fragment.filterListener = filterListener;
        fragment.filterTagListener = filterTagListener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The view, adapter and handlers are set up only on the first call. Later calls return the
        // same rootView unchanged.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_event_filters, container, false);
            filtersRecyclerView = rootView.findViewById(R.id.filtersRecyclerView);
            manager = new DCLinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.VERTICAL);
            filtersRecyclerView.setLayoutManager(manager);
            filtersRecyclerView.setHasFixedSize(true);
            tagAdapter = new DCEventFilterTagAdapter(getContext(), screenType, filters, primaryColor, filterTagListener);
            filtersRecyclerView.setAdapter(tagAdapter);

            clearAllButton = rootView.findViewById(R.id.clearAllButton);
            clearAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both handlers read screenType when clicked, so after setFilters they report
                    // the new type.
                    if (filterListener != null) {
                        filterListener.onClearAllButtonClicked(screenType);
                    }
                }
            });

            doneButton = rootView.findViewById(R.id.doneButton);
            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (filterListener != null) {
                        filterListener.onDoneButtonClicked(screenType);
                    }
                }
            });
        }

        return rootView;
    }

    /**
     * Must follow onCreateView, which creates tagAdapter. The adapter keeps the primaryColor it
     * was built with and receives only the new type and list.
     */
    void setFilters(DCFilterScreenType screenType, List<DCFilterModel> filters,
                    DCEventFilterTagAdapter.DCFilterTagListener filterTagListener) {
        this.screenType = screenType;
        this.filterTagListener = filterTagListener;
        this.filters = filters;
        tagAdapter.setItems(screenType, this.filters);
    }

    /**
     * Button callbacks. Each receives the screen type the fragment held when the button was
     * tapped.
     */
    public interface DCEventFiltersListener {
        void onClearAllButtonClicked(DCFilterScreenType filterScreenType);
        void onDoneButtonClicked(DCFilterScreenType filterScreenType);
    }
}
