package asia.diningcity.android.fragments.shared;

import android.text.Editable;
import android.text.TextWatcher;

// Watches changes to the reason text field
class AppealTextWatcher implements TextWatcher {
    /**
     * Keeps the appeal's reason in step with every edit of the field.
     */
    public final DCAppealFragment fragment;
    public AppealTextWatcher(DCAppealFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count){
        // Set the reason and update the submit button enable state if we have text
        fragment.appeal.setReason(s.toString());
        // Re-evaluated on each change, so clearing the field disables submit again.
        fragment.setSubmitEnabled(!fragment.appeal.getReason().isEmpty());
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
