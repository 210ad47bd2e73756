package asia.diningcity.android.ui.event.detail

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import asia.diningcity.android.databinding.ViewEventDetailReviewRatingBinding

public class EventDetailReviewRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewEventDetailReviewRatingBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        // Lays the inflated children out in one row, centred vertically.
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }
}
