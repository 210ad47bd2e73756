/*
 * Binder interface whose DESCRIPTOR string is built when the interface is initialized, by
 * replacing each '$' with '.'.
 */
package sellalin;

import android.os.IInterface;

public interface SellaLinBackportService extends IInterface {
    /**
     * Resolves to androidx.core.app.sellalin.ISellaLinBackportService.
     */
    String DESCRIPTOR = "androidx$core$app$sellalin$ISellaLinBackportService".replace('$', '.');

}
