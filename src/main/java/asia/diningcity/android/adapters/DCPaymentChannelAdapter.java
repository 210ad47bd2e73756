package asia.diningcity.android.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCPaymentChannelModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * The type Dc payment channel adapter.
 */
public class DCPaymentChannelAdapter extends RecyclerView.Adapter<DCPaymentChannelAdapter.DCPaymentChannelViewHolder> {

	private List<DCPaymentChannelModel> items;
	private DCPaymentChannelListener listener;
	private int imageWidth = 0;
	private int imageHeight = 0;

	public interface DCPaymentChannelListener{
		void onPaymentChannelSelected(DCPaymentChannelModel channel);
	}

	/**
	 * Instantiates a new Dc payment channel adapter.
	 *
	 * @param context  the context
	 * @param items    the items
	 * @param listener the listener
	 */
	public DCPaymentChannelAdapter(Context context, List<DCPaymentChannelModel> items, DCPaymentChannelListener listener){
		this.items = items;
		this.listener = listener;

		// Half the screen width minus size_30. For example, 1080 px with size_30 at 90 px gives
		// 450 px.
		imageWidth = context.getResources().getDisplayMetrics().widthPixels/2 - context.getResources().getDimensionPixelSize(R.dimen.size_30);
        imageHeight = context.getResources().getDimensionPixelSize(R.dimen.size_74);
	}

	@Override
	public DCPaymentChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_payment_channel, parent, false);
		return new DCPaymentChannelViewHolder(v);
	}

	@Override
	public void onBindViewHolder(DCPaymentChannelViewHolder holder, int position) {
		DCPaymentChannelModel channel = items.get(position);
		holder.bindData(channel);
	}

	@Override
	public int getItemCount() {
		// A null list shows no rows.
		return items == null ? 0 : items.size();
	}

	/**
	 * The type Dc payment channel view holder.
	 */
	public class DCPaymentChannelViewHolder extends RecyclerView.ViewHolder {

		private ImageView imageView;

		/**
		 * Instantiates a new Dc payment channel view holder.
		 *
		 * @param itemView the item view
		 */
		public DCPaymentChannelViewHolder(@NonNull View itemView) {
			super(itemView);

			imageView = itemView.findViewById(R.id.imageView);
		}

		/**
		 * Bind data.
		 *
		 * @param channel the channel
		 */
		public void bindData(final DCPaymentChannelModel channel) {
			// Re-attached on each bind so a click reports the channel currently bound, not one
			// from a recycled row.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onPaymentChannelSelected(channel);
					}
				}
			});

			// A null icon cancels any pending load and clears the image from a recycled row.
			if (channel.getIcon() != null) {
				try {
					// The image is decoded to at most imageWidth by imageHeight, and fitCenter
					// keeps its aspect ratio. Failures such as Glide.with on a destroyed context
					// are logged and skipped.
					Glide.with(itemView.getContext()).load(Uri.parse(channel.getIcon())).fitCenter().apply(new RequestOptions().override(imageWidth, imageHeight)).into(imageView);
				} catch (Exception e) {
					e.printStackTrace();
				}
            } else {
				try {
					Glide.with(itemView.getContext()).clear(imageView);
				} catch (Exception e) {
					e.printStackTrace();
				}
				imageView.setImageDrawable(null);
			}
		}
	}
}
