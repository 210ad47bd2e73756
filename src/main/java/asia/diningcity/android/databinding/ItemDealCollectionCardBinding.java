/*
 * Binds a card item whose LinearLayout root holds a CardView, an inner LinearLayout, a title, a
 * text and an image. inflate creates the tree from R.layout.item_deal_collection_card and hands it
 * to bind. bind resolves the child ids in field order and stops at the first one that returns
 * null, then throws a NullPointerException naming it. All fields are final and set once in the
 * private constructor, so a binding always refers to the views it was built from.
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

public final class ItemDealCollectionCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView browseDealCard;

  @NonNull
  public final LinearLayout browseDealCardLinear;

  /**
   * This is the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout browseDealLinear;

  @NonNull
  public final CFTextView browseDealText;

  @NonNull
  public final CFTextView browseDealTitle;

  @NonNull
  public final ImageView browserDealImage;

  private ItemDealCollectionCardBinding(@NonNull LinearLayout rootView,
      @NonNull CardView browseDealCard, @NonNull LinearLayout browseDealCardLinear,
      @NonNull LinearLayout browseDealLinear, @NonNull CFTextView browseDealText,
      @NonNull CFTextView browseDealTitle, @NonNull ImageView browserDealImage) {
    this.rootView = rootView;
    this.browseDealCard = browseDealCard;
    this.browseDealCardLinear = browseDealCardLinear;
    this.browseDealLinear = browseDealLinear;
    this.browseDealText = browseDealText;
    this.browseDealTitle = browseDealTitle;
    this.browserDealImage = browserDealImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealCollectionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealCollectionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for it while leaving it detached. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_deal_collection_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealCollectionCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching. For example, if browseDealCard is found but
    // browseDealCardLinear is not, the jump leaves id at browseDealCardLinear and the error names
    // that view.
    missingId: {
      id = R.id.browseDealCard;
      CardView browseDealCard = ViewBindings.findChildViewById(rootView, id);
      if (browseDealCard == null) {
        break missingId;
      }

      id = R.id.browseDealCardLinear;
      LinearLayout browseDealCardLinear = ViewBindings.findChildViewById(rootView, id);
      if (browseDealCardLinear == null) {
        break missingId;
      }

      // The root itself fills this role, so no child lookup is done and no missing-id check
      // applies to it.
      LinearLayout browseDealLinear = (LinearLayout) rootView;

      id = R.id.browseDealText;
      CFTextView browseDealText = ViewBindings.findChildViewById(rootView, id);
      if (browseDealText == null) {
        break missingId;
      }

      id = R.id.browseDealTitle;
      CFTextView browseDealTitle = ViewBindings.findChildViewById(rootView, id);
      if (browseDealTitle == null) {
        break missingId;
      }

      id = R.id.browserDealImage;
      ImageView browserDealImage = ViewBindings.findChildViewById(rootView, id);
      if (browserDealImage == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root. The same object is passed twice, once as the
      // root and once as browseDealLinear.
      return new ItemDealCollectionCardBinding((LinearLayout) rootView, browseDealCard,
          browseDealCardLinear, browseDealLinear, browseDealText, browseDealTitle,
          browserDealImage);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
