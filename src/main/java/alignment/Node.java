/*
 * Base class for linked tree nodes that hold parent and child links, flags, a version, an owner, a
 * pending MeasureResult and attach state. The onAttach, onDetach and onReset hooks do nothing
 * unless a subclass overrides them.
 */
package alignment;

import node.Delegatable;
import node.MeasureResult;
import node.NodeOwner;

public abstract class Node implements Delegatable {
    public final Node self;
    public int flags;
    public Node parent;
    public Node child;
    public MeasureResult pending;
    public boolean attached;
    public int version;
    public boolean active;
    public boolean detached;
    public NodeOwner owner;

    public Node() {
        super();
        this.self = this;
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void onReset() {
    }

    /**
     * Needs active true and pending non-null, then runs onDetach before clearing active, so the
     * hook still sees the node active. If either check fails it throws IllegalStateException and
     * changes nothing; attached and detached are never touched.
     */
    public final void detach() {
        if(active) {
            if(pending != null) {
                onDetach();
                active = false;
            }
            else {
                throw new IllegalStateException("Check failed.");
            }
        }
        else {
            throw new IllegalStateException("Check failed.");
        }
    }
}
