/*
 * Fetches the region list from the API when the screen is created and shows it as a vertical list
 * with dividers. onCreate sets the layout, gets the ApiClient and starts the request. The success
 * callback builds the RecyclerView and hands the regions to RegionAdapter, so nothing is listed
 * until a response arrives. Failures are only logged.
 */
package asia.diningcity.android.activities;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.RegionAdapter;
import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.rest.ApiClient;

import java.util.List;

public class ChangeRegionActivity extends BaseActivity {
    public static final String TAG = ChangeRegionActivity.class.getSimpleName();

    private ApiClient apiClient;
    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_region);

        apiClient = ApiClient.getInstance(findRootActivity());

        retrieveRegions();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void retrieveRegions() {
        apiClient.getRegions(new DCResponseCallback<List<DCRegionModel>>() {
            @Override
            public void onSuccess(List<DCRegionModel> data) {
                // The callback can arrive after the screen is gone, so it stops when there is no
                // list or findRootActivity returns null, and initList then never runs.
                if (data == null || findRootActivity() == null) {
                    return;
                }

                Log.d(TAG, "Number of regions received: " + data.size());
                initList(data);
            }

            @Override
            public void onFailure(String errorString) {
                Log.e(TAG, errorString);
            }
        });
    }

    private void initList(List<DCRegionModel> regions) {
        recyclerView = findViewById(R.id.regionsRecyclerView);
        // The list's own size does not depend on how many regions the adapter holds, which lets
        // RecyclerView skip relayout of itself on item changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.addItemDecoration(new DividerItemDecoration(
                recyclerView.getContext(),
                DividerItemDecoration.VERTICAL));

        RegionAdapter adapter = new RegionAdapter(regions, R.layout.region_item, findRootActivity());
        recyclerView.setAdapter(adapter);
    }
}
