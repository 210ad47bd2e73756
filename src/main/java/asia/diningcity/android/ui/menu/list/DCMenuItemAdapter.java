/*
 * Turns a menu list into RecyclerView rows, either as a flat list of menus (popular) or as
 * category headers with the menus of one expanded category placed after its header (all). The
 * items list mixes String headers and DCMenuModel rows, and getItemViewType, onCreateViewHolder
 * and onBindViewHolder each decide the row kind from the entry's class. Menu rows fill photo, rank
 * badge, counts, price and tags from the model, while header rows show a name and an arrow. Taps
 * go to the listener only, and makeItems runs only from the constructor, so the adapter never
 * changes its own category or row list.
 */
package asia.diningcity.android.ui.menu.list;

import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.global.DCLocaleLanguageType;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.model.DCTagModel;
import asia.diningcity.android.utilities.DCPreferencesUtils;
import asia.diningcity.android.utilities.DCUtils;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DCMenuItemAdapter extends RecyclerView.Adapter {

    /**
     * Integer view type codes returned by getItemViewType and read back in onCreateViewHolder; any
     * code other than menu's inflates a category header.
     */
    enum DCMenuItemViewHolderType {

        category(1),
        menu(2);

        private int mValue;

        DCMenuItemViewHolderType (int value) {
            mValue = value;
        }

        public int value () {

            return mValue;
        }
    }

    /**
     * Tap callbacks: headers report their category name and menu rows report the bound model; no
     * call is made while the listener is null.
     */
    public interface DCMenuItemAdapterListener {

        void onMenuCategorySelected(String category);

        void onMenuSelected(DCMenuModel menu);
    }

    private DCMenuItemAdapterListener listener;

    /**
     * Target photo size in pixels, shared by all menu rows: each menu row holder's constructor
     * writes them from dimension resources, so they are set before any menu row binds and resizes
     * its photo.
     */
    int pxWidth;
    int pxHeight;

    private DCMenusType menusType;

    private List<DCMenuModel> menus;

    /**
     * Category name mapped to its menus; every key becomes a header, but only the list under
     * currentCategory is expanded into menu rows.
     */
    private Map<String, List<DCMenuModel>> categories;
    private String currentCategory;
    /**
     * Rows in display order: String entries are category headers and DCMenuModel entries are menu
     * rows. It stays null when menusType is null, which makes getItemCount return zero.
     */
    private List<Object> items;
    /**
     * Boxed from the float constructor parameter; a value of zero or less shows only the normal
     * price, with no struck-through old price.
     */
    private Float discount;

    public DCMenuItemAdapter(DCMenusType menusType, List<DCMenuModel> menus, Map<String, List<DCMenuModel>> categories, String currentCategory, float discount, DCMenuItemAdapterListener listener) {
        super();

        this.menusType = menusType;
        this.menus = menus;
        this.categories = categories;
        this.currentCategory = currentCategory;
        this.discount = discount;
        this.listener = listener;

        // Rows are built once here; addAll copies the entries, so later changes to the passed
        // menus list do not reach the rows.
        this.makeItems();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than the menu code gets the category header layout, which mirrors
        // how getItemViewType assigns codes.
        if (viewType == DCMenuItemViewHolderType.menu.value()) {
            return new DCMenuItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false));
        }
        else {
            return new DCMenuItemCategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_category2, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The entry's class picks the cast, the same test getItemViewType uses, so the holder
        // created for this position is always of the matching kind.
        if (items.get(position) instanceof String) {

            ((DCMenuItemCategoryViewHolder)holder).bindData((String)items.get(position));
        }
        else {

            ((DCMenuItemViewHolder)holder).bindData((DCMenuModel)items.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {

        // A null items list also gives getItemCount zero, so this fallback is not reached while
        // rows are being bound.
        if (items == null) {

            return DCMenuItemViewHolderType.menu.value();
        }

        if (items.get(position) instanceof String) {

            return DCMenuItemViewHolderType.category.value();
        }

        return DCMenuItemViewHolderType.menu.value();
    }

    @Override
    public int getItemCount() {

        return (items == null ? 0 : items.size());
    }

    /**
     * Rebuilds items from menusType. For popular it copies the menus list in order; for all it
     * lists every category key as a header and inserts the expanded category's menus after it. Any
     * other type leaves the list empty.
     */
    private void makeItems() {

        if (menusType == null) {

            return;
        }

        if (items == null) {

            items = new ArrayList<>();
        }

        items.clear();

        if (menusType == DCMenusType.popular) {

            items.addAll(this.menus);
        }
        else if (menusType == DCMenusType.all) {

            if (categories != null) {

                items.addAll(categories.keySet());

                if (currentCategory != null) {

                    // Menus of the expanded category go right after its header
                    int currentIndex = items.indexOf(currentCategory);
                    // Worked example: with keys Mains, Drinks and Desserts and currentCategory
                    // Drinks, indexOf gives 1, so the menus go in at 2 before Desserts. With
                    // Desserts it gives 3, equal to the size, so they are appended.
                    currentIndex += 1;

                    if (currentIndex >= items.size()) {

                        items.addAll(categories.get(currentCategory));
                    }
                    else {

                        items.addAll(currentIndex, categories.get(currentCategory));
                    }
                }
            }
        }
    }

    /**
     * Holds one menu row's views and fills them from a DCMenuModel.
     */
    private class DCMenuItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView photoImageView;
        private CFTextView topTextView;
        private LinearLayout pictureCountLayout;
        private CFTextView pictureCountTextView;
        private CFTextView nameTextView;
        private CFTextView descriptionTextView;
        private ImageView commentIconImageView;
        private CFTextView commentCountTextView;
        private CFTextView eventExclusiveTextView;
        private CFTextView oldPriceTextView;
        private CFTextView priceTextView;
        private LinearLayout tagsLayout;

        public DCMenuItemViewHolder(View itemView) {
            super(itemView);

            photoImageView = (ImageView)itemView.findViewById(R.id.photoImageView);
            topTextView = (CFTextView)itemView.findViewById(R.id.topTextView);
            pictureCountLayout = (LinearLayout)itemView.findViewById(R.id.pictureCountLayout);
            pictureCountTextView = (CFTextView)itemView.findViewById(R.id.pictureCountTextView);
            nameTextView = (CFTextView)itemView.findViewById(R.id.nameTextView);
            descriptionTextView = (CFTextView)itemView.findViewById(R.id.descriptionTextView);
            commentIconImageView = (ImageView)itemView.findViewById(R.id.commentIconImageView);
            commentCountTextView = (CFTextView)itemView.findViewById(R.id.commentCountTextView);
            eventExclusiveTextView = (CFTextView)itemView.findViewById(R.id.eventExclusiveTextView);
            oldPriceTextView = (CFTextView)itemView.findViewById(R.id.oldPriceTextView);
            priceTextView = (CFTextView)itemView.findViewById(R.id.priceTextView);
            tagsLayout = (LinearLayout)itemView.findViewById(R.id.tagsLayout);

            // These assignments write the adapter-level fields, not fields of this holder.
            pxWidth = itemView.getResources().getDimensionPixelSize(R.dimen.size_87);
            pxHeight = itemView.getResources().getDimensionPixelSize(R.dimen.size_66);
        }

        /**
         * Each branch sets visibility and text explicitly, because a recycled holder still shows
         * whatever the previous row left behind.
         */
        private void bindData(final DCMenuModel menu) {

            // With no usable first photo, any pending Picasso load for this view is cancelled so a
            // late image from an earlier row cannot replace the placeholder.
            if (menu.getPhotos() == null || menu.getPhotos().isEmpty() || menu.getPhotos().get(0).getImageUrl() == null) {

                Picasso.get().cancelRequest(photoImageView);
                photoImageView.setImageDrawable(AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_cloche_background));
            }
            else {

                // The URL asks for an image at the view's pixel size, and Picasso then resizes and
                // center-crops the bitmap to fill it.
                String photoUrl = DCUtils.getResizedImageUrl(menu.getPhotos().get(0).getImageUrl(), pxWidth, pxHeight, 100);

                Picasso.get().load(photoUrl).resize(pxWidth, pxHeight).centerCrop().into(photoImageView);
            }

            if (menu.getName() != null) {

                nameTextView.setText(menu.getName());
            }
            else {

                nameTextView.setText("");
            }

            // A rank of 10 or less shows the badge, using the solid background for 3 or less and
            // the translucent one above that; a null rank or one above 10 hides it.
            if (menu.getPopularRank() != null && menu.getPopularRank() <= 10) {

                topTextView.setVisibility(View.VISIBLE);

                topTextView.setText(String.format(itemView.getResources().getString(R.string.menus_top), menu.getPopularRank()));

                if (menu.getPopularRank() <= 3) {

                    topTextView.setBackgroundResource(R.drawable.shape_menu_top_background);
                }
                else {

                    topTextView.setBackgroundResource(R.drawable.shape_menu_top_background_alpha);
                }
            }
            else {

                topTextView.setVisibility(View.GONE);
            }

            if (menu.getPhotosCount() != null && menu.getPhotosCount() > 0) {

                pictureCountLayout.setVisibility(View.VISIBLE);
                // Counts above 99 are capped for display, e.g. 150 shows "99+" and 42 shows "42".
                if (menu.getPhotosCount() > 99) {

                    pictureCountTextView.setText("99+");
                }
                else {

                    pictureCountTextView.setText(String.format("%d", menu.getPhotosCount()));
                }
            }
            else {

                pictureCountLayout.setVisibility(View.GONE);
            }

            if (menu.getDesc() != null) {

                descriptionTextView.setText(menu.getDesc());
            }
            else {

                descriptionTextView.setText("");
            }

            if (menu.getCommentsCount() != null && menu.getCommentsCount() > 0) {

                commentIconImageView.setVisibility(View.VISIBLE);
                commentCountTextView.setVisibility(View.VISIBLE);
                if (menu.getCommentsCount() > 99) {

                    commentCountTextView.setText("99+");
                }
                else {

                    commentCountTextView.setText(String.format("%d", menu.getCommentsCount()));
                }
            }
            else {

                // A missing or zero comment count hides both the icon and the number.
                commentIconImageView.setVisibility(View.GONE);
                commentCountTextView.setVisibility(View.GONE);
                commentCountTextView.setText("0");
            }

            // Event menus show the exclusive label in place of any price, and a null flag counts
            // as not an event menu.
            if (menu.getEventMenu() != null && menu.getEventMenu()) {

                eventExclusiveTextView.setVisibility(View.VISIBLE);

                priceTextView.setVisibility(View.GONE);
                oldPriceTextView.setVisibility(View.GONE);
            }
            else {

                Double price = menu.getPrice();

                eventExclusiveTextView.setVisibility(View.GONE);

                priceTextView.setVisibility(View.VISIBLE);

                if (discount != null && discount > 0) {

                    // OR-ing the flag keeps the view's other paint flags; the strike-through stays
                    // set on this view and is only hidden in the no-discount branch.
                    oldPriceTextView.setPaintFlags(oldPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    oldPriceTextView.setText(String.format("%s%s", menu.getCurrency(), DCUtils.getCurrencyFormatValue(price)));

                    oldPriceTextView.setVisibility(View.VISIBLE);

                    // English discounts are a percentage off, others a tenths multiplier
                    DCLocaleLanguageType language = DCPreferencesUtils.getLanguage(itemView.getContext());
                    // Worked example for price 200: in English a discount of 20 gives 200 × (1 −
                    // 0.2) = 160, while in other languages a discount of 8 gives 200 × 8 / 10 =
                    // 160. A null language takes the multiplier path.
                    if (language != null && language.equals(DCLocaleLanguageType.english)) {

                        price = price * (1 - discount / 100.00f);
                    }
                    else {

                        price = price * discount / 10.00f;
                    }

                    priceTextView.setText(String.format("%s%s", menu.getCurrency(), DCUtils.getCurrencyFormatValue(price)));
                }
                else {

                    oldPriceTextView.setVisibility(View.GONE);

                    priceTextView.setText(String.format("%s%s", menu.getCurrency(), DCUtils.getCurrencyFormatValue(menu.getPrice())));
                }
            }

            if (menu.getTags() == null || menu.getTags().isEmpty()) {

                tagsLayout.setVisibility(View.GONE);
            }
            else {

                tagsLayout.setVisibility(View.VISIBLE);

                // Old tag views from a previously bound row are removed before this row's tags are
                // added.
                tagsLayout.removeAllViews();

                // Each tag becomes a horizontal group holding an optional icon and a name label,
                // with spacing taken from dimension resources.
                for (DCTagModel tag : menu.getTags()) {

                    LinearLayout tagLayout = new LinearLayout(itemView.getContext());
                    tagLayout.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(itemView.getResources().getDimensionPixelSize(R.dimen.size_10), itemView.getResources().getDimensionPixelSize(R.dimen.size_1), 0, itemView.getResources().getDimensionPixelSize(R.dimen.size_1));
                    tagLayout.setLayoutParams(layoutParams);
                    if (tagLayout.getParent() != null) {
                        ((ViewGroup)tagLayout.getParent()).removeView(tagLayout);
                    }
                    tagsLayout.addView(tagLayout);

                    // A tag without an icon URL gets only its name label.
                    if (tag.getIconUrl() != null) {

                        ImageView iconImageView = new ImageView(itemView.getContext());

                        int size = itemView.getResources().getDimensionPixelSize(R.dimen.size_14);

                        String tagUrl = DCUtils.getResizedImageUrl(tag.getIconUrl(), size, size, 100);
                        // centerInside keeps the whole icon visible inside the square, unlike the
                        // centerCrop used for the menu photo.
                        Picasso.get().load(tagUrl).resize(size, size).centerInside().into(iconImageView);

                        LinearLayout.LayoutParams iconImageViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        iconImageViewLayoutParams.setMargins(0, 0, itemView.getResources().getDimensionPixelSize(R.dimen.size_5), 0);
                        iconImageViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                        iconImageView.setLayoutParams(iconImageViewLayoutParams);
                        iconImageView.setScaleType(ImageView.ScaleType.CENTER);
                        if (iconImageView.getParent() != null) {
                            ((ViewGroup)iconImageView.getParent()).removeView(iconImageView);
                        }
                        tagLayout.addView(iconImageView);
                        // Width and height are set to the size_14 dimension after adding,
                        // replacing WRAP_CONTENT so the icon box matches the size Picasso resizes
                        // to.
                        iconImageView.getLayoutParams().width = itemView.getResources().getDimensionPixelSize(R.dimen.size_14);
                        iconImageView.getLayoutParams().height = itemView.getResources().getDimensionPixelSize(R.dimen.size_14);
                    }

                    TextView nameTextView = new TextView(itemView.getContext());

                    nameTextView.setText(tag.getName());
                    nameTextView.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.notosans_regular));
                    // setTextSize with a bare number is in scaled pixels (sp), so the label
                    // follows the user's font size setting.
                    nameTextView.setTextSize(11);
                    nameTextView.setTextColor(itemView.getResources().getColor(R.color.colorButtonTitle));

                    LinearLayout.LayoutParams nameTextViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    nameTextViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                    nameTextViewLayoutParams.setMarginEnd(itemView.getResources().getDimensionPixelSize(R.dimen.size_10));

                    nameTextView.setLayoutParams(nameTextViewLayoutParams);
                    if (nameTextView.getParent() != null) {
                        ((ViewGroup)nameTextView.getParent()).removeView(nameTextView);
                    }
                    tagLayout.addView(nameTextView);
                }
            }

            // The listener is replaced on every bind so a tap reports the menu now shown, not the
            // one this holder first showed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {

                        listener.onMenuSelected(menu);
                    }
                }
            });
        }
    }

    /**
     * Holds one category header row: the category name and an arrow icon.
     */
    private class DCMenuItemCategoryViewHolder extends RecyclerView.ViewHolder {

        private CFTextView categoryNameTextView;
        private ImageView categoryIconImageView;

        public DCMenuItemCategoryViewHolder(View itemView) {
            super(itemView);

            categoryNameTextView = (CFTextView)itemView.findViewById(R.id.categoryNameTextView);
            categoryIconImageView = (ImageView)itemView.findViewById(R.id.categoryIconImageView);
        }

        private void bindData(final String category) {

            categoryNameTextView.setText(category);

            // The expanded category's arrow is turned 90 degrees and every other header's arrow is
            // set back to 0, since recycled headers keep their old rotation.
            if (currentCategory != null && category.equals(currentCategory)) {

                categoryIconImageView.setRotation(90);
            }
            else {

                categoryIconImageView.setRotation(0);
            }

            // A tap only reports the category name; the adapter does not expand or collapse
            // anything itself.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {

                        listener.onMenuCategorySelected(category);
                    }
                }
            });
        }
    }
}
