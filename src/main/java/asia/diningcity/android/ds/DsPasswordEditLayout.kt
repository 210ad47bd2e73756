/*
 * Wraps a password field in a horizontal row with a lock icon and an eye icon, inflated from a
 * layout into this view. The eye icon switches between a masking transformation that shows stars
 * and a plain one, and puts the cursor back where it was. Focus changes on the inner edit text
 * come back here to swap the row background and refresh the lock tint, which is darker grey while
 * the field is empty. Callers read and write the password and hint through this wrapper rather
 * than through the inner views.
 */
package asia.diningcity.android.ds

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import asia.diningcity.android.R
import app.platform.util.CompatUtils

class DsPasswordEditLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0), View.OnFocusChangeListener {
    /**
     * These children exist only after init inflates the layout, so none of them may be touched
     * before that call.
     */
    private val _lockIcon by lazy { findViewById<DsImageView>(R.id.lockImageView) }
    private val _editText by lazy { findViewById<DsEditTextView>(R.id.passwordDsEditTextView) }
    private val _eyeIcon by lazy { findViewById<DsImageView>(R.id.displayPasswordImageView) }
    /**
     * False matches the masked transformation set in init; togglePasswordVisibility flips it and
     * then picks the icon and transformation from the new value.
     */
    private var passwordVisible = false

    private val unfocusedBackground = R.drawable.bg_field_black_semi_transparent
    private val focusedBackground = R.drawable.bg_field_black_50
    private val pressedBackground = R.drawable.bg_field_black

    init {
        orientation = HORIZONTAL
        setBackgroundResource(unfocusedBackground)
        LayoutInflater.from(context).inflate(R.layout.compound_password_edit_view, this, true)

        // Masked from the start, which agrees with passwordVisible being false.
        _editText.transformationMethod = MaskedPasswordTransformation()
        _eyeIcon.setOnClickListener { togglePasswordVisibility(this) }
        _editText.addTextChangedListener(
            PasswordTextWatcher(
                this
            )
        )
        // Focus on the inner field, not on this row, drives the background and lock-tint changes
        // through onFocusChange.
        _editText.onFocusChangeListener = this

        // Starts with the tint that updateLockIconTint uses for an empty field.
        _lockIcon.setColorFilter(context.getColor(R.color.colorGreyDarker))
    }

    fun updateBackground() {
        if (_editText.hasFocus()) {
            setBackgroundResource(focusedBackground)
        } else {
            setBackgroundResource(unfocusedBackground)
        }
    }

    /**
     * Example: empty or null text gives colorGreyDarker, and "a" gives colorGrey.
     */
    fun updateLockIconTint() {
        val colorResId =
            if (_editText.text?.toString().orEmpty().isEmpty()) R.color.colorGreyDarker else R.color.colorGrey
        _lockIcon.setColorFilter(context.getColor(colorResId))
    }

    class MaskedPasswordTransformation : PasswordTransformationMethod() {
        override fun getTransformation(source: CharSequence, view: View): CharSequence {
            return MaskedCharSequence(source)
        }

        // Shows every character as '*', except line breaks
        class MaskedCharSequence(val source: CharSequence) : CharSequence {
            override fun get(index: Int): Char {
                return if (source[index] == '\n') source[index] else '*'
            }

            override val length: Int get() = source.length

            /**
             * Wrapping the slice keeps any sub-range masked as well.
             */
            override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
                return MaskedCharSequence(source.subSequence(startIndex, endIndex))
            }
        }
    }

    companion object {
        @JvmStatic
        fun togglePasswordVisibility(plainEditTextView: DsPasswordEditLayout) {
            // Captured before the transformation swap so the cursor can be put back at the same
            // index afterwards.
            val plainEditTextSelectionStart = plainEditTextView._editText.selectionStart
            plainEditTextView.passwordVisible = !plainEditTextView.passwordVisible
            if (plainEditTextView.passwordVisible) {
                plainEditTextView._eyeIcon.setImageDrawable(
                    CompatUtils.loadDrawableById(
                        R.drawable.ds_ic_visibility,
                        plainEditTextView.context
                    )
                )
                plainEditTextView._editText.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                plainEditTextView._eyeIcon.setImageDrawable(
                    CompatUtils.loadDrawableById(
                        R.drawable.ds_ic_visibility_off,
                        plainEditTextView.context
                    )
                )
                plainEditTextView._editText.transformationMethod =
                    MaskedPasswordTransformation()
            }
            plainEditTextView._editText.setSelection(plainEditTextSelectionStart)
        }
    }

    fun getEditText(): DsEditTextView {
        return _editText
    }

    fun getPassword(): String {
        return _editText.text?.toString().orEmpty()
    }

    /**
     * Reports the inner edit text's focus rather than this row's own.
     */
    override fun hasFocus(): Boolean {
        return _editText.hasFocus()
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            setBackgroundResource(focusedBackground)
        } else {
            setBackgroundResource(unfocusedBackground)
        }
        updateLockIconTint()
    }

    fun setHint(hint: String) {
        _editText.hint = hint
    }

    fun setPassword(password: String) {
        _editText.setText(password)
    }
}
