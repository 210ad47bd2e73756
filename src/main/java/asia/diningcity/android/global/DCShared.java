/*
 * Holds mutable state that is shared across screens in public static fields. This covers the app
 * and current activity, the signed-in member and region, navigation targets, and pending review,
 * upload and deep-link data. It also holds the payment flow controller, a list of fragments and
 * the alert container. Any code may read or overwrite these fields, and each one stays null until
 * it is assigned, except where a value is set here. The navigation fields are meant to be written
 * together through saveCurrentAppStatus.
 */
package asia.diningcity.android.global;

import app.enums.AppState;
import com.google.firebase.analytics.FirebaseAnalytics;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import asia.diningcity.android.App;
import asia.diningcity.android.activities.BaseActivity;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCCreateReviewModel;
import asia.diningcity.android.model.DCDeepLinkDataModel;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.model.DCUploadingMenuPhotosModel;
import asia.diningcity.android.ui.auth.repositories.DCAuthRepository;

import com.stripe.android.paymentsheet.PaymentSheet;

import java.util.ArrayList;
import java.util.List;

public class DCShared {
    public static App app;
    public static BaseActivity activity;
    public static DCAuthRepository authRepository;
    /**
     * Obtained from AppState.application once, when DCShared is first loaded, and never reassigned
     * here.
     */
    public static FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(AppState.application);

    /**
     * Starts at the home navigation item's id until a tab change overwrites it.
     */
    public static int currentTabIndex = DCNavigationItemType.home.id();
    public static FragmentManager curFragmentManager;

    /// System Member
    public static DCMemberModel currentUser = null;

    /// System Region
    public static DCRegionModel currentRegion = null;
    public static List<DCRegionModel> regions = null;

    /// Deep Link
    public static Boolean deeplinkProcessCancelled = true;

    /// Navigation
    public static Class<?> previousActivity = null;
    public static Class<?> targetActivity = null;

    public static DCBaseFragment previousFragment = null;
    public static Class<?> targetFragment = null;
    public static Object targetTag = null;

    /**
     * Records a navigation transition without a tag. It delegates with null, so any targetTag left
     * by an earlier call is cleared.
     */
    public static void saveCurrentAppStatus(Class<?> pActivity, DCBaseFragment pFragment, Class<?> tActivity, Class<?> tFragment) {
        saveCurrentAppStatus(pActivity, pFragment, tActivity, tFragment, null);
    }

    /**
     * Overwrites all five navigation fields in one call, so the previous and target values
     * describe the same transition. A null argument clears its matching field.
     */
    public static void saveCurrentAppStatus(Class<?> pActivity, DCBaseFragment pFragment, Class<?> tActivity, Class<?> tFragment, String tTag) {
        previousActivity = pActivity;
        previousFragment = pFragment;
        targetActivity = tActivity;
        targetFragment = tFragment;
        targetTag = tTag;
    }

    /// Pending Review
    public static DCCreateReviewModel currentReviewRequest = null;

    /// Pending Upload
    public static DCUploadingMenuPhotosModel currentUploadingPhotos = null;

    /// Deep Link
    public static DCDeepLinkDataModel pendingDeepLinkData = null;
    public static DCDeepLinkDataModel lastDeepLinkDataHandled = null;

    /// PaymentSheet
    public static PaymentSheet.FlowController flowController;

    /// Global Fragments
    public static ArrayList<Fragment> fragments;

    /// Alert
    public static CoordinatorLayout alertContainerLayout;
}
