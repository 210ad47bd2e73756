package imaging;

/** How {@link transforms.ImageTransformation} shapes a loaded image. */
public class ImageOptions {
    /** Crops the image to an oval (a circle for a square image) instead of rounding its corners. */
    public boolean oval;

    /** The corner radius in dp. */
    public float cornerRadius;

    public void setCornerRadius(float radiusDp) {
        this.cornerRadius = radiusDp;
    }
}
