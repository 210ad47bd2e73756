/*
 * Binds the fragment_push_setting layout: a LinearLayout root with two LinearLayouts, a
 * RecyclerView, two CFTextViews and a DCSwitch, exposed as final fields. inflate builds the tree
 * and calls bind. bind checks the six IDs in order and constructs the binding only if all are
 * found; otherwise it throws a NullPointerException naming the first missing one.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCSwitch;

public final class FragmentPushSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPush;

  @NonNull
  public final LinearLayout llWhatsapp;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CFTextView tvTitle;

  @NonNull
  public final CFTextView tvWhatsapp;

  @NonNull
  public final DCSwitch whatsappSwitch;

  /**
   * Called only from bind after every lookup returned a view, so none of the stored references is
   * null.
   */
  private FragmentPushSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPush,
      @NonNull LinearLayout llWhatsapp, @NonNull RecyclerView recyclerView,
      @NonNull CFTextView tvTitle, @NonNull CFTextView tvWhatsapp,
      @NonNull DCSwitch whatsappSwitch) {
    this.rootView = rootView;
    this.llPush = llPush;
    this.llWhatsapp = llWhatsapp;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvWhatsapp = tvWhatsapp;
    this.whatsappSwitch = whatsappSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; parent, when given,
    // supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_push_setting, parent, false);
    // Attaching needs a non-null parent because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushSettingBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup. For example, if tv_whatsapp is missing, the first four
    // lookups succeed and the fifth breaks with id equal to R.id.tv_whatsapp. The message reports
    // that name, and whatsapp_switch is never checked.
    int id;
    missingId: {
      id = R.id.ll_push;
      LinearLayout llPush = ViewBindings.findChildViewById(rootView, id);
      if (llPush == null) {
        break missingId;
      }

      id = R.id.ll_whatsapp;
      LinearLayout llWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsapp == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CFTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_whatsapp;
      CFTextView tvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapp == null) {
        break missingId;
      }

      id = R.id.whatsapp_switch;
      DCSwitch whatsappSwitch = ViewBindings.findChildViewById(rootView, id);
      if (whatsappSwitch == null) {
        break missingId;
      }

      // The cast to LinearLayout matches the rootView field type and throws ClassCastException for
      // any other root.
      return new FragmentPushSettingBinding((LinearLayout) rootView, llPush, llWhatsapp,
          recyclerView, tvTitle, tvWhatsapp, whatsappSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
