package asia.diningcity.android.ds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import asia.diningcity.android.AppResources;
import asia.diningcity.android.utilities.ViewResourcesKt;

import java.util.HashMap;
import java.util.Locale;

import lombok.Getter;

/**
 * Image view that shows one icon from iconResources, picked by iconName and iconStyle and tinted
 * with iconColor. Each setter redraws or re-tints right away.
 */
public class DsIconView extends AppCompatImageView {

    @Getter
    public enum IconName {
        /**
         * value is the integer carried by the layout attribute that applyAttributes reads. Values
         * must stay unique because fromInt returns the first match. NONE has no entry in
         * iconResources and clears the image.
         */
        NONE(0, "none"),
        ADD_GROUP(1, "add_group"),
        BELL(2, "bell"),
        BURGER_MENU(3, "burger_menu"),
        BUTTON_CHECK(4, "button_check"),
        CALENDAR(5, "calendar"),
        CHEVRON_DOWN(6, "chevron_down"),
        CHEVRON_UP(7, "chevron_up"),
        CIRCLE_CROSS(8, "circle_cross"),
        CLOUD_SEARCH(9, "cloud_search"),
        COUPON(10, "coupon"),
        CROISSANT(11, "croissant"),
        CUP(12, "cup"),
        DIMSUM(13, "dimsum"),
        DOWN_ARROW(14, "down_arrow"),
        FAVORITE_USER(15, "favorite_user"),
        FOOD(16, "food"),
        FOOD_AND_DRINK(17, "food_and_drink"),
        GLOBE(18, "globe"),
        GPS(19, "gps"),
        HEART(20, "heart"),
        HOME(21, "home"),
        LEFT_ARROW(22, "left_arrow"),
        LIST_MENU(23, "list_menu"),
        LOCATION(24, "location"),
        MAP_LOCATION(25, "map_location"),
        MINUS(26, "minus"),
        NAVIGATION(27, "navigation"),
        NOODLES(28, "noodles"),
        PLUS(29, "plus"),
        QR_CODE(30, "qr_code"),
        RANK(31, "rank"),
        RIGHT_ARROW(32, "right_arrow"),
        SALAD(33, "salad"),
        SEARCH(34, "search"),
        SORT_DOWN(35, "sort_down"),
        STAR(36, "star"),
        STORE(37, "store"),
        TAG_SIMPLE(38, "tag_simple"),
        TAXI_FRONT_VIEW(39, "taxi_front_view"),
        TWO_SLIDER_HORIZONTAL(40, "two_slider_horizontal"),
        UP_ARROW(41, "up_arrow"),
        WHEELCHAIR(42, "wheelchair"),
        RESTAURANT(43, "restaurant"),
        TELEPHONE(44, "telephone"),
        MAIL(45, "mail"),
        INFO(46, "info"),
        EDIT(47, "edit"),
        SUN(48, "sun"),
        MOON(49, "moon"),
        SHARE(50, "share"),
        IMAGE(51, "image"),
        CIRCLE_WARNING(52, "circle_warning"),
        RESTAURANT2(53, "restaurant2"),
        SERVICE(54, "service"),
        DECORATION(55, "decoration"),
        FOOD_REVIEW(56, "food_review"),
        CROSS(57, "cross"),
        SET_MENU(58, "set_menu");

        private final int value;
        private final String iconName;

        IconName(int value, String iconName) {
            this.value = value;
            this.iconName = iconName;
        }

        /**
         * Any number without a matching constant, such as -1 or 59, yields NONE rather than
         * failing.
         */
        public static IconName fromInt(int value) {
            for (IconName name : values()) {
                if (name.getValue() == value) {
                    return name;
                }
            }
            return NONE;
        }

        /**
         * Compares iconName with the lower-cased input, so "BELL" and "Bell" both give BELL. Null
         * or an unknown name gives NONE.
         */
        public static IconName fromString(String name) {
            if (name == null) return NONE;

            String lowerCaseName = name.toLowerCase(Locale.ROOT);
            for (IconName iconEnum : IconName.values()) {
                if (iconEnum.getIconName().equals(lowerCaseName)) {
                    return iconEnum;
                }
            }

            return NONE;
        }
    }

