/*
 * Shows the device's images in a four-column grid grouped by folder, lets the user check up to
 * selectableCount of them or shoot a new photo, and hands the checked pictures to a
 * DCPhotoBrowserListener. The view is built once in onCreateView, which asks for storage
 * permission (code 3); on grant, getAllImages reads MediaStore into folders and setAllImages fills
 * the spinner and grid, restoring any earlier selection. The camera path runs permission code 4,
 * the capture intent (result 10), a media scan, then onScanCompleted, which puts the new picture
 * first. Selection counts and the final result always come from allPhotos, so they span every
 * folder.
 */
package asia.diningcity.android.fragments.me;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DCPhotoItemAdapter;
import asia.diningcity.android.callbacks.DCPhotoBrowserListener;
import asia.diningcity.android.callbacks.DCPhotoItemListener;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCPictureFolderModel;
import asia.diningcity.android.model.DCPictureModel;
import asia.diningcity.android.utilities.DCColorDrawer;
import asia.diningcity.android.utilities.DCDrawer;
import asia.diningcity.android.utilities.DCGridLayoutManager;
import asia.diningcity.android.utilities.DCPhotoUtils;
import asia.diningcity.android.utilities.DCUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DCPhotoBrowserFragment extends DCBaseFragment implements DCPhotoItemListener, MediaScannerConnection.MediaScannerConnectionClient {

    public static final String TAG = DCPhotoBrowserFragment.class.getSimpleName();

    /**
     * Projection for the MediaStore query; scanImageFile reads columns by position 0 to 6, so this
     * order must not change.
     */
    private static final String[] IMAGES = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.LATITUDE,
            MediaStore.Images.Media.LONGITUDE,
            MediaStore.Images.Media.SIZE
    };

    public static final String[] PERMISSION_TAKE_PICTURE = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] PERMISSION_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private View rootView;
    private ImageView ivClose;

    // top spinner
    private Spinner photoFolderSpinner;
    private ArrayAdapter<String> photoFolderAdapter;

    /**
     * This exact list instance backs photoFolderAdapter, so it has to be changed in place rather
     * than replaced.
     */
    List<String> folderNames;

    // grid view
    private RecyclerView listPhotos;
    private GridLayoutManager layoutManager;
    /**
     * Selection handed in by the caller; setAllImages uses its order to number checked pictures,
     * and onPhotoClicked replaces it with the current checked set.
     */
    List<DCPictureModel> selectedPhotos;

    List<DCPictureFolderModel> photoFolders;
    /**
     * Every scanned picture plus camera captures; scanImageFile puts the same model object into a
     * bucket folder as well, so a check made in one folder shows in the others.
     */
    List<DCPictureModel> allPhotos;

    List<DCPictureModel> currentPhotos;
    /**
     * Compared case-insensitively against folder and spinner names.
     */
    String currentFolderName;
    private DCPhotoItemAdapter photoItemAdapter;

    // selectable count
    int selectableCount = 1;

    // done button
    private TextView tvAdd;

    // camera
    private MediaScannerConnection mediaScannerConnection;
    /**
     * Set just before the camera launches and read again by both scanner callbacks.
     */
    private String cameraFilePath;

    private DCPhotoBrowserListener browserListener;

    /**
     * Takes selectableCount from an arguments bundle only if one is already attached; otherwise
     * the field keeps its default of 1.
     */
    public DCPhotoBrowserFragment() {
        if(getArguments() == null) {
            return;
        }

        if(getArguments().get("selectableCount") == null) {
            selectableCount = 1;
        } else {
            selectableCount = getArguments().getInt("selectableCount");
        }
    }

    /**
     * The caller's selectedPhotos list is kept by reference and the listener goes into the
     * base-class field that onCreateView later casts.
     */
    public static DCPhotoBrowserFragment getInstance(List<DCPictureModel> selectedPhotos, int selectableCount, DCPhotoBrowserListener listener) {
        DCPhotoBrowserFragment fragment = new DCPhotoBrowserFragment();
        fragment.listener = listener;
        fragment.selectableCount = selectableCount;
        fragment.selectedPhotos = selectedPhotos;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarColor2(R.color.white, true, false);
        hideMainTabBar();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The view is cached, so coming back from the back stack reuses it without rescanning or
        // asking for permission again.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_photo_browser, container, false);
            photoFolders = new ArrayList<>();
            folderNames = new ArrayList<>();
            allPhotos = new ArrayList<>();

            currentFolderName = getResources().getString(R.string.album_all_images);
            browserListener = (DCPhotoBrowserListener)listener;

            initControls();

            requestPermission(PERMISSION_STORAGE, 3);
        }

        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Both outcomes go through the base-class hooks below, keyed by the request code.
        if (DCUtils.isGrantedResult(grantResults)) {
            onPermissionGranted(requestCode);
        } else {
            onPermissionDenied(requestCode);
        }
    }

    @Override
    protected void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);

        switch (requestCode) {
            case 3:
                getAllImages();
                break;
            case 4:
                // launch camera
                cameraFilePath = DCPhotoUtils.randomJPGPath(getContext());
                final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, DCPhotoUtils.getUri(getActivity(), new File(cameraFilePath)));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                getActivity().startActivityForResult(intent, 10);
                break;
        }
    }

    @Override
    protected void onPermissionDenied(int requestCode) {
        super.onPermissionDenied(requestCode);
        // A denial of either request closes the whole browser, not just the camera action.
        popFragment();
        showAlert("Permission denied");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 10 || resultCode != Activity.RESULT_OK)
            return;

        // The connection is made once and reused; each connect leads to onMediaScannerConnected,
        // which scans cameraFilePath.
        if (mediaScannerConnection == null) {
            mediaScannerConnection = new MediaScannerConnection(getActivity().getApplicationContext(), this);
        }

        mediaScannerConnection.connect();
    }

    /**
     * Runs after the adapter reports a click and renumbers and enables pictures in the shown
     * folder. Example: if the checked pictures held indexes 1, 2 and 3 and the one at 2 is
     * clicked, the picture at 3 drops to 2. With selectableCount 3 and three checked, every
     * unchecked picture is disabled; once one is unchecked, so the count is 2, they are all
     * enabled again.
     */
    @Override
    public void onPhotoClicked(DCPictureModel picture) {
        if(currentPhotos == null) {
            return;
        }

        int count = getSelectedPhotoCount();

        int position = 0;
        for(DCPictureModel model : currentPhotos) {
            if(model.isChecked()) {
                model.setDisable(false);

                if(!model.equals(picture)) {
                    // shift down the index of pictures selected after this picture
                    if(model.getSelectedIndex() >= picture.getSelectedIndex()) {
                        model.setSelectedIndex(model.getSelectedIndex()-1);
                    }
                }
            } else {
                // disable unselected pictures if there's already enough number of photos selected
                if(count == selectableCount) {
                    model.setDisable(true);
                } else {
                    model.setDisable(false);
                }
            }

            photoItemAdapter.setData(currentPhotos, count);
            // Adapter positions are one more than list indexes, so list item i is refreshed at
            // position i + 1.
            photoItemAdapter.notifyItemChanged(position + 1);
            position++;
        }

        // Rebuilt in allPhotos order, so a later folder switch numbers selections by that order.
        selectedPhotos = getSelectedPhotos();
    }

    @Override
    public void onCameraButtonClicked() {
        requestPermission(PERMISSION_TAKE_PICTURE, 4);
    }

    @Override
    public void onMediaScannerConnected() {
        // The extension is taken from the path and mapped to a MIME type for the scan, for example
        // "jpg" to "image/jpeg".
        final String mediaType = MimeTypeMap.getFileExtensionFromUrl(cameraFilePath);
        final String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(mediaType);
        mediaScannerConnection.scanFile(cameraFilePath, mimeType);
    }

    @Override
    public void onScanCompleted(String filePath, Uri uri) {
        // Disconnects after each scan so the next capture can connect again.
        mediaScannerConnection.disconnect();

        // Changes to the lists and adapter are posted to the UI thread and skipped when the
        // fragment has no activity.
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DCPictureModel picture = makePhoto(filePath);

                    if(currentPhotos == null) {
                        currentPhotos = new ArrayList<>();
                    }

                    // The capture goes first in both the shown list and allPhotos; list index 0 is
                    // adapter position 1, hence the insert notice at 1.
                    currentPhotos.add(0, picture);
                    allPhotos.add(0, picture);

                    photoItemAdapter.setData(currentPhotos, getSelectedPhotoCount());
                    photoItemAdapter.notifyItemInserted(1);
                }
            });
    }

    /**
     * Needs folderNames to exist already, since the spinner adapter is built over that list.
     */
    private void initControls() {
        ivClose = (ImageView)rootView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popFragment();
            }
        });
        ivClose.setColorFilter(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.SRC_ATOP);

        listPhotos = (RecyclerView)rootView.findViewById(R.id.list_photos);
        layoutManager = new DCGridLayoutManager(getContext(), 4);
        listPhotos.setLayoutManager(layoutManager);
        // A 10dp gap is halved by the decoration into 5dp per side, so two neighbouring cells add
        // up to 10dp.
        listPhotos.addItemDecoration(new DCPhotoItemDecoration(getResources().getColor(R.color.colorGreyFC), DCUtils.getDp(getContext(), 10), DCUtils.getDp(getContext(), 10)));

        // folder name spinner
        photoFolderSpinner = (Spinner)rootView.findViewById(R.id.spinner_folder_names);
        photoFolderAdapter = new ArrayAdapter<>(getContext(), R.layout.view_spinner_item_end, folderNames);
        photoFolderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        photoFolderSpinner.setAdapter(photoFolderAdapter);

        photoFolderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String folderName = (String)photoFolderSpinner.getSelectedItem();
                if(currentFolderName != null) {

                    // if the same name returns
                    if(currentFolderName.equalsIgnoreCase(folderName)) {
                        return;
                    }
                }

                currentFolderName = folderName;
                setAllImages();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // done tick
        tvAdd = (TextView)rootView.findViewById(R.id.tv_add);
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<DCPictureModel> result = getSelectedPhotos();

                // With nothing checked, a toast is shown and the browser stays open.
                if(result.size() == 0) {
                    if(getContext() != null) {
                        Toast.makeText(getContext(), getResources().getString(R.string.no_photo_selected), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                // Without a listener the button does nothing; otherwise the fragment is popped
                // before the result is delivered.
                if(browserListener != null) {
                    popFragment();
                    browserListener.onPhotoSelected(result);
                }
            }
        });
    }

    /**
     * Creates one model per MediaStore image row and adds it to the all-images folder and to a
     * folder for its bucket, creating that folder the first time a bucket name is seen. With a
     * null cursor nothing is added, and every row is marked as media type 1.
     */
    private void scanImageFile(Map<String, DCPictureFolderModel> mapFolder, DCPictureFolderModel allMediaFolder) {
        ContentResolver contentResolver = getContext().getContentResolver();
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGES, null, null, null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String mediaPath = cursor.getString(0);
                String mediaBucketName = cursor.getString(1);
                String mimeType = cursor.getString(2);
                long addDate = cursor.getLong(3);
                float latitude = cursor.getFloat(4);
                float longitude = cursor.getFloat(5);
                long size = cursor.getLong(6);

                // 1 = image
                int mediaType = 1;

                DCPictureModel album = new DCPictureModel();
                album.setMediaType(mediaType);
                album.setPath(mediaPath);
                album.setBucketName(mediaBucketName);
                album.setMimeType(mimeType);
                album.setAddDate(addDate);
                album.setLatitude(latitude);
                album.setLongitude(longitude);
                album.setSize(size);

                allMediaFolder.addAlbumFile(album);

                DCPictureFolderModel mediaAlbum = mapFolder.get(mediaBucketName);
                if (mediaAlbum != null) {
                    mediaAlbum.addAlbumFile(album);
                    continue;
                }

                mediaAlbum = new DCPictureFolderModel();
                mediaAlbum.setName(mediaBucketName);
                mediaAlbum.addAlbumFile(album);
                mapFolder.put(mediaBucketName, mediaAlbum);
            }
            cursor.close();
        }
    }

    /**
     * The all-images folder is added first, and filterImages relies on it being at index 0. Each
     * folder is sorted with DCPictureModel's own ordering; bucket folders follow HashMap iteration
     * order, so the spinner order after the first entry is not fixed.
     */
    private void getAllImages() {
        photoFolders.clear();

        Map<String, DCPictureFolderModel> mapAlbumFolder = new HashMap<String, DCPictureFolderModel>();

        DCPictureFolderModel allMediaFolder = new DCPictureFolderModel();
        allMediaFolder.setChecked(true);
        allMediaFolder.setName(getContext().getString(R.string.album_all_images));
        scanImageFile(mapAlbumFolder, allMediaFolder);
        Collections.sort(allMediaFolder.getAlbumFiles());
        photoFolders.add(allMediaFolder);
        allPhotos.addAll(allMediaFolder.getAlbumFiles());

        // album
        for (Map.Entry<String, DCPictureFolderModel> entry : mapAlbumFolder.entrySet()) {
            DCPictureFolderModel mediaFolder = entry.getValue();
            Collections.sort(mediaFolder.getAlbumFiles());
            photoFolders.add(mediaFolder);
        }

        Log.d(TAG, allMediaFolder.toString());

        setAllImages();
    }

    /**
     * Only folder names that are not yet listed are added, so repeated calls don't create
     * duplicate spinner entries.
     */
    private void setAllImages() {
        for(DCPictureFolderModel folder : photoFolders) {
            if(folderNames.contains(folder.getName())) {
                continue;
            }

            folderNames.add(folder.getName());
        }
        photoFolderAdapter.notifyDataSetChanged();

        currentPhotos = filterImages();
        // selectedIndex counts through every entry of selectedPhotos, even those not in this
        // folder, so numbers stay tied to the whole selection. For example, with selection [A, B,
        // C] and a folder holding only A and C, A gets 1 and C gets 3. Menu fields are copied from
        // the caller's model.
        if(currentPhotos != null && selectedPhotos != null) {
            int selectedIndex = 1;
            for(DCPictureModel model : selectedPhotos) {
                for(DCPictureModel picture : currentPhotos) {
                    if(picture.equals(model)) {
                        picture.setChecked(true);
                        picture.setSelectedIndex(selectedIndex);
                        picture.setMenuId(model.getMenuId());
                        picture.setMenuTitle(model.getMenuTitle());
                        picture.setMenuDescription(model.getMenuDescription());
                        picture.setMenuReview(model.getMenuReview());
                        break;
                    }
                }

                selectedIndex++;
            }
        }

        // The adapter is created on the first call and reused after that.
        if(photoItemAdapter == null) {
            photoItemAdapter = new DCPhotoItemAdapter(getContext(), currentPhotos, getSelectedPhotoCount(), this);
            listPhotos.setAdapter(photoItemAdapter);
        } else {
            photoItemAdapter.setData(currentPhotos, getSelectedPhotoCount());
            photoItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the first folder when no name is set, the folder whose name matches
     * case-insensitively, or null if nothing matches.
     */
    private ArrayList<DCPictureModel> filterImages() {
        if(currentFolderName == null) {
            if(photoFolders == null || photoFolders.size() == 0) {
                return null;
            }

            return photoFolders.get(0).getAlbumFiles();
        }

        for(DCPictureFolderModel folderModel : photoFolders) {
            if(currentFolderName.equalsIgnoreCase(folderModel.getName())) {
                return folderModel.getAlbumFiles();
            }
        }

        return null;
    }

    /**
     * Counts across allPhotos, so pictures checked in other folders also count against
     * selectableCount.
     */
    private int getSelectedPhotoCount() {
        int count = 0;

        if(allPhotos == null) {
            return 0;
        }

        for(DCPictureModel model : allPhotos) {
            if(model.isChecked()) {
                count++;
            }
        }

        return count;
    }

    private List<DCPictureModel> getSelectedPhotos() {
        List<DCPictureModel> result = new ArrayList<>();

        if(allPhotos == null) {
            return result;
        }

        for(DCPictureModel model : allPhotos) {
            if(model.isChecked()) {
                result.add(model);
            }
        }

        return result;
    }

    /**
     * Builds a model straight from the file on disk, using the parent directory name as the bucket
     * and the current time as the add date.
     */
    private DCPictureModel makePhoto(String path) {
        File f = new File(path);

        DCPictureModel model = new DCPictureModel();
        model.setPath(path);
        model.setBucketName(f.getParentFile().getName());

        String mimeType = DCPhotoUtils.getMimeType(path);
        model.setMimeType(mimeType);

        model.setAddDate(System.currentTimeMillis());
        model.setSize(f.length());

        // media type: 0 = unknown, 1 = image, 2 = video
        int mediaType = 0;
        // The "image" check runs second, so a MIME type containing both words ends up as type 1.
        if(!TextUtils.isEmpty(mimeType)) {
            if(mimeType.contains("video")) {
                mediaType = 2;
            }

            if(mimeType.contains("image")) {
                mediaType = 1;
            }
        }
        model.setMediaType(mediaType);

        // Duration is read only for videos; if preparing fails the error is logged, the duration
        // is left unset, and the player is released either way.
        if(mediaType == 2) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepare();
                int duration = mediaPlayer.getDuration();
                model.setDuration(duration);
            } catch(Exception ex) {
                Log.e(TAG, String.valueOf(ex.getLocalizedMessage()));
            } finally {
                mediaPlayer.release();
            }
        }

        return model;
    }

    /**
     * Gives each grid cell half the requested gap on every side and paints those margins in one
     * color by calling DCColorDrawer around each child.
     */
    private class DCPhotoItemDecoration extends RecyclerView.ItemDecoration {
        private final int mWidth;
        private final int mHeight;
        private final DCDrawer mDrawer;

        public DCPhotoItemDecoration(@ColorInt int color) {
            // The default 4 by 4 becomes 2 pixels per side.
            this(color, 4, 4);
        }

        public DCPhotoItemDecoration(@ColorInt int color, int width, int height) {
            // Halves and rounds the gap: 10 becomes 5, and 5 becomes round(2.5), which is 3.
            mWidth = Math.round(width / 2f);
            mHeight = Math.round(height / 2f);
            mDrawer = new DCColorDrawer(color, mWidth, mHeight);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // save and restore keep any canvas changes the drawer makes from leaking into later
            // drawing.
            c.save();

            final int childCount;
            final RecyclerView.LayoutManager lm = parent.getLayoutManager();

            childCount = lm.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = lm.getChildAt(i);
                mDrawer.drawLeft(child, c);
                mDrawer.drawTop(child, c);
                mDrawer.drawRight(child, c);
                mDrawer.drawBottom(child, c);
            }

            c.restore();
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every side gets the same half gap, so edge cells also get an outer margin.
            outRect.set(mWidth, mHeight, mWidth, mHeight);
        }
    }
}
