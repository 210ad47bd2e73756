/*
 * Failing validation state with only a code; its args are null, so getError carries null
 * arguments. It never reports empty, and applyFlag returns the negation of its input.
 */
package app.forms;

public final class InvalidStateWithCode extends ValidationResultBase {

    public final int code;

    public InvalidStateWithCode(int code) {
        super(code, null);
        this.code = code;
    }

    @Override
    public final boolean applyFlag(boolean flag) {
        return !flag;
    }

    @Override
    public final int getCode() {
        return code;
    }

    @Override
    public final boolean isEmptyState() {
        return false;
    }
}
