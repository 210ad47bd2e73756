package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCNotificationModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The type Dc notification adapter.
 */
public class DCNotificationAdapter extends RecyclerView.Adapter {

	/**
	 * The Context.
	 */
	Context context;
	/**
	 * The Inflater.
	 */
	LayoutInflater inflater;
	/**
	 * The Notifications.
	 */
	List<DCNotificationModel> notifications;
	/**
	 * The Load more listener.
	 */
	DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener;
	/**
	 * The Should load more.
	 */
	Boolean shouldLoadMore;
	/**
	 * The Listener.
	 */
	DCNotificationListener listener;

	/**
	 * Instantiates a new Dc notification adapter.
	 *
	 * @param context           the context
	 * @param notifications     the notifications
	 * @param shouldLoadMore    the should load more
	 * @param loadMoreListener  the load more listener
	 * @param listener          the listener
	 */
	public DCNotificationAdapter(Context context, List<DCNotificationModel> notifications, Boolean shouldLoadMore, DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener, DCNotificationListener listener) {
		// Initialize fields
		this.context = context;
		this.notifications = notifications;
		// Must not be null: it is unboxed in getItemCount, getItemViewType and when binding.
		this.shouldLoadMore = shouldLoadMore;
		this.loadMoreListener = loadMoreListener;
		this.listener = listener;
		this.inflater = LayoutInflater.from(context);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Type 1 is a notification row; every other type is treated as the load-more row.
		if (viewType == 1) {
			// Inflate view for notification item
			View view = inflater.inflate(R.layout.item_notification, parent, false);
			return new DCNotificationViewHolder(view);
		} else {
			// Inflate view for load more item
			View view = inflater.inflate(R.layout.item_load_more, parent, false);
			return new DCLoadMoreViewHolder(view);
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (getItemViewType(position) == 1) {
			// Binding view for notification item
			DCNotificationViewHolder viewHolder = (DCNotificationViewHolder)holder;
			// Safe index: type 1 is never returned for the trailing load-more position.
			final DCNotificationModel notification = notifications.get(position);
			// When the message is null, the title and body views are cleared.
			if (notification.getMessage() != null) {
				DCNotificationModel.DCMessageModel message = notification.getMessage();
				if (message.getTitle() != null) {
					viewHolder.titleTextView.setText(message.getTitle());
				} else {
					viewHolder.titleTextView.setText("");
				}

				if (message.getBody() != null) {
					viewHolder.messageTextView.setText(message.getBody());
				} else {
					viewHolder.messageTextView.setText("");
				}
			} else {
				viewHolder.titleTextView.setText("");
				viewHolder.messageTextView.setText("");
			}

			if (notification.getCreatedAt() != null) {
				// Expects milliseconds plus an RFC 822 zone offset such as +0800; other shapes
				// throw ParseException.
				SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

				// Parse the timestamp and show only the date part
				Date date = null;
				try {
					date = fmt.parse(notification.getCreatedAt());
					// The same formatter is reused for output, so only the date is shown, in the
					// device's default time zone.
					fmt.applyLocalizedPattern("yyyy-MM-dd");
					viewHolder.createdAtTextView.setText(fmt.format(date));
				} catch (ParseException e) {
					e.printStackTrace();
					viewHolder.createdAtTextView.setText("");
				}
			} else {
				viewHolder.createdAtTextView.setText("");
			}

			// Handles on-click event on user notification page
			viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onNotificationClicked(notification);
					}
				}
			});
		} else {
			DCLoadMoreViewHolder viewHolder = (DCLoadMoreViewHolder)holder;
			viewHolder.itemView.setVisibility(shouldLoadMore ? View.VISIBLE : View.GONE);

			// Binding this row requests the next page, so every time it is bound onLoadMore fires
			// again.
			if (shouldLoadMore) {
				if (loadMoreListener != null) {
					loadMoreListener.onLoadMore();
				}
			}
		}
	}

	@Override
	public int getItemCount() {
		if (this.notifications == null) {
			// With no list, the only possible row is the load-more row.
			return shouldLoadMore ? 1 : 0;
		}
		// One extra trailing row is reserved for load-more, which matches the position == size
		// check in getItemViewType.
		return notifications.size() + (shouldLoadMore ? 1 : 0);
	}

	@Override
    public int getItemViewType(int position) {
		super.getItemViewType(position);

		// Load-more row (type 2) only when shouldLoadMore is set and the position is one past the
		// last notification, or the list is null. && binds tighter than ||, so shouldLoadMore
		// gates both cases. With 5 notifications and shouldLoadMore true, positions 0-4 are type 1
		// and position 5 is type 2.
		if (shouldLoadMore && (this.notifications != null && notifications.size() == position || this.notifications == null)) {
			return 2;
		} else {
			return 1;
		}
    }

	/**
	 * The type Dc notification view holder.
	 */
	public class DCNotificationViewHolder extends RecyclerView.ViewHolder {

		/**
		 * The Title text view.
		 */
		TextView titleTextView;
		/**
		 * The Created at text view.
		 */
		TextView createdAtTextView;
		/**
		 * The Message text view.
		 */
		TextView messageTextView;
		/**
		 * The Delete button.
		 */
		TextView deleteButton;

		/**
		 * Instantiates a new Dc notification view holder.
		 *
		 * @param itemView the item view
		 */
		public DCNotificationViewHolder(@NonNull View itemView) {
			super(itemView);
			this.titleTextView = (TextView)itemView.findViewById(R.id.titleTextView);
			this.createdAtTextView = (TextView)itemView.findViewById(R.id.createdAtTextView);
			this.messageTextView = (TextView)itemView.findViewById(R.id.messageTextView);
			this.deleteButton = (TextView)itemView.findViewById(R.id.deleteButton);
		}
	}

    /**
     * The interface Dc notification listener.
     */
    public interface DCNotificationListener {
		/**
		 * On notification clicked.
		 *
		 * @param notification the notification
		 */
		void onNotificationClicked(DCNotificationModel notification);
	}

	/**
	 * Sets items.
	 *
	 * @param items          the items
	 * @param shouldLoadMore the should load more
	 */
	public void setItems(List<DCNotificationModel> items, Boolean shouldLoadMore) {
		// Only swaps references; RecyclerView sees the change after a notify call.
		this.notifications = items;
		this.shouldLoadMore = shouldLoadMore;
	}
}
