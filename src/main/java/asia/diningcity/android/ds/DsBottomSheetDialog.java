/*
 * Builds a bottom-sheet style dialog by inflating its layout and binding the required child views
 * by hand, and throws if any of them is absent. Once bound, taps on the area outside the card are
 * routed through a ViewClickDispatcher, and the dialog's title is copied into its title view.
 * onCreate makes the window background transparent, dims what lies behind it and sizes it to full
 * width. onStart applies the size again and posts a DeferredViewAction to the card's message
 * queue.
 */
package asia.diningcity.android.ds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import asia.diningcity.android.R;

import databinding.DsBottomSheetDialogBinding;

import app.support.SharedUtils;

public final class DsBottomSheetDialog extends android.app.Dialog {

	public static final int DEFAULT_STYLE = 0;

	public final DsBottomSheetDialogBinding binding;

	public DsBottomSheetDialog(android.content.Context context) {
		super(context);
		// Inflated with no parent, so the window layout set in onCreate and onStart decides the
		// dialog's size.
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_ds_bottom_sheet, null, false);
		// Each required child is looked up in turn; the id of the first missing one is reported
		int id = R.id.close_icon_view;
		DsIconView closeIconView = (DsIconView) SharedUtils.findChildViewById(view, R.id.close_icon_view);
		if (closeIconView != null) {
			id = R.id.card_view;
			DsCardView cardView = (DsCardView) SharedUtils.findChildViewById(view, R.id.card_view);
			if (cardView != null) {
				id = R.id.outside_layout;
				FrameLayout outsideLayout = (FrameLayout) SharedUtils.findChildViewById(view, R.id.outside_layout);
				if (outsideLayout != null) {
					id = R.id.content_layout;
					LinearLayout contentLayout = (LinearLayout) SharedUtils.findChildViewById(view, R.id.content_layout);
					if (contentLayout != null) {
						id = R.id.header_layout;
						// The header layout must be present, but it is not kept in the binding.
						if ((FrameLayout) SharedUtils.findChildViewById(view, R.id.header_layout) != null) {
							id = R.id.scroll_view;
							ScrollView scrollView = (ScrollView) SharedUtils.findChildViewById(view, R.id.scroll_view);
							if (scrollView != null) {
								id = R.id.title_view;
								DsTextView titleView = (DsTextView) SharedUtils.findChildViewById(view, R.id.title_view);
								if (titleView != null) {
									id = R.id.divider_view;
									View dividerView = SharedUtils.findChildViewById(view, R.id.divider_view);
									if (dividerView != null) {
										// The layout's root must be a FrameLayout, or this cast
										// throws a ClassCastException.
										FrameLayout root = (FrameLayout) view;
										this.binding = new DsBottomSheetDialogBinding(root, closeIconView, cardView,
												outsideLayout, contentLayout, scrollView, titleView, dividerView);
										setContentView(root);
										// Kind 3 selects the dispatcher's behavior for taps
										// outside the card; what that does is defined in
										// ViewClickDispatcher.
										outsideLayout.setOnClickListener(new ViewClickDispatcher(this, 3));
										closeIconView.setContentDescription(context.getString(R.string.dialog_action_close_content_description));
										setCanceledOnTouchOutside(true);
										return;
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null; id then holds that view's resource id. For
		// example, a missing scroll view reports the full resource name of scroll_view.
		String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
		throw new NullPointerException(message);
	}

	@Override
	public final void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		var window = getWindow();
		if (null != window) {
			window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
			window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			window.setDimAmount(0.5F);
			// The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a
			// height that fits the content.
			window.setLayout(-1, -2);
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
		final var window = getWindow();
		if (null != window)
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Kind 1 of DeferredViewAction runs on a later turn of the card's message queue, not
		// inside onStart.
		binding.cardView.post(new DeferredViewAction(this, 1));
	}

	@Override
	public final void setTitle(CharSequence title) {
		super.setTitle(title);
		// Keeps the framework title and the visible title view in step.
		binding.titleView.setText(title);
	}

	public static final class Marker2 {
	}
}
