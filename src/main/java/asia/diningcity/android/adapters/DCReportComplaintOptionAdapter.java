/*
 * Shows complaint options as tappable text rows and reports the tapped option to a listener.
 * onCreateViewHolder inflates a row, and onBindViewHolder hands the option at that position to the
 * holder's bindData. bindData sets the text and the click handler. A null list is treated as
 * empty.
 */
package asia.diningcity.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.ui.review.report.viewmodels.ComplaintOption;

import java.util.List;

public class DCReportComplaintOptionAdapter extends RecyclerView.Adapter {

    private List<ComplaintOption> options;

    private DCReportComplaintOptionListener listener;

    public DCReportComplaintOptionAdapter(List<ComplaintOption> options,
                                          DCReportComplaintOptionListener listener) {

        this.options = options;
        this.listener = listener;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates from the parent's context, so the adapter keeps no context of its own;
        // attachToRoot is false because RecyclerView attaches the row.
        DCReportComplaintOptionViewHolder holder = new DCReportComplaintOptionViewHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.item_compaint_option, parent, false)
        );

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        DCReportComplaintOptionViewHolder rHolder = (DCReportComplaintOptionViewHolder) holder;

        // The cast holds because onCreateViewHolder only returns this holder type.
        rHolder.bindData(options.get(position));
    }

    @Override
    public int getItemCount() {

        // Returning 0 for a null list means onBindViewHolder is never called to index into it.
        return options == null ? 0 : options.size();
    }

    public class DCReportComplaintOptionViewHolder extends RecyclerView.ViewHolder {

        TextView optionTextView;

        public DCReportComplaintOptionViewHolder(@NonNull View itemView) {

            super(itemView);

            optionTextView = itemView.findViewById(R.id.optionTextView);
        }

        public void bindData(ComplaintOption option) {

            // When the option or its value is null, the row's text and click handler are left as
            // they were.
            if(option == null || option.getValue() == null) {
                return;
            }

            optionTextView.setText(option.getValue());

            // Replaced on every bind and captures this option, so a recycled row reports the
            // option it currently shows.
            itemView.setOnClickListener((v) -> {

                // With no listener, taps do nothing.
                if(listener == null) {
                    return;
                }

                listener.onReportComplaintOptionClicked(option);

            });
        }
    }

    public interface DCReportComplaintOptionListener {

        void onReportComplaintOptionClicked(ComplaintOption option);
    }
}
