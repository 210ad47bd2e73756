// Stand-in for an internal flag of the map SDK that the served 3dmap 8.0.0 does not hold; nothing in the map SDK reads it here.
package com.amap.api.col._3l;

public final class e2_2 {
    private e2_2() {
    }

    public static volatile boolean j;
}
