/*
 * Adds nothing to its parent; being a separate class, it gets its own instance in a
 * ViewModelProvider.
 */
package asia.diningcity.android.viewmodels;

public class DCLocalDeepLinkViewModel extends DCSharedDeepLinkViewModel {
    public DCLocalDeepLinkViewModel(DCDeepLinkRepository repository) {
        super(repository);
    }
}
