/*
 * Takes the event menu map a stream emits, stores it on the dish fragment, and on completion shows
 * or hides the event header and list. The first non-empty result builds a MenuAdapter whose
 * sections are the map's keys and attaches it with a vertical layout manager; later results go to
 * the existing adapter with the fragment's last query instead.
 */
package asia.diningcity.android.fragments.shared;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.MenuAdapter;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

// Observer for the fetched event menus
class DishMapObserver extends DisposableObserver {
    public final DCTagDishFragment fragment;
    public DishMapObserver(DCTagDishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        Map events = (Map)o;
        // Each emission overwrites the field, so only the last map before completion is shown.
        fragment.eventMenus = events;
    }

    /**
     * Errors are swallowed; onComplete does not run after an error, so the views keep what they
     * showed before.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        if (fragment.eventMenus != null && !fragment.eventMenus.isEmpty()) {
            fragment.eventHeader.setVisibility(View.VISIBLE);
            fragment.eventList.setVisibility(View.VISIBLE);

            if (fragment.eventAdapter == null) {
                // Build the adapter with one section per menu key
                Context context = fragment.getContext();
                Map menus = fragment.eventMenus;
                SearchQueryListener queryListener = new SearchQueryListener(fragment);
                ReviewMenuPickListener menuPickListener = new ReviewMenuPickListener(fragment);
                MenuAdapter adapter = new MenuAdapter();
                ArrayList sections = new ArrayList<>();
                // The sections list is handed to the adapter before it is filled, so the adds
                // below become the adapter's items.
                adapter.items = sections;
                adapter.expandedSections = new ArrayList<>();
                adapter.context = context;
                sections.clear();
                if (menus != null) {
                    // Section order follows the key set's iteration order, which depends on the
                    // Map implementation.
                    sections.addAll(Arrays.asList(menus.keySet().toArray()));
                }
                adapter.sectionListener = queryListener;
                adapter.menuListener = menuPickListener;
                adapter.inflater = LayoutInflater.from(context);
                adapter.photoWidth = context.getResources().getDimensionPixelSize(R.dimen.dimen_section_spacing);
                adapter.photoHeight = context.getResources().getDimensionPixelSize(R.dimen.dimen_icon_size);
                fragment.eventAdapter = adapter;
                final LinearLayoutManager mLayoutManager = new DCLinearLayoutManager();
                mLayoutManager.setOrientation(RecyclerView.VERTICAL);
                fragment.eventList.setLayoutManager(mLayoutManager);
                fragment.eventList.setAdapter(fragment.eventAdapter);
            } else {
                // An existing adapter is not rebuilt; it receives the last query and the new map
                // to update its sections.
                fragment.eventAdapter.toggleSection(fragment.lastQuery, fragment.eventMenus);
            }
        } else {
            fragment.eventHeader.setVisibility(View.GONE);
            fragment.eventList.setVisibility(View.GONE);
        }
    }
}
