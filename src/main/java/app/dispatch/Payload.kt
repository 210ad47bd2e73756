/*
 * Holds a nullable merchant name and a required email together as one value.
 */
package app.dispatch

data class Payload(@JvmField val merchantName: String?, @JvmField val email: String)
