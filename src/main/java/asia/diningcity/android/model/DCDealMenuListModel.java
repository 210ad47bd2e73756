/*
 * Models one meal-set category of a deal: its category, its menus and an optional description,
 * each bound from JSON keys by Gson. getShortListHeight estimates the pixel height of the
 * collapsed list item. It adds dimension resources to text heights that DCUtils measures against
 * the screen width, counting the optional description and at most the first two menus. The nested
 * DCMenuCategoryModel carries the category's id, name and description.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;
import asia.diningcity.android.utilities.DCUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import asia.diningcity.android.R;

import androidx.core.content.res.ResourcesCompat;

import java.util.List;

public class DCDealMenuListModel {

    @SerializedName("id")
    private int id;
    @SerializedName("menu_category")
    private DCMenuCategoryModel menuCategory;
    @SerializedName("menus")
    private List<DCMenuModel> menus;
    @SerializedName("optional_desc")
    private String optionalDesc;

    public int getId() {
        return id;
    }

    public DCMenuCategoryModel getMenuCategory() {
        return menuCategory;
    }

    public List<DCMenuModel> getMenus() {
        return menus;
    }

    public String getOptionalDesc() {
        return optionalDesc;
    }

    /**
     * The estimate uses the full display width from the display metrics, not the width of the
     * actual view, so it only matches layouts that span the screen.
     */
    public int getShortListHeight(Context ctx) {
        Resources r = ctx.getResources();
        int screenWidth = r.getDisplayMetrics().widthPixels;
        // Starts from the category title height. The cast drops the fractional pixels of the float
        // dimension.
        int screenHeight = (int)ctx.getResources().getDimension(R.dimen.deal_mealset_category_title_height);

        // get floatOptionDesc desc height
        if (this.getOptionalDesc() != null) {
            screenHeight += (int)ctx.getResources().getDimension(R.dimen.deal_mealset_category_floatoption_desc_margin_top);
            int contentWidth = screenWidth - (int)ctx.getResources().getDimension(R.dimen.deal_mealset_item_padding);

            Typeface tf = ResourcesCompat.getFont(ctx, R.font.notosans_regular);

            screenHeight += DCUtils.getTextHeight(ctx, this.getOptionalDesc(), 16, contentWidth, tf);
        }

        if (this.getMenus() != null && this.getMenus().size() > 0) {
            // Caps the menus counted at two, so a list of five menus measures only the first two.
            int menuItemCount = this.getMenus().size() > 2 ? 2 : this.getMenus().size();
            for (int i=0; i<menuItemCount; i++) {
                DCMenuModel item = this.getMenus().get(i);
                // Compound += on an int casts the float sum back to int, dropping the fraction at
                // each step. For example, 100 += 8.5f gives 108.
                screenHeight += ctx.getResources().getDimension(R.dimen.deal_mealset_menu_name_margin_left);
                // get name desc height
                if (item.getName() != null) {
                    screenHeight += ctx.getResources().getDimension(R.dimen.deal_mealset_menu_avatar_padding);
                    int contentWidth = screenWidth - (int)ctx.getResources().getDimension(R.dimen.deal_mealset_menu_price_layout_padding);

                    Typeface tfPriceDesc = ResourcesCompat.getFont(ctx, R.font.notosans_bold);
                    // The first price text, at size 16, and the second, at size 13, are both
                    // measured in the bold font. Their widths are subtracted so the name is
                    // measured in the space the prices leave.
                    if (item.getPriceDescs() != null && item.getPriceDescs().size() > 0) {
                        contentWidth -= DCUtils.getTextWidth(ctx, item.getPriceDescs().get(0), 16, contentWidth, tfPriceDesc);
                    }

                    if (item.getPriceDescs() != null && item.getPriceDescs().size() > 1) {
                        contentWidth -= DCUtils.getTextWidth(ctx, item.getPriceDescs().get(1), 13, contentWidth, tfPriceDesc);
                    }

                    Typeface tfName = ResourcesCompat.getFont(ctx, R.font.notosans_regular);
                    screenHeight += DCUtils.getTextHeight(ctx, item.getName(), 16, contentWidth, tfName);
                }

                // get description desc height
                if (item.getDesc() != null) {
                    screenHeight += ctx.getResources().getDimension(R.dimen.deal_mealset_menu_name_desc_margin_top);
                    int contentWidth = screenWidth - (int)ctx.getResources().getDimension(R.dimen.deal_mealset_menu_price_layout_padding);

                    Typeface tfDesc = ResourcesCompat.getFont(ctx, R.font.notosans_bold);
                    // The description is measured at size 12 in the bold font, within the same
                    // price-padding width.
                    screenHeight += DCUtils.getTextHeight(ctx, item.getDesc(), 12, contentWidth, tfDesc);
                }

                // get mealset photo height
                if (item.getPhotos() != null && item.getPhotos().size() > 0) {
                    // Counts one photo row no matter how many photos there are. Each photo is a
                    // quarter of the padded screen width, with height width×52/77 in integer math.
                    // For example, a width of 1080 and padding of 40 give 260 and 13520/77 = 175.
                    int photoWidth = (screenWidth - (int)ctx.getResources().getDimension(R.dimen.deal_mealset_menu_photo_padding))/4;
                    screenHeight += photoWidth * 52/77;
                }
            }
        }
        return screenHeight;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMenuCategory(DCMenuCategoryModel menuCategory) {
        this.menuCategory = menuCategory;
    }

    public void setMenus(List<DCMenuModel> menus) {
        this.menus = menus;
    }

    public void setOptionalDesc(String optionalDesc) {
        this.optionalDesc = optionalDesc;
    }

    public static class DCMenuCategoryModel {

        private String description;
        private int     id;
        private String name;

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
