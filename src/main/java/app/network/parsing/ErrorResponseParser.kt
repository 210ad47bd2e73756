/*
 * Turns a JSON error response into an ApiError. parse delegates to the parseError extension, which
 * reads fields from the nested "error" object and copies every "extra_fields" entry into a map of
 * strings. Any throwable raised along the way yields an ApiError whose only non-null field is a
 * fixed message. getStringList turns a nullable JSONArray into a list of strings.
 */
package app.network.parsing

import android.support.v4.media.a_2
import app.errors.ApiError
import app.model.ParsedModel
import org.json.JSONArray
import org.json.JSONObject

class ErrorResponseParser : ResponseParser {
    override fun parse(json: JSONObject): ParsedModel = json.parseError()

    companion object {
        fun JSONObject.parseError(): ApiError =
            try {
                // getJSONObject throws if "error" is missing or is not an object, so such a
                // response falls through to the catch branch.
                val error = this.getJSONObject("error")
                ApiError(
                    type = a_2.R("type", error),
                    message = a_2.R("message", error),
                    code = a_2.R("code", error),
                    param = a_2.R("param", error),
                    declineCode = a_2.R("decline_code", error),
                    charge = a_2.R("charge", error),
                    docUrl = a_2.R("doc_url", error),
                    fields =
                        error.optJSONObject("extra_fields")?.let { extraFieldsJson ->
                            extraFieldsJson.keys().asSequence()
                                .map { key -> key to extraFieldsJson.get(key).toString() }
                                .toMap()
                        },
                )
            } catch (e: Throwable) {
                // All fields are null so that callers can still read the fixed message.
                ApiError(
                    type = null,
                    message = "An improperly formatted error response was found.",
                    code = null,
                    param = null,
                    declineCode = null,
                    charge = null,
                    docUrl = null,
                    fields = null,
                )
            }

        // A null receiver gives an empty list; elements are read in index order with getString.
        fun JSONArray?.getStringList(): List<String> =
            this?.let {
                (0 until this.length())
                    .map { index ->
                        this.getString(index)
                    }
            } ?: emptyList()
    }
}
