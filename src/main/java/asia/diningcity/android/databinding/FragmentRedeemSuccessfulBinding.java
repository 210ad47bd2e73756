/*
 * Holds typed references into the fragment_redeem_successful layout: two CardView buttons, a
 * FrameLayout container and a CFTextView, all under a LinearLayout root. inflate creates the view
 * tree from the layout and always delegates to bind, while bind can also be called directly on an
 * existing tree. bind looks the four children up by id in a fixed order and either returns a fully
 * populated binding or throws a NullPointerException naming the first id it could not find.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class FragmentRedeemSuccessfulBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view that was passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView redeemAgainButtonCardView;

    @NonNull
    public final FrameLayout redeemResultContainerLayout;

    @NonNull
    public final CardView viewButtonCardView;

    @NonNull
    public final CFTextView viewButtonTextView;

    /**
     * Private so that construction goes through bind, which ensures every argument is non-null.
     */
    private FragmentRedeemSuccessfulBinding(@NonNull LinearLayout rootView,
            @NonNull CardView redeemAgainButtonCardView,
            @NonNull FrameLayout redeemResultContainerLayout,
            @NonNull CardView viewButtonCardView, @NonNull CFTextView viewButtonTextView) {
        this.rootView = rootView;
        this.redeemAgainButtonCardView = redeemAgainButtonCardView;
        this.redeemResultContainerLayout = redeemResultContainerLayout;
        this.viewButtonCardView = viewButtonCardView;
        this.viewButtonTextView = viewButtonTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRedeemSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRedeemSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view by hand keeps bind working on the layout
        // root; an attachToParent of true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.fragment_redeem_successful, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRedeemSuccessfulBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // id is updated before each lookup, so a break leaves it at the failing view; if
        // redeemResultContainerLayout and viewButtonTextView were both absent, the message would
        // name redeemResultContainerLayout, since it is checked second and the search stops there.
        missingId: {
            id = R.id.redeemAgainButtonCardView;
            CardView redeemAgainButtonCardView = ViewBindings.findChildViewById(rootView, id);
            if (redeemAgainButtonCardView == null) {
                break missingId;
            }

            id = R.id.redeemResultContainerLayout;
            FrameLayout redeemResultContainerLayout = ViewBindings.findChildViewById(rootView, id);
            if (redeemResultContainerLayout == null) {
                break missingId;
            }

            id = R.id.viewButtonCardView;
            CardView viewButtonCardView = ViewBindings.findChildViewById(rootView, id);
            if (viewButtonCardView == null) {
                break missingId;
            }

            id = R.id.viewButtonTextView;
            CFTextView viewButtonTextView = ViewBindings.findChildViewById(rootView, id);
            if (viewButtonTextView == null) {
                break missingId;
            }

            return new FragmentRedeemSuccessfulBinding((LinearLayout) rootView,
                    redeemAgainButtonCardView, redeemResultContainerLayout, viewButtonCardView,
                    viewButtonTextView);
        }
        // Runs only after a break, because the successful path returns from inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
