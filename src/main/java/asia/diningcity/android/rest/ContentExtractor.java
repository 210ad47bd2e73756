package asia.diningcity.android.rest;

class ContentExtractor implements G8.n_2 {

    @Override
    public final Object apply(final Object o) {
        final R4.s response = (R4.s) o;
        // Stays null unless a content entry is present and non-null.
        String body = null;
        if (response.a.containsKey("content") && (response.e("content") != null))
            body = response.e("content").c();
        return D8.o_2.create(new StringBodyWriter(body));
    }
}
