/*
 * Holds one ComposableFunction, built once in the static initializer from JalleLorLambdas.content,
 * a fixed key and false.
 */
package jallelor;

import compose.ComposableFunction;

public abstract class JalleLorDefaults {

    public static final ComposableFunction defaultCacheKey;

    static {
        defaultCacheKey = com.bumptech.glide.d_2.y(900169796,
                JalleLorLambdas.content, false);
    }
}
