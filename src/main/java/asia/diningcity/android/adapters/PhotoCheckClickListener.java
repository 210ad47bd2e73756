/*
 * Toggles the checked state of one photo in the browser grid and keeps the fragment's selection
 * list and selection order numbers in step. The photo is marked and then added to or removed from
 * selectedPictures. Next, the order numbers of the other checked photos are shifted and the grid
 * adapter is refreshed for every album item. Finally, any image model not yet selected is
 * appended.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.fragments.shared.DCPhotoBrowserFragment;
import asia.diningcity.android.model.DCPictureModel;

import java.util.ArrayList;

class PhotoCheckClickListener implements View.OnClickListener {
	public final PhotoBrowserAdapter adapter;
	public final int position;

	public PhotoCheckClickListener(PhotoBrowserAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		PhotoBrowserAdapter adapter = this.adapter;
		// Adapter positions are one ahead of the photos list, so position 1 maps to photos[0].
		DCPictureModel photo = (DCPictureModel) adapter.photos.get(this.position - 1);
		photo.setChecked(!photo.isChecked());
		if (photo.isChecked()) {
			// A newly checked photo is numbered after the current selection count. For example,
			// with two photos selected it becomes 3.
			photo.setSelectedIndex(adapter.selectedCount + 1);
		}

		DCPhotoBrowserFragment fragment = adapter.fragment;
		if (fragment.albumFiles != null) {
			boolean checked = photo.isChecked();
			ArrayList selectedPictures = fragment.selectedPictures;
			if (checked) {
				selectedPictures.add(photo);
			} else {
				selectedPictures.remove(photo);
			}

			int index = 0;
			// Counted after the add or remove, so it is the new selection size.
			int selectedCount = selectedPictures == null ? 0 : selectedPictures.size();
			// Shift down the order of pictures selected after this one and refresh each item.
			for (DCPictureModel other : (ArrayList<DCPictureModel>) fragment.albumFiles) {
				if (other.isChecked() && !other.equals(photo) && other.getSelectedIndex() >= photo.getSelectedIndex()) {
					other.setSelectedIndex(other.getSelectedIndex() - 1);
				}
				PhotoBrowserAdapter photoAdapter = fragment.gridAdapter;
				ArrayList albumFiles = fragment.albumFiles;
				int selectableCount = fragment.selectableCount;
				photoAdapter.photos = albumFiles;
				photoAdapter.selectedCount = selectedCount;
				photoAdapter.totalCount = selectableCount;
				// index is raised before notifying, so the refreshed positions run from 1 to n,
				// which matches the one-slot offset used above.
				index++;
				photoAdapter.notifyItemChanged(index);
			}

			for (DCPictureModel image : (ArrayList<DCPictureModel>) fragment.imageModels) {
				if (!selectedPictures.contains(image)) {
					selectedPictures.add(image);
				}
			}
		}

	}
}
