// Stand-in for the payment SDK's app info (internal in the served SDK): the SDK's app id for this install and the app version it was made for.
package session

data class AppSession(val sdkAppId: String, val version: Int)
