/*
 * RecyclerView adapter for photo grid cells. onCreateViewHolder inflates list_item_photo_grid
 * using the context field and wraps the view in a PhotoViewHolder. getItemCount and
 * onBindViewHolder each throw a NullPointerException when called.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

import callbacks.ActionInfoListener;

public class PhotoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be set before the first view is created, since inflation takes its LayoutInflater from
     * this context.
     */
    public Context context;
    public ActionInfoListener dataSource;

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public PhotoViewHolder(View v) {
            super(v);
        }
    }

    @Override
    public int getItemCount() {
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        // attachToRoot is false because the RecyclerView adds the returned row to the parent
        // itself; the parent is passed only for its layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_photo_grid, parent, false);
        PhotoViewHolder viewHolder = new PhotoViewHolder(view);

        // cell image
        ImageView imageView = view.findViewById(R.id.gridCellImage);

        // name label
        CFTextView labelView = view.findViewById(R.id.gridCellLabel);

        // icon
        ImageView iconView = view.findViewById(R.id.gridCellIcon);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        PhotoViewHolder holder = (PhotoViewHolder)rawHolder;
        throw null;
    }
}
