/*
 * Passing validation state that varies only in dirtiness. DIRTY (kind 0) reports dirty; CLEAN
 * (kind 1) and any other kind do not.
 */
package app.forms;

public final class NoErrorState extends FormValidationResult {

    public static final NoErrorState DIRTY = new NoErrorState(0);
    public static final NoErrorState CLEAN = new NoErrorState(1);

    public final int kind;

    public NoErrorState(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean isDirty() {
        switch (kind) {
            case 0:
                return true;
            default:
                return false;
        }
    }
}
