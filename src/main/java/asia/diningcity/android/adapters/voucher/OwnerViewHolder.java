/*
 * Row holder for one voucher owner; the adapter fills its views after inflation and copies its own
 * click callback into clickCallback, which DeeplinkClickListener reads on tap.
 */
package asia.diningcity.android.adapters.voucher;

import recyclerview.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;

import asia.diningcity.android.customs.CFTextView;

import callbacks.Level;

public class OwnerViewHolder extends BaseViewHolder {
    public ImageView coverImage;
    public CFTextView nameText;
    public CFTextView subtitleText;
    public Level clickCallback;

    public OwnerViewHolder(View itemView) {
        super(itemView);
    }
}
