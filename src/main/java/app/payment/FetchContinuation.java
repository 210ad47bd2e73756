/*
 * Resume state for DispatchingCollector.emit, kept in the source field. On resume it stores the
 * incoming result, sets the top bit of label and calls source.emit again with a null value and
 * this continuation.
 */
package app.payment;

import app.collector.DispatchingCollector;
import coroutinebase.ContinuationBase;
import coroutinecontext.ContinuationHandle;

public final class FetchContinuation extends ContinuationBase {
  public Object result;

  public FetchContinuation(DispatchingCollector dispatchingCollector, ContinuationHandle completion) {
    super(completion);
    source = dispatchingCollector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    label |= Integer.MIN_VALUE;
    result = obj;
    return source.emit(null, this);
  }

  public final DispatchingCollector source;
  public int label;
}
