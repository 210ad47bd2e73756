package asia.diningcity.android.fragments.shared;

import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCPictureFolderModel;
import asia.diningcity.android.model.DCPictureModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

// Loads photos from the media store
class MediaStoreLoader implements Runnable {
    /**
     * Rebuilds the photo folders from the device image store and then redraws the grid. Photos
     * come back newest first by date taken.
     */
    public final DCPhotoBrowserFragment fragment;
    public MediaStoreLoader(DCPhotoBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Without a context there are no strings or content resolver, so nothing is loaded and the
        // existing lists stay as they are.
        if (fragment.getContext() == null) { return; }

        // Both lists are cleared first so that running the loader again does not duplicate
        // entries.
        fragment.folders.clear();
        fragment.recentPictures.clear();
        HashMap<String, DCPictureFolderModel> folderList = new HashMap<>();
        // All photos appear in one folder by default
        DCPictureFolderModel defaultFolder = new DCPictureFolderModel();
        defaultFolder.setChecked(true);
        defaultFolder.setName(fragment.getContext().getString(R.string.photo_folder_all));
        // Query using the content resolver
        Cursor query = fragment.getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, DCPhotoBrowserFragment.MEDIA_PROJECTION, null, null, "datetaken DESC");
        // A null cursor still leaves the empty "all" folder added below.
        if (query != null) {
            // For each result
            while (query.moveToNext()) {
                // Parse out some info
                String path = query.getString(0);
                // Column indexes follow the order of MEDIA_PROJECTION. Reordering that projection
                // changes what each read returns.
                String folder = query.getString(1);
                String mime = query.getString(2);
                long added = query.getLong(3);
                float lat = query.getFloat(4);
                float lon = query.getFloat(5);
                long size = query.getLong(6);

                // Skip any entry without a path or folder
                if (path == null || folder == null) {
                    // Only this row is skipped; later rows are still read. The cursor is
                    // still closed below.
                    continue;
                }

                DCPictureModel pictureModel = new DCPictureModel();
                pictureModel.setMediaType(1);
                pictureModel.setPath(path);
                pictureModel.setBucketName(folder);
                pictureModel.setMimeType(mime);
                pictureModel.setAddDate(added);
                pictureModel.setLatitude(lat);
                pictureModel.setLongitude(lon);
                pictureModel.setSize(size);

                // Add to the default folder
                defaultFolder.addAlbumFile(pictureModel);

                // Folders are keyed by the exact bucket name, so names that differ only in case
                // become separate folders.
                DCPictureFolderModel pictureFolder = folderList.get(folder);
                if (pictureFolder != null) {
                    // Existing folder; add the model
                    pictureFolder.addAlbumFile(pictureModel);
                } else {
                    // Create a new folder object
                    DCPictureFolderModel folderModel = new DCPictureFolderModel();
                    folderModel.setName(folder);
                    folderModel.addAlbumFile(pictureModel);
                    folderList.put(folder, folderModel);
                }
            }
            query.close();
        }
        // Sort the default folder and add it to folder list
        Collections.sort(defaultFolder.getAlbumFiles());
        // The "all" folder is always first. The other folders follow HashMap iteration order,
        // which is unspecified.
        fragment.folders.add(defaultFolder);
        // recentPictures receives every loaded photo, in the default folder's sorted order.
        fragment.recentPictures.addAll(defaultFolder.getAlbumFiles());
        // For each of the folders...
        for (Map.Entry<String, DCPictureFolderModel> entry : folderList.entrySet()) {
            // Sort and add to list
            DCPictureFolderModel albumFolder = entry.getValue();
            Collections.sort(albumFolder.getAlbumFiles());
            fragment.folders.add(albumFolder);
        }
        Log.d("DCPhotoBrowserFragment", defaultFolder.toString());
        // Refresh the grid
        fragment.refreshGrid();
    }
}
