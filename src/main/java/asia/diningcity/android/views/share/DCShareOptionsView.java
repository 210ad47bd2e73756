/*
 * View of save and share buttons inflated from a layout. Each constructor calls init, which
 * inflates the layout into this view and looks up the buttons. bindData then wires each button to
 * the listener and shows or hides buttons by view type, so it must follow construction before any
 * button responds.
 */
package asia.diningcity.android.views.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCShareOptionsViewExtListener;

/**
 * A view with options to save or share.
 */
public class DCShareOptionsView extends LinearLayout {

    /**
     * Instance method that builds a separate view and stores the type and listener on it without
     * calling bindData, so that view still needs bindData before its buttons respond.
     */
    public DCShareOptionsView newInstance(Context context, DCShareOptionsViewType viewType, DCShareOptionsViewExtListener listener) {
        DCShareOptionsView view = new DCShareOptionsView(context);
        view.viewType = viewType;
        view.listener = listener;
        return view;
    }

    public DCShareOptionsView(Context context) {
        super(context);
        init();
    }

    public DCShareOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DCShareOptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DCShareOptionsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Runs from every constructor; inflate attaches the layout to this view as root, so
     * findViewById on the result finds the buttons.
     */
    private void init() {
        // Skips inflation when no context is present, leaving every button field null.
        if (getContext() == null) return;
        View rootView = inflate(getContext(), R.layout.view_share_options, this);
        closeButton = rootView.findViewById(R.id.closeButton);
        saveButton = rootView.findViewById(R.id.saveLayout);
        shareOnWeChatButton = rootView.findViewById(R.id.weChatLayout);
        shareOnMomentsButton = rootView.findViewById(R.id.momentLayout);
        shareOnOtherButton = rootView.findViewById(R.id.otherLayout);
    }

    /**
     * Uses its own arguments, not the fields set by newInstance. Close and save ignore clicks when
     * listener is null, while the three share buttons call it without a check, so pass a listener
     * whenever those buttons can be tapped.
     */
    public void bindData(DCShareOptionsViewType type, DCShareOptionsViewExtListener listener) {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onCloseButtonClicked();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onSaveButtonClicked();
            }
        });
        shareOnWeChatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShareOnWeChatClicked();
            }
        });
        shareOnMomentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShareOnMomentClicked();
            }
        });
        shareOnOtherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShareOnOtherClicked();
            }
        });
        // Only visibility changes here; shareOnOtherButton keeps whatever the layout sets, for
        // every type.
        switch (type) {
            case save:
                closeButton.setVisibility(View.VISIBLE);
                saveButton.setVisibility(View.VISIBLE);
                shareOnWeChatButton.setVisibility(View.VISIBLE);
                shareOnMomentsButton.setVisibility(View.VISIBLE);
                break;
            // noWechat keeps close and save but removes the WeChat and Moments buttons with GONE,
            // so they take no space.
            case noWechat:
                closeButton.setVisibility(View.VISIBLE);
                saveButton.setVisibility(View.VISIBLE);
                shareOnWeChatButton.setVisibility(View.GONE);
                shareOnMomentsButton.setVisibility(View.GONE);
                break;
            // standard and any other type: close turns INVISIBLE and keeps its space, while save
            // turns GONE and collapses.
            default:
                closeButton.setVisibility(View.INVISIBLE);
                shareOnWeChatButton.setVisibility(View.VISIBLE);
                shareOnMomentsButton.setVisibility(View.VISIBLE);
                saveButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Set only by newInstance; bindData reads its parameters instead of these.
     */
    private DCShareOptionsViewType viewType;
    private DCShareOptionsViewExtListener listener;

    ImageView closeButton;
    LinearLayout saveButton;
    LinearLayout shareOnWeChatButton;
    LinearLayout shareOnMomentsButton;
    LinearLayout shareOnOtherButton;

    public enum DCShareOptionsViewType {
        standard, save, noWechat
    }

}
