/*
 * Shows a list of access-code entries in a RecyclerView, one row per DCAccessCodeModel from the
 * list given to the constructor or later swapped in through setItems. onCreateViewHolder inflates
 * each row, and the view holder looks up its title, description and description container once.
 * onBindViewHolder then fills those views from the entry at that position and hides any view whose
 * text is null. A tap on a row passes the bound position to the optional listener.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCAccessCodeModel;

import java.util.List;

public class DCEventAccessListAdapter extends RecyclerView.Adapter{

    /**
     * Callback for row taps; it receives the position captured when the row was bound.
     */
    public interface DCEventAccessListListener
    {
        void onEventAccessItemSelected(int position);
    }

    Context context;
    List<DCAccessCodeModel> accesses;
    DCEventAccessListListener listener;
    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    LayoutInflater inflater;

    public DCEventAccessListAdapter(Context context, List<DCAccessCodeModel> accesses, DCEventAccessListListener listener)
    {
        this.context = context;
        this.accesses = accesses;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing false for attachToRoot lets RecyclerView attach the row itself, while the parent
        // still supplies layout parameters.
        return new DCEventAccessListViewHolder(inflater.inflate(R.layout.item_event_access_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DCEventAccessListViewHolder.
        DCEventAccessListViewHolder dcEventAccessListViewHolder = (DCEventAccessListViewHolder)holder;
        DCAccessCodeModel access = accesses.get(position);

        // Setting VISIBLE in this branch matters because a recycled row may have been hidden for
        // an earlier entry with no title; GONE removes the title from layout entirely.
        if(access.getListTitle() != null)
        {
            dcEventAccessListViewHolder.titleTextView.setText(access.getListTitle());
            dcEventAccessListViewHolder.titleTextView.setVisibility(View.VISIBLE);
        }
        else
        {
            dcEventAccessListViewHolder.titleTextView.setVisibility(View.GONE);
        }

        // The whole description container is hidden, not just its text view, so an entry without a
        // description leaves no empty block.
        if(access.getListDesc() != null)
        {
            dcEventAccessListViewHolder.descriptionTextView.setText(access.getListDesc());
            dcEventAccessListViewHolder.descriptionLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            dcEventAccessListViewHolder.descriptionLayout.setVisibility(View.GONE);
        }

        dcEventAccessListViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener, taps are ignored.
                if(listener != null)
                {
                    listener.onEventAccessItemSelected(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return accesses == null ? 0 : accesses.size();
    }

    /**
     * Replaces the list reference only; no change notification is sent here, so redrawing depends
     * on the caller.
     */
    public void setItems(List<DCAccessCodeModel> accesses)
    {
        this.accesses = accesses;
    }

    private class DCEventAccessListViewHolder extends RecyclerView.ViewHolder
    {
        TextView titleTextView;
        TextView descriptionTextView;
        LinearLayout descriptionLayout;

        public DCEventAccessListViewHolder(@NonNull View itemView) {
            super(itemView);

            titleTextView = itemView.findViewById(R.id.titleTextView);
            descriptionTextView = itemView.findViewById(R.id.descriptionTextView);
            descriptionLayout = itemView.findViewById(R.id.descriptionLayout);
        }
    }

}
