/*
 * Inflates the landing_btn layout into this LinearLayout, looks up its container and title views,
 * and bundles them into an EventLandingViewHolder binding. The section is then set vertical and
 * starts hidden. If a required child is not found, construction ends with an exception that names
 * that view's resource.
 */
package asia.diningcity.android.ui.event.landing;

import androidx.core.view.ViewCompat;

import app.placeholder.EventLandingViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsTextView;

public final class LandingSectionView extends LinearLayout {

    public static final int DEFAULT_INDEX = 0;

    public final EventLandingViewHolder binding;

    public LandingSectionView(Context context) {
        super(context, null, 0);
        LayoutInflater.from(context).inflate(R.layout.landing_btn, this);
        // id of the child view being looked up, reported if it is missing
        int missingId = R.id.container_5;
        LinearLayout container = (LinearLayout) ViewCompat.requireViewById(this, R.id.container_5);
        if (container != null) {
            // missingId is updated before each lookup, so the error names the view that was being
            // looked for.
            missingId = R.id.title_view_7;
            DsTextView titleView = (DsTextView) ViewCompat.requireViewById(this, R.id.title_view_7);
            if (titleView != null) {
                binding = new EventLandingViewHolder(this, container, titleView);

                setOrientation(LinearLayout.VERTICAL);
                // GONE means the section takes no space until other code makes it visible.
                setVisibility(GONE);
                return;
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
