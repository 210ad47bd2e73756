/*
 * Binds the views of the fragment_event_ranking layout to typed fields, so callers reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each of fifteen required children by id, stops at the first one that is absent,
 * and otherwise builds an instance holding all of them. Every field is final and set once in the
 * private constructor, so a binding exists only when every listed view was found. The root must be
 * a CoordinatorLayout, since bind casts it to that type.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class FragmentEventRankingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which returns it as
   * a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final CFTextView copyButton;

  @NonNull
  public final ImageView inviteButton;

  @NonNull
  public final RelativeLayout inviteButtonLayout;

  @NonNull
  public final LinearLayout inviteCodeLayout;

  @NonNull
  public final CFTextView inviteCodeTextView;

  @NonNull
  public final ImageView prizeImageView;

  /**
   * Like the other public fields, this is the view object found in the tree itself, so changes
   * made through it show on screen.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CFTextView rulesButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView shareImageView;

  @NonNull
  public final CFTextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here.
   */
  private FragmentEventRankingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView bannerImageView, @NonNull CFTextView copyButton,
      @NonNull ImageView inviteButton, @NonNull RelativeLayout inviteButtonLayout,
      @NonNull LinearLayout inviteCodeLayout, @NonNull CFTextView inviteCodeTextView,
      @NonNull ImageView prizeImageView, @NonNull RecyclerView recyclerView,
      @NonNull CFTextView rulesButton, @NonNull NestedScrollView scrollView,
      @NonNull ImageView shareImageView, @NonNull CFTextView titleTextView,
      @NonNull Toolbar toolbar, @NonNull LinearLayout toolbarContainer,
      @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
    this.copyButton = copyButton;
    this.inviteButton = inviteButton;
    this.inviteButtonLayout = inviteButtonLayout;
    this.inviteCodeLayout = inviteCodeLayout;
    this.inviteCodeTextView = inviteCodeTextView;
    this.prizeImageView = prizeImageView;
    this.recyclerView = recyclerView;
    this.rulesButton = rulesButton;
    this.scrollView = scrollView;
    this.shareImageView = shareImageView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent only supplies layout params
    // here, and attaching is done below as a separate step.
    View root = inflater.inflate(R.layout.fragment_event_ranking, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventRankingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call. id is set before
    // each lookup, so after a break it still names the missing view. For example, if copyButton is
    // absent, the block ends with id equal to R.id.copyButton, and the bannerImageView that was
    // already found is dropped.
    missingId: {
      id = R.id.bannerImageView;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.copyButton;
      CFTextView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.inviteButton;
      ImageView inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.inviteButtonLayout;
      RelativeLayout inviteButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteButtonLayout == null) {
        break missingId;
      }

      id = R.id.inviteCodeLayout;
      LinearLayout inviteCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeLayout == null) {
        break missingId;
      }

      id = R.id.inviteCodeTextView;
      CFTextView inviteCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeTextView == null) {
        break missingId;
      }

      id = R.id.prizeImageView;
      ImageView prizeImageView = ViewBindings.findChildViewById(rootView, id);
      if (prizeImageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rulesButton;
      CFTextView rulesButton = ViewBindings.findChildViewById(rootView, id);
      if (rulesButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareImageView;
      ImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CFTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, even when all
      // children were found.
      return new FragmentEventRankingBinding((CoordinatorLayout) rootView, bannerImageView,
          copyButton, inviteButton, inviteButtonLayout, inviteCodeLayout, inviteCodeTextView,
          prizeImageView, recyclerView, rulesButton, scrollView, shareImageView, titleTextView,
          toolbar, toolbarContainer, toolbarLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view, such as id/copyButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
