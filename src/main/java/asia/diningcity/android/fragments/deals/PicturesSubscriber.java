/*
 * Reactive variant of loading pictures into the full-screen photo viewer. onNext appends the
 * results and decides whether more are expected. The photo refresh happens only in onComplete or
 * onError, and both clear the loading flag first.
 */
package asia.diningcity.android.fragments.deals;

import io.reactivex.rxjava3.observers.DisposableObserver;

import androidx.core.util.Pair;

import java.util.Collection;
import java.util.List;

class PicturesSubscriber extends DisposableObserver
{
    public final DCFullPhotosFragment fragment;

    public PicturesSubscriber(DCFullPhotosFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete()
    {
        this.fragment.loading = false;
        this.fragment.refreshCurrentPhoto();
    }

    @Override
    public final void onError(Throwable t)
    {
        t.printStackTrace();
        this.fragment.loading = false;
        this.fragment.showUserInfo = false;
        this.fragment.refreshCurrentPhoto();
    }

    @Override
    public final void onNext(Object obj)
    {
        // Only the second element of the Pair is read; it is cast to a List of photos.
        Pair response = (Pair)obj;
        if(response.second != null && !((List)response.second).isEmpty())
        {
            // A full page suggests more may follow; for example, with pageSize 20, receiving 20
            // keeps showUserInfo true, while receiving 7 turns it off.
            this.fragment.showUserInfo = ((List)response.second).size() >= this.fragment.pageSize;
            List photos = this.fragment.photos;
            photos.addAll((Collection)response.second);
            this.fragment.photos = photos;
        }
        else this.fragment.showUserInfo = false;
    }
}
