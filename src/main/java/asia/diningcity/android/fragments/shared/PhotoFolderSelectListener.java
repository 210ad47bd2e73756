/*
 * Switches the photo browser grid to the folder chosen in the spinner by storing its name on the
 * fragment and refreshing the grid.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;
import android.widget.AdapterView;

// Handles selecting different photo folders in the spinner
class PhotoFolderSelectListener implements AdapterView.OnItemSelectedListener {
    public final DCPhotoBrowserFragment fragment;
    public PhotoFolderSelectListener(DCPhotoBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Refresh the grid with the folders photos
        String folder = (String)fragment.folderSpinner.getSelectedItem();
        // Reselecting the current folder, compared ignoring case, does nothing so the grid is not
        // rebuilt; a null selectedFolder always leads to a refresh.
        if (fragment.selectedFolder != null && fragment.selectedFolder.equalsIgnoreCase(folder)) {
            return;
        }

        fragment.selectedFolder = folder;
        fragment.refreshGrid();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
