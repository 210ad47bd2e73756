/*
 * Inflates or wraps the item_event_buttons layout and exposes its 21 child views as final fields:
 * an image, a container and a text view for each of seven entries, under a LinearLayout root. Both
 * inflate overloads end in bind, and callers can also call bind directly on a view that already
 * holds this layout. bind looks up each child by id in a fixed order and throws on the first id it
 * cannot find. As a result, a returned instance has every field set.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

/**
 * Each field is assigned once in the private constructor. The references therefore stay fixed for
 * the life of the instance and do not follow later changes to the view tree.
 */
public final class ItemEventButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields come in groups of three per entry (image, layout, text), and bind looks them up in
   * that same order.
   */
  @NonNull
  public final ImageView bookingsImageView;

  @NonNull
  public final LinearLayout bookingsLayout;

  @NonNull
  public final CFTextView bookingsTextView;

  @NonNull
  public final ImageView listingImageView;

  @NonNull
  public final LinearLayout listingLayout;

  @NonNull
  public final CFTextView listingTextView;

  @NonNull
  public final ImageView mapImageView;

  @NonNull
  public final LinearLayout mapLayout;

  @NonNull
  public final CFTextView mapTextView;

  @NonNull
  public final ImageView partnersImageView;

  @NonNull
  public final LinearLayout partnersLayout;

  @NonNull
  public final CFTextView partnersTextView;

  @NonNull
  public final ImageView rankingImageView;

  @NonNull
  public final LinearLayout rankingLayout;

  @NonNull
  public final CFTextView rankingTextView;

  @NonNull
  public final ImageView restaurantsImageView;

  @NonNull
  public final LinearLayout restaurantsLayout;

  @NonNull
  public final CFTextView restaurantsTextView;

  @NonNull
  public final ImageView vouchersImageView;

  @NonNull
  public final LinearLayout vouchersLayout;

  @NonNull
  public final CFTextView vouchersTextView;

  private ItemEventButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bookingsImageView, @NonNull LinearLayout bookingsLayout,
      @NonNull CFTextView bookingsTextView, @NonNull ImageView listingImageView,
      @NonNull LinearLayout listingLayout, @NonNull CFTextView listingTextView,
      @NonNull ImageView mapImageView, @NonNull LinearLayout mapLayout,
      @NonNull CFTextView mapTextView, @NonNull ImageView partnersImageView,
      @NonNull LinearLayout partnersLayout, @NonNull CFTextView partnersTextView,
      @NonNull ImageView rankingImageView, @NonNull LinearLayout rankingLayout,
      @NonNull CFTextView rankingTextView, @NonNull ImageView restaurantsImageView,
      @NonNull LinearLayout restaurantsLayout, @NonNull CFTextView restaurantsTextView,
      @NonNull ImageView vouchersImageView, @NonNull LinearLayout vouchersLayout,
      @NonNull CFTextView vouchersTextView) {
    this.rootView = rootView;
    this.bookingsImageView = bookingsImageView;
    this.bookingsLayout = bookingsLayout;
    this.bookingsTextView = bookingsTextView;
    this.listingImageView = listingImageView;
    this.listingLayout = listingLayout;
    this.listingTextView = listingTextView;
    this.mapImageView = mapImageView;
    this.mapLayout = mapLayout;
    this.mapTextView = mapTextView;
    this.partnersImageView = partnersImageView;
    this.partnersLayout = partnersLayout;
    this.partnersTextView = partnersTextView;
    this.rankingImageView = rankingImageView;
    this.rankingLayout = rankingLayout;
    this.rankingTextView = rankingTextView;
    this.restaurantsImageView = restaurantsImageView;
    this.restaurantsLayout = restaurantsLayout;
    this.restaurantsTextView = restaurantsTextView;
    this.vouchersImageView = vouchersImageView;
    this.vouchersLayout = vouchersLayout;
    this.vouchersTextView = vouchersTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params from the parent
    // but return the inflated root itself. If the inflater attached the view, it would return the
    // parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_event_buttons, parent, false);
    // When attachToParent is true, parent must be non-null. With a null parent, this addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind runs. If bind then throws, the partly usable view stays in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ItemEventButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. The throw below is
    // reached only when a view is missing.
    missingId: {
      // Example: if bookingsImageView is found but bookingsLayout is not, the break happens with
      // id equal to R.id.bookingsLayout. The message names that entry, and the later ids are never
      // checked.
      id = R.id.bookingsImageView;
      // The assignment to a typed local casts the found view. A view with this id but of another
      // type would throw ClassCastException here rather than report it as missing.
      ImageView bookingsImageView = ViewBindings.findChildViewById(rootView, id);
      if (bookingsImageView == null) {
        break missingId;
      }

      id = R.id.bookingsLayout;
      LinearLayout bookingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingsLayout == null) {
        break missingId;
      }

      id = R.id.bookingsTextView;
      CFTextView bookingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingsTextView == null) {
        break missingId;
      }

      id = R.id.listingImageView;
      ImageView listingImageView = ViewBindings.findChildViewById(rootView, id);
      if (listingImageView == null) {
        break missingId;
      }

      id = R.id.listingLayout;
      LinearLayout listingLayout = ViewBindings.findChildViewById(rootView, id);
      if (listingLayout == null) {
        break missingId;
      }

      id = R.id.listingTextView;
      CFTextView listingTextView = ViewBindings.findChildViewById(rootView, id);
      if (listingTextView == null) {
        break missingId;
      }

      id = R.id.mapImageView;
      ImageView mapImageView = ViewBindings.findChildViewById(rootView, id);
      if (mapImageView == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      LinearLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.mapTextView;
      CFTextView mapTextView = ViewBindings.findChildViewById(rootView, id);
      if (mapTextView == null) {
        break missingId;
      }

      id = R.id.partnersImageView;
      ImageView partnersImageView = ViewBindings.findChildViewById(rootView, id);
      if (partnersImageView == null) {
        break missingId;
      }

      id = R.id.partnersLayout;
      LinearLayout partnersLayout = ViewBindings.findChildViewById(rootView, id);
      if (partnersLayout == null) {
        break missingId;
      }

      id = R.id.partnersTextView;
      CFTextView partnersTextView = ViewBindings.findChildViewById(rootView, id);
      if (partnersTextView == null) {
        break missingId;
      }

      id = R.id.rankingImageView;
      ImageView rankingImageView = ViewBindings.findChildViewById(rootView, id);
      if (rankingImageView == null) {
        break missingId;
      }

      id = R.id.rankingLayout;
      LinearLayout rankingLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankingLayout == null) {
        break missingId;
      }

      id = R.id.rankingTextView;
      CFTextView rankingTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankingTextView == null) {
        break missingId;
      }

      id = R.id.restaurantsImageView;
      ImageView restaurantsImageView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsImageView == null) {
        break missingId;
      }

      id = R.id.restaurantsLayout;
      LinearLayout restaurantsLayout = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsLayout == null) {
        break missingId;
      }

      id = R.id.restaurantsTextView;
      CFTextView restaurantsTextView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsTextView == null) {
        break missingId;
      }

      id = R.id.vouchersImageView;
      ImageView vouchersImageView = ViewBindings.findChildViewById(rootView, id);
      if (vouchersImageView == null) {
        break missingId;
      }

      id = R.id.vouchersLayout;
      LinearLayout vouchersLayout = ViewBindings.findChildViewById(rootView, id);
      if (vouchersLayout == null) {
        break missingId;
      }

      id = R.id.vouchersTextView;
      CFTextView vouchersTextView = ViewBindings.findChildViewById(rootView, id);
      if (vouchersTextView == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root that is not a LinearLayout is
      // therefore reported only when every child is present.
      return new ItemEventButtonsBinding((LinearLayout) rootView, bookingsImageView, bookingsLayout,
          bookingsTextView, listingImageView, listingLayout, listingTextView, mapImageView,
          mapLayout, mapTextView, partnersImageView, partnersLayout, partnersTextView,
          rankingImageView, rankingLayout, rankingTextView, restaurantsImageView, restaurantsLayout,
          restaurantsTextView, vouchersImageView, vouchersLayout, vouchersTextView);
    }
    // Turns the numeric id held in id into its full resource name of the form package:id/entry, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for a missing view, with the resource name appended to the
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
