/*
 * Wraps the event landing full card's views in an AndroidX ViewBinding; the constructor stores the
 * eight views, and getRoot returns rootLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsTextView;

/**
 * Holds typed references into the event landing full card layout: image, action button, texts and
 * the gradient view laid over the image.
 */
public final class GradientBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final DsImageView cardImage;

  @NonNull
  public final LinearLayout actionButton;

  @NonNull
  public final DsTextView contentText;

  @NonNull
  public final DsTextView buttonText;

  @NonNull
  public final DsTextView tipsText;

  @NonNull
  public final DsTextView titleText;

  /**
   * Declared as a plain View, so any view type can be passed in for the gradient.
   */
  @NonNull
  public final View gradientView;

  /**
   * Four arguments are DsTextView (content, button, tips, title), so the compiler cannot catch
   * them in the wrong order; a swap shows text in the wrong place.
   */
  public GradientBinding(@NonNull FrameLayout rootLayout, @NonNull DsImageView cardImage,
      @NonNull LinearLayout actionButton, @NonNull DsTextView contentText,
      @NonNull DsTextView buttonText, @NonNull DsTextView tipsText,
      @NonNull DsTextView titleText, @NonNull View gradientView) {
    this.rootLayout = rootLayout;
    this.cardImage = cardImage;
    this.actionButton = actionButton;
    this.contentText = contentText;
    this.buttonText = buttonText;
    this.tipsText = tipsText;
    this.titleText = titleText;
    this.gradientView = gradientView;
  }

  /**
   * Returns the same object as the public rootLayout field, typed as FrameLayout so no cast is
   * needed.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }
}
