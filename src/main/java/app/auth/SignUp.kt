package app.auth

/**
 * 회원가입
 */
data class SignUp(val email: String, val phone: String, val country: String, val name: String?) : AuthAction()
