// Bridge: stands for io.reactivex.rxjava3.disposables.Disposable (rxjava3).
package E8;

public interface b extends io.reactivex.rxjava3.disposables.Disposable {
}
