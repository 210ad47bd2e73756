/*
 * Relays each text change of a TextView to an observer as the new character sequence until the
 * binding is disposed; detach unregisters the watcher from the view.
 */
package app.textinput

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import disposables.MainThreadBinding
import observers.CityPickerLocationObserver

class TextInputObserver(val view: TextView, val observer: CityPickerLocationObserver) : MainThreadBinding(), TextWatcher{

    override fun afterTextChanged(s: Editable){
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        observer.takeIf { !isDisposed.get() }?.onNext(s)
    }

    override fun detach() {
        view.removeTextChangedListener(this)
    }
}
