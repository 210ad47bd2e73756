/*
 * Login states with snake_case ids, used as JSON names by Gson and matched by `fromId` ignoring
 * case.
 */
package app.enums;

import com.google.gson.annotations.SerializedName;

public enum LoginState {
    @SerializedName("logged_in")
    loggedIn("logged_in"),
    @SerializedName("logged_out")
    loggedOut("logged_out");

    private String mValue;

    LoginState(String mValue) {
        this.mValue = mValue;
    }

    public static LoginState fromId(String id) {
        for (LoginState value : LoginState.values()) {
            if (value.mValue.equalsIgnoreCase(id)) {
                return value;
            }
        }
        // An unrecognised or null string counts as logged in, not logged out.
        return loggedIn;
    }

    public String id() {
        return mValue;
    }
}
