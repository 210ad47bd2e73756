/*
 * Creates a DeepLinkViewModel holding the given helper for any requested class; modelClass is not
 * consulted and the result is cast unchecked to T.
 */
package asia.diningcity.android.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class DeepLinkViewModelFactory implements ViewModelProvider.Factory {

    public final DeepLinkHelper helper;

    public DeepLinkViewModelFactory(DeepLinkHelper helper) {
        this.helper = helper;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new DeepLinkViewModel(helper);
    }

}
