/*
 * Shows one overlay view over an activity's content container and marks it with the id
 * main_overlay so later calls find and reuse it. show returns early when a visible overlay already
 * exists. Otherwise it reuses a hidden one, or inflates dc_network_error into a new OverlayView,
 * wires its refresh button and adds it to the container. It then makes the overlay visible and
 * brings it to the front.
 */
package asia.diningcity.android.customs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import asia.diningcity.android.R;

public class OverlayView extends FrameLayout
{
    public static final int DEFAULT_STATE = 0;

    public OverlayView(Context context)
    {
        super(context);
    }

    public static void show(FragmentActivity activity)
    {
        if (activity == null)
            return;

        View v = findOverlay(activity);
        if (v != null && v.getVisibility() == View.VISIBLE)
            return;

        // A hidden overlay found here is shown again rather than a second one being created.
        v = findOverlay(activity);
        if (v == null)
        {
            OverlayView ini = new OverlayView(activity);

            View.inflate(activity, R.layout.dc_network_error, ini);
            View refreshButton = ini.findViewById(R.id.refresh);
            refreshButton.setOnClickListener(new RefreshClickListener(ini));

            v = ini;
            v.setId(R.id.main_overlay);

            ViewGroup decor = activity.findViewById(android.R.id.content);

            // Without a content container the new overlay is never attached, though the steps
            // below still run on it.
            if (decor != null)
                decor.addView(ini);
        }

        v.setVisibility(View.VISIBLE);
        v.bringToFront();
    }

    /**
     * Takes a non-null activity, because it calls findViewById on it directly; show checks for
     * null before calling. Returns the first child with the main_overlay id, or null.
     */
    public static View findOverlay(FragmentActivity activity)
    {
        View v = null;
        ViewGroup mainContainer = activity.findViewById(android.R.id.content);

        if (mainContainer != null)
        {
            for (int n = 0; n < mainContainer.getChildCount(); n++)
            {
                View ppp = mainContainer.getChildAt(n);
                if (ppp.getId() == R.id.main_overlay)
                {
                    v = mainContainer.getChildAt(n);
                    // Setting n to the child count ends the loop at the first match.
                    n = mainContainer.getChildCount();
                }
            }
        }
        return v;
    }
}
