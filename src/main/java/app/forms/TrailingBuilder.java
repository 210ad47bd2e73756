/*
 * Suspend lambda that assembles a field's item list from the shared KeyValue state, the current
 * query and an incoming item list. It builds two candidates: the state's leading, trailing and
 * extra items, and the incoming items combined with leading and trailing. It then chooses between
 * them, or a third shape, by the runtime type of the account state. Finally it appends the state's
 * extras unless the account's visibility is HIDDEN.
 */
package app.forms;

import app.account.ui.AccountState;
import app.collections.EmptyLists;
import app.collections.ListFactory;
import app.collections.ListUtils;
import app.functions.SuspendFunction4;
import app.internal2.PaymentHelpers;
import app.platform.util.CompatUtils;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TrailingBuilder extends SuspendLambda implements SuspendFunction4 {

    public final KeyValue state;
    public String query;
    public List items;

    public TrailingBuilder(KeyValue keyValue, Continuation continuation) {
        // Arity 5 covers four lambda arguments plus the continuation; invoke reads only the first
        // two arguments.
        super(5, continuation);
        this.state = keyValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CompatUtils.throwIfFailed(obj);

        String query = this.query;
        List items = this.items;

        KeyValue keyValue = state;
        LeadingItem leading = keyValue.leading;
        boolean suppressTrailing = keyValue.suppressTrailing;
        TypedResultE extraItem = keyValue.trailing;

        // Base candidate: leading, then trailing unless suppressTrailing is set (a null slot
        // otherwise), then extraItem.
        ArrayList base = ListFactory.listOf(new IdentifiedItem[]{
                leading,
                suppressTrailing ? null : extraItem,
                keyValue.extraItem
        });

        // Combines the incoming items with leading and, unless suppressed, trailing; unlike base,
        // extraItem is left out here.
        ArrayList combined = ListUtils.combine(
                (Iterable) items,
                ListFactory.listOf(new IdentifiedItem[]{
                        keyValue.leading,
                        suppressTrailing ? null : extraItem
                })
        );

        AccountState account = keyValue.account;

        ArrayList arranged;
        // For a ConnectionClient, base is chosen when autocomplete is supported for the current
        // and stored queries; otherwise combined is chosen.
        if (account instanceof ConnectionClient) {
            ConnectionClient authClient = (ConnectionClient) account;
            boolean autocompleteSupported = PaymentHelpers.isAutocompleteSupported(
                    authClient,
                    query,
                    keyValue.query
            );

            if (autocompleteSupported) {
                arranged = base;
            } else {
                arranged = combined;
            }
        }
        else if (account instanceof FilterAdapterListener) {
            arranged = combined;
        }
        else {
            // Any other account type gets only the incoming items plus trailing, if it exists and
            // is not suppressed; leading and extraItem are dropped.
            TypedResultE trailingItem = suppressTrailing ? null : extraItem;
            arranged = ListUtils.combine((Iterable) items,
                    (Collection) (trailingItem != null ? com.bumptech.glide.f_2.Q(trailingItem) : EmptyLists.empty));
        }

        // visibility is called even when no instanceof branch matched, so account must be non-null
        // here.
        if (account.visibility() != RequirementLevel.HIDDEN) {
            return ListUtils.concatLists(arranged, keyValue.extras);
        }

        return arranged;
    }

    @Override
    public final Object invoke(Object param1, Object param2, Object param3, Object param4, Serializable param5) {
        // Each call gets a fresh instance, so query and items never carry over between calls;
        // param3 and param4 are ignored.
        TrailingBuilder trailingBuilder = new TrailingBuilder(state, (Continuation) param5);

        trailingBuilder.query = (String) param1;
        trailingBuilder.items = (List) param2;

        return trailingBuilder.invokeSuspend(Unit.INSTANCE);
    }
}
