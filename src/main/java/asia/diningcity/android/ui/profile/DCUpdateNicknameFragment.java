/*
 * Edits the member's nickname. onViewCreated republishes NicknameViewModel's stored state, renders
 * it through NicknameStateObserver and wires the submit card to NicknameSaveClickListener.
 * onResume subscribes NicknameInputListener to the text field's changes, debounced by 500 ms. That
 * subscription is held both in nicknameEditSubscription and in the disposable bag, so it ends at
 * the next resume or in onDestroyView, whichever comes first.
 */
package asia.diningcity.android.ui.profile;

import com.jakewharton.rxbinding4.widget.RxTextView;
import app.enums.AnalyticsEvent;
import app.rx.android.SchedulerHolder;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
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
import asia.diningcity.android.ui.profile.viewmodels.NicknameViewModel;
import asia.diningcity.android.ui.profile.viewmodels.NicknameViewModelFactory;
import asia.diningcity.android.viewmodels.MatomoTracker;

import com.airbnb.lottie.LottieAnimationView;
import androidx.lifecycle.ViewModelProvider;

import java.util.concurrent.TimeUnit;

public class DCUpdateNicknameFragment extends DCBaseFragment {
    public View rootView;
    public Toolbar toolbar;
    public CFEditText nicknameInput;
    public CFTextView titleText, submitTitle;
    public CardView submitCard;
    public LottieAnimationView loadingAnimation;

    public SignUpRepository accountRepository;
    public NicknameViewModel viewModel;
    /**
     * Disposed with the view and remade on resume; onResume adds the text subscription to it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The latest text subscription, kept apart from the bag so onResume can end just this one
     * before it makes another.
     */
    private Disposable nicknameEditSubscription;

    @Override
    public final View createContentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_dc_simple_content, container, false);

        toolbar = rootView.findViewById(R.id.toolbar);
        ((BaseActivity)getActivity()).setSupportActionBar(toolbar);
        ((BaseActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(null);
        toolbar.setTitle(null);

        CFTextView headerTitle = rootView.findViewById(R.id.header_title);
        headerTitle.setText(R.string.nickname);

        nicknameInput = rootView.findViewById(R.id.nickname_input);

        titleText = rootView.findViewById(R.id.submit_label);
        submitCard = rootView.findViewById(R.id.submit_card);
        submitTitle = rootView.findViewById(R.id.submit_title);
        loadingAnimation = rootView.findViewById(R.id.submit_loading);

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // Also ends the text-change subscription, since that subscription is in this bag.
        if( disposables != null && !disposables.isDisposed() )
            disposables.dispose();

        super.onDestroyView();

        if(rootView != null && rootView.getParent() != null)
            ((ViewGroup)rootView.getParent()).removeView(rootView);
    }

    @Override
    public final void onResume() {
        super.onResume();

        AdapterUtils.applyId(AnalyticsEvent.screenSetNickname, MatomoTracker.getInstance(), "DCUpdateNicknameFragment")
                .trackScreen(AnalyticsEvent.screenSetNickname.id());
        
        setStatusBarColor2(R.color.cfStatusBarColorPrimary, true, false);

        // Replaced before any add, because a disposed bag would dispose the new subscription at
        // once.
        if(disposables == null || disposables.isDisposed())
            disposables = new CompositeDisposable();

        // The subscription from an earlier resume is ended before a new one is made.
        if(nicknameEditSubscription != null && !nicknameEditSubscription.isDisposed())
            nicknameEditSubscription.dispose();

        // React to nickname edits once typing pauses
        final Disposable editListener = RxTextView.textChanges(nicknameInput)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn( SchedulerHolder.getScheduler() )
                .subscribe(new NicknameInputListener(this));
        // textChanges emits the field's current text on subscribe and again on each change. With
        // debounce, the listener gets a value only after 500 ms with no further change, so quickly
        // typing "Ann" yields one call with "Ann", delivered on SchedulerHolder's scheduler.
        nicknameEditSubscription = editListener;
        // Also kept in the bag, so onDestroyView ends it even if no further resume happens.
        disposables.add(editListener);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Runs ToolbarSetupTask on the main thread 500 ms after each start.
        new Handler(Looper.getMainLooper()).postDelayed(new ToolbarSetupTask(this), 500);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final NicknameViewModelFactory factory = new NicknameViewModelFactory();
        factory.repository = accountRepository;
        // Scoped to this fragment, so a recreated view gets the same view model back and the
        // factory is used only once.
        final NicknameViewModel nicknameViewModel = new ViewModelProvider(this, factory).get(NicknameViewModel.class);
        viewModel = nicknameViewModel;
        final MutableLiveData nicknameState = nicknameViewModel.liveData;
        // Republishing the stored state before observing makes each new view redraw the state the
        // view model already held.
        nicknameState.setValue(nicknameViewModel.state);
        nicknameState.observe(getViewLifecycleOwner(), new NicknameStateObserver(this));

        submitCard.setOnClickListener(new NicknameSaveClickListener(this));
    }
}
