/*
 * Base class that pairs a path fixed at construction with a params map that each subclass builds.
 */
package serializers;

import java.util.Map;

public abstract class ParamsBase {

    public final String path;

    public ParamsBase(final String path) {
        this.path = path;
    }

    public abstract Map params();
}
