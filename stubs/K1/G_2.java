// Bridge: hands on to androidx.recyclerview.widget.PagerSnapHelper.
package K1;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class G_2 extends PagerSnapHelper {
    /** attachToRecyclerView */
    public void a(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
