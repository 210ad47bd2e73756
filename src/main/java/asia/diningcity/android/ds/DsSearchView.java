/*
 * Search bar built from an inflated layout with a background, a search icon, an editable field and
 * a clear icon. Hint and disabled state come from XML attributes and are applied to the field once
 * it is inflated. Text changes, focus changes, and clicks on the clear icon and on the whole bar
 * go to separate listener objects built around this view. getInputText and setInputText give
 * null-safe access to the field's text.
 */
package asia.diningcity.android.ds;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import asia.diningcity.android.AppResources;

import asia.diningcity.android.R;
import lombok.Setter;

public class DsSearchView extends FrameLayout {

    public final View background;
    public final DsIconView searchIcon;
    public final DsEditTextView inputField;
    public final DsIconView clearIcon;
    @Setter
    public View.OnFocusChangeListener inputFocusChangeListener;

    public String inputHint = "";
    public boolean inputDisabled = false;

    /*
     *  CONSTRUCTORS
     *
     */

    public DsSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray a =
                    getContext()
                            .obtainStyledAttributes(attrs, AppResources.StyleableAttrs.dsSearchView, 0, 0);

            try {
                inputHint = a.getString(1);
                inputDisabled = a.getBoolean(0, false);
            } finally {
                a.recycle();
            }
        }

        // Inflation must come before the findViewById calls; with attachToRoot true, the layout's
        // views become children of this FrameLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_ds_search_view, this, true);

        background = findViewById(R.id.background_2);
        searchIcon = findViewById(R.id.search_icon_2);
        inputField = findViewById(R.id.input_field);
        clearIcon = findViewById(R.id.clear_icon_2);

        // Add a listener to the input field
        inputField.addTextChangedListener(new SearchTextWatcher(this));
        inputField.setHint(inputHint);
        inputField.setEnabled(!inputDisabled);
        inputField.setOnFocusChangeListener(new SearchFocusListener(this));

        String text = getInputText();
        // A disabled field or empty text selects the first background drawable; otherwise the
        // second is used.
        background.setBackgroundResource(inputDisabled || TextUtils.isEmpty(text) ? R.drawable.ic_is_empty_2 : R.drawable.ic_is_empty);

        clearIcon.setOnClickListener(new SearchClickListener(this, 0));
        setOnClickListener(new SearchClickListener(this, 1));
    }

    /*
     * MAIN LOGIC
     *
     */
    public String getInputText() {
        CharSequence text = inputField.getText();
        // Returns an empty string rather than null when the field has no text.
        String value = text != null ? text.toString() : null;
        return value != null ? value : "";
    }

    public void setInputHint(String hint) {
        inputHint = hint != null ? hint : "";
        inputField.setHint(hint != null ? hint : "");
    }
    public void setInputOnKeyListener(View.OnKeyListener keyListener) {
        inputField.setOnKeyListener(keyListener);
    }
    public void setInputText(String text) {
        DsEditTextView inputField = this.inputField;
        inputField.setText(text != null ? text : "");
        // Only a focused field gets its cursor moved to the end; setting "noodles" puts the cursor
        // at 7.
        if (inputField.hasFocus()) {
            inputField.setSelection(getInputText().length());
        }
    }
}
