// Stand-in for a named entry of a chain, of which no served library holds the class: DataHolder.addEntry reads b_3 (the
// name) and d (the next entry).
package com.amap.api.col._3l;

public class O3_2 {
    /** The name and the next entry when entries are chained (read by DataHolder.addEntry). */
    public Object b_3;
    public Object d;
}
