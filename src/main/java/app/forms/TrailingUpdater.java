/*
 * Suspend lambda that merges a query and a list of key/text pairs into the shared KeyValue values
 * map, then compares the merged map with a previous snapshot. The result is true only when every
 * current entry matches its previous value. It is stored in keyValue.valid and, when a section
 * holder exists, pushed to that holder as a string under the section's key. The state, section and
 * snapshot are fixed per instance; only query and pairs change per call.
 */
package app.forms;

import app.collections.AnalyticsUtils;
import app.collections.CollectionUtils2;
import app.functions.SuspendFunction2;
import app.platform.util.CompatUtils;
import app.values.StringValue;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TrailingUpdater extends SuspendLambda implements SuspendFunction2 {

    public final KeyValue state;
    public final SectionHolder section;
    public final Object previousValues;
    public String query;
    public List pairs;

    public TrailingUpdater(KeyValue keyValue, SectionHolder section, Map map, Continuation continuation) {
        super(3, continuation);
        this.state = keyValue;
        this.section = section;
        this.previousValues = map;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CompatUtils.throwIfFailed(obj);
        String query = this.query;
        List pairs = this.pairs;
        KeyValue keyValue = state;
        // A null query leaves any existing identifier entry in place rather than removing it.
        if (query != null) {
            LinkedHashMap linkedHashMap = keyValue.values;
            linkedHashMap.put(FieldIdentifier.identifierKey, query);
        }

        LinkedHashMap linkedHashMap2 = keyValue.values;

        Iterable iterable = (Iterable) pairs;
        // Capacity comes from the pair count (default argument 10) through mapCapacity, and is
        // then raised to at least 16.
        int capacity = AnalyticsUtils.mapCapacity(CollectionUtils2.collectionSizeOrDefault(iterable, 10));

        LinkedHashMap linkedHashMap3 = new LinkedHashMap(capacity < 16 ? 16 : capacity);

        // A later pair with the same key overwrites an earlier one; each second element must be a
        // StringValue or the cast throws.
        for (Pair pair : (Iterable<Pair>) iterable) {
            linkedHashMap3.put(pair.getFirst(), ((StringValue) pair.getSecond()).text);
        }

        // Merging overwrites existing entries with the same keys, including the identifier entry
        // written above.
        linkedHashMap2.putAll(linkedHashMap3);

        LinkedHashMap linkedHashMap4 = keyValue.values;
        boolean allEqualsPreviousValue = true;
        // An empty values map counts as matching, leaving the result true.
        if (!linkedHashMap4.isEmpty()) {
            Iterator it = linkedHashMap4.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                Object obj2 = previousValues;

                String previousValue;
                if (obj2 != null) {
                    Map previousMap = (Map) obj2;
                    previousValue = (String) previousMap.get(entry.getKey());
                } else {
                    previousValue = null;
                }

                // A null snapshot or a missing key compares as an empty string, so current {a:""}
                // against a null snapshot still matches.
                if (previousValue == null) {
                    previousValue = "";
                }
                // Stops at the first mismatch; for example, previous {a:"1"} against current
                // {a:"1", b:"2"} gives false, because b compares "" with "2".
                if (!previousValue.equals(entry.getValue())) {
                    allEqualsPreviousValue = false;
                    break;
                }
            }
        }

        // Written whether or not a section is present.
        keyValue.valid = allEqualsPreviousValue;
        SectionHolder section = this.section;
        Unit unit = null;
        // Without a section the lambda returns null instead of Unit.
        if (section != null) {
            // The holder receives the text "true" or "false".
            String valueStr = String.valueOf(allEqualsPreviousValue);
            Pair pair = new Pair(section.key, valueStr);

            section.update(AnalyticsUtils.mapOf(pair));

            unit = Unit.INSTANCE;
        }

        return unit;
    }

    @Override
    public final Object invoke(Object param1, Object param2, Object param3) {
        TrailingUpdater trailingUpdater = new TrailingUpdater(state, section, (Map) previousValues, (Continuation) param3);

        trailingUpdater.query = (String) param1;
        trailingUpdater.pairs = (List) param2;

        return trailingUpdater.invokeSuspend(Unit.INSTANCE);
    }
}
