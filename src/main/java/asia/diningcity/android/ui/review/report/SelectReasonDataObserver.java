/*
 * Fills the reason list from the view model's status. A gotData status carries a list that becomes
 * the adapter of a vertical RecyclerView, and taps on its rows go to ReasonAdapterListener.
 */
package asia.diningcity.android.ui.review.report;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.adapters.ReportListAdapter;
import asia.diningcity.android.ui.review.report.viewmodels.DataStatus;
import asia.diningcity.android.ui.review.report.viewmodels.StatusBase;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import java.util.List;

class SelectReasonDataObserver implements Observer<StatusBase>{

    private final DCReportSelectReasonFragment fragment;

    SelectReasonDataObserver(DCReportSelectReasonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(StatusBase status) {
        if (status == null){
            return;
        }

        switch (status.getStatus()){
            case gotData:
                // The cast assumes gotData arrives only on a DataStatus, and the raw List is
                // handed to the adapter unchecked.
                List responseList = ((DataStatus) status).data;

                // A null or empty list leaves the current layout manager and adapter untouched, so
                // nothing new is shown.
                if (responseList != null && !responseList.isEmpty())
                {
                    // A new layout manager and adapter are built for each data status, replacing
                    // whatever the list held before.
                    LinearLayoutManager layoutManager = new DCLinearLayoutManager();

                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    this.fragment.reasonList.setLayoutManager(layoutManager);

                    ReportListAdapter adapter = new ReportListAdapter();
                    adapter.reports = responseList;
                    adapter.callback = new ReasonAdapterListener(this.fragment);
                    this.fragment.reasonList.setAdapter(adapter);
                }

                break;
            // Errors leave the screen unchanged.
            case error:
                break;
        }
    }

}
