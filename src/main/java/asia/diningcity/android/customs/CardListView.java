package asia.diningcity.android.customs;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.enums.ContentType2;
import asia.diningcity.android.R;
import asia.diningcity.android.adapters.home.HomeDealCardAdapter;
import asia.diningcity.android.adapters.home.HomeRestaurantCardAdapter;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import callbacks.ItemClickCallback2;

import java.util.List;

/**
 * Horizontal strip of home content cards.
 */
public class CardListView extends LinearLayout
{
    public final Context context;
    public final RecyclerView recyclerView;
    public final View root;

    public CardListView(Context context)
    {
        super(context);
        this.context = context;
        root = View.inflate(context, R.layout.view_card_list, this);
        recyclerView = root.findViewById(R.id.card_recycler);
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec)
    {
        // Forces wrap content and resets gravity on every measure, replacing sizes set by a
        // parent. Layout params must already exist.
        super.onMeasure(widthSpec, heightSpec);

        // This makes the popup card responsive to containing content w and h
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setGravity(Gravity.CENTER);
        setLayoutParams(layoutParams);
    }

    /**
     * Each call installs a new horizontal layout manager and adapter, discarding the previous
     * ones. Only ContentType2.deal gets deal cards; every other type, null included, gets
     * restaurant cards. items is passed through unchecked, so its elements must suit the chosen
     * adapter.
     */
    public final void populate(ContentType2 type, List items, ItemClickCallback2 callback)
    {
        LinearLayoutManager dcManager = new DCLinearLayoutManager();
        dcManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(dcManager);

        if (type == ContentType2.deal)
        {
            HomeDealCardAdapter adapter = new HomeDealCardAdapter(context, items, callback);
            recyclerView.setAdapter(adapter);
        }
        else
        {
            HomeRestaurantCardAdapter adapter = new HomeRestaurantCardAdapter(context, items, callback);
            recyclerView.setAdapter(adapter);
        }
    }
}
