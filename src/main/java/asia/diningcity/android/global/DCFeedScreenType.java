/*
 * Two plain feed modes, aroundYou and following, carrying no attached values.
 */
package asia.diningcity.android.global;

public enum  DCFeedScreenType {
    aroundYou,
    following
}