    @Getter
    public enum IconVariant {
        OUTLINED("outlined"),
        SOLID("solid"),
        DUOTONE("duotone");

        private final String variantName;

        IconVariant(String variantName) {
            this.variantName = variantName;
        }

        /**
         * Unknown numbers fall back to SOLID. An absent attribute is read as 0 in applyAttributes
         * and so gives OUTLINED.
         */
        public static IconVariant fromInt(int value) {
            switch (value) {
                case 0:
                    return OUTLINED;
                case 1:
                    return SOLID;
                case 2:
                    return DUOTONE;
                default:
                    return SOLID;
            }
        }

        /**
         * Null, unknown names and "solid" all give SOLID; matching ignores case.
         */
        public static IconVariant fromString(String style) {
            if (style == null) return SOLID;

            switch (style.toLowerCase()) {
                case "outlined":
                    return OUTLINED;
                case "duotone":
                    return DUOTONE;
                case "solid":
                default:
                    return SOLID;
            }
        }

    }

    /**
     * Every IconName except NONE has an entry here. A constant added to IconName without a put
     * here shows no image, because updateDrawable clears the image when the entry is missing.
     */
    public static final HashMap<IconName, IconResources> iconResources = new HashMap<>();

    // Drawable resources per icon, in the order solid, outlined, duotone
    static {
        // @formatter:off
        iconResources.put(IconName.ADD_GROUP, new IconResources(2131231241, 2131231240, 2131231239));
        iconResources.put(IconName.BELL, new IconResources(2131231246, 2131231245, 2131231244));
        iconResources.put(IconName.BURGER_MENU, new IconResources(2131231249, 2131231248, 2131231247));
        iconResources.put(IconName.BUTTON_CHECK, new IconResources(2131231252, 2131231251, 2131231250));
        iconResources.put(IconName.CALENDAR, new IconResources(2131231255, 2131231254, 2131231253));
        iconResources.put(IconName.CHEVRON_DOWN, new IconResources(2131231259, 2131231258, 2131231257));
        iconResources.put(IconName.CHEVRON_UP, new IconResources(2131231262, 2131231261, 2131231260));
        iconResources.put(IconName.CIRCLE_CROSS, new IconResources(2131231265, 2131231264, 2131231263));
        iconResources.put(IconName.CLOUD_SEARCH, new IconResources(2131231271, 2131231270, 2131231269));
        iconResources.put(IconName.COUPON, new IconResources(2131231274, 2131231273, 2131231272));
        iconResources.put(IconName.CROISSANT, new IconResources(2131231277, 2131231276, 2131231275));
        iconResources.put(IconName.CUP, new IconResources(2131231284, 2131231283, 2131231282));
        iconResources.put(IconName.DIMSUM, new IconResources(2131231291, 2131231290, 2131231289));
        iconResources.put(IconName.DOWN_ARROW, new IconResources(2131231294, 2131231293, 2131231292));
        iconResources.put(IconName.FAVORITE_USER, new IconResources(2131231302, 2131231301, 2131231300));
        iconResources.put(IconName.FOOD_AND_DRINK, new IconResources(2131231305, 2131231304, 2131231303));
        iconResources.put(IconName.FOOD, new IconResources(2131231311, 2131231307, 2131231306));
        iconResources.put(IconName.GLOBE, new IconResources(2131231314, 2131231313, 2131231312));
        iconResources.put(IconName.GPS, new IconResources(2131231317, 2131231316, 2131231315));
        iconResources.put(IconName.HEART, new IconResources(2131231320, 2131231319, 2131231318));
        iconResources.put(IconName.HOME, new IconResources(2131231323, 2131231322, 2131231321));
        iconResources.put(IconName.LEFT_ARROW, new IconResources(2131231330, 2131231329, 2131231328));
        iconResources.put(IconName.LIST_MENU, new IconResources(2131231333, 2131231332, 2131231331));
        iconResources.put(IconName.LOCATION, new IconResources(2131231336, 2131231335, 2131231334));
        iconResources.put(IconName.MAP_LOCATION, new IconResources(2131231342, 2131231341, 2131231340));
        iconResources.put(IconName.MINUS, new IconResources(2131231349, 2131231348, 2131231347));
        iconResources.put(IconName.NAVIGATION, new IconResources(2131231355, 2131231354, 2131231353));
        iconResources.put(IconName.NOODLES, new IconResources(2131231358, 2131231357, 2131231356));
        iconResources.put(IconName.PLUS, new IconResources(2131231361, 2131231360, 2131231359));
        iconResources.put(IconName.QR_CODE, new IconResources(2131231364, 2131231363, 2131231362));
        iconResources.put(IconName.RANK, new IconResources(2131231367, 2131231366, 2131231365));
        iconResources.put(IconName.RIGHT_ARROW, new IconResources(2131231376, 2131231375, 2131231374));
        iconResources.put(IconName.SALAD, new IconResources(2131231379, 2131231378, 2131231377));
        iconResources.put(IconName.SEARCH, new IconResources(2131231382, 2131231381, 2131231380));
        iconResources.put(IconName.SORT_DOWN, new IconResources(2131231394, 2131231393, 2131231392));
        iconResources.put(IconName.STAR, new IconResources(2131231397, 2131231396, 2131231395));
        iconResources.put(IconName.STORE, new IconResources(2131231400, 2131231399, 2131231398));
        iconResources.put(IconName.TAG_SIMPLE, new IconResources(2131231406, 2131231405, 2131231404));
        iconResources.put(IconName.TAXI_FRONT_VIEW, new IconResources(2131231409, 2131231408, 2131231407));
        iconResources.put(IconName.TWO_SLIDER_HORIZONTAL, new IconResources(2131231413, 2131231412, 2131231411));
        iconResources.put(IconName.UP_ARROW, new IconResources(2131231416, 2131231415, 2131231414));
        iconResources.put(IconName.WHEELCHAIR, new IconResources(2131231420, 2131231419, 2131231418));
        iconResources.put(IconName.RESTAURANT, new IconResources(2131231373, 2131231372, 2131231371));
        // TELEPHONE, MAIL and INFO use one drawable for all three variants, so changing the style
        // leaves these icons unchanged.
        iconResources.put(IconName.TELEPHONE, new IconResources(2131231410, 2131231410, 2131231410));
        iconResources.put(IconName.MAIL, new IconResources(2131231339, 2131231339, 2131231339));
        iconResources.put(IconName.INFO, new IconResources(2131231327, 2131231327, 2131231327));
        iconResources.put(IconName.EDIT, new IconResources(2131231297, 2131231296, 2131231295));
        iconResources.put(IconName.SUN, new IconResources(2131231403, 2131231402, 2131231401));
        iconResources.put(IconName.MOON, new IconResources(2131231352, 2131231351, 2131231350));
        iconResources.put(IconName.SHARE, new IconResources(2131231391, 2131231390, 2131231389));
        iconResources.put(IconName.IMAGE, new IconResources(2131231326, 2131231325, 2131231324));
        iconResources.put(IconName.CIRCLE_WARNING, new IconResources(2131231268, 2131231267, 2131231266));
        iconResources.put(IconName.RESTAURANT2, new IconResources(2131231370, 2131231369, 2131231368));
        iconResources.put(IconName.SERVICE, new IconResources(2131231385, 2131231384, 2131231383));
        iconResources.put(IconName.DECORATION, new IconResources(2131231288, 2131231287, 2131231286));
        iconResources.put(IconName.FOOD_REVIEW, new IconResources(2131231310, 2131231309, 2131231308));
        iconResources.put(IconName.CROSS, new IconResources(2131231281, 2131231280, 2131231279));
        iconResources.put(IconName.SET_MENU, new IconResources(2131231388, 2131231387, 2131231386));
        // @formatter:on
    }

