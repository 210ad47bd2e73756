/*
 * Pages a list of banner images in a ViewPager, sizing each image to the screen width minus a side
 * margin on both sides, with a 10:7 width-to-height ratio. Each page is inflated on demand, loaded
 * with Picasso from a resized image URL, and reports taps by position to its listener. Because
 * getItemPosition returns POSITION_NONE, the pager discards and rebuilds every page whenever
 * notifyDataSetChanged runs, which is how new banners from setItems appear.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import asia.diningcity.android.utilities.DCUtils;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCBannerModel;

import com.squareup.picasso.Picasso;

import java.util.List;

public class DCHomeBannerAdapter extends PagerAdapter {

    Context context;
    List<DCBannerModel> banners;
    DCHomeBannerListener listener;
    LayoutInflater inflater;

    public interface DCHomeBannerListener {

        void onClickHomeBannerItem(int position);
    }

    public DCHomeBannerAdapter(Context context, List<DCBannerModel> banners, DCHomeBannerListener listener) {
        this.context = context;
        this.banners = banners;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return banners == null ? 0 : banners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Pages are matched by the view itself, since instantiateItem returns the inflated view as
        // its key object.
        return view.equals(o);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = inflater.inflate(R.layout.item_home_banner, container, false);

        ImageView imageView = view.findViewById(R.id.imageView);

        // Worked example: with a 1080 px wide screen and a 36 px margin dimension, width is 1080 -
        // 72 = 1008 and height is 1008 * 7 / 10 = 705 after integer division.
        int width = context.getResources().getDisplayMetrics().widthPixels - 2 * context.getResources().getDimensionPixelSize(R.dimen.size_12);
        int height = width * 7 / 10;

        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        params.height = height;

        imageView.setLayoutParams(params);

        if (view.getParent() != null) {
            ((ViewGroup)view.getParent()).removeView(view);
        }

        // Under the PagerAdapter contract, the page must be added to the container here; the pager
        // does not add it from the returned object.
        container.addView(view);

        final DCBannerModel banner = banners.get(position);
        String imageUrl = null;

        if (banner != null && banner.getImage() != null) {
            // The URL is requested at half the displayed size, 504 by 352 in the example above.
            // Picasso then resizes the bitmap to fit inside the full width by height box, keeping
            // its aspect ratio.
            imageUrl = DCUtils.getResizedImageUrl(banner.getImage(), width / 2, height / 2, 70);
        }

        // With no banner or no image the page stays blank, but it still reports taps.
        if (imageUrl != null) {

            Picasso.get()
                    .load(imageUrl)
                    .resize(width, height)
                    .centerInside()
                    .into(imageView);
        }

        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickHomeBannerItem(position);
                }
            }
        });

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem returned as this page's key.
        container.removeView((View)object);
    }

    /**
     * Only the list is swapped; the pager picks it up at the next notifyDataSetChanged.
     */
    public void setItems(List<DCBannerModel> banners) {
        this.banners = banners;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
