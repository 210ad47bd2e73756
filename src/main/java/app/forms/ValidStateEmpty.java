/*
 * Failing validation state that reports empty and is never flagged. EMPTY is a shared instance
 * built from the R.string.empty code with no arguments.
 */
package app.forms;

import asia.diningcity.android.R;

public final class ValidStateEmpty extends ValidationResultBase {

    public static final ValidStateEmpty EMPTY = new ValidStateEmpty(R.string.empty, null);

    public ValidStateEmpty(int i, Object[] objArr) {
        super(i, objArr);
    }

    @Override
    public final boolean applyFlag(boolean flag) {
        return false;
    }

    @Override
    public final boolean isEmptyState() {
        return true;
    }
}
