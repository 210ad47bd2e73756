package app.collector

import app.sheet.SheetViewModel

/**
 * Forwards the enabled state of the primary button to the sheet.
 */
internal suspend fun USBankAccountFormViewModel.submitCoroutine(
    lensDescriptor: SheetViewModel,
) {
    // This never returns by itself. It forwards false until all four inputs have emitted.
    primaryButtonEnabled.collect { enabled ->
        lensDescriptor.onPrimaryButtonEnabled(enabled)
    }
}
