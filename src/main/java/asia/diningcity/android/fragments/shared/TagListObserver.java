/*
 * Stores the grouped popular photo list a stream emits on the dish fragment and, on completion,
 * shows it in the menu photo list. The first non-empty result builds a CourseGroupAdapter with a
 * pick callback and a vertical layout manager; later results replace the adapter's groups and
 * refresh it in place. A null or empty list hides the view.
 */
package asia.diningcity.android.fragments.shared;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.adapters.CourseGroupAdapter;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

// Observer for the popular photos list
class TagListObserver extends DisposableObserver {
    public final DCTagDishFragment fragment;
    public TagListObserver(DCTagDishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        List groups = (List)o;
        fragment.popularPhotos = groups;
    }

    @Override
    public void onError(Throwable e) {
        // The stack trace is printed only when the error has a message; onComplete does not follow
        // an error, so the list stays as it was.
        if (e.getLocalizedMessage() != null) {
            Log.e(fragment.logTag, String.valueOf(e.getLocalizedMessage()));
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
        // Show the popular photos grid
        if (fragment.popularPhotos == null || fragment.popularPhotos.isEmpty()) {
            fragment.menuPhotoList.setVisibility(View.GONE);
        } else {
            fragment.menuPhotoList.setVisibility(View.VISIBLE);
            // The adapter is built once and reused, so the layout manager and adapter are set on
            // the view only the first time.
            if (fragment.photoAdapter == null) {
                Context context = fragment.getContext();
                List groups = fragment.popularPhotos;
                ReviewMenuPickCallback menuPickCallback = new ReviewMenuPickCallback(fragment);
                CourseGroupAdapter adapter = new CourseGroupAdapter();
                adapter.context = context;
                adapter.courseGroups = groups;
                adapter.listener = menuPickCallback;
                adapter.inflater = LayoutInflater.from(context);
                fragment.photoAdapter = adapter;
                final LinearLayoutManager mLayoutManager = new DCLinearLayoutManager();
                mLayoutManager.setOrientation(RecyclerView.VERTICAL);
                fragment.menuPhotoList.setLayoutManager(mLayoutManager);
                fragment.menuPhotoList.setAdapter(fragment.photoAdapter);
            } else {
                // The new list is assigned before the refresh so the adapter redraws from it.
                fragment.photoAdapter.courseGroups = fragment.popularPhotos;
                // Refresh the adapter
                fragment.photoAdapter.f();
            }
        }
    }
}
