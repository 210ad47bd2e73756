/*
 * Collects access code pages emitted by an RxJava stream into the fragment's accessCodes list,
 * then binds that list to the fragment's RecyclerView when the stream completes. onNext only
 * appends. The adapter is created once, on the first completion, with a vertical
 * DCLinearLayoutManager; later completions reuse it by reassigning models and calling
 * notifyDataSetChanged. Completion and error both stop the pull-to-refresh spinner, but only while
 * the fragment still has a context.
 */
package asia.diningcity.android.fragments.events;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import asia.diningcity.android.adapters.AccessCodeAdapter;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;
import timber.log.Timber;

class AccessCodeListObserver extends DisposableObserver {
    public final DCEventAccessListFragment fragment;

    public AccessCodeListObserver(DCEventAccessListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        if(this.fragment.getContext() != null) {
            // Building the adapter lazily lets repeat loads reuse the same adapter and keep the
            // fragment as its listener.
            if(this.fragment.adapter == null) {
                LinearLayoutManager layoutManager = new DCLinearLayoutManager();
                // 1 = vertical orientation
                layoutManager.setOrientation(1);
                this.fragment.recyclerView.setLayoutManager(layoutManager);
                AccessCodeAdapter adapter = new AccessCodeAdapter();
                // The adapter holds the same list instance as the fragment, so items appended
                // later by onNext show up once it is notified.
                adapter.models = this.fragment.accessCodes;
                adapter.listener = this.fragment;
                adapter.inflater = LayoutInflater.from(this.fragment.getContext());
                this.fragment.adapter = adapter;
                this.fragment.recyclerView.setAdapter(adapter);
            } else {
                this.fragment.adapter.models = this.fragment.accessCodes;
                this.fragment.adapter.notifyDataSetChanged();
            }
        }
        // This runs whether the adapter was just built or only notified, so the spinner always
        // stops after a successful load on an attached fragment.
        if(this.fragment.getContext() != null) {
            this.fragment.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public final void onError(Throwable e) {
        Timber.e(e, "Failed to fetch access code list for project: %s",
                new Object[]{this.fragment.projectId});
        if(this.fragment.getContext() != null) {
            this.fragment.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public final void onNext(Object o) {
        // Items are appended without clearing, so a reload that does not clear accessCodes first
        // shows the earlier entries again.
        List newItems = (List)o;
        this.fragment.accessCodes.addAll(newItems);
    }
}