    /**
     * Argument order is solid, outlined, duotone. Swapping two of them still compiles and shows
     * the wrong variant.
     */
    public static class IconResources {
        public final int solid;
        public final int outlined;
        public final int duotone;

        public IconResources(int solid, int outlined, int duotone) {
            this.solid = solid;
            this.outlined = outlined;
            this.duotone = duotone;
        }
    }

    /*
     *  CONSTRUCTORS
     *
     */

    public DsIconView(Context context, AttributeSet attrs) {
        // These defaults are overwritten only when attrs is non-null. With null attrs the view
        // stays on NONE and OUTLINED, and only the color is set.
        super(context, attrs);
        iconName = IconName.NONE;
        iconStyle = IconVariant.OUTLINED;
        iconColor = 0;
        iconSize = 0;
        iconPadding = 0;
        applyAttributes(attrs);
    }

    public DsIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        iconName = IconName.NONE;
        iconStyle = IconVariant.OUTLINED;
        iconColor = 0;
        iconSize = 0;
        iconPadding = 0;
        applyAttributes(attrs);
    }

    public DsIconView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        this(context, attrs, defStyle);
    }

    public IconName iconName;
    public IconVariant iconStyle;
    @Getter
    public int iconColor;
    @Getter
    public int iconSize;
    @Getter
    public int iconPadding;

    /*
     *  UTILITIES
     *
     */

    public final void applyAttributes(AttributeSet attrs) {
        // FIT_CENTER with adjustViewBounds keeps the icon's aspect ratio inside whatever size and
        // padding are set.
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        setAdjustViewBounds(true);

        int defaultColor = ViewResourcesKt.getContextColor(2131100037, getContext());

        if (attrs != null) {
            TypedArray a =
                    getContext()
                            .obtainStyledAttributes(attrs, AppResources.StyleableAttrs.dsIconView, 0, 0);

            // The name is set before the style, so setIconName draws once with the current style
            // and setIconStyle then redraws with the chosen one. recycle sits in finally so the
            // array is released even if a setter throws.
            try {
                setIconName(IconName.fromInt(a.getInteger(1, 0)));
                setIconStyle(IconVariant.fromInt(a.getInt(4, 0)));
                setIconColor(a.getColor(0, defaultColor));

                // Size and padding are applied only when given, because an unconditional
                // setIconPadding(0) would wipe padding set through the standard padding
                // attributes.
                if (a.hasValue(3)) {
                    setIconSize(a.getDimensionPixelSize(3, 0));
                }
                if (a.hasValue(2)) {
                    setIconPadding(a.getDimensionPixelSize(2, 0));
                }
                if (a.hasValue(5)) {
                    int color = a.getColor(5, 0);
                    setIconColor(color);
                }

            } finally {
                a.recycle();
            }
        } else {
            setIconColor(defaultColor);
        }

        // Needed for the null-attrs path, where no setter has drawn anything yet.
        updateDrawable();
    }

    /**
     * Redraws from iconName, iconStyle and iconColor. NONE, or an icon without resources, clears
     * the image instead of throwing.
     */
    public final void updateDrawable() {
        if (iconName == IconName.NONE) {
            setImageDrawable(null);
            return;
        }

        IconResources resources = iconResources.get(iconName);
        if (resources == null) {
            setImageDrawable(null);
            return;
        }

        // any style other than solid or duotone, including none, falls back to outlined
        int resourceId;
        if (iconStyle == IconVariant.SOLID) {
            resourceId = resources.solid;
        } else if (iconStyle == IconVariant.DUOTONE) {
            resourceId = resources.duotone;
        } else {
            resourceId = resources.outlined;
        }

        setImageResource(resourceId);
        // Each new image resource is tinted again with iconColor, so the color survives changes of
        // icon and style.
        setColorFilter(iconColor);
    }

    /*
     * MAIN LOGIC
     *
     */

    public void setIconColor(int color) {
        iconColor = color;
        setColorFilter(color);
    }

    public void setIconName(IconName name) {
        iconName = name;
        updateDrawable();
    }

    /**
     * The same padding on all four sides shrinks the drawn icon inside the view. For example, size
     * 24 px with padding 4 leaves a 16 × 16 px area.
     */
    public void setIconPadding(int padding) {
        iconPadding = padding;
        setPadding(padding, padding, padding, padding);
    }

    /**
     * A size of zero or below only records the value and leaves the layout params untouched. When
     * the view has no params yet, new square params are created. Otherwise width and height are
     * changed in place and a layout pass is requested.
     */
    public void setIconSize(int size) {
        iconSize = size;
        if (size > 0) {
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params == null) {
                setLayoutParams(new ViewGroup.LayoutParams(size, size));
            } else {
                params.width = size;
                params.height = size;
                requestLayout();
            }
        }
    }

    public IconVariant getIconStyle() {
        return iconStyle;
    }

    public void setIconStyle(IconVariant style) {
        iconStyle = style;
        updateDrawable();
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
    }

}
