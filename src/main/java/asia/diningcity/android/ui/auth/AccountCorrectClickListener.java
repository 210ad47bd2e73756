/*
 * On click, builds the fragment's request data and sends the account-correct call. The request
 * runs on the io scheduler, and its result arrives on the main thread at a LoginSubscriber. The
 * returned observer is then handed to the fragment's disposables holder.
 */
package asia.diningcity.android.ui.auth;

import android.view.View;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

// Implementation of OnClickListener for the correct account button.
class AccountCorrectClickListener implements View.OnClickListener {
    public final DCUpdateAccountFragment fragment;
    public AccountCorrectClickListener(DCUpdateAccountFragment fragment) { this.fragment = fragment; }
    @Override
    public void onClick(View v) {
        DCUpdateAccountFragment frag = fragment;

        // Runs before the call below reads apiClient.headers.
        frag.apiClient.buildRequestParams();

        // subscribeWith returns the observer it is given, so the cast yields the LoginSubscriber
        // itself.
        DisposableObserver request = (DisposableObserver) frag.apiClient.apiService.accountCorrect(frag.apiClient.headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoginSubscriber(frag));
        frag.disposables.c(request);
    }
}
