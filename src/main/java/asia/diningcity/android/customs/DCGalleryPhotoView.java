/*
 * Displays one user photo in a card, with two badges and an optional dish-name label. The
 * constructor starts with both badges and the label hidden. `setImageSize` stores the card size
 * and caps the label width; `bind` then fills the card from a `DCUserPhotoModel` and forwards card
 * clicks through `PhotoClickCallback`. `bind` reads the sizes that `setImageSize` stored, so
 * `setImageSize` must come first; until then both sizes are 0.
 */
package asia.diningcity.android.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCUserPhotoModel;
import asia.diningcity.android.utilities.AppUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class DCGalleryPhotoView extends ConstraintLayout {
    public final CardView cardView;
    public final ImageView photoImage;
    public final ImageView firstBadgeImage;
    public final ImageView secondBadgeImage;
    public final RelativeLayout dishNameContainer;
    public final CFTextView dishNameText;
    /**
     * Remembered pixel size used by `bind` both for the resized image URL and for Picasso's
     * resize.
     */
    public int photoWidth = 0;
    public int photoHeight = 0;

    public interface PhotoClickCallback {
        void onPhotoClick(DCUserPhotoModel photo);
    }

    public DCGalleryPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.server_photo_layout, this, true);
        this.cardView = view.findViewById(R.id.square_card_view);
        this.photoImage = view.findViewById(R.id.square_card_picture);
        this.firstBadgeImage = view.findViewById(R.id.first_member_badge);
        this.secondBadgeImage = view.findViewById(R.id.photo_video_badge);
        this.dishNameContainer = view.findViewById(R.id.dish_name_container);
        this.dishNameText = view.findViewById(R.id.dish_name_text);
        this.firstBadgeImage.setVisibility(GONE);
        this.secondBadgeImage.setVisibility(GONE);
        this.dishNameContainer.setVisibility(GONE);
    }

    /**
     * Sets the card to `w` by `h` pixels. The dish label may be at most `w` minus the horizontal
     * padding; with w = 300 and padding 16 it is capped at 284 px.
     */
    public final void setImageSize(int w, int h) {
        ViewGroup.LayoutParams params = this.cardView.getLayoutParams();
        params.width = w;
        params.height = h;
        this.cardView.setLayoutParams(params);
        this.photoWidth = w;
        this.photoHeight = h;

        ConstraintLayout.LayoutParams dishNameContainer = (ConstraintLayout.LayoutParams) this.dishNameContainer.getLayoutParams();
        dishNameContainer.matchConstraintMaxWidth = w - getContext().getResources().getDimensionPixelSize(R.dimen.horizontal_padding);
        this.dishNameContainer.setLayoutParams(dishNameContainer);
    }

    public final void bind(PhotoClickCallback listener, DCUserPhotoModel photo) {
        // A null photo hides the whole view instead of showing an empty card.
        if (photo == null) {
            this.setVisibility(View.GONE);
            return;
        }
        this.setVisibility(View.VISIBLE);

        // Both badges are shown together exactly when `getFromMember()` is null, and hidden
        // together otherwise.
        boolean isImage = photo.getFromMember() == null;
        this.firstBadgeImage.setVisibility(isImage ? VISIBLE : GONE);
        this.secondBadgeImage.setVisibility(isImage ? VISIBLE : GONE);

        if (photo.getImageUrl() != null) {
            RequestCreator request = Picasso.get()
              .load(AppUtils.buildResizedImageUrl(this.photoWidth, this.photoHeight, photo.getImageUrl()));
            request.resize(this.photoWidth, this.photoHeight);
            request.centerCrop();
            request.into(this.photoImage, null);
        }

        if (photo.getDishName() != null) {
            this.dishNameContainer.setVisibility(VISIBLE);
            // The dish name is shown with a leading "#", e.g. "Dumplings" becomes "#Dumplings".
            this.dishNameText.setText("#" + photo.getDishName());
        }
        else {
            this.dishNameContainer.setVisibility(GONE);
        }

        this.cardView.setOnClickListener(new PhotoClickListener(listener, photo));
    }
}
