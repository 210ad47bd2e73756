/*
 * Keeps JWT claims in insertion order and turns them into a JSON string. The constructor copies a
 * given map. getAudience reads the aud claim as a list of strings. toString builds a separate map
 * in which Date values become epoch seconds, aud becomes a bare string or a list, and null values
 * are dropped; JsonUtils then serializes that map. equals and hashCode depend only on the claims
 * map.
 */
package jwt;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import json.JsonOptions;
import json.JsonUtils;

/**
 * Representation of a claims set.
 */
public final class JwtClaims implements Serializable {

    public final LinkedHashMap claims = new LinkedHashMap();

    static {
        HashSet names = new HashSet();
        names.add("iss");
        names.add("sub");
        names.add("aud");
        names.add("exp");
        names.add("nbf");
        names.add("iat");
        names.add("jti");
        Collections.unmodifiableSet(names);
    }

    public JwtClaims(final LinkedHashMap claimsMap) {

        // Copies the entries, so later changes to the argument do not affect this object; a null
        // map throws NullPointerException.
        this.claims.putAll(claimsMap);
    }

    /**
     * Returns null when aud is absent or maps to null. If aud is not a List, it throws
     * ParseException with offset 0, and it does the same if any element is neither a String nor
     * null. Otherwise it returns an unmodifiable copy, so ["a","b"] gives [a, b].
     */
    public final List getAudience() throws ParseException {
        final String[] aud;
        if (claims.get("aud") == null) {
            aud = null;
        } else {
            final List list;
            try {
                // A bare String such as "x" fails this cast; toString handles that case itself
                // before calling here.
                list = (List) claims.get("aud");
            } catch (ClassCastException e) {
                throw new ParseException("The aud claim is not a list / JSON array", 0);
            }
            aud = new String[list.size()];
            for (int i = 0; i < aud.length; i++) {
                try {
                    aud[i] = (String) list.get(i);
                } catch (ClassCastException e) {
                    throw new ParseException("The aud claim is not a list / JSON array of strings", 0);
                }
            }
        }
        if (aud == null) return null;
        return Collections.unmodifiableList(Arrays.asList(aud));
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JwtClaims)) {
            return false;
        }
        final JwtClaims that = (JwtClaims) o;
        // Map equality compares entries, so two claim sets with the same entries in a different
        // insertion order are equal.
        return Objects.equals(this.claims, that.claims);
    }
    @Override
    public final int hashCode() {
        return Objects.hash(claims);
    }

    /**
     * Serializes this claims set to a JSON object string.
     *
     * @return The JSON object string serialization of this claims set.
     */
    @Override
    public final String toString() {

        // A HashMap does not keep the claims' insertion order, so the key order in the JSON is not
        // guaranteed to follow it.
        final HashMap out = new HashMap();

        Set<Map.Entry> entrySet = claims.entrySet();

        for (Map.Entry entry: entrySet) {
            // The Date check comes first, so a Date stored under aud is also written as seconds.
            // Integer division truncates, so 1500 ms becomes 1.
            if (entry.getValue() instanceof Date) {
                Date utilDate = (Date) entry.getValue();
                out.put(entry.getKey(), utilDate.getTime() / 1000L);
            } else if ("aud".equals(entry.getKey())) {
                List<String> aud;
                Object audValue = claims.get("aud");
                // A single String aud is wrapped as a one-element list. If getAudience fails, the
                // empty list causes aud to be left out.
                if (audValue instanceof String) {
                    aud = Collections.singletonList((String) audValue);
                } else {
                    try {
                        aud = getAudience();
                    } catch (ParseException e) {
                        aud = Collections.emptyList();
                    }
                }
                // A null or empty aud is omitted. One element is written as a bare string, so
                // ["a"] becomes "a", and two or more are written as a new list.
                if (aud == null || aud.isEmpty()) {
                    // nothing to do
                } else if (aud.size() == 1) {
                    out.put("aud", aud.get(0));
                } else {
                    out.put("aud", new ArrayList<String>(aud));
                }
            } else if (entry.getValue() != null) {
                out.put(entry.getKey(), entry.getValue());
            }
        }

        return JsonUtils.toJsonString(out, JsonOptions.DEFAULT);
    }
}
