/*
 * Binds a list of menus into rows that each show a thumbnail and a name, and passes the tapped
 * menu to the content listener. The thumbnail comes from the first photo's image URL, resized to
 * the size_30 by size_24 dimensions read once in the constructor. Rows without a usable photo show
 * a fixed cloche drawable instead.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.model.DCPhotoModel;
import asia.diningcity.android.utilities.DCUtils;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The type Dc popular menu adapter.
 */
public class DCPopularMenuAdapter extends RecyclerView.Adapter {

	/**
	 * The Context.
	 */
	Context context;
	/**
	 * The Menus.
	 */
	List<DCMenuModel> menus;
	/**
	 * The Content listener.
	 */
	DCMenuContentViewHolder.DCMenuContentListener contentListener;
	/**
	 * The Px width.
	 */
	int pxWidth;
	/**
	 * The Px height.
	 */
	int pxHeight;

	/**
	 * Instantiates a new Dc popular menu adapter.
	 *
	 * @param context         the context
	 * @param menus           the menus
	 * @param contentListener the content listener
	 */
	public DCPopularMenuAdapter(Context context, List<DCMenuModel> menus, DCMenuContentViewHolder.DCMenuContentListener contentListener) {
		// Initialize fields
		this.context = context;
		this.menus = menus;
		this.contentListener = contentListener;

        this.pxWidth = context.getResources().getDimensionPixelSize(R.dimen.size_30);
        this.pxHeight = context.getResources().getDimensionPixelSize(R.dimen.size_24);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_menu_content, parent, false);
		return new DCMenuContentViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		DCMenuContentViewHolder viewHolder = (DCMenuContentViewHolder)holder;
		final DCMenuModel menu = menus.get(position);
		// All three checks must pass: the photo list exists, it is not empty, and its first
		// element, cast to DCPhotoModel, has a URL.
		if (menu.getPhotos() != null && !menu.getPhotos().isEmpty() && ((DCPhotoModel) menu.getPhotos().get(0)).getImageUrl() != null) {
 			// The same pixel size is used both to request a resized image URL and to resize and
 			// crop the decoded bitmap.
 			Picasso.get().load(DCUtils.getResizedImageUrl(((DCPhotoModel) menu.getPhotos().get(0)).getImageUrl(), pxWidth, pxHeight, 100)).resize(pxWidth, pxHeight).centerCrop().into(viewHolder.menuPhotoImageView);
		} else {
			// Cancelling any earlier load for this recycled view stops it from later replacing the
			// placeholder.
			Picasso.get().cancelRequest(viewHolder.menuPhotoImageView);
			viewHolder.menuPhotoImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_cloche_background));
		}

		if (menu.getName() != null) {
			viewHolder.menuTitleTextView.setText(menu.getName());
		} else {
			viewHolder.menuTitleTextView.setText("");
		}

		// Handles on-click event on popular menu item
		viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (contentListener != null) {
					contentListener.onMenuContentSelected(menu);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		// Unlike the other lists here, a null menus list is not handled, so one must be set before
		// the list is laid out.
		return menus.size();
	}

	/**
	 * Sets items.
	 *
	 * @param menus the menus
	 */
	public void setItems(List<DCMenuModel> menus) {
		// Only the reference is swapped here; the caller must notify the adapter.
		this.menus = menus;
	}
}
