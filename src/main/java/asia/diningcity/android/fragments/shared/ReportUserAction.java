/*
 * Confirmation callback for reporting from the public profile: on confirm it builds a new report
 * repository from the application and the fragment's subscription container, then submits the
 * target type and id, with the result going to BlockUserReportCallback; cancel does nothing.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.App;
import app.enums.AppState;
import app.enums.TargetType;
import asia.diningcity.android.ui.review.report.repositories.ReportRepository;
import callbacks.ActionCallback2;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

class ReportUserAction implements ActionCallback2 {

    public final DCPublicUserProfileFragment fragment;
    public final TargetType targetType;
    public final Integer id;

    public ReportUserAction(DCPublicUserProfileFragment fragment, TargetType targetType, Integer id) {
        this.fragment = fragment;
        this.targetType = targetType;
        this.id = id;
    }

    @Override
    public final void onConfirm() {
        App application = AppState.application;
        CompositeDisposable subscription = this.fragment.subscription;
        // A fresh repository replaces any earlier one on each confirm.
        this.fragment.reportRepository = new ReportRepository(application, subscription);
        this.fragment.reportRepository.submitReport(targetType, id, new BlockUserReportCallback(this));
    }

    @Override
    public final void onCancel() {
    }
}
