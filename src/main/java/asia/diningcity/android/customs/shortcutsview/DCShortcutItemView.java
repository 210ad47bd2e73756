/*
 * Displays one shortcut as an icon and a title, and passes each tap to a tracking listener and
 * then to a click listener. The constructor only inflates the layout and finds the views.
 * updateUI, which runs on every attach to a window, loads the icon with Glide, sets the text and
 * its color and installs the click handler. Set the title color and tracking listener before
 * attaching, or call updateUI again afterwards.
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
import asia.diningcity.android.utilities.DCUtils;

import com.bumptech.glide.Glide;

public class DCShortcutItemView extends LinearLayout
{
	private Context context;
	private View rootView;
	private DCShortcutModel shortcut;
	private ImageView iconImageView;
	private CFTextView nameTextView;
	private DCShortcutsViewListener listener;
	/**
	 * Field initializers run after the superclass constructor, so resources are available here;
	 * the colorTitle value holds until setTitleColor replaces it.
	 */
	private Integer titleColor = getResources().getColor(R.color.colorTitle);
	private ShortcutItemTrackingListener trackingListener;

	public DCShortcutItemView(Context context, DCShortcutModel shortcut, DCShortcutsViewListener listener)
	{
		this(context, shortcut, listener, null);
	}

	public DCShortcutItemView(Context context, DCShortcutModel shortcut, DCShortcutsViewListener listener, AttributeSet attrs)
	{
		this(context, shortcut, listener, attrs, 0);
	}

	public DCShortcutItemView(Context context, DCShortcutModel shortcut, DCShortcutsViewListener listener, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		this.context = context;
		this.shortcut = shortcut;
		this.listener = listener;

		this.configureUI();
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();

		// Exposure is reported on each attach, so a view that is detached and reattached reports
		// again.
		if (this.trackingListener != null)
		{
			this.trackingListener.onShortcutExposure(shortcut);
		}

		this.updateUI();
	}

	private void configureUI()
	{
		this.rootView = inflate(this.context, R.layout.view_shortcut_item, this);
		this.iconImageView = this.rootView.findViewById(R.id.iconImageView);
		this.nameTextView = this.rootView.findViewById(R.id.nameTextView);
	}

	public void setTitleColor(int titleColor)
	{
		this.titleColor = titleColor;
	}

	public void setTrackingListener(ShortcutItemTrackingListener listener)
	{
		this.trackingListener = listener;
	}

	public void updateUI()
	{

		// The size_48 dimension, in pixels, is the square edge requested for resized icons.
		int width = this.context.getResources().getDimensionPixelSize(R.dimen.size_48);

		// With a null or empty URL the image view keeps whatever it showed before.
		if (this.shortcut.getIconUrl() != null && !this.shortcut.getIconUrl().isEmpty())
		{
			this.iconImageView.setBackgroundColor(Color.TRANSPARENT);
			// GIFs are loaded as they are; other images are requested resized to a square
			if (this.shortcut.getIconUrl().contains(".gif"))
			{
				// The check matches .gif anywhere in the URL, including a query string.
				Glide
						.with(this.context)
						.asGif()
						.load(this.shortcut.getIconUrl())
						.centerInside()
						.into(this.iconImageView);
			}
			else
			{
				String imageUrlString = DCUtils.getResizedImageUrl(this.shortcut.getIconUrl(), width, width, 100);
				Glide
						.with(this.context)
						.load(imageUrlString)
						.centerInside()
						.into(this.iconImageView);
			}
		}

		if (this.shortcut.getTitle() != null)
			this.nameTextView.setText(this.shortcut.getTitle());
		else
			this.nameTextView.setText("");

		if (this.titleColor != null)
			this.nameTextView.setTextColor(this.titleColor);

		this.rootView.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Tracking is notified before the click listener, and either one may be absent.
				if (DCShortcutItemView.this.trackingListener != null)
				{
					DCShortcutItemView.this.trackingListener.onShortcutClick(DCShortcutItemView.this.shortcut);
				}

				if (DCShortcutItemView.this.listener != null)
				{
					DCShortcutItemView.this.listener.onShortcutItemClicked(shortcut);
				}
			}
		});
	}
}
