/*
 * Handles the confirm tap on the redeem confirmation screen. It fills the fragment's shared
 * redeemRequest and then calls the fragment's submitRedeem. The request gets the voucher code and
 * project, a deep-link source if one was saved within the last month, and access credentials from
 * stored event access data for the project. Nothing happens until terms are accepted. When a
 * redeem id already exists, the request is not rebuilt. In the invite-code case the click ends
 * with an async member lookup instead of submitting.
 */
package asia.diningcity.android.fragments.vouchers;

import android.util.Log;
import android.view.View;

import asia.diningcity.android.model.DCEventAccessModel;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCRedeemRequestModel;
import asia.diningcity.android.utilities.DCPreferencesUtils;
import asia.diningcity.android.utilities.PreferenceUtils;
import asia.diningcity.android.viewmodels.MatomoTracker;

import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;

import app.enums.AnalyticsEvent;
import json.JsonSerializer;
import io.reactivex.rxjava3.observers.DisposableObserver;

class ConfirmRedeemClickListener implements View.OnClickListener {
    public final DCConfirmRedeemFragment.VoucherDetailView holder;

    public ConfirmRedeemClickListener(final DCConfirmRedeemFragment.VoucherDetailView holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        // Analytics event
        MatomoTracker.getInstance().trackEvent(this.holder.fragment.screenName, AnalyticsEvent.confirmRedeem.id(), holder.fragment.termsAccepted ? "Enabled" : "Disabled", null);
        if (!this.holder.fragment.termsAccepted) {
            return;
        }

        // A non-null redeemedId means the request was already built, so it is submitted as it
        // stands.
        if(this.holder.fragment.redeemedId != null) {
            this.holder.fragment.submitRedeem();
        } else {
            // Stays empty unless stored access data parses, so the else-branch below then sends an
            // empty password.
            String accPwd = "";
            String code = this.holder.fragment.voucher.getCode();
            // Build redeem request
            DCRedeemRequestModel redeemReq = this.holder.fragment.redeemRequest;
            redeemReq.setCode(code);
            redeemReq.setProject(this.holder.fragment.voucher.getProject());

            // Check if deep link source is valid:
            long sourceDate = androidx.preference.PreferenceManager.getDefaultSharedPreferences(holder.fragment.getContext()).getLong("PREF_KEY_DEEP_LINK_SOURCE_DATE", -1L);
            Date date = null;
            if (sourceDate != -1L) {
                date = new Date(sourceDate);
            }

            // Use the same date one month ago
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.add(Calendar.MONTH, -1);
            Date sameDateOneMonthAgo = calendar.getTime();

            // Only a source saved within the last calendar month is kept. A source saved 20 days
            // ago passes and is set on the request; one saved 40 days ago is ignored.
            if (date != null && date.after(sameDateOneMonthAgo)) {
                String source = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this.holder.fragment.getContext()).getString("PREF_KEY_DEEP_LINK_SOURCE", null);
                if (source != null && !source.isEmpty()) {
                    redeemReq.setSource(source);
                }
            }

            String projectKey = holder.fragment.voucher.getProject();
            String event_accesses_json = DCPreferencesUtils.getEventAccess(this.holder.fragment.getContext(), projectKey);
            DCMemberModel memberInfo = PreferenceUtils.getLoggedInUser(this.holder.fragment.getContext());
            // Credentials are set only when a project key and stored access JSON both exist;
            // otherwise the request goes out with just code, project and source.
            if (projectKey != null && event_accesses_json != null) {
                DCEventAccessModel projectData = null;
                // Keeps the stored value when it cannot be parsed
                String accessLevel = event_accesses_json;
                try {
                    projectData = new JsonSerializer().fromJson(event_accesses_json, new TypeToken<DCEventAccessModel>() {
                    }.getType());

                    // Null id or access code from the parsed model become empty strings, so the
                    // equals calls below cannot hit null.
                    String accessId = projectData.getId() != null ? projectData.getId() : "";
                    accPwd = projectData.getAccessCode() != null ? projectData.getAccessCode() : "";
                    accessLevel = accessId;
                } catch (Exception e) {
                    Log.e(holder.fragment.TAG, String.valueOf(e.getLocalizedMessage()));
                }
                // With no logged-in member, no access fields are set, but the request is still
                // submitted below.
                if(memberInfo != null) {

                    // Checks that getLevel is non-null, but matches the member's level text
                    // against the access id.
                    if (memberInfo.getLevel() != null && accessLevel.equals(memberInfo.getLevelText())) {
                        redeemReq.setAccCode(accessLevel);
                    } else if (accPwd.equals("invitecode")) {
                        redeemReq.setAccCode("invitecode");
                        DisposableObserver disposable = holder.fragment.restClient.getMemberInviteCode(memberInfo.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new MemberInfoSubscriber(holder.fragment));
                        // Kept in the fragment's composite so the lookup can be disposed with the
                        // fragment's other work.
                        holder.fragment.disposables.add(disposable);
                        // Returns without calling submitRedeem; the lookup's result goes to
                        // MemberInfoSubscriber instead.
                        return;
                    } else {
                        redeemReq.setAccCode(accessLevel);
                        redeemReq.setAccPwd(accPwd);
                    }
                }
            }

            // Reached when terms are accepted and no redeem id exists, in all cases except the
            // invite-code lookup.
            this.holder.fragment.submitRedeem();

        }
    }
}
