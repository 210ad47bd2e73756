/*
 * A FileProvider subclass that adds only an integer constant.
 */
package asia.diningcity.android.utilities;

import androidx.core.content.FileProvider;

public class DCFileProvider extends FileProvider {

    public static final int DEFAULT_INDEX = 0;

}
