/*
 * Binds the language screen layout to a Toolbar plus, for each of simplified Chinese, traditional
 * Chinese, English, Malay and Vietnamese, a RelativeLayout, an ImageView and a CFTextView. All
 * sixteen children are required. bind looks them up in groups: first the five ImageViews, then the
 * five RelativeLayouts, the toolbar and the five labels. It throws at the first one missing, and
 * when all are found it hands them to the private constructor. The inflate overloads inflate the
 * layout and pass its root to bind, so every path to an instance goes through the same checks.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class FragmentLanguageBinding implements ViewBinding {
  /**
   * Stored privately and exposed only through getRoot, typed as LinearLayout to match the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are public final and fixed at construction, so each always refers to the same view
   * for the life of this binding.
   */
  @NonNull
  public final ImageView ivChineseSimplifiedCheck;

  @NonNull
  public final ImageView ivChineseTraditionalCheck;

  @NonNull
  public final ImageView ivEnglishCheck;

  @NonNull
  public final ImageView ivMalayCheck;

  @NonNull
  public final ImageView ivVietnameseCheck;

  @NonNull
  public final RelativeLayout lytChineseSimplified;

  @NonNull
  public final RelativeLayout lytChineseTraditional;

  @NonNull
  public final RelativeLayout lytEnglish;

  @NonNull
  public final RelativeLayout lytMalay;

  @NonNull
  public final RelativeLayout lytVietnamese;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CFTextView tvChineseSimplified;

  @NonNull
  public final CFTextView tvChineseTraditional;

  @NonNull
  public final CFTextView tvEnglish;

  @NonNull
  public final CFTextView tvMalay;

  @NonNull
  public final CFTextView tvVietnamese;

  /**
   * Private and reached only from bind, whose argument order must line up with this parameter
   * order. Several parameters share a type, so a swapped pair would compile and bind the wrong
   * views.
   */
  private FragmentLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChineseSimplifiedCheck, @NonNull ImageView ivChineseTraditionalCheck,
      @NonNull ImageView ivEnglishCheck, @NonNull ImageView ivMalayCheck,
      @NonNull ImageView ivVietnameseCheck, @NonNull RelativeLayout lytChineseSimplified,
      @NonNull RelativeLayout lytChineseTraditional, @NonNull RelativeLayout lytEnglish,
      @NonNull RelativeLayout lytMalay, @NonNull RelativeLayout lytVietnamese,
      @NonNull Toolbar toolbar, @NonNull CFTextView tvChineseSimplified,
      @NonNull CFTextView tvChineseTraditional, @NonNull CFTextView tvEnglish,
      @NonNull CFTextView tvMalay, @NonNull CFTextView tvVietnamese) {
    this.rootView = rootView;
    this.ivChineseSimplifiedCheck = ivChineseSimplifiedCheck;
    this.ivChineseTraditionalCheck = ivChineseTraditionalCheck;
    this.ivEnglishCheck = ivEnglishCheck;
    this.ivMalayCheck = ivMalayCheck;
    this.ivVietnameseCheck = ivVietnameseCheck;
    this.lytChineseSimplified = lytChineseSimplified;
    this.lytChineseTraditional = lytChineseTraditional;
    this.lytEnglish = lytEnglish;
    this.lytMalay = lytMalay;
    this.lytVietnamese = lytVietnamese;
    this.toolbar = toolbar;
    this.tvChineseSimplified = tvChineseSimplified;
    this.tvChineseTraditional = tvChineseTraditional;
    this.tvEnglish = tvEnglish;
    this.tvMalay = tvMalay;
    this.tvVietnamese = tvVietnamese;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout's own root, which bind needs.
    // When attachToParent is true the root is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, report its resource name.
    int id;
    // Lookups follow the declared field order, and the first absent view ends the search. If
    // iv_malay_check and toolbar are both missing, three lookups succeed, the fourth breaks, and
    // only iv_malay_check is named.
    missingId: {
      id = R.id.iv_chinese_simplified_check;
      ImageView ivChineseSimplifiedCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivChineseSimplifiedCheck == null) {
        break missingId;
      }

      id = R.id.iv_chinese_traditional_check;
      ImageView ivChineseTraditionalCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivChineseTraditionalCheck == null) {
        break missingId;
      }

      id = R.id.iv_english_check;
      ImageView ivEnglishCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivEnglishCheck == null) {
        break missingId;
      }

      id = R.id.iv_malay_check;
      ImageView ivMalayCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivMalayCheck == null) {
        break missingId;
      }

      id = R.id.iv_vietnamese_check;
      ImageView ivVietnameseCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivVietnameseCheck == null) {
        break missingId;
      }

      id = R.id.lyt_chinese_simplified;
      RelativeLayout lytChineseSimplified = ViewBindings.findChildViewById(rootView, id);
      if (lytChineseSimplified == null) {
        break missingId;
      }

      id = R.id.lyt_chinese_traditional;
      RelativeLayout lytChineseTraditional = ViewBindings.findChildViewById(rootView, id);
      if (lytChineseTraditional == null) {
        break missingId;
      }

      id = R.id.lyt_english;
      RelativeLayout lytEnglish = ViewBindings.findChildViewById(rootView, id);
      if (lytEnglish == null) {
        break missingId;
      }

      id = R.id.lyt_malay;
      RelativeLayout lytMalay = ViewBindings.findChildViewById(rootView, id);
      if (lytMalay == null) {
        break missingId;
      }

      id = R.id.lyt_vietnamese;
      RelativeLayout lytVietnamese = ViewBindings.findChildViewById(rootView, id);
      if (lytVietnamese == null) {
        break missingId;
      }

      // findChildViewById returns whatever type the assignment expects. If the view with this id
      // is not an androidx Toolbar, the assignment throws ClassCastException instead of reaching
      // the missing-view branch.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_chinese_simplified;
      CFTextView tvChineseSimplified = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseSimplified == null) {
        break missingId;
      }

      id = R.id.tv_chinese_traditional;
      CFTextView tvChineseTraditional = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseTraditional == null) {
        break missingId;
      }

      id = R.id.tv_english;
      CFTextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tv_malay;
      CFTextView tvMalay = ViewBindings.findChildViewById(rootView, id);
      if (tvMalay == null) {
        break missingId;
      }

      id = R.id.tv_vietnamese;
      CFTextView tvVietnamese = ViewBindings.findChildViewById(rootView, id);
      if (tvVietnamese == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null views.
      return new FragmentLanguageBinding((LinearLayout) rootView, ivChineseSimplifiedCheck,
          ivChineseTraditionalCheck, ivEnglishCheck, ivMalayCheck, ivVietnameseCheck,
          lytChineseSimplified, lytChineseTraditional, lytEnglish, lytMalay, lytVietnamese, toolbar,
          tvChineseSimplified, tvChineseTraditional, tvEnglish, tvMalay, tvVietnamese);
    }
    // Converts the failed id to its resource name for the message; the method signals the failure
    // with a NullPointerException and never returns a binding with absent views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
