package app.styles;

import asia.diningcity.android.R;

public abstract class StyleableAttrs {

    /**
     * Each array is in ascending order; mainAttrs and iconAttrs both start with the same id.
     */
    public static final int[] mainAttrs = new int[] {
            16843173,
            16843551,
            16844359,
            R.attr.attr_main_attrs,
            R.attr.attr_main_attrs_2
    };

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

    public static final int[] listAttrs = new int[] {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            R.attr.attr_list_attrs,
            R.attr.attr_list_attrs_2,
            R.attr.attr_list_attrs_3,
            R.attr.attr_list_attrs_4,
            R.attr.attr_list_attrs_5
    };

    public static final int[] textAttrs = new int[] {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };

    public static final int[] iconAttrs = new int[] {
            16843173,
            16844052
    };

}
