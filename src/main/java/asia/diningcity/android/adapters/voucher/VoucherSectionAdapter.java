/*
 * Groups vouchers into available, expired and consumed sections in one RecyclerView, with an
 * optional footer row. setSections flattens the lists into items, placing a VoucherStatus marker
 * before each section's vouchers. getItemViewType treats each marker as a section header and
 * everything else as a voucher. Headers show the status text, voucher rows bind through
 * VoucherViewHolder, and binding the footer calls footerListener.
 */
package asia.diningcity.android.adapters.voucher;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.VoucherActionCallbacks;

import app.enums.VoucherStatus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.ActionViewHolder;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCVoucherModel;

import java.util.ArrayList;
import java.util.List;

public class VoucherSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public Boolean hasFooter;
    public VoucherActionCallbacks listener;
    public ActionViewHolder.ActionListener footerListener;
    /**
     * Flat list of VoucherStatus markers and DCVoucherModel entries, in the order setSections adds
     * them.
     */
    public ArrayList items;

    public LayoutInflater inflater;

    /**
     * Ids that onCreateViewHolder does not name, TYPE_FOOTER included, fall to its default footer
     * case.
     */
    private final static int TYPE_SINGLE_LINE = 2, TYPE_SECTION = 3, TYPE_FOOTER = 1;

    @Override
    public final int getItemCount() {
        // hasFooter is unboxed here, so it must be set, as setSections does, before the list is
        // counted.
        return items.size() + (hasFooter ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        if (items.size() <= position) {
            return TYPE_FOOTER;
        } else {
            Object item = items.get(position);
            if (item instanceof VoucherStatus) {
                return TYPE_SECTION;
            } else {
                return TYPE_SINGLE_LINE;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        switch (viewType) {
            case TYPE_SECTION:
                // Section headers reuse FooterViewHolder with the item_header_text layout.
                FooterViewHolder sectionHolder = (FooterViewHolder) holder;
                VoucherStatus status = (VoucherStatus) items.get(position);
                if (status != null) {
                    sectionHolder.footerText.setText(status.getString(context));
                }

                break;

            case TYPE_FOOTER:
                // Binding the footer row calls footerListener, so the callback fires on display
                // rather than on a tap.
                if (footerListener != null) {
                    footerListener.onActionClicked();
                }

                break;

            case TYPE_SINGLE_LINE:
                VoucherViewHolder voucherHolder = (VoucherViewHolder) holder;
                // The cast holds only while every entry that is not a status marker is a voucher
                // model.
                DCVoucherModel model = (DCVoucherModel) items.get(position);
                voucherHolder.bind(listener, model);

                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_SECTION:
                View v2 = inflater.inflate(R.layout.item_header_text, parent, false);
                FooterViewHolder fvh = new FooterViewHolder(v2);
                fvh.footerText = (CFTextView) v2.findViewById(R.id.sectionLabel);
                return fvh;

            default:
                View v = inflater.inflate(R.layout.footer_action, parent, false);
                return new ActionViewHolder(v);

            case TYPE_SINGLE_LINE:
                View v3 = inflater.inflate(R.layout.item_voucher, parent, false);
                // Voucher rows are always built with true as the third constructor argument.
                return new VoucherViewHolder(v3, context, true);
        }
    }

    /**
     * Clears and rebuilds items without notifying, so the caller must refresh the list. Sections
     * keep the order available, expired, consumed, and a null or empty list adds no header.
     * Example: available [a1, a2], expired empty, consumed [c1] and a footer give [available, a1,
     * a2, consumed, c1] plus the footer, 6 rows.
     */
    public final void setSections(List available, List expired, List consumed, Boolean showFooter) {
        items.clear();
        this.hasFooter = showFooter;

        if (available != null && !available.isEmpty()) {
            items.add(VoucherStatus.available);
            items.addAll(available);
        }

        if (expired != null && !expired.isEmpty()) {
            items.add(VoucherStatus.expired);
            items.addAll(expired);
        }

        if (consumed != null && !consumed.isEmpty()) {
            items.add(VoucherStatus.consumed);
            items.addAll(consumed);
        }
    }
}
