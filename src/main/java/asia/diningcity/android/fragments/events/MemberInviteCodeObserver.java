/*
 * Handles the member response for DCEventRankingFragment: onNext takes the member's invite code as
 * the fragment's pageKey, shows it in rankingTitle and saves it in the default shared preferences;
 * errors are only printed.
 */
package asia.diningcity.android.fragments.events;

import android.content.SharedPreferences;

import asia.diningcity.android.model.DCMemberModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class MemberInviteCodeObserver extends DisposableObserver {

    public final DCEventRankingFragment fragment;

    public MemberInviteCodeObserver(DCEventRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public final void onNext(Object t) {

        DCMemberModel response = (DCMemberModel) t;
        if (fragment.getContext() != null && response != null) {

            fragment.pageKey = response.getInviteCode();
            fragment.rankingTitle.setText(fragment.pageKey);

            SharedPreferences preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(fragment.getContext());
            // apply() writes asynchronously, and the stored value is overwritten on each response.
            preferences.edit().putString("PREF_KEY_MY_INVITE_CODE", fragment.pageKey).apply();
        }
    }
}
