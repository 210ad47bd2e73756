package asia.diningcity.android.views.review.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.views.review.report.viewmodels.DCReportProcessScreenType;
import asia.diningcity.android.views.review.report.viewmodels.DCReportProcessViewModel;

/**
* results screen of submitting a report
*/
public class DCReportResultFragment extends DCBaseFragment {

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
     * the variable is the button text view for getting back
     */
    private TextView confirmButtonTextView;

    /**
     * get the instance of the result fragment
     * @return the instance of the result fragment
     */
    public static DCReportResultFragment getInstance(DCReportProcessViewModel viewModel) {

        DCReportResultFragment reportResultFragment = new DCReportResultFragment();

        // The view model is held in a field and shared with the sheet that created this screen;
        // clicks do nothing while it is null.
        reportResultFragment.viewModel = viewModel;

        return reportResultFragment;

    }

    /**
     * set up views and actions for the result fragment
     * @return the root view of the result fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated and bound once per instance; a later call returns the cached view.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_report_result,
                    container, false);

            closeImageView = rootView.findViewById(R.id.closeImageView);

            confirmButtonTextView = rootView.findViewById(R.id.confirmButtonTextView);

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
     * bind live data
     */
    private void bindLiveData() {

    }

    /**
     * bind actions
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

        confirmButtonTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (viewModel == null) {

                    return;

                }

                // The confirm button ends the flow exactly like the close icon.
                viewModel.navigateTo(DCReportProcessScreenType.parent);

            }
        });

    }

}
