/*
 * Maps free-text category names to fixed category keys and groups items into sections by category.
 * toCategory normalizes a name before it looks it up in categoryNames, falling back to "other".
 * groupByCategory takes the active category records from the first list, sorts them, adds a ("",
 * "Sans catégorie") entry, filters them by the kinds list, and collects the items from the second
 * list that ChoiceScreenKt.matchesCandidate accepts for each category.
 */
package app.shopping;

import kotlin.Pair;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class CategoryUtils {
    // Normalized category names mapped to category keys.
    public static final Object categoryNames;

    static {
        Pair[] pairs = new Pair[15];
        pairs[0] = new Pair("nonalimentaire", "nonfood");
        pairs[1] = new Pair("apero", "apero");
        pairs[2] = new Pair("conserveslegumes", "canned");
        pairs[3] = new Pair("alimentssecs", "dry");
        pairs[4] = new Pair("legumes", "vegetables");
        pairs[5] = new Pair("fruits", "fruit");
        pairs[6] = new Pair("produitsmenagersetcuisine", "household");
        pairs[7] = new Pair("dessert", "dessert");
        pairs[8] = new Pair("bouteilles", "bottles");
        pairs[9] = new Pair("epices", "spices");
        pairs[10] = new Pair("proteines", "protein");
        pairs[11] = new Pair("huilessaucescreme", "sauces");
        pairs[12] = new Pair("alimentairesimilispe", "alternatives");
        pairs[13] = new Pair("patespourprepa", "wrappers");
        pairs[14] = new Pair("petitdej", "breakfast");
        // The keys are already stripped of accents, spaces and punctuation, because toCategory
        // reduces its input to that same form before the lookup.
        categoryNames = b5.x_2.R(pairs);
    }

    /**
     * NFD splits accented letters into a base letter plus a combining mark, and the marks are then
     * removed. For example, "Pâtes pour prépa!" becomes "patespourprepa" and maps to "wrappers".
     * An empty or unknown name gives "other", and a null name makes Normalizer.normalize throw.
     */
    public static String toCategory(String name) {
        String normalized = Normalizer.normalize(name, Normalizer.Form.NFD);
        // Both patterns are compiled again on every call.
        Pattern marks = Pattern.compile("\\p{M}");
        Matcher marksMatcher = marks.matcher(normalized);
        String withoutMarks = marksMatcher.replaceAll("");
        String lowerCase = withoutMarks.toLowerCase(Locale.FRENCH);
        Pattern nonAlphanumeric = Pattern.compile("[^\\p{L}\\p{N}]");
        Matcher nonAlphanumericMatcher = nonAlphanumeric.matcher(lowerCase);
        String key = nonAlphanumericMatcher.replaceAll("");
        String category = (String) ((Map) CategoryUtils.categoryNames).get(key);
        if (category == null) {
            return "other";
        }
        return category;
    }

    /**
     * Sections come out in the order of the category list passed to b5.m_2.p0. A section that
     * receives no items is dropped, so an empty list2 returns an empty list.
     */
    public static ArrayList groupByCategory(List list, List list2, ArrayList kinds, String shop, String city) {
        ArrayList records = new ArrayList();
        for (Object element : list) {
            GroceryRecord record = (GroceryRecord) element;
            // Only records of kind "category" that are not archived become sections.
            if (record.kind.equals("category") && !record.isArchived()) {
                records.add(element);
            }
        }
        ArrayList categories = new ArrayList(b5.n_2.X(records));
        for (Object element : records) {
            GroceryRecord record = (GroceryRecord) element;
            categories.add(new Pair(record.id, record.getFieldValue("name")));
        }
        // The (id, name) pairs are sorted with IndexComparator(16) wrapped in d5.a_2, and the pair
        // ("", "Sans catégorie") is passed to b5.m_2.p0 along with them.
        ArrayList sorted = b5.m_2.p0(b5.m_2.s0(categories, new d5.a_2(3, new IndexComparator(16))), new Pair("", "Sans cat\u00e9gorie"));
        ArrayList selected = new ArrayList();
        for (Object element : sorted) {
            Pair category = (Pair) element;
            // An empty kinds list keeps every category. Otherwise a category is kept only if its
            // id is in kinds, so the "" entry survives only when kinds contains "".
            if (!kinds.isEmpty() && !kinds.contains(category.getFirst())) {
                continue;
            }
            selected.add(element);
        }
        ArrayList sections = new ArrayList(b5.n_2.X(selected));
        for (Object element : selected) {
            String categoryId = (String) ((Pair) element).getFirst();
            String categoryName = (String) ((Pair) element).getSecond();
            ArrayList items = new ArrayList();
            for (Object item : list2) {
                // Every item is tested against every category, so one item can appear in several
                // sections.
                if (ChoiceScreenKt.matchesCandidate(((GroceryRecord) item).id, shop, city, list, a.a_2.G(categoryId))) {
                    items.add(item);
                }
            }
            sections.add(new PantrySection(categoryId, categoryName, (List) items));
        }
        ArrayList nonEmpty = new ArrayList();
        for (Object section : sections) {
            if (!((PantrySection) section).items.isEmpty()) {
                nonEmpty.add(section);
            }
        }
        return nonEmpty;
    }
}
