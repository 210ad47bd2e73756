/*
 * Receives the result of loading an appeal and hands it to DCAppealFragment. On success it stores
 * the model on the fragment and rebinds the view, and errors are only logged under the fragment's
 * tag.
 */
package asia.diningcity.android.fragments.shared;

import android.util.Log;

import asia.diningcity.android.model.DCAppealModel;

import callbacks.ResultCallback;

class AppealCallback
    implements ResultCallback<DCAppealModel>
{
    public final DCAppealFragment appealFragment;

    public AppealCallback(final DCAppealFragment fragment)
    {
        appealFragment = fragment;
    }

    @Override
    public final void onSuccess(final DCAppealModel m)
    {
        final DCAppealFragment fragment = appealFragment;

        // Skipped once the fragment is no longer added to its activity, so a late result touches
        // no views.
        if (fragment.isAdded())
        {
            // A null model keeps the appeal the fragment already holds, but the view is still
            // rebound.
            if (m != null) {
                fragment.appeal = m;
            }
            fragment.bindAppeal();
        }
    }

    @Override
    public final void onError(final String message)
    {
        Log.d(appealFragment.TAG, message);
    }
}
