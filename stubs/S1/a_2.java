// Bridge: stands for androidx.viewbinding.ViewBinding; b() is its root view.
package S1;

import android.view.View;

public interface a_2 extends androidx.viewbinding.ViewBinding {
    View b();

    @Override
    default View getRoot() {
        return b();
    }
}
