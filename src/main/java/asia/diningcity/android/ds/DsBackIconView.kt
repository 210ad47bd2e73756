/*
 * Icon view preset as a back arrow: the constructor zeroes the icon settings, applies XML
 * attributes, then sets the left-arrow icon and a click dispatcher.
 */
package asia.diningcity.android.ds

import android.content.Context
import android.util.AttributeSet

class DsBackIconView : DsIconView {

    companion object {
        private const val DEFAULT_FLAG = 0x0
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs, DEFAULT_FLAG, DEFAULT_FLAG) {
        iconName = DsIconView.IconName.NONE
        iconStyle = DsIconView.IconVariant.OUTLINED
        iconColor = DEFAULT_FLAG
        iconSize = DEFAULT_FLAG
        iconPadding = DEFAULT_FLAG

        applyAttributes(attrs)
        // Runs after applyAttributes, so the arrow replaces any icon name that call set.
        super.setIconName(DsIconView.IconName.LEFT_ARROW)
        setOnClickListener(ViewClickDispatcher(this, DEFAULT_FLAG))
    }
}
