package asia.diningcity.android.ui.review.report;

import asia.diningcity.android.adapters.ReportListAdapter;

/**
 * Adds no members, so every ReportListener method it carries comes from the interface.
 */
class ReasonAdapterListener implements ReportListAdapter.ReportListener{
}
