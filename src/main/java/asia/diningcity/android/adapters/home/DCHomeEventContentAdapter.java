/*
 * Pages the home event content tiles into groups of three for a ViewPager. getCount and
 * instantiateItem share one grouping rule: fewer than three items make a single page holding all
 * of them, and otherwise each page takes the next three items. Each visible tile loads a resized
 * image, reports a one-time exposure event and, when tapped, reports a click event before
 * notifying the action listener. The project string is passed to every analytics call. setItems
 * replaces the list and resets which exposures have been sent.
 */
package asia.diningcity.android.adapters.home;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCHomeEventActionListener;
import asia.diningcity.android.model.DCEventContentModel;
import asia.diningcity.android.ui.event.data.EventAnalytics;
import asia.diningcity.android.utilities.DCUtils;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Pages are rebuilt on each data change because getItemPosition always returns POSITION_NONE.
 */
public class DCHomeEventContentAdapter extends PagerAdapter {

    Context context;
    LayoutInflater inflater;
    List<DCEventContentModel> eventContents;
    String project;
    DCHomeEventActionListener actionListener;
    /**
     * Content ids already reported as exposed. Set.add returns false for a repeat, so swiping back
     * to a page does not send the exposure again.
     */
    private final Set<Integer> exposedContentIds = new HashSet<>();


    public DCHomeEventContentAdapter(Context context, List<DCEventContentModel> eventContents, DCHomeEventActionListener actionListener, String project) {
        this.context = context;
        this.eventContents = eventContents;
        this.actionListener = actionListener;
        this.project = project;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The page count is floor(size / 3) once there are three or more items. For example, 7 items
     * give 2 pages, and the seventh item is on neither page.
     */
    @Override
    public int getCount() {
        if (eventContents == null || eventContents.isEmpty()) {
            return 0;
        } else if (eventContents.size() < 3) {
            return 1;
        } else {
            return  eventContents.size()  / 3;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = inflater.inflate(R.layout.item_home_event_content,container,false);

        if(view.getParent()!=null){
            ((ViewGroup) view.getParent()).removeView(view);
        }

        container.addView(view);

        ImageView imageView1 = view.findViewById(R.id.imageView1);
        ImageView imageView2 = view.findViewById(R.id.imageView2);
        ImageView imageView3 = view.findViewById(R.id.imageView3);

        ((ViewGroup) imageView1.getParent()).setVisibility(View.GONE);
        ((ViewGroup) imageView2.getParent()).setVisibility(View.GONE);
        ((ViewGroup) imageView3.getParent()).setVisibility(View.GONE);


        if(eventContents == null){
            return view;
        }

        List<DCEventContentModel> payloadContents = new ArrayList<>();
        // Fewer than three items are shown together on one page. Otherwise page p takes items 3p
        // to 3p+2; for example, page 1 shows indexes 3, 4 and 5.
        if (eventContents.size() < 3) {
            payloadContents = eventContents;
        } else {
            payloadContents = eventContents.subList(position * 3, (position + 1) * 3);
        }

        // Three tiles share the screen width minus size_68 of padding, at an 11:12 width-to-height
        // ratio. For example, a tile width of 330 px gives (330 × 12) / 11 = 360 px high.
        int designWidth = (context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelSize(R.dimen.size_68)) / 3;
        int designHeight = (designWidth * 12) / 11;

        // Cases fall through so that every visible slot up to the page size gets filled
        switch (payloadContents.size()) {
            // The third tile fills the rightmost slot, then control falls through to fill slots
            // two and one.
            case 3:
                ((ViewGroup) imageView3.getParent()).setVisibility(View.VISIBLE);

                DCEventContentModel content3 = payloadContents.get(2);
                // The empty branch leaves the ImageView without an image when the content or its
                // URL is missing; the slot stays visible.
                if(content3 == null || content3.getImageUrl() == null) { } else {
                    // The server URL is requested at the tile size (the last argument is 100), and
                    // Picasso resizes and crops again to fit the slot exactly.
                    Picasso.get().load(DCUtils.getResizedImageUrl(content3.getImageUrl(), designWidth, designHeight, 100))
                            .resize(designWidth, designHeight)
                            .centerCrop()
                            .into(imageView3);
                }
                // The index reported is the item's position in the full list, not in this page's
                // group of three.
                trackContentExposure(payloadContents.get(2), eventContents.indexOf(payloadContents.get(2)));
                imageView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click event is sent first, then the listener handles navigation. The
                        // index is looked up again at tap time, against whatever list is current
                        // then.
                        EventAnalytics.trackHomepageEventContentBlockClick(project, content3.getName(), eventContents.indexOf(content3));
                        actionListener.onHomeEventContentClicked(content3);
                    }
                });


            case 2:
                ((ViewGroup) imageView2.getParent()).setVisibility(View.VISIBLE);

                DCEventContentModel content2 = payloadContents.get(1);
                if(content2 == null || content2.getImageUrl() == null) { } else {
                    Picasso.get().load(DCUtils.getResizedImageUrl(content2.getImageUrl(), designWidth, designHeight, 100))
                            .resize(designWidth, designHeight)
                            .centerCrop()
                            .into(imageView2);
                }
                trackContentExposure(payloadContents.get(1), eventContents.indexOf(payloadContents.get(1)));
                imageView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventAnalytics.trackHomepageEventContentBlockClick(project, content2.getName(), eventContents.indexOf(content2));
                        actionListener.onHomeEventContentClicked(content2);
                    }
                });


            case 1:
                ((ViewGroup) imageView1.getParent()).setVisibility(View.VISIBLE);

                DCEventContentModel content1 = payloadContents.get(0);
                if(content1 == null || content1.getImageUrl() == null) { } else {
                    Picasso.get().load(DCUtils.getResizedImageUrl(content1.getImageUrl(), designWidth, designHeight, 100))
                            .resize(designWidth, designHeight)
                            .centerCrop()
                            .into(imageView1);
                }
                trackContentExposure(payloadContents.get(0), eventContents.indexOf(payloadContents.get(0)));
                imageView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventAnalytics.trackHomepageEventContentBlockClick(project, content1.getName(), eventContents.indexOf(content1));
                        actionListener.onHomeEventContentClicked(content1);
                    }
                });
            // Reached directly only when a page has zero items. Sizes above three cannot occur
            // because subList always takes exactly three.
            default:
                break;
        }

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Clearing the set makes each item in the new list report its exposure again when shown. The
     * caller must still call notifyDataSetChanged.
     */
    public void setItems(List<DCEventContentModel> eventContents) {
        this.eventContents = eventContents;
        exposedContentIds.clear();
    }

    /**
     * Null entries are skipped so they send no analytics. Otherwise the first showing of each
     * content id is reported.
     */
    private void trackContentExposure(DCEventContentModel content, int index) {
        if (content == null) {
            return;
        }

        if (exposedContentIds.add(content.getId())) {
            EventAnalytics.trackHomepageEventContentBlockExposure(
                    project,
                    content.getName(),
                    index
            );
        }
    }

    @Override
    public int getItemPosition(Object object) {

        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
