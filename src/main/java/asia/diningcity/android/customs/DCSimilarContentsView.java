/*
 * Horizontal strip of similar deal or restaurant cards. The constructors inflate a layout that
 * holds a RecyclerView. bindData then gives that list a horizontal layout manager and an adapter
 * chosen by the guide type, passing the list and the click listener through to it. While being
 * measured, the view wraps its content and centers it.
 */
package asia.diningcity.android.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.home.DCHomeGuideDealCardAdapter;
import asia.diningcity.android.adapters.home.DCHomeGuideRestaurantCardAdapter;
import asia.diningcity.android.callbacks.DCHomeGuideListener;
import asia.diningcity.android.global.DCGuideType;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import java.util.List;

public class DCSimilarContentsView extends LinearLayout {

    /* ------- Properties ------- */
    Context context;

    View rootView;
    RecyclerView recyclerView;

    private DCHomeGuideDealCardAdapter dealCardAdapter;
    private DCHomeGuideRestaurantCardAdapter restaurantCardAdapter;


    /* ------- Constructor Methods ------- */
    public DCSimilarContentsView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DCSimilarContentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public DCSimilarContentsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }


    /* ------- Override Methods ------- */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The view must already have a parent for these params to exist; both sizes are reset to
        // wrap content on each measure.
        ViewGroup.LayoutParams params = this.getLayoutParams();
        params.width = LayoutParams.WRAP_CONTENT;
        params.height = LayoutParams.WRAP_CONTENT;

        setGravity(Gravity.CENTER);
        setLayoutParams(params);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


    /* ------- Init Methods ------- */
    void init() {
        // Inflating with this view as root adds the layout's children to it, so the RecyclerView
        // is found inside this view.
        rootView = inflate(context, R.layout.item_restaurant_content_similar, this);
        recyclerView = rootView.findViewById(R.id.recyclerView);
    }


    /* ------- Open Methods ------- */
    public void bindData(DCGuideType guideType, List<?> guideList, DCHomeGuideListener listener) {
        // Each bindData call creates a new layout manager and adapter and replaces the ones from
        // any earlier call.
        DCLinearLayoutManager layoutManager = new DCLinearLayoutManager(this.context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        // Only the deal type picks the deal card adapter. Any other value, including null, goes to
        // the restaurant adapter; comparing with == does not fail on null.
        if (guideType == DCGuideType.deal) {
            dealCardAdapter = new DCHomeGuideDealCardAdapter(context, guideList, listener);
            recyclerView.setAdapter(dealCardAdapter);
        } else {
            // The adapter field from an earlier deal binding is left in place, but it is no longer
            // the list's adapter.
            restaurantCardAdapter = new DCHomeGuideRestaurantCardAdapter(context, guideList, listener);
            recyclerView.setAdapter(restaurantCardAdapter);
        }
    }


}
