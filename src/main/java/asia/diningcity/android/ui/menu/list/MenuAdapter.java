package asia.diningcity.android.ui.menu.list;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.enums.AppLanguage;
import app.platform.util.CompatUtils;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.model.DCTagModel;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.utilities.PreferenceUtils;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import fonts.FontLoader;

import java.util.ArrayList;

/**
 * Flat list mixing String entries, shown as category headers, with DCMenuModel entries, shown as
 * menu rows. Any non-String entry is cast to DCMenuModel when bound.
 */
public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int photoWidth;
    public int photoHeight;
    /**
     * In English this is a percentage off; in other languages it is the share of the price to pay,
     * in tenths. Null or zero shows the plain price.
     */
    public Float discount;
    public MenuActionListener listener;
    /**
     * Header whose arrow is drawn rotated; null rotates none.
     */
    public String selectedCategory;
    public ArrayList items;

    /**
     * The int values are the view type codes. The creating method treats every code other than
     * menu as a category.
     */
    public enum ItemType {
        category(1), menu(2);

        private int mValue;

        ItemType(int value) {
            mValue = value;
        }

        public int value() {
            return mValue;
        }
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        if (items == null) {
            return MenuAdapter.ItemType.menu.value();
        } else {
            // String entries are headers; everything else is a menu row.
            if (items.get(position) instanceof String) {
                return MenuAdapter.ItemType.category.value();
            } else {
                return MenuAdapter.ItemType.menu.value();
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than menu gets a category holder, so a new type needs its own branch
        // here.
        if (viewType == MenuAdapter.ItemType.menu.value()) {
            return new MenuViewHolder(AdapterUtils.inflateLayout(parent, R.layout.item_menu2_list, parent, false));
        } else {
            return new CategoryViewHolder(AdapterUtils.inflateLayout(parent, R.layout.item_menu_list_category, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (items.get(position) instanceof String) {
            CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
            String category = (String) items.get(position);
            categoryHolder.categoryName.setText(category);
            // Rotation is set in both branches because the holder may still carry the state of an
            // earlier binding.
            if (categoryHolder.adapter.selectedCategory != null && category.equals(categoryHolder.adapter.selectedCategory)) {
                categoryHolder.arrow.setRotation(90.0f);
            } else {
                categoryHolder.arrow.setRotation(0.0f);
            }
            // The category is captured per binding, so a reused header reports the name it
            // currently shows.
            categoryHolder.itemView.setOnClickListener(new CategoryClickListener(categoryHolder, category));
        } else {
            MenuViewHolder menuHolder = (MenuViewHolder) holder;
            DCMenuModel menu = (DCMenuModel) items.get(position);
            // Photo
            if (menu.getPhotos() != null && !menu.getPhotos().isEmpty() && menu.getPhotos().get(MenuViewHolder.DEFAULT_POSITION).getImageUrl() != null) {
                // Only the first photo is loaded, at the adapter's photo size. A missing list or
                // URL falls back to the placeholder.
                RequestCreator request = Picasso.get().load(AppUtils.buildResizedImageUrl(menuHolder.adapter.photoWidth, menuHolder.adapter.photoHeight, menu.getPhotos().get(MenuViewHolder.DEFAULT_POSITION).getImageUrl()));
                request.resize(menuHolder.adapter.photoWidth, menuHolder.adapter.photoHeight);
                request.centerCrop();
                request.into(menuHolder.photo, null);
            } else {
                menuHolder.photo.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.placeholder_menu, holder.itemView.getContext()));
            }
            // Name
            if (menu.getName() != null) {
                menuHolder.name.setText(menu.getName());
            } else {
                // Cleared rather than left alone, so text from an earlier binding of this holder
                // does not remain.
                menuHolder.name.setText("");
            }
            // Rank - hide if no rank or rank > 10
            if (menu.getPopularRank() != null && menu.getPopularRank() <= 10) {
                menuHolder.rank.setVisibility(View.VISIBLE);
                menuHolder.rank.setText(String.format(holder.itemView.getResources().getString(R.string.menu2_label_rank), menu.getPopularRank()));
                // Ranks 1 to 3 get the popular background, and ranks 4 to 10 the regular one.
                if (menu.getPopularRank() <= 3) {
                    menuHolder.rank.setBackgroundResource(R.drawable.bkg_popular_rank);
                } else {
                    menuHolder.rank.setBackgroundResource(R.drawable.bkg_menu_rank);
                }
            } else {
                menuHolder.rank.setVisibility(View.GONE);
            }
            // Photo Count
            if (menu.getPhotosCount() == null || menu.getPhotosCount() <= 0) {
                menuHolder.photosCountLayout.setVisibility(View.GONE);
            } else {
                menuHolder.photosCountLayout.setVisibility(View.VISIBLE);
                // Counts above 99 are capped, so 150 shows 99+ and 42 shows 42.
                if (menu.getPhotosCount() > 99) {
                    menuHolder.photosCount.setText("99+");
                } else {
                    menuHolder.photosCount.setText(String.format("%d", menu.getPhotosCount()));
                }
            }
            //Description
            if (menu.getDesc() != null) {
                menuHolder.desc.setText(menu.getDesc());
            } else {
                menuHolder.desc.setText("");
            }
            // Comment Count
            if (menu.getCommentsCount() != null && menu.getCommentsCount() > 0) {
                menuHolder.commentIcon.setVisibility(View.VISIBLE);
                menuHolder.commentsCount.setVisibility(View.VISIBLE);
                if (menu.getCommentsCount() > 99) {
                    menuHolder.commentsCount.setText("99+");
                } else {
                    menuHolder.commentsCount.setText(String.format("%d", menu.getCommentsCount()));
                }
            } else {
                menuHolder.commentIcon.setVisibility(View.GONE);
                menuHolder.commentsCount.setVisibility(View.GONE);
                menuHolder.commentsCount.setText("0");
            }
            // Event Menu
            if (menu.getEventMenu() != null && menu.getEventMenu()) {
                // Event menus show the event badge instead of any price.
                menuHolder.eventIcon.setVisibility(View.VISIBLE);
                menuHolder.price.setVisibility(View.GONE);
                menuHolder.originalPrice.setVisibility(View.GONE);
            } else {
                Double price = menu.getPrice();
                menuHolder.eventIcon.setVisibility(View.GONE);
                menuHolder.price.setVisibility(View.VISIBLE);
                if (menuHolder.adapter.discount != null && menuHolder.adapter.discount > 0) {
                    // Strike-through is OR-ed into the existing flags so the other paint flags
                    // stay set.
                    menuHolder.originalPrice.setPaintFlags(menuHolder.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    menuHolder.originalPrice.setText(menu.getCurrency() + AppUtils.formatPrice(price));
                    menuHolder.originalPrice.setVisibility(View.VISIBLE);
                    Double discount;
                    AppLanguage language = PreferenceUtils.getLanguage2(holder.itemView.getContext());
                    // In English, discount 20 on price 100 gives 100 * (1 - 0.2) = 80. In other
                    // languages, discount 8 on price 100 gives 100 * 8 / 10 = 80.
                    if (language != null && language.equals(AppLanguage.english)) {
                        discount = price * (1 - menuHolder.adapter.discount / 100);
                    } else {
                        discount = price * menuHolder.adapter.discount / 10.0;
                    }
                    menuHolder.price.setText(menu.getCurrency() + AppUtils.formatPrice(discount));
                } else {
                    menuHolder.originalPrice.setVisibility(View.GONE);
                    menuHolder.price.setText(menu.getCurrency() + AppUtils.formatPrice(menu.getPrice()));
                }
            }
            // Tags
            if (menu.getTags() != null && !menu.getTags().isEmpty()) {
                menuHolder.tagsLayout.setVisibility(View.VISIBLE);
                // Tag rows are rebuilt on every binding. Clearing first keeps tags from a previous
                // menu out of this row.
                menuHolder.tagsLayout.removeAllViews();
                LinearLayout child;
                ImageView imageView;
                TextView textView;
                for (DCTagModel tag : menu.getTags()) {
                    child = new LinearLayout(holder.itemView.getContext());
                    child.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(
                            holder.itemView.getResources().getDimensionPixelSize(R.dimen.spacing_md_8),
                            holder.itemView.getResources().getDimensionPixelSize(R.dimen.spacing_xs),
                            0,
                            holder.itemView.getResources().getDimensionPixelSize(R.dimen.spacing_xs)
                    );
                    child.setLayoutParams(params);
                    if (child.getParent() != null) {
                        ((ViewGroup) child.getParent()).removeView(child);
                    }
                    menuHolder.tagsLayout.addView(child);
                    if (tag.getIconUrl() != null) {
                        imageView = new ImageView(holder.itemView.getContext());
                        int iconSize = holder.itemView.getResources().getDimensionPixelSize(R.dimen.spacing_lg);
                        RequestCreator iconRequest = Picasso.get().load(AppUtils.buildResizedImageUrl(iconSize, iconSize, tag.getIconUrl()));
                        iconRequest.resize(iconSize, iconSize);
                        iconRequest.centerInside();
                        iconRequest.into(imageView, null);
                        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        imgParams.setMargins(
                                0,
                                0,
                                holder.itemView.getResources().getDimensionPixelSize(R.dimen.spacing_sm),
                                0);
                        imgParams.gravity = Gravity.CENTER_VERTICAL;
                        imageView.setLayoutParams(imgParams);
                        imageView.setScaleType(ImageView.ScaleType.CENTER);
                        if (imageView.getParent() != null) {
                            ((ViewGroup) imageView.getParent()).removeView(imageView);
                        }
                        child.addView(imageView);
                        // Width and height are forced to the icon size after adding, matching the
                        // size the icon was requested at.
                        imageView.getLayoutParams().width = holder.itemView.getResources().getDimensionPixelSize(R.dimen.spacing_lg);
                        imageView.getLayoutParams().height = holder.itemView.getResources().getDimensionPixelSize(R.dimen.spacing_lg);
                    }
                    textView = new TextView(holder.itemView.getContext());
                    textView.setText(tag.getName());
                    textView.setTypeface(FontLoader.loadFont(R.font.font_roboto_regular, holder.itemView.getContext()));
                    textView.setTextSize(11);
                    textView.setTextColor(holder.itemView.getResources().getColor(R.color.vendor_name));
                    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    textParams.gravity = Gravity.CENTER_VERTICAL;
                    textParams.setMarginEnd(holder.itemView.getResources().getDimensionPixelSize(R.dimen.spacing_md_8));
                    textView.setLayoutParams(textParams);
                    if (textView.getParent() != null) {
                        ((ViewGroup) textView.getParent()).removeView(textView);
                    }
                    child.addView(textView);
                }
            } else {
                menuHolder.tagsLayout.setVisibility(View.GONE);
            }
            // The menu is captured per binding, so a reused row reports the menu it currently
            // shows.
            menuHolder.itemView.setOnClickListener(new MenuAdapterClickListener(menuHolder, menu));
        }
    }

    // ViewHolder

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final CFTextView categoryName;
        public final ImageView arrow;
        // Owning adapter, read by the click listeners
        final MenuAdapter adapter = MenuAdapter.this;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.text_category);
            arrow = itemView.findViewById(R.id.image_arrow);
        }
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_POSITION = 0;
        public final ImageView photo;
        public final CFTextView rank;
        public final LinearLayout photosCountLayout;
        public final CFTextView photosCount;
        public final CFTextView name;
        public final CFTextView desc;
        public final ImageView commentIcon;
        public final CFTextView commentsCount;
        public final CFTextView eventIcon;
        public final CFTextView originalPrice;
        public final CFTextView price;
        public final LinearLayout tagsLayout;
        // Owning adapter, read by the click listeners
        final MenuAdapter adapter = MenuAdapter.this;

        public MenuViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.image_photo);
            rank = itemView.findViewById(R.id.text_rank);
            photosCountLayout = itemView.findViewById(R.id.layout_photos);
            photosCount = itemView.findViewById(R.id.text_photo_count);
            name = itemView.findViewById(R.id.text_name);
            desc = itemView.findViewById(R.id.text_desc);
            commentIcon = itemView.findViewById(R.id.image_comment);
            commentsCount = itemView.findViewById(R.id.text_comment_count);
            eventIcon = itemView.findViewById(R.id.text_event_item);
            originalPrice = itemView.findViewById(R.id.text_price_origin);
            price = itemView.findViewById(R.id.text_price);
            tagsLayout = itemView.findViewById(R.id.layout_tags);
            // Every menu holder writes the same dimensions onto the adapter. The photo size stays
            // 0 until the first menu holder is created.
            photoWidth = itemView.getResources().getDimensionPixelSize(R.dimen.menu_photo_width);
            photoHeight = itemView.getResources().getDimensionPixelSize(R.dimen.menu_photo_height);
        }
    }

    /**
     * Callbacks for header and menu taps; both are skipped while the adapter's listener is null.
     */
    public interface MenuActionListener {
        void onCategoryClick(String category);

        void onMenuClick(DCMenuModel menu);
    }
}
