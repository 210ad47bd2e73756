/*
 * Supplies the home banner carousel pages to a ViewPager. Each page is inflated on demand, sized
 * to the screen width minus two side gutters at a 3:1 ratio, and given margins that depend on
 * whether it is the first, last or a middle page. The banner image loads through Picasso, and a
 * tap reports the page position to the listener. getPageWidth makes each page narrower than the
 * pager so the next banner peeks in. getItemPosition and setItems together let a caller swap the
 * list and redraw every page.
 */
package asia.diningcity.android.adapters.home;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCBannerModel;

import com.squareup.picasso.Picasso;

import java.util.List;

public class DCHomeBannerAdapter extends PagerAdapter {

    Context context;
    LayoutInflater inflater;
    List<DCBannerModel> banners;
    DCHomeBannerListener listener;

    public DCHomeBannerAdapter(Context context, List<DCBannerModel> banners, DCHomeBannerListener listener) {
        this.context = context;
        this.banners = banners;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager shows nothing instead of throwing.
        return banners == null ? 0 : banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so the identity check is
        // enough.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = inflater.inflate(R.layout.item_home_banner,container,false);

        // Despite the name, this is the full screen width minus two size_16 gutters. For example,
        // a 1080 px screen with size_16 at 48 px gives 984 px wide, and the next line gives 328 px
        // high.
        int halfScreenWidth = (context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelSize(R.dimen.size_16 )* 2 );
        int halfScreenHeight = halfScreenWidth/3;

        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = halfScreenWidth;
        params.height = halfScreenHeight;
        view.setLayoutParams(params);

        // A freshly inflated view with attachToRoot false normally has no parent; the check keeps
        // addView from throwing if it ever does.
        if(view.getParent()!=null){
            ((ViewGroup) view.getParent()).removeView(view);
        }

        container.addView(view);

        CardView cardView = view.findViewById(R.id.cardView);
        ConstraintLayout.LayoutParams layoutParams  = (ConstraintLayout.LayoutParams) cardView.getLayoutParams();

        // The first page gets the wide gutter at its start and the last page at its end, with
        // 4-unit gaps between cards. A one-item list takes the position 0 branch only, so its end
        // margin stays narrow.
        if(position == 0){
            layoutParams.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.size_16));
            layoutParams.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.size_4));
        }else if(position  == banners.size() - 1){
            layoutParams.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.size_4));
            layoutParams.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.size_16));
        }else{
            layoutParams.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.size_4));
            layoutParams.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.size_4));
        }

        cardView.setLayoutParams(layoutParams);


        DCBannerModel banner = this.banners.get(position);
        final ImageView previewImageView = view.findViewById(R.id.imageView);
        // With no banner or no image URL the image is hidden. The click listener below is still
        // attached, but a GONE view cannot receive taps.
        if(banner == null || banner.getNewImageUrl() == null){
            previewImageView.setVisibility(View.GONE);
        }else{
            previewImageView.setVisibility(View.VISIBLE);
            Picasso.get().load(banner.getNewImageUrl())
                    .resize(halfScreenWidth, halfScreenHeight)
                    .centerInside()
                    .into(previewImageView);
        }

        previewImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    // The position is captured when the page is built. It stays valid because
                    // POSITION_NONE forces pages to rebuild after a data change.
                    listener.onClickHomeBannerItem(position);
                }
            }
        });

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public float getPageWidth(int position) { return (float) (context.getResources().getDisplayMetrics().widthPixels  - context.getResources().getDimensionPixelSize(R.dimen.size_16 )) / (float) (context.getResources().getDisplayMetrics().widthPixels); }

    /**
     * Only replaces the list reference. The caller must still call notifyDataSetChanged for the
     * pager to rebuild.
     */
    public void  setItems(List<DCBannerModel> banners){
        this.banners = banners;
    }

    @Override
    public int getItemPosition( Object object) {
        // Marks every existing page as stale, so notifyDataSetChanged destroys and re-instantiates
        // all of them with fresh positions and margins.
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        // No pager state is saved, so the carousel is rebuilt from the current list after
        // recreation.
        return null;
    }

    /**
     * The callback receives the page index, which the caller maps back into its own banner list.
     */
    public interface DCHomeBannerListener {
        void onClickHomeBannerItem(int position);
    }
}
