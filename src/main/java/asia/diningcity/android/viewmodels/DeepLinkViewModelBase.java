package asia.diningcity.android.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.model.DCDeepLinkDataModel;
import asia.diningcity.android.rest.ApiClient3;
import asia.diningcity.android.utilities.liveevent.SingleLiveEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Stack;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class DeepLinkViewModelBase extends ViewModel {

    /**
     * events and alerts each deliver a value set through setValue once to each observer registered at
     * that time.
     */
    public final SingleLiveEvent events = new SingleLiveEvent<>();

    public final SingleLiveEvent alerts = new SingleLiveEvent<>();
    public final MutableLiveData<DCDeepLinkDataModel> deepLinkModel = new MutableLiveData<>(null);
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public final Stack history = new Stack<>();
    public final String tag = DeepLinkViewModelBase.class.getSimpleName();
    public final DeepLinkHelper helper;

    public final void fetchDeepLink(Object attachedData, String link) {

        // A fetched model goes out through alerts; a link that could not be fetched goes out through
        // events, to be opened as a web page.
        DeepLinkHelper.DeepLinkCallback callback = (model, webLink) -> {
            if (model != null) {
                alerts.setValue(model);
            } else {
                events.setValue(webLink);
            }
        };

        CompositeDisposable disposables = helper.disposables;
        ApiClient3 api = helper.api;

        // The result reaches the callback through DeepLinkObserver, which adds link and
        // attachedData to a successful model.
        DisposableObserver subscription = api.fetchDeepLinkData(link)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DeepLinkObserver(helper, link, attachedData, callback));

        // The subscription goes into the helper's shared disposables, so the helper owns it rather
        // than this ViewModel.
        disposables.add(subscription);

    }

    public final void setDeepLinkModel(DCDeepLinkDataModel value) {
        this.deepLinkModel.setValue(value);
    }

    public DeepLinkViewModelBase(DeepLinkHelper helper) {
        this.helper = helper;
    }
}
