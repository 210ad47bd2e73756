/*
 * Pager adapter for the event carousel. Events are shown three per page: page p shows items 3p to
 * 3p+2, and a list of fewer than three items becomes one page. Each page inflates a card with
 * three image slots, hides all of them, then reveals, loads and wires one slot per item. Every
 * item shown fires an exposure event once per id, recorded in exposedIds, which the view holder
 * clears when it swaps in new events.
 */
package asia.diningcity.android.adapters.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.home.DCHomeFragment;
import asia.diningcity.android.model.DCEventContentModel;
import asia.diningcity.android.ui.event.data.EventTrackingHelper;
import asia.diningcity.android.utilities.AppUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import maps.MapUtils;

public class EventCardPagerAdapter extends PagerAdapter {

    /**
     * Reassigned by EventCardViewHolder on rebind. With three or more items, getCount is size/3,
     * so items past the last full group of three are never shown.
     */
    public ArrayList<DCEventContentModel> events;
    public final Context context;
    public final LayoutInflater inflater;
    public final DCHomeFragment fragment;
    public final String project;
    /**
     * Ids already reported as exposed; a false return from add suppresses repeat exposure events.
     */
    public final HashSet<Integer> exposedIds = new HashSet<>();

    public EventCardPagerAdapter(Context context, ArrayList<DCEventContentModel> events, DCHomeFragment fragment, String project) {
        super();
        this.context = context;
        this.events = events;
        this.fragment = fragment;
        this.project = project;
        this.inflater = LayoutInflater.from(context);
    }

    // Creates the page showing up to three event images
    @Override
    public Object instantiateItem(ViewGroup parent, int position) {
        View view = inflater.inflate(R.layout.event_img_card_item_view, parent, false);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // The page view is added here and removed again in destroyItem(), which casts the same
        // object back to a View.
        parent.addView(view);

        ImageView eventImg1 = (ImageView) view.findViewById(R.id.event_item_img_1);
        ImageView eventImg2 = (ImageView) view.findViewById(R.id.event_item_img_2);
        ImageView eventImg3 = (ImageView) view.findViewById(R.id.event_item_img_3);

        ((ViewGroup) eventImg1.getParent()).setVisibility(View.GONE);
        ((ViewGroup) eventImg2.getParent()).setVisibility(View.GONE);
        ((ViewGroup) eventImg3.getParent()).setVisibility(View.GONE);

        // With no events the page is returned with all three slots hidden.
        if (events == null) {
            return view;
        }

        List<DCEventContentModel> displayList = new ArrayList<>();
        // Fewer than three items all go on the single page that getCount reports. Otherwise page p
        // takes the slice from 3p to 3p+3, so page 1 shows items 3 to 5.
        if (events.size() < 3) {
            displayList = events;
        } else {
            displayList = events.subList(position * 3, (position + 1) * 3);
        }
        // Each tile gets a third of the screen width minus the carousel margin. For example, 1080
        // px with a 60 px margin gives 340 px tiles, and 340*12/11 in integer division gives a
        // height of 370 px.
        int width = (context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelSize(R.dimen.event_carousel_width_margin)) / 3;
        int height = width * 12 / 11;

        // The cases fall through with no break. Three items fill slots 3, 2 and 1, two items fill
        // slots 2 and 1, and one item fills only slot 1.
        switch (displayList.size()) {
            case 3:
                ((ViewGroup) eventImg3.getParent()).setVisibility(View.VISIBLE);
                DCEventContentModel event3 = displayList.get(2);
                if (event3 != null && event3.getImageUrl() != null) {
                    // The URL is built for the tile size, and Picasso resizes and centre-crops the
                    // image to fill the tile exactly.
                    RequestCreator request3 = Picasso.get().load(AppUtils.buildResizedImageUrl(width, height, event3.getImageUrl()));
                    request3.resize(width, height);
                    request3.centerCrop();
                    request3.into(eventImg3, null);
                }
                // The position reported is the item's index in the full list, found with indexOf.
                // The holder's padding repeats entries, so a repeated item reports its first
                // occurrence.
                trackExposure(displayList.get(2), events.indexOf(displayList.get(2)));
                // Each slot has its own listener class, and the item is passed even when it is
                // null or has no image.
                eventImg3.setOnClickListener(new EventCardClickListener(this, event3));
            case 2:
                ((ViewGroup) eventImg2.getParent()).setVisibility(View.VISIBLE);
                DCEventContentModel event2 = displayList.get(1);
                if (event2 != null && event2.getImageUrl() != null) {
                    RequestCreator request2 = Picasso.get().load(AppUtils.buildResizedImageUrl(width, height, event2.getImageUrl()));
                    request2.resize(width, height);
                    request2.centerCrop();
                    request2.into(eventImg2, null);
                }
                trackExposure(displayList.get(1), events.indexOf(displayList.get(1)));
                eventImg2.setOnClickListener(new EventRowClickListener(this, event2));
            case 1:
                ((ViewGroup) eventImg1.getParent()).setVisibility(View.VISIBLE);
                DCEventContentModel event1 = displayList.get(0);
                if (event1 != null && event1.getImageUrl() != null) {
                    RequestCreator request1 = Picasso.get().load(AppUtils.buildResizedImageUrl(width, height, event1.getImageUrl()));
                    request1.resize(width, height);
                    request1.centerCrop();
                    request1.into(eventImg1, null);
                }
                trackExposure(displayList.get(0), events.indexOf(displayList.get(0)));
                eventImg1.setOnClickListener(new EventTileClickListener(this, event1));
        }

        return view;
    }

    // Page count
    @Override
    public int getCount() {
        // Returns 0 for null or empty, 1 for one or two items, and size/3 otherwise, so 7 items
        // give 2 pages and the seventh is never shown.
        if (this.events == null || this.events.isEmpty()) {
            return 0;
        } else if (this.events.size() < 3) {
            return 1;
        } else {
            return this.events.size()/3;
        }
    }

    /**
     * Sends homepage_event_content_block_exposure with the event name and list index, at most once
     * per event id for as long as exposedIds is not cleared. Null events are ignored.
     */
    public void trackExposure(DCEventContentModel event, int index) {
        if (event == null) return;
        if (!exposedIds.add(event.getId())) return;
        String name = event.getName();
        LinkedHashMap params = MapUtils.toLinkedHashMap(EventTrackingHelper.buildBaseParams(project));
        EventTrackingHelper.putIfNotEmpty(params, "content_block_name", name);
        EventTrackingHelper.putIfNotNull(params, "position", index);
        EventTrackingHelper.trackEvent(params, "homepage_event_content_block_exposure");
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key, so a page matches its own view.
        return view.equals(o);
    }

    @Override
    public void destroyItem(ViewGroup parent, int position, final Object object) {
        parent.removeView((View) object);
    }

    // Always reports the item position as changed so pages are recreated
    @Override
    public int getItemPosition(Object object) {
        // Without this, notifyDataSetChanged would leave pages that were already created showing
        // their old event slices.
        return POSITION_NONE;
    }
}
