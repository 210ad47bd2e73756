/*
 * Click handler for a review row that switches an EventDetailViewHolder between its plain and
 * highlighted text, and loads the highlighted text through the API when none is present. The state
 * lives on the holder: expanded is set before a load starts and blocks further clicks, highlighted
 * picks the text shown, and listener holds the pending subscription.
 */
package asia.diningcity.android.ui.event.detail;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.view.View;

import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.rest.ApiClient;

public final class ReviewFavoriteClickListener implements View.OnClickListener {

  public final EventDetailViewHolder presenter;

  public final int position;

  public final DCReviewModel review;

  public ReviewFavoriteClickListener(int position, DCReviewModel review, EventDetailViewHolder presenter) {
    this.presenter = presenter;
    this.position = position;
    this.review = review;
  }

  @Override
  public final void onClick(View clicked) {
    EventDetailViewHolder _this = presenter;
    // Clicks are ignored while expanded is still set from an earlier load.
    if(_this.expanded) {
      return;
    }

    if(_this.highlighted) {
      _this.highlighted = false;
      _this.refreshLabel();
      // Each branch refreshes the label before restyling the action at this position, so both
      // reflect the flag just changed.
      _this.bindActionStyle(position);
    } else {
      String longText = _this.highlightedText;
      if(longText != null && longText.length() != 0) {
        _this.highlighted = true;
        _this.refreshLabel();
        _this.bindActionStyle(position);
        return;
      }

      // No text loaded yet: request it, cancelling any earlier request
      _this.expanded = true;
      _this.refreshLabel();
      _this.bindActionStyle(position);
      Disposable subscription = _this.listener;
      if(subscription != null) {
        subscription.dispose();
      }

      // The result arrives on the main thread in a TranslateObserver for this holder and position.
      _this.listener = (Disposable) ApiClient.getInstance(_this.itemView.getContext()).translateReview(review.getId())
          .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new TranslateObserver(_this, position));
    }
  }
}
