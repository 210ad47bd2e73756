/*
 * A final subclass of s that adds no fields or methods.
 */
package app.snapshot;

import Z.s;

public final class ReadOnlySnapshot extends s {}
