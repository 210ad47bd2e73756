/*
 * Two feed filters, `aroundYou` and `following`, as plain constants without values.
 */
package app.enums;

public enum FeedFilter {
    aroundYou,
    following,
}
