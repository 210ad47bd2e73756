// Stand-in for the event store's database step of the transport runtime (its own is package-private): one step run on a database or a cursor.
package persistence;

public interface EventStoreWriter {
    Object apply(Object param);
}
