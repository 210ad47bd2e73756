/*
 * Shows the delete-account screen: a header, a policy sentence whose conditions phrase links to
 * the deletion-conditions document, and a delete button. createContentView builds the styled
 * policy text. onViewCreated creates a DeleteAccountViewModel from accountRepository, observes its
 * info LiveData with DeleteAccountObserver and wires the delete button to
 * VerifyDeleteClickListener. This class reads accountRepository and sourceScreen but never assigns
 * them, so the factory receives whatever repository is set when the view is created.
 */
package asia.diningcity.android.ui.profile;

import app.enums.AnalyticsEvent;
import app.enums.LegalDocument;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.BaseActivity;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.me.DCPrivacyPolicyFragment;
import asia.diningcity.android.ui.auth.repositories.SignUpRepository;
import asia.diningcity.android.ui.profile.viewmodels.DeleteAccountViewModel;
import asia.diningcity.android.ui.profile.viewmodels.DeleteAccountViewModelFactory;
import asia.diningcity.android.viewmodels.MatomoTracker;

import com.airbnb.lottie.LottieAnimationView;
import androidx.lifecycle.ViewModelProvider;

public class DCDeleteAccountFragment extends DCBaseFragment {
    public View rootView;
    public Toolbar toolbar;
    public CFTextView titleText, subtitleText, policyText;
    public CardView deleteCard;

    /**
     * Forwarded to the privacy-policy screen when the conditions link is tapped.
     */
    public String sourceScreen;
    public SignUpRepository accountRepository;
    public DeleteAccountViewModel viewModel;

    @Override
    public final View createContentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_dc_delete_account, container, false);

        toolbar = rootView.findViewById(R.id.toolbar);
        ((BaseActivity)getActivity()).setSupportActionBar(toolbar);
        ((BaseActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(null);
        toolbar.setTitle(null);

        CFTextView headerTitle = rootView.findViewById(R.id.header_title);
        headerTitle.setText(R.string.delete_account_title);

        titleText = rootView.findViewById(R.id.phone_value);
        subtitleText = rootView.findViewById(R.id.title_text);

        CFTextView descriptionText = rootView.findViewById(R.id.submit_label);
        deleteCard = rootView.findViewById(R.id.delete_button);

        CFTextView deleteTitle = rootView.findViewById(R.id.delete_title);
        LottieAnimationView loadingAnimation = rootView.findViewById(R.id.delete_button_animation);

        policyText = rootView.findViewById(R.id.policy_text);

        // The conditions phrase is formatted into the policy string and then found again with
        // indexOf, so the spans can be placed around it.
        String fullText = String.format(getString(R.string.delete_account_policy), getString(R.string.conditions));
        SpannableString ss = new SpannableString(fullText);

        // The formatted text must contain the conditions phrase: otherwise indexOf returns -1 and
        // setSpan rejects the negative range. Example: for the text "Read our Terms" with the
        // phrase "Terms", start1 is 9, so characters 0 to 9 get the plain span and 9 to 14 get the
        // link span.
        int start1 = fullText.indexOf( getString(R.string.conditions) );
        // Text before the phrase gets a kind-1 span, drawn grey and ignoring taps; any text after
        // the phrase gets no span and keeps the view's own style.
        ss.setSpan(new PolicyLinkSpan(1), 0, start1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int start2 = start1 + getString(R.string.conditions).length();
        ss.setSpan(new PolicyLinkSpan(0), start1, start2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes taps on the text to a span's onClick; without it, a
        // ClickableSpan never receives clicks.
        policyText.setMovementMethod(LinkMovementMethod.getInstance());
        policyText.setText(ss);

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Detaches the reused root view so a later inflation can attach it to a new parent.
        if(rootView != null && rootView.getParent() != null)
            ((ViewGroup)rootView.getParent()).removeView(rootView);
    }

    @Override
    public final void onResume() {
        super.onResume();

        AdapterUtils.applyId(AnalyticsEvent.screenDeleteAccount, MatomoTracker.getInstance(), "DCDeleteAccountFragment")
                .trackScreen(AnalyticsEvent.screenDeleteAccount.id());
        
        setStatusBarColor2(R.color.cfStatusBarColorPrimary, true, false);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Runs DeleteAccountNavRunnable on the main thread 500 ms after each start.
        new Handler(Looper.getMainLooper()).postDelayed(new DeleteAccountNavRunnable(this), 500);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final DeleteAccountViewModelFactory factory = new DeleteAccountViewModelFactory();
        factory.repository = accountRepository;
        // Scoped to this fragment, so the same view model, and the repository it was built with,
        // survive view recreation.
        viewModel = new ViewModelProvider(this, factory)
                .get(DeleteAccountViewModel.class);
        viewModel.infoLiveData.observe(getViewLifecycleOwner(), new DeleteAccountObserver(this));

        deleteCard.setOnClickListener(new VerifyDeleteClickListener(this));
    }

    // Kind 0 is the clickable conditions link, any other kind is plain text
    public class PolicyLinkSpan extends ClickableSpan {
        public final int kind;

        public PolicyLinkSpan(int k) { kind = k; }

        @Override
        public final void onClick(final View view) {
            // Only the link kind reacts to a tap; it opens DCPrivacyPolicyFragment for the
            // deletion conditions in place of this screen.
            if(kind == 0) {
                replaceFragment(DCPrivacyPolicyFragment.newInstance(sourceScreen,
                        LegalDocument.deleteConditions,
                        new PrivacyPolicyListener() ), null, true);
            }
        }

        @Override
        public final void updateDrawState(TextPaint ds) {
            // The superclass applies the default link style of link colour and underline, which
            // each branch below then overrides.
            super.updateDrawState(ds);

            if(kind == 0) {
                ds.setColor(getContext().getColor(R.color.cfAppColor));
                ds.setUnderlineText(true);
            } else {
                ds.setColor(getContext().getColor(R.color.cfCoolGrey));
                ds.setUnderlineText(false);
            }
        }
    }
}
