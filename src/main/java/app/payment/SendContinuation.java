/*
 * Resume state for ForwardingCollector.emit. On resume it records the result, sets the top bit of
 * label and re-enters owner.emit with a null value and itself.
 */
package app.payment;

import coroutinebase.ContinuationBase;
import coroutinecontext.ContinuationHandle;

public final class SendContinuation extends ContinuationBase {
  public Object result;

  public SendContinuation(ForwardingCollector channelFlow, ContinuationHandle completion) {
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
