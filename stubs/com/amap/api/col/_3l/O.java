// Stand-in for the handle of a registered listener (as a keyboard-visibility Unregistrar, which no served library holds): B() unregisters.
package com.amap.api.col._3l;

public interface O {
    /** unregister */
    void B();
}
