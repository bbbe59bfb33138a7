/*
 * Provides a fixed list of tag names as one static list, created once when the class is
 * initialised.
 */
package app.shopping;

import collections.CollectionsKt;
import java.util.List;

/**
 * Being abstract with only a static member, the class is never instantiated; callers read
 * TagDefaults.tags directly.
 */
public abstract class TagDefaults {
    public static final List tags = CollectionsKt.listOf(new String[]{"tag", "cinema", "personal", "work", "house", "chores", "building", "computer", "web", "travel", "health", "learning", "finance", "music", "shopping", "cooking", "groceries", "gardening", "pets", "sport", "cycling", "car", "repairs", "laundry", "mail", "phone", "photography", "art", "gaming", "gifts", "family", "coffee", "paperwork", "tree", "rock", "sewing", "collectives", "nonfood", "apero", "canned", "dry", "vegetables", "fruit", "household", "dessert", "bottles", "spices", "protein", "sauces", "alternatives", "wrappers", "breakfast", "other", "book", "tools", "calendar", "folder", "keys", "clock", "lightbulb", "train", "headphones", "backpack"});
}
