package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Holds the root of an event detail tag row. */
public final class EventTagBinding implements ViewBinding {
  @NonNull
  public final View root;

  public EventTagBinding(@NonNull View root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
