/*
 * Records link to one another through next. Each new record stores the value of n_2.i().d() as its
 * snapshotId when it is constructed.
 */
package app.snapshot;

import Z.n_2;

public abstract class StateRecord {
    public int snapshotId;
    public StateRecord next;

    public StateRecord() {
        this.snapshotId = n_2.i().d();
    }

    public abstract StateRecord create();

    public abstract void assign(StateRecord record);
}
