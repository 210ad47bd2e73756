package asia.diningcity.android.rest;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;

class ContentExtractor implements G8.n_2 {

    @Override
    public final Object apply(final Object o) {
        final JsonObject response = (JsonObject) o;
        // Stays null unless a content entry is present and non-null.
        String body = null;
        if (response.a.containsKey("content") && (response.e("content") != null))
            body = response.e("content").c();
        return Observable.create(new StringBodyWriter(body));
    }
}
