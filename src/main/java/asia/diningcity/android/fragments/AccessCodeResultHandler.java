/*
 * Receives the access-code verification result from the web bridge and decides where to go next.
 * It pops the current fragment first. It then prefers a non-blank redirect link, falls back to a
 * non-blank deep link URL, and otherwise shows an unknown-URL message and hands the project to
 * finishWithAccessId on the shared DeepLinkCallbackHandler.
 */
package asia.diningcity.android.fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.accesscode.WebAccessCodeBridge;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsDispatchRunnable;
import asia.diningcity.android.model.DCAccessCodeModel;
import asia.diningcity.android.utilities.AppUtils2;

public final class AccessCodeResultHandler implements WebAccessCodeBridge.AccessCodeCallback
{
    /**
     * Project key passed to finishWithAccessId when the model carries neither link.
     */
    public final String project;
    public final DeepLinkCallbackHandler deepLinkCallbackHandler;

    public AccessCodeResultHandler(final DeepLinkCallbackHandler deepLinkCallbackHandler, final String project)
    {
        this.deepLinkCallbackHandler = deepLinkCallbackHandler;
        this.project = project;
    }

    @Override
    public void onVerified(final DCAccessCodeModel model) {
        final String project = this.project;
        final DeepLinkCallbackHandler deepLinkCallbackHandler = this.deepLinkCallbackHandler;

        // Held for the fallback branch, which reads this fragment's context and string resources.
        final Fragment f = deepLinkCallbackHandler.fragment;

        DCBaseFragment.popFragment();

        // redirect link
        if (model != null && model.getRedirectLink() != null && !model.getRedirectLink().trim().isEmpty())
        {
            // A value made only of spaces counts as absent, so a model with redirect link "  " and
            // a deep link URL takes the second branch. Both link branches wait 200 ms before
            // running AccessCodeRedirectHandler, passing 0 here and 1 in the deep link branch.
            AppUtils2.getMainHandler().postDelayed(
                    new AccessCodeRedirectHandler(
                            deepLinkCallbackHandler, model, 0
                    ),
                    200
            );
        }

        // deep link url
        else if (model != null && model.getDeeplinkUrl() != null && !model.getDeeplinkUrl().trim().isEmpty())
        {
            AppUtils2.getMainHandler().postDelayed(
                    new AccessCodeRedirectHandler(
                            deepLinkCallbackHandler, model, 1
                    ),
                    200
            );
        }

        else
        {
            final Context context = f.getContext();
            final String message = f.getString(R.string.unknown_url);

            AppUtils2.getMainHandler().post(
                    new DsDispatchRunnable(
                            0,
                            0,
                            context,
                            message,
                            null
                    )
            );
            // Also reached when model is null.
            deepLinkCallbackHandler.finishWithAccessId(project);
        }
    }
}
