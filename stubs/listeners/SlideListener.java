// Stand-in for the banner slider library's slide listener, under the name the app imports (the library is not served by any registry here).
package listeners;

public interface SlideListener {
    void onPageChanged(int position);

    default void onSlideClick(int position) {
    }
}
