/*
 * Lets the user pick the app language from five options, with a check mark beside the current one.
 * The view is built once. The stored language is read, each option row gets a listener object
 * holding this fragment, and selectLanguage marks the stored choice. Picking a different language
 * saves it and applies the locale. With no member signed in, a restart runnable is then posted;
 * otherwise the change is sent to the account through AuthRepository. subscriptions is shared with
 * that repository: onPause clears it, and onResume rebuilds both if it has been disposed.
 */
package asia.diningcity.android.fragments.me;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import app.enums.AppLanguage;
import app.enums.AppState;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.ui.auth.repositories.AuthRepository;
import asia.diningcity.android.utilities.LocaleHelper;
import asia.diningcity.android.utilities.PreferenceUtils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class DCLanguageFragment extends DCBaseFragment {
    public View rootView28 = null;
    public Toolbar toolbar;
    public ImageView englishCheck;
    public ImageView chineseSimplifiedCheck;
    public ImageView chineseTraditionalCheck;
    public ImageView malayCheck;
    public ImageView vietnameseCheck;

    public AuthRepository repository;
    /**
     * Created with the fragment, so the repository built in createContentView gets a live
     * container.
     */
    public CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * The language now in effect; selectLanguage compares the picked value with it to decide
     * whether anything must change.
     */
    public AppLanguage language;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        if (rootView28 == null) {
            rootView28 = inflater.inflate(R.layout.fragment_language, container, false);
            // Read before the first selectLanguage call, so that call finds the values equal and
            // only sets the check marks.
            language = PreferenceUtils.getLanguage2(getContext());

            repository = new AuthRepository(AppState.application, subscriptions);

            toolbar = rootView28.findViewById(R.id.toolbar);
            ((MainActivity) getActivity()).setSupportActionBar(toolbar);

            ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(null);
            toolbar.setTitle(getString(R.string.dc_language));

            // Each row's listener object holds this fragment.
            rootView28.findViewById(R.id.englishView).setOnClickListener(new EnglishLanguageListener(this));
            rootView28.findViewById(R.id.chineseSimplifiedView).setOnClickListener(new ChineseSimplifiedListener(this));
            rootView28.findViewById(R.id.chineseTraditionalView).setOnClickListener(new ChineseTraditionalListener(this));
            rootView28.findViewById(R.id.malayView).setOnClickListener(new MalayLanguageListener(this));
            rootView28.findViewById(R.id.vietnameseView).setOnClickListener(new VietnameseLanguageListener(this));

            englishCheck = rootView28.findViewById(R.id.englishCheckView);
            chineseSimplifiedCheck = rootView28.findViewById(R.id.chineseSimplifiedCheckView);
            chineseTraditionalCheck = rootView28.findViewById(R.id.chineseTraditionalCheckView);
            malayCheck = rootView28.findViewById(R.id.malayCheckView);
            vietnameseCheck = rootView28.findViewById(R.id.vietnameseCheckView);

            // Here the argument equals the stored value, so only the check marks change and
            // nothing is saved.
            selectLanguage(language);
        } else {
            if (rootView28.getParent() != null) ((ViewGroup) rootView28.getParent()).removeView(rootView28);
        }

        return rootView28;
    }

    /****************************************** CLICK **************************************************************/
    public final void selectLanguage(AppLanguage language) {
        // Each case shows exactly one check and hides the other four; a value not listed leaves
        // the checks as they were.
        switch (language) {
            case english:
                englishCheck.setVisibility(View.VISIBLE);
                chineseSimplifiedCheck.setVisibility(View.GONE);
                chineseTraditionalCheck.setVisibility(View.GONE);
                malayCheck.setVisibility(View.GONE);
                vietnameseCheck.setVisibility(View.GONE);
                break;
            case chineseSimplified:
                englishCheck.setVisibility(View.GONE);
                chineseSimplifiedCheck.setVisibility(View.VISIBLE);
                chineseTraditionalCheck.setVisibility(View.GONE);
                malayCheck.setVisibility(View.GONE);
                vietnameseCheck.setVisibility(View.GONE);
                break;
            case chineseTraditional:
                englishCheck.setVisibility(View.GONE);
                chineseSimplifiedCheck.setVisibility(View.GONE);
                chineseTraditionalCheck.setVisibility(View.VISIBLE);
                malayCheck.setVisibility(View.GONE);
                vietnameseCheck.setVisibility(View.GONE);
                break;
            case vietnamese:
                englishCheck.setVisibility(View.GONE);
                chineseSimplifiedCheck.setVisibility(View.GONE);
                chineseTraditionalCheck.setVisibility(View.GONE);
                malayCheck.setVisibility(View.GONE);
                vietnameseCheck.setVisibility(View.VISIBLE);
                break;
            case malay:
                englishCheck.setVisibility(View.GONE);
                chineseSimplifiedCheck.setVisibility(View.GONE);
                chineseTraditionalCheck.setVisibility(View.GONE);
                malayCheck.setVisibility(View.VISIBLE);
                vietnameseCheck.setVisibility(View.GONE);
                break;
        }

        // Picking the language already in effect stops after redrawing the checks, with no save,
        // locale change or request.
        if (this.language.equals(language)) {
            return;
        }

        // The field is updated first, then the choice is stored and the locale applied, all before
        // the branch below.
        this.language = language;
        Context context = getContext();
        PreferenceUtils.setLanguage(context, this.language);
        LocaleHelper.applyLocale(context, language);

        // Without a signed-in member there is no account to update, so LanguageRestartRunnable is
        // posted after 200 ms instead.
        if (AppState.member == null) {
            new Handler(Looper.getMainLooper()).postDelayed(new LanguageRestartRunnable(this), 200);
        } else {
            // For a signed-in member only the language is set on the update model, and the result
            // goes to a callback holding this fragment.
            DCUpdateAccountModel model = new DCUpdateAccountModel();
            model.setLanguage(language);
            repository.updateAccountInfo(model, new LanguageUpdateCallback(this));
        }
    }

    /****************************************** LIFECYCLE **************************************************************/
    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        if (rootView28 != null)
            if (rootView28.getParent() != null) ((ViewGroup) rootView28.getParent()).removeView(rootView28);
    }

    @Override
    public final void onResume() {
        super.onResume();
        setStatusBarColor2(R.color.c_1, true, false);
        hideMainTabBar();

        // A new instance is made when the old one is null or disposed, and repository is
        // rebuilt with that new instance.
        if (subscriptions == null || subscriptions.isDisposed()) {
            subscriptions = new CompositeDisposable();
            repository = new AuthRepository(AppState.application, subscriptions);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Pairs with onResume, which creates a new instance once this one is disposed.
        if (subscriptions != null && !subscriptions.isDisposed()) {
            // clear() disposes the added subscriptions but leaves the container open, so
            // isDisposed() stays false and onResume keeps this same instance.
            subscriptions.clear();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The toolbar runnable runs 500 ms after start on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(new LanguageToolbarSetup(this), 500);
    }
}
