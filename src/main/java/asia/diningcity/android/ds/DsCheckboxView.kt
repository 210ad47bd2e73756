/*
 * Checkbox row built from an inflated layout: a round icon container with an icon and an optional
 * text label. The constructor reads the defaults, then XML attributes, then draws the icon once.
 * updateIcon turns the checked flag and color into the icon and its background, and setChecked is
 * the path that updates the icon and tells the listener.
 */
package asia.diningcity.android.ds

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import asia.diningcity.android.R
import asia.diningcity.android.utilities.getViewColor
import asia.diningcity.android.utilities.getViewDimensionPixelSize
import asia.diningcity.android.utilities.getViewDrawable

class DsCheckboxView : LinearLayout {

    /**
     * lazy keeps its first result, so these must not be read before the layout is inflated in the
     * constructor, or a null would stay cached.
     */
    private val iconViewLazy = lazy {
        findViewById<DsIconView>(R.id.icon)
    }

    private val iconContainerLazy = lazy {
        findViewById<FrameLayout>(R.id.iconContainer)
    }

    private val textViewLazy = lazy {
        findViewById<DsTextView>(R.id.text)
    }

    /**
     * Read only by updateIcon in the checked branch, so a change shows at the next redraw.
     */
    var fullBackgroundStyle = true
    private var onCheckedChangeListener: OnCheckedChangeListener? = null
    private var iconSize: Int = 0
    private var iconColor: Int = 0
    private var color: Int = 0
    /**
     * Writing this field directly skips both the redraw and the listener, unlike setChecked.
     */
    @JvmField var checked = false
    val isChecked: Boolean
        get() = checked

    private fun getIconContainer() = iconContainerLazy.value
    private fun getIconView() = iconViewLazy.value
    private fun getTextView() = textViewLazy.value


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        LayoutInflater.from(context).inflate(R.layout.layout_ds_checkbox_view, this, true)

        iconSize = resources.getDimensionPixelSize(R.dimen.dimen_size)
        iconColor = getViewColor(this, R.color.color_default_color_2)
        color = getViewColor(this, R.color.color_default_color)

        // Default settings.
        val unchecked     = getViewColor(this, R.color.color_default_color)
        val defaultSize   = resources.getDimensionPixelSize(R.dimen.dimen_size)

        // Without attributes the color is set to the default, which also draws the icon once.
        if (attrs == null) {
            setColor(unchecked)
        } else {
            val a = getContext().obtainStyledAttributes(attrs, R.styleable.CheckboxView)
            try {
                // Assigned directly so no listener fires while building; the icon is drawn below.
                checked = a.getBoolean(R.styleable.CheckboxView_checkboxChecked, false)
                // Only resized when the attribute is given, so the layout's own icon size stays
                // otherwise.
                if (a.hasValue(R.styleable.CheckboxView_checkboxIconSize)) {
                    iconSize = a.getDimensionPixelSize(R.styleable.CheckboxView_checkboxIconSize, defaultSize)
                    updateIconSize()
                }

                if (a.hasValue(R.styleable.CheckboxView_checkboxText)) {
                    val text = a.getString(R.styleable.CheckboxView_checkboxText)
                    // An empty text leaves the label as the layout defines it.
                    if (text != null && text.isNotEmpty()) {
                        getTextView().text = text
                        getTextView().visibility = VISIBLE
                    }
                }

                // Called even without the attribute, so the icon and text always get a color.
                setColor(a.getColor(R.styleable.CheckboxView_checkboxColor, unchecked))


            } finally {
                a.recycle()
            }
        }

        setOnClickListener(ViewClickDispatcher(this, 1))

        // Draws the final state after checked and color are known, even when no attributes were
        // given.
        updateIcon()
    }


    /**
     * Scales the container padding with the icon: padding = sub_view × iconSize / size, so with
     * sub_view 4px and size 24px an icon of 48px gets 8px. A size of zero or less keeps the old
     * padding.
     */
    private fun updateIconSize() {
        getIconView().layoutParams = FrameLayout.LayoutParams(iconSize, iconSize)

        if (iconSize > 0) {
            val padding = getViewDimensionPixelSize(this, R.dimen.dimen_sub_view) * iconSize / getViewDimensionPixelSize(this, R.dimen.dimen_size)
            getIconContainer().setPadding(padding, padding, padding, padding)
        }
    }

    /**
     * Checked: a solid check icon in iconColor, with a filled oval in color when
     * fullBackgroundStyle is on; otherwise the container keeps its last background. Unchecked: no
     * icon and a ring stroked in color. The circle is mutated so the stroke stays on this copy,
     * and a circle of another drawable type is used without a stroke.
     */
    private fun updateIcon() {
        if (checked) {
            getIconView().setIconName(DsIconView.IconName.BUTTON_CHECK)
            getIconView().setIconStyle(DsIconView.IconVariant.SOLID)
            getIconView().setIconColor(iconColor)
            if (fullBackgroundStyle) {
                val oval = ShapeDrawable(OvalShape())
                oval.paint.color = color
                getIconContainer().background = oval
            }

        } else {
            getIconView().setIconName(DsIconView.IconName.NONE)
            val circle = getViewDrawable(this, R.drawable.ic_circle)?.mutate()
            if (circle is GradientDrawable) {
                circle.setStroke(getViewDimensionPixelSize(this, R.dimen.dimen_get_dimension_px), color)
            }
            getIconContainer().background = circle
        }
    }

    /**
     * Same value is a no-op, so the listener fires only on a real change, after the icon is
     * redrawn.
     */
    fun setChecked(checked: Boolean) {
        if (this.checked != checked) {
            this.checked = checked
            updateIcon()
            onCheckedChangeListener?.onCheckedChanged()
        }
    }

    /**
     * The label text shares the color with the icon.
     */
    fun setColor(color: Int) {
        this.color = color
        updateIcon()
        setTextColor(color)
    }

    /**
     * Applied to the icon right away; updateIcon applies it again on the next check.
     */
    fun setIconColor(iconColor: Int) {
        this.iconColor = iconColor
        getIconView().setIconColor(iconColor)
    }

    fun setIconSize(iconSize: Int) {
        this.iconSize = iconSize
        updateIconSize()
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    fun setTextColor(color: Int) {
        getTextView().setTextColor(color)
    }

    /**
     * Null or empty text hides the label; other text shows it.
     */
    fun setText(text: String?) {
        if (text?.isNotEmpty() != true) {
            getTextView().visibility = GONE
        } else {
            getTextView().text = text
            getTextView().visibility = VISIBLE
        }
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged()
    }
}
