/*
 * Result of validating input: validity, emptiness, dirtiness, a flag test and an error.
 */
package app.forms;

public interface ValidationState {
    boolean applyFlag(boolean z);

    ErrorResult getError();

    boolean isDirty();

    boolean isEmptyState();

    boolean isValid();
}
