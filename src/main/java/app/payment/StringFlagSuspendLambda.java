/*
 * Three-argument suspend lambda that pairs a text value and an enabled flag into an InputValue.
 * invoke never reuses the receiver. It builds a fresh instance with the same variant, copies the
 * arguments into that instance's text and enabled fields, and runs invokeSuspend at once with the
 * unit value, so the result comes back without suspending. The third argument is the completion
 * continuation. variant changes only the argument order in invoke, because every branch of
 * invokeSuspend builds the same InputValue.
 */
package app.payment;

import app.platform.util.CompatUtils;
import coroutinebase.SuspendLambdaBase;
import coroutinecontext.ContinuationHandle;
import functions.TriFunction;
import inputstate.InputValue;
import intrinsics.SuspendState;
import lang.UnitValue;

public final class StringFlagSuspendLambda extends SuspendLambdaBase implements TriFunction {
  /**
   * Both fields are set by invoke on the fresh copy before invokeSuspend reads them. enabled comes
   * from the first argument in every variant except 6, which takes it from the second.
   */
  public boolean enabled;
  public String text;

  /**
   * arity goes to the base class, and invoke always passes 3. variant selects the branch in both
   * methods and is carried to each fresh copy.
   */
  public StringFlagSuspendLambda(int arity, ContinuationHandle completion, int variant) {
    super(arity, completion);
    this.variant = variant;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Each branch first hands the resume value to CompatUtils.throwIfFailed and then wraps the
    // stored fields. obj itself never reaches the result.
    if (variant == 0) {
      SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
      CompatUtils.throwIfFailed(obj);
      boolean isEnabled = enabled;
      return new InputValue(text, isEnabled);
    }
    if (variant == 1) {
      SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
      CompatUtils.throwIfFailed(obj);
      boolean isEnabled = enabled;
      return new InputValue(text, isEnabled);
    }
    if (variant == 2) {
      SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
      CompatUtils.throwIfFailed(obj);
      boolean isEnabled = enabled;
      return new InputValue(text, isEnabled);
    }
    if (variant == 3) {
      SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
      CompatUtils.throwIfFailed(obj);
      boolean isEnabled = enabled;
      return new InputValue(text, isEnabled);
    }
    if (variant == 4) {
      SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
      CompatUtils.throwIfFailed(obj);
      boolean isEnabled = enabled;
      return new InputValue(text, isEnabled);
    }
    if (variant == 5) {
      SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
      CompatUtils.throwIfFailed(obj);
      boolean isEnabled = enabled;
      return new InputValue(text, isEnabled);
    }
    if (variant == 6) {
      SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
      CompatUtils.throwIfFailed(obj);
      String value = text;
      boolean isEnabled = enabled;
      return new InputValue(value, isEnabled);
    }
    // Any variant outside 0 to 6 lands here, including the 7 that invoke assigns to unknown
    // variants.
    SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
    CompatUtils.throwIfFailed(obj);
    boolean isEnabled = enabled;
    return new InputValue(text, isEnabled);
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    // The cast to Boolean is unboxed into a primitive field, so a null or non-Boolean first
    // argument throws here before invokeSuspend runs.
    if (variant == 0) {
      StringFlagSuspendLambda lambda = new StringFlagSuspendLambda(3, (ContinuationHandle) obj3, 0);
      lambda.enabled = (Boolean) obj;
      lambda.text = (String) obj2;
      return lambda.invokeSuspend(UnitValue.INSTANCE);
    }
    if (variant == 1) {
      StringFlagSuspendLambda lambda = new StringFlagSuspendLambda(3, (ContinuationHandle) obj3, 1);
      lambda.enabled = (Boolean) obj;
      lambda.text = (String) obj2;
      return lambda.invokeSuspend(UnitValue.INSTANCE);
    }
    if (variant == 2) {
      StringFlagSuspendLambda lambda = new StringFlagSuspendLambda(3, (ContinuationHandle) obj3, 2);
      lambda.enabled = (Boolean) obj;
      lambda.text = (String) obj2;
      return lambda.invokeSuspend(UnitValue.INSTANCE);
    }
    if (variant == 3) {
      StringFlagSuspendLambda lambda = new StringFlagSuspendLambda(3, (ContinuationHandle) obj3, 3);
      lambda.enabled = (Boolean) obj;
      lambda.text = (String) obj2;
      return lambda.invokeSuspend(UnitValue.INSTANCE);
    }
    if (variant == 4) {
      StringFlagSuspendLambda lambda = new StringFlagSuspendLambda(3, (ContinuationHandle) obj3, 4);
      lambda.enabled = (Boolean) obj;
      lambda.text = (String) obj2;
      return lambda.invokeSuspend(UnitValue.INSTANCE);
    }
    if (variant == 5) {
      StringFlagSuspendLambda lambda = new StringFlagSuspendLambda(3, (ContinuationHandle) obj3, 5);
      lambda.enabled = (Boolean) obj;
      lambda.text = (String) obj2;
      return lambda.invokeSuspend(UnitValue.INSTANCE);
    }
    // For example, variant 6 called with ("1234", true, k) yields InputValue("1234", true), while
    // variant 0 needs (true, "1234", k) for the same result.
    if (variant == 6) {
      // This variant receives the text first and the flag second.
      StringFlagSuspendLambda lambda = new StringFlagSuspendLambda(3, (ContinuationHandle) obj3, 6);
      lambda.text = (String) obj;
      lambda.enabled = (Boolean) obj2;
      return lambda.invokeSuspend(UnitValue.INSTANCE);
    }
    // Unknown variants such as 9 or -1 build a copy with variant 7. invokeSuspend's fallback
    // branch gives the same InputValue, so the result is unchanged.
    StringFlagSuspendLambda lambda = new StringFlagSuspendLambda(3, (ContinuationHandle) obj3, 7);
    lambda.enabled = (Boolean) obj;
    lambda.text = (String) obj2;
    return lambda.invokeSuspend(UnitValue.INSTANCE);
  }

  /**
   * Final, so a given instance always takes the same branch.
   */
  public final int variant;
}
