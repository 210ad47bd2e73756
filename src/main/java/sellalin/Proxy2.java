/*
 * Returns the IBinder held in remote from asBinder; it stays null until remote is assigned.
 */
package sellalin;

import android.os.IBinder;

public final class Proxy2 implements SellaLinBackportCallback {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
