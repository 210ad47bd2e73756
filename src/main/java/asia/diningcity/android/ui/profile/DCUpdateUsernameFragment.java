/*
 * Screen for editing the account's first and last name. createContentView inflates the layout, and
 * onViewCreated builds the NameViewModel from the repository the opening fragment assigned.
 * onResume subscribes debounced text streams from both inputs to FirstNameConsumer and
 * LastNameConsumer, which write into the view model's state and republish it. ProfileStateObserver
 * watches that live data, and the submit card asks the view model to save. Toolbar navigation is
 * wired half a second after onStart, and subscriptions are released in onDestroyView.
 */
package asia.diningcity.android.ui.profile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.BaseActivity;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.ui.auth.repositories.SignUpRepository;
import asia.diningcity.android.ui.profile.viewmodels.NameViewModel;
import asia.diningcity.android.ui.profile.viewmodels.NameViewModelFactory;
import asia.diningcity.android.viewmodels.MatomoTracker;

import com.airbnb.lottie.LottieAnimationView;
import androidx.lifecycle.ViewModelProvider;

import app.enums.AnalyticsEvent;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class DCUpdateUsernameFragment extends DCBaseFragment {
    public Toolbar toolbar;
    public View rootView;

    public CFEditText firstNameInput;
    public CFEditText lastNameInput;

    public CFTextView hintText;

    public CardView submitCard;
    public CFTextView submitTitle;
    public LottieAnimationView loadingAnimation;

    /**
     * Must be assigned before onViewCreated runs, because it is handed to the view model factory
     * there.
     */
    public SignUpRepository accountRepository;
    public NameViewModel viewModel;

    /**
     * Holds both text-change subscriptions: cleared in onDestroyView, and replaced in onResume
     * once disposed.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The pair created by the last onResume, kept so the next onResume can dispose them before
     * subscribing again.
     */
    private Disposable activeFirstNameSubscription;
    private Disposable activeLastNameSubscription;

    @Override
    public final View createContentView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle savedInstanceState) {
        rootView = paramLayoutInflater.inflate(R.layout.fragment_profile_update_name, paramViewGroup, false);

        toolbar = rootView.findViewById(R.id.toolbar);
        ((BaseActivity) getActivity()).setSupportActionBar(toolbar);
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Cleared here; the real listener is attached by the runnable posted in onStart.
        toolbar.setNavigationOnClickListener(null);
        toolbar.setTitle(null);

        CFTextView titleView = rootView.findViewById(R.id.fragment_title_textView);
        titleView.setText(R.string.MAME_Setting_Account_Name);

        firstNameInput = rootView.findViewById(R.id.first_name_EditText);
        lastNameInput = rootView.findViewById(R.id.last_name_EditText);
        hintText = rootView.findViewById(R.id.mobile_desc_textView);

        submitCard = rootView.findViewById(R.id.submit_cardView);
        submitTitle = rootView.findViewById(R.id.submit_title);
        loadingAnimation = rootView.findViewById(R.id.loading_animationView);

        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen is reported to the tracker again.
        AdapterUtils.applyId(AnalyticsEvent.screenSetFirstAndLastName, MatomoTracker.getInstance(),"DCUpdateUsernameFragment").trackScreen(AnalyticsEvent.screenSetFirstAndLastName.id());
        setStatusBarColor2(R.color.dcCoalBlackColor, true, false);

        // onDestroyView calls clear() on the container only while it is not disposed, so a
        // disposed container is replaced here instead of reused.
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }

        // Disposing the previous pair keeps a repeated resume from leaving two consumers on each
        // input.
        if (activeFirstNameSubscription != null) {
            activeFirstNameSubscription.dispose();
        }
        if (activeLastNameSubscription != null) {
            activeLastNameSubscription.dispose();
        }

        // With a 500 ms debounce, typing "Ann" quickly gives one emission of "Ann" half a second
        // after the last key. debounce runs on a computation scheduler, so the stream moves back
        // to the main thread before the consumer calls setValue.
        Disposable firstNameSubscription = com.jakewharton.rxbinding4.widget.RxTextView.textChanges(firstNameInput)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FirstNameConsumer(this));
        disposables.add(firstNameSubscription);
        activeFirstNameSubscription = firstNameSubscription;

        Disposable lastNameSubscription = com.jakewharton.rxbinding4.widget.RxTextView.textChanges(lastNameInput)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LastNameConsumer(this));
        disposables.add(lastNameSubscription);
        activeLastNameSubscription = lastNameSubscription;
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Posted on the main looper with a 500 ms delay; until it runs, the navigation listener
        // stays null as set in createContentView.
        new Handler(Looper.getMainLooper()).postDelayed(new NavigationSetupRunnable(this), 500);
    }

    @Override
    public final void onDestroyView() {
        // clear() disposes the subscriptions but keeps the container usable. The stored references
        // remain, and disposing them again in onResume has no effect.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
        super.onDestroyView();

        // Detaches the stored root view from its parent container once the view is torn down.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initialize view models
        NameViewModelFactory factory = new NameViewModelFactory();
        // ViewModelProvider returns an existing NameViewModel for this fragment if one survives,
        // and in that case the factory and this repository are not used.
        factory.repository = accountRepository;
        viewModel = new ViewModelProvider(
                this,
                factory
        ).get(NameViewModel.class);

        MutableLiveData liveData = viewModel.liveData;
        // Republishing the current state before observing lets the observer draw it as soon as the
        // view lifecycle starts, including after the view is recreated.
        liveData.setValue(viewModel.state);
        // Tied to the view lifecycle, so updates stop when the view is destroyed even if the
        // fragment remains.
        liveData.observe(getViewLifecycleOwner(), new ProfileStateObserver(this));

        submitCard.setOnClickListener(new SubmitClickListener(this));
    }
}
