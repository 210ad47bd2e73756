// Bridge: hands on to androidx.lifecycle.ViewModelProvider.
package com.amap.api.col._3l;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public class O3_2 extends ViewModelProvider {
    /** The name and the next entry when entries are chained (read by DataHolder.addEntry). */
    public Object b_3;
    public Object d;

    public O3_2(ViewModelStoreOwner owner) {
        super(owner);
    }

    public O3_2(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        super(owner, factory);
    }

    /** get(Class) */
    public <T extends ViewModel> T j(Class<T> modelClass) {
        return get(modelClass);
    }
}
