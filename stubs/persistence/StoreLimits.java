// Stand-in for the event store's limits of the transport runtime (its own is package-private): store size and inline payload size.
package persistence;

public final class StoreLimits {
    public static final StoreLimits DEFAULT = new StoreLimits(10L * 1024 * 1024, 64 * 1024);

    /** Once the database reaches this size, new events are dropped. */
    public final long maxBytes;
    /** Payloads up to this size are stored in the event row; larger ones in chunks of this size. */
    public final int maxPayloadBytes;

    public StoreLimits(long maxBytes, int maxPayloadBytes) {
        this.maxBytes = maxBytes;
        this.maxPayloadBytes = maxPayloadBytes;
    }
}
