/*
 * Stores a mutable user id with a nickname, avatar and level tag, which all start empty.
 */
package ai.velvatro.sdk.helpers

class UserHelper(userId: String) {

    var userId: String
    var userNick: String
    var avatar: String
    var levelTag: String

    init {
        this.userId = userId
        this.userNick = ""
        this.avatar = ""
        this.levelTag = ""
    }

}
