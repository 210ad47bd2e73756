/*
 * States of the reason form, published through the view model's stageState.
 */
package asia.diningcity.android.ui.review.report.viewmodels;

public enum FormStage {
    ready,
    focusing,
    typing,
    processing,
    error,
}
