/*
 * Lets the user pick photos for the app, up to selectableCount in total. The system photo picker
 * is registered in newInstance, and importUris copies its results into the app's private "media"
 * folder. An in-app grid is rebuilt by refreshGrid from the folders list. A camera result triggers
 * a media scan, and onScanCompleted puts the newest image at the front of the grid.
 * selectedPictures is shared by every path, and its order gives each picture's 1-based selected
 * index. createContentView must run before refreshGrid or onScanCompleted, because it creates
 * folders, folderNames, recentPictures and the adapters they touch.
 */
package asia.diningcity.android.fragments.shared;

import android.app.Activity;
import asia.diningcity.android.adapters.AdapterUtils;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.adapters.PhotoBrowserAdapter;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCPictureFolderModel;
import asia.diningcity.android.model.DCPictureModel;
import asia.diningcity.android.utilities.ColorDividerDrawable;
import asia.diningcity.android.utilities.DCGridLayoutManager;
import asia.diningcity.android.utilities.DividerDrawable;
import callbacks.PermissionCallbacks;
import callbacks.PhotoPickerListener;
import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DCPhotoBrowserFragment extends DCBaseFragment implements PermissionCallbacks, MediaScannerConnection.MediaScannerConnectionClient {

    /**
     * onScanCompleted reads these columns by position, 0 to 6, so their order matters; datetaken
     * is listed last and is also the sort key used there.
     */
    public static final String[] MEDIA_PROJECTION = {"_data", "bucket_display_name", "mime_type", "date_added", "latitude", "longitude", "_size", "datetaken"};

    public ArrayList folders;
    /**
     * Filled in newInstance with only those already-selected pictures whose image URL is non-null.
     */
    public ArrayList imageModels;
    /**
     * Prepended to by onScanCompleted and created in createContentView, so it only exists once the
     * view has been built.
     */
    public ArrayList recentPictures;
    /**
     * Pictures of the folder currently shown; refreshGrid replaces it and hands the same list to
     * the grid adapter.
     */
    public ArrayList albumFiles;

    public ArrayList folderNames;
    /**
     * Final and shared by the picker, grid and camera paths; a picture's position in this list,
     * counted from 1, is its selected index.
     */
    public final ArrayList selectedPictures = new ArrayList();
    /**
     * Maximum total number of pictures; newInstance subtracts those already selected to size the
     * system picker.
     */
    public int selectableCount = 1;
    /**
     * Path passed to the media scanner once onMediaScannerConnected fires.
     */
    public String pendingPath;
    /**
     * Created lazily on the first successful camera result and reused after that; onScanCompleted
     * disconnects it after each scan.
     */
    public MediaScannerConnection scannerConnection;
    /**
     * Set when the camera returns RESULT_OK; onPermissionGranted then skips reloading the media
     * store for request code 3.
     */
    public boolean cameraResultOk = false;

    /**
     * Cached across view re-creation; createContentView inflates it only once.
     */
    public View rootView46;
    public PhotoBrowserAdapter gridAdapter;
    public RecyclerView recyclerView;
    public String selectedFolder;
    public Spinner folderSpinner;
    public ArrayAdapter folderAdapter;
    public PhotoPickerListener listener;
    public ImageView previewImage;

    /**
     * Registered in newInstance; it stays null on SDK 33+ when no selection slots remain.
     */
    public ActivityResultLauncher pickerLauncher;
    public final ActivityResultLauncher cameraLauncher;

    public DCPhotoBrowserFragment() {
        super();
        // Registration happens in the constructor because activity-result launchers must be
        // registered before the fragment reaches STARTED. On RESULT_OK the scanner is connected,
        // which leads to onMediaScannerConnected and then onScanCompleted.
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
            @Override
            public void onActivityResult(Object result) {
                if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
                    cameraResultOk = true;
                    if (scannerConnection == null) {
                        scannerConnection = new MediaScannerConnection(getActivity(), DCPhotoBrowserFragment.this);
                    }
                    scannerConnection.connect();
                }
            }
        });

        // With no arguments the field initializer value stays; if the key is absent, the count
        // falls back to 1.
        if (getArguments() == null) return;
        if (this.getArguments().get("selectableCount") == null) {
            selectableCount = 1;
        } else {
            selectableCount = this.getArguments().getInt("selectableCount");
        }
    }

    /**
     * Builds the fragment and picks a picker contract from the free slots. Example:
     * selectableCount 9 with 3 pictures already chosen gives maxCount 6 and a multi-picker capped
     * at 6. maxCount 1 or less gives the single-item picker. On SDK 33+ with no free slots, no
     * launcher is registered and PhotoBrowserTask is posted after 200 ms instead.
     */
    public static DCPhotoBrowserFragment newInstance(List selectedPictures, int selectableCount, PhotoPickerListener listener) {
        DCPhotoBrowserFragment f = new DCPhotoBrowserFragment();
        // The listener is kept in apiService; createContentView copies it into listener, which
        // importUris checks before reporting.
        f.apiService = listener;
        f.cameraResultOk = false;
        f.selectableCount = selectableCount;

        f.imageModels = new ArrayList();
        if (selectedPictures != null) {
            // The original list is copied into the final selectedPictures; the caller's list is
            // not kept.
            f.selectedPictures.addAll(selectedPictures);
            for(DCPictureModel picture : (List<DCPictureModel>)selectedPictures) {
                if(picture.getImageUrl() != null)
                    f.imageModels.add(picture);
            }
        }

        int maxCount = f.selectableCount - f.selectedPictures.size();
        if(Build.VERSION.SDK_INT >= 33 && maxCount <= 0) {
            new Handler(Looper.getMainLooper()).postDelayed(new PhotoBrowserTask(f), 200);
        } else {
            // The multiple-item contract is used only for more than one free slot; a cancelled
            // multi-pick arrives as an empty list, which importUris treats as a cancel.
            if (maxCount>1) {
                f.pickerLauncher = f.registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(maxCount), new ActivityResultCallback() {
                    @Override
                    public final void onActivityResult(Object input) {
                        f.importUris((List<Uri>) input);
                    }
                });
            } else {
                f.pickerLauncher = f.registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new ActivityResultCallback() {
                    @Override
                    public final void onActivityResult(Object input) {
                        // A cancelled single pick delivers a null Uri, so this list holds one null
                        // element; importUris logs it and skips it.
                        ArrayList singleUri = new ArrayList();
                        singleUri.add((Uri) input);
                        f.importUris(singleUri);
                    }
                });
            }
        }

        return f;
    }

    /**
     * Copies each picked Uri into files/media and appends a picture model with its path to
     * selectedPictures. Then it pops the fragment and reports the whole selection. Per-Uri
     * failures are logged and skipped, so the report can still follow with fewer or no new
     * pictures.
     */
    public final void importUris(List<Uri> uris) {
        try {
            // Null or empty input means nothing was picked: the fragment is popped and the
            // listener is not called.
            if (uris == null || uris.isEmpty()) {
                DCBaseFragment.popFragment();
                return;
            }

            for (Uri uri : uris) {
                DCPictureModel fileModel = null;

                Context context = getContext();
                Uri contentUri = uri;
                if (context == null || contentUri == null) {
                    Log.e("D", "context or contentUri is null");
                } else {
                    String fileName = null;
                    // For content Uris the provider's display name is preferred over the Uri path,
                    // whose last segment is often an opaque id.
                    if ("content".equals(contentUri.getScheme())) {
                        String[] projection = {OpenableColumns.DISPLAY_NAME};
                        try (Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null, null)) {
                            if (cursor != null && cursor.moveToFirst()) {
                                int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                                if (columnIndex != -1) {
                                    fileName = cursor.getString(columnIndex);
                                }
                            }
                        } catch (Exception e) {
                            AdapterUtils.logAndroidError(e, new StringBuilder("Error querying content resolver: "), "D");
                        }
                    }
                    // Fallback: the last path segment, but only when the path does not end in '/'.
                    if (fileName == null) {
                        String path = contentUri.getPath();
                        if (path != null) {
                            int lastSlashIndex = path.lastIndexOf('/');
                            if (lastSlashIndex != -1 && lastSlashIndex < path.length() - 1) {
                                fileName = path.substring(lastSlashIndex + 1);
                            }
                        }
                    }
                    if (fileName != null) {
                        // Keeps only the text after the last '/', so the name cannot point outside
                        // the media folder. With no '/', lastIndexOf gives -1 and the whole name
                        // is kept.
                        fileName = fileName.substring(fileName.lastIndexOf('/') + 1);
                        if (fileName.isEmpty() || ".".equals(fileName) || "..".equals(fileName)) {
                            fileName = null;
                        }
                    }
                    // Example fallback: a time of 1700000000000 ms gives "1700000000000.jpg".
                    if (fileName == null) {
                        fileName = System.currentTimeMillis() + ".jpg";
                    }

                    // App-private internal storage; the directory is created on first use.
                    File directory = new File(context.getFilesDir(), "media");
                    if (!directory.exists() && !directory.mkdirs()) {
                        Log.e("D", "Failed to create directory: " + directory.getAbsolutePath());
                        continue; // skip to next URI
                    }

                    String fileNameWithoutExtension;
                    String fileExtension;
                    // The split is at the last dot, so "a.b.jpg" gives base "a.b" and extension
                    // ".jpg"; a name with no dot gets an empty extension.
                    int lastIndexOf = fileName.lastIndexOf('.');
                    if (lastIndexOf != -1) {
                        fileNameWithoutExtension = fileName.substring(0, lastIndexOf);
                        fileExtension = fileName.substring(lastIndexOf);
                    } else {
                        fileNameWithoutExtension = fileName;
                        fileExtension = "";
                    }

                    // Existing files are never overwritten: if "IMG.jpg" exists, "IMG_1.jpg" is
                    // tried, then "IMG_2.jpg", and so on.
                    File destinationFile = new File(directory, fileName);
                    int counter = 1;
                    while (destinationFile.exists()) {
                        String newFileName = fileNameWithoutExtension + "_" + counter + fileExtension;
                        destinationFile = new File(directory, newFileName);
                        counter++;
                    }

                    // Both streams are closed by try-with-resources, including when the loop
                    // continues from inside the block.
                    try (InputStream in = context.getContentResolver().openInputStream(contentUri);
                         OutputStream out = new FileOutputStream(destinationFile)) {
                        if (in == null) {
                            Log.e("D", "Failed to open input stream for URI: " + contentUri);
                            continue;
                        }
                        // Copies in 100 KB chunks until read returns -1 at end of stream.
                        byte[] buffer = new byte[100 * 1024];
                        int length;
                        while ((length = in.read(buffer)) != -1) {
                            out.write(buffer, 0, length);
                        }
                        // The model is created only after a full copy, so a failed copy leaves
                        // fileModel null and adds nothing.
                        fileModel = new DCPictureModel();
                        fileModel.setPath(destinationFile.getAbsolutePath());
                    } catch (IOException e) {
                        Log.e("D", "Error copying file: " + e.getMessage());
                        // Removes a partly written copy; a failed delete is only logged.
                        if (destinationFile.exists() && !destinationFile.delete()) {
                            Log.w("D", "Failed to delete incomplete file: " + destinationFile.getAbsolutePath());
                        }
                    }
                }

                if (fileModel != null) {
                    selectedPictures.add(fileModel);
                    // The index is the new list size. Example: with 2 pictures already selected,
                    // the first import gets index 3.
                    fileModel.setSelectedIndex(selectedPictures.size());
                }
            }
            // Popping happens before the callback, and both are skipped when listener was never
            // set by createContentView.
            if (listener != null) {
                DCBaseFragment.popFragment();
                listener.onPhotosSelected(selectedPictures);
            }
        }
        catch (Throwable throwable) {
            // rethrow passes any Throwable on unchanged, without wrapping it.
            throw rethrow(throwable);
        }
    }

    /**
     * Syncs the folder spinner and grid with folders, selectedFolder and selectedPictures. It must
     * run after createContentView, because folders, folderNames and folderAdapter are dereferenced
     * before any null check.
     */
    public final void refreshGrid() {
        // Adds only new, non-null names, so repeated refreshes keep the first-seen order without
        // duplicates.
        for(DCPictureFolderModel folder : (ArrayList<DCPictureFolderModel>)folders) {
            if(folder.getName()!=null && !folderNames.contains(folder.getName())) {
                folderNames.add(folder.getName());
            }
        }
        folderAdapter.notifyDataSetChanged();

        // Cleared first so that an unmatched selectedFolder leaves the grid with no list rather
        // than a stale one.
        albumFiles = null;
        if(selectedFolder!=null && folders!=null) {
            for(DCPictureFolderModel folder : (ArrayList<DCPictureFolderModel>)folders) {
                // The match ignores case, and the first matching folder wins.
                if(folder.getName().compareToIgnoreCase(selectedFolder)==0) {
                    albumFiles = folder.getAlbumFiles();
                    break;
                }
            }
        } else if(folders!=null && folders.size()>0) {
            // With no folder chosen, the first folder's files are shown.
            albumFiles = ((DCPictureFolderModel)folders.get(0)).getAlbumFiles();
        }

        if(albumFiles!=null && selectedPictures!=null) {
            // i follows the position in selectedPictures and rises even when no album file
            // matches. Example: with selection [A, B, C] and only C in this folder, C gets index
            // 3.
            int i=1;
            for(DCPictureModel selectedPicture : (ArrayList<DCPictureModel>)selectedPictures) {
                for(DCPictureModel albumFile : (ArrayList<DCPictureModel>) albumFiles) {
                   // A matching album file takes the selection's check state, index and menu
                   // fields, so the grid shows what was chosen earlier.
                   if(albumFile.equals(selectedPicture)) {
                       albumFile.setChecked(true);
                       albumFile.setSelectedIndex(i);
                       albumFile.setMenuId(selectedPicture.getMenuId());
                       albumFile.setMenuTitle(selectedPicture.getMenuTitle());
                       albumFile.setMenuDescription(selectedPicture.getMenuDescription());
                       albumFile.setMenuReview(selectedPicture.getMenuReview());
                       break;
                   }
                }
                i++;

            }
        }

        // The adapter is built once with the cell size; later calls only swap the photo list and
        // counts and redraw.
        if(gridAdapter==null) {
            Context context = getContext();
            PhotoBrowserAdapter adapter = new PhotoBrowserAdapter();
            // These zeros are overwritten below. Example: a 1080 px wide screen gives (1080 - 60)
            // / 4 = 255 px per cell.
            adapter.imageWidth = 0;
            adapter.imageHeight = 0;
            adapter.photos = albumFiles;
            adapter.selectedCount = selectedPictures==null?0:selectedPictures.size();
            adapter.totalCount = selectableCount;
            adapter.fragment = this;
            adapter.inflater = LayoutInflater.from(context);
            // Square cells, four per row
            adapter.imageHeight = adapter.imageWidth = (context.getResources().getDisplayMetrics().widthPixels - 60) / 4;
            gridAdapter = adapter;
            recyclerView.setAdapter(adapter);
        } else {
            gridAdapter.photos = albumFiles;
            gridAdapter.selectedCount = selectedPictures==null?0:selectedPictures.size();
            gridAdapter.totalCount = selectableCount;
            gridAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Returns the cached root when there is one, so lists, listeners and the selected folder
     * survive view re-creation.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.createContentView(inflater, container, savedInstanceState);
        if (rootView46 == null) {
            // Inflate the layout for this fragment
            rootView46 = inflater.inflate(R.layout.fragment_photo_picker, container, false);
            folders = new ArrayList();
            folderNames = new ArrayList();
            recentPictures = new ArrayList();
            // The default folder is the localized "recent" name, which refreshGrid matches against
            // folder names ignoring case.
            selectedFolder = getResources().getString(R.string.picture_recent);
            // Copies the listener from newInstance so that importUris can report back.
            listener = apiService;
            previewImage = rootView46.findViewById(R.id.preview_image);
            recyclerView = rootView46.findViewById(R.id.photo_grid);
            recyclerView.setLayoutManager(new DCGridLayoutManager(4));
            // 10 dp is given for each axis; the decoration halves it per side, so two neighbouring
            // cells together leave the full gap.
            recyclerView.addItemDecoration(new GridDividerDecoration(getResources().getColor(R.color.separator), AppUtils.dpToPx(10, getContext()), AppUtils.dpToPx(10, getContext())));
            folderSpinner = rootView46.findViewById(R.id.folder_selector);

            // The spinner shares the folderNames list, so refreshGrid's additions appear after
            // notifyDataSetChanged.
            folderAdapter = new ArrayAdapter(getContext(), R.layout.simple_spinner_item2, folderNames);
            folderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            folderSpinner.setAdapter(folderAdapter);
            folderSpinner.setOnItemSelectedListener(new PhotoFolderSelectListener(this));

            TextView doneBtn = rootView46.findViewById(R.id.done_btn);
            doneBtn.setOnClickListener(new PhotoSelectClickListener(this));

        } else {
            // A view can have only one parent, so the cached root is detached before it is
            // returned for re-attachment.
            if (rootView46.getParent() != null) {
                ((ViewGroup) rootView46.getParent()).removeView(rootView46);
            }
        }

        return rootView46;
    }

    /**
     * Any denied request code closes the screen; nothing happens once the fragment has lost its
     * context.
     */
    @Override
    public void onPermissionDenied(int i) {
        isPermissionPending = false;
        if(getContext()==null) return;
        DCBaseFragment.popFragment();
    }

    /**
     * Code 3 loads the media store after 500 ms unless a camera shot has already been handled.
     * Code 4 opens the camera after 500 ms. Other codes only clear the pending flag.
     */
    @Override
    public void onPermissionGranted(int i) {
        isPermissionPending = false;
        if(getContext()==null) return;
        if(i==3) {
            if(!cameraResultOk) {
                new Handler(Looper.getMainLooper()).postDelayed(new MediaStoreLoader(this), 500);
            }
        } else if(i==4) {
            new Handler(Looper.getMainLooper()).postDelayed(new CameraIntentLauncher(this), 500);
        }

    }

    @Override
    public void onDestroyView() {
        // The detach lets createContentView hand out the same view again later.
        super.onDestroyView();
        // Detach the cached root view from its parent
        if (rootView46 != null && rootView46.getParent() != null) {
            ((ViewGroup) rootView46.getParent()).removeView(rootView46);
        }
    }

    @Override
    public void onMediaScannerConnected() {

        // If no extension is found, the MIME type is null and the scanner works out the type
        // itself.
        String extension = MimeTypeMap.getFileExtensionFromUrl(pendingPath);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

        scannerConnection.scanFile(pendingPath, mimeType);

    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarColor2(R.color.separator, true, false);
        hideMainTabBar();
    }

    /**
     * Disconnects first, then adds the newest image in the media store, ordered by datetaken, to
     * the front of both the shown folder and the recent list. The grid is refreshed on the UI
     * thread.
     */
    @Override
    public void onScanCompleted(String s, Uri uri) {

        scannerConnection.disconnect();
        if(getContext()==null) return;
        Cursor cursor = null;
        try {
            cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MEDIA_PROJECTION, null, null, "datetaken DESC");
            if (cursor != null) {
                // Only the first row, the image with the latest datetaken, is read.
                if (cursor.moveToFirst()) {
                    String filePath = cursor.getString(0);
                    String bucket = cursor.getString(1);
                    String mimeType = cursor.getString(2);
                    long addDate = cursor.getLong(3);
                    float latitude = cursor.getFloat(4);
                    float longitude = cursor.getFloat(5);
                    long size = cursor.getLong(6);

                    // Rows without a path or folder name are ignored.
                    if (filePath == null || bucket == null) return;

                    DCPictureModel item = new DCPictureModel();
                    // Media type 1 is the value given to every image model built here.
                    item.setMediaType(1);

                    item.setPath(filePath);
                    item.setBucketName(bucket);
                    item.setMimeType(mimeType);
                    item.setAddDate(addDate);
                    item.setLatitude(latitude);
                    item.setLongitude(longitude);
                    item.setSize(size);

                    // The list is created when no folder has been shown yet, so the new picture
                    // still has somewhere to go.
                    if(albumFiles==null) albumFiles = new ArrayList();
                    albumFiles.add(0, item);
                    recentPictures.add(0, item);
                    // Grid updates must run on the UI thread; requireActivity throws when
                    // detached, and the catch below absorbs that.
                    this.requireActivity().runOnUiThread(new PhotoBrowserUpdater(this));

                }

                cursor.close();
            }
        } catch(Exception e) {
            // Any failure here is printed and otherwise ignored, leaving the grid unchanged.
            e.printStackTrace();
        }

    }

    @Override
    public void onStart() {

        super.onStart();
        // The permission check is not posted again while a request is still pending;
        // onPermissionGranted and onPermissionDenied clear the flag.
        if(!isPermissionPending) {
            new Handler(Looper.getMainLooper()).postDelayed(new PhotoBrowserPermissionRunnable(this), 500);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is unchecked, so a
        // checked Throwable passes without a throws clause. The return type lets callers write
        // "throw rethrow(t)".
        throw (T) thrown;
    }

    /**
     * Gives every grid cell equal padding on all four sides and paints strips in the padding
     * around each visible cell.
     */
    public class GridDividerDecoration extends RecyclerView.ItemDecoration {
        public final int horizontalSpacing;
        public final int verticalSpacing;
        public final ColorDividerDrawable dividerDrawable;

        public GridDividerDecoration(int dividerColor, int horizontalSpacing, int verticalSpacing) {
            // Each side gets half of the requested gap, rounded. Example: 27 px becomes
            // Math.round(13.5f) = 14.
            this.horizontalSpacing = Math.round(horizontalSpacing / 2f);
            this.verticalSpacing = Math.round(verticalSpacing / 2f);

            // Make a color with any alpha fully opaque; a fully transparent color is used as is
            int colorToUse;
            // Example: 0x80FF0000 becomes 0xFFFF0000; a colour with alpha 0 stays fully
            // transparent.
            if (Color.alpha(dividerColor) != 0) {
                colorToUse = Color.argb(255, Color.red(dividerColor), Color.green(dividerColor), Color.blue(dividerColor));
            } else {
                colorToUse = dividerColor;
            }
            this.dividerDrawable = new ColorDividerDrawable(new ColorDrawable(colorToUse), this.horizontalSpacing, this.verticalSpacing);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Use the stored spacing values for the item decoration offsets
            outRect.set(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing);
        }

        /**
         * Runs before the cells are drawn, so the strips only show in the offset gaps between
         * them.
         */
        @Override
        public void onDraw(Canvas c, RecyclerView parent) {
            // The save and the matching restore keep drawing state from leaking into later
            // drawing.
            c.save();

            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            // Only children currently attached to the layout manager are drawn.
            int childCount = layoutManager.getChildCount();

            // Draw dividers for each visible child
            for (int i = 0; i < childCount; i++) {
                View child = layoutManager.getChildAt(i);
                DividerDrawable divider = dividerDrawable;
                Drawable drawable = divider.drawable;
                int width = divider.width;
                // The strips hug the cell from outside: the left one runs from left - width to
                // left, and the top one from top - height to top. Each strip also spans the full
                // height or width plus the corners.
                int height = divider.height;

                // Left divider
                drawable.setBounds(
                        child.getLeft() - width,
                        child.getTop() - height,
                        child.getLeft() - width + width,
                        child.getBottom() + height);
                drawable.draw(c);

                // Top divider
                drawable.setBounds(
                        child.getLeft() - width,
                        child.getTop() - height,
                        child.getRight() + width,
                        child.getTop() - height + height);
                drawable.draw(c);

                // Right divider
                drawable.setBounds(
                        child.getRight(),
                        child.getTop() - height,
                        child.getRight() + width,
                        child.getBottom() + height);
                drawable.draw(c);

                // Bottom divider
                drawable.setBounds(
                        child.getLeft() - width,
                        child.getBottom(),
                        child.getRight() + width,
                        child.getBottom() + height);
                drawable.draw(c);
            }

            // Restores the canvas state saved at the start of onDraw.
            c.restore();
        }
    }
}
