/*
 * A DeepLinkViewModelBase with nothing added, built from the given helper.
 */
package asia.diningcity.android.viewmodels;

public class DeepLinkViewModel extends DeepLinkViewModelBase {

    public DeepLinkViewModel(DeepLinkHelper helper) {
        super(helper);
    }

}
