package app.ui3;

import androidx.core.util.Consumer;

/** A listener handed one value at a time. */
public interface IntCallback extends Consumer<Object> {
}
