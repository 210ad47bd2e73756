/*
 * Wraps the fragment_report_input_reasons layout and exposes six required children under its
 * LinearLayout root: two ImageViews, three CFTextViews and a CFEditText. inflate builds the tree
 * from the layout and then calls bind, which resolves each child by id in a fixed order. If any
 * child is absent, bind stops at the first one and throws a NullPointerException carrying that
 * id's resource name, so a returned binding never holds a null view. getRoot returns the root for
 * the hosting fragment to display.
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
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;

public final class FragmentReportInputReasonsBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind produces it by casting the root it was given, so a
     * non-LinearLayout root fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backImageView;

    @NonNull
    public final CFTextView cancelButtonTextView;

    @NonNull
    public final ImageView closeImageView;

    @NonNull
    public final CFTextView confirmButtonTextView;

    @NonNull
    public final CFTextView countTextView;

    @NonNull
    public final CFEditText reasonEditView;

    /**
     * Private so every instance comes from bind, where all seven arguments have already been
     * checked for null.
     */
    private FragmentReportInputReasonsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backImageView, @NonNull CFTextView cancelButtonTextView,
            @NonNull ImageView closeImageView, @NonNull CFTextView confirmButtonTextView,
            @NonNull CFTextView countTextView, @NonNull CFEditText reasonEditView) {
        this.rootView = rootView;
        this.backImageView = backImageView;
        this.cancelButtonTextView = cancelButtonTextView;
        this.closeImageView = closeImageView;
        this.confirmButtonTextView = confirmButtonTextView;
        this.countTextView = countTextView;
        this.reasonEditView = reasonEditView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReportInputReasonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReportInputReasonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only for layout params with attach false, then adds the view itself, so
        // bind always gets the layout root; attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_report_input_reasons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReportInputReasonsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // id is reassigned before each of the six lookups, so it names the failing view on break;
        // for example, if countTextView and reasonEditView were both absent, the message would
        // name countTextView because it is checked fifth.
        missingId: {
            id = R.id.backImageView;
            ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
            if (backImageView == null) {
                break missingId;
            }

            id = R.id.cancelButtonTextView;
            CFTextView cancelButtonTextView = ViewBindings.findChildViewById(rootView, id);
            if (cancelButtonTextView == null) {
                break missingId;
            }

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

            id = R.id.countTextView;
            CFTextView countTextView = ViewBindings.findChildViewById(rootView, id);
            if (countTextView == null) {
                break missingId;
            }

            id = R.id.reasonEditView;
            CFEditText reasonEditView = ViewBindings.findChildViewById(rootView, id);
            if (reasonEditView == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view.
            return new FragmentReportInputReasonsBinding((LinearLayout) rootView, backImageView,
                    cancelButtonTextView, closeImageView, confirmButtonTextView, countTextView,
                    reasonEditView);
        }
        // getResourceName turns the integer id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
