/*
 * RecyclerView adapter that lists the user's reviews. Each row shows the restaurant logo, the
 * creation date reformatted for display, the restaurant name passed through DCUtils.removeChinese,
 * the review text, three ratings and their average. One constructor starts with an empty list that
 * addAll fills later; the other uses the caller's list directly. Rows are inflated from a layout
 * resource supplied by the caller, which must contain the ids the view holder looks up.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.content.res.Resources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.utilities.DCUtils;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyReviewAdapter extends RecyclerView.Adapter<MyReviewAdapter.MyReviewViewHolder> {
    public static final String TAG = "MyReviewAdapter";
    private List<DCReviewModel> items;
    /**
     * Layout resource inflated for every row. The view holder expects the myReview ids in it.
     */
    private int rowLayout;
    private Context context;
    private int pxWidth;
    private int pxHeight;

    public MyReviewAdapter(int rowLayout, Context context) {
        this.context = context;
        this.rowLayout = rowLayout;

        this.items = new ArrayList<>();

        Resources resources = context.getResources();
        // Converts 60dp to pixels for the logo size. At a density of 3.0 this gives 180 px.
        pxWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60.0f, resources.getDisplayMetrics());
        pxHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60.0f, resources.getDisplayMetrics());
    }

    public MyReviewAdapter(List<DCReviewModel> items, int rowLayout, Context context) {
        // Used without copying, so addAll appends into the caller's own list.
        this.items = items;
        this.rowLayout = rowLayout;
        this.context = context;

        Resources resources = context.getResources();
        pxWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60.0f, resources.getDisplayMetrics());
        pxHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60.0f, resources.getDisplayMetrics());
    }

    @Override
    public MyReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
        return new MyReviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyReviewViewHolder holder, final int position) {

        String restaurantLogoUrl = items.get(position).getRestaurantLogoUrl();
        // With no logo URL the avatar is cleared so a recycled holder does not keep an earlier logo.
        if(restaurantLogoUrl != null) {
            Picasso.get().load(restaurantLogoUrl).resize(pxWidth, pxHeight).centerCrop().into(holder.myReviewAvatar);
        } else {
            Picasso.get().cancelRequest(holder.myReviewAvatar);
            holder.myReviewAvatar.setImageDrawable(null);
        }

        // Strict parsing in the yyyy-MM-dd form. DateFormat.parse(String) reads from the start and
        // ignores trailing text, so a value with a time part still parses. Text that does not
        // match clears the date field.
        String dateFromServerFormatted = items.get(position).getCreatedAt();

        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd");
        serverFormat.setLenient(false);

        // Month abbreviations come from the device's default locale.
        SimpleDateFormat detailFormat = new SimpleDateFormat("MMM d, yyyy");
        detailFormat.setLenient(false);

        Date formattedDate;
        try {
            formattedDate = serverFormat.parse(dateFromServerFormatted);
            holder.myReviewDate.setText(detailFormat.format(formattedDate));

        } catch (ParseException e) {
            e.printStackTrace();
            holder.myReviewDate.setText("");
        }

        // Integer division truncates: ratings of 4, 5 and 5 sum to 14, and 14 / 3 gives 4.
        int totalRating = (items.get(position).getRatingService() + items.get(position).getRatingCuisine() + items.get(position).getRatingAtmosphere()) / 3;
        // A null name is shown as an empty field.
        String restaurantName = DCUtils.removeChinese(items.get(position).getRestaurantName() != null ? String.valueOf(items.get(position).getRestaurantName()) : "");


        holder.myReviewRestaurant.setText(restaurantName);
        // A null review text is shown as an empty field.
        holder.myReviewContents.setText(items.get(position).getReviewText() != null ? String.valueOf(items.get(position).getReviewText()) : "");
        holder.myReviewOverallRating.setText(String.valueOf(totalRating));
        holder.myReviewServiceRating.setText(String.valueOf(items.get(position).getRatingService()));
        holder.myReviewFoodRating.setText(String.valueOf(items.get(position).getRatingCuisine()));
        holder.myReviewDecorRating.setText(String.valueOf(items.get(position).getRatingAtmosphere()));


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends to the current list without notifying, so the caller must notify the adapter for new
     * rows to show.
     */
    public void addAll(List<DCReviewModel> list) {
        items.addAll(list);
    }

    /**
     * Looks up every row view once per inflated row.
     */
    public static class MyReviewViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout myReviewConstraint;
        ImageView myReviewAvatar;
        TextView myReviewRestaurant;
        TextView myReviewDate;
        TextView myReviewFoodRating;
        TextView myReviewDecorRating;
        TextView myReviewServiceRating;
        TextView myReviewOverallRating;
        TextView myReviewContents;

        public MyReviewViewHolder(View v) {
            super(v);
            myReviewConstraint = (ConstraintLayout) v.findViewById(R.id.myReviewConstraint);
            myReviewAvatar = (ImageView) v.findViewById(R.id.myReviewAvatar);
            myReviewRestaurant = (TextView) v.findViewById(R.id.myReviewRestaurant);
            myReviewDate = (TextView) v.findViewById(R.id.myReviewDate);
            myReviewFoodRating = (TextView) v.findViewById(R.id.myReviewFoodRating);
            myReviewDecorRating = (TextView) v.findViewById(R.id.myReviewDecorRating);
            myReviewServiceRating = (TextView) v.findViewById(R.id.myReviewServiceRating);
            myReviewOverallRating = (TextView) v.findViewById(R.id.myReviewOverallRating);
            myReviewContents = (TextView) v.findViewById(R.id.myReviewContents);
        }
    }
}
