/*
 * Runnable that performs one of two deferred view adjustments, chosen by actionId when it is
 * built. Id 0 swaps a DsButtonView's icon for its loading view. Any other id caps a showing
 * DsBottomSheetDialog's card at 60% of the screen height by shrinking its scroll view. The target
 * is cast to the type the id expects, so a mismatched pair throws ClassCastException when run.
 */
package asia.diningcity.android.ds;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import databinding.DsBottomSheetDialogBinding;

public final class DeferredViewAction implements Runnable {
  public final int actionId;
  public final KeyEvent.Callback target;

  public DeferredViewAction(KeyEvent.Callback callback, int i) {
    this.actionId = i;
    this.target = callback;
  }

  @Override
  public final void run() {
    KeyEvent.Callback callback = this.target;
    switch (this.actionId) {
      case 0:
        DsButtonView dsButtonView = (DsButtonView) callback;
        // 8 is View.GONE and 0 is View.VISIBLE, so the icon stops taking space while the loading
        // view appears.
        dsButtonView.iconContainer.setVisibility(8);
        dsButtonView.loadingView.setVisibility(0);
        return;
      default:
        DsBottomSheetDialog dsBottomSheetDialog = (DsBottomSheetDialog) callback;
        if (dsBottomSheetDialog.isShowing()) {
          // limit the sheet to 60% of the screen height by shrinking its content view
          int i2 =
              (int)
                  (0.6f * dsBottomSheetDialog.getContext().getResources().getDisplayMetrics().heightPixels);
          DsBottomSheetDialogBinding sheetViews = dsBottomSheetDialog.binding;
          if (sheetViews.cardView.getHeight() > i2) {
            int height = sheetViews.cardView.getHeight();
            View view = sheetViews.scrollView;
            // The scroll view gets the cap minus the card's non-scrolling part. On a 2000px screen
            // the cap is 1200; a 1500px card holding a 1300px scroll view gives 1200 - (1500 -
            // 1300) = 1000.
            int height2 = i2 - (height - view.getHeight());
            // When the non-scrolling part alone exceeds the cap, the height would go negative, so
            // it is held at 0.
            if (height2 < 0) {
              height2 = 0;
            }
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = height2;
            view.setLayoutParams(layoutParams);
            return;
          }
          return;
        }
        return;
    }
  }
}
