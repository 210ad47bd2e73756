/*
 * RecyclerView adapter that shows one icon per payment channel. The constructor derives the icon's
 * target size from the screen width and dimension resources. Each bind loads the channel's icon
 * URL through Glide at that size and attaches a ChannelClickHandler, which reports the channel to
 * the listener given at construction.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCPaymentChannelModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.request.RequestOptions;
import recyclerview.BaseViewHolder;
import recyclerview.RecyclerAdapterBase;

import java.util.List;

public class PaymentChannelAdapter extends RecyclerAdapterBase {

    public interface ChannelClickListener {
        void onChannelClick(DCPaymentChannelModel channel);
    }

    public final List items;
    public int itemWidth = 0;
    public int itemSpacing = 0;
    public final ChannelClickListener listener;

    public PaymentChannelAdapter(Context context, List items, ChannelClickListener listener) {
        this.items = items;
        this.listener = listener;

        // Half the screen width minus the screen margin; for example, 1080 px with a 48 px margin
        // gives 540 − 48 = 492 px.
        this.itemWidth = context.getResources().getDisplayMetrics().widthPixels/2 - context.getResources().getDimensionPixelSize(R.dimen.screen_margin);
        // This dimension is used as the icon's target height in onBindViewHolder.
        this.itemSpacing = context.getResources().getDimensionPixelSize(R.dimen.space_l);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.items == null? 0 : this.items.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ChannelHolder channelHolder = (ChannelHolder) holder;
        DCPaymentChannelModel channel = (DCPaymentChannelModel) items.get(position);
        channelHolder.itemView.setOnClickListener(new ChannelClickHandler(channelHolder, channel));

        // A channel without an icon loads nothing.
        if(channel.getIcon() != null){

            // Any exception while parsing the URL or building the Glide request is printed and
            // swallowed, so binding continues without an icon.
            try {
                RequestBuilder requestBuilder = (RequestBuilder) Glide.with(channelHolder.itemView.getContext())
                        .load(Uri.parse(channel.getIcon()))
                        .fitCenter();
                RequestOptions options = new RequestOptions();
                requestBuilder.apply(options.override(itemWidth, itemSpacing))
                        .into(channelHolder.iconView);
            }
            catch(Exception ex){
                ex.printStackTrace();
            }
        }



    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AdapterUtils.inflateLayout(parent, R.layout.item_payment_option, parent, false);
        return new ChannelHolder(view);
    }

    public class ChannelHolder extends BaseViewHolder {

        public final ImageView iconView;
        /**
         * Reference to the enclosing adapter, so ChannelClickHandler can reach its listener
         * through the holder.
         */
        PaymentChannelAdapter adapter = PaymentChannelAdapter.this;

        public ChannelHolder(View view) {
            super(view);

            iconView = view.findViewById(R.id.img_payment_channel_icon);
        }


    }
}
