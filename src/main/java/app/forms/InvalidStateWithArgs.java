/*
 * Failing validation state that carries a code and format arguments. applyFlag returns true
 * whatever flag it is given, and the state never reports empty.
 */
package app.forms;

public final class InvalidStateWithArgs extends ValidationResultBase {

    public final int code;
    public final Object[] args;

    /**
     * Keeps its own code and args beside the base fields; the overriding getters return these, so
     * getError builds its ErrorResult from them.
     */
    public InvalidStateWithArgs(int i, Object[] objArr) {
        super(i, objArr);
        this.code = i;
        this.args = objArr;
    }

    @Override
    public final boolean applyFlag(boolean flag) {
        return true;
    }

    @Override
    public final Object[] getArgs() {
        return args;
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
