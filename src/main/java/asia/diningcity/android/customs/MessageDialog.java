package asia.diningcity.android.customs;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

/**
 * A short message bar shown at the bottom of a container view, with an optional icon before the
 * text and an optional action button. The duration is a Snackbar length (0 long, -1 short,
 * -2 until dismissed). The callback hears when the bar goes away, whether by timeout, swipe or
 * its action button.
 */
public class MessageDialog {

    public interface DismissCallback {
        void onDismiss();
    }

    public Context hostContext;

    private View container;
    private Integer iconResId;
    private String message;
    private int duration;
    private String actionText;
    private DismissCallback callback;
    private Snackbar snackbar;
    private ProgressBar progressBar;

    public MessageDialog(Context context, View container, Integer iconResId, String message,
                         int duration, String actionText, DismissCallback callback) {
        this.hostContext = context;
        this.container = container;
        this.iconResId = iconResId;
        this.message = message;
        this.duration = duration;
        this.actionText = actionText;
        this.callback = callback;
    }

    public MessageDialog(Context context, DismissCallback callback) {
        this(context, null, null, null, 0, null, callback);
    }

    /** Drops any bar left from an earlier show, so the next show starts fresh. */
    public void prepare() {
        release();
    }

    public void show(View container, Integer iconResId, String message, int duration,
                     String actionText, DismissCallback callback) {
        this.container = container;
        this.iconResId = iconResId;
        this.message = message;
        this.duration = duration;
        this.actionText = actionText;
        if (callback != null) {
            this.callback = callback;
        }
        show();
    }

    /** Shows the bar; nothing is shown without a container. */
    public void show() {
        if (container == null) {
            return;
        }
        snackbar = Snackbar.make(container, message != null ? message : "", duration);
        progressBar = null;
        if (iconResId != null && iconResId != 0) {
            TextView text = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
            if (text != null) {
                text.setCompoundDrawablesRelativeWithIntrinsicBounds(iconResId, 0, 0, 0);
            }
        }
        if (actionText != null && !actionText.isEmpty()) {
            snackbar.setAction(actionText, v -> onActionClicked());
        }
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar bar, int event) {
                if (callback != null && (event == DISMISS_EVENT_TIMEOUT || event == DISMISS_EVENT_SWIPE || event == DISMISS_EVENT_ACTION)) {
                    callback.onDismiss();
                }
            }
        });
        snackbar.show();
    }

    /** Called when the action button is pressed; the bar then closes. */
    protected void onActionClicked() {
    }

    /** Replaces the text, also on a bar already shown. */
    public void setMessage(String message) {
        this.message = message;
        if (snackbar != null) {
            snackbar.setText(message != null ? message : "");
        }
    }

    /** Shows a percent (0-100) on a progress bar along the bottom of the shown bar. */
    public void setProgress(int percent) {
        if (snackbar == null) {
            return;
        }
        if (progressBar == null) {
            ViewGroup bar = (ViewGroup) snackbar.getView();
            progressBar = new ProgressBar(bar.getContext(), null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setMax(100);
            bar.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        progressBar.setProgress(percent);
    }

    public void dismiss() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    /** Forgets the shown bar; a bar on screen stays until it times out. */
    public void release() {
        snackbar = null;
    }
}
