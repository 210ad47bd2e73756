/*
 * Collects ten typed view references from the fragment_points layout under a LinearLayout root,
 * including two RecyclerViews, a TabLayout and a ViewPager2. Construction runs from inflate to
 * bind to the private constructor. inflate creates the tree, and bind resolves every ID in
 * declaration order. bind then either returns the filled instance or throws a NullPointerException
 * carrying the resource name of the first ID it could not find. The fields are final and set once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

import com.google.android.material.tabs.TabLayout;

public final class FragmentPointsBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the inflated tree; getRoot returns it, and bind obtains it by
   * casting its argument rather than by lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bannersRecyclerView;

  @NonNull
  public final CFTextView loginButton;

  @NonNull
  public final RelativeLayout loginLayout;

  @NonNull
  public final CFTextView moreTextView;

  @NonNull
  public final LinearLayout partnersLayout;

  @NonNull
  public final RecyclerView partnersRecyclerView;

  @NonNull
  public final TabLayout shortcutsTabLayout;

  @NonNull
  public final ImageView userAvatarImageView;

  @NonNull
  public final RelativeLayout userAvatarLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentPointsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bannersRecyclerView, @NonNull CFTextView loginButton,
      @NonNull RelativeLayout loginLayout, @NonNull CFTextView moreTextView,
      @NonNull LinearLayout partnersLayout, @NonNull RecyclerView partnersRecyclerView,
      @NonNull TabLayout shortcutsTabLayout, @NonNull ImageView userAvatarImageView,
      @NonNull RelativeLayout userAvatarLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bannersRecyclerView = bannersRecyclerView;
    this.loginButton = loginButton;
    this.loginLayout = loginLayout;
    this.moreTextView = moreTextView;
    this.partnersLayout = partnersLayout;
    this.partnersRecyclerView = partnersRecyclerView;
    this.shortcutsTabLayout = shortcutsTabLayout;
    this.userAvatarImageView = userAvatarImageView;
    this.userAvatarLayout = userAvatarLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result is detached and has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says, so the inflater returns the layout's own
    // root; the flag is honoured by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception comes after the root has
    // already joined parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPointsBinding bind(@NonNull View rootView) {
    // Tracks the current ID so the error path after the block can name the lookup that failed. For
    // example, if partnersLayout is absent, the first four lookups succeed, id is
    // R.id.partnersLayout when the break fires, and the message names that ID.
    int id;
    missingId: {
      id = R.id.bannersRecyclerView;
      RecyclerView bannersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bannersRecyclerView == null) {
        break missingId;
      }

      id = R.id.loginButton;
      CFTextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      RelativeLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.moreTextView;
      CFTextView moreTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreTextView == null) {
        break missingId;
      }

      id = R.id.partnersLayout;
      LinearLayout partnersLayout = ViewBindings.findChildViewById(rootView, id);
      if (partnersLayout == null) {
        break missingId;
      }

      id = R.id.partnersRecyclerView;
      RecyclerView partnersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (partnersRecyclerView == null) {
        break missingId;
      }

      id = R.id.shortcutsTabLayout;
      TabLayout shortcutsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortcutsTabLayout == null) {
        break missingId;
      }

      id = R.id.userAvatarImageView;
      ImageView userAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarImageView == null) {
        break missingId;
      }

      id = R.id.userAvatarLayout;
      RelativeLayout userAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only when all ten lookups found a view; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentPointsBinding((LinearLayout) rootView, bannersRecyclerView, loginButton,
          loginLayout, moreTextView, partnersLayout, partnersRecyclerView, shortcutsTabLayout,
          userAvatarImageView, userAvatarLayout, viewPager);
    }
    // getResourceName turns the int ID into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
