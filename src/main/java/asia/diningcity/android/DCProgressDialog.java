/*
 * Shows a lone ProgressBar in an untitled dialog with a see-through window. It implements all five
 * LoadingHandle sub-interfaces, and Dialog already supplies their dismiss method.
 */
package asia.diningcity.android;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/** A blocking spinner shown while a screen waits for a request. */
public class DCProgressDialog extends Dialog implements Loader, SimpleDialog, RequestHandle, LoadingIndicator, PushSelection {

    public DCProgressDialog(Context context) {
        super(context);
        // Must come before setContentView, because requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setContentView(new ProgressBar(context));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
