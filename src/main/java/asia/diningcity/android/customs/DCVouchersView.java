/*
 * Shows a voucher panel with a points header, a voucher list, a code input with a message area,
 * and claim and confirm buttons, all inflated by initViews, which both constructors run first.
 * bind must be called before the panel is used. It stores the info, voucher list and callback in
 * fields, builds listeners that each receive this view, and decides which parts are visible.
 * isSelectionValid compares the number of selected vouchers with the info's points range to decide
 * whether confirm is enabled.
 */
package asia.diningcity.android.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.voucher.VoucherAdapter;
import asia.diningcity.android.model.DCVoucherInfoModel;
import asia.diningcity.android.model.DCVoucherModel;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import callbacks.VoucherActionCallback;

import java.util.List;

public class DCVouchersView extends LinearLayout
{
    public final String tag = "DCVouchersView";

    public final Context context;
    public View root;
    public RelativeLayout topContainer;
    public RecyclerView voucherList;
    public LinearLayout listContainer;
    public CFTextView pointsText;
    public ImageView infoButton;
    public LinearLayout messageContainer;
    public CFEditText codeInput;
    public CFTextView messageText;
    public LinearLayout emptyContainer;
    public LinearLayout footerContainer;
    public CardView claimCard;
    public CardView confirmCard;

    public VoucherAdapter adapter;
    public DCVoucherInfoModel pointsInfo;
    public List<DCVoucherModel> vouchers;
    public Boolean applied = false;
    public VoucherActionCallback callback;

    public DCVouchersView(Context context)
    {
        super(context);
        this.context = context;
        initViews();
    }

