/*
 * Resume state for MappingCollector.emit. On resume it stores the incoming result, sets the top
 * bit of label and calls owner.emit again with a null value and this continuation.
 */
package app.payment;

import coroutinebase.ContinuationBase;
import coroutinecontext.ContinuationHandle;

public final class CollectContinuation extends ContinuationBase {
  public Object result;

  public CollectContinuation(MappingCollector payconiqOtpState, ContinuationHandle completion) {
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
