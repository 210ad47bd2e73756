/*
 * Supplier that turns a deep link model into the fragment to open. Both branches read the id query
 * parameter from the link's original URL through UriUtils.getQueryParam. Kind 0 puts that id into
 * a new DCOrderFragment as the order number, and any other kind parses it as an integer for
 * DCVoucherDetailsFragment.newInstance. get returns null whenever the URL, the parameter or the
 * parsed number is missing.
 */
package asia.diningcity.android.utilities;

import asia.diningcity.android.fragments.vouchers.DCVoucherDetailsFragment;
import asia.diningcity.android.model.DCDeepLinkDataModel;
import asia.diningcity.android.ui.order.DCOrderFragment;

import java.util.function.Supplier;

/**
 * Builds the fragment for a deep link: an order (kind 0) or a voucher (any other kind).
 */
public final class DeepLinkFragmentSupplier implements Supplier {
    public final int kind;
    public final DCDeepLinkDataModel model;

    public DeepLinkFragmentSupplier(final DCDeepLinkDataModel model, final int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                String linkUrl = model.getOriginalLinkUrl();
                if (linkUrl == null || linkUrl.isEmpty()) return null;
                String orderNumber = UriUtils.getQueryParam(linkUrl, "id");
                // The order number stays a string, so any non-empty value is accepted.
                if (orderNumber == null || orderNumber.isEmpty()) return null;
                DCOrderFragment fragment = new DCOrderFragment();
                fragment.orderNumber = orderNumber;
                return fragment;
            }
            default: {
                String linkUrl = model.getOriginalLinkUrl();
                if (linkUrl == null || linkUrl.isEmpty()) return null;
                String voucherIdStr = UriUtils.getQueryParam(linkUrl, "id");
                // parseIntSafe logs and returns null for a missing or non-numeric id such as
                // "abc", and the supplier then returns null.
                Integer voucherId = AppUtils.parseIntSafe(voucherIdStr);
                if (voucherId == null) return null;
                DCVoucherDetailsFragment fragment = DCVoucherDetailsFragment.newInstance(voucherId);
                return fragment;
            }
        }
    }
}