    public DCVouchersView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * hideHeader and hideFooter are unboxed, so passing null for either throws. Each call builds
     * new listeners and a new adapter, replacing those from any earlier bind.
     */
    public final void bind(DCVoucherInfoModel info, List<DCVoucherModel> vouchers, String message, Boolean hideHeader, Boolean hideFooter, VoucherActionCallback callback)
    {
        this.pointsInfo = info;
        this.vouchers = vouchers;
        this.callback = callback;

        if (hideHeader)
            topContainer.setVisibility(View.GONE);
        else
            topContainer.setVisibility(View.VISIBLE);

        if (hideFooter)
            footerContainer.setVisibility(View.GONE);
        else
            footerContainer.setVisibility(View.VISIBLE);

        infoButton.setOnClickListener(new CallbackClickListener2(callback));

        confirmCard.setOnClickListener(new VoucherApplyClickListener(this, callback, vouchers));

        claimCard.setOnClickListener(new VoucherClearClickListener(this));

        codeInput.setOnFocusChangeListener(new VoucherFocusListener(this));

        codeInput.setOnKeyListener(new VoucherKeyListener(this));

        codeInput.setOnEditorActionListener(new VoucherEditorActionListener(this));

        // Populate the header

        if (info != null && info.getPointsRange() != null && !info.getPointsRange().isEmpty())
            pointsText.setText(String.format(context.getString(R.string.available2), info.getPointsRange().get(info.getPointsRange().size() - 1)));
        else
            pointsText.setText(String.format(context.getString(R.string.available2), 0));

        // Initialise states

        claimCard.setVisibility(View.VISIBLE);
        applied = false;

        // Populate the list

        if (vouchers != null && !vouchers.isEmpty()) {

            // Non-empty list: show the list and hide the empty and message areas; the message step
            // further down can hide the list again.
            voucherList.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            messageContainer.setVisibility(GONE);

            VoucherListener listener = new VoucherListener(this, vouchers);

            // The adapter is configured through its public fields before it is attached, together
            // with a fresh vertical layout manager.
            adapter = new VoucherAdapter();
            adapter.context = context;
            adapter.vouchers = vouchers;
            adapter.listener = listener;
            adapter.inflater = LayoutInflater.from(context);
            LinearLayoutManager layoutManager = new DCLinearLayoutManager();
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            voucherList.setLayoutManager(layoutManager);
            voucherList.setAdapter(adapter);
            listContainer.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        }
        else
        {
            // Null or empty list: hide the list and its container and show the empty placeholder.
            voucherList.setVisibility(GONE);
            listContainer.setVisibility(GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            messageContainer.setVisibility(View.GONE);
        }

        // Enable the confirm button only for a valid selection
        if (isSelectionValid())
        {
            // The enabled state is decided once per bind; this method does not recompute it when a
            // voucher's selection changes later.
            confirmCard.setAlpha(1f);
            confirmCard.setEnabled(true);
        }
        else
        {
            confirmCard.setAlpha(0.5f);
            confirmCard.setEnabled(false);
        }

        // Show the voucher message if one exists

        if (message != null && !message.isEmpty())
        {
            // A non-empty message takes priority over the list: it hides the list, empty
            // placeholder, claim card and list container even when vouchers were given.
            messageText.setText(message);
            messageText.setVisibility(View.VISIBLE);
            messageContainer.setVisibility(View.VISIBLE);
            voucherList.setVisibility(GONE);
            emptyContainer.setVisibility(GONE);
            claimCard.setVisibility(GONE);
            listContainer.setVisibility(GONE);
        }
        else
        {
            // With no message, the claim card and list container are shown in every case, so an
            // empty list leaves listContainer and emptyContainer both visible.
            messageContainer.setVisibility(GONE);

            if (vouchers != null && !vouchers.isEmpty())
                voucherList.setVisibility(VISIBLE);

            claimCard.setVisibility(VISIBLE);
            listContainer.setVisibility(VISIBLE);
        }

    }

    /**
     * Returns false without info and true for a null or empty range. Otherwise it counts selected
     * vouchers (zero for a null list) and accepts if a two-element range holds the count
     * inclusively, or if any range element equals it. Example: range [1, 3] with 2 selected passes
     * the bounds check; range [1, 3, 5] with 2 selected fails, since 2 matches no element.
     */
    public final boolean isSelectionValid()
    {
        if (pointsInfo == null)
        {
            return false;
        }

        if (pointsInfo.getPointsRange() == null || pointsInfo.getPointsRange().isEmpty())
        {
            return true; // No range defined - validation cleared
        }

        int count = 0;
        if (vouchers != null) // Could be null in this case but validation may pass depending on range lower/upper counts
        {
            for (DCVoucherModel voucher : vouchers)
            {
                if (voucher.isSelected())
                    count++;
            }
        }

        // Range exists - is the selection count within the range?

        // Handle two-ended range
        if (pointsInfo.getPointsRange().size() == 2 && count >= pointsInfo.getPointsRange().get(0) && count <= pointsInfo.getPointsRange().get(1))
            return true; // Ensure the current count is in the allowed range for this bundle

        // Handle range structure with a list of possible matching values
        for (Integer limit : pointsInfo.getPointsRange())
        {
            // Comparing an Integer with an int unboxes it, so a null element in the range throws.
            if (limit == count)
                return true; // Ensure the current count exactly matches one of the allowed limits for this bundle
        }

        return false;
    }

    //
    //
    // Internal widget creation
    //
    //

    public final void initViews()
    {
        // Inflating with this view as the parent returns this view itself, so root and this are
        // the same object and the lookups search this view's new children.
        root = View.inflate(context, R.layout.dc_vouchers, this);

        topContainer = root.findViewById(R.id.top_container);
        infoButton = root.findViewById(R.id.dc_info);
        CFTextView titleText = root.findViewById(R.id.top_title);
        voucherList = root.findViewById(R.id.list);
        listContainer = root.findViewById(R.id.info_container);
        pointsText = root.findViewById(R.id.dc_points);
        messageContainer = root.findViewById(R.id.message_container);
        codeInput = root.findViewById(R.id.dc_input);
        messageText = root.findViewById(R.id.dc_message);
        emptyContainer = root.findViewById(R.id.empty_container);
        footerContainer = root.findViewById(R.id.footer);
        claimCard = root.findViewById(R.id.dc_claim);
        confirmCard = root.findViewById(R.id.dc_confirm);
    }
}
