/*
 * Drives the report flow through three LiveData streams: the current screen, the reason-list state
 * and the reason-typing state. Callers set target info on the repository, fetch options, pick one
 * with selectReason to reach typeReason, pass text through setReason, then call requestReport.
 * That call shows processing and then either moves to result or posts an error.
 */
package asia.diningcity.android.views.review.report.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.global.DCReportTargetType;
import asia.diningcity.android.views.review.report.repositories.DCReportRepository;

import java.util.List;

public class DCReportProcessViewModel extends ViewModel {
    public MutableLiveData<DCReportProcessScreenType> getNavigateLiveData() {
        return navigateLiveData;
    }

    private MutableLiveData<DCReportProcessScreenType> navigateLiveData;

    public MutableLiveData<DCReportSelectReasonState> getSelectReasonLiveData() {
        return selectReasonLiveData;
    }

    public MutableLiveData<DCReportTypeReasonState> getTypeReasonLiveData() {
        return typeReasonLiveData;
    }

    private MutableLiveData<DCReportSelectReasonState> selectReasonLiveData;
    private MutableLiveData<DCReportTypeReasonState> typeReasonLiveData;

    private DCReportRepository repository;
    /**
     * Latest text from setReason; it is null until first set and is read when a ready state is
     * built and when the report is sent.
     */
    private String reason;
    /**
     * Option picked in selectReason; requestReport reads its type, so selectReason must run first.
     */
    private DCReportOptionModel reportOption;

    public DCReportProcessViewModel(DCReportRepository repository) {
        super();
        navigateLiveData = new MutableLiveData<>(DCReportProcessScreenType.selectReason);
        selectReasonLiveData = new MutableLiveData<>(new DCReportSelectReasonGeneralState(DCReportSelectReasonStateType.ready));
        // reason is still null at this point, so the first ready state carries no text.
        typeReasonLiveData = new MutableLiveData<>(DCReportTypeReasonState.newReadyState(reason));
        this.repository = repository;
    }

    /**
     * Ready rebuilds the state with the current reason, and typing, focusing and processing become
     * plain general states. The error type matches no case and leaves the value unchanged, since
     * errors need a message and are set in requestReport.
     */
    public void setReportTypeReasonState(DCReportTypeReasonStateType type) {
        switch (type) {
            case ready:
                typeReasonLiveData.setValue(DCReportTypeReasonState.newReadyState(reason));
                break;
            case typing:
            case focusing:
            case processing:
                typeReasonLiveData.setValue(DCReportTypeReasonState.newGeneralState(type));
                break;
        }
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReportTargetInfo(Integer targetId, DCReportTargetType type) {
        repository.setReportTarget(targetId);
        repository.setReportTargetType(type);
    }

    public void setBlockTargetInfo(Integer targetId, DCReportTargetType type) {
        repository.setBlockTarget(targetId);
        repository.setBlockTargetType(type);
    }

    // 選擇舉報原因後，跳反詳細描述舉報內容
    public void selectReason(DCReportOptionModel reportOption) {
        this.reportOption = reportOption;
        navigateTo(DCReportProcessScreenType.typeReason);
    }

    // 向 API 撈取舉報 options (撈到直接放到 liveData)
    public void getComplaintOptions() {
        repository.getComplaintOptions(new DCReportRepository.DCReportRepositoryGetComplainOptionsListener() {
            @Override
            public void onGetComplainOptionsResult(List<DCReportOptionModel> options) {
                // Replaces the list state with the fetched options; setValue must be called on the
                // main thread, so the listener has to be called there.
                selectReasonLiveData.setValue(new DCReportSelectReasonGotDataState(options));
            }
        });
    }

    // 發送舉報資訊，改變舉報狀態和跳轉頁面
    public void requestReport() {
        setReportTypeReasonState(DCReportTypeReasonStateType.processing);
        repository.reportComplaint(reportOption.getType(), reason, new DCReportRepository.DCReportRepositoryReportComplaintListener() {
            @Override
            public void onReportComplaintResult(Boolean success, String error) {
                if (success) {
                    navigateTo(DCReportProcessScreenType.result);
                } else {
                    // On failure the screen stays on typeReason and the error message replaces the
                    // processing state.
                    typeReasonLiveData.setValue(DCReportTypeReasonState.newErrorState(error));
                }
            }
        });
    }

    public void navigateTo(DCReportProcessScreenType type) {
        navigateLiveData.setValue(type);
    }

}
