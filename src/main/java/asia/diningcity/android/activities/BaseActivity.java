/*
 * Base activity that applies the stored app language to its context, keeps the base configuration
 * apart from uiMode, registers itself in AppGlobals.mainActivity and offers shared UI helpers. The
 * loading dialog lives in loadingDialog: showLoadingHud reuses it while it is shown, and
 * dismissLoadingHud, also run from onStop, releases it. AppGlobals.pendingFlag is set false on
 * show and true on dismiss. The class also has a static two-button alert builder and status-bar
 * styling, with one path for API 30 and above and another for older releases.
 */
package asia.diningcity.android.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import asia.diningcity.android.R;
import asia.diningcity.android.utilities.LocaleHelper;
import asia.diningcity.android.utilities.PreferenceUtils;
import base.HostActivity;
import callbacks.ActionCallback2;
import systembars.StatusBarHelper;
import state.AppGlobals;
import app.enums.AppLanguage;

public class BaseActivity
		extends HostActivity {
	/**
	 * Holds the current loading dialog, or null when none is showing. showLoadingHud sets it and
	 * dismissLoadingHud clears it.
	 */
	public Dialog loadingDialog;

	/**
	 * With language none the system locale is kept; any other stored language wraps the context
	 * through LocaleHelper before the activity uses it.
	 */
	@Override
	public final void attachBaseContext(Context base) {
		if (PreferenceUtils.getLanguage2(base) == AppLanguage.none) {
			super.attachBaseContext(base);
		} else {
			super.attachBaseContext(LocaleHelper.applyLocale(base, PreferenceUtils.getLanguage2(base)));
		}
	}

	/**
	 * Copies the base context's current configuration into the override but restores the
	 * override's own uiMode, so only night mode can differ from the base; a null override is
	 * passed on unchanged.
	 */
	@Override
	public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
		if (overrideConfiguration != null) {
			int uiMode = overrideConfiguration.uiMode;
			overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
			overrideConfiguration.uiMode = uiMode;
		}

		super.applyOverrideConfiguration(overrideConfiguration);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("m", "onCreate");
		// It is set here and again in onResume, so AppGlobals.mainActivity follows whichever
		// BaseActivity last came to the front.
		AppGlobals.mainActivity = this;

		try {
			PackageManager packageManager = getPackageManager();
			// Reads the activity's manifest label; a labelRes of 0 means no string resource is
			// set, so the default title is kept.
			ActivityInfo activityInfo = packageManager.getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
			int titleResId = activityInfo.labelRes;
			if (titleResId != 0) {
				// Set the title
				setTitle(titleResId);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		AppGlobals.mainActivity = this;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// The home (up) button finishes this activity; any other item goes to the superclass.
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	public final void openLogin() {
		startActivity(new Intent(this, DCLoginActivity.class));
	}

	@Override
	public void onStop() {
		super.onStop();
		dismissLoadingHud();
	}

	/**
	 * Shows a loading dialog with an optional label, and a null label hides the label view. If a
	 * dialog is already showing, only its label is updated and cancellable is ignored. cancellable
	 * is unboxed, so it must not be null when a new dialog is built.
	 */
	public final void showLoadingHud(String label, Boolean cancellable) {
		findRootActivity();
		if (loadingDialog != null && loadingDialog.isShowing()) {
			TextView labelView = loadingDialog.findViewById(R.id.titleTextView);
			if (label != null) {

				labelView.setText(label);
				labelView.setVisibility(View.VISIBLE);
			} else {
				labelView.setVisibility(View.GONE);
			}
			AppGlobals.pendingFlag = false;
			Log.d("m", "showLoadingHud (reuse)");
			return;
		} else {
			// setCancelable(false) below blocks back presses and outside touches, so the cancel
			// button wired to OwnerClickListener is the only control the user has on this dialog.
			loadingDialog = new Dialog(this);
			loadingDialog.setContentView(R.layout.dialog_loading);

			TextView cancelButton = loadingDialog.findViewById(R.id.button_cancel);

			TextView labelView = loadingDialog.findViewById(R.id.titleTextView);
			if (label != null) {
				labelView.setText(label);
				labelView.setVisibility(View.VISIBLE);
			} else {
				labelView.setVisibility(View.GONE);
			}

			cancelButton.setOnClickListener(new OwnerClickListener(this));
			LottieAnimationView lt = loadingDialog.findViewById(R.id.loadingAnimation);
			// Cancellable dialogs use the bounce animation with no padding; the others hide the
			// cancel button while keeping its space and pad the loading animation top and bottom.
			if (cancellable) {
				cancelButton.setVisibility(View.VISIBLE);
				lt.setAnimation("lottie_bounce.json");
				lt.setPadding(0, 0, 0, 0);
			} else {
				cancelButton.setVisibility(View.INVISIBLE);
				lt.setAnimation("lottie_loading.json");
				int padding = getResources().getDimensionPixelSize(R.dimen.space_small_xxx1);
				lt.setPadding(0, padding, 0, padding);
			}
			loadingDialog.setCancelable(false);

			AppGlobals.pendingFlag = false;
			loadingDialog.show();
			Log.d("m", "showLoadingHud");
		}
	}

	public final void dismissLoadingHud() {
		AppGlobals.pendingFlag = true;
		findRootActivity();
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	/**
	 * Follows getParent links up to the outermost activity; an activity with no parent returns
	 * itself.
	 */
	public final Activity findRootActivity() {
		Activity act = this;
		while (act.getParent() != null) {
			act = act.getParent();
		}
		return act;
	}

	/**
	 * Builds a custom alert with a title and up to two buttons. A null button text hides that
	 * button, and a null title leaves the title view as the layout sets it. Both buttons receive
	 * the same callback and dialog, the right one through a positive listener and the left through
	 * a negative one.
	 */
	public static void showAlertDialog(Activity activity,
		String title,
		String rightButtonText,
		String leftButtonText,
		ActionCallback2 callback) {
		final Dialog alertDialog = new Dialog(activity);

		alertDialog.setContentView(R.layout.dialog_common_alert);
		LinearLayout dialogMainLinear = alertDialog.findViewById(R.id.fragment_alert_content);

		Resources resources = activity.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		int dialogMaxWidth = resources.getDimensionPixelSize(R.dimen.max_dialog_width);
		// The dialog width is three quarters of the screen width, capped at max_dialog_width; with
		// integer division a 1081 px screen gives 1081 / 4 = 270, then 270 * 3 = 810 px.
		int width = metrics.widthPixels / 4 * 3;

		ViewGroup.LayoutParams params = dialogMainLinear.getLayoutParams();
		params.width = Math.min(width, dialogMaxWidth);
		TextView titleText = alertDialog.findViewById(R.id.titleTextView);
		TextView rightButton = alertDialog.findViewById(R.id.dialog_alert_right);
		TextView leftButton = alertDialog.findViewById(R.id.dialog_alert_left);

		if (title != null) {
			titleText.setText(title);
		}

		if (rightButtonText != null) {
			rightButton.setText(rightButtonText);
			rightButton.setVisibility(View.VISIBLE);
		} else {
			rightButton.setVisibility(View.GONE);
		}

		if (leftButtonText != null) {
			leftButton.setText(leftButtonText);
			leftButton.setVisibility(View.VISIBLE);
		} else {
			leftButton.setVisibility(View.GONE);
		}

		leftButton.setTextColor(activity.getColor(R.color.colorPrimaryFont));
		rightButton.setTextColor(activity.getColor(R.color.colorPrimaryRed));

		// Only a dialog without buttons can be dismissed by the user
		if (rightButtonText == null && leftButtonText == null) {
			alertDialog.setCancelable(true);
		} else {
			alertDialog.setCancelable(false);
		}

		rightButton.setOnClickListener(new PositiveDialogButtonListener(callback, alertDialog));
		leftButton.setOnClickListener(new NegativeDialogButtonListener(callback, alertDialog));

		alertDialog.show();
	}

	/**
	 * colorId 0 selects a transparent status bar with the layout drawn beneath it; any other value
	 * is a color resource. For colorPrimaryWhiteFont the icon contrast follows night mode. For
	 * other colors, dark = true requests the light-status-bar appearance, which means dark icons.
	 * Any exception, including unboxing a null colorId, is logged, and the style stays as far as
	 * it had got.
	 */
	public final void applyStatusBarStyle(Integer colorId, boolean dark) {
		try {
			if (colorId == 0) {
				Window w = getWindow();
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
					w.setStatusBarColor(Color.TRANSPARENT);
					StatusBarHelper.prepareTransparentWindow(w);
				} else {
					// Before API 30 the decor view is set to lay out stable and fullscreen, and
					// the translucent flag is cleared so the transparent color can apply.
					w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
					clearTranslucentFlag(this);
					w.setStatusBarColor(Color.TRANSPARENT);
				}
			} else {
				if (colorId != R.color.colorPrimaryWhiteFont) {
					Window w = getWindow();
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
						w.setStatusBarColor(getColor(colorId));
						StatusBarHelper.prepareWindow(w);
						int flags = w.getInsetsController().getSystemBarsAppearance();
						if (dark) {
							flags |= WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
						} else {
							flags &= ~WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
						}
						// The mask covers every reported bit plus the light-status-bar bit, so
						// only that bit changes and clearing it takes effect.
						w.getInsetsController().setSystemBarsAppearance(flags, flags | WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
					} else {
						w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
						clearTranslucentFlag(this);
						w.setStatusBarColor(getColor(colorId));
						int flags = w.getDecorView().getSystemUiVisibility();
						if (dark) {
							flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
						} else {
							flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
						}
						w.getDecorView().setSystemUiVisibility(flags);
					}
				} else {
					Window w = getWindow();
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
						w.setStatusBarColor(getColor(colorId));
						StatusBarHelper.prepareWindow(w);
						int flags = w.getInsetsController().getSystemBarsAppearance();
						// In night mode the bar gets light icons by clearing the light-status-bar
						// bit; in day mode it gets dark icons by setting that bit.
						boolean darkStatusBar = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
						if (darkStatusBar) {
							flags &= ~WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
						} else {
							flags |= WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
						}
						w.getInsetsController().setSystemBarsAppearance(flags, flags | WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
					} else {
						w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
						clearTranslucentFlag(this);
						w.setStatusBarColor(getColor(colorId));
						int flags = w.getDecorView().getSystemUiVisibility();
						boolean darkStatusBar = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;

						if (darkStatusBar) {
							flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
						} else {
							flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
						}
						w.getDecorView().setSystemUiVisibility(flags);
					}
				}
			}
		} catch (Exception ex) {
			Log.e("m", String.valueOf(ex.getLocalizedMessage()));
		}
	}

	/**
	 * Removes FLAG_TRANSLUCENT_STATUS from the window attributes and writes them back, because
	 * setStatusBarColor has no effect while that flag is set. All other flags are left as they
	 * are.
	 */
	public static void clearTranslucentFlag(BaseActivity context) {
		Window w = context.getWindow();
		WindowManager.LayoutParams atr = w.getAttributes();

		int flags = atr.flags;
		flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		atr.flags = flags;
		w.setAttributes(atr);
	}
}
