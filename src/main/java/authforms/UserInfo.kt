package authforms

/** The e-mail and promotion choice the e-mail input screen starts with. */
data class UserInfo(val email: String?, val promotion: Boolean?)
