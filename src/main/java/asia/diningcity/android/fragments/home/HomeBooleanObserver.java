/*
 * Observer for DCHomeFragment that calls hideHud when the observed value is true and does nothing
 * when it is false.
 */
package asia.diningcity.android.fragments.home;

import androidx.lifecycle.Observer;

final class HomeBooleanObserver implements Observer
{
    public final DCHomeFragment fragment;

    public HomeBooleanObserver(final DCHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        if ((Boolean) o) {
            fragment.hideHud();
        }
    }
}
