/*
 * Shows a list of deal items in a RecyclerView, with one deal card per row. Each row is inflated
 * from a single layout, and its card is filled by converting the row's DCDealItemModel with
 * DCDealModel.init at bind time. Card clicks and time-slot picks go to the DCDealListListener with
 * the original item model, not the converted one, so callers get back the object they passed in.
 * The item list is read on every bind and count query, so a list swapped in through setItems
 * changes what later binds show.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCDealItemViewActionListener;
import asia.diningcity.android.customs.DCDealCardView;
import asia.diningcity.android.customs.DCDealItemView;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCDealModel;
import asia.diningcity.android.model.DCTimeslotNewModel;

import java.util.List;

public class DCDealListAdapter extends RecyclerView.Adapter {

    public static final String TAG = "DCDealListAdapter";

    private Context context;
    private List<DCDealItemModel> items;
    private LayoutInflater inflater;
    private DCDealListAdapter.DCDealListListener listener;

    private int pxWidth;
    private int pxHeight;


    public interface DCDealListListener {
        void onDealItemClicked(DCDealItemModel deal);
        void onDealItemTimeSlotClicked(DCDealItemModel deal, DCTimeslotNewModel newTimeslot);
    }

    public DCDealListAdapter(Context context, List<DCDealItemModel> items,
                                    DCDealListAdapter.DCDealListListener listener) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        this.listener = listener;


        // 150 dp and 110 dp are converted to pixels using the screen density. At density 2.0 this
        // gives pxWidth 300 and pxHeight 220, and the int cast drops any fraction.
        int value = 150;
        float dp = value;
        Resources r = context.getResources();
        pxWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        value = 110;
        dp = value;
        pxHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row use the parent's layout
        // params while RecyclerView does the attaching itself.
        return new DCDealListAdapter.DCDealItemViewHolder(inflater.inflate(R.layout.item_collection_deal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        DCDealListAdapter.DCDealItemViewHolder holder1 = (DCDealListAdapter.DCDealItemViewHolder) holder;
        final DCDealItemModel dcDealItemModel = items.get(position);
        // A fresh DCDealModel is built on each bind. The anonymous listener captures the item
        // model, so callbacks report this row's own item even after the holder is reused.
        holder1.bindData(DCDealModel.init(dcDealItemModel), new DCDealItemViewActionListener() {
            @Override
            public void onDealViewClicked(DCDealModel deal) {
                listener.onDealItemClicked(dcDealItemModel);
            }

            @Override
            public void onDealViewAvailableTimeSlotSelected(DCDealModel deal, DCTimeslotNewModel timeslot) {
                listener.onDealItemTimeSlotClicked(dcDealItemModel, timeslot);
            }

            // Count updates from the card are ignored in this list.
            @Override
            public void onDealViewDealCountUpdated(int position) {

            }
        });


    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    private class DCDealItemViewHolder extends RecyclerView.ViewHolder {

        DCDealCardView dealCardView;

        private DCDealItemViewHolder(View itemView) {
            super(itemView);
            dealCardView = (DCDealCardView) itemView.findViewById(R.id.dealCardView);
        }

        public void bindData(DCDealModel deal, DCDealItemViewActionListener listener) {
            dealCardView.bindData(DCDealItemView.DCDealViewType.NORMAL_GET, deal, listener);
        }
    }


    /**
     * Only swaps the reference; no change notification is sent from here.
     */
    public void setItems(List<DCDealItemModel> items) {
        this.items = items;
    }

}
