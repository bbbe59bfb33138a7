/*
 * Provides text helpers for sorting and grouping records: a natural-order string comparison and a
 * category lookup for an entry. compareNatural depends on tokenize, which normalizes each string
 * once per thread and caches the key and its digit and non-digit tokens. Tokens are then compared
 * as numbers when both yield a BigInteger, and by a per-thread Collator otherwise.
 */
package app.shopping;

import java.math.BigInteger;
import java.text.Collator;
import java.text.Normalizer;
import java.util.List;
import java.util.Map;

public abstract class TextMatcher {
    /**
     * Each thread gets its own Collator and its own cache map from ItemKeyProvider, so the two are
     * never shared between threads.
     */
    public static final ThreadLocal collatorLocal;
    /**
     * Entries are only ever added to this cache in this class, so every string tokenized stays
     * cached for the life of the thread.
     */
    public static final ThreadLocal tokenCacheLocal;
    public static final q5.u_2 variationSelectorRegex = new q5.u_2("[\\uFE0E\\uFE0F\\u20E3]");
    public static final q5.u_2 nonWordRegex = new q5.u_2("[^\\p{L}\\p{M}\\p{N}\\s]");
    public static final q5.u_2 whitespaceRegex = new q5.u_2("\\s+");
    /**
     * Splits a key into alternating runs; for example, "lot12b" gives "lot", "12" and "b".
     */
    public static final q5.u_2 digitRunRegex = new q5.u_2("[0-9]+|[^0-9]+");

    static {
        collatorLocal = ThreadLocal.withInitial(new ItemKeyProvider(0));
        tokenCacheLocal = ThreadLocal.withInitial(new ItemKeyProvider(1));
    }

    /**
     * Returns a pair of category recordId and name. If the record is missing, is not of kind
     * "category", or w5.f_2.D is true for its name, it returns ("", "Sans catégorie") instead.
     */
    public static d5.i_2 categoryFor(GroceryRecord entry, Map byID) {
        q5.j_2.e(entry, "entry");
        q5.j_2.e(byID, "byID");
        ReadOnlyRecordMap readOnlyRecordMap = byID instanceof ReadOnlyRecordMap ? (ReadOnlyRecordMap) byID : null;
        // A ReadOnlyRecordMap lends its prebuilt index. Any other map gets a new RecordIndex built
        // from its values on every call.
        List records = (readOnlyRecordMap != null ? readOnlyRecordMap.index : new RecordIndex(e5.m_2.q0((Iterable) byID.values()), null)).records;
        GroceryRecord category = (GroceryRecord) byID.get(ItemUtils.categoryOf(entry.getValue("product"), ItemUtils.choiceLabel(entry, records), records));
        return !q5.j_2.a(category != null ? category.kind : null, "category") ? new d5.i_2("", "Sans catégorie") : w5.f_2.D(category.getValue("name")) ? new d5.i_2("", "Sans catégorie") : new d5.i_2(category.recordId, category.getValue("name"));
    }

    public static int compareNatural(String a, String b) {
        q5.j_2.e(a, "a");
        q5.j_2.e(b, "b");
        d5.i_2 tokenizedA = tokenize(a);
        String keyA = (String) tokenizedA.d;
        List tokensA = (List) tokenizedA.e;
        d5.i_2 tokenizedB = tokenize(b);
        String keyB = (String) tokenizedB.d;
        List tokensB = (List) tokenizedB.e;
        // Empty keys sort last: empty against non-empty gives 1 - 0 = 1, the reverse gives -1, and
        // two empty keys give 0.
        if (keyA.length() == 0 || keyB.length() == 0) {
            return (keyA.length() == 0 ? 1 : 0) - (keyB.length() == 0 ? 1 : 0);
        }
        Object obj = collatorLocal.get();
        if (obj == null) {
            throw new IllegalStateException("Required value was null.");
        }
        Collator collator = (Collator) obj;
        int min = Math.min(tokensA.size(), tokensB.size());
        for (int i = 0; i < min; i++) {
            BigInteger numberA = w5.l_2.p((String) tokensA.get(i));
            BigInteger numberB = w5.l_2.p((String) tokensB.get(i));
            // When w5.l_2.p yields a BigInteger for both tokens, they are compared as numbers with
            // no size limit. Otherwise the thread's Collator compares the raw token strings.
            int compareTo = numberA != null && numberB != null ? numberA.compareTo(numberB) : collator.compare((String) tokensA.get(i), (String) tokensB.get(i));
            if (compareTo != 0) {
                return compareTo;
            }
        }
        // Reached only when every shared token compares equal, so the result then depends only on
        // the two token counts.
        return q5.j_2.f(tokensA.size(), tokensB.size());
    }

    // Normalizes the text and splits it into digit and non-digit runs, caching the result per thread.
    public static d5.i_2 tokenize(String str) {
        Object obj = tokenCacheLocal.get();
        if (obj == null) {
            throw new IllegalStateException("Required value was null.");
        }
        Map map = (Map) obj;
        Object cached = map.get(str);
        if (cached == null) {
            // Applies NFC normalization, then removes variation selectors and the keycap mark,
            // then strips anything that is not a letter, mark, digit or whitespace. After that it
            // collapses whitespace runs to single spaces and passes the result through w5.f_2.J.
            String normalized = Normalizer.normalize(str, Normalizer.Form.NFC);
            q5.j_2.d(normalized, "normalize(...)");
            String withoutSelectors = variationSelectorRegex.a(normalized, "");
            String withoutSymbols = nonWordRegex.a(withoutSelectors, "");
            String key = w5.f_2.J(whitespaceRegex.a(withoutSymbols, " ")).toString();
            q5.u_2 digitRuns = digitRunRegex;
            digitRuns.getClass();
            q5.j_2.e(key, "input");
            if (key.length() < 0) {
                throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + key.length());
            }
            d1.c_2 matchSequence = new d1.c_2(21, digitRuns, key);
            w5.e_2 matchMapper = w5.e_2.k;
            v5.c_2 matches = new v5.c_2(matchSequence, matchMapper);
            a0.a_2 tokenMapper = new a0.a_2(9);
            List tokens = v5.f_2.k(new v5.c_2(matches, tokenMapper));
            d5.i_2 pair = new d5.i_2(key, tokens);
            // Stored under the original string, so different inputs that normalize to the same key
            // each get their own entry.
            map.put(str, pair);
            cached = pair;
        }
        return (d5.i_2) cached;
    }
}
