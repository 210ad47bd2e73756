// Bridge: hands on to com.prolificinteractive.materialcalendarview.DateRangeIndex (package-private in the served calendar view), so a class outside the package can be a page index.
package com.prolificinteractive.materialcalendarview;

public interface g_2 extends DateRangeIndex {
}
