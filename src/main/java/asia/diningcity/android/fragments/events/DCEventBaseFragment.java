/*
 * Base for event fragments: the first view build or data load fills static API clients that every
 * instance then shares, and each instance keeps a CompositeDisposable that lives from resume to
 * stop. onLoadData only calls onReady, which is final, so subclasses extend loading by overriding
 * onLoadData and calling onReady first. SortOption pairs each sort choice with a string resource
 * for display and a fixed string value.
 */
package asia.diningcity.android.fragments.events;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.model.DCThemeModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.RestClient;
import asia.diningcity.android.rest.SessionApiClient;
import asia.diningcity.android.utilities.PreferenceUtils;

import java.util.ArrayList;

public class DCEventBaseFragment extends DCBaseFragment {
    static {
        // Lists are allocated but not kept
        new ArrayList<>();
        new ArrayList<>();
    }

    public DCEventBaseFragment() {
        // Lists are allocated but not kept
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        disposables = new CompositeDisposable();
    }

    /**
     * Static, so shared by all instances; the null checks in this class fill each client once and
     * never reset it.
     */
    public static RestClient restClient;
    public static ApiClient menuClient;
    public static SessionApiClient sessionManager;
    public static DCThemeModel themeModel;

    public CompositeDisposable disposables;

    /**
     * Each constant's int is a string resource id, used both for display and as the key fromId
     * matches on.
     */
    public enum SortOption {
        distance(R.string.sort_distance),
        alphabetically(R.string.sort_alphabetically),
        rating(R.string.sort_rating);

        private int mValue;

        SortOption(int value) {
            mValue = value;
        }

        public int id() {
            return mValue;
        }

        /**
         * Matches on string resource ids, not ordinals; an id no constant holds falls back to
         * distance instead of returning null.
         */
        public static SortOption fromId(int id) {
            for (SortOption r : values()) {
                if (r.id() == id) {
                    return r;
                }
            }
            return distance;
        }

        /**
         * Only alphabetically and distance have their own case, so rating reaches the default
         * branch and gets "rating".
         */
        public String getValue() {
            switch (this) {
                case alphabetically:
                    return "name";
                case distance:
                    return "distance";
                default:
                    return "rating";
            }
        }

        public String toString(Context context) {
            return context.getString(mValue);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Filled from the context of the first instance to build a view; later instances skip
        // creation and reuse it.
        if (menuClient == null) {
            menuClient = ApiClient.getInstance(getContext());
        }

        if (sessionManager == null) {
            sessionManager = SessionApiClient.getInstance(getContext());
        }

        return super.createContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onLoadData() {
        onReady();
    }

    @Override
    public final void onReady() {
        if (restClient == null) {
            restClient = RestClient.getInstance(getContext());
        }

        DCRegionModel region = PreferenceUtils.getCurrentRegion(getContext());
        String regionKeyword = region != null ? region.getKeyword() : "";

        Context context = this.getContext();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onStop disposes the bag, and a disposed CompositeDisposable at once disposes anything
        // added to it later, so each resume needs a fresh one.
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
