/*
 * Draws the map pins for restaurant markers and their clusters as bitmaps built at render time.
 * The clustering library calls the two onBefore hooks as it places markers, and each hook sets the
 * marker's icon from getClusterItemDescriptor or getClusterDescriptor, passing the stored context
 * and isFocus false. A single marker becomes either a picture-only pin chosen by guide type or an
 * empty pin with its discount text drawn on it. A group of two or more becomes a pin showing the
 * count. Both builders are public and take isFocus, which switches to larger sizes, a bigger font
 * or the red cluster style.
 */
package asia.diningcity.android.customs.google_map_cluster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import asia.diningcity.android.R;
import asia.diningcity.android.global.DCGuideType;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

public class DCGoogleClusterRender extends DefaultClusterRenderer<DCGoogleRestaurantMarker> {

    private IconGenerator markerIconGenerator;
    private ImageView markerIcon;

    /**
     * Kept for the two render hooks, which receive no context of their own; the descriptor
     * builders take theirs as a parameter.
     */
    private Context context;

    public DCGoogleClusterRender(Context context, GoogleMap map, ClusterManager<DCGoogleRestaurantMarker> clusterManager) {
        super(context, map, clusterManager);

        // An ImageView sized from the size_48 and size_60 dimensions, with 2 px padding, becomes
        // the IconGenerator's content view; the descriptor methods below paint their own bitmaps
        // on a Canvas.
        markerIcon = new ImageView(context);
        markerIcon.setLayoutParams(new ViewGroup.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.size_48), context.getResources().getDimensionPixelSize(R.dimen.size_60)));
        markerIcon.setPadding(2, 2, 2, 2);

        markerIconGenerator = new IconGenerator(context);
        markerIconGenerator.setContentView(markerIcon);

        this.context = context;
    }

    @Override
    protected void onBeforeClusterItemRendered(DCGoogleRestaurantMarker item, MarkerOptions markerOptions) {
        markerOptions.icon(getClusterItemDescriptor(this.context, item, false));
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<DCGoogleRestaurantMarker> cluster, MarkerOptions markerOptions) {
        markerOptions.icon(this.getClusterDescriptor(this.context, cluster, false));
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<DCGoogleRestaurantMarker> cluster) {
        // Two or more items are drawn as one counter pin; a cluster of one shows its item's own
        // pin.
        return cluster.getSize() > 1;
    }

    public BitmapDescriptor getClusterItemDescriptor(Context context, DCGoogleRestaurantMarker item, boolean isFocus){
        BitmapDescriptor bitmapDescriptor;
        // A null discount selects a picture-only pin: the restaurant guide type gets the cutlery
        // image, and any other type, null included, gets the deal image.
        if(item.getMaxDiscount() == null){
            Bitmap emptyIcon;
            if(item.getGuideType() == DCGuideType.restaurant){
                emptyIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_pin_cutlery);
            }
            else {
                emptyIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_pin_deal);
            }
            // Focus enlarges the pin from the size_40 by size_50 dimensions to size_56 by size_70;
            // drawBitmap with a null source rect scales the whole image to fill that rectangle.
            int bitmapWidth = context.getResources().getDimensionPixelSize(!isFocus ? R.dimen.size_40 : R.dimen.size_56);
            int bitmapHeight = context.getResources().getDimensionPixelSize(!isFocus ? R.dimen.size_50 : R.dimen.size_70);
            Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            RectF bitmapRectF = new RectF(0, 0, bitmapWidth, bitmapHeight);
            canvas.drawBitmap(emptyIcon, null, bitmapRectF, null);

            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        } else {
            int bitmapWidth = context.getResources().getDimensionPixelSize(!isFocus ? R.dimen.size_40 : R.dimen.size_56);
            int bitmapHeight = context.getResources().getDimensionPixelSize(!isFocus ? R.dimen.size_50 : R.dimen.size_70);
            Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

            Paint paint = new Paint();
            paint.setColor(context.getResources().getColor(R.color.colorRedDark));
            // Discount text is dark red at the font_14 dimension, or font_16 when focused, in the
            // bold font.
            paint.setTextSize(context.getResources().getDimensionPixelSize(isFocus ? R.dimen.font_16 : R.dimen.font_14));
            Typeface notosansBold = ResourcesCompat.getFont(context, R.font.notosans_bold);
            paint.setTypeface(notosansBold);

            float textWidth = paint.measureText(item.getMaxDiscount());

            Canvas canvas = new Canvas(bitmap);
            RectF bitmapRectF = new RectF(0, 0, bitmapWidth, bitmapHeight);
            Bitmap groupPin = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_pin_empty);
            canvas.drawBitmap(groupPin, null, bitmapRectF, null);
            // The horizontal start is half the free width, cast to int before the integer
            // division: a 120 px bitmap with 50.5 px of text gives (int) 69.5 = 69, then 69 / 2 =
            // 34. The baseline subtracts the font's negative top and its bottom metric, so the
            // glyph box is centred on a point half of bitmapWidth down.
            canvas.drawText(item.getMaxDiscount(), ((int) (bitmapWidth - textWidth)) / 2, (bitmapWidth - paint.getFontMetrics().top - paint.getFontMetrics().bottom) / 2, paint);

            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        }

        return bitmapDescriptor;
    }

    public BitmapDescriptor getClusterDescriptor(Context context, Cluster<DCGoogleRestaurantMarker> cluster, boolean isFocus){
        // Without a context no bitmap is built and null is returned.
        if(context == null){ return null; }

        int size = cluster.getSize();
        int bitmapWidth = context.getResources().getDimensionPixelSize(R.dimen.size_40);
        // The cluster pin has a fixed size; unlike the item pin, focus does not change it.
        int bitmapHeight = context.getResources().getDimensionPixelSize(R.dimen.size_44);
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

        Paint paint = new Paint();
        // Focus switches from dark text on the white cluster image to white text on the red one.
        paint.setColor(context.getResources().getColor(isFocus ? R.color.white : R.color.colorBlack33));
        paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.font_14));
        Typeface notosansBold = ResourcesCompat.getFont(context, R.font.notosans_bold);
        paint.setTypeface(notosansBold);

        float textWidth = paint.measureText(String.valueOf(size));

        Canvas canvas = new Canvas(bitmap);
        RectF bitmapRectF = new RectF(0, 0, bitmapWidth, bitmapHeight);

        Bitmap groupPin = BitmapFactory.decodeResource(context.getResources(), isFocus ? R.drawable.ic_cluster_red : R.drawable.ic_cluster_white);
        canvas.drawBitmap(groupPin, null, bitmapRectF, null);
        // Placed the same way as the discount text: a count such as 12 is measured and started at
        // (bitmapWidth - textWidth) / 2.
        canvas.drawText(String.valueOf(size), ((int) (bitmapWidth - textWidth)) / 2, (bitmapWidth - paint.getFontMetrics().top - paint.getFontMetrics().bottom) / 2, paint);

        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
