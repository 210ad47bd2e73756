// Bridge: hands on to androidx.fragment.app.FragmentPagerAdapter; each framework callback calls the short-named member.
package androidx.fragment.app;

public abstract class i0_2 extends FragmentPagerAdapter {
    public i0_2(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /** getCount */
    public abstract int c();

    /** getItem */
    public abstract Fragment m(int position);

    /** getPageTitle */
    public CharSequence e(int position) {
        return super.getPageTitle(position);
    }

    @Override
    public final int getCount() {
        return c();
    }

    @Override
    public final Fragment getItem(int position) {
        return m(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return e(position);
    }
}
