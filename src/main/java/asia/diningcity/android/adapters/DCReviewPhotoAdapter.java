/*
 * RecyclerView adapter for a row of photos picked from local files, always followed by one extra
 * "add picture" cell. The screen type changes how that cell looks and how photos are decorated. In
 * writeReview mode, photos show dish and comment icons. In reviewSelectDish mode, checked photos
 * show a border. Every cell is forced to the same pixel size, and clicks are forwarded to the
 * listener as an add request or a picture selection. setItems only swaps the list reference, so
 * the caller has to notify the adapter afterwards.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCPictureModel;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class DCReviewPhotoAdapter extends RecyclerView.Adapter {

    /**
     * Selects the screen this adapter serves, which decides the look of the add cell and the photo
     * overlays.
     */
    public enum DCReviewPhotoScreenType {
        writeReview,
        reviewSelectDish
    }

    // Parameters
    Context context;
    LayoutInflater inflater;
    /**
     * May be null, which is treated as an empty list, so only the add cell is shown.
     */
    List<DCPictureModel> pictures;
    DCReviewPhotoScreenType screenType;

    // Listeners
    DCReviewPhotoListener listener;

    // Design
    int pxWidth = 0;
    /**
     * Cell and bitmap size in pixels, read from the size_76 and size_52 dimensions in the
     * constructor and applied to every cell.
     */
    int pxHeight = 0;


    /*
     * Constructors
     */
    public DCReviewPhotoAdapter(Context context, DCReviewPhotoScreenType screenType, List<DCPictureModel> pictures, DCReviewPhotoListener listener) {
        this.context = context;
        this.pictures = pictures;
        this.listener = listener;
        this.screenType = screenType;
        this.inflater = LayoutInflater.from(context);

        pxWidth = context.getResources().getDimensionPixelSize(R.dimen.size_76);
        pxHeight = context.getResources().getDimensionPixelSize(R.dimen.size_52);
    }


    /*
     * Adapter methods
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DCReviewPhotoViewHolder(inflater.inflate(R.layout.item_review_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DCReviewPhotoViewHolder viewHolder = (DCReviewPhotoViewHolder) holder;

        // Layout
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
        // Overrides the layout file's size so that all cells, including the add cell, share one
        // size.
        layoutParams.width = pxWidth;
        layoutParams.height = pxHeight;
        viewHolder.itemView.setLayoutParams(layoutParams);

        // Bind data; the last cell is the "add picture" button
        if (pictures == null || pictures.size() == position) {
            viewHolder.borderView.setVisibility(View.GONE);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onAddPictureClicked();
                    }
                }
            });

            // In writeReview mode, the upload layout shows and the photo view turns INVISIBLE, so
            // it keeps its space. In the other mode, a pending load is cancelled first so that a
            // photo from a recycled cell cannot replace the add icon.
            if (screenType == DCReviewPhotoScreenType.writeReview) {
                viewHolder.uploadPhotoLayout.setVisibility(View.VISIBLE);
                viewHolder.menuPhotoImageView.setVisibility(View.INVISIBLE);

            } else {
                Picasso.get().cancelRequest(viewHolder.menuPhotoImageView);
                viewHolder.menuPhotoImageView.setImageResource(R.drawable.ic_add_photo);
                viewHolder.uploadPhotoLayout.setVisibility(View.GONE);
                viewHolder.menuPhotoImageView.setVisibility(View.VISIBLE);
            }

            // Hides the overlay icons a recycled photo cell may have left visible.
            viewHolder.menuIconImageView.setVisibility(View.GONE);
            viewHolder.commentIconImageView.setVisibility(View.GONE);

        } else {
            DCPictureModel picture = pictures.get(position);

            viewHolder.uploadPhotoLayout.setVisibility(View.GONE);
            viewHolder.menuPhotoImageView.setVisibility(View.VISIBLE);

            if (screenType == DCReviewPhotoScreenType.writeReview) {
                viewHolder.borderView.setVisibility(View.GONE);

                // if this picture has dish, show the dish icon
                if (picture.getMenuId() != null && picture.getMenuId() > 0) {
                    viewHolder.menuIconImageView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.menuIconImageView.setVisibility(View.GONE);
                }

                // if the dish has comment, show the comment icon
                if (picture.getMenuReview() != null && !picture.getMenuReview().isEmpty()) {
                    viewHolder.commentIconImageView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.commentIconImageView.setVisibility(View.GONE);
                }
            } else {
                // In reviewSelectDish mode, the border marks checked pictures, and the dish and
                // comment icons never show.
                viewHolder.borderView.setVisibility(picture.isChecked() ? View.VISIBLE : View.GONE);
                viewHolder.menuIconImageView.setVisibility(View.GONE);
                viewHolder.commentIconImageView.setVisibility(View.GONE);
            }

            // Loads from a local file path. A null path makes the File constructor throw a
            // NullPointerException, which nothing here catches.
            Picasso.get().load(Uri.fromFile(new File(picture.getPath()))).resize(pxWidth, pxHeight).centerCrop().into(viewHolder.menuPhotoImageView);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onPictureSelected(picture);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Always one more than the number of pictures. For example, three pictures give four
        // cells: positions 0 to 2 are photos and position 3 is the add cell.
        return pictures != null ? pictures.size() + 1 : 1;
    }


    /*
     * Public methods
     */
    public void setItems(List<DCPictureModel> pictures) {
        // Replaces only the reference. The RecyclerView redraws only after the caller calls one of
        // the notify methods.
        this.pictures = pictures;
    }


    /*
     * View Holder
     */
    private class DCReviewPhotoViewHolder extends RecyclerView.ViewHolder {

        // Review dish picture
        ImageView menuPhotoImageView;

        // Upload icon
        LinearLayout uploadPhotoLayout;

        ImageView menuIconImageView;
        ImageView commentIconImageView;
        View borderView;


        /*
         * Constructor
         */
        public DCReviewPhotoViewHolder(@NonNull View view) {
            super(view);

            menuPhotoImageView = view.findViewById(R.id.menuPhotoImageView);
            menuIconImageView = view.findViewById(R.id.menuIconImageView);
            commentIconImageView = view.findViewById(R.id.commentIconImageView);
            uploadPhotoLayout = view.findViewById(R.id.uploadPhotoLayout);
            borderView = view.findViewById(R.id.borderView);
        }
    }


    /*
     * Interface
     */
    public interface DCReviewPhotoListener {
        /**
         * Called when the trailing add cell is tapped. Calls are skipped while the listener is
         * null.
         */
        void onAddPictureClicked();
        /**
         * Receives the picture model bound at the tapped position.
         */
        void onPictureSelected(DCPictureModel picture);
    }
}
