/*
 * Wraps the inflated fragment_redeem_confirmation_sheet layout and keeps direct references to ten
 * of its child views, so callers need no lookups of their own. An instance comes either from
 * inflate, which builds the view tree from the layout resource and then hands it to bind, or from
 * bind called on a tree the caller already holds. bind resolves every required child by id and
 * fails with one exception naming the first absent id, so a returned instance never has a null
 * field. getRoot returns the top LinearLayout for the host to display.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class FragmentRedeemConfirmationSheetBinding implements ViewBinding {
    /**
     * Top of the bound tree and the value getRoot returns; bind casts the given root to
     * LinearLayout, so a layout whose root is another view type fails there with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is final and set once in the constructor, and the constructor is
     * reached only after every lookup in bind returned non-null, which is what makes the NonNull
     * marks hold.
     */
    @NonNull
    public final CFTextView dateTimeLabelTextView;

    @NonNull
    public final LinearLayout dateTimeLayout;

    @NonNull
    public final CFTextView dateTimeTextView;

    @NonNull
    public final LinearLayout itemsLayout;

    @NonNull
    public final CFTextView itemsTextView;

    @NonNull
    public final LinearLayout offerLayout;

    @NonNull
    public final CFTextView titleTextView;

    @NonNull
    public final LinearLayout venueLayout;

    @NonNull
    public final CFTextView venueTextView;

    @NonNull
    public final CFTextView voucherTitleTextView;

    /**
     * Private so instances come only from bind, which has already checked all eleven arguments.
     */
    private FragmentRedeemConfirmationSheetBinding(@NonNull LinearLayout rootView,
            @NonNull CFTextView dateTimeLabelTextView, @NonNull LinearLayout dateTimeLayout,
            @NonNull CFTextView dateTimeTextView, @NonNull LinearLayout itemsLayout,
            @NonNull CFTextView itemsTextView, @NonNull LinearLayout offerLayout,
            @NonNull CFTextView titleTextView, @NonNull LinearLayout venueLayout,
            @NonNull CFTextView venueTextView, @NonNull CFTextView voucherTitleTextView) {
        this.rootView = rootView;
        this.dateTimeLabelTextView = dateTimeLabelTextView;
        this.dateTimeLayout = dateTimeLayout;
        this.dateTimeTextView = dateTimeTextView;
        this.itemsLayout = itemsLayout;
        this.itemsTextView = itemsTextView;
        this.offerLayout = offerLayout;
        this.titleTextView = titleTextView;
        this.venueLayout = venueLayout;
        this.venueTextView = venueTextView;
        this.voucherTitleTextView = voucherTitleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRedeemConfirmationSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so nothing is attached and the root's layout params are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRedeemConfirmationSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when attachToParent is true; parent is passed only so
        // the root's layout params are built from it, and the view is added by hand below so bind
        // always gets the layout's own root rather than the parent that inflate returns when it
        // attaches.
        View root = inflater.inflate(R.layout.fragment_redeem_confirmation_sheet, parent, false);
        // An attachToParent of true needs a non-null parent; with null, the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRedeemConfirmationSheetBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // The ids are checked in a fixed order and id is reassigned before each lookup, so it
        // still holds the failing id when control leaves the block; for example, if both
        // itemsLayout and venueTextView are absent, the error names itemsLayout because it is
        // checked first.
        missingId: {
            id = R.id.dateTimeLabelTextView;
            CFTextView dateTimeLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTimeLabelTextView == null) {
                break missingId;
            }

            id = R.id.dateTimeLayout;
            LinearLayout dateTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateTimeLayout == null) {
                break missingId;
            }

            id = R.id.dateTimeTextView;
            CFTextView dateTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTimeTextView == null) {
                break missingId;
            }

            id = R.id.itemsLayout;
            LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemsLayout == null) {
                break missingId;
            }

            id = R.id.itemsTextView;
            CFTextView itemsTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemsTextView == null) {
                break missingId;
            }

            id = R.id.offerLayout;
            LinearLayout offerLayout = ViewBindings.findChildViewById(rootView, id);
            if (offerLayout == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            CFTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.venueLayout;
            LinearLayout venueLayout = ViewBindings.findChildViewById(rootView, id);
            if (venueLayout == null) {
                break missingId;
            }

            id = R.id.venueTextView;
            CFTextView venueTextView = ViewBindings.findChildViewById(rootView, id);
            if (venueTextView == null) {
                break missingId;
            }

            id = R.id.voucherTitleTextView;
            CFTextView voucherTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (voucherTitleTextView == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded.
            return new FragmentRedeemConfirmationSheetBinding((LinearLayout) rootView, dateTimeLabelTextView, dateTimeLayout,
                    dateTimeTextView, itemsLayout, itemsTextView, offerLayout, titleTextView,
                    venueLayout, venueTextView, voucherTitleTextView);
        }
        // getResourceName gives the full package:type/entry name, so the message points at the
        // exact layout id instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
