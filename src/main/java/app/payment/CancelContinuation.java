/*
 * Resume state for ForwardingCollector.emit. On resume it stores the incoming result, sets the top
 * bit of label and calls owner.emit again with a null value and this continuation.
 */
package app.payment;

import coroutinebase.ContinuationBase;
import coroutinecontext.ContinuationHandle;

public final class CancelContinuation extends ContinuationBase {
  public Object result;

  public CancelContinuation(ForwardingCollector channelFlow, ContinuationHandle completion) {
    super(completion);
    owner = channelFlow;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    label |= Integer.MIN_VALUE;
    result = obj;
    return owner.emit(null, this);
  }

  public final ForwardingCollector owner;
  public int label;
}
