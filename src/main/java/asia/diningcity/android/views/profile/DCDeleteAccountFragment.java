/*
 * Shows the delete-account confirmation screen: a title, the phone number being deleted, a summary
 * text, a delete button, and a terms sentence. A view model built from the repository supplied to
 * newInstance publishes a summary model. bindData fills the texts from it, enables the button, and
 * stores the terms URL. The terms sentence is split into two clickable spans: the lead-in text
 * styled as plain text with no action, and the terms phrase styled as an underlined link that
 * opens the privacy-policy screen for the stored URL. The delete button moves on to the
 * verify-account screen with the same repository.
 */
package asia.diningcity.android.views.profile;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.DCBaseActivity;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.me.DCPrivacyPolicyFragment;
import asia.diningcity.android.global.DCEventNameType;
import asia.diningcity.android.global.DCPrivacyPolicyType;
import asia.diningcity.android.viewmodels.DCMatomoRepository;
import asia.diningcity.android.views.auth.DCVerifyAccountFragment;
import asia.diningcity.android.views.auth.repositories.DCAuthRepository;
import asia.diningcity.android.views.profile.viewmodels.DCDeleteAccountSummaryModel;
import asia.diningcity.android.views.profile.viewmodels.DCDeleteAccountViewModel;
import asia.diningcity.android.views.profile.viewmodels.DCDeleteAccountViewModelFactory;

import com.airbnb.lottie.LottieAnimationView;

public class DCDeleteAccountFragment extends DCBaseFragment {

    private View rootView;
    private Toolbar toolbar;

    /**
     * Set by bindData from the summary model. It stays null until a summary arrives.
     */
    private String termsUrl;

    private DCDeleteAccountViewModel viewModel;

    private CFTextView titleTextView;
    private CFTextView phoneNumberTextView;
    private CFTextView summaryTextView;
    private CFTextView errorMessageTextView;

    private CardView deleteButtonCardView;
    private CFTextView deleteButtonTextView;
    private LottieAnimationView deleteButtonAnimationView;

    private CFTextView termsConditionsTextView;

    /**
     * Assigned only through newInstance, then passed to the view model factory and the
     * verify-account screen.
     */
    private DCAuthRepository repository;
    
    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public DCDeleteAccountFragment() {
    }

