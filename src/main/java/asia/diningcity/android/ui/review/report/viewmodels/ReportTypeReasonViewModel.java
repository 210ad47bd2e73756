/*
 * Holds the report flow's state as three LiveData streams (step, option status and form stage) and
 * forwards actions to the repository. Picking a reason moves to typeReason, and submitting sends
 * that reason's type with the typed text.
 */
package asia.diningcity.android.ui.review.report.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.ui.review.report.repositories.ReportRepository;

public class ReportTypeReasonViewModel extends ViewModel {

    /**
     * These fields and the repository are assigned by ReportViewModelFactory, not here.
     */
    public MutableLiveData<ReportStep> stepState;
    public MutableLiveData<StatusBase> statusState;
    public MutableLiveData<StageBase> stageState;

    public ReportRepository repository;

    /** The reason picked in the list, and the words typed for it (at most 300 characters). */
    public ReportPlaceholder option;
    public String reason;

    public void loadOptions() {
        repository.loadComplaintOptions(new ComplaintOptionsListener(this));
    }

    public void setStep(ReportStep step) {
        stepState.setValue(step);
    }

    public void selectReason(ReportPlaceholder option) {
        this.option = option;
        setStep(ReportStep.typeReason);
    }

    /**
     * selectReason must run first, because option is read here; reason is still null if nothing
     * was typed.
     */
    public void submitReport() {
        repository.reportComplaint(option.getType(), reason, new ReportResultListener(this));
    }


    public void setStage(FormStage formStage) {
        // There is no error case here; error stages come from ReportResultListener together with
        // their message.
        switch ( formStage ) {
            case ready:
                stageState.setValue(new ReadyStage());
                break;
            case focusing:
            case typing:
            case processing:
                DynamicStage stage = new DynamicStage();
                stage.stage = formStage;
                stageState.setValue(stage);
            default:
        }
    }
}
