/*
 * Screen for editing the user's first and last name. onCreateView inflates the layout and finds
 * the views, onViewCreated gets the view model and renders every state it emits through bindData,
 * and onResume starts debounced text subscriptions that pass each edited name to the view model.
 * Tapping the save card calls updateProfile, and a success state pops the fragment. The repository
 * reaches the view model only through the field that newInstance sets.
 */
package asia.diningcity.android.views.profile;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.DCBaseActivity;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.global.DCEventNameType;
import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.viewmodels.DCMatomoRepository;
import asia.diningcity.android.views.auth.repositories.DCAuthRepository;
import asia.diningcity.android.views.profile.viewmodels.DCUpdateUsernameUiState;
import asia.diningcity.android.views.profile.viewmodels.DCUpdateUsernameUiStateType;
import asia.diningcity.android.views.profile.viewmodels.DCUpdateUsernameViewModel;
import asia.diningcity.android.views.profile.viewmodels.DCUpdateUsernameViewModelFactory;

import com.airbnb.lottie.LottieAnimationView;
import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class DCUpdateUsernameFragment extends DCBaseFragment {

    // Variables
    private View rootView;
    /**
     * Installed as the support action bar in onCreateView, but its navigation click listener is
     * only attached in onStart, after a delay.
     */
    private Toolbar toolbar;
    /**
     * Set only by newInstance; onViewCreated hands it to the view model factory.
     */
    private DCAuthRepository repository;
    /**
     * Null until onViewCreated runs, so the Rx and click handlers check it before use.
     */
    private DCUpdateUsernameViewModel viewModel;
    
    // UI Components
    private CFTextView titleTextView;
    private CFEditText firstNameEditText;
    private CFEditText lastNameEditText;
    private CFTextView errorMessageTextView;
    private CardView saveButtonCardView;
    private CFTextView saveButtonTextView;
    /**
     * Shown in place of saveButtonTextView while an update is in progress; every other state that
     * touches the two views shows the text and hides the animation.
     */
    private LottieAnimationView saveButtonAnimationView;

    // Rx Variables
    private CompositeDisposable disposable = new CompositeDisposable();

    // Factory Method
    public static DCUpdateUsernameFragment newInstance(DCAuthRepository repository) {

        // The fragment gets no arguments bundle; the repository is kept only in the field.
        DCUpdateUsernameFragment fragment = new DCUpdateUsernameFragment();
        fragment.repository = repository;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        rootView = inflater.inflate(R.layout.fragment_update_username, container, false);

        toolbar = rootView.findViewById(R.id.toolbar);
        ((DCBaseActivity) getActivity()).setSupportActionBar(toolbar);
        ((DCBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Leaves the up arrow without a click handler here; onStart sets the one that pops this
        // fragment.
        toolbar.setNavigationOnClickListener(null);
        // The heading comes from titleTextView below, so the toolbar title is cleared.
        toolbar.setTitle(null);

        // UI Components
        titleTextView = rootView.findViewById(R.id.titleTextView);
        titleTextView.setText(R.string.account_first_last_name);

        firstNameEditText = rootView.findViewById(R.id.firstNameEditText);
        lastNameEditText = rootView.findViewById(R.id.lastNameEditText);
        errorMessageTextView = rootView.findViewById(R.id.errorMessageTextView);

        saveButtonCardView = rootView.findViewById(R.id.saveButtonCardView);
        saveButtonTextView = rootView.findViewById(R.id.saveButtonTextView);
        saveButtonAnimationView = rootView.findViewById(R.id.saveButtonAnimationView);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The factory passes the repository into the view model, and ViewModelProvider returns the
        // same instance for this fragment while its store lives.
        viewModel = new ViewModelProvider(this, new DCUpdateUsernameViewModelFactory(repository)).get(DCUpdateUsernameViewModel.class);
        // Bound to the view lifecycle, so the observer is removed in onDestroyView and a recreated
        // view registers a fresh one without duplicates.
        viewModel.getUiStateLiveData().observe(getViewLifecycleOwner(), new Observer<DCUpdateUsernameUiState>() {
            @Override
            public void onChanged(DCUpdateUsernameUiState uiState) {

                // LiveData can hold null, and there is nothing to render in that case.
                if (uiState == null) {
                    return;
                }

                bindData(uiState);
            }
        });

        bindActions();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Attach the navigation listener after a short delay
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable runs 500 ms after each onStart and replaces any earlier listener,
                // so taps on the up arrow during that delay do nothing.
                if (toolbar != null) {
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click can arrive after the fragment has left its activity, in
                            // which case nothing is popped.
                            if (getActivity() != null) {
                                popFragment();
                            }
                        }
                    });
                }
            }
        }, 500);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Tracking
        DCMatomoRepository.getRepository().trackScreen("DCUpdateUsernameFragment", DCEventNameType.screenSetFirstAndLastName.id());
        // Both tracking calls run on every onResume, so each return to this screen is recorded
        // again.
        DCMatomoRepository.getRepository().trackScreenViewEvent(DCEventNameType.screenSetFirstAndLastName.id());

        // StatusBarColor - Set background color
        setStatusBarColor(R.color.colorBackground, true, false);

        // Subscriptions start on each resume; setupRx clears the previous ones first, so repeated
        // resumes do not stack text watchers.
        setupRx();
    }

    @Override
    public void onDestroyView() {

        // clear rather than dispose keeps the composite usable, so setupRx can add to it again on
        // the next resume.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.clear();
        }

        super.onDestroyView();

        // Detaches the kept root view from its old parent so it can be added to a container again.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    // Setup RxJava
    private void setupRx() {

        // Recreates the composite only if it is missing or was disposed, then drops any
        // subscriptions left from an earlier resume.
        if (disposable == null || disposable.isDisposed()) {
            disposable = new CompositeDisposable();
        }
        disposable.clear();

        // textChanges emits the current text right away and then every edit; debounce forwards
        // only the last value after 500 ms of quiet. For example, typing A, n, n with 200 ms
        // between keys yields a single "Ann" 500 ms after the last key, and after each resume the
        // current text is sent once.
        Disposable d = RxTextView.textChanges(firstNameEditText)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence text) throws Throwable {

                        if (viewModel == null) {
                            return;
                        }

                        viewModel.setFirstName(text.toString());
                    }
                });
        disposable.add(d);

        // Same debounced path as the first name, feeding setLastName.
        Disposable d2 = RxTextView.textChanges(lastNameEditText)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence text) throws Throwable {

                        if (viewModel == null) {
                            return;
                        }

                        viewModel.setLastName(text.toString());
                    }
                });
        disposable.add(d2);
    }

    private void bindLiveData() {


    }

    // Bind Action
    private void bindActions() {

        // The click goes straight to the view model; bindData disables this card whenever saving
        // should not be possible.
        saveButtonCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (viewModel == null) {
                    return;
                }

                viewModel.updateProfile();
            }
        });
    }

    // Binding Data
    private void bindData(DCUpdateUsernameUiState uiState) {

        // Both the state type and its data are needed, so a state missing either one is ignored.
        DCUpdateUsernameUiStateType uiStateType = uiState.getUiStateType();
        DCUpdateAccountModel uiData = uiState.getUiData();

        if (uiStateType == null || uiData == null) {
            return;
        }

        switch (uiStateType) {
            case start:
            {
                // Number of name fields that are already filled in
                int filledCount = 0;

                // Filling a field here also triggers the text subscription, which passes the same
                // value back to the view model 500 ms later.
                if (uiData.getFirstName() != null && !uiData.getFirstName().isEmpty()) {

                    firstNameEditText.setText(uiData.getFirstName());
                    filledCount++;
                }

                if (uiData.getLastName() != null && !uiData.getLastName().isEmpty()) {

                    lastNameEditText.setText(uiData.getLastName());
                    filledCount++;
                }

                // Save is enabled only when both names are non-empty: with first name "Ann" and an
                // empty last name the count is 1, giving alpha 0.5 and a disabled card.
                saveButtonCardView.setAlpha(filledCount == 2 ? 1f : 0.5f);
                saveButtonCardView.setEnabled(filledCount == 2);

                saveButtonTextView.setVisibility(View.VISIBLE);
                saveButtonAnimationView.setVisibility(View.INVISIBLE);

                errorMessageTextView.setVisibility(View.GONE);
                break;
            }
            // While the user is editing, save stays disabled until the view model reports
            // dataReady; field enabled state and button contents are left unchanged.
            case editing:

                saveButtonCardView.setAlpha(0.5f);
                saveButtonCardView.setEnabled(false);

                errorMessageTextView.setVisibility(View.GONE);
                break;

            // The data is complete, so the card is fully opaque and clickable.
            case dataReady:

                saveButtonCardView.setAlpha(1f);
                saveButtonCardView.setEnabled(true);

                errorMessageTextView.setVisibility(View.GONE);
                break;

            // Locks both fields and hides the keyboard so the input cannot change while the
            // request runs; the animation replaces the button text.
            case updating:

                firstNameEditText.setEnabled(false);
                lastNameEditText.setEnabled(false);

                dismissKeyboard(firstNameEditText);
                dismissKeyboard(lastNameEditText);

                saveButtonTextView.setVisibility(View.INVISIBLE);
                saveButtonAnimationView.setVisibility(View.VISIBLE);

                errorMessageTextView.setVisibility(View.GONE);
                break;

            // Unlocks the fields so the user can correct them; the message is shown only when the
            // error text is non-empty.
            case error:

                firstNameEditText.setEnabled(true);
                lastNameEditText.setEnabled(true);

                saveButtonTextView.setVisibility(View.VISIBLE);
                saveButtonAnimationView.setVisibility(View.INVISIBLE);

                if (uiData.getError() != null && !uiData.getError().isEmpty()) {

                    errorMessageTextView.setText(uiData.getError());
                    errorMessageTextView.setVisibility(View.VISIBLE);

                } else {

                    errorMessageTextView.setVisibility(View.GONE);
                }
                break;

            // Fields and button are restored before popping, so the view is left in a normal state
            // as it leaves.
            case success:

                firstNameEditText.setEnabled(true);
                lastNameEditText.setEnabled(true);

                saveButtonTextView.setVisibility(View.VISIBLE);
                saveButtonAnimationView.setVisibility(View.INVISIBLE);

                popFragment();
                break;
        }
    }
}
