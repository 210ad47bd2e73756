/*
 * Builds an ordered list of intents and launches them together as one back stack through
 * Context.startActivities. addParentActivities fills the list from parent-activity metadata via
 * NavUtils, and iterator exposes the list itself.
 */
package app.notifications;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStackBuilder implements Iterable {
    public final Context context;
    public final ArrayList intents;

    public TaskStackBuilder(Context context) {
        this.intents = new ArrayList<>();
        this.context = context;
    }

    // Each parent is inserted ahead of the intents added so far.
    public final void addParentActivities(ComponentName componentName) {
        Context context = this.context;
        ArrayList arrayList = this.intents;
        // Every parent is inserted at this original end index, so each higher ancestor lands
        // before the lower ones. For C with parent P and grandparent R on an empty list, P goes to
        // 0, then R goes to 0, giving [R, P].
        int size = arrayList.size();
        try {
            for (Intent intent = androidx.core.app.NavUtils.getParentActivityIntent(context, componentName); intent != null; intent = androidx.core.app.NavUtils.getParentActivityIntent(context, intent.getComponent())) {
                arrayList.add(size, intent);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            throw new IllegalArgumentException(e);
        }
    }

    public final void startActivities() {
        ArrayList arrayList = this.intents;
        if (!arrayList.isEmpty()) {
            Intent[] intentArr = (Intent[]) arrayList.toArray(new Intent[0]);
            // New task that clears the existing one and returns to home.
            intentArr[0] = new Intent(intentArr[0]).addFlags(268484608);
            this.context.startActivities(intentArr, null);
            return;
        }
        // Calling this on an empty list throws instead of starting anything.
        throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
    }

    @Override
    public final Iterator iterator() {
        return this.intents.iterator();
    }
}
