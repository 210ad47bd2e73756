/*
 * Shows a list of shortcut models as grid cells, each with a Picasso-loaded icon and a title, and
 * passes taps to a listener. onCreateViewHolder inflates a cell, and onBindViewHolder fills it
 * through the holder and attaches a click handler. The icon size is computed once in the
 * constructor and read by every holder.
 */
package asia.diningcity.android.adapters.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCHomeShortcutItemListener;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCShortcutModel;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DCHomeShortcutAdapter extends RecyclerView.Adapter {

  private Context context;
  private List<DCShortcutModel> shortcuts;
  private DCHomeShortcutItemListener listener;
  private int iconSize;

  public DCHomeShortcutAdapter(Context context,
                               List<DCShortcutModel> shortcuts,
                               DCHomeShortcutItemListener listener) {
    this.context = context;
    this.shortcuts = shortcuts;
    this.listener = listener;

    // The pixel size is resolved once so that each Picasso load is resized to the same square
    // instead of decoding the full image.
    this.iconSize = context.getResources().getDimensionPixelSize(R.dimen.size_40);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                    int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_shortcut, parent, false);
    return new DCHomeShortcutViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder,
                               final int position) {
    ((DCHomeShortcutViewHolder) holder).setData(shortcuts.get(position));
    // Holders are recycled, so the handler is replaced on every bind. It looks up the item by the
    // position captured at bind time.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onHomeShortcutItemClicked(shortcuts.get(position));
      }
    });
  }

  @Override
  public int getItemCount() {
    // A null list is treated as empty.
    return shortcuts == null ? 0 : shortcuts.size();
  }

  /**
   * Only the reference is swapped. The caller must notify the adapter before visible cells show
   * the new list.
   */
  public void setItems(List<DCShortcutModel> shortcuts) {
    this.shortcuts = shortcuts;
  }

  /**
   * The holder is an inner, non-static class so that it can read the adapter's context and
   * iconSize.
   */
  private class DCHomeShortcutViewHolder extends RecyclerView.ViewHolder {

    RoundedImageView iconImageView;
    CFTextView nameTextView;

    private DCHomeShortcutViewHolder(@NonNull View itemView) {
      super(itemView);
      iconImageView = (RoundedImageView) itemView.findViewById(R.id.iconImageView);
      nameTextView = (CFTextView) itemView.findViewById(R.id.nameTextView);
    }

    private void setData(DCShortcutModel shortcut) {
      // With a URL, the image is scaled to fit inside the iconSize square without changing its
      // aspect ratio, and the background is cleared. Without one, a solid dark red drawable fills
      // the icon instead.
      if (shortcut.getIconUrl() != null) {
        Picasso.get().load(shortcut.getIconUrl()).resize(iconSize, iconSize).centerInside().into(iconImageView);
        iconImageView.setBackgroundColor(Color.TRANSPARENT);
      }
      else {
        iconImageView.setImageDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.colorRedDark4C)));
      }

      // A null title sets empty text so that a recycled cell does not keep the previous item's
      // title.
      if (shortcut.getTitle() != null) {
        nameTextView.setText(shortcut.getTitle());
      }
      else {
        nameTextView.setText("");
      }
    }
  }
}
