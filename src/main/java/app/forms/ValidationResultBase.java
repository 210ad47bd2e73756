/*
 * Base for failing validation states: never valid and never dirty. getError builds a new
 * ErrorResult from getCode and getArgs on each call, so subclasses that override those getters
 * change the reported error.
 */
package app.forms;

public abstract class ValidationResultBase implements ValidationState {
    public final Object[] args;
    public final int code;

    public ValidationResultBase(int i, Object[] objArr) {
        this.code = i;
        this.args = objArr;
    }

    @Override
    public final ErrorResult getError() {
        return new ErrorResult(getCode(), getArgs());
    }

    @Override
    public final boolean isDirty() {
        return false;
    }

    @Override
    public final boolean isValid() {
        return false;
    }

    public Object[] getArgs() {
        return args;
    }

    public int getCode() {
        return code;
    }
}
