/*
 * A row of share buttons. The constructor inflates the options layout into this LinearLayout and
 * caches the five option views. bind then wires each view to a click listener that forwards to one
 * ShareListener method, and sets which options show for the chosen ShareStyle. bind must run after
 * construction, because it uses the cached views.
 */
package asia.diningcity.android.ui.share;

import callbacks.ShareListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import asia.diningcity.android.R;

public class DCShareOptionsView extends LinearLayout {
    /**
     * Selects the visibility preset that bind applies. No preset changes the save option's
     * visibility, so it keeps whatever the layout gives it.
     */
    public enum ShareStyle {
        standard,
        save,
        noWechat
    }

    public ImageView imageOption;
    public LinearLayout posterOption;
    public LinearLayout wechatOption;
    public LinearLayout timelineOption;
    public LinearLayout saveOption;

    public DCShareOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        // If this returns early, the option fields stay null and a later bind call throws.
        if (getContext() == null) {
            return;
        }

        View.inflate(getContext(), R.layout.view_share_options, this);

        imageOption = findViewById(R.id.share_options_img);
        posterOption = findViewById(R.id.share_options_poster);
        wechatOption = findViewById(R.id.share_options_wechat);
        timelineOption = findViewById(R.id.share_options_timeline);
        saveOption = findViewById(R.id.share_options_save);
    }

    public final void bind(ShareStyle style, ShareListener listener) {
        imageOption.setOnClickListener(new LinkClickListener(listener));
        posterOption.setOnClickListener(new PosterClickListener(listener));
        wechatOption.setOnClickListener(new WeChatClickListener(listener));
        timelineOption.setOnClickListener(new TimelineClickListener(listener));
        saveOption.setOnClickListener(new SaveClickListener(listener));

        // A null style throws NullPointerException here, and any value other than save or noWechat
        // falls into the default branch.
        switch (style) {
            case save:
                imageOption.setVisibility(VISIBLE);
                posterOption.setVisibility(VISIBLE);
                wechatOption.setVisibility(VISIBLE);
                timelineOption.setVisibility(VISIBLE);
                break;
            case noWechat:
                imageOption.setVisibility(VISIBLE);
                posterOption.setVisibility(VISIBLE);
                wechatOption.setVisibility(GONE);
                timelineOption.setVisibility(GONE);
                break;
            // standard
            default:
                // INVISIBLE keeps the image option's space in the row, while GONE removes the
                // poster option from the layout entirely.
                imageOption.setVisibility(INVISIBLE);
                posterOption.setVisibility(GONE);
                wechatOption.setVisibility(VISIBLE);
                timelineOption.setVisibility(VISIBLE);
                break;
        }
    }
}
