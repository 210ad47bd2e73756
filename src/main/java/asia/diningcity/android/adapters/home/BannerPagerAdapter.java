/*
 * Supplies ViewPager pages for a list of banners, each sized from the screen width and drawn with
 * Picasso. The adapter never sets its public fields context, banners, inflater and clickListener,
 * so the caller must assign context and inflater before the pager asks for pages. A null banners
 * list counts as zero pages. Taps reach clickListener through BannerItemClickListener, which reads
 * the field when the tap happens.
 */
package asia.diningcity.android.adapters.home;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCBannerModel;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager adapter for the banner row. {@link #instantiateItem} inflates a banner card,
 * binds the banner image and forwards taps through {@link OnBannerClickListener}.
 * Pages are narrower than the screen so adjacent banners peek in from the sides.
 */
public class BannerPagerAdapter extends PagerAdapter {

    /**
     * Listener invoked on banner tap.
     */
    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }

    public FragmentActivity context;
    /**
     * Raw list: instantiateItem casts each element to DCBannerModel, so an element of any other
     * type throws ClassCastException.
     */
    public List banners;
    public LayoutInflater inflater;
    public OnBannerClickListener clickListener;

    @Override
    public final int getCount() {
        if (banners == null) {
            return 0;
        }
        return banners.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.banner_item_view, container, false);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Page width is the screen width minus banner_width_padding on both sides, and the height
        // is a third of that. For example, a 1080 px screen with 24 px padding gives 1032 x 344.
        int width = displayMetrics.widthPixels - context.getResources().getDimensionPixelSize(R.dimen.banner_width_padding) * 2;
        int height = width / 3;

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
        // The view is inflated with attachToRoot false, so it normally has no parent here. The
        // check removes any parent first, because addView throws for a child that already has one.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);

        CardView cardView = view.findViewById(R.id.card_view);
        // card_view's parent must give it margin layout params, or this cast throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
        // The first page gets the wider banner_width_padding at its start and the last page gets
        // it at its end. Middle pages get banner_margin on both sides. With a single banner,
        // position 0 wins, so its end margin is banner_margin.
        if (position == 0) {
            params.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.banner_width_padding));
            params.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.banner_margin));
        } else if (position == banners.size() - 1) {
            params.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.banner_margin));
            params.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.banner_width_padding));
        } else {
            params.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.banner_margin));
            params.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.banner_margin));
        }
        cardView.setLayoutParams(params);

        DCBannerModel model = (DCBannerModel) banners.get(position);

        ImageView bannerImageView = view.findViewById(R.id.banner_image_view);
        // A null model or null image URL hides the image. The tap listener is attached to this
        // image view, so a hidden banner gets no taps.
        if (model != null && model.getNewImageUrl() != null) {
            bannerImageView.setVisibility(View.VISIBLE);
            RequestCreator pr = Picasso.get().load(model.getNewImageUrl());
            // The image is decoded at the computed page size, and centerInside keeps the whole
            // image inside that box without cropping.
            pr.resize(width, height);
            pr.centerInside();
            pr.into(bannerImageView, null);
        } else {
            bannerImageView.setVisibility(View.GONE);
        }

        bannerImageView.setOnClickListener(new BannerItemClickListener(this, position));
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so the key matches only that
        // same view.
        return view.equals(object);
    }

    @Override
    public final int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so a changed
        // banners list is shown in full.
        return POSITION_NONE;
    }

    @Override
    public final float getPageWidth(int position) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float screenWidth = metrics.widthPixels;
        // Returned as a fraction of the pager width, computed from the screen width. For example,
        // with 1080 px and 24 px padding it is 1056 / 1080, about 0.978, so the next page shows at
        // the edge.
        return (screenWidth - context.getResources().getDimensionPixelSize(R.dimen.banner_width_padding)) / screenWidth;
    }
}
