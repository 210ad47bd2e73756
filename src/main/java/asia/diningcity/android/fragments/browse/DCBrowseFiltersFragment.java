/*
 * Shows a vertical list of filter tags for one filter screen type, with Clear All and Done buttons
 * that report that screen type to a DCSelectFilterListener. getInstance stores the screen type,
 * the filter list and both listeners in fields. onCreateView builds the view and the tag adapter
 * from those fields once, and setFilters later pushes a new screen type and list into that same
 * adapter. Tag taps go to the DCFilterTagListener through the adapter, and the two buttons go to
 * the DCSelectFilterListener.
 */
package asia.diningcity.android.fragments.browse;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DCBrowseFilterTagAdapter;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.global.DCFilterScreenType;
import asia.diningcity.android.model.DCFilterModel;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import java.util.List;

public class DCBrowseFiltersFragment extends DCBaseFragment {

    public static final String TAG = "DCBrowseFiltersFragment";

    private View rootView;
    private RecyclerView filtersRecyclerView;
    private DCLinearLayoutManager manager;

    private List<DCFilterModel> filters;
    private DCFilterScreenType screenType;
    private DCBrowseFilterTagAdapter.DCFilterTagListener listener;
    private DCBrowseFilterTagAdapter tagAdapter;

    private TextView clearAllButton;
    private TextView doneButton;
    private DCSelectFilterListener filterListener;

    /**
     * Callbacks for the two buttons. Each receives the screen type held in the field when the tap
     * happens, so after setFilters it reports the new type.
     */
    public interface DCSelectFilterListener {
        void onClearAllButtonClicked(DCFilterScreenType filterScreenType);
        void onDoneButtonClicked(DCFilterScreenType filterScreenType);
    }

    /**
     * Inputs are kept in plain fields rather than fragment arguments and are read when
     * onCreateView first builds the adapter. filterListener may be null, in which case both button
     * handlers do nothing.
     */
    public static DCBrowseFiltersFragment getInstance(DCFilterScreenType filterScreenType, List<DCFilterModel> filters,
                                                      DCBrowseFilterTagAdapter.DCFilterTagListener listener,
                                                      DCSelectFilterListener filterListener) {
        DCBrowseFiltersFragment fragment = new DCBrowseFiltersFragment();
        fragment.screenType = filterScreenType;
        fragment.filters = filters;
        fragment.listener = listener;
        fragment.filterListener = filterListener;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The view, adapter and click handlers are built only when no view exists yet. A later
        // call, such as on returning to this fragment, reuses the same rootView without rebuilding
        // anything.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_browse_filters, container, false);

            filtersRecyclerView = rootView.findViewById(R.id.filtersRecyclerView);
            manager = new DCLinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.VERTICAL);
            filtersRecyclerView.setLayoutManager(manager);
            filtersRecyclerView.setHasFixedSize(true);
            // The adapter is built with the screenType and filters present at this moment. Later
            // list changes reach it only through setFilters.
            tagAdapter = new DCBrowseFilterTagAdapter(getContext(), screenType, filters, listener);
            filtersRecyclerView.setAdapter(tagAdapter);

            clearAllButton = rootView.findViewById(R.id.clearAllButton);
            clearAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // screenType is read from the field at click time rather than captured when
                    // the handler is created.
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
     * Must be called only after onCreateView has run, because it calls into tagAdapter, which is
     * created there. The new type and list replace the fields and are handed to the existing
     * adapter.
     */
    void setFilters(DCFilterScreenType screenType, List<DCFilterModel> filters,
                    DCBrowseFilterTagAdapter.DCFilterTagListener listener) {
        this.screenType = screenType;
        this.listener = listener;
        this.filters = filters;
        tagAdapter.setItems(screenType, this.filters);
    }
}
