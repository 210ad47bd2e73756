/*
 * Shows a list of menu items in a RecyclerView, where ticking a row reveals a comment field and a
 * hint. Each row is filled at bind time from its DCMenuModel: name, description, selection state
 * and saved comment. Tapping the check button flips the model's selected flag and passes the model
 * to the listener. The adapter never notifies itself, so a row only changes look when it is bound
 * again. Typing in a selected row writes the text into the model and forwards it to the listener.
 * Each row's current TextWatcher lives in the EditText's tag, so a recycled row can drop it before
 * taking a new item.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCMenuModel;

import java.util.List;

public class DCReviewMenuAdapter extends RecyclerView.Adapter {
    public DCReviewMenuAdapter(Context context, List<DCMenuModel> menus, DCReviewMenuListener menuListener) {
        this.context = context;
        this.menus = menus;
        this.listener = menuListener;
        // Built once from the constructor's context and reused for every row inflated.
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mainView = inflater.inflate(R.layout.item_review_menu, parent, false);
        return new DCReviewMenuViewHolder(mainView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DCReviewMenuViewHolder reviewMenuViewHolder = (DCReviewMenuViewHolder) holder;
        // This model is captured by the watcher and the click listener created below, so both act
        // on the item bound here, not on whatever the row shows later.
        DCMenuModel menu = this.menus.get(position);

        if (menu.getName() != null) {
            reviewMenuViewHolder.menuNameTextView.setText(menu.getName());
        } else {
            // An explicit empty string is needed because a recycled row would otherwise keep the
            // previous item's name.
            reviewMenuViewHolder.menuNameTextView.setText("");
        }

        if (menu.getDesc() != null && !menu.getDesc().isEmpty()) {
            reviewMenuViewHolder.descriptionTextView.setText(menu.getDesc());
            reviewMenuViewHolder.descriptionTextView.setVisibility(View.VISIBLE);
        } else {
            reviewMenuViewHolder.descriptionTextView.setText("");
            reviewMenuViewHolder.descriptionTextView.setVisibility(View.GONE);
        }

        if (menu.isSelected()) {
            reviewMenuViewHolder.commentEditText.setVisibility(View.VISIBLE);
            reviewMenuViewHolder.hintTextView.setVisibility(View.VISIBLE);
            reviewMenuViewHolder.checkButton.setImageResource(R.drawable.ic_check_mark_red);
            // Removes the watcher left by the row's previous binding. Without this, a recycled row
            // would keep the old watcher and also write typed text into the earlier item's model.
            if (reviewMenuViewHolder.commentEditText.getTag() != null && reviewMenuViewHolder.commentEditText.getTag() instanceof TextWatcher)
                reviewMenuViewHolder.commentEditText.removeTextChangedListener((TextWatcher) reviewMenuViewHolder.commentEditText.getTag());

            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // With a null listener the typed text is not stored in the model either, so
                    // nothing typed is kept.
                    if (listener != null) {
                        menu.setReviewComment(s.toString());
                        listener.onReviewMenuCommentChanged(s.toString());
                    }
                }
            };
            reviewMenuViewHolder.commentEditText.addTextChangedListener(textWatcher);
            reviewMenuViewHolder.commentEditText.setTag(textWatcher);

        } else {
            reviewMenuViewHolder.commentEditText.setVisibility(View.GONE);
            // Unselected rows also drop their watcher, so the setText further down fires no
            // callback for them.
            if (reviewMenuViewHolder.commentEditText.getTag() != null && reviewMenuViewHolder.commentEditText.getTag() instanceof TextWatcher)
                reviewMenuViewHolder.commentEditText.removeTextChangedListener((TextWatcher) reviewMenuViewHolder.commentEditText.getTag());
            reviewMenuViewHolder.hintTextView.setVisibility(View.GONE);
            reviewMenuViewHolder.checkButton.setImageResource(R.drawable.ic_check_mark_greyed_out);
        }

        // For a selected row this runs after the watcher is attached, so setting the saved comment
        // fires afterTextChanged. That stores the same text again and calls
        // onReviewMenuCommentChanged once per bind.
        if (menu.getReviewComment() != null) {
            reviewMenuViewHolder.commentEditText.setText(menu.getReviewComment(), TextView.BufferType.EDITABLE);
        } else {
            reviewMenuViewHolder.commentEditText.setText("");
        }

        reviewMenuViewHolder.checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes the button do nothing, and the selected flag is left
                // unchanged.
                if (listener != null) {
                    menu.setSelected(!menu.isSelected());
                    listener.onReviewMenuSelected(menu);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows instead of failing.
        return this.menus != null ? this.menus.size() : 0;
    }

    Context context;
    List<DCMenuModel> menus;
    DCReviewMenuListener listener;
    LayoutInflater inflater;

    /**
     * Looks up the row's views once per inflated layout so binding does not search the view tree
     * each time.
     */
    class DCReviewMenuViewHolder extends RecyclerView.ViewHolder {
        DCReviewMenuViewHolder(View itemView) {
            super(itemView);

            menuNameTextView = itemView.findViewById(R.id.menuNameTextView);
            descriptionTextView = itemView.findViewById(R.id.descriptionTextView);
            checkButton = itemView.findViewById(R.id.checkButton);
            commentEditText = itemView.findViewById(R.id.commentEditText);
            hintTextView = itemView.findViewById(R.id.hintTextView);
        }

        TextView menuNameTextView;
        TextView descriptionTextView;
        ImageView checkButton;
        EditText commentEditText;
        TextView hintTextView;
    }

    /**
     * Callbacks for the hosting screen: a tapped check button, with the flag already flipped, and
     * each edit to a selected row's comment.
     */
    public interface DCReviewMenuListener {
        void onReviewMenuSelected(DCMenuModel menu);

        void onReviewMenuCommentChanged(String comment);
    }
}
