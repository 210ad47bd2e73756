/*
 * DsTextView2 is a DsTextView that turns off font padding as soon as it is constructed.
 */
package asia.diningcity.android.ds

import android.content.Context
import android.util.AttributeSet

class DsTextView2 (context: Context, attrs: AttributeSet?): DsTextView(context, attrs, 0) {
    init {
        includeFontPadding = false
    }
}
