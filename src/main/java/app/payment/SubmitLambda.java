/*
 * Three-argument suspend lambda bound to a BecsDebitForm. invoke makes a copy on the same form,
 * stores the Boolean first argument and the String second argument, and runs invokeSuspend at
 * once. That call wraps the form's identifierSpec and an InputValue of the text and flag in a
 * PinSelection and returns it after passing it through f_2.Q.
 */
package app.payment;

import app.platform.util.CompatUtils;
import coroutinebase.SuspendLambdaBase;
import coroutinecontext.ContinuationHandle;
import functions.TriFunction;
import inputstate.InputValue;
import intrinsics.SuspendState;
import lang.PinSelection;
import lang.UnitValue;

public final class SubmitLambda extends SuspendLambdaBase implements TriFunction {
  public boolean enabled;
  public String text;

  public SubmitLambda(BecsDebitForm becsDebitForm, ContinuationHandle completion) {
    super(3, completion);
    this.outer = becsDebitForm;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
    CompatUtils.throwIfFailed(obj);
    return com.bumptech.glide.f_2.Q(new PinSelection(outer.identifierSpec, new InputValue(text, enabled)));
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    // The third argument becomes the completion continuation of the new copy, and the receiver's
    // own fields are left untouched.
    SubmitLambda lambda = new SubmitLambda(outer, (ContinuationHandle) obj3);
    lambda.enabled = (Boolean) obj;
    lambda.text = (String) obj2;
    return lambda.invokeSuspend(UnitValue.INSTANCE);
  }

  public final BecsDebitForm outer;
}
