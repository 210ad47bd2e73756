/*
 * Base for validation states that always pass: valid, never empty, never flagged and with no
 * error. Subclasses decide only whether they are dirty.
 */
package app.forms;

public abstract class FormValidationResult implements ValidationState {
    @Override
    public final boolean applyFlag(boolean flag) {
        return false;
    }

    @Override
    public final boolean isEmptyState() {
        return false;
    }

    @Override
    public final boolean isValid() {
        return true;
    }

    @Override
    public final ErrorResult getError() {
        return null;
    }
}
