/*
 * Pushes the full current text of an EditText into a PublishSubject on every edit, so subscribers
 * see each search query as it is typed.
 */
package asia.diningcity.android.fragments.shared;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

// Responds to search input changes
class SearchSubjectTextWatcher implements TextWatcher {
    public final io.reactivex.rxjava3.subjects.PublishSubject subject;
    public final EditText editText;
    public SearchSubjectTextWatcher(io.reactivex.rxjava3.subjects.PublishSubject subject, EditText editText) {
        super();
        this.subject = subject;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the whole field rather than the changed span, e.g. typing c after ab emits abc.
        String value = editText.getText().toString();
        subject.onNext(value);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
