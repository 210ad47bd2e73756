/*
 * Redraws the typing screen from each form stage. It enables submit only when the input has text,
 * disables both buttons while processing, and on error re-enables them and shows any message as a
 * toast. It also swaps the input's border drawable between the ready and focusing looks.
 */
package asia.diningcity.android.ui.review.report;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.platform.util.CompatUtils;
import asia.diningcity.android.R;
import asia.diningcity.android.ui.review.report.viewmodels.ErrorStage;
import asia.diningcity.android.ui.review.report.viewmodels.StageBase;

class TypeReasonStateObserver implements Observer<StageBase>{

    private final DCReportTypeReasonFragment fragment;

    TypeReasonStateObserver(DCReportTypeReasonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(StageBase stage) {

        // A stage object whose stage value is null is dropped the same way as a null object.
        if (stage == null || stage.getStage() == null){
            return;
        }

        switch (stage.getStage()){
            case ready:
                // ready restores the normal border, undoing the warning border set by focusing.
                fragment.reasonEditText.setBackground(CompatUtils.loadDrawableById(R.drawable.edittext_border, fragment.getContext()));
                // An empty field gives submit alpha 0.5 and disables it; one typed character gives
                // alpha 1 and enables it.
                if (fragment.reasonEditText.getText() == null || fragment.reasonEditText.getText().toString().isEmpty()){
                    fragment.submitButton.setAlpha(0.5f);
                    fragment.submitButton.setEnabled(false);
                }
                else{
                    fragment.submitButton.setAlpha(1f);
                    fragment.submitButton.setEnabled(true);
                }
                break;
            case typing:
                // typing rechecks only the submit button; the border set by ready or focusing
                // stays as it is.
                if (fragment.reasonEditText.getText() == null || fragment.reasonEditText.getText().toString().isEmpty()){
                    fragment.submitButton.setAlpha(0.5f);
                    fragment.submitButton.setEnabled(false);
                }
                else{
                    fragment.submitButton.setAlpha(1f);
                    fragment.submitButton.setEnabled(true);
                }
                break;
            case processing:
                // Both buttons are dimmed and disabled, so neither another submit nor a step back
                // can start while processing.
                fragment.backButton.setAlpha(0.5f);
                fragment.backButton.setEnabled(false);
                fragment.submitButton.setAlpha(0.5f);
                fragment.submitButton.setEnabled(false);
                break;
            case error:
                // The cast assumes the error stage always arrives as an ErrorStage; a null or
                // empty message skips the toast.
                final ErrorStage errorStage = (ErrorStage) stage;
                if (errorStage.message != null && !errorStage.message.isEmpty()){
                    Toast.makeText(fragment.getContext(), errorStage.message, Toast.LENGTH_LONG).show();
                }
                // Both buttons are re-enabled even when no message was shown, so the user can
                // retry or go back.
                fragment.backButton.setAlpha(1f);
                fragment.backButton.setEnabled(true);
                fragment.submitButton.setAlpha(1f);
                fragment.submitButton.setEnabled(true);
                break;
            case focusing:
                // focusing changes only the border; the submit button keeps the state from the
                // last ready or typing stage.
                fragment.reasonEditText.setBackground(CompatUtils.loadDrawableById(R.drawable.edittext_border_warning, fragment.getContext()));
                break;
        }

    }
}
