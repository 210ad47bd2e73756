/*
 * Click listener for one push-setting switch. It reads the switch state, shows the fragment's
 * loading indicator and sends the new can_received value for this category's id to
 * updateInnerMsgCategory. The request runs on the io scheduler, its result is handled on the main
 * thread by PushSettingUpdateObserver, and the subscription is added to the fragment's
 * disposables.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

import asia.diningcity.android.LoadingIndicator;
import asia.diningcity.android.model.DCMemberInnerMsgCategoryModel;
import asia.diningcity.android.rest.ApiClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public final class PushSettingToggleListener implements View.OnClickListener {
    public final DCPushSettingFragment.PushSettingHolder holder;
    public final DCMemberInnerMsgCategoryModel model;
    public final DCPushSettingFragment.SwitchHolder switchHolder;

    public PushSettingToggleListener(DCPushSettingFragment.PushSettingHolder pushSettingHolder, DCMemberInnerMsgCategoryModel dCMemberInnerMsgCategoryModel, DCPushSettingFragment.SwitchHolder switchHolder) {
        this.holder = pushSettingHolder;
        this.model = dCMemberInnerMsgCategoryModel;
        this.switchHolder = switchHolder;
    }

    @Override
    public final void onClick(View view) {
        boolean checked = this.switchHolder.toggle.isChecked();
        DCPushSettingFragment fragment = this.holder.fragment;
        // The indicator is passed to the observer, which hands it to handleUpdateResult on
        // completion or error.
        LoadingIndicator loadingIndicator = fragment.showLoadingIndicator();
        ApiClient apiClient = fragment.apiClient;
        Integer id = this.model.getId();
        // Headers are prepared before apiClient.headers is read for the call.
        apiClient.prepareHeaders();
        HashMap<String, Object> body = new HashMap<>();
        HashMap<String, Object> category = new HashMap<>();
        // The body is nested: {"member_inner_msg_category": {"can_received": checked}}.
        category.put("can_received", checked);
        body.put("member_inner_msg_category", category);
        PushSettingUpdateObserver observer = (PushSettingUpdateObserver) apiClient.service
                .updateInnerMsgCategory(id, apiClient.headers, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PushSettingUpdateObserver(fragment, this.model, checked, loadingIndicator));
        // Adding the observer ties the running request to the fragment's disposables collection.
        fragment.disposables.add(observer);
    }
}
