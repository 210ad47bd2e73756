/*
 * Builds an androidx.viewpager2.adapter.a_2 from a new ItemFactory(n), the given FragmentFactory
 * and one ImageSpec that every adapter it creates shares.
 */
package viewpager;

import images.ImageSpec;
import items.ItemFactory;

public abstract class ViewPagerAdapterFactory {
    public static final ImageSpec cache = new ImageSpec(26);

    public static androidx.viewpager2.adapter.a_2 createAdapter(int n, FragmentFactory fm) {
        return new androidx.viewpager2.adapter.a_2(new ItemFactory(n), fm, cache);
    }
}
