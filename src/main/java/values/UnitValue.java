package values;

import kotlin.Unit;

/** The single Unit value that Kotlin function types return when they answer nothing. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
