package asia.diningcity.android.data;

import java.util.Objects;

/**
 * One choice in a filter group: key identifies it (usually the model id as text), label is shown, and
 * value keeps the model it came from. Two options with the same key are the same choice.
 */
public class FilterOption {
    public final String key;
    public final String label;
    public final Object value;

    public FilterOption(String key, String label, Object value) {
        this.key = key;
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public Object getExtra() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FilterOption && Objects.equals(key, ((FilterOption) other).key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }
}
