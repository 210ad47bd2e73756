/*
 * Image view that draws one of a fixed set of design-system icons, chosen by an IconName and an
 * IconVariant and tinted with a single color. Icon and variant come either from XML attributes or
 * from setters. Both routes end in updateDrawable, which takes the three drawable ids for the name
 * from the static iconResources map and picks one by variant. Size and padding setters change
 * layout params and padding directly, without touching the drawable. IconName and IconVariant also
 * convert the integer and string forms used in XML and in code.
 */
package asia.diningcity.android.ds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import asia.diningcity.android.AppResources;
import asia.diningcity.android.R;
import asia.diningcity.android.utilities.ViewResourcesKt;

import java.util.HashMap;
import java.util.Locale;

import lombok.Getter;

public class DsIconView extends AppCompatImageView {

    /**
     * Each constant pairs an integer code, which applyAttributes resolves through fromInt, with a
     * lowercase name used for string lookup. NONE is code 0 and the fallback for unknown input.
     */
    @Getter
    public enum IconName {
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

        /**
         * Codes here run 0 to 58 in declaration order, but fromInt compares this field, not the
         * ordinal.
         */
        private final int value;
        private final String iconName;

        IconName(int value, String iconName) {
            this.value = value;
            this.iconName = iconName;
        }

        /**
         * Linear scan over all constants comparing value. fromInt(36) gives STAR, and a code with
         * no match, such as -1 or 99, gives NONE rather than throwing.
         */
        public static IconName fromInt(int value) {
            for (IconName name : values()) {
                if (name.getValue() == value) {
                    return name;
                }
            }
            return NONE;
        }

        public static IconName fromString(String name) {
            if (name == null) return NONE;

            // Lowercasing with Locale.ROOT makes the match independent of the device language, so
            // "Chevron_Down" finds CHEVRON_DOWN. Null or an unknown name yields NONE.
            String lowerCaseName = name.toLowerCase(Locale.ROOT);
            for (IconName iconEnum : IconName.values()) {
                if (iconEnum.getIconName().equals(lowerCaseName)) {
                    return iconEnum;
                }
            }

            return NONE;
        }
    }

    /**
     * Three drawing styles; variantName holds the lowercase text form of each.
     */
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
         * Maps the XML integer: 0 is outlined, 1 is solid, 2 is duotone, and any other number,
         * such as 7, becomes SOLID.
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
         * Case-insensitive match on the text form. "Duotone" gives DUOTONE, while null and
         * unrecognised text such as "bold" both give SOLID.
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
     * Shared by every instance and filled once by the static block below. NONE has no entry, so a
     * lookup for it returns null, which updateDrawable handles by clearing the image.
     */
    public static final HashMap<IconName, IconResources> iconResources = new HashMap<>();

