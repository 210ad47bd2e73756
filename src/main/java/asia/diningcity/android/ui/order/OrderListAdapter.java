/*
 * Feeds the orders list. Each OrderDetail in items is a card row (type 1), and any other item,
 * such as the Boolean marker setItems appends, is a footer row (type 2). Binding a card copies the
 * order's deal, people count, status text and color, and allowed actions into a DCOrderCardView,
 * and routes every tap to cardListener through small click classes. Binding the footer calls
 * footerListener. DCOrdersFragment sets inflater and both listeners before the first bind.
 */
package asia.diningcity.android.ui.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.ActionViewHolder;
import asia.diningcity.android.customs.DCDealItemView;
import asia.diningcity.android.model.DCDealModel;
import asia.diningcity.android.ui.order.viewmodels.OrderDetail;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import com.google.gson.Gson;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set by each setItems call to whether the marker row was appended. A bound footer row calls
     * footerListener only when this is true.
     */
    public Boolean showFooter;
    public OrderItemActionListener cardListener;
    public ArrayList items = new ArrayList();
    public LayoutInflater inflater;
    public ActionViewHolder.ActionListener footerListener;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object listItem = this.items.get(position);

        if (listItem instanceof OrderDetail) {
            return 1;
        }

        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int itemType = this.getItemViewType(position);
        if (itemType == 1) {

            OrderViewHolder cell = (OrderViewHolder) viewHolder;
            OrderDetail orderModel = (OrderDetail) this.items.get(position);
            if (orderModel == null) {
                return;
            }

            DCOrderCardView cardView = cell.cardView;

            OrderItemActionListener _listener = cardListener;
            // Listeners are set on every bind because a recycled holder would otherwise keep those
            // of the order it showed before.
            cardView.rootView.setOnClickListener(new ItemSelectClickListener(_listener, orderModel));

            // The entity is converted to DCDealModel by writing it to a Gson JSON tree and reading
            // that tree back as the deal type, so fields carry over by name. With no entity, the
            // deal view is not rebound.
            if (orderModel.getEntity() != null) {
                Gson deserializer = new Gson();
                Type outTypeDeal = new TypeToken<DCDealModel>() {
                }.getType();

                DCDealModel dealObj = (DCDealModel) deserializer.fromJson(deserializer.toJsonTree(orderModel.getEntity()), outTypeDeal);

                cardView.dealItemView.bindDeal(DCDealItemView.DealMode.WALK_IN_COUNT, dealObj, new DealSelectionCallback(_listener, orderModel));

            }

            // The icon and count are hidden first and shown only for a non-null quantity, so a
            // recycled card never keeps another order's count. For example, a quantity of 2 shows
            // "2".
            cardView.icon.setVisibility(View.GONE);
            cardView.countText.setVisibility(View.GONE);
            if (orderModel.getQuantity() != null) {
                cardView.icon.setVisibility(View.VISIBLE);
                cardView.countText.setVisibility(View.VISIBLE);
                cardView.countText.setText(String.format("%d", orderModel.getQuantity()));
            }

            if (orderModel.getPageStatusHumanize() != null) {
                cardView.statusText.setText(orderModel.getPageStatusHumanize());
            }

            // Both values are text colors for statusText: white on the plum, pink and refunded
            // grey cards, and dark on the redeemed or closed grey and the yellow cards. A status
            // with no case leaves the card and text colors unchanged.
            int statusColor = R.color.colorWhite;
            int bgColor = R.color.colorDark;

            switch (orderModel.getPageStatus()) {
                case successful: {
                    cardView.dealCard.setCardBackgroundColor(cardView.getResources().getColor(R.color.colorPlum));
                    cardView.statusText.setTextColor(cardView.getResources().getColor(statusColor));
                    break;
                }
                case pending: {
                    cardView.dealCard.setCardBackgroundColor(cardView.getResources().getColor(R.color.colorPink));
                    cardView.statusText.setTextColor(cardView.getResources().getColor(statusColor));
                    break;
                }
                case redeemed:
                case closed: {
                    cardView.dealCard.setCardBackgroundColor(cardView.getResources().getColor(R.color.colorGrey));
                    cardView.statusText.setTextColor(cardView.getResources().getColor(bgColor));
                    break;
                }
                case expired:
                case refunding: {
                    cardView.dealCard.setCardBackgroundColor(cardView.getResources().getColor(R.color.colorYellow));
                    cardView.statusText.setTextColor(cardView.getResources().getColor(bgColor));
                    break;
                }
                case refunded: {
                    cardView.dealCard.setCardBackgroundColor(cardView.getResources().getColor(R.color.colorGrey));
                    cardView.statusText.setTextColor(cardView.getResources().getColor(statusColor));
                    break;
                }
                default:
                    break;
            }

            // All four actions are hidden first and each is shown only when its flag is non-null
            // and true: first is pay, second is cancel, third is redeem and fourth is refund. An
            // order with no operations shows no actions.
            cardView.firstActionCard.setVisibility(View.GONE);
            cardView.secondActionCard.setVisibility(View.GONE);
            cardView.thirdActionCard.setVisibility(View.GONE);
            cardView.fourthActionCard.setVisibility(View.GONE);
            if (orderModel.getOperations() != null) {

                if (orderModel.getOperations().getCanPay() != null && orderModel.getOperations().getCanPay()) {
                    cardView.firstActionCard.setVisibility(View.VISIBLE);
                    cardView.firstActionCard.setOnClickListener(new ItemInfoClickListener(_listener, orderModel));
                }

                if (orderModel.getOperations().getCanCancel() != null && orderModel.getOperations().getCanCancel()) {
                    cardView.secondActionCard.setVisibility(View.VISIBLE);
                    cardView.secondActionCard.setOnClickListener(new ItemCancelClickListener(_listener, orderModel));
                }

                if (orderModel.getOperations().getCanRedeem() != null && orderModel.getOperations().getCanRedeem()) {
                    cardView.thirdActionCard.setVisibility(View.VISIBLE);
                    cardView.thirdActionCard.setOnClickListener(new ItemReceiptClickListener(_listener, orderModel));
                }

                if (orderModel.getOperations().getCanRefund() != null && orderModel.getOperations().getCanRefund()) {
                    cardView.fourthActionCard.setVisibility(View.VISIBLE);
                    cardView.fourthActionCard.setOnClickListener(new ItemRefundClickListener(_listener, orderModel));
                }
            }
        } else if (itemType == 2 && this.showFooter) {
            // Binding the footer row asks for the next page
            ActionViewHolder.ActionListener loadMoreListener = this.footerListener;
            if (loadMoreListener != null) {
                loadMoreListener.onActionClicked();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = this.inflater;
        if (viewType == 1) {
            return new OrderViewHolder(inflater.inflate(R.layout.row_order_item, parent, false));
        }

        return new ActionViewHolder(inflater.inflate(R.layout.row_loadmore_item, parent, false));
    }

    /**
     * Refills the same items list in place and sends no change notice, so the caller must notify
     * the adapter afterwards. The cast means itemList must be an ArrayList or null. For example, 3
     * orders with includeFooter true give 4 items, the last being Boolean.TRUE.
     */
    public void setItems(List itemList, boolean includeFooter) {
        this.showFooter = includeFooter;
        ArrayList itemsCache = this.items;
        itemsCache.clear();

        if (itemList != null && !((ArrayList) itemList).isEmpty()) {
            itemsCache.addAll(itemList);
        }

        // A trailing marker item stands for the load-more footer
        if (includeFooter) {
            itemsCache.add(Boolean.TRUE);
        }
    }

    /**
     * Keeps the card found in the row layout so binds do not search the row again.
     */
    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        public final DCOrderCardView cardView;

        public OrderViewHolder(View itemView) {
            super(itemView);
            this.cardView = (DCOrderCardView) itemView.findViewById(R.id.order_card_view);
        }
    }
}
