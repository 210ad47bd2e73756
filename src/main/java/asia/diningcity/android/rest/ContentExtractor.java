/*
 * Rx mapping function that pulls the "content" string out of a JSON response and returns it as a
 * one-shot Observable built with StringBodyWriter.
 */
package asia.diningcity.android.rest;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

class ContentExtractor implements Function {

    @Override
    public final Object apply(final Object o) {
        final JsonObject response = (JsonObject) o;
        String body = null;
        // A missing key, a Java null and a JSON null all leave body as null, so StringBodyWriter
        // then receives null.
        if (response.has("content") && (response.get("content") != null) && !response.get("content").isJsonNull())
            body = response.get("content").getAsString();
        return Observable.create(new StringBodyWriter(body));
    }
}
