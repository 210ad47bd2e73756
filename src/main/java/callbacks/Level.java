package callbacks;

/** A string value picked in a list, such as an owner's deep link. */
public interface Level {
    void onValue(String value);
}
