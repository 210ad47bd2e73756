/*
 * Displays a legal document in a WebView under a toolbar whose title follows documentType.
 * newInstance sets an optional custom URL, the document type and a dismiss callback. When no
 * custom URL is given, onLoadData picks an English or Chinese address from the nested enums
 * according to the saved language. The callback fires from onDestroyView, so the caller learns
 * each time this screen's view goes away.
 */
package asia.diningcity.android.fragments.me;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.enums.AppLanguage;
import app.enums.LegalDocument;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.BaseActivity;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.utilities.PreferenceUtils;

public class DCPrivacyPolicyFragment extends DCBaseFragment {
    public View rootView;
    public LinearLayout layoutContent;
    public Toolbar toolbar;
    public CFTextView textViewTitle;
    public WebView webView;
    public DismissCallback dismissCallback;
    /**
     * Defaults to the privacy policy when newInstance does not set it.
     */
    public LegalDocument documentType = LegalDocument.privacyPolicy;
    public String customUrl;
    
    
    
    public static DCPrivacyPolicyFragment newInstance(String url, LegalDocument type, DismissCallback callback) {
        DCPrivacyPolicyFragment f = new DCPrivacyPolicyFragment();
        f.dismissCallback = callback;
        f.documentType = type;
        f.customUrl = url;
        
        return f;
    }
    
    
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_terms_and_conditions, container, false);
            layoutContent = rootView.findViewById(R.id.layout_content);
            toolbar = rootView.findViewById(R.id.toolbar);
    
            ((BaseActivity) getActivity()).setSupportActionBar(toolbar);
            //noinspection ConstantConditions
            ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    
            toolbar.setNavigationOnClickListener(new PrivacyPolicyBackListener(this));
    
            toolbar.setTitle(null);
            
            if (toolbar.getNavigationIcon() != null && getContext() != null) {
                // The navigation icon is tinted with colorGrayScale12 using SRC_ATOP.
                toolbar.getNavigationIcon().setColorFilter(getContext().getColor(R.color.colorGrayScale12), PorterDuff.Mode.SRC_ATOP);
            }
            
            textViewTitle = rootView.findViewById(R.id.text_view_title);
            
            // The switch has no default, so any other value leaves the title as the layout defines
            // it.
            switch (documentType) {
                case privacyPolicy: {
                    textViewTitle.setText(R.string.privacy_policy);
                    break;
                }
                case termsConditions: {
                    textViewTitle.setText(R.string.terms_conditions);
                    break;
                }
                case deleteConditions: {
                    textViewTitle.setText(R.string.delete_account_conditions);
                    break;
                }
                case userAgreement: {
                    textViewTitle.setText(R.string.auth_user_agreement);
                    break;
                }
            }
    
            webView = rootView.findViewById(R.id.web_view_privacy_policy);
            
            if (customUrl != null && !customUrl.isEmpty()) {
                // With a custom URL, the content height is fixed to the full screen height in
                // pixels.
                layoutContent.getLayoutParams().height = getResources().getDisplayMetrics().heightPixels;
            }
            
            onLoadData();
        }
        else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        
        return rootView;
    }
    
    
    @Override
    public void onLoadData() {
        String url = customUrl;
        
        // Without a custom URL, English selects the English address and every other language the
        // Chinese one. Only privacyPolicy maps to the privacy enum, and every other type uses the
        // terms enum. If no language is saved, url keeps its null or empty value.
        if (url == null || url.isEmpty()) {
            AppLanguage currentLanguage = PreferenceUtils.getLanguage2(getContext());
            boolean privacy = documentType == LegalDocument.privacyPolicy;
            
            if (currentLanguage != null) {
                switch (currentLanguage) {
                    case english: {
                        url = privacy ? PrivacyPolicyUrls.english.id() : TermsUrls.english.id();
                        break;
                    }
                    default: {
                        url = privacy ? PrivacyPolicyUrls.chinese.id() : TermsUrls.chinese.id();
                        break;
                    }
                }
            }
        }
        
        try {
            if (webView.getSettings() != null) {
                // JavaScript is enabled before the page loads, and PrivacyWebViewClient handles
                // the navigation.
                webView.getSettings().setJavaScriptEnabled(true);
            }
            
            webView.setWebViewClient(new PrivacyWebViewClient(this));
            
            webView.loadUrl(url);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        
        // Runs on every view destruction, including when the fragment's view is torn down but the
        // fragment itself remains.
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }
    
    
    @Override
    public void onResume() {
        super.onResume();
        
        setStatusBarColor2(R.color.colorGrayScale100, true, false);
        hideMainTabBar();
    }



    /**
     * Each constant holds a fixed page address for one language, returned by id().
     */
    public enum PrivacyPolicyUrls {
        english("https://www.restaurants.example/en/shanghai/pages/privacy_policy?embed_mode=true"),
        chinese("https://www.restaurants.example/zh/shanghai/pages/privacy_policy?embed_mode=true");
        
        private String mValue;
        
        
        PrivacyPolicyUrls(String value) {
            mValue = value;
        }
        
        
        public String id() {
            return mValue;
        }
    }
    
    
    
    public enum TermsUrls {
        english("https://www.restaurants.example/en/shanghai/pages/terms_and_conditions?embed_mode=true"),
        chinese("https://www.restaurants.example/zh/shanghai/pages/terms_and_conditions?embed_mode=true");
        
        private String mValue;
        
        
        TermsUrls(String value) {
            mValue = value;
        }
        
        
        public String id() {
            return mValue;
        }
    }
    
    
    /**
     * Called from onDestroyView so the opener can react when this screen's view is destroyed.
     */
    public interface DismissCallback {
        void onDismiss();
    }
}
