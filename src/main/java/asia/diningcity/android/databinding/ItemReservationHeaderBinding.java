/*
 * Binds the item_reservation_header layout, whose root must be a LinearLayout, to its single
 * CFTextView child. The inflate overloads load the layout and defer to bind. bind throws a
 * NullPointerException naming the id if the child is missing.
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

public final class ItemReservationHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CFTextView sectionNameTextView;

    private ItemReservationHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull CFTextView sectionNameTextView) {
        this.rootView = rootView;
        this.sectionNameTextView = sectionNameTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReservationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReservationHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives this layout's root. When attachToParent is true,
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.item_reservation_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReservationHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.sectionNameTextView;
            CFTextView sectionNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (sectionNameTextView == null) {
                break missingId;
            }

            return new ItemReservationHeaderBinding((LinearLayout) rootView, sectionNameTextView);
        }
        // Reached only when sectionNameTextView was not found, so the message always names that
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
