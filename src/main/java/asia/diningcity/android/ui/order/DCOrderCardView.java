/*
 * Inflates the order card layout into this LinearLayout and looks up the views that
 * OrderListAdapter fills in for each order row: the deal card and its deal item view, the people
 * icon and count, the status text, and four action cards. Every field is final and set once in the
 * constructor, so a card's structure is fixed after inflation. Callers only change visibility,
 * text, colors and click listeners on these views.
 */
package asia.diningcity.android.ui.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCDealItemView;

import com.airbnb.lottie.LottieAnimationView;

public class DCOrderCardView extends LinearLayout {

    public final CFTextView countText;
    public final CardView dealCard;
    public final DCDealItemView dealItemView;
    public final CardView firstActionCard;
    public final ImageView icon;
    public final CardView secondActionCard;
    public final CFTextView statusText;
    public final CardView thirdActionCard;
    public final CardView fourthActionCard;
    public final View rootView;

    public DCOrderCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // View.inflate with this as the root adds the layout's children to this view and returns
        // this view itself, so rootView is the card. OrderListAdapter sets the whole-card click
        // listener on it.
        rootView = View.inflate(context, R.layout.view_order_card, this);

        dealCard = this.rootView.findViewById(R.id.deal_card);

        dealItemView = this.rootView.findViewById(R.id.deal_item_view);

        icon = this.rootView.findViewById(R.id.order_people_icon);

        countText = this.rootView.findViewById(R.id.order_people_count_text);

        statusText = this.rootView.findViewById(R.id.order_status_text);

        // The action cards are kept as fields because the adapter hides all four on every bind and
        // then shows only those the order's operations allow.
        firstActionCard = this.rootView.findViewById(R.id.action_first_card);
        CFTextView firstActionText = this.rootView.findViewById(R.id.action_first_text);
        LottieAnimationView firstActionIcon = this.rootView.findViewById(R.id.action_first_icon);

        thirdActionCard = this.rootView.findViewById(R.id.action_third_card);
        CFTextView thirdActionText = this.rootView.findViewById(R.id.action_third_text);
        LottieAnimationView thirdActionIcon = this.rootView.findViewById(R.id.action_third_icon);

        secondActionCard = this.rootView.findViewById(R.id.action_second_card);
        CFTextView secondActionText = this.rootView.findViewById(R.id.action_second_text);
        LottieAnimationView secondActionIcon = this.rootView.findViewById(R.id.action_second_icon);

        fourthActionCard = this.rootView.findViewById(R.id.action_fourth_card);
        CFTextView fourthActionText = this.rootView.findViewById(R.id.action_fourth_text);
        LottieAnimationView fourthActionIcon = this.rootView.findViewById(R.id.action_fourth_icon);
    }
}
