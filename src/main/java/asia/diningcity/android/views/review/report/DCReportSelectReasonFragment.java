package asia.diningcity.android.views.review.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DCReportComplaintOptionAdapter;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.views.review.report.viewmodels.DCReportOptionModel;
import asia.diningcity.android.views.review.report.viewmodels.DCReportProcessScreenType;
import asia.diningcity.android.views.review.report.viewmodels.DCReportProcessViewModel;
import asia.diningcity.android.views.review.report.viewmodels.DCReportSelectReasonErrorState;
import asia.diningcity.android.views.review.report.viewmodels.DCReportSelectReasonGotDataState;
import asia.diningcity.android.views.review.report.viewmodels.DCReportSelectReasonState;

import java.util.List;

/**
* show a screen including a list of options of why reporting is called
*/
public class DCReportSelectReasonFragment extends DCBaseFragment {

    /**
    * the variable is the root view of the layout
    */
    private View rootView;

    /**
     * the variable is a view model for the reporting process
     */
    private DCReportProcessViewModel viewModel;

    /**
     * the variable is an image view to close the process
     */
    private ImageView closeImageView;

    /**
    * the variable is the ui recyclerview to show the list of options
    */
    private RecyclerView recyclerView;

    /**
     * get the instance of the select reason fragment
     * @return the instance of the select reason fragment
     */
    public static DCReportSelectReasonFragment getInstance(DCReportProcessViewModel viewModel) {

        DCReportSelectReasonFragment reportSelectReasonFragment = new DCReportSelectReasonFragment();

        reportSelectReasonFragment.viewModel = viewModel;

        return reportSelectReasonFragment;

    }

    /**
     * set up views, live data and actions for the select reason fragment
     * @return the root view of the select reason fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // Views are inflated and bound once per instance; a later call returns the cached view.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_report_select_reasons,
                    container, false);

            closeImageView = rootView.findViewById(R.id.closeImageView);

            recyclerView = rootView.findViewById(R.id.recyclerView);

            bindLiveData();

            bindActions();

        }

        return rootView;

    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        // Detaching the cached root view lets the next onCreateView return it without it already
        // having a parent.
        if (rootView.getParent() != null) {

            ((ViewGroup) rootView.getParent()).removeView(rootView);

        }

    }

    /**
     * bind live data and fetch data from viewmodel
     */
    public void bindLiveData() {

        // Without a view model nothing is fetched and the list stays empty.
        if (viewModel == null) {

            return;

        }

        // Fetching before observing is fine because LiveData hands its latest value to an observer
        // once it becomes active.
        viewModel.getComplaintOptions();

        viewModel.getSelectReasonLiveData().observe(this, new Observer<DCReportSelectReasonState>() {
            @Override
            public void onChanged(DCReportSelectReasonState selectReasonState) {

                if (selectReasonState == null) {

                    return;

                }

                switch (selectReasonState.getType()) {

                    case gotData:

                        // Relies on the gotData type always being carried by
                        // DCReportSelectReasonGotDataState; any other class throws
                        // ClassCastException.
                        DCReportSelectReasonGotDataState gotDataState = (DCReportSelectReasonGotDataState) selectReasonState;

                        setComplaintOptions(gotDataState.getOptions());

                        break;

                    case error:

                        DCReportSelectReasonErrorState errorState = (DCReportSelectReasonErrorState) selectReasonState;

                        if (errorState.getError() != null &&
                                !errorState.getError().isEmpty()) {

                            // A null or empty error message is not shown.
                            Toast.makeText(getContext(), errorState.getError(), Toast.LENGTH_LONG).show();
                        }

                        break;

                }

            }
        });

    }

    /**
    * initiate the instance and populate data for the list
    */
    private void setComplaintOptions(List<DCReportOptionModel> options) {

        // A null or empty list leaves whatever the list already shows.
        if (options == null || options.isEmpty()) {

            return;

        }

        // A new layout manager and adapter are set on each delivery, replacing the previous list.
        DCLinearLayoutManager layoutManager = new DCLinearLayoutManager(getContext());

        layoutManager.setOrientation(DCLinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);

        DCReportComplaintOptionAdapter adapter = new DCReportComplaintOptionAdapter(options, new DCReportComplaintOptionAdapter.DCReportComplaintOptionListener() {
            @Override
            public void onReportComplaintOptionClicked(DCReportOptionModel option) {

                if (viewModel == null) {

                    return;

                }

                // The chosen option goes to the shared view model; this screen does not navigate
                // by itself.
                viewModel.selectReason(option);

            }
        });

        recyclerView.setAdapter(adapter);

    }

    /**
     * bind actions for interactions
     */
    private void bindActions() {

        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (viewModel == null) {

                    return;

                }

                // Navigating to parent makes the sheet dismiss itself, ending the whole report
                // flow.
                viewModel.navigateTo(DCReportProcessScreenType.parent);

            }
        });

    }

}
