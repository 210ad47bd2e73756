/*
 * Drives the report flow for the screens. It keeps the chosen complaint option and the typed
 * reason, passes targets on to DCReportRepository, and publishes navigation and per-screen state
 * through LiveData. The flow starts on selectReason, and selectReason() moves it to typeReason.
 * requestReport() shows processing, then moves to result on success or posts an error state.
 * Repository callbacks arrive on the main thread, which LiveData.setValue requires.
 */
package asia.diningcity.android.ui.review.report.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.global.DCReportTargetType;
import asia.diningcity.android.ui.review.report.repositories.DCReportRepository;

import java.util.List;

public class DCReportProcessViewModel extends ViewModel {
    private String reason;
    private ComplaintOption reportOption;

    private MutableLiveData<DCReportProcessScreenType> navigateLiveData = new MutableLiveData<>(DCReportProcessScreenType.selectReason);
    private DCReportRepository repository;
    private MutableLiveData<DCReportSelectReasonState> selectReasonLiveData = new MutableLiveData<>(DCReportSelectReasonState.newGeneralState(DCReportSelectReasonStateType.ready));
    /**
     * Field initializers run before the constructor, and reason has no initializer, so this first
     * ready state carries null.
     */
    private MutableLiveData<DCReportTypeReasonState> typeReasonLiveData = new MutableLiveData<>(DCReportTypeReasonState.newReadyState(reason));

    public DCReportProcessViewModel(DCReportRepository repository) {
        super();

        this.repository = repository;
    }

    public MutableLiveData<DCReportProcessScreenType> getNavigateLiveData() {
        return this.navigateLiveData;
    }

    public MutableLiveData<DCReportSelectReasonState> getSelectReasonLiveData() {
        return this.selectReasonLiveData;
    }

    public MutableLiveData<DCReportTypeReasonState> getTypeReasonLiveData() {
        return this.typeReasonLiveData;
    }

    /**
     * The ready case rebuilds its state from the stored reason. error is not a case here, so
     * passing it leaves the current value unchanged.
     */
    public void setReportTypeReasonState(DCReportTypeReasonStateType reportStateType) {
        switch (reportStateType) {
            case ready:
                this.typeReasonLiveData.setValue(DCReportTypeReasonState.newReadyState(this.reason));
                break;
            case focusing:
            case typing:
            case processing:
                this.typeReasonLiveData.setValue(DCReportTypeReasonState.newGeneralState(reportStateType));
                break;
        }
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Both calls fill the repository's shared report request, so they must come before
     * requestReport.
     */
    public void setReportTargetInfo(Integer targetId, DCReportTargetType targetType) {
        this.repository.setReportTarget(targetId);
        this.repository.setReportTargetType(targetType);
    }

    public void setBlockTargetInfo(Integer targetId, DCReportTargetType targetType) {
        this.repository.setBlockTarget(targetId);
        this.repository.setBlockTargetType(targetType);
    }

    public void selectReason(ComplaintOption option) {
        this.reportOption = option;
        navigateTo(DCReportProcessScreenType.typeReason);
    }

    public void getComplaintOptions() {
        this.repository.getComplaintOptions(new DCReportRepository.DCReportRepositoryGetComplainOptionsListener() {
            @Override
            public void onGetComplainOptionsResult(List<ComplaintOption> options) {
                // A failed fetch also lands here, with the repository's null or empty cache, so
                // the screen gets a gotData state either way.
                selectReasonLiveData.setValue(new DCReportSelectReasonGotDataState(options));
            }
        });
    }

    public void requestReport() {
        setReportTypeReasonState(DCReportTypeReasonStateType.processing);
        // Needs selectReason to have run first, because the option's type is read here; the text
        // comes from the last setReason.
        this.repository.reportComplaint(this.reportOption.getType(), this.reason, new DCReportRepository.DCReportRepositoryReportComplaintListener() {
            @Override
            public void onReportComplaintResult(Boolean success, String error) {
                if (success) {
                    navigateTo(DCReportProcessScreenType.result);
                } else {
                    // An error leaves navigation unchanged, so the flow stays on typeReason with
                    // the server message, which may be null.
                    typeReasonLiveData.setValue(DCReportTypeReasonState.newErrorState(error));
                }
            }
        });
    }

    public void navigateTo(DCReportProcessScreenType screenType) {
        this.navigateLiveData.setValue(screenType);
    }
}