    // Drawable resources per icon, in the order solid, outlined, duotone
    static {
        // @formatter:off
        iconResources.put(IconName.ADD_GROUP, new IconResources(R.drawable.ic_add_group_solid, R.drawable.ic_add_group_outlined, R.drawable.ic_add_group_duotone));
        iconResources.put(IconName.BELL, new IconResources(R.drawable.ic_bell_solid, R.drawable.ic_bell_outlined, R.drawable.ic_bell_duotone));
        iconResources.put(IconName.BURGER_MENU, new IconResources(R.drawable.ic_burger_menu_solid, R.drawable.ic_burger_menu_outlined, R.drawable.ic_burger_menu_duotone));
        iconResources.put(IconName.BUTTON_CHECK, new IconResources(R.drawable.ic_button_check_solid, R.drawable.ic_button_check_outlined, R.drawable.ic_button_check_duotone));
        iconResources.put(IconName.CALENDAR, new IconResources(R.drawable.ic_calendar_solid, R.drawable.ic_calendar_outlined, R.drawable.ic_calendar_duotone));
        iconResources.put(IconName.CHEVRON_DOWN, new IconResources(R.drawable.ic_chevron_down_solid, R.drawable.ic_chevron_down_outlined, R.drawable.ic_chevron_down_duotone));
        iconResources.put(IconName.CHEVRON_UP, new IconResources(R.drawable.ic_chevron_up_solid, R.drawable.ic_chevron_up_outlined, R.drawable.ic_chevron_up_duotone));
        iconResources.put(IconName.CIRCLE_CROSS, new IconResources(R.drawable.ic_circle_cross_solid, R.drawable.ic_circle_cross_outlined, R.drawable.ic_circle_cross_duotone));
        iconResources.put(IconName.CLOUD_SEARCH, new IconResources(R.drawable.ic_cloud_search_solid, R.drawable.ic_cloud_search_outlined, R.drawable.ic_cloud_search_duotone));
        iconResources.put(IconName.COUPON, new IconResources(R.drawable.ic_coupon_solid, R.drawable.ic_coupon_outlined, R.drawable.ic_coupon_duotone));
        iconResources.put(IconName.CROISSANT, new IconResources(R.drawable.ic_croissant_solid, R.drawable.ic_croissant_outlined, R.drawable.ic_croissant_duotone));
        iconResources.put(IconName.CUP, new IconResources(R.drawable.ic_cup_solid, R.drawable.ic_cup_outlined, R.drawable.ic_cup_duotone));
        iconResources.put(IconName.DIMSUM, new IconResources(R.drawable.ic_dimsum_solid, R.drawable.ic_dimsum_outlined, R.drawable.ic_dimsum_duotone));
        iconResources.put(IconName.DOWN_ARROW, new IconResources(R.drawable.ic_down_arrow_solid, R.drawable.ic_down_arrow_outlined, R.drawable.ic_down_arrow_duotone));
        iconResources.put(IconName.FAVORITE_USER, new IconResources(R.drawable.ic_favorite_user_solid, R.drawable.ic_favorite_user_outlined, R.drawable.ic_favorite_user_duotone));
        iconResources.put(IconName.FOOD_AND_DRINK, new IconResources(R.drawable.ic_food_and_drink_solid, R.drawable.ic_food_and_drink_outlined, R.drawable.ic_food_and_drink_duotone));
        iconResources.put(IconName.FOOD, new IconResources(R.drawable.ic_food_solid, R.drawable.ic_food_outlined, R.drawable.ic_food_duotone));
        iconResources.put(IconName.GLOBE, new IconResources(R.drawable.ic_globe_solid, R.drawable.ic_globe_outlined, R.drawable.ic_globe_duotone));
        iconResources.put(IconName.GPS, new IconResources(R.drawable.ic_gps_solid, R.drawable.ic_gps_outlined, R.drawable.ic_gps_duotone));
        iconResources.put(IconName.HEART, new IconResources(R.drawable.ic_heart_solid, R.drawable.ic_heart_outlined, R.drawable.ic_heart_duotone));
        iconResources.put(IconName.HOME, new IconResources(R.drawable.ic_home_solid, R.drawable.ic_home_outlined, R.drawable.ic_home_duotone));
        iconResources.put(IconName.LEFT_ARROW, new IconResources(R.drawable.ic_left_arrow_solid, R.drawable.ic_left_arrow_outlined, R.drawable.ic_left_arrow_duotone));
        iconResources.put(IconName.LIST_MENU, new IconResources(R.drawable.ic_list_menu_solid, R.drawable.ic_list_menu_outlined, R.drawable.ic_list_menu_duotone));
        iconResources.put(IconName.LOCATION, new IconResources(R.drawable.ic_location_solid, R.drawable.ic_location_outlined, R.drawable.ic_location_duotone));
        iconResources.put(IconName.MAP_LOCATION, new IconResources(R.drawable.ic_map_location_solid, R.drawable.ic_map_location_outlined, R.drawable.ic_map_location_duotone));
        iconResources.put(IconName.MINUS, new IconResources(R.drawable.ic_minus_solid, R.drawable.ic_minus_outlined, R.drawable.ic_minus_duotone));
        iconResources.put(IconName.NAVIGATION, new IconResources(R.drawable.ic_navigation_solid, R.drawable.ic_navigation_outlined, R.drawable.ic_navigation_duotone));
        iconResources.put(IconName.NOODLES, new IconResources(R.drawable.ic_noodles_solid, R.drawable.ic_noodles_outlined, R.drawable.ic_noodles_duotone));
        iconResources.put(IconName.PLUS, new IconResources(R.drawable.ic_plus_solid, R.drawable.ic_plus_outlined, R.drawable.ic_plus_duotone));
        iconResources.put(IconName.QR_CODE, new IconResources(R.drawable.ic_qr_code_solid, R.drawable.ic_qr_code_outlined, R.drawable.ic_qr_code_duotone));
        iconResources.put(IconName.RANK, new IconResources(R.drawable.ic_rank_solid, R.drawable.ic_rank_outlined, R.drawable.ic_rank_duotone));
        iconResources.put(IconName.RIGHT_ARROW, new IconResources(R.drawable.ic_right_arrow_solid, R.drawable.ic_right_arrow_outlined, R.drawable.ic_right_arrow_duotone));
        iconResources.put(IconName.SALAD, new IconResources(R.drawable.ic_salad_solid, R.drawable.ic_salad_outlined, R.drawable.ic_salad_duotone));
        iconResources.put(IconName.SEARCH, new IconResources(R.drawable.ic_search_solid, R.drawable.ic_search_outlined, R.drawable.ic_search_duotone));
        iconResources.put(IconName.SORT_DOWN, new IconResources(R.drawable.ic_sort_down_solid, R.drawable.ic_sort_down_outlined, R.drawable.ic_sort_down_duotone));
        iconResources.put(IconName.STAR, new IconResources(R.drawable.ic_star_solid, R.drawable.ic_star_outlined, R.drawable.ic_star_duotone));
        iconResources.put(IconName.STORE, new IconResources(R.drawable.ic_store_solid, R.drawable.ic_store_outlined, R.drawable.ic_store_duotone));
        iconResources.put(IconName.TAG_SIMPLE, new IconResources(R.drawable.ic_tag_simple_solid, R.drawable.ic_tag_simple_outlined, R.drawable.ic_tag_simple_duotone));
        iconResources.put(IconName.TAXI_FRONT_VIEW, new IconResources(R.drawable.ic_taxi_front_view_solid, R.drawable.ic_taxi_front_view_outlined, R.drawable.ic_taxi_front_view_duotone));
        iconResources.put(IconName.TWO_SLIDER_HORIZONTAL, new IconResources(R.drawable.ic_two_slider_horizontal_solid, R.drawable.ic_two_slider_horizontal_outlined, R.drawable.ic_two_slider_horizontal_duotone));
        iconResources.put(IconName.UP_ARROW, new IconResources(R.drawable.ic_up_arrow_solid, R.drawable.ic_up_arrow_outlined, R.drawable.ic_up_arrow_duotone));
        iconResources.put(IconName.WHEELCHAIR, new IconResources(R.drawable.ic_wheelchair_solid, R.drawable.ic_wheelchair_outlined, R.drawable.ic_wheelchair_duotone));
        iconResources.put(IconName.RESTAURANT, new IconResources(R.drawable.ic_restaurant_solid, R.drawable.ic_restaurant_outlined, R.drawable.ic_restaurant_duotone));
        // TELEPHONE, MAIL and INFO point all three slots at the solid drawable, so changing the
        // variant does not change how these three icons look.
        iconResources.put(IconName.TELEPHONE, new IconResources(R.drawable.ic_telephone_solid, R.drawable.ic_telephone_solid, R.drawable.ic_telephone_solid));
        iconResources.put(IconName.MAIL, new IconResources(R.drawable.ic_mail_solid, R.drawable.ic_mail_solid, R.drawable.ic_mail_solid));
        iconResources.put(IconName.INFO, new IconResources(R.drawable.ic_info_solid, R.drawable.ic_info_solid, R.drawable.ic_info_solid));
        iconResources.put(IconName.EDIT, new IconResources(R.drawable.ic_edit_solid, R.drawable.ic_edit_outlined, R.drawable.ic_edit_duotone));
        iconResources.put(IconName.SUN, new IconResources(R.drawable.ic_sun_solid, R.drawable.ic_sun_outlined, R.drawable.ic_sun_duotone));
        iconResources.put(IconName.MOON, new IconResources(R.drawable.ic_moon_solid, R.drawable.ic_moon_outlined, R.drawable.ic_moon_duotone));
        iconResources.put(IconName.SHARE, new IconResources(R.drawable.ic_share_solid, R.drawable.ic_share_outlined, R.drawable.ic_share_duotone));
        iconResources.put(IconName.IMAGE, new IconResources(R.drawable.ic_image_solid, R.drawable.ic_image_outlined, R.drawable.ic_image_duotone));
        iconResources.put(IconName.CIRCLE_WARNING, new IconResources(R.drawable.ic_circle_warning_solid, R.drawable.ic_circle_warning_outlined, R.drawable.ic_circle_warning_duotone));
        iconResources.put(IconName.RESTAURANT2, new IconResources(R.drawable.ic_restaurant2_solid, R.drawable.ic_restaurant2_outlined, R.drawable.ic_restaurant2_duotone));
        iconResources.put(IconName.SERVICE, new IconResources(R.drawable.ic_service_solid, R.drawable.ic_service_outlined, R.drawable.ic_service_duotone));
        iconResources.put(IconName.DECORATION, new IconResources(R.drawable.ic_decoration_solid, R.drawable.ic_decoration_outlined, R.drawable.ic_decoration_duotone));
        iconResources.put(IconName.FOOD_REVIEW, new IconResources(R.drawable.ic_food_review_solid, R.drawable.ic_food_review_outlined, R.drawable.ic_food_review_duotone));
        iconResources.put(IconName.CROSS, new IconResources(R.drawable.ic_cross_solid, R.drawable.ic_cross_outlined, R.drawable.ic_cross_duotone));
        iconResources.put(IconName.SET_MENU, new IconResources(R.drawable.ic_set_menu_solid, R.drawable.ic_set_menu_outlined, R.drawable.ic_set_menu_duotone));
        // @formatter:on
    }

