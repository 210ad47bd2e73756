/*
 * Declares DsTextView, an open AppCompatTextView whose JvmOverloads constructors let both code and
 * XML build it with defaults.
 */
package asia.diningcity.android.ds

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

open class DsTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr)
