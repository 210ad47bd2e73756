/*
 * Lists the report reasons. On the first inflation it asks the shared view model to load options,
 * and SelectReasonDataObserver fills the RecyclerView when statusState reports data. Tapping a
 * reason goes to ReasonAdapterListener, while the back icon sets the step to parent. The view
 * model is injected by ProcessSheetStepObserver; when it is null, nothing is loaded or observed.
 */
package asia.diningcity.android.ui.review.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.ui.review.report.viewmodels.ReportTypeReasonViewModel;

public class DCReportSelectReasonFragment extends DCBaseFragment {
    public ReportTypeReasonViewModel reportViewModel;

    public View rootView;
    public ImageView backIcon;
    public RecyclerView reasonList;

    @Override
    public final View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        if (rootView == null){
            rootView = inflater.inflate(R.layout.fragment_select_reason, container, false);
            backIcon = rootView.findViewById(R.id.close_icon);
            reasonList = rootView.findViewById(R.id.report_reasons_list);

            // Loading runs once per kept view, not again when the view is recreated.
            if (reportViewModel != null){
                reportViewModel.loadOptions();
            }

            // Initialise
            backIcon.setOnClickListener(new SelectReasonParentClickListener(this));

        }
        // Registered on every createContentView, outside the first-inflation block, because
        // LiveData drops an observer once its view lifecycle owner is destroyed.
        if (reportViewModel != null){
            reportViewModel.statusState.observe(getViewLifecycleOwner(), new SelectReasonDataObserver(this));
        }
        return rootView;
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // Detaches the kept view so it can be attached again on the next view lifecycle.
        if (rootView.getParent() != null)
        {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

}
