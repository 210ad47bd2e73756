/*
 * Creates a DeepLinkViewModelBase holding the given helper for every request; modelClass is
 * ignored and the result is cast unchecked to T.
 */
package asia.diningcity.android.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class DeepLinkBaseViewModelFactory implements ViewModelProvider.Factory {

    public final DeepLinkHelper helper;

    public DeepLinkBaseViewModelFactory(DeepLinkHelper helper) {
        this.helper = helper;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new DeepLinkViewModelBase(helper);
    }

}
