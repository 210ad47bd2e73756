/*
 * Gives typed access to five views of the item_owner_brief_card layout: three CFTextView texts, a
 * CardView and an ImageView. Both inflate overloads build the tree and call bind. bind finds each
 * child by ID under the root LinearLayout and passes them, with the root, to the private
 * constructor. The first missing ID stops binding with a NullPointerException that carries its
 * resource name.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class ItemOwnerBriefCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView browseTextView;

  @NonNull
  public final CFTextView countTextView;

  @NonNull
  public final CardView coverCardView;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final CFTextView nameTextView;

  private ItemOwnerBriefCardBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView browseTextView, @NonNull CFTextView countTextView,
      @NonNull CardView coverCardView, @NonNull ImageView coverImageView,
      @NonNull CFTextView nameTextView) {
    this.rootView = rootView;
    this.browseTextView = browseTextView;
    this.countTextView = countTextView;
    this.coverCardView = coverCardView;
    this.coverImageView = coverImageView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOwnerBriefCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOwnerBriefCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_owner_brief_card, parent, false);
    if (attachToParent) {
      // Attaches only after inflation, so root stays the inflated view; a true flag needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOwnerBriefCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from browseTextView to nameTextView. Each writes its ID into id
    // first, so after a break, id names the first view not found.
    missingId: {
      id = R.id.browseTextView;
      CFTextView browseTextView = ViewBindings.findChildViewById(rootView, id);
      if (browseTextView == null) {
        break missingId;
      }

      id = R.id.countTextView;
      CFTextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.coverCardView;
      CardView coverCardView = ViewBindings.findChildViewById(rootView, id);
      if (coverCardView == null) {
        break missingId;
      }

      id = R.id.coverImageView;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      CFTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ItemOwnerBriefCardBinding((LinearLayout) rootView, browseTextView, countTextView,
          coverCardView, coverImageView, nameTextView);
    }
    // getResourceName gives a name of the form package:id/name for the missing view, which becomes
    // part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
