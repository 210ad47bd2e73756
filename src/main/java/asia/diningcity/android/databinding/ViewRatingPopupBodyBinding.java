/*
 * Exposes a rating popup body's title and subtitle texts inside a LinearLayout root. inflate
 * optionally attaches the new view to a parent and always passes it to bind. bind resolves the
 * subtitle id before the title id and throws on the first one not found.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsTextView;

public final class ViewRatingPopupBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DsTextView tvRatingSubtitle;

  @NonNull
  public final DsTextView tvRatingTitle;

  private ViewRatingPopupBodyBinding(@NonNull LinearLayout rootView,
      @NonNull DsTextView tvRatingSubtitle, @NonNull DsTextView tvRatingTitle) {
    this.rootView = rootView;
    this.tvRatingSubtitle = tvRatingSubtitle;
    this.tvRatingTitle = tvRatingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRatingPopupBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRatingPopupBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters, while the flag
    // below decides whether to attach.
    View root = inflater.inflate(R.layout.view_rating_popup_body, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRatingPopupBodyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.tv_rating_subtitle;
      DsTextView tvRatingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_rating_title;
      DsTextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      return new ViewRatingPopupBodyBinding((LinearLayout) rootView, tvRatingSubtitle,
          tvRatingTitle);
    }
    // If both texts are missing, the message names only tv_rating_subtitle, because that id is
    // looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
