/*
 * Immutable pair of an error code and its formatting arguments.
 */
package app.forms;

public final class ErrorResult {
    public final Object[] args;
    public final int code;

    public ErrorResult(int i, Object[] objArr) {
        this.code = i;
        this.args = objArr;
    }
}
