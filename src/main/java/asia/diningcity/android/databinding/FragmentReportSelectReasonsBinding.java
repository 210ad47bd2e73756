/*
 * Binds the fragment_report_select_reasons layout, giving direct access to a close ImageView, a
 * RecyclerView and a title CFTextView under a LinearLayout root. inflate creates the view tree
 * from the layout and passes it to bind, which finds each child by id in turn. On the first absent
 * id, bind throws a NullPointerException with that id's resource name, so a returned binding
 * always has all three views, and getRoot exposes the root.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class FragmentReportSelectReasonsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeImageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CFTextView titleTextView;

    /**
     * Private; bind is the only caller and passes only views it has already checked for null.
     */
    private FragmentReportSelectReasonsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView closeImageView, @NonNull RecyclerView recyclerView,
            @NonNull CFTextView titleTextView) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.recyclerView = recyclerView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReportSelectReasonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReportSelectReasonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view manually keeps bind working on the
        // layout root; a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_report_select_reasons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReportSelectReasonsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Lookups run as closeImageView, recyclerView, titleTextView, with id set before each, so
        // if recyclerView and titleTextView were both absent the message would name recyclerView.
        missingId: {
            id = R.id.closeImageView;
            ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            CFTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            return new FragmentReportSelectReasonsBinding((LinearLayout) rootView, closeImageView,
                    recyclerView, titleTextView);
        }
        // Only a break reaches here; the resource name identifies the missing view in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
