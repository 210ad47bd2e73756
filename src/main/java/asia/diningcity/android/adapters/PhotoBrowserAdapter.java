/*
 * Lays out a photo picker grid. Position 0 is always an add-photo cell, and each later position
 * shows a local file photo as a centered thumbnail with a check mark and selection number. Taps
 * are sent to PhotoBrowserClickListener for the add cell and to PhotoCheckClickListener for a
 * photo, each handed this adapter. selectedCount and totalCount together decide whether unchecked
 * photos stay visible. All fields are public and set from outside; inflater and the image size
 * must be in place before rows are created and bound.
 */
package asia.diningcity.android.adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.DCSquareImageView;
import asia.diningcity.android.fragments.shared.DCPhotoBrowserFragment;
import asia.diningcity.android.model.DCPictureModel;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public class PhotoBrowserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public DCPhotoBrowserFragment fragment;
    public ArrayList<DCPictureModel> photos;
    public LayoutInflater inflater;
    public int imageWidth, imageHeight;
    public int selectedCount;
    public int totalCount;

    @Override
    public final int getItemCount() {
        // The add cell always counts, so a null photos list still yields one cell. For example,
        // three photos yield four cells.
        return photos != null ? 1 + photos.size() : 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only position 0 is type 1, which matches the position check used in binding.
        return position == 0 ? 1 : 2;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder2, final int position) {
        if (position == 0) {
            AddPhotoViewHolder holder = (AddPhotoViewHolder) holder2;
            holder.addButton.setOnClickListener(new PhotoBrowserClickListener(this));
        } else {
            PhotoViewHolder holder = (PhotoViewHolder) holder2;
            // The listener receives the adapter position, which is one more than the index into
            // photos.
            holder.photoContainer.setOnClickListener(new PhotoCheckClickListener(this, position));
            // This is the offset for the add cell: position 1 maps to photos[0].
            DCPictureModel picture = photos.get(position - 1);
            Picasso picasso = Picasso.get();
            // getPath must return a non-null local path, because it is turned into a file Uri and
            // loaded from disk.
            Uri uri = Uri.fromFile(new File(picture.getPath()));
            RequestCreator request = picasso.load(uri);
            request.resize(imageWidth, imageHeight);
            request.centerCrop();
            request.into(holder.thumbnailView, null);

            // Once the selection is full, every photo container is hidden first. The checked
            // branch below shows it again, so only unchecked photos disappear. Example: with
            // totalCount 9 and selectedCount 9, the nine checked photos stay and all others hide.
            if (selectedCount == totalCount) {
                holder.photoContainer.setVisibility(View.GONE);
            } else {
                holder.photoContainer.setVisibility(View.VISIBLE);
            }

            // A checked photo shows its selection number as text. The unchecked branch leaves the
            // container's visibility as decided above.
            if (picture.isChecked()) {
                holder.checkIcon.setImageResource(R.drawable.ic_circle_checked);
                holder.indexText.setVisibility(View.VISIBLE);
                holder.indexText.setText(String.valueOf(picture.getSelectedIndex()));
                holder.photoContainer.setVisibility(View.VISIBLE);
            } else {
                holder.checkIcon.setImageResource(R.drawable.ic_circle_unchecked);
                holder.indexText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is the add cell, inflated from its own layout; all other types share the photo
        // layout.
        if (viewType == 1) {
            AddPhotoViewHolder viewHolder = new AddPhotoViewHolder(inflater.inflate(R.layout.custom_cell_add_photo, parent, false));
            viewHolder.addButton = (DCSquareImageView) viewHolder.itemView.findViewById(R.id.add_photo_button);
            return viewHolder;
        } else {
            PhotoViewHolder viewHolder = new PhotoViewHolder(inflater.inflate(R.layout.custom_cell_photo, parent, false));
            viewHolder.photoContainer = (RelativeLayout) viewHolder.itemView.findViewById(R.id.photo_container);
            viewHolder.checkIcon = (ImageView) viewHolder.itemView.findViewById(R.id.check_icon);
            viewHolder.indexText = (TextView) viewHolder.itemView.findViewById(R.id.index_text);
            viewHolder.thumbnailView = (ImageView) viewHolder.itemView.findViewById(R.id.photo_thumnail_view);
            return viewHolder;
        }
    }

    public class AddPhotoViewHolder extends RecyclerView.ViewHolder {

        public DCSquareImageView addButton;

        public AddPhotoViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout photoContainer;
        public ImageView checkIcon, thumbnailView;
        public TextView indexText;

        public PhotoViewHolder(View itemView) {
            super(itemView);
        }
    }

}