    public static DCDeleteAccountFragment newInstance(DCAuthRepository repository) {
        DCDeleteAccountFragment fan = new DCDeleteAccountFragment();
        fan.repository = repository;

        return fan;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_delete_account, container, false);
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        ((DCBaseActivity) getActivity()).setSupportActionBar(toolbar);
        ((DCBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(null);
        // The toolbar has no title because titleTextView shows the heading.
        toolbar.setTitle(null);

        titleTextView = (CFTextView) rootView.findViewById(R.id.titleTextView);
        titleTextView.setText(R.string.account_delete_account);

        phoneNumberTextView = (CFTextView) rootView.findViewById(R.id.phoneNumberTextView);
        summaryTextView = (CFTextView) rootView.findViewById(R.id.summaryTextView);
        errorMessageTextView = (CFTextView) rootView.findViewById(R.id.errorMessageTextView);

        deleteButtonCardView = (CardView) rootView.findViewById(R.id.deleteButtonCardView);
        deleteButtonTextView = (CFTextView) rootView.findViewById(R.id.deleteButtonTextView);
        deleteButtonAnimationView = (LottieAnimationView) rootView.findViewById(R.id.deleteButtonAnimationView);

        termsConditionsTextView = (CFTextView) rootView.findViewById(R.id.termsConditionsTextView);

        // The formatted sentence must contain the terms phrase. Otherwise indexOf returns -1 and
        // setSpan rejects the range. For a format "Read the %s" and the phrase "Terms", the text
        // is "Read the Terms", the index is 9, and lastIndex is 14. The plain span then covers 0–9
        // and the link covers 9–14.
        String termsText = String.format(getString(R.string.account_delete_terms_format), getString(R.string.account_delete_terms));
        Spannable spannable = new SpannableString(termsText);

        int spanIndexForSpan = termsText.indexOf(getString(R.string.account_delete_terms));

        spannable.setSpan(new DCClickableSpan(DCClickableSpan.SPAN_TYPE_VERBIAGE), 0, spanIndexForSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int lastIndex = spanIndexForSpan + getString(R.string.account_delete_terms).length();
        spannable.setSpan(new DCClickableSpan(DCClickableSpan.SPAN_TYPE_LINK), spanIndexForSpan, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without a link movement method, the TextView would not pass taps on to the
        // ClickableSpans.
        termsConditionsTextView.setMovementMethod(LinkMovementMethod.getInstance());
        termsConditionsTextView.setText(spannable);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DCDeleteAccountViewModelFactory viewModelFactory = new DCDeleteAccountViewModelFactory(repository);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(DCDeleteAccountViewModel.class);

        // The summary may arrive as null; bindData then hides the details and disables the button.
        viewModel.getSummaryViewModel().observe(getViewLifecycleOwner(), new Observer<DCDeleteAccountSummaryModel>() {
            @Override
            public void onChanged(DCDeleteAccountSummaryModel deleteAccountSummaryModel) {
                bindData(deleteAccountSummaryModel);
            }
        });


        bindActions();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The up arrow gets its back handler only after 500 ms, and the handler pops only while
        // the fragment is still attached to an activity.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (toolbar != null) {
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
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
        // Reports the screen with a fixed tag and the delete-account event id, and also as a
        // screen-view event.
        DCMatomoRepository.getRepository().trackScreen("DCDeleteAccountFragment", DCEventNameType.screenDeleteAccount.id());
        DCMatomoRepository.getRepository().trackScreenViewEvent(DCEventNameType.screenDeleteAccount.id());

        setStatusBarColor(R.color.colorBackground, true, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    private void bindActions() {
        // The null check guards only the screen-name call. Navigation to the verify-account screen
        // happens either way.
        deleteButtonCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel != null) {
                    viewModel.setLastScreeName("DCDeleteAccountFragment");
                }
                DCVerifyAccountFragment fragment = DCVerifyAccountFragment.getInstance(repository);
                replaceFragment(fragment, true);
            }
        });
    }

    /**
     * With no summary, the phone and summary lines are hidden and the button is disabled and drawn
     * at half opacity.
     */
    private void bindData(DCDeleteAccountSummaryModel data) {
        if (data == null) {
            phoneNumberTextView.setVisibility(View.GONE);
            summaryTextView.setVisibility(View.GONE);
            deleteButtonCardView.setEnabled(false);
            deleteButtonCardView.setAlpha(0.5f);
            return;
        }

        // The phone line is shown only when both the country code and the mobile number are
        // present. For example, code "86" and mobile "123" are passed to the format as "+86" and
        // "123". If either is missing, the line keeps its earlier visibility.
        if (data.getCountryCode() != null && data.getMobile() != null) {
            phoneNumberTextView.setText(String.format(getString(R.string.account_deleting_format), "+" + data.getCountryCode(), data.getMobile()));
            phoneNumberTextView.setVisibility(View.VISIBLE);
        }

        if (data.getSummary() != null) {
            summaryTextView.setText(data.getSummary());
            summaryTextView.setVisibility(View.VISIBLE);
        }

        // Always overwritten, even with null, so a later tap on the terms link uses the URL from
        // the latest summary.
        termsUrl = data.getDestroyConditionsUrl();

        deleteButtonCardView.setEnabled(true);
        deleteButtonCardView.setAlpha(1f);
    }

    /**
     * Opens the privacy-policy screen in its delete-conditions mode for termsUrl. The dismissal
     * callback does nothing.
     */
    private void showTermsOfConditions() {
        DCPrivacyPolicyFragment fragment = DCPrivacyPolicyFragment.getInstance(termsUrl, DCPrivacyPolicyType.deleteConditions, new DCPrivacyPolicyFragment.DCPrivacyPolicyFragmentListener() {
            @Override
            public void onPrivacyPolicyScreenDismissed() {

            }
        });
        replaceFragment(fragment, true);
    }

    /**
     * An inner, non-static class, so it can reach showTermsOfConditions and the fragment's
     * context. Both spans here use the one-argument constructor, so the dialog stays null.
     */
    private class DCClickableSpan extends ClickableSpan {
        public static final int SPAN_TYPE_LINK = 0;
        public static final int SPAN_TYPE_VERBIAGE = 1;

        int spanType = SPAN_TYPE_LINK;
        Dialog dialog;

        public DCClickableSpan(int type) {
            init(type, null);
        }

        public DCClickableSpan(int type, Dialog dialog) {
            init(type, dialog);
        }

        private void init(int type, Dialog dialog) {
            spanType = type;
            this.dialog = dialog;
        }

        /**
         * Dismisses the attached dialog first, if there is one. The plain-text type then does
         * nothing, and the link type opens the terms screen.
         */
        @Override
        public void onClick(View widget) {
            if (dialog != null) {
                dialog.dismiss();
            }
            switch (spanType) {
                case SPAN_TYPE_VERBIAGE:
                    break;
                case SPAN_TYPE_LINK: {
                    showTermsOfConditions();
                }
                break;
            }
        }

        /**
         * The plain-text span is drawn in the title color without an underline. The link span is
         * drawn in dark red with an underline.
         */
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            switch (spanType) {
                case SPAN_TYPE_VERBIAGE:
                    ds.setColor(ContextCompat.getColor(getContext(), R.color.colorTitle));
                    ds.setUnderlineText(false);
                    break;
                case SPAN_TYPE_LINK: {
                    ds.setColor(ContextCompat.getColor(getContext(), R.color.colorRedDark));
                    ds.setUnderlineText(true);
                }
                break;
            }
        }
    }
}
