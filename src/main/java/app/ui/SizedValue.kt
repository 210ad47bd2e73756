/*
 * Immutable value with a width, a height (defaulting to 1 and 1500) and optional content.
 * `resolve` converts non-null content through the converter, keeps null as null, and wraps all
 * three in a `ResolvedSizedValue`. Equality and hashing use all three fields.
 */
package app.ui

import resolved.ResolvedSizedValue

class SizedValue(
    val width: Float = 1f,
    val height: Float = 1500f,
    val content: Any? = null
) : TypedResultE {

    override fun resolve(converter: Contact): ResolvedSpec {
        val resolved = content?.let { converter.convert(it) as ConvertedValue? }
        return ResolvedSizedValue(width, height, resolved)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is SizedValue) return false
        return other.width == width && other.height == height && other.content == content
    }

    override fun hashCode(): Int {
        var result = content?.hashCode() ?: 0
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }
}
