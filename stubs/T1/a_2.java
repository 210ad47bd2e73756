// Bridge: hands on to androidx.viewpager.widget.PagerAdapter; each framework callback calls the short-named member.
package T1;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public abstract class a_2 extends PagerAdapter {
    /** getCount */
    public abstract int c();

    /** isViewFromObject */
    public abstract boolean h(View view, Object object);

    /** instantiateItem */
    public abstract Object g(ViewPager container, int position);

    /** destroyItem */
    public abstract void a(ViewPager container, int position, Object object);

    /** getItemPosition */
    public int d(Object object) {
        return super.getItemPosition(object);
    }

    /** notifyDataSetChanged */
    public final void i() {
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return c();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return h(view, object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        return g((ViewPager) container, position);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        a((ViewPager) container, position, object);
    }

    @Override
    public final int getItemPosition(Object object) {
        return d(object);
    }
}
