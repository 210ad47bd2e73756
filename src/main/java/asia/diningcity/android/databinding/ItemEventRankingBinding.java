/*
 * Inflates or wraps the item_event_ranking layout and exposes five descendants of its LinearLayout
 * root: two image views and three CFTextView fields. The inflate overloads end in bind. bind looks
 * up each id in a fixed order and throws naming the first missing one, so a returned instance has
 * all five fields set.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

/**
 * Each field is assigned once by the private constructor and stays fixed for the life of the
 * instance.
 */
public final class ItemEventRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final CFTextView nicknameTextView;

  @NonNull
  public final CFTextView pointsTextView;

  @NonNull
  public final ImageView rankingIconImageView;

  @NonNull
  public final CFTextView rankingTextView;

  /**
   * Reached only from bind, after every lookup returned non-null.
   */
  private ItemEventRankingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarImageView, @NonNull CFTextView nicknameTextView,
      @NonNull CFTextView pointsTextView, @NonNull ImageView rankingIconImageView,
      @NonNull CFTextView rankingTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.nicknameTextView = nicknameTextView;
    this.pointsTextView = pointsTextView;
    this.rankingIconImageView = rankingIconImageView;
    this.rankingTextView = rankingTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the inflated root itself. Attaching
    // is done below, which keeps bind working on the right view.
    View root = inflater.inflate(R.layout.item_event_ranking, parent, false);
    // A true flag with a null parent makes this addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventRankingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // Example: if only rankingIconImageView is missing, the first three lookups pass and id
      // holds R.id.rankingIconImageView at the break. rankingTextView is then never looked up.
      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.nicknameTextView;
      CFTextView nicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTextView == null) {
        break missingId;
      }

      id = R.id.pointsTextView;
      CFTextView pointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsTextView == null) {
        break missingId;
      }

      id = R.id.rankingIconImageView;
      ImageView rankingIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (rankingIconImageView == null) {
        break missingId;
      }

      id = R.id.rankingTextView;
      CFTextView rankingTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankingTextView == null) {
        break missingId;
      }

      return new ItemEventRankingBinding((LinearLayout) rootView, avatarImageView, nicknameTextView,
          pointsTextView, rankingIconImageView, rankingTextView);
    }
    // Maps the failing id to its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
