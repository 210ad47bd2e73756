/*
 * Handles the minus and plus buttons of a DsStepperView, chosen by kind: kind 0 lowers the count
 * and any other kind raises it. When the count is already at the bound, the stepper's limit
 * listener is told which end was hit instead.
 */
package asia.diningcity.android.ds;

import app.ui3.IntCallback;

import android.view.View;

public final class StepperClickListener implements View.OnClickListener {

	public final int kind;
	public final DsStepperView stepper;

	public StepperClickListener(DsStepperView stepper, int kind) {
		this.kind = kind;
		this.stepper = stepper;
	}

	@Override
	public final void onClick(View v) {
		var stepper = this.stepper;
		switch (kind) {
			case 0: {
				int count = stepper.count;
				// The test is strictly greater, so the count never goes below minValue. For
				// example, with minValue 1 and count 1, the listener gets false.
				if (count > stepper.minValue) {
					stepper.setCount(count - 1);
				} else {
					IntCallback callback = stepper.onLimitReachedListener;
					if (null != callback)
						callback.accept(Boolean.FALSE);
				}
			} break;
			default: {
				int count = stepper.count;
				// The test is strictly less, so the count never exceeds maxValue. At maxValue, the
				// listener gets true.
				if (count < stepper.maxValue) {
					stepper.setCount(count + 1);
				} else {
					IntCallback callback = stepper.onLimitReachedListener;
					if (null != callback)
						callback.accept(Boolean.TRUE);
				}
			}
		}
	}
}
