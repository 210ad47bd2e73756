/*
 * Binds a date cell of the collection filter: a LinearLayout root with a date label and a day
 * label. inflate builds R.layout.item_collection_filter_date and passes its root to bind. bind
 * finds the two labels and throws if either is absent. The root is exposed twice, through getRoot
 * and through the dateLayout field.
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
import asia.diningcity.android.customs.CFTextView;

public final class ItemCollectionFilterDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView; bind fills it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final CFTextView dateTextView;

  @NonNull
  public final CFTextView dayTextView;

  private ItemCollectionFilterDateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dateLayout, @NonNull CFTextView dateTextView,
      @NonNull CFTextView dayTextView) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.dateTextView = dateTextView;
    this.dayTextView = dayTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionFilterDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionFilterDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collection_filter_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionFilterDateBinding bind(@NonNull View rootView) {
    // id holds the view ID that could not be found when the block is left early.
    int id;
    missingId: {
      // No search is done here, because findChildViewById looks only below rootView. This cast is
      // the only check for dateLayout, so dateLayout can never take the missing-ID path.
      LinearLayout dateLayout = (LinearLayout) rootView;

      id = R.id.dateTextView;
      CFTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      // Reached only when dateTextView was found; if dayTextView then fails, id holds
      // R.id.dayTextView for the message.
      id = R.id.dayTextView;
      CFTextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      return new ItemCollectionFilterDateBinding((LinearLayout) rootView, dateLayout, dateTextView,
          dayTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
