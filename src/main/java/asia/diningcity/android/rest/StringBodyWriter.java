package asia.diningcity.android.rest;

// Emits the string once and completes
class StringBodyWriter implements D8.q_2 {

    /**
     * May be null; ContentExtractor passes null when there is no content.
     */
    public final String value;
    public StringBodyWriter(final String value) { this.value = value; }

    @Override
    public final void b(final Q8.d0_2 shooter) {
        shooter.c(value);
        shooter.a();
    }
}
