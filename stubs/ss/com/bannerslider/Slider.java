// Stand-in for the banner slider library's slider view (the library is not served by any registry here).
package ss.com.bannerslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import banner.BannerSlideAdapter;
import bannerholder.SlideImageHolder;
import listeners.SlideListener;

/**
 * Pages through the slides of its adapter, one image each. a hears every page change; the click
 * listener hears the slide tapped. With an interval above 0 and more than one slide it moves on
 * by itself while attached. k is the app-wide image loading service the app sets.
 */
public class Slider extends FrameLayout {
    public static Object k;

    public SlideListener a;
    private SlideListener clickListener;
    private BannerSlideAdapter adapter;
    private int interval = 5000;
    private final ViewPager pager;
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            PagerAdapter pages = pager.getAdapter();
            if (pages != null && pages.getCount() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.getCount(), true);
            }
            schedule();
        }
    };

    public Slider(Context context) {
        this(context, null);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (a != null) {
                    a.onPageChanged(position);
                }
            }
        });
    }

    public static Object getImageLoadingService() {
        return k;
    }

    public void setAdapter(BannerSlideAdapter adapter) {
        this.adapter = adapter;
        pager.setAdapter(new Pages());
        schedule();
    }

    public void setOnSlideClickListener(SlideListener listener) {
        this.clickListener = listener;
    }

    public void setInterval(int interval) {
        this.interval = interval;
        schedule();
    }

    private void schedule() {
        removeCallbacks(advance);
        if (interval > 0 && adapter != null && adapter.getItemCount() > 1 && isAttachedToWindow()) {
            postDelayed(advance, interval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    private final class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return adapter == null ? 0 : adapter.getItemCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onSlideClick(position);
                }
            });
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            adapter.bindSlide(position, new SlideImageHolder(image));
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
