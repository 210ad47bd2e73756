package asia.diningcity.android;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import asia.diningcity.android.fragments.DCBaseFragment;

/**
 * Base for screens with a title bar above their content: a back button that leaves the screen
 * and the screen's title. Data is loaded once the view is first created (onLoadData) and
 * refreshed when the screen is shown again (onFragmentRefresh). Requests show a blocking spinner
 * until the screen dismisses it.
 */
public class DCTitleBarFragment extends DCBaseFragment {

    public LinearLayout titleBar;
    public TextView titleTextView;
    public ImageView backButton;

    private boolean loaded;
    private boolean resumedBefore;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!loaded) {
            loaded = true;
            onLoadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumedBefore) {
            onFragmentRefresh();
        }
        resumedBefore = true;
    }

    /** Called when the screen is shown again after the first load. */
    public void onFragmentRefresh() {
    }

    /**
     * Puts the title bar at the top of the content, once, and sets its title. The back button
     * shows only when showBack is true.
     */
    public void setupTitleBar(String title, boolean showBack) {
        if (titleBar == null || titleBar.getParent() != getPageRootView()) {
            View content = getPageRootView();
            if (!(content instanceof LinearLayout)
                    || ((LinearLayout) content).getOrientation() != LinearLayout.VERTICAL) {
                return;
            }
            titleBar = new LinearLayout(content.getContext());
            titleBar.setOrientation(LinearLayout.HORIZONTAL);
            titleBar.setGravity(Gravity.CENTER_VERTICAL);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                    content.getResources().getDisplayMetrics());
            backButton = new ImageView(content.getContext());
            backButton.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
            backButton.setScaleType(ImageView.ScaleType.CENTER);
            backButton.setOnClickListener(v -> onBackClick());
            titleBar.addView(backButton, new LinearLayout.LayoutParams(height, height));
            titleTextView = new TextView(content.getContext());
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            titleTextView.setSingleLine(true);
            titleBar.addView(titleTextView, new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            ((LinearLayout) content).addView(titleBar, 0,
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        titleTextView.setText(title);
        backButton.setVisibility(showBack ? View.VISIBLE : View.INVISIBLE);
    }

    public void setTitleBarText(String title, boolean showBack) {
        setupTitleBar(title, showBack);
    }

    /** Leaves the screen. */
    public void onBackClick() {
        DCBaseFragment.popFragment();
    }

    public DCProgressDialog showProgressDialog() {
        DCProgressDialog dialog = new DCProgressDialog(requireContext());
        dialog.show();
        return dialog;
    }

    public Loader createLoader() {
        return showProgressDialog();
    }

    public LoadingHandle showLoading() {
        return showProgressDialog();
    }

    public SimpleDialog showSimpleDialog() {
        return showProgressDialog();
    }

    public LoadingIndicator showLoadingIndicator() {
        return showProgressDialog();
    }

    /** Dismisses a loading display; null does nothing. */
    public void hideLoading(LoadingHandle loading) {
        if (loading != null) {
            loading.dismiss();
        }
    }

    public void handleRequest(RequestHandle request) {
        hideLoading(request);
    }

    public void handleUpdateResult(LoadingIndicator indicator) {
        hideLoading(indicator);
    }
}
