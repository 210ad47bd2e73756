/*
 * Gson type token for List<DCPictureModel>, letting Gson see the element type; it also keeps the
 * DraftsAdapterCallback that created it.
 */
package asia.diningcity.android.fragments.me;

import asia.diningcity.android.model.DCPictureModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class DraftPicturesTypeToken extends TypeToken<List<DCPictureModel>> {
    final DraftsAdapterCallback outer;

    public DraftPicturesTypeToken(DraftsAdapterCallback draftsAdapterCallback) {
        this.outer = draftsAdapterCallback;
    }
}
