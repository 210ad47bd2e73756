/*
 * Passes the typing screen's root view to the fragment's hideKeyboard whenever the root itself is
 * tapped.
 */
package asia.diningcity.android.ui.review.report;

import android.view.View;

class TypeReasonRootClickListener implements View.OnClickListener{
    private final DCReportTypeReasonFragment fragment;

    TypeReasonRootClickListener(DCReportTypeReasonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.hideKeyboard(this.fragment.rootView);
    }
}
