/*
 * Shows one indicator dot made of two stacked images, one for the selected state and one for the
 * default state, and switches between them with setSelected. The constructor inflates the layout
 * into this view and caches both images. bind then sizes them and paints them either as solid
 * ovals in the banner colors, when both are given, or as recolored gradient shapes loaded from
 * drawable resources. Call bind before the indicator is shown, because the images hold no drawable
 * until then.
 */
package asia.diningcity.android.customs.shortcutsview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;

import asia.diningcity.android.R;

public class DCShortcutIndicatorView extends LinearLayout
{
	private Context context;
	private View rootView;
	private ImageView selectedImageView;
	private ImageView defaultImageView;

	public DCShortcutIndicatorView(Context context)
	{
		this(context, null);
	}

	public DCShortcutIndicatorView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public DCShortcutIndicatorView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		this.context = context;

		this.configureUI();
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();

	}

	private void configureUI()
	{
		LayoutInflater layoutInflater = LayoutInflater.from(this.context);
		// Inflating with this view as root adds the layout's views as children and returns this
		// view, so the lookups below search those children.
		this.rootView = layoutInflater.inflate(R.layout.view_shortcut_indicator, this);

		this.selectedImageView = this.rootView.findViewById(R.id.selectedImageView);
		this.defaultImageView = this.rootView.findViewById(R.id.defaultImageView);
	}

	public void bind(Integer selectedTopColor,
					 Integer selectedBottomColor,
					 Integer defaultTopColor,
					 Integer defaultBottomColor,
					 Integer bannerDefaultPagerIndicatorColor,
					 Integer bannerSelectPagerIndicatorColor,
					 Integer size)
	{


		// A null size keeps the layout's own dimensions; otherwise both images become size by size
		// pixels, so 12 gives two 12 by 12 images.
		if (size != null)
		{
			RelativeLayout.LayoutParams selectedIndicatorLayoutParams = (RelativeLayout.LayoutParams) this.selectedImageView.getLayoutParams();
			selectedIndicatorLayoutParams.width = size;
			selectedIndicatorLayoutParams.height = size;
			this.selectedImageView.setLayoutParams(selectedIndicatorLayoutParams);

			RelativeLayout.LayoutParams defaultIndicatorLayoutParams = (RelativeLayout.LayoutParams) this.defaultImageView.getLayoutParams();
			defaultIndicatorLayoutParams.width = size;
			defaultIndicatorLayoutParams.height = size;
			this.defaultImageView.setLayoutParams(defaultIndicatorLayoutParams);

			// Only the parent's width is set to size, so the container is exactly one dot wide
			// while its height stays as laid out.
			RelativeLayout parentRelativeLayout = (RelativeLayout) this.defaultImageView.getParent();
			if (parentRelativeLayout != null)
			{
				ViewGroup.LayoutParams parentLayoutParams = parentRelativeLayout.getLayoutParams();
				parentLayoutParams.width = size;
				parentRelativeLayout.setLayoutParams(parentLayoutParams);
			}
		}

		// Solid ovals are used only when both banner colors are present; size is unboxed here for
		// the radius and intrinsic size, so it must also be non-null on this path.
		if (bannerDefaultPagerIndicatorColor != null && bannerSelectPagerIndicatorColor != null)
		{
			GradientDrawable selectDrawable = new GradientDrawable();
			selectDrawable.setShape(GradientDrawable.OVAL);
			selectDrawable.setColor(bannerSelectPagerIndicatorColor);
			selectDrawable.setCornerRadius(size);
			selectDrawable.setSize(size, size);
			this.selectedImageView.setImageDrawable(selectDrawable);

			GradientDrawable defaultDrawable = new GradientDrawable();
			defaultDrawable.setShape(GradientDrawable.OVAL);
			defaultDrawable.setColor(bannerDefaultPagerIndicatorColor);
			defaultDrawable.setCornerRadius(size);
			defaultDrawable.setSize(size, size);
			this.defaultImageView.setImageDrawable(defaultDrawable);
		}
		else
		{
			// All four gradient colors are unboxed, so none may be null here; the border shape
			// goes first because LayerDrawable draws its first layer at the bottom, under the
			// background.
			GradientDrawable selectedShape = (GradientDrawable) AppCompatResources.getDrawable(context, R.drawable.shape_shortcuts_indicator_selected_border);
			selectedShape.setColors(new int[] { selectedTopColor, selectedBottomColor });
			Drawable selectedBackground = AppCompatResources.getDrawable(context, R.drawable.shape_shortcuts_indicator_selected_background);
			LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] { selectedShape, selectedBackground });
			this.selectedImageView.setImageDrawable(layerDrawable);

			GradientDrawable defaultShape = (GradientDrawable) AppCompatResources.getDrawable(context, R.drawable.shape_shortcuts_indicator_default);
			defaultShape.setColors(new int[] { defaultTopColor, defaultBottomColor });
			this.defaultImageView.setImageDrawable(defaultShape);
		}

	}

	@Override
	public void setSelected(boolean selected)
	{
		// INVISIBLE rather than GONE keeps both images in the layout, so changing the selection
		// never changes the indicator's size, and exactly one image shows at a time.
		this.selectedImageView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
		this.defaultImageView.setVisibility(selected ? View.INVISIBLE : View.VISIBLE);
	}
}
