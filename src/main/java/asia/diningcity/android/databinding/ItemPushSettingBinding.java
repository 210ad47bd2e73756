/*
 * Binds the item_push_setting layout, whose root must be a RelativeLayout, to its two children, a
 * DCSwitch and a CFTextView. The inflate overloads load the layout and pass the root to bind. bind
 * fails with a NullPointerException naming the first missing id.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCSwitch;

public final class ItemPushSettingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final DCSwitch swSwitch;

    @NonNull
    public final CFTextView tvDesc;

    private ItemPushSettingBinding(@NonNull RelativeLayout rootView, @NonNull DCSwitch swSwitch,
            @NonNull CFTextView tvDesc) {
        this.rootView = rootView;
        this.swSwitch = swSwitch;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPushSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that bind gets this layout's root and never the
        // parent. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_push_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPushSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The switch is looked up first, so if both views are missing the error names
            // sw_switch.
            id = R.id.sw_switch;
            DCSwitch swSwitch = ViewBindings.findChildViewById(rootView, id);
            if (swSwitch == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            CFTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            return new ItemPushSettingBinding((RelativeLayout) rootView, swSwitch, tvDesc);
        }
        // Reached only through a break, with id left at the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
