package listeners;

/** The page shown by a picture slider. */
public interface SlideListener {
    void onPageChanged(int position);
}
