/*
 * Flow operator that wraps each downstream collector in a MappingCollector, which carries the
 * shared mapper and a mode number, and then collects the upstream flow into it. index picks the
 * mode: 0 and 1 pass through unchanged. Any result of upstream collection other than the
 * suspension marker is replaced by the unit value, so callers either see suspension or plain
 * completion.
 */
package app.payment;

import coroutinecontext.ContinuationHandle;
import intrinsics.SuspendState;
import kotlinx.coroutines.flow.c0_2;
import kotlinx.coroutines.flow.f_2;
import kotlinx.coroutines.flow.g_2;
import lang.UnitValue;

public final class FlowTransform
implements f_2 {
  public final int index;

  public FlowTransform(c0_2 upstream, ValueMapper valueMapper, int i) {
    index = i;
    source = upstream;
    mapper = valueMapper;
  }

  @Override
  public final Object d(g_2 collector, ContinuationHandle completion) {
    if (index == 0) {
      MappingCollector downstream = new MappingCollector(collector, mapper, 0);
      Object outcome = source.d(downstream, completion);
      if (outcome != SuspendState.COROUTINE_SUSPENDED) {
        outcome = UnitValue.INSTANCE;
      }
      return outcome;
    }
    if (index == 1) {
      MappingCollector downstream = new MappingCollector(collector, mapper, 1);
      Object outcome = source.d(downstream, completion);
      if (outcome != SuspendState.COROUTINE_SUSPENDED) {
        outcome = UnitValue.INSTANCE;
      }
      return outcome;
    }
    // Every index other than 0 or 1, including negative ones, lands here with mode 2.
    MappingCollector downstream = new MappingCollector(collector, mapper, 2);
    Object outcome = source.d(downstream, completion);
    if (outcome != SuspendState.COROUTINE_SUSPENDED) {
      outcome = UnitValue.INSTANCE;
    }
    return outcome;
  }

  public final c0_2 source;
  public final ValueMapper mapper;
}
