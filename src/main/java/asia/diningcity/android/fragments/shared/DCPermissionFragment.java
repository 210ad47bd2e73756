/*
 * Shows a popup asking the user to allow camera or location access. createContentView wires the
 * primary button to PermissionGrantClickListener and the secondary button to
 * PermissionClickListener, both given this fragment, then picks the icon and texts from type. type
 * is written to the saved state under KEY_TYPE and read back when the field is empty after the
 * fragment is recreated, so the popup keeps its kind across recreation. onResume hides the main
 * tab bar each time the popup comes back.
 */
package asia.diningcity.android.fragments.shared;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;

public class DCPermissionFragment extends DCBaseFragment {
    public interface PermissionListener {
        void onAllow();
        void onDeny();
    }

    /**
     * The constant names are stored with name() and restored with valueOf. Renaming a constant
     * makes restoring an older saved state throw IllegalArgumentException.
     */
    public enum PermissionType {
        photo,
        location
    }

    public View rootView;
    public ImageView iconView;
    public CFTextView titleText;
    public CFTextView primaryButton;
    public CFTextView secondaryButton;
    public DCPermissionFragment.PermissionListener listener;
    public PermissionType type;

    private static final String KEY_TYPE = "permission_type";


    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);
        
        rootView = inflater.inflate(R.layout.dc_view_permissions_popup, container, false);
        iconView = rootView.findViewById(R.id.iconView);
        titleText = rootView.findViewById(R.id.titleText);
        primaryButton = rootView.findViewById(R.id.primaryButton);
        secondaryButton = rootView.findViewById(R.id.secondaryButton);
        primaryButton.setOnClickListener(new PermissionGrantClickListener(this));
        secondaryButton.setOnClickListener(new PermissionClickListener(this));

        // The saved state is consulted only when type is still null, so a type assigned directly
        // takes precedence.
        if (type == null && savedInstanceState != null) {
            String savedType = savedInstanceState.getString(KEY_TYPE);
            if (savedType != null) {
                type = PermissionType.valueOf(savedType);
            }
        }

        // type must be set before the view is created or restored from saved state; switching on a
        // null enum throws NullPointerException.
        switch (type) {
            case photo:
                iconView.setImageResource(R.drawable.ic_camera_light);
                titleText.setText(R.string.CameraPermissionText);
                primaryButton.setText(R.string.CameraPermissionCTAButtonText);
                break;
            case location:
                iconView.setImageResource(R.drawable.ic_location_light);
                titleText.setText(R.string.LocationPermissionText);
                primaryButton.setText(R.string.LocationPermissionCTAButtonText);
                break;
        }

        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        hideMainTabBar();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null type is not saved, so restoring leaves type null.
        if (type != null) {
            outState.putString(KEY_TYPE, type.name());
        }
    }
}
