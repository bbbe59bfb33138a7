/*
 * Maps a fixed set of category icon ids to their Android drawable and string resources. The ids
 * list defines that set and its order, while drawable and label each turn one id into a resource
 * id through an exact, case-sensitive string match. Both lookups fall back to the "other"
 * resources for any id they do not recognise, so they never fail and accept any string without
 * prior checking.
 */
package studio.beldavan.groceries

/**
 * Holds no mutable state: the list is built once when the object is first used, and both lookups
 * are pure functions of their argument.
 */
object SharedCategoryIcons {
    /**
     * The 63 ids, in a fixed order and with no duplicates; this is the only place that enumerates
     * the set, since the when blocks below cannot be iterated. Each entry needs a matching branch
     * in both drawable and label, otherwise it still compiles but silently resolves to the "other"
     * icon and text. "other" is itself in the list, so the fallback target is also an ordinary
     * entry. Ids are compared exactly, so renaming one makes the old spelling resolve to "other".
     */
    val ids: List<String> = listOf(
        "tag",
        "cinema",
        "personal",
        "work",
        "house",
        "chores",
        "building",
        "computer",
        "web",
        "travel",
        "health",
        "learning",
        "finance",
        "music",
        "shopping",
        "cooking",
        "groceries",
        "gardening",
        "pets",
        "sport",
        "cycling",
        "car",
        "repairs",
        "laundry",
        "mail",
        "phone",
        "photography",
        "art",
        "gaming",
        "gifts",
        "family",
        "coffee",
        "paperwork",
        "tree",
        "rock",
        "sewing",
        "collectives",
        "nonfood",
        "apero",
        "canned",
        "dry",
        "vegetables",
        "fruit",
        "household",
        "dessert",
        "bottles",
        "spices",
        "protein",
        "sauces",
        "alternatives",
        "wrappers",
        "breakfast",
        "other",
        "book",
        "tools",
        "calendar",
        "folder",
        "keys",
        "clock",
        "lightbulb",
        "train",
        "headphones",
        "backpack"
    )

    /**
     * Returns the drawable resource id for an icon id through a string when, which compares with
     * equals, so case and spacing must match exactly. For example, drawable("rock") yields
     * R.drawable.camille_icon_rock, while drawable("Rock") or drawable("rocks") falls through to
     * else and yields R.drawable.camille_icon_other, the same value as drawable("other"). Because
     * unknown ids map to a valid resource, a caller cannot tell a missing branch from a real
     * "other" choice by the result alone.
     */
    fun drawable(id: String): Int = when (id) {
        "tag" -> R.drawable.camille_icon_tag
        "cinema" -> R.drawable.camille_icon_cinema
        "personal" -> R.drawable.camille_icon_personal
        "work" -> R.drawable.camille_icon_work
        "house" -> R.drawable.camille_icon_house
        "chores" -> R.drawable.camille_icon_chores
        "building" -> R.drawable.camille_icon_building
        "computer" -> R.drawable.camille_icon_computer
        "web" -> R.drawable.camille_icon_web
        "travel" -> R.drawable.camille_icon_travel
        "health" -> R.drawable.camille_icon_health
        "learning" -> R.drawable.camille_icon_learning
        "finance" -> R.drawable.camille_icon_finance
        "music" -> R.drawable.camille_icon_music
        "shopping" -> R.drawable.camille_icon_shopping
        "cooking" -> R.drawable.camille_icon_cooking
        "groceries" -> R.drawable.camille_icon_groceries
        "gardening" -> R.drawable.camille_icon_gardening
        "pets" -> R.drawable.camille_icon_pets
        "sport" -> R.drawable.camille_icon_sport
        "cycling" -> R.drawable.camille_icon_cycling
        "car" -> R.drawable.camille_icon_car
        "repairs" -> R.drawable.camille_icon_repairs
        "laundry" -> R.drawable.camille_icon_laundry
        "mail" -> R.drawable.camille_icon_mail
        "phone" -> R.drawable.camille_icon_phone
        "photography" -> R.drawable.camille_icon_photography
        "art" -> R.drawable.camille_icon_art
        "gaming" -> R.drawable.camille_icon_gaming
        "gifts" -> R.drawable.camille_icon_gifts
        "family" -> R.drawable.camille_icon_family
        "coffee" -> R.drawable.camille_icon_coffee
        "paperwork" -> R.drawable.camille_icon_paperwork
        "tree" -> R.drawable.camille_icon_tree
        "rock" -> R.drawable.camille_icon_rock
        "sewing" -> R.drawable.camille_icon_sewing
        "collectives" -> R.drawable.camille_icon_collectives
        "nonfood" -> R.drawable.camille_icon_nonfood
        "apero" -> R.drawable.camille_icon_apero
        "canned" -> R.drawable.camille_icon_canned
        "dry" -> R.drawable.camille_icon_dry
        "vegetables" -> R.drawable.camille_icon_vegetables
        "fruit" -> R.drawable.camille_icon_fruit
        "household" -> R.drawable.camille_icon_household
        "dessert" -> R.drawable.camille_icon_dessert
        "bottles" -> R.drawable.camille_icon_bottles
        "spices" -> R.drawable.camille_icon_spices
        "protein" -> R.drawable.camille_icon_protein
        "sauces" -> R.drawable.camille_icon_sauces
        "alternatives" -> R.drawable.camille_icon_alternatives
        "wrappers" -> R.drawable.camille_icon_wrappers
        "breakfast" -> R.drawable.camille_icon_breakfast
        "other" -> R.drawable.camille_icon_other
        "book" -> R.drawable.camille_icon_book
        "tools" -> R.drawable.camille_icon_tools
        "calendar" -> R.drawable.camille_icon_calendar
        "folder" -> R.drawable.camille_icon_folder
        "keys" -> R.drawable.camille_icon_keys
        "clock" -> R.drawable.camille_icon_clock
        "lightbulb" -> R.drawable.camille_icon_lightbulb
        "train" -> R.drawable.camille_icon_train
        "headphones" -> R.drawable.camille_icon_headphones
        "backpack" -> R.drawable.camille_icon_backpack
        else -> R.drawable.camille_icon_other
    }

