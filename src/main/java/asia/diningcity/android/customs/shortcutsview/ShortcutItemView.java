/*
 * Displays one shortcut. When attached, it reports the model to the tracking listener, loads the
 * icon with Glide, sets the title and its color, and installs a ShortcutClickListener on the click
 * area. The constructor sets none of model, context, iconView, titleView or clickArea, so all of
 * them must be assigned before the view is attached.
 */
package asia.diningcity.android.customs.shortcutsview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCShortcutModel;
import asia.diningcity.android.utilities.AppUtils;

import com.bumptech.glide.Glide;

public class ShortcutItemView extends LinearLayout {
    public DCShortcutModel model;
    public Context context;
    public ImageView iconView;
    public CFTextView titleView;
    public View clickArea;
    public Integer titleColor;
    public ShortcutClickCallback clickListener;
    public ShortcutTrackingCallback trackingListener;

    public ShortcutItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTitleColor(int color) {
        this.titleColor = color;
    }
    public void setTrackingListener(ShortcutTrackingCallback listener) {this.trackingListener = listener;}

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onShortcutBound fires on every attach, so a view that is attached again reports again.
        if(trackingListener != null) {
            trackingListener.onShortcutBound(model);
        }
        int iconSize = context.getResources().getDimensionPixelSize(R.dimen.dc_shortcuts_icon_loading_size);
        // A null or empty URL leaves iconView unchanged and starts no Glide request.
        if(model.getIconUrl() != null && !model.getIconUrl().isEmpty()){
            iconView.setBackgroundColor(Color.TRANSPARENT);
            // GIF URLs load as GIFs at their own size. Others are requested at iconSize by
            // iconSize through buildResizedImageUrl.
            if(model.getIconUrl().contains(".gif")) {
                Glide.with(context).asGif().load(model.getIconUrl()).centerInside().into(iconView);
            } else {
                Glide.with(context).load(AppUtils.buildResizedImageUrl(iconSize, iconSize, model.getIconUrl())).centerInside().into(iconView);
            }
        }
        if(model.getTitle() != null){
            titleView.setText(model.getTitle());
        } else {
            // A missing title clears any earlier text instead of leaving it.
            titleView.setText("");
        }
        // Without a color, the title keeps its current text color.
        if(titleColor != null){
            titleView.setTextColor(titleColor);
        }
        // Each attach installs a new listener, which replaces the earlier one.
        clickArea.setOnClickListener(new ShortcutClickListener(this));
    }
}
