/*
 * Two follow relation directions, `follower` and `following`, held without values.
 */
package app.enums;

public enum FollowRelation {
    follower,
    following
}
