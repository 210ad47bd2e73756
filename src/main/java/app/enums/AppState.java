/*
 * Holds process-wide mutable state as public static fields that any code reads and writes
 * directly, and nothing here synchronizes access. Fields without an initializer start as null.
 * homeTab starts at the home tab's id, 0, and pendingFlag starts TRUE. setCurrentFragmentState is
 * the only method, and it replaces the four current-screen fields in one call so they describe the
 * same fragment.
 */
package app.enums;

import androidx.fragment.app.FragmentManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import asia.diningcity.android.App;
import asia.diningcity.android.activities.BaseActivity;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCCreateReviewModel;
import asia.diningcity.android.model.DCDeepLinkDataModel;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.model.DCUploadingMenuPhotosModel;
import asia.diningcity.android.ui.auth.repositories.SignUpRepository;
import app.di.MapHelper;
import overlay.OverlayManager;

import java.util.ArrayList;
import java.util.List;

public class AppState {
    public static App application;
    public static BaseActivity mainActivity;
    public static ArrayList recentItems;
    public static CoordinatorLayout coordinatorLayout;
    /**
     * Taken from TabType, so it equals 0 and follows that enum if its ids change.
     */
    public static int homeTab = TabType.home.id();
    public static DCMemberModel member = null;
    public static DCRegionModel region = null;
    public static List filters = null;
    /**
     * This is a boxed Boolean, so unboxing it after it has been set to null throws
     * NullPointerException.
     */
    public static Boolean pendingFlag = Boolean.TRUE;
    public static Class currentFragmentClass = null;
    public static DCBaseFragment currentFragment = null;
    public static Class previousFragmentClass = null;
    public static String currentTag = null;
    public static FragmentManager fragmentManager;
    public static DCCreateReviewModel draftReview = null;
    public static DCUploadingMenuPhotosModel uploadingPhotos = null;
    public static SignUpRepository authRepository;
    public static DCDeepLinkDataModel deepLink = null;
    public static DCDeepLinkDataModel pendingDeepLink = null;
    public static MapHelper mapHelper;
    public static OverlayManager overlayManager;

    /**
     * All four fields are overwritten from the arguments. Nothing here copies the old
     * currentFragmentClass into previousFragmentClass, so the caller must pass it.
     */
    public static void setCurrentFragmentState(DCBaseFragment fragment, Class fragmentClass, Class previousClass, String tag) {
        currentFragment = fragment;
        currentFragmentClass = fragmentClass;
        previousFragmentClass = previousClass;
        currentTag = tag;
    }
}
