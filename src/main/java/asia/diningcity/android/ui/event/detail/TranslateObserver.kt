/*
 * Receives the result of a review translation request for one card holder. On success it stores
 * the translated text with newlines flattened and marks the holder highlighted. On error it shows
 * the API's first error message as a toast. Both paths collapse the holder, refresh its label and
 * restyle its action button.
 */
package asia.diningcity.android.ui.event.detail

import android.widget.Toast

import io.reactivex.rxjava3.observers.DisposableObserver

import asia.diningcity.android.model.DCGeneralNewResponseModel
import asia.diningcity.android.model.DCTranslateModel
import asia.diningcity.android.rest.ApiException

import java.io.IOException

class TranslateObserver(val holder: EventDetailViewHolder, val position: Int) : DisposableObserver<Any>() {

  override fun onNext(response: Any) {
    val translateModel = response as DCTranslateModel
    holder.expanded = false
    val text = translateModel.translatedText?.replace("\n", " ")
    // An empty translation leaves the holder's current text and highlight state unchanged.
    if (!text.isNullOrEmpty()) {
      holder.highlightedText = text
      holder.highlighted = true
    }
    holder.refreshLabel()
    holder.bindActionStyle(position)
  }

  override fun onError(e: Throwable) {
    holder.expanded = false
    holder.refreshLabel()
    holder.bindActionStyle(position)
    // Only an ApiException whose body parses to a model with messages yields text; an IOException
    // while parsing is swallowed and nothing is shown.
    val error = try {
      ((e as? ApiException)?.parseErrorBody(DCGeneralNewResponseModel::class.java) as? DCGeneralNewResponseModel)?.let { error ->
        error.fullMessages?.firstOrNull()
      }
    } catch (ex: IOException) {
      null
    }
    if (!error.isNullOrEmpty()) {
      Toast.makeText(holder.itemView.context, error, Toast.LENGTH_SHORT).show()
    }
  }

  override fun onComplete() {

  }
}
