/*
 * A horizontal LinearLayout that inflates its own layout and binds an icon and a caption as a
 * required pair. Each child is looked up in order, and a lookup that yields null throws an
 * exception naming the ID being looked up at that moment. After binding, the view centers its
 * children vertically and applies padding from dimension resources.
 */
package asia.diningcity.android.ui.event.detail;

import androidx.core.view.ViewCompat;

import asia.diningcity.android.R;
import databinding.EventHeaderViewBinding;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.utilities.ViewExtensionsKt;

public final class EventDetailHeaderView extends LinearLayout {

  public final EventHeaderViewBinding binding;

  public EventDetailHeaderView(Context context) {
    super(context, null, 0);
    LayoutInflater.from(context).inflate(R.layout.layout_event_detail_header_view, this);
    // Tracks the view ID being looked up so a failure reports the missing one
    int missingId = R.id.icon_view_4;
    DsImageView iconView = (DsImageView) ViewCompat.requireViewById(this, R.id.icon_view_4);
    DsTextView captionView;
    if(iconView != null) {
      missingId = R.id.caption_view;
      captionView = (DsTextView) ViewCompat.requireViewById(this, R.id.caption_view);
      if(captionView != null) {
        // The binding is built only when both the icon and the caption are found.
        this.binding = new EventHeaderViewBinding(this, iconView, captionView);
        // 0 is LinearLayout.HORIZONTAL.
        this.setOrientation(0);
        this.setGravity(Gravity.CENTER_VERTICAL);
        int verticalPadding = ViewExtensionsKt.getContextDimensionPixelSize(R.dimen.dimen_vertical_padding, context);
        int horizontalPadding = ViewExtensionsKt.getContextDimensionPixelSize(R.dimen.dimen_sub_view, context);
        // The sub-view dimension pads left and right, and the vertical padding dimension pads top
        // and bottom.
        this.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        return;
      }
    }

    String resourceName = this.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
