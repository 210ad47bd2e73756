// Stand-in for a named entry of a chain, of which no served library holds the class: DataHolder.addEntry reads name
// and next.
package com.amap.api.col._3l;

public class O3_2 {
    /** The name and the next entry when entries are chained (read by DataHolder.addEntry). */
    public Object name;
    public Object next;
}
