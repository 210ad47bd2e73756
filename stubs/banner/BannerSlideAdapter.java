// Stand-in for the banner slider library's adapter, under the name the app imports (the library is not served by any registry here).
package banner;

import bannerholder.SlideImageHolder;

/** Says how many slides there are and puts the image of each into its holder. */
public abstract class BannerSlideAdapter {
    public abstract int getItemCount();

    public abstract void bindSlide(int position, SlideImageHolder holder);
}
