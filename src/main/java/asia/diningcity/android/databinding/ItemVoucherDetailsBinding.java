/*
 * Holds direct references to every view of the voucher-details item layout, so callers can fill
 * them without repeated lookups. A caller gets an instance in one of two ways: from inflate, which
 * builds R.layout.item_voucher_details and hands the new tree to bind, or by calling bind on a
 * tree it already has. bind looks up all twenty-nine child views by id and constructs the object
 * only once every one is found, so each public field is non-null for the life of the instance.
 * Nothing here sets text, images or adapters; the caller does that through the final fields.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

/**
 * All fields are final and assigned once by the private constructor, which only bind calls, so an
 * instance never changes which views it points at.
 */
public final class ItemVoucherDetailsBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and reached through getRoot, which narrows the interface's View
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields, the constructor parameters and the lookups in bind all follow the same
   * order, and adding or removing a view means changing all three together.
   */
  @NonNull
  public final LinearLayout amountPaidLayout;

  @NonNull
  public final CFTextView amountPaidTextView;

  @NonNull
  public final ImageView codeCopyImageView;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final CFTextView codeTextView;

  @NonNull
  public final ImageView dealIconImageView;

  @NonNull
  public final CFTextView dealLabelTextView;

  @NonNull
  public final LinearLayout dealLayout;

  @NonNull
  public final CFTextView dealNameTextView;

  /**
   * The field name matches R.id.expiresOnLinearLayout used in bind, so it cannot be renamed to
   * match its sibling containers without also changing that id.
   */
  @NonNull
  public final LinearLayout expiresOnLinearLayout;

  @NonNull
  public final CFTextView expiresOnTextView;

  @NonNull
  public final LinearLayout offerLayout;

  @NonNull
  public final CFTextView offerTextView;

  /**
   * No adapter or layout manager is attached here, so the list shows nothing until the caller
   * supplies both.
   */
  @NonNull
  public final RecyclerView ownerRecyclerView;

  @NonNull
  public final LinearLayout ownersLayout;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final LinearLayout redeemsLeftLayout;

  @NonNull
  public final CFTextView redeemsLeftTextView;

  @NonNull
  public final LinearLayout refundAmountLayout;

  @NonNull
  public final CFTextView refundAmountTextView;

  @NonNull
  public final LinearLayout termsOfUseLayout;

  @NonNull
  public final CFTextView termsOfUseTextView;

  @NonNull
  public final LinearLayout totalRedeemsLayout;

  @NonNull
  public final CFTextView totalRedeemsTextView;

  @NonNull
  public final LinearLayout validFromLayout;

  @NonNull
  public final CFTextView validFromTextView;

  @NonNull
  public final LinearLayout valueLayout;

  @NonNull
  public final CFTextView valueTextView;

  @NonNull
  public final CFTextView voucherStatusTextView;

  /**
   * Stores the references without checking them; the non-null guarantee comes entirely from bind,
   * which only calls this after every lookup returned a view.
   */
  private ItemVoucherDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout amountPaidLayout, @NonNull CFTextView amountPaidTextView,
      @NonNull ImageView codeCopyImageView, @NonNull LinearLayout codeLayout,
      @NonNull CFTextView codeTextView, @NonNull ImageView dealIconImageView,
      @NonNull CFTextView dealLabelTextView, @NonNull LinearLayout dealLayout,
      @NonNull CFTextView dealNameTextView, @NonNull LinearLayout expiresOnLinearLayout,
      @NonNull CFTextView expiresOnTextView, @NonNull LinearLayout offerLayout,
      @NonNull CFTextView offerTextView, @NonNull RecyclerView ownerRecyclerView,
      @NonNull LinearLayout ownersLayout, @NonNull ImageView qrCodeImageView,
      @NonNull LinearLayout redeemsLeftLayout, @NonNull CFTextView redeemsLeftTextView,
      @NonNull LinearLayout refundAmountLayout, @NonNull CFTextView refundAmountTextView,
      @NonNull LinearLayout termsOfUseLayout, @NonNull CFTextView termsOfUseTextView,
      @NonNull LinearLayout totalRedeemsLayout, @NonNull CFTextView totalRedeemsTextView,
      @NonNull LinearLayout validFromLayout, @NonNull CFTextView validFromTextView,
      @NonNull LinearLayout valueLayout, @NonNull CFTextView valueTextView,
      @NonNull CFTextView voucherStatusTextView) {
    this.rootView = rootView;
    this.amountPaidLayout = amountPaidLayout;
    this.amountPaidTextView = amountPaidTextView;
    this.codeCopyImageView = codeCopyImageView;
    this.codeLayout = codeLayout;
    this.codeTextView = codeTextView;
    this.dealIconImageView = dealIconImageView;
    this.dealLabelTextView = dealLabelTextView;
    this.dealLayout = dealLayout;
    this.dealNameTextView = dealNameTextView;
    this.expiresOnLinearLayout = expiresOnLinearLayout;
    this.expiresOnTextView = expiresOnTextView;
    this.offerLayout = offerLayout;
    this.offerTextView = offerTextView;
    this.ownerRecyclerView = ownerRecyclerView;
    this.ownersLayout = ownersLayout;
    this.qrCodeImageView = qrCodeImageView;
    this.redeemsLeftLayout = redeemsLeftLayout;
    this.redeemsLeftTextView = redeemsLeftTextView;
    this.refundAmountLayout = refundAmountLayout;
    this.refundAmountTextView = refundAmountTextView;
    this.termsOfUseLayout = termsOfUseLayout;
    this.termsOfUseTextView = termsOfUseTextView;
    this.totalRedeemsLayout = totalRedeemsLayout;
    this.totalRedeemsTextView = totalRedeemsTextView;
    this.validFromLayout = validFromLayout;
    this.validFromTextView = validFromTextView;
    this.valueLayout = valueLayout;
    this.valueTextView = valueTextView;
    this.voucherStatusTextView = voucherStatusTextView;
  }

  /**
   * Returns the same outermost LinearLayout instance on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root element are not turned into
   * LayoutParams, and the root is not attached anywhere.
   */
  @NonNull
  public static ItemVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ItemVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. A given parent is still used to build the
    // root's LayoutParams. Because attaching happens separately below, root is always the layout's
    // own root and never parent, and bind needs that.
    View root = inflater.inflate(R.layout.item_voucher_details, parent, false);
    // Adds root as the last child of parent, using the LayoutParams built during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with root
    // already inside parent.
    return bind(root);
  }

  /**
   * Works on a tree the caller already inflated from this layout. If a view is missing it throws
   * NullPointerException rather than returning null or a partly filled binding.
   */
  @NonNull
  public static ItemVoucherDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the earliest is
    // reported. For example, with both codeLayout and qrCodeImageView missing, id stops at
    // codeLayout's id and the message names codeLayout.
    missingId: {
      id = R.id.amountPaidLayout;
      // findChildViewById searches the descendants of rootView but not rootView itself. Its result
      // is generic, so a view with this id but the wrong class throws ClassCastException at this
      // assignment instead of giving null.
      LinearLayout amountPaidLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountPaidLayout == null) {
        break missingId;
      }

      id = R.id.amountPaidTextView;
      CFTextView amountPaidTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountPaidTextView == null) {
        break missingId;
      }

      id = R.id.codeCopyImageView;
      ImageView codeCopyImageView = ViewBindings.findChildViewById(rootView, id);
      if (codeCopyImageView == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.codeTextView;
      CFTextView codeTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeTextView == null) {
        break missingId;
      }

      id = R.id.dealIconImageView;
      ImageView dealIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (dealIconImageView == null) {
        break missingId;
      }

      id = R.id.dealLabelTextView;
      CFTextView dealLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealLabelTextView == null) {
        break missingId;
      }

      id = R.id.dealLayout;
      LinearLayout dealLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealLayout == null) {
        break missingId;
      }

      id = R.id.dealNameTextView;
      CFTextView dealNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealNameTextView == null) {
        break missingId;
      }

      id = R.id.expiresOnLinearLayout;
      LinearLayout expiresOnLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiresOnLinearLayout == null) {
        break missingId;
      }

      id = R.id.expiresOnTextView;
      CFTextView expiresOnTextView = ViewBindings.findChildViewById(rootView, id);
      if (expiresOnTextView == null) {
        break missingId;
      }

      id = R.id.offerLayout;
      LinearLayout offerLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerLayout == null) {
        break missingId;
      }

      id = R.id.offerTextView;
      CFTextView offerTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerTextView == null) {
        break missingId;
      }

      id = R.id.ownerRecyclerView;
      RecyclerView ownerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ownerRecyclerView == null) {
        break missingId;
      }

      id = R.id.ownersLayout;
      LinearLayout ownersLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownersLayout == null) {
        break missingId;
      }

      id = R.id.qrCodeImageView;
      ImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.redeemsLeftLayout;
      LinearLayout redeemsLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (redeemsLeftLayout == null) {
        break missingId;
      }

      id = R.id.redeemsLeftTextView;
      CFTextView redeemsLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (redeemsLeftTextView == null) {
        break missingId;
      }

      id = R.id.refundAmountLayout;
      LinearLayout refundAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountLayout == null) {
        break missingId;
      }

      id = R.id.refundAmountTextView;
      CFTextView refundAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountTextView == null) {
        break missingId;
      }

      id = R.id.termsOfUseLayout;
      LinearLayout termsOfUseLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseLayout == null) {
        break missingId;
      }

      id = R.id.termsOfUseTextView;
      CFTextView termsOfUseTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseTextView == null) {
        break missingId;
      }

      id = R.id.totalRedeemsLayout;
      LinearLayout totalRedeemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalRedeemsLayout == null) {
        break missingId;
      }

      id = R.id.totalRedeemsTextView;
      CFTextView totalRedeemsTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalRedeemsTextView == null) {
        break missingId;
      }

      id = R.id.validFromLayout;
      LinearLayout validFromLayout = ViewBindings.findChildViewById(rootView, id);
      if (validFromLayout == null) {
        break missingId;
      }

      id = R.id.validFromTextView;
      CFTextView validFromTextView = ViewBindings.findChildViewById(rootView, id);
      if (validFromTextView == null) {
        break missingId;
      }

      id = R.id.valueLayout;
      LinearLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      CFTextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      id = R.id.voucherStatusTextView;
      CFTextView voucherStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (voucherStatusTextView == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeeded. The root is cast only now, so a root
      // that is not a LinearLayout fails with ClassCastException even if every child was found.
      return new ItemVoucherDetailsBinding((LinearLayout) rootView, amountPaidLayout,
          amountPaidTextView, codeCopyImageView, codeLayout, codeTextView, dealIconImageView,
          dealLabelTextView, dealLayout, dealNameTextView, expiresOnLinearLayout,
          expiresOnTextView, offerLayout, offerTextView, ownerRecyclerView, ownersLayout,
          qrCodeImageView, redeemsLeftLayout, redeemsLeftTextView, refundAmountLayout,
          refundAmountTextView, termsOfUseLayout, termsOfUseTextView, totalRedeemsLayout,
          totalRedeemsTextView, validFromLayout, validFromTextView, valueLayout, valueTextView,
          voucherStatusTextView);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so the message
    // shows a readable view name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception, never a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
