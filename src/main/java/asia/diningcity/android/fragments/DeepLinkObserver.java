/*
 * Observes LiveData with a type, fixed at construction, that decides how each new value is read. 0
 * treats it as a shared DCDeepLinkDataModel, 1 as a local one, and any other number as a web link
 * string. Shared links are logged and go to handleDeepLink, with a null value logged as an error;
 * local links are passed on as they are, null included. Web links are opened with an ACTION_VIEW
 * intent.
 */
package asia.diningcity.android.fragments;

import android.content.Intent;
import asia.diningcity.android.utilities.AppUtils2;
import android.net.Uri;

import androidx.lifecycle.Observer;

import asia.diningcity.android.model.DCDeepLinkDataModel;

import logging.AppLogger;

public final class DeepLinkObserver implements Observer
{
	public final int type;
	public final DCBaseFragment fragment;

	public DeepLinkObserver(final DCBaseFragment fragment, final int midentifier)
	{
		this.type = midentifier;
		this.fragment = fragment;
	}

    @Override
    public final void onChanged(final Object mmodel)
	{
        switch (this.type)
        {
            case 0:
            {
                final DCDeepLinkDataModel deepLink = (DCDeepLinkDataModel)mmodel;
                final DCBaseFragment bf = this.fragment;

                final String tag = "base shared deep link";

                if (deepLink != null)
                {
                    String message = "view model handle deep link";
                    AppLogger.logger.info(tag + " " + message, new Object[0]);

                    bf.handleDeepLink(deepLink);
                }
                else
                {
                    String message = "view model get null model";
                    AppLogger.logger.error(tag + " " + message, new Object[0]);
                }
                break;
            }

            case 1:
            {
                this.fragment.handleLocalDeepLink((DCDeepLinkDataModel)mmodel);
                break;
            }

            default:
            {
                final String tag = "base local deep link";

                // web link
                final String weblink = (String)mmodel;
                final DCBaseFragment bf = this.fragment;

                if (!AppUtils2.isEmptyString(weblink))
                {
                    final String message = "view model handle web link: %s";
                    AppLogger.logger.info(tag + " " + message, new Object[]{ weblink });

                    // open web link
                    try
                    {
                        // startActivity throws, for example ActivityNotFoundException, when no app
                        // can handle the URI; the failure is logged instead of crashing.
                        bf.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(weblink)));
                    }
                    catch (Exception e)
                    {
                        AppLogger.logger.logException("failed to open the web link: %s", e, new Object[]{ weblink });
                    }
                }
                else
                {
                    final String message = "view model get empty web link";
                    AppLogger.logger.error(tag + " " + message, new Object[0]);
                }

                // Only the web-link branch hides the HUD, whether or not the link opened.
                bf.hideHud();
                break;
            }
        }
	}
}
