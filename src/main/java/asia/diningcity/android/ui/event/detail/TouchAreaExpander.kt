/*
 * Enlarges the touch area of a card's action button once the card has been laid out. It is a
 * one-shot layout listener that grows the button's hit rect by 12 dp on each side, clamps it to
 * the parent's bounds and installs it as the parent's TouchDelegate.
 */
package asia.diningcity.android.ui.event.detail

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

import asia.diningcity.android.utilities.viewDpToPx

class TouchAreaExpander(val holder: EventDetailViewHolder) : View.OnLayoutChangeListener {

  override fun onLayoutChange(
    v: View,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int
  ) {
    // Removed at once so the delegate is installed only on the first layout.
    v.removeOnLayoutChangeListener(this)
    val parentView = holder.binding.actionButton.parent as? View ?: return
    val bounds = Rect()
    holder.binding.actionButton.getHitRect(bounds)
    val verticalSlop = holder.itemView.viewDpToPx(12f)
    val horizontalSlop = holder.itemView.viewDpToPx(12f)
    // At density 3 the slop is 36 px; a hit rect of (100, 10, 200, 60) in a 300 x 80 parent
    // becomes (64, 0, 236, 80) after clamping.
    bounds.top -= verticalSlop
    if (bounds.top < 0) bounds.top = 0
    bounds.bottom += verticalSlop
    if (bounds.bottom > parentView.height) bounds.bottom = parentView.height
    bounds.left -= horizontalSlop
    if (bounds.left < 0) bounds.left = 0
    bounds.right += horizontalSlop
    if (bounds.right > parentView.width) bounds.right = parentView.width
    // The parent holds a single TouchDelegate, so this replaces any existing one.
    parentView.touchDelegate = TouchDelegate(bounds, holder.binding.actionButton)
  }

}
