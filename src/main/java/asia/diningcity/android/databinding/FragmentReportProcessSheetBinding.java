/*
 * Binds the fragment_report_process_sheet layout, exposing its one required child, the FrameLayout
 * processContentLayout, beside the LinearLayout root. inflate builds the tree and passes it to
 * bind, which looks up that child and throws with its resource name if it is absent, so a returned
 * binding always holds both views.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;

public final class FragmentReportProcessSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout processContentLayout;

    private FragmentReportProcessSheetBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout processContentLayout) {
        this.rootView = rootView;
        this.processContentLayout = processContentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReportProcessSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReportProcessSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is left false and done by hand below so bind sees the layout root rather than the
        // parent; an attachToParent of true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_report_process_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReportProcessSheetBinding bind(@NonNull View rootView) {
        // A single required view needs no labeled block; the cast below throws ClassCastException
        // if the root is not a LinearLayout.
        int id = R.id.processContentLayout;
        FrameLayout processContentLayout = ViewBindings.findChildViewById(rootView, id);
        if (processContentLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new FragmentReportProcessSheetBinding((LinearLayout) rootView, processContentLayout);
    }
}
