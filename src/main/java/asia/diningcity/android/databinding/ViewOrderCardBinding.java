/*
 * Wraps an order card layout rooted at a LinearLayout. It gives typed access to a card, a deal
 * item view, quantity and status displays, and four action buttons (cancel, pay now, redeem and
 * request refund), each made of a card, a text view and a Lottie animation. Callers inflate it
 * detached or with an optional parent, or bind a view that already exists. bind finds all
 * seventeen child ids in alphabetical order and throws on the first one that is absent, naming it.
 * Only when every lookup succeeds is the root cast and the binding built.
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
import asia.diningcity.android.customs.DCDealItemView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * @noinspection ALL
 */
public final class ViewOrderCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four action buttons share one shape: a LottieAnimationView, a CardView and a CFTextView
   * for each button, held in parallel fields named after the button.
   */
  @NonNull
  public final LottieAnimationView cancelButtonAnimationView;

  @NonNull
  public final CardView cancelButtonCardView;

  @NonNull
  public final CFTextView cancelButtonTextView;

  /**
   * cardView is a child found by id, and it is a different object from rootView, which is the
   * LinearLayout around it.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final DCDealItemView dealItemView;

  @NonNull
  public final LottieAnimationView payNowButtonAnimationView;

  @NonNull
  public final CardView payNowButtonCardView;

  @NonNull
  public final CFTextView payNowButtonTextView;

  @NonNull
  public final ImageView quantityImageView;

  @NonNull
  public final CFTextView quantityTextView;

  @NonNull
  public final LottieAnimationView redeemButtonAnimationView;

  @NonNull
  public final CardView redeemButtonCardView;

  @NonNull
  public final CFTextView redeemButtonTextView;

  @NonNull
  public final LottieAnimationView requestRefundButtonAnimationView;

  @NonNull
  public final CardView requestRefundButtonCardView;

  @NonNull
  public final CFTextView requestRefundButtonTextView;

  @NonNull
  public final CFTextView statusTextView;

  /**
   * Receives every view already found and non-null. It does no lookups of its own, so bind is the
   * only path that checks them.
   */
  private ViewOrderCardBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView cancelButtonAnimationView,
      @NonNull CardView cancelButtonCardView, @NonNull CFTextView cancelButtonTextView,
      @NonNull CardView cardView, @NonNull DCDealItemView dealItemView,
      @NonNull LottieAnimationView payNowButtonAnimationView,
      @NonNull CardView payNowButtonCardView, @NonNull CFTextView payNowButtonTextView,
      @NonNull ImageView quantityImageView, @NonNull CFTextView quantityTextView,
      @NonNull LottieAnimationView redeemButtonAnimationView,
      @NonNull CardView redeemButtonCardView, @NonNull CFTextView redeemButtonTextView,
      @NonNull LottieAnimationView requestRefundButtonAnimationView,
      @NonNull CardView requestRefundButtonCardView,
      @NonNull CFTextView requestRefundButtonTextView, @NonNull CFTextView statusTextView) {
    this.rootView = rootView;
    this.cancelButtonAnimationView = cancelButtonAnimationView;
    this.cancelButtonCardView = cancelButtonCardView;
    this.cancelButtonTextView = cancelButtonTextView;
    this.cardView = cardView;
    this.dealItemView = dealItemView;
    this.payNowButtonAnimationView = payNowButtonAnimationView;
    this.payNowButtonCardView = payNowButtonCardView;
    this.payNowButtonTextView = payNowButtonTextView;
    this.quantityImageView = quantityImageView;
    this.quantityTextView = quantityTextView;
    this.redeemButtonAnimationView = redeemButtonAnimationView;
    this.redeemButtonCardView = redeemButtonCardView;
    this.redeemButtonTextView = redeemButtonTextView;
    this.requestRefundButtonAnimationView = requestRefundButtonAnimationView;
    this.requestRefundButtonCardView = requestRefundButtonCardView;
    this.requestRefundButtonTextView = requestRefundButtonTextView;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout parameters. attachToParent decides separately whether
    // addView runs, and addView needs a non-null parent.
    View root = inflater.inflate(R.layout.view_order_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderCardBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. Each step overwrites it just before searching, so at a
    // break it still holds the id that came back null.
    int id;
    missingId: {
      // Lookups follow field order. For instance, with the cancel triple, cardView and
      // dealItemView present but payNowButtonAnimationView missing, the sixth lookup breaks and
      // the eleven later ids are never searched.
      id = R.id.cancelButtonAnimationView;
      LottieAnimationView cancelButtonAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonAnimationView == null) {
        break missingId;
      }

      id = R.id.cancelButtonCardView;
      CardView cancelButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonCardView == null) {
        break missingId;
      }

      id = R.id.cancelButtonTextView;
      CFTextView cancelButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonTextView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The generic return of findChildViewById is cast to DCDealItemView on assignment, so a view
      // of another class under this id would throw ClassCastException here.
      id = R.id.dealItemView;
      DCDealItemView dealItemView = ViewBindings.findChildViewById(rootView, id);
      if (dealItemView == null) {
        break missingId;
      }

      // The pay-now triple is searched in the same animation, card, text order as the cancel
      // triple above.
      id = R.id.payNowButtonAnimationView;
      LottieAnimationView payNowButtonAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (payNowButtonAnimationView == null) {
        break missingId;
      }

      id = R.id.payNowButtonCardView;
      CardView payNowButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (payNowButtonCardView == null) {
        break missingId;
      }

      id = R.id.payNowButtonTextView;
      CFTextView payNowButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (payNowButtonTextView == null) {
        break missingId;
      }

      id = R.id.quantityImageView;
      ImageView quantityImageView = ViewBindings.findChildViewById(rootView, id);
      if (quantityImageView == null) {
        break missingId;
      }

      id = R.id.quantityTextView;
      CFTextView quantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (quantityTextView == null) {
        break missingId;
      }

      id = R.id.redeemButtonAnimationView;
      LottieAnimationView redeemButtonAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (redeemButtonAnimationView == null) {
        break missingId;
      }

      // The redeem triple is searched before the request-refund triple, so a missing redeem card
      // stops the block before any refund view is checked.
      id = R.id.redeemButtonCardView;
      CardView redeemButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (redeemButtonCardView == null) {
        break missingId;
      }

      id = R.id.redeemButtonTextView;
      CFTextView redeemButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (redeemButtonTextView == null) {
        break missingId;
      }

      id = R.id.requestRefundButtonAnimationView;
      LottieAnimationView requestRefundButtonAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (requestRefundButtonAnimationView == null) {
        break missingId;
      }

      id = R.id.requestRefundButtonCardView;
      CardView requestRefundButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (requestRefundButtonCardView == null) {
        break missingId;
      }

      id = R.id.requestRefundButtonTextView;
      CFTextView requestRefundButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestRefundButtonTextView == null) {
        break missingId;
      }

      // statusTextView is the last lookup. Getting past it means all seventeen children exist.
      id = R.id.statusTextView;
      CFTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all the lookups. A root of another type with every
      // child present still fails, but with ClassCastException rather than the missing-view
      // message.
      return new ViewOrderCardBinding((LinearLayout) rootView, cancelButtonAnimationView,
          cancelButtonCardView, cancelButtonTextView, cardView, dealItemView,
          payNowButtonAnimationView, payNowButtonCardView, payNowButtonTextView, quantityImageView,
          quantityTextView, redeemButtonAnimationView, redeemButtonCardView, redeemButtonTextView,
          requestRefundButtonAnimationView, requestRefundButtonCardView, requestRefundButtonTextView,
          statusTextView);
    }
    // getResourceName converts the stored id into a readable package:type/entry string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
