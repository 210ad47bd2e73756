// Stand-in for the deep-link SDK's campaign layout (the SDK's build is not served; the first commit holds the campaign listeners).
package ai.velvatro.sdk.campaign;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** A campaign overlay; a click on it through handleClick closes it. */
public class VelvaTroCampaignLayout extends FrameLayout {
    public VelvaTroCampaignLayout(Context context) {
        super(context);
    }

    public VelvaTroCampaignLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void handleClick(VelvaTroCampaignLayout layout, View clicked) {
        layout.setVisibility(View.GONE);
    }
}
