/*
 * Declares DsImageView, a RoundedImageView built from XML attributes with no default style
 * attribute.
 */
package asia.diningcity.android.ds

import android.content.Context
import android.util.AttributeSet

import com.makeramen.roundedimageview.RoundedImageView

class DsImageView(context: Context, attrs: AttributeSet?) : RoundedImageView(context, attrs, 0)
