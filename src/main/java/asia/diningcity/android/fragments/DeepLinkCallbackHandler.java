/*
 * Adapts the access-code flow's view calls to a DCBaseFragment: loading maps to the HUD, errors to
 * a posted DsDispatchRunnable message, and results to screen replacements. openDeeplink opens the
 * link in a browser fragment with a WebAccessCodeBridge. That bridge's callback is an
 * AccessCodeResultHandler built from this handler, so a verification inside the page comes back
 * here through finishWithAccessId or the delayed AccessCodeRedirectHandler.
 */
package asia.diningcity.android.fragments;

import android.content.Context;

import app.accesscode.AccessCodeFlow;
import app.accesscode.WebAccessCodeBridge;

import asia.diningcity.android.ds.DsDispatchRunnable;
import asia.diningcity.android.model.DCAccessCodeModel;
import asia.diningcity.android.model.DCDeepLinkDataModel;
import asia.diningcity.android.ui.event.EventLandingFragment;
import asia.diningcity.android.ui.shared.DCDeepLinkBrowserFragment;
import asia.diningcity.android.utilities.AppUtils2;

import app.enums.AppState;

import java.util.Collections;

public class DeepLinkCallbackHandler implements AccessCodeFlow.AccessCodeView
{
    public final DCBaseFragment fragment;

    public DeepLinkCallbackHandler(final DCBaseFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void showLoading()
    {
        this.fragment.showHud(true);
    }

    @Override
    public void showError(final String error)
    {
        // The message is posted to the main handler, so showError can be called from any thread.
        final Context context = this.fragment.getContext();

        AppUtils2.getMainHandler().post(
                new DsDispatchRunnable(
                        0,
                        0,
                        context,
                        error,
                        null
                )
        );
    }

    @Override
    public void finishWithAccessId(final String project) {
        final DCBaseFragment bf = this.fragment;

        final Class<?> cls = bf.getClass();
        // Exact-class check: when this fragment is already an EventLandingFragment nothing
        // happens, so the landing screen is not stacked on itself; a subclass instance would still
        // open a new one.
        if (cls != EventLandingFragment.class)
        {
            final EventLandingFragment f = new EventLandingFragment();

            f.project = project;
            f.source = "deeplink";

            bf.replaceFragment(f, "EventLandingFragment", true);
        }
    }

    @Override
    public void openRedirect(final String url) {
        final DCDeepLinkDataModel dataModel = new DCDeepLinkDataModel();
        dataModel.setExtraInfo(url);

        final DCDeepLinkBrowserFragment f =
                DCDeepLinkBrowserFragment.newInstance(dataModel, null);

        this.fragment.replaceFragment(f, null, true);
    }

    @Override
    public void hideLoading() {
        this.fragment.hideHud();
    }

    @Override
    public void openDeeplink(final String deeplinkUrl, final DCAccessCodeModel model, final String project)
    {
        final DCDeepLinkDataModel dataModel = new DCDeepLinkDataModel();
        dataModel.setExtraInfo(deeplinkUrl);
        dataModel.setOriginalAttachedData(model);

        // model must be non-null here because its code is read.
        final WebAccessCodeBridge js
                = new WebAccessCodeBridge(model.getCode(), model, project, this.fragment.getContext());

        js.callback = new AccessCodeResultHandler(this, project);
        this.fragment.replaceFragment(DCDeepLinkBrowserFragment.newInstance(dataModel, Collections.singletonList(js)), null, Boolean.TRUE);
    }

    /**
     * Resets both the fragment's session value and the shared AppState.deepLink, then hides the
     * HUD.
     */
    @Override
    public void onComplete()
    {
        final DCBaseFragment bf = this.fragment;

        bf.sessionViewModel.setValue(null);
        AppState.deepLink = null;
        bf.hideHud();
    }
}
