// Bridge: stands for androidx.lifecycle.ViewModelProvider.Factory; create(Class) calls a(Class).
package androidx.lifecycle;

public interface r0_2 extends ViewModelProvider.Factory {
    /** create(Class) */
    ViewModel a(Class modelClass);

    @Override
    @SuppressWarnings("unchecked")
    default <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) a(modelClass);
    }
}
