package app.collector

import app.sheet.SheetViewModel

/**
 * Hands every linked account result of the form to the sheet.
 */
internal suspend fun USBankAccountFormViewModel.collectStateCoroutine(
    lensDescriptor: SheetViewModel,
) {
    // This never returns by itself. Replay hands over the latest result as soon as collection
    // starts.
    errorEvents.collect { result ->
        lensDescriptor.onLinkedAccount(result)
    }
}
