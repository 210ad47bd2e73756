package app.auth

/**
 * 로그인
 */
data class SignIn(val email: String) : AuthAction()
