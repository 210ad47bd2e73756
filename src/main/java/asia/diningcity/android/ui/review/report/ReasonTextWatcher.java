package asia.diningcity.android.ui.review.report;

import android.text.Editable;
import android.text.TextWatcher;

import asia.diningcity.android.ui.review.report.viewmodels.FormStage;

/**
 * Keeps the reason field at no more than 300 characters, mirrors the length into the title as
 * "n/300" and keeps the reason in the view model for the submit.
 */
class ReasonTextWatcher implements TextWatcher {
    public final DCReportTypeReasonFragment fragment;

    public ReasonTextWatcher(DCReportTypeReasonFragment fragment) { this.fragment = fragment; }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (fragment.reasonEditText.getText() == null) return;
        String text = fragment.reasonEditText.getText().toString();
        // Setting the text calls this watcher again; that pass sees exactly 300 characters and
        // stops, so the cut cannot loop.
        if ( text.length() > 300 ) {
            fragment.reasonEditText.setText(text.substring(0, 300));
        }
    }

    public void afterTextChanged(Editable s) {
        if (fragment.reasonEditText.getText() == null) return;
        String text = fragment.reasonEditText.getText().toString();
        // The min keeps the counter at "300/300" even when a paste briefly goes past the limit.
        fragment.titleText.setText(String.format("%d/300", Math.min(300, text.length())));
        if (fragment.reportViewModel == null) return;
        fragment.reportViewModel.setStage(FormStage.typing);
        fragment.reportViewModel.reason = fragment.reasonEditText.getText().toString()
                .substring(0, Math.min(text.length(), 300));
    }
}
