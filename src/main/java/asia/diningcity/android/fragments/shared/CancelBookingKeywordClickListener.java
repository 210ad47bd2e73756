/*
 * Click handler for one cancel-reason row: it toggles the fragment's single selectedKeyword to
 * this row's keyword, redraws the whole list and closes the keyboard.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.model.DCDictionary;

import java.util.Objects;

public final class CancelBookingKeywordClickListener implements View.OnClickListener {
    public final DCCancelBookingFragment.ReasonAdapter adapter;
    public final DCDictionary dictionary;
    public final DCCancelBookingFragment.ReasonViewHolder holder;

    public CancelBookingKeywordClickListener(DCCancelBookingFragment.ReasonAdapter adapter, DCDictionary dictionary, DCCancelBookingFragment.ReasonViewHolder holder) {
        this.adapter = adapter;
        this.dictionary = dictionary;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Objects.equals lets a second tap on the selected row clear the selection, and it copes
        // with either keyword being null.
        if (Objects.equals(this.adapter.fragment.selectedKeyword, this.dictionary.getKeyword())) {
            this.adapter.fragment.selectedKeyword = null;
        } else {
            this.adapter.fragment.selectedKeyword = this.dictionary.getKeyword();
        }

        this.adapter.notifyDataSetChanged();
        this.adapter.fragment.hideKeyboard(this.holder.itemView);
    }
}
