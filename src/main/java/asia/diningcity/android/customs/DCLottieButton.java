/*
 * A rounded card button with a title and one of two colour styles. The corner radius and zero
 * elevation are set first. The layout is inflated next. Then the title and type are read from XML
 * attributes. The style is applied once in the constructor, so assigning `buttonType` afterwards
 * does not restyle the button.
 */
package asia.diningcity.android.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import asia.diningcity.android.R;
import asia.diningcity.android.styles.StyleableAttrs;

public class DCLottieButton extends CardView {
    public final TextView titleText;
    public final RelativeLayout backgroundLayout;
    /**
     * Stays `TYPE_GRAY` unless the XML supplies a valid type index.
     */
    public ButtonType buttonType = ButtonType.TYPE_GRAY;

    public enum ButtonType {
        TYPE_GRAY, TYPE_RED
    }

    public DCLottieButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // set radius for this card view
        int radius = getResources().getDimensionPixelSize(R.dimen.rounded_corner_size);
        this.setRadius(radius);
        // set elevation for this card view
        this.setCardElevation(0.0f);

        // inflate and setup xml file
        LayoutInflater.from(context).inflate(R.layout.lottie_button, this, true);
        this.titleText = findViewById(R.id.title_text);
        this.backgroundLayout = findViewById(R.id.background_layout);

        if (attrs != null) {
            // The typed array is closed by try-with-resources, which releases it. Index 0 is the
            // title and index 1 the type.
            try (TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.DCLottieButton)) {
                String titleStr = a.getString(0);
                if (titleStr != null) {
                    this.titleText.setText(titleStr);
                }

                // The integer indexes `ButtonType.values()`: 1 selects `TYPE_RED`, while a
                // negative or too-large value leaves the default.
                int typeStr = a.getInt(1, 0);
                if (typeStr >= 0 && typeStr < ButtonType.values().length)
                    this.buttonType = ButtonType.values()[typeStr];
            }
        }
        switch (this.buttonType) {
            case TYPE_RED:
                this.backgroundLayout.setBackgroundResource(R.drawable.red_round_button_background);
                this.titleText.setTextColor(this.getResources().getColor(R.color.white));
                break;
            // Every type other than `TYPE_RED` gets the grey background and the disabled text
            // colour.
            default:
                this.backgroundLayout.setBackgroundResource(R.drawable.button_background);
                this.titleText.setTextColor(this.getResources().getColor(R.color.btn_disable_text_color));
        }
    }
}
