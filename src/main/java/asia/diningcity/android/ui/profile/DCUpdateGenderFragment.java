/*
 * Lets the member pick a gender from a spinner and submit it. onViewCreated builds a
 * GenderViewModel from accountRepository, republishes the view model's stored state into its
 * LiveData and renders it through GenderStateObserver. The spinner, the row, the close button and
 * the submit card each get a listener that holds this fragment. The disposable bag follows the
 * view: onDestroyView ends it and onResume remakes it.
 */
package asia.diningcity.android.ui.profile;

import app.enums.AnalyticsEvent;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.BaseActivity;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.ui.auth.repositories.SignUpRepository;
import asia.diningcity.android.ui.profile.viewmodels.GenderViewModel;
import asia.diningcity.android.ui.profile.viewmodels.GenderViewModelFactory;
import asia.diningcity.android.viewmodels.MatomoTracker;

import com.airbnb.lottie.LottieAnimationView;
import androidx.lifecycle.ViewModelProvider;

public class DCUpdateGenderFragment extends DCBaseFragment {
    public View rootView;
    public Toolbar toolbar;
    public LinearLayout genderRow;
    public CFTextView genderValue, submitLabel, submitTitle;
    public ImageView closeButton;
    public CardView submitCard;
    public LottieAnimationView loadingIndicator;
    public Spinner genderSpinner;

    /**
     * Not assigned in this class; the factory receives whatever is set here when the view is
     * created.
     */
    public SignUpRepository accountRepository;
    public GenderViewModel viewModel;
    /**
     * Disposed with the view and remade on resume, because a disposed bag disposes anything added
     * to it later.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Starts at 0, the spinner's first position, for each new fragment instance.
     */
    public int selectedPosition = 0;

    @Override
    public final View createContentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_dc_gender_picker, container, false);

        toolbar = rootView.findViewById(R.id.toolbar);
        ((BaseActivity)getActivity()).setSupportActionBar(toolbar);
        ((BaseActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(null);
        toolbar.setTitle(null);

        CFTextView headerTitle = rootView.findViewById(R.id.header_title);
        headerTitle.setText(R.string.gender);

        genderRow = rootView.findViewById(R.id.gender_row);
        genderValue = rootView.findViewById(R.id.gender_value);
        closeButton = rootView.findViewById(R.id.close_button);
        genderSpinner = rootView.findViewById(R.id.gender_spinner);

        submitLabel = rootView.findViewById(R.id.submit_label);
        submitCard = rootView.findViewById(R.id.submit_card);
        submitTitle = rootView.findViewById(R.id.submit_title);
        loadingIndicator = rootView.findViewById(R.id.submit_loading);

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // Ends the view's subscriptions before the superclass tears the view down.
        if( disposables != null && !disposables.isDisposed() )
            disposables.dispose();

        super.onDestroyView();

        if(rootView != null && rootView.getParent() != null)
            ((ViewGroup)rootView.getParent()).removeView(rootView);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Records a gender screen view on every resume.
        AdapterUtils.applyId(AnalyticsEvent.screenGender, MatomoTracker.getInstance(), "DCUpdateGenderFragment")
                .trackScreen(AnalyticsEvent.screenGender.id());
        
        setStatusBarColor2(R.color.cfStatusBarColorPrimary, true, false);

        // Replaces the bag that onDestroyView disposed, so listeners can add subscriptions again.
        if(disposables == null || disposables.isDisposed())
            disposables = new CompositeDisposable();
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Runs GenderNavRunnable on the main thread 500 ms after each start.
        new Handler(Looper.getMainLooper()).postDelayed(new GenderNavRunnable(this), 500);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final GenderViewModelFactory factory = new GenderViewModelFactory();
        factory.repository = accountRepository;
        // Scoped to this fragment, so a recreated view gets the same view model back, and the
        // factory is used only the first time.
        final GenderViewModel genderViewModel = new ViewModelProvider(this, factory).get(GenderViewModel.class);
        viewModel = genderViewModel;
        final MutableLiveData genderState = genderViewModel.liveData;
        // Pushing the view model's stored state before observing makes each new view redraw
        // whatever state the view model already held.
        genderState.setValue(genderViewModel.state);
        genderState.observe(getViewLifecycleOwner(), new GenderStateObserver(this));

        // The spinner listener reports picks, and tapping the row goes to
        // GenderSpinnerClickListener.
        genderSpinner.setOnItemSelectedListener(new GenderSpinnerListener(this));
        closeButton.setOnClickListener(new GenderSubmitClickListener(this));
        genderRow.setOnClickListener(new GenderSpinnerClickListener(this));
        submitCard.setOnClickListener(new UpdateGenderClickListener(this));
    }
}
