/*
 * Binds the fragment_redeem_voucher layout, giving direct access to a close ImageView, a
 * FrameLayout content container and a title CFTextView under a LinearLayout root. inflate turns
 * the layout resource into a view tree and passes it to bind, which finds each child by id in turn
 * and throws a NullPointerException naming the first missing id. A returned binding therefore
 * always has all three children set, and getRoot exposes the root for the host.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class FragmentRedeemVoucherBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeImageView;

    @NonNull
    public final FrameLayout processContentLayout;

    @NonNull
    public final CFTextView titleTextView;

    /**
     * Private; only bind calls it, after all three lookups have succeeded.
     */
    private FragmentRedeemVoucherBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView closeImageView, @NonNull FrameLayout processContentLayout,
            @NonNull CFTextView titleTextView) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.processContentLayout = processContentLayout;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRedeemVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRedeemVoucherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false and done manually so bind receives the layout root, not the parent;
        // a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_redeem_voucher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRedeemVoucherBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Lookups run in the order closeImageView, processContentLayout, titleTextView, and id is
        // set before each one, so if the last two were both absent the error would name
        // processContentLayout.
        missingId: {
            id = R.id.closeImageView;
            ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }

            id = R.id.processContentLayout;
            FrameLayout processContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (processContentLayout == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            CFTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            return new FragmentRedeemVoucherBinding((LinearLayout) rootView, closeImageView,
                    processContentLayout, titleTextView);
        }
        // Only a break reaches this point; the resource name makes the message identify the
        // missing id by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
