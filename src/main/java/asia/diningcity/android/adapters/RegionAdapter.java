/*
 * Lists regions, puts a check mark on the row whose id matches the stored member's region id, and
 * on tap asks the legacy v2 API to move the member to that region. A 200 response stores the
 * returned member in preferences, shows a toast and starts MainActivity. Any other status and any
 * network failure are only logged. The member is read from preferences once, in the constructor,
 * and is not refreshed after a change.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCMemberModelResponse;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.rest.ApiClientLegacyV2;
import asia.diningcity.android.rest.ApiInterface;
import asia.diningcity.android.utilities.DCPreferencesUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.RegionViewHolder> {
    private List<DCRegionModel> items;
    private int rowLayout;
    private Context context;
    /**
     * Snapshot from preferences; it supplies both the check mark and the private token for
     * requests.
     */
    private DCMemberModel member;

    public static final String TAG = RegionAdapter.class.getSimpleName();

    private ApiInterface apiServiceDcV2;

    public static class RegionViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout regionConstraint;
        ImageView selectedRegionImage;
        TextView regionName;

        public RegionViewHolder(View v) {
            super(v);
            regionConstraint = v.findViewById(R.id.regionConstraint);
            selectedRegionImage = v.findViewById(R.id.selectedRegionImage);
            regionName = v.findViewById(R.id.regionName);
        }
    }

    public RegionAdapter(List<DCRegionModel> items, int rowLayout, Context context) {
        this.items = items;
        this.rowLayout = rowLayout;
        this.context = context;
        this.member = DCPreferencesUtils.getMember(this.context);
        // The API service is created once per adapter and reused for every region change.
        apiServiceDcV2   = ApiClientLegacyV2.getInstance(this.context).getClient().create(ApiInterface.class);
    }

    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
        return new RegionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RegionViewHolder holder, final int position) {
        Integer regionId = items.get(position).getId();
        // Integer values are compared with equals, not ==. A member without a region id marks no
        // row.
        if (member != null && member.getRegionId() != null &&
                member.getRegionId().equals(regionId)){
            holder.selectedRegionImage.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the image's space, so names line up whether or not
            // a row is checked.
            holder.selectedRegionImage.setVisibility(View.INVISIBLE);
        }
        // String.valueOf turns a null keyword into the text "null" instead of throwing.
        holder.regionName.setText(String.valueOf(items.get(position).getKeyword()));
        holder.regionConstraint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one from binding; the region is looked up in items only when
                // the click happens.
                changeRegion(items.get(position));
            }
        });
    }

    public void changeRegion(final DCRegionModel region) {
        // Without a stored member there is no private token to send, so no request is made.
        if (member == null) {
            Log.d(TAG, "No member stored; region not changed");
            return;
        }
        Call<DCMemberModelResponse> memberCall  = apiServiceDcV2.changeRegion(member.getPrivateToken(), region.getId());
        memberCall.enqueue(new Callback<DCMemberModelResponse>() {
            @Override
            public void onResponse(Call<DCMemberModelResponse> call, Response<DCMemberModelResponse> response) {
                DCMemberModelResponse memberModelResponse = response.body();
                int statusCode = response.code();
                // Only an exact 200 counts as success; other success codes, such as 201, fall
                // through to the log branch.
                if (statusCode == 200) {
                    // Only preferences get the new member; this adapter's member field keeps the
                    // old region, so its check mark stays where it was.
                    DCPreferencesUtils.setMember(RegionAdapter.this.context, memberModelResponse.getMember());
                    Toast.makeText(RegionAdapter.this.context, "Thank you. You're region has been updated to " + region.getKeyword(), Toast.LENGTH_SHORT).show();
                    Intent intentHome = new Intent(RegionAdapter.this.context, MainActivity.class);
                    RegionAdapter.this.context.startActivity(intentHome);
                } else {
                    Log.d(TAG, response.message());
                }
            }
            @Override
            public void onFailure(Call<DCMemberModelResponse> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
