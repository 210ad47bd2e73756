package asia.diningcity.android.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import asia.diningcity.android.R;
import asia.diningcity.android.ui.review.report.viewmodels.ReportPlaceholder;

import java.util.List;

import recyclerview.BaseViewHolder;
import recyclerview.RecyclerAdapterBase;

/**
 * One row per entry in reports, showing the reason's text; a tap hands the reason to callback. A
 * null list gives no rows.
 */
public class ReportListAdapter extends RecyclerAdapterBase {

    public interface ReportListener {
        void onReportClicked(ReportPlaceholder report);
    }

    public List reports;
    public ReportListener callback;

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ReportViewHolder vh = new ReportViewHolder(AdapterUtils.inflateLayout(parent, R.layout.item_report, parent, false));
        TextView titleText = vh.itemView.findViewById(R.id.report_title_text);
        vh.titleText = titleText;

        return vh;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        ReportViewHolder vh = (ReportViewHolder) holder;

        // Entries must be ReportPlaceholder, or this cast throws.
        ReportPlaceholder report = (ReportPlaceholder) this.reports.get(position);
        vh.titleText.setText(report.getValue());
        // The listener is read at tap time, so a missing one makes the tap a no-op.
        vh.itemView.setOnClickListener(v -> { if (callback != null) callback.onReportClicked(report); });

    }

    @Override
    public final int getItemCount() {
        return this.reports == null ? 0 : this.reports.size();
    }

    public class ReportViewHolder extends BaseViewHolder {
        public TextView titleText;

        public ReportViewHolder(View itemView) {
            super(itemView);
        }
    }
}
