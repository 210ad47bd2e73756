/*
 * Shows a booking note's title and content in two text views and makes itself span its parent's
 * width while wrapping its height. The caller must assign note, titleView and contentView before
 * the view attaches, since attaching reads all three. A null title or content leaves that view's
 * current text in place.
 */
package asia.diningcity.android.customs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import asia.diningcity.android.model.DCBookingNoteModel;

public class BookingNoteView extends LinearLayout {
    public DCBookingNoteModel note;

    public View headerView;
    public CFTextView titleView;
    public CFTextView contentView;

    public BookingNoteView(Context context) { super(context); }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (note.getTitle() != null) {
            titleView.setText(note.getTitle());
        }

        if (note.getContent() != null) {
            contentView.setText(note.getContent());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        this.setLayoutParams(layoutParams);

    }
}
