/*
 * Maps a bank card verification form: thirteen card number edit texts, a hint layout, a help text
 * and the number layout, all under a LinearLayout root. inflate optionally attaches the new view
 * to a parent and then calls bind, which looks up each child id in a fixed order and throws naming
 * the first one missing. bankCardNumberLayout is not looked up: it is the root itself, so it and
 * getRoot are one object.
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
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;

public final class ViewReservationBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The numbered fields are separate references with no array or index over them, so code that
   * handles all thirteen must name each field.
   */
  @NonNull
  public final CFEditText bankCardNumberEditText1;

  /**
   * Declaration order is alphabetical by name, so 10 through 13 sit between 1 and 2. The suffix,
   * which matches the R.id name, is what ties a field to its view, not its position.
   */
  @NonNull
  public final CFEditText bankCardNumberEditText10;

  @NonNull
  public final CFEditText bankCardNumberEditText11;

  @NonNull
  public final CFEditText bankCardNumberEditText12;

  @NonNull
  public final CFEditText bankCardNumberEditText13;

  @NonNull
  public final CFEditText bankCardNumberEditText2;

  @NonNull
  public final CFEditText bankCardNumberEditText3;

  @NonNull
  public final CFEditText bankCardNumberEditText4;

  @NonNull
  public final CFEditText bankCardNumberEditText5;

  @NonNull
  public final CFEditText bankCardNumberEditText6;

  @NonNull
  public final CFEditText bankCardNumberEditText7;

  @NonNull
  public final CFEditText bankCardNumberEditText8;

  @NonNull
  public final CFEditText bankCardNumberEditText9;

  @NonNull
  public final LinearLayout bankCardNumberHintLayout;

  /**
   * Changes made through this field, such as visibility, apply to the whole bound view, since it
   * is the root.
   */
  @NonNull
  public final LinearLayout bankCardNumberLayout;

  @NonNull
  public final CFTextView verifyCardHelpTextView;

  /**
   * Parameters follow the same alphabetical order as the fields, so arguments are passed as 1, 10,
   * 11, 12, 13, 2 and on to 9. Swapping two arguments of the same type still compiles but binds
   * the wrong boxes.
   */
  private ViewReservationBankCardBinding(@NonNull LinearLayout rootView,
      @NonNull CFEditText bankCardNumberEditText1, @NonNull CFEditText bankCardNumberEditText10,
      @NonNull CFEditText bankCardNumberEditText11, @NonNull CFEditText bankCardNumberEditText12,
      @NonNull CFEditText bankCardNumberEditText13, @NonNull CFEditText bankCardNumberEditText2,
      @NonNull CFEditText bankCardNumberEditText3, @NonNull CFEditText bankCardNumberEditText4,
      @NonNull CFEditText bankCardNumberEditText5, @NonNull CFEditText bankCardNumberEditText6,
      @NonNull CFEditText bankCardNumberEditText7, @NonNull CFEditText bankCardNumberEditText8,
      @NonNull CFEditText bankCardNumberEditText9,
      @NonNull LinearLayout bankCardNumberHintLayout, @NonNull LinearLayout bankCardNumberLayout,
      @NonNull CFTextView verifyCardHelpTextView) {
    // The constructor only stores references and checks nothing, so the non-null guarantee comes
    // from bind.
    this.rootView = rootView;
    this.bankCardNumberEditText1 = bankCardNumberEditText1;
    this.bankCardNumberEditText10 = bankCardNumberEditText10;
    this.bankCardNumberEditText11 = bankCardNumberEditText11;
    this.bankCardNumberEditText12 = bankCardNumberEditText12;
    this.bankCardNumberEditText13 = bankCardNumberEditText13;
    this.bankCardNumberEditText2 = bankCardNumberEditText2;
    this.bankCardNumberEditText3 = bankCardNumberEditText3;
    this.bankCardNumberEditText4 = bankCardNumberEditText4;
    this.bankCardNumberEditText5 = bankCardNumberEditText5;
    this.bankCardNumberEditText6 = bankCardNumberEditText6;
    this.bankCardNumberEditText7 = bankCardNumberEditText7;
    this.bankCardNumberEditText8 = bankCardNumberEditText8;
    this.bankCardNumberEditText9 = bankCardNumberEditText9;
    this.bankCardNumberHintLayout = bankCardNumberHintLayout;
    this.bankCardNumberLayout = bankCardNumberLayout;
    this.verifyCardHelpTextView = verifyCardHelpTextView;
  }

  /**
   * Returns the same LinearLayout that bankCardNumberLayout also holds.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReservationBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form creates a detached view that the caller adds to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReservationBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached leaves attaching to the flag below, which needs a non-null parent when
    // true.
    View root = inflater.inflate(R.layout.view_reservation_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReservationBankCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Lookups run in the same alphabetical order, so if boxes 2 and 10 are both absent, the
      // error names bankCardNumberEditText10, which is checked first.
      id = R.id.bankCardNumberEditText1;
      CFEditText bankCardNumberEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNumberEditText1 == null) {
        break missingId;
      }

      id = R.id.bankCardNumberEditText10;
      CFEditText bankCardNumberEditText10 = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNumberEditText10 == null) {
        break missingId;
      }

      id = R.id.bankCardNumberEditText11;
      CFEditText bankCardNumberEditText11 = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNumberEditText11 == null) {
        break missingId;
      }

      id = R.id.bankCardNumberEditText12;
      CFEditText bankCardNumberEditText12 = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNumberEditText12 == null) {
        break missingId;
      }

      id = R.id.bankCardNumberEditText13;
      CFEditText bankCardNumberEditText13 = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNumberEditText13 == null) {
        break missingId;
      }

      id = R.id.bankCardNumberEditText2;
      CFEditText bankCardNumberEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNumberEditText2 == null) {
        break missingId;
      }

      id = R.id.bankCardNumberEditText3;
      CFEditText bankCardNumberEditText3 = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNumberEditText3 == null) {
        break missingId;
      }

      id = R.id.bankCardNumberEditText4;
      CFEditText bankCardNumberEditText4 = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNumberEditText4 == null) {
        break missingId;
      }

      id = R.id.bankCardNumberEditText5;
      CFEditText bankCardNumberEditText5 = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNumberEditText5 == null) {
        break missingId;
      }

      id = R.id.bankCardNumberEditText6;
      CFEditText bankCardNumberEditText6 = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNumberEditText6 == null) {
        break missingId;
      }

      id = R.id.bankCardNumberEditText7;
      CFEditText bankCardNumberEditText7 = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNumberEditText7 == null) {
        break missingId;
      }

      id = R.id.bankCardNumberEditText8;
      CFEditText bankCardNumberEditText8 = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNumberEditText8 == null) {
        break missingId;
      }

      id = R.id.bankCardNumberEditText9;
      CFEditText bankCardNumberEditText9 = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNumberEditText9 == null) {
        break missingId;
      }

      // The hint layout is a child found by id, unlike the number layout below.
      id = R.id.bankCardNumberHintLayout;
      LinearLayout bankCardNumberHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNumberHintLayout == null) {
        break missingId;
      }

      // The number layout is the root itself, so this step sets no id and cannot break out. It
      // throws ClassCastException instead if the root is not a LinearLayout.
      LinearLayout bankCardNumberLayout = (LinearLayout) rootView;

      // This check comes after the cast, so a wrong root type is reported before a missing help
      // text.
      id = R.id.verifyCardHelpTextView;
      CFTextView verifyCardHelpTextView = ViewBindings.findChildViewById(rootView, id);
      if (verifyCardHelpTextView == null) {
        break missingId;
      }

      // The first argument and bankCardNumberLayout are the same view, so the binding's root and
      // its number layout refer to one object.
      return new ViewReservationBankCardBinding((LinearLayout) rootView, bankCardNumberEditText1,
          bankCardNumberEditText10, bankCardNumberEditText11, bankCardNumberEditText12,
          bankCardNumberEditText13, bankCardNumberEditText2, bankCardNumberEditText3,
          bankCardNumberEditText4, bankCardNumberEditText5, bankCardNumberEditText6,
          bankCardNumberEditText7, bankCardNumberEditText8, bankCardNumberEditText9,
          bankCardNumberHintLayout, bankCardNumberLayout, verifyCardHelpTextView);
    }
    // id holds the last id assigned before the break, which is always the lookup that returned
    // null, since the cast step assigns none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