    /**
     * Holds the three drawable resource ids for one icon; updateDrawable reads exactly one field,
     * chosen by the current variant.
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
        // Defaults are set before applyAttributes because each setter it calls triggers
        // updateDrawable, which reads iconName and iconStyle.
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
        // Delegates to the three-argument constructor, so defaults and attribute handling run
        // through the same path.
        this(context, attrs, defStyle);
    }

    /**
     * iconName and iconStyle are public, so writing them directly skips updateDrawable; only the
     * setters keep the drawable in step.
     */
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
        // Together these keep the drawable's aspect ratio while scaling it to fit inside the
        // padded area.
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        setAdjustViewBounds(true);

        // Used as the tint when there is no attribute set, or when the color attribute at index 0
        // is absent.
        int defaultColor = ViewResourcesKt.getContextColor(R.color.color_default_color, getContext());

        if (attrs != null) {
            TypedArray a =
                    getContext()
                            .obtainStyledAttributes(attrs, AppResources.StyleableAttrs.dsIconView, 0, 0);

            try {
                // Name is applied first, then style, and each triggers updateDrawable, so the
                // drawable may be resolved several times before the final call settles it. A
                // missing name attribute reads as 0, which is NONE.
                setIconName(IconName.fromInt(a.getInteger(1, 0)));
                // A missing style attribute reads as 0, which fromInt maps to OUTLINED, the same
                // as the constructor default.
                setIconStyle(IconVariant.fromInt(a.getInt(4, 0)));
                setIconColor(a.getColor(0, defaultColor));

                // Size and padding are applied only when present, so otherwise the layout's own
                // width, height and padding stay untouched.
                if (a.hasValue(3)) {
                    setIconSize(a.getDimensionPixelSize(3, 0));
                }
                if (a.hasValue(2)) {
                    setIconPadding(a.getDimensionPixelSize(2, 0));
                }
                // The attribute at index 5, when present, overrides the color read from index 0.
                if (a.hasValue(5)) {
                    int color = a.getColor(5, 0);
                    setIconColor(color);
                }

            } finally {
                // Recycling in finally hands the TypedArray back to the framework even if a setter
                // throws.
                a.recycle();
            }
        } else {
            setIconColor(defaultColor);
        }

