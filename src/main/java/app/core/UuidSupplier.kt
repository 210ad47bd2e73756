package app.core

import java.util.UUID

object UuidSupplier {
    /** Returns a new random UUID string. */
    @JvmField
    val UUID_FACTORY: () -> Any? = { UUID.randomUUID().toString() }

    /** Always returns null. */
    @JvmField
    val NULL_FACTORY: () -> Any? = { null }

    /** Always returns null; default value of [ActivityFinder.LOCAL_ACTIVITY]. */
    @JvmField
    val DEFAULT_FACTORY: () -> Nothing? = { null }
}
