/*
 * On click, the intro action URL of the fixed collection model is sent to the header callback's
 * search-submit handler; with no callback nothing happens.
 */
package asia.diningcity.android.customs;

import android.view.View;

import asia.diningcity.android.model.DCCollectionModel;

import callbacks.HeaderCallback;

// Passes the collection's intro action URL to the header listener
class IntroActionClickListener implements View.OnClickListener {
  public final HeaderCallback listener;
  public final DCCollectionModel model;

  public IntroActionClickListener(HeaderCallback l, DCCollectionModel m) {
    listener = l;
    model = m;
  }

  @Override
  public final void onClick(View v) {
    if (listener != null) {
      // The URL is read at click time, so later changes to the same model are picked up.
      listener.onSearchSubmit(model.getIntroActionUrl());
    }
  }
}
