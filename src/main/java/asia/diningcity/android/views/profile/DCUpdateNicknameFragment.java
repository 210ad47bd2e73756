/*
 * Edits the user's nickname and saves it through DCUpdateNicknameViewModel, which is built from
 * the repository passed to newInstance. Typed text reaches the view model through a debounced
 * RxBinding stream that setupRx builds on each resume, and the save button calls updateProfile.
 * The view model answers with UI states. bindData turns these into an enabled or dimmed save
 * button, a loading animation, an error message, or closing the screen on success. The text
 * subscription lives in a CompositeDisposable that onDestroyView clears.
 */
package asia.diningcity.android.views.profile;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import asia.diningcity.android.views.profile.viewmodels.DCUpdateNicknameUiState;
import asia.diningcity.android.views.profile.viewmodels.DCUpdateNicknameUiStateType;
import asia.diningcity.android.views.profile.viewmodels.DCUpdateNicknameViewModel;
import asia.diningcity.android.views.profile.viewmodels.DCUpdateNicknameViewModelFactory;

import com.airbnb.lottie.LottieAnimationView;
import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class DCUpdateNicknameFragment extends DCBaseFragment {
    /**
     * Set only through newInstance and handed to the view model factory in onViewCreated.
     */
    private DCAuthRepository repository;
    private View rootView;
    private Toolbar toolbar;
    @SuppressWarnings({"FieldCanBeLocal"}) private CFTextView titleTextView;
    @SuppressWarnings({"FieldCanBeLocal"}) private CFEditText nicknameEditText;
    @SuppressWarnings("FieldCanBeLocal") private CFTextView errorMessageTextView;
    @SuppressWarnings("FieldCanBeLocal") private CardView saveButtonCardView;
    @SuppressWarnings("FieldCanBeLocal") private CFTextView saveButtonTextView;
    @SuppressWarnings("FieldCanBeLocal") private LottieAnimationView saveButtonAnimationView;

    private DCUpdateNicknameViewModel viewModel;
    /**
     * Holds the text-change subscription. It is reused across resumes and cleared in
     * onDestroyView.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    public static DCUpdateNicknameFragment newInstance(DCAuthRepository repository) {
        DCUpdateNicknameFragment fragment = new DCUpdateNicknameFragment();
        fragment.repository = repository;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_update_nickname, container, false);
        toolbar = rootView.findViewById(R.id.toolbar);
        ((DCBaseActivity)getActivity()).setSupportActionBar(toolbar);
        ((DCBaseActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Cleared here and attached only by the delayed runnable in onStart, so the up arrow does
        // nothing until then.
        toolbar.setNavigationOnClickListener(null);
        toolbar.setTitle(null);

        titleTextView = rootView.findViewById(R.id.titleTextView);
        titleTextView.setText(R.string.nick_name);
        nicknameEditText = rootView.findViewById(R.id.nicknameEditText);
        errorMessageTextView = rootView.findViewById(R.id.errorMessageTextView);
        saveButtonCardView = rootView.findViewById(R.id.saveButtonCardView);
        saveButtonTextView = rootView.findViewById(R.id.saveButtonTextView);
        saveButtonAnimationView = rootView.findViewById(R.id.saveButtonAnimationView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

        // Fragment-scoped, so the same view model is returned while the fragment lives.
        viewModel = new ViewModelProvider(this, new DCUpdateNicknameViewModelFactory(repository)).get(DCUpdateNicknameViewModel.class);
        // Observed with the view lifecycle. Null states are dropped before bindData.
        viewModel.getUiStateLiveData().observe(getViewLifecycleOwner(), new Observer<DCUpdateNicknameUiState>() {
            @Override
            public void onChanged(DCUpdateNicknameUiState dcUpdateNicknameUiState) {
                if(dcUpdateNicknameUiState == null) return;
                bindData(dcUpdateNicknameUiState);
            }
        });

        bindActions();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Attaches the up-arrow handler 500 ms after each start. getActivity is checked at tap
        // time before popping.
        new Handler(Looper.getMainLooper())
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(toolbar != null) {
                            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(getActivity() != null) {
                                        popFragment();
                                    }
                                }
                            });
                        }
                    }
                }, 500);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Runs on every resume, so each return counts as a new screen view.
        DCMatomoRepository.getRepository().trackScreen("DCUpdateNicknameFragment", DCEventNameType.screenSetNickname.id());
        DCMatomoRepository.getRepository().trackScreenViewEvent(DCEventNameType.screenSetNickname.id());

        setStatusBarColor(R.color.colorBackground, true, false);
        // The text stream is built here rather than in onViewCreated, so it is rebuilt on every
        // resume.
        setupRx();
    }

    @Override
    public void onDestroyView(){
        // Cleared before super so the text stream stops before the view is torn down. clear keeps
        // the composite reusable.
        if(disposable != null && !disposable.isDisposed()) {disposable.clear();}
        super.onDestroyView();

        // rootView is held in a field, so it is detached from any parent that still holds it.
        if(rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    private void setupRx(){
        if(disposable == null || disposable.isDisposed()) {
            disposable = new CompositeDisposable();
        }
        // Clearing first drops the subscription from an earlier resume, so only one text stream
        // feeds the view model at a time.
        disposable.clear();

        // textChanges also emits the current text on subscribe, and debounce passes on only the
        // last value after 500 ms with no change. Typing "a", "ab" and "abc" quickly yields one
        // setNickname("abc").
        Disposable textChangesDisposable = RxTextView.textChanges(nicknameEditText)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Throwable {
                        if(viewModel == null) return;
                        viewModel.setNickname(charSequence.toString());
                    }
                });
        disposable.add(textChangesDisposable);
    }

    private void bindActions(){
        saveButtonCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(viewModel == null) return;
                // Saves the nickname the view model currently holds. The result arrives as
                // updating, success or error states.
                viewModel.updateProfile();
            }
        });
    }

    private void bindData(DCUpdateNicknameUiState data){
        DCUpdateNicknameUiStateType uiStateType = data.getUiStateType();
        DCUpdateAccountModel uiData = data.getUiData();
        // A state missing its type or its data is ignored completely.
        if(uiStateType == null || uiData == null) return;

        switch (uiStateType){
            case start:
                // A non-empty loaded nickname fills the field and enables save. Otherwise save is
                // dimmed to half opacity and disabled. Filling the field also passes through the
                // text stream, so the view model gets the nickname back after the debounce.
                if(uiData.getNickname() != null && !uiData.getNickname().isEmpty()) {
                    nicknameEditText.setText(uiData.getNickname());
                    saveButtonCardView.setAlpha(1.0f);
                    saveButtonCardView.setEnabled(true);
                }
                else {
                    saveButtonCardView.setAlpha(0.5f);
                    saveButtonCardView.setEnabled(false);
                }
                saveButtonTextView.setVisibility(View.VISIBLE);
                saveButtonAnimationView.setVisibility(View.INVISIBLE);
                errorMessageTextView.setVisibility(View.GONE);
                break;
            case editing:
                // Checked again on each edit. Clearing the field to "" dims and disables save, and
                // typing any character enables it again.
                if(uiData.getNickname() != null && !uiData.getNickname().isEmpty()) {
                    saveButtonCardView.setAlpha(1.0f);
                    saveButtonCardView.setEnabled(true);
                }
                else {
                    saveButtonCardView.setAlpha(0.5f);
                    saveButtonCardView.setEnabled(false);
                }
                // A stale error from a failed save is hidden as soon as the user edits.
                errorMessageTextView.setVisibility(View.GONE);
                break;
            case updating:
                // The field is locked and the keyboard closed while the request runs, so the text
                // cannot change during the save.
                nicknameEditText.setEnabled(false);
                dismissKeyboard(nicknameEditText);
                saveButtonTextView.setVisibility(View.INVISIBLE);
                saveButtonAnimationView.setVisibility(View.VISIBLE);
                break;
            case success:
                nicknameEditText.setEnabled(true);
                saveButtonTextView.setVisibility(View.VISIBLE);
                saveButtonAnimationView.setVisibility(View.INVISIBLE);
                // Closes the screen once the update succeeds.
                popFragment();
                break;
            case error:
                // The field is unlocked so the user can correct the nickname and retry.
                nicknameEditText.setEnabled(true);
                saveButtonTextView.setVisibility(View.VISIBLE);
                saveButtonAnimationView.setVisibility(View.INVISIBLE);
                // A null or empty message hides the error view instead of showing a blank line.
                if(uiData.getError() != null && !uiData.getError().isEmpty()) {
                    errorMessageTextView.setText(uiData.getError());
                    errorMessageTextView.setVisibility(View.VISIBLE);
                }
                else {
                    errorMessageTextView.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void bindLiveData(){

    }
}
