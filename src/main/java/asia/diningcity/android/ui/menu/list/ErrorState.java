package asia.diningcity.android.ui.menu.list;

/**
 * Posted when menu loading reports an error; it carries no data.
 */
public class ErrorState extends UiAction {
    @Override
    public final UiActionType getType() {
        return UiActionType.error;
    }
}
