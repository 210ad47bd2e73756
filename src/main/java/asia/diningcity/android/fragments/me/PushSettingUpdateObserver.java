/*
 * Handles the reply to a push-setting update. The category model's canReceived is set to the
 * requested value only when a response item arrives, so a failed request leaves it unchanged.
 * Completion and error both pass the loading indicator to handleUpdateResult and then refresh the
 * fragment's list, skipping the refresh when there are no categories.
 */
package asia.diningcity.android.fragments.me;

import asia.diningcity.android.LoadingIndicator;
import asia.diningcity.android.model.DCMemberInnerMsgCategoryModel;
import timber.log.Timber;

import io.reactivex.rxjava3.observers.DisposableObserver;

class PushSettingUpdateObserver extends DisposableObserver {
    public final DCPushSettingFragment fragment;
    public final DCMemberInnerMsgCategoryModel model;
    public final boolean received;
    public final LoadingIndicator result;

    public PushSettingUpdateObserver(DCPushSettingFragment dCPushSettingFragment, DCMemberInnerMsgCategoryModel dCMemberInnerMsgCategoryModel, boolean z, LoadingIndicator loadingIndicator) {
        this.fragment = dCPushSettingFragment;
        this.model = dCMemberInnerMsgCategoryModel;
        this.received = z;
        this.result = loadingIndicator;
    }

    @Override
    public final void onNext(Object obj) {
        // The stored value is the one read at click time, not anything taken from the response.
        this.model.setCanReceived(Boolean.valueOf(this.received));
    }

    @Override
    public final void onError(Throwable th) {
        Timber.e(th, "update inner msg category", new Object[0]);
        this.fragment.handleUpdateResult(this.result);
        if (this.fragment.categories != null && !this.fragment.categories.isEmpty()) {
            this.fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onComplete() {
        this.fragment.handleUpdateResult(this.result);
        if (this.fragment.categories != null && !this.fragment.categories.isEmpty()) {
            this.fragment.adapter.notifyDataSetChanged();
        }
    }
}
