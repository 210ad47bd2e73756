/*
 * Card that shows a reservation note title and body from an optional DCBookingNoteModel. Every
 * constructor inflates the note layout and looks up the two text views. Only the model constructor
 * stores a model, and its text is copied into the views later, when the view is attached to a
 * window. While being measured, the card also forces itself to full width and content height.
 */
package asia.diningcity.android.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCBookingNoteModel;

public class DCBookingNoteView extends LinearLayout {

    /* ------- Properties ------- */
    private Context context;
    private View rootView;
    private CFTextView reservationNoteLabelTextView;
    private CFTextView reservationNoteTextView;

    private DCBookingNoteModel bookingNotes;


    /* ------- Constructor Methods ------- */
    public DCBookingNoteView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DCBookingNoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public DCBookingNoteView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    /**
     * This is the only constructor that sets bookingNotes; the others leave it null, so their text
     * comes from the layout alone.
     */
    public DCBookingNoteView(Context context, DCBookingNoteModel bookingNotes) {
        super(context);
        this.bookingNotes = bookingNotes;
        this.context = context;
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // getLayoutParams is only non-null once a parent has added this view, which is always true
        // by the time it is measured.
        ViewGroup.LayoutParams params = this.getLayoutParams();
        // Fixed on every measure pass, overriding any width or height given by XML or by the code
        // that added the view.
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.WRAP_CONTENT;

        this.setLayoutParams(params);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Text is filled on attach rather than in the constructor; without bookingNotes the
        // layout text stays as it is.
        configureView();
    }


    /* ------- Private Methods ------- */
    private void init() {
        // Inflating with this view as root adds the layout's children to it, so rootView is this
        // view itself.
        rootView = inflate(context, R.layout.view_reservation_note, this);

        reservationNoteLabelTextView = rootView.findViewById(R.id.reservationNoteLabelTextView);
        reservationNoteTextView = rootView.findViewById(R.id.reservationNoteTextView);
    }

    private void configureView() {
        if (bookingNotes == null) {
            return;
        }

        // Title and content are checked separately; a null field keeps whatever text the layout
        // already shows.
        if (bookingNotes.getTitle() != null) {
            reservationNoteLabelTextView.setText(bookingNotes.getTitle());
        }

        if (bookingNotes.getContent() != null) {
            reservationNoteTextView.setText(bookingNotes.getContent());
        }
    }


}
