/*
 * Validation state that judges its stored string only by blankness. It reports empty when the
 * string is blank and valid otherwise, and it is never dirty, never flagged and never carries an
 * error.
 */
package app.forms;

import text.StringUtils;

public final class EmptyValidator implements ValidationState {

    public final String value;

    public EmptyValidator(String str) {
        this.value = str;
    }

    @Override
    public final boolean applyFlag(boolean flag) {
        return false;
    }

    @Override
    public final ErrorResult getError() {
        return null;
    }

    @Override
    public final boolean isDirty() {
        return false;
    }

    @Override
    public final boolean isEmptyState() {
        return StringUtils.isBlank(value);
    }

    @Override
    public final boolean isValid() {
        return !StringUtils.isBlank(value);
    }
}
