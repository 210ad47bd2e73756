/*
 * Gives typed access to four views of the fragment_photo_browser layout under a CoordinatorLayout
 * root: an ImageView, a RecyclerView, a Spinner and a CFTextView. inflate builds the tree from the
 * layout and hands it to bind, which finds each view by ID and throws a NullPointerException
 * naming the first one that is absent.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class FragmentPhotoBrowserBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView listPhotos;

  @NonNull
  public final Spinner spinnerFolderNames;

  @NonNull
  public final CFTextView tvAdd;

  private FragmentPhotoBrowserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView listPhotos,
      @NonNull Spinner spinnerFolderNames, @NonNull CFTextView tvAdd) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.listPhotos = listPhotos;
    this.spinnerFolderNames = spinnerFolderNames;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params; attachment happens on the
    // next lines, so the returned root is the inflated layout, not parent.
    View root = inflater.inflate(R.layout.fragment_photo_browser, parent, false);
    // A true flag with a null parent fails at addView, so callers who attach must supply parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoBrowserBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the throw below, with id still set to the view
    // that was missing; reaching the return means all four views were found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.list_photos;
      RecyclerView listPhotos = ViewBindings.findChildViewById(rootView, id);
      if (listPhotos == null) {
        break missingId;
      }

      id = R.id.spinner_folder_names;
      Spinner spinnerFolderNames = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFolderNames == null) {
        break missingId;
      }

      id = R.id.tv_add;
      CFTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; any other root type raises
      // ClassCastException here.
      return new FragmentPhotoBrowserBinding((CoordinatorLayout) rootView, ivClose, listPhotos,
          spinnerFolderNames, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
