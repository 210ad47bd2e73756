/*
 * Binds the fragment_report_result layout, exposing a close ImageView and a confirm CFTextView
 * under a LinearLayout root. inflate builds the tree and delegates to bind, which looks both
 * children up by id and throws a NullPointerException naming the first one missing, so a returned
 * binding always has both set.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class FragmentReportResultBinding implements ViewBinding {
    /**
     * The same view that was passed to bind, cast to LinearLayout and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeImageView;

    @NonNull
    public final CFTextView confirmButtonTextView;

    private FragmentReportResultBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView closeImageView, @NonNull CFTextView confirmButtonTextView) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.confirmButtonTextView = confirmButtonTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReportResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReportResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false and the view is added by hand, so bind gets the layout root; a true
        // attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_report_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReportResultBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // closeImageView is checked before confirmButtonTextView, so if both are absent the error
        // names closeImageView.
        missingId: {
            id = R.id.closeImageView;
            ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }

            id = R.id.confirmButtonTextView;
            CFTextView confirmButtonTextView = ViewBindings.findChildViewById(rootView, id);
            if (confirmButtonTextView == null) {
                break missingId;
            }

            return new FragmentReportResultBinding((LinearLayout) rootView, closeImageView,
                    confirmButtonTextView);
        }
        // Reached only through a break; the success path returns inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
