/*
 * Holds five fixed arrays of attribute resource ids, mixing framework attributes from android.R
 * with app attributes from R. If an array is passed to obtainStyledAttributes, values come back in
 * array order, so reordering or inserting an entry shifts every later index.
 */
package app.styles;

import asia.diningcity.android.R;

public abstract class StyleableAttrs {

    /**
     * Three framework attributes come first, then two app attributes.
     */
    public static final int[] mainAttrs = new int[] {
            android.R.attr.color,
            android.R.attr.alpha,
            android.R.attr.lStar,
            R.attr.attr_main_attrs,
            R.attr.attr_main_attrs_2
    };

    /**
     * Contains eight app attributes and no framework ones.
     */
    public static final int[] itemAttrs = new int[] {
            R.attr.attr_item_attrs,
            R.attr.attr_item_attrs_2,
            R.attr.attr_item_attrs_3,
            R.attr.attr_item_attrs_4,
            R.attr.attr_item_attrs_5,
            R.attr.attr_item_attrs_6,
            R.attr.attr_item_attrs_7,
            R.attr.attr_item_attrs_8
    };

    /**
     * Five framework font attributes come before five app attributes.
     */
    public static final int[] listAttrs = new int[] {
            android.R.attr.font,
            android.R.attr.fontWeight,
            android.R.attr.fontStyle,
            android.R.attr.ttcIndex,
            android.R.attr.fontVariationSettings,
            R.attr.attr_list_attrs,
            R.attr.attr_list_attrs_2,
            R.attr.attr_list_attrs_3,
            R.attr.attr_list_attrs_4,
            R.attr.attr_list_attrs_5
    };

    /**
     * Contains twelve framework attributes and no app attributes.
     */
    public static final int[] textAttrs = new int[] {
            android.R.attr.startColor,
            android.R.attr.endColor,
            android.R.attr.type,
            android.R.attr.centerX,
            android.R.attr.centerY,
            android.R.attr.gradientRadius,
            android.R.attr.tileMode,
            android.R.attr.centerColor,
            android.R.attr.startX,
            android.R.attr.startY,
            android.R.attr.endX,
            android.R.attr.endY
    };

    /**
     * final fixes only the array reference; its two elements can still be overwritten.
     */
    public static final int[] iconAttrs = new int[] {
            android.R.attr.color,
            android.R.attr.offset
    };

}
