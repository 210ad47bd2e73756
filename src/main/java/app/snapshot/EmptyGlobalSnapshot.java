/*
 * Offers a single shared EMPTY instance of this subclass of s.
 */
package app.snapshot;

import Z.s;

public final class EmptyGlobalSnapshot extends s {
    public static final EmptyGlobalSnapshot EMPTY = new EmptyGlobalSnapshot();
}