    /**
     * Same lookup as drawable but into string resources, with the same branch set and the same
     * fallback to "other", so an icon and its label agree for any id, known or not. For example,
     * label("fruit") gives R.string.camille_icon_fruit and label("Fruit") gives
     * R.string.camille_icon_other. When adding or renaming an id, change this block, drawable and
     * ids together; the compiler only checks that each referenced resource exists, not that the
     * three stay aligned.
     */
    fun label(id: String): Int = when (id) {
        "tag" -> R.string.camille_icon_tag
        "cinema" -> R.string.camille_icon_cinema
        "personal" -> R.string.camille_icon_personal
        "work" -> R.string.camille_icon_work
        "house" -> R.string.camille_icon_house
        "chores" -> R.string.camille_icon_chores
        "building" -> R.string.camille_icon_building
        "computer" -> R.string.camille_icon_computer
        "web" -> R.string.camille_icon_web
        "travel" -> R.string.camille_icon_travel
        "health" -> R.string.camille_icon_health
        "learning" -> R.string.camille_icon_learning
        "finance" -> R.string.camille_icon_finance
        "music" -> R.string.camille_icon_music
        "shopping" -> R.string.camille_icon_shopping
        "cooking" -> R.string.camille_icon_cooking
        "groceries" -> R.string.camille_icon_groceries
        "gardening" -> R.string.camille_icon_gardening
        "pets" -> R.string.camille_icon_pets
        "sport" -> R.string.camille_icon_sport
        "cycling" -> R.string.camille_icon_cycling
        "car" -> R.string.camille_icon_car
        "repairs" -> R.string.camille_icon_repairs
        "laundry" -> R.string.camille_icon_laundry
        "mail" -> R.string.camille_icon_mail
        "phone" -> R.string.camille_icon_phone
        "photography" -> R.string.camille_icon_photography
        "art" -> R.string.camille_icon_art
        "gaming" -> R.string.camille_icon_gaming
        "gifts" -> R.string.camille_icon_gifts
        "family" -> R.string.camille_icon_family
        "coffee" -> R.string.camille_icon_coffee
        "paperwork" -> R.string.camille_icon_paperwork
        "tree" -> R.string.camille_icon_tree
        "rock" -> R.string.camille_icon_rock
        "sewing" -> R.string.camille_icon_sewing
        "collectives" -> R.string.camille_icon_collectives
        "nonfood" -> R.string.camille_icon_nonfood
        "apero" -> R.string.camille_icon_apero
        "canned" -> R.string.camille_icon_canned
        "dry" -> R.string.camille_icon_dry
        "vegetables" -> R.string.camille_icon_vegetables
        "fruit" -> R.string.camille_icon_fruit
        "household" -> R.string.camille_icon_household
        "dessert" -> R.string.camille_icon_dessert
        "bottles" -> R.string.camille_icon_bottles
        "spices" -> R.string.camille_icon_spices
        "protein" -> R.string.camille_icon_protein
        "sauces" -> R.string.camille_icon_sauces
        "alternatives" -> R.string.camille_icon_alternatives
        "wrappers" -> R.string.camille_icon_wrappers
        "breakfast" -> R.string.camille_icon_breakfast
        "other" -> R.string.camille_icon_other
        "book" -> R.string.camille_icon_book
        "tools" -> R.string.camille_icon_tools
        "calendar" -> R.string.camille_icon_calendar
        "folder" -> R.string.camille_icon_folder
        "keys" -> R.string.camille_icon_keys
        "clock" -> R.string.camille_icon_clock
        "lightbulb" -> R.string.camille_icon_lightbulb
        "train" -> R.string.camille_icon_train
        "headphones" -> R.string.camille_icon_headphones
        "backpack" -> R.string.camille_icon_backpack
        else -> R.string.camille_icon_other
    }
}
