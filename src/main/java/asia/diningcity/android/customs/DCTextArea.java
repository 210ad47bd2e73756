/*
 * A multi-line text input fixed at five lines, with top-start text, a rounded background and equal
 * padding on all sides. It is styled entirely in the constructor.
 */
package asia.diningcity.android.customs;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import asia.diningcity.android.R;
import androidx.appcompat.widget.AppCompatEditText;

public class DCTextArea extends AppCompatEditText {
    public DCTextArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        this.setGravity(Gravity.START | Gravity.TOP);
        this.setBackgroundResource(R.drawable.rounded_card_background);
        int padding = this.getResources().getDimensionPixelSize(R.dimen.horizontal_padding);
        this.setPadding(padding, padding, padding, padding);
        // `getDimensionPixelSize` already returns pixels, so the size is set in pixel units to
        // avoid scaling it a second time.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimensionPixelSize(R.dimen.text_size_small));
        this.setHintTextColor(this.getResources().getColor(R.color.medium_grey));
        this.setTextColor(this.getResources().getColor(R.color.btn_disable_text_color));
        // Equal minimum and maximum keep the box at five lines high whatever the content length.
        this.setMinLines(5);
        this.setMaxLines(5);
    }
}
