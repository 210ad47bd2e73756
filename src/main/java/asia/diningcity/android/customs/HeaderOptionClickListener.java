package asia.diningcity.android.customs;

import android.view.View;

import callbacks.HeaderCallback;

/**
 * The collection header's filter chips, by kind: 0 date, 1 seats, 2 sorting, 3 location, 4 cuisine,
 * 5 other filters. A null listener makes the tap a no-op.
 */
final class HeaderOptionClickListener implements View.OnClickListener {
    public final HeaderCallback listener;
    public final int kind;

    HeaderOptionClickListener(HeaderCallback listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (listener == null) {
            return;
        }
        switch (kind) {
            case 0:
                listener.onDateClick();
                break;
            case 1:
                listener.onSeatsClick();
                break;
            case 2:
                listener.onSortingClick();
                break;
            case 3:
                listener.onLocationClick();
                break;
            case 4:
                listener.onCuisineClick();
                break;
            default:
                listener.onFilterClick();
                break;
        }
    }
}
