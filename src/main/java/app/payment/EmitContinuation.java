/*
 * Resume state for MappingCollector.emit. On resume it records the result, sets the top bit of
 * label and re-enters owner.emit with a null value and itself.
 */
package app.payment;

import coroutinebase.ContinuationBase;
import coroutinecontext.ContinuationHandle;

public final class EmitContinuation extends ContinuationBase {
  public Object result;

  public EmitContinuation(MappingCollector payconiqOtpState, ContinuationHandle completion) {
    super(completion);
    owner = payconiqOtpState;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    label |= Integer.MIN_VALUE;
    result = obj;
    return owner.emit(null, this);
  }

  public final MappingCollector owner;
  public int label;
}
