/*
 * Full-screen overlay with a refresh button, placed over an activity's content. The static show
 * and hide methods find the overlay by its id among the direct children of the activity's content
 * frame. show adds the overlay the first time and only makes it visible again after that. hide
 * sets it to GONE and leaves it attached. A tap on refresh posts a needRefreshContents event
 * through the DCNetworkErrorViewModel scoped to the hosting activity, so code watching that view
 * model can reload.
 */
package asia.diningcity.android.customs;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import asia.diningcity.android.R;
import app.enums.BusEvent;
import asia.diningcity.android.model.DCEventBusLiveDataModel;
import asia.diningcity.android.viewmodels.DCNetworkErrorViewModel;

public class DCNoInternetView extends FrameLayout {

    /* ------- Constructor Methods ------- */
    public DCNoInternetView(Context context) {
        super(context);
        init(context);
    }

    public DCNoInternetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DCNoInternetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DCNoInternetView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    /* ------- Init Methods ------- */
    private void init(Context context) {
        View rootView = inflate(context, R.layout.view_no_internet, this);
        rootView.findViewById(R.id.refreshButtonCardView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trigger app refresh
                Context context = getContext();
                // When the overlay is added by show, this context is the activity passed in. A
                // context that is not a ViewModelStoreOwner makes the tap do nothing.
                if (context instanceof ViewModelStoreOwner) {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) context;
                    // A provider built on the same owner returns the same view model instance, so
                    // observers registered elsewhere on that activity receive the new value.
                    ViewModelProvider provider = new ViewModelProvider(owner);
                    DCNetworkErrorViewModel viewModel = provider.get(DCNetworkErrorViewModel.class);
                    // A new event object is made for each tap rather than reusing the last one.
                    DCEventBusLiveDataModel networkRefreshModel = new DCEventBusLiveDataModel();
                    networkRefreshModel.setType(BusEvent.needRefreshContents);
                    viewModel.setLiveData(networkRefreshModel);
                }
            }
        });
    }


    /* ------- Public Methods ------- */
    public static void show(final Activity activity) {
        // The isShowing check makes repeated show calls do nothing while the overlay is visible.
        if (activity != null && !isShowing(activity)) {
            View noInternetView = getNoInternetView(activity);
            if (noInternetView == null) {
                noInternetView = new DCNoInternetView(activity);
                noInternetView.setId(R.id.no_internet_view);
                ViewGroup viewGroup = activity.findViewById(android.R.id.content);
                // Without a content frame, the new overlay is made visible but never attached, so
                // nothing appears.
                if (viewGroup != null) {
                    viewGroup.addView(noInternetView);
                }
            }

            noInternetView.setVisibility(VISIBLE);
            // Moves the overlay to the top of the content frame's children, above views that were
            // added after it.
            noInternetView.bringToFront();
        }
    }

    public static void hide(final Activity activity) {
        if (activity != null && isShowing(activity)) {
            // findViewById searches the whole tree, while isShowing only looked at direct children
            // of the content frame.
            DCNoInternetView noInternetView = activity.findViewById(R.id.no_internet_view);
            if (noInternetView != null) {
                noInternetView.setVisibility(GONE);
            }
        }
    }


    private static boolean isShowing(final Activity activity) {
        View view = getNoInternetView(activity);
        return view != null && view.getVisibility() == VISIBLE;
    }

    /**
     * Looks only one level deep and returns the first child whose id matches, or null when there
     * is none or no content frame.
     */
    private static View getNoInternetView(final Activity activity) {
        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        if (viewGroup != null) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (viewGroup.getChildAt(i).getId() == R.id.no_internet_view) {
                    return viewGroup.getChildAt(i);
                }
            }
        }
        return null;
    }


}
