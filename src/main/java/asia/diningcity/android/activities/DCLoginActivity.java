/*
 * Hosts the sign-in flow. onCreate empties the back stack and registers the WeChat API. It builds
 * the sign-up repository and the shared auth repository, then installs a DCRootFragment whose
 * child is the sign-in screen. onStart publishes the root fragment's child FragmentManager to
 * AppGlobals, and back handling reads that manager. Subscriptions are disposed in onPause and
 * recreated in onResume, where they are handed back to the repository.
 */
package asia.diningcity.android.activities;

import android.os.Bundle;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import asia.diningcity.android.FullscreenMode;
import asia.diningcity.android.R;
import asia.diningcity.android.fragments.DCRootFragment;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.fragments.shared.DCPhotoBrowserFragment;
import asia.diningcity.android.ui.auth.DCSignInFragment;
import asia.diningcity.android.ui.auth.repositories.DCAuthRepository;
import asia.diningcity.android.ui.auth.repositories.SignUpRepository;
import asia.diningcity.android.utilities.AppUtils;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import state.AppGlobals;

import java.util.Iterator;
import java.util.List;

public class DCLoginActivity extends BaseActivity {
    public DCRootFragment rootFragment;
    public SignUpRepository authRepository;
    public CompositeDisposable subscriptions = new CompositeDisposable();

    @Override
    public final void onBackPressed() {
        // When the shared manager holds only one entry, popping would leave an empty root, so the
        // activity finishes instead.
        if (AppGlobals.fragmentManager != null && AppGlobals.fragmentManager.getBackStackEntryCount() == 1) {
            this.finish();
        } else {
            // The recorded current-fragment state is cleared before popping, so it does not
            // describe the fragment being left.
            AppGlobals.setCurrentFragmentState(null, null, null, null);
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_dc_login);
        AppGlobals.coordinatorLayout = (CoordinatorLayout)this.findViewById(R.id.coordinator_layout);

        FragmentManager manager = this.getSupportFragmentManager();
        // popBackStack only enqueues a pop, so the entry count stays fixed while the loop runs and
        // one pop is requested for each entry that existed at the start.
        for (int i = 0; i < manager.getBackStackEntryCount(); i++)
            manager.popBackStack();

        // WeChat
        AppUtils.wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true);
        // The same app ID string is passed to createWXAPI and registerApp.
        AppUtils.wxApi.registerApp("WECHAT_APP_ID");

        // The repository shares this activity's CompositeDisposable, so disposing it in onPause
        // cancels the repository's pending work.
        this.authRepository = new SignUpRepository(AppGlobals.application, this.subscriptions);
        AppGlobals.authRepository = this.authRepository;
        // The WeChat callback activity hands its result to the sign-in screen through DCShared.
        DCShared.authRepository = new DCAuthRepository(AppGlobals.application, new CompositeDisposable());
        DCSignInFragment signInFragment = DCSignInFragment.getInstance(DCShared.authRepository);
        signInFragment.signUpRepository = authRepository;
        signInFragment.fullscreenType = FullscreenMode.fullscreen_show_status;
        // The sign-in screen is shown with the status bar visible and without inset handling.
        signInFragment.insetsEnabled = false;
        this.rootFragment = new DCRootFragment();
        this.rootFragment.childFragment = signInFragment;
        FragmentTransaction transaction = manager.beginTransaction();
        // The root fragment replaces whatever fills the content frame, under the tag
        // "SwipeFragment".
        transaction.replace(R.id.dc_content_frame, this.rootFragment, "SwipeFragment");
        transaction.commit();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.subscriptions != null && !this.subscriptions.isDisposed()) {
            // A disposed CompositeDisposable also disposes anything added to it later, which is
            // why onResume replaces it.
            this.subscriptions.dispose();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request codes 3 and 4 are forwarded, and only to the first DCPhotoBrowserFragment
        // among the root's children; other codes go no further than super.
        if (requestCode == 3 || requestCode == 4) {
            if (this.rootFragment == null) {
                return;
            }
            List fragments = this.rootFragment.getChildFragmentManager().getFragments();
            if (fragments != null) {
                Iterator iterator = fragments.iterator();

                while(iterator.hasNext()) {
                    Fragment fragment = (Fragment) iterator.next();
                    if (fragment instanceof DCPhotoBrowserFragment) {
                        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                        break;
                    }
                }

            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.subscriptions == null || this.subscriptions.isDisposed()) {
            this.subscriptions = new CompositeDisposable();
        }

        // The repository is repointed on every resume, because the container it held before the
        // last pause has been disposed.
        this.authRepository.disposables = this.subscriptions;
        this.applyStatusBarStyle(R.color.color_FFFFFF, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // rootFragment is created in onCreate, which always runs before onStart, so it is non-null
        // here. This overwrites any manager another screen stored in AppGlobals.
        AppGlobals.fragmentManager = this.rootFragment.getChildFragmentManager();
    }
}