        // Final pass so the drawable and tint reflect the complete attribute set.
        updateDrawable();
    }

    /**
     * Clears the image for NONE and for any name without a map entry, including null, since
     * HashMap.get(null) finds no null key here.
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

        // Example: BELL with DUOTONE sets the bell duotone drawable, and the stored iconColor is
        // applied to it again.
        setImageResource(resourceId);
        setColorFilter(iconColor);
    }

    /*
     * MAIN LOGIC
     *
     */

    public void setIconColor(int color) {
        // The color is stored and applied at once. setColorFilter(int) uses SRC_ATOP blending, so
        // the drawable keeps its shape and alpha but takes this color.
        iconColor = color;
        setColorFilter(color);
    }

    /**
     * Redraws immediately; passing NONE clears the image.
     */
    public void setIconName(IconName name) {
        iconName = name;
        updateDrawable();
    }

    public void setIconPadding(int padding) {
        // Uses the same value on all four sides. With FIT_CENTER this shrinks the drawn icon
        // inside a view of fixed size.
        iconPadding = padding;
        setPadding(padding, padding, padding, padding);
    }

    public void setIconSize(int size) {
        iconSize = size;
        // Zero or negative sizes are stored in iconSize but leave the layout params unchanged.
        if (size > 0) {
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params == null) {
                // A view not yet added to a parent may have no layout params, so a plain square
                // set is created.
                setLayoutParams(new ViewGroup.LayoutParams(size, size));
            } else {
                params.width = size;
                params.height = size;
                // Changing fields on the existing params does not start a layout pass by itself,
                // hence requestLayout.
                requestLayout();
            }
        }
    }

    public IconVariant getIconStyle() {
        return iconStyle;
    }

    /**
     * Redraws with the drawable for the new variant.
     */
    public void setIconStyle(IconVariant style) {
        iconStyle = style;
        updateDrawable();
    }

    /**
     * Only delegates to View, so clicks behave as on any other view.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
    }

}
