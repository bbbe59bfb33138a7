/*
 * Produces initial values for UI state, chosen by the caseId fixed at construction. Most cases
 * wrap a seed in a new MutableState: false, true, an empty string, a fixed word, an empty list or
 * a random UUID string. Case 28 returns the main dispatcher, while case 27 and any unlisted id
 * return null. Nothing is cached, so each invoke yields a fresh state object.
 */
package app.shopping;

import app.compose.ComposeUtils;
import app.compose.LocalKey;
import app.coroutines.Dispatchers;
import app.functions.Function0;
import app.kotlin.EmptyList;
import app.ui.locals.ContentLocals;
import app.ui.locals.LayoutLocals;
import java.util.UUID;

public final class DefaultValueProvider implements Function0 {
    public final int caseId;

    public DefaultValueProvider(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
        case 28:
            return Dispatchers.Main;
        case 27:
            LocalKey contentKey = ContentLocals.KEY;
            // Reading ContentLocals.KEY runs that class's static initialisation on first use; the
            // result is null either way.
            return null;
        case 26:
            return ComposeUtils.mutableStateOf(Boolean.FALSE);
        case 25:
            // Each call makes a new random id, and two invokes give two different strings, so a
            // caller needing a stable id must keep the returned state.
            return ComposeUtils.mutableStateOf(UUID.randomUUID().toString());
        case 24:
            return ComposeUtils.mutableStateOf("");
        case 23:
            return ComposeUtils.mutableStateOf(Boolean.FALSE);
        case 22:
            return ComposeUtils.mutableStateOf(Boolean.FALSE);
        case 21:
            return ComposeUtils.mutableStateOf(Boolean.FALSE);
        case 20:
            return ComposeUtils.mutableStateOf(Boolean.FALSE);
        case 19:
            return ComposeUtils.mutableStateOf(UUID.randomUUID().toString());
        case 18:
            return ComposeUtils.mutableStateOf(Boolean.FALSE);
        case 17:
            return ComposeUtils.mutableStateOf("");
        case 16:
            return ComposeUtils.mutableStateOf("");
        case 15:
            return ComposeUtils.mutableStateOf("");
        case 14:
            return ComposeUtils.mutableStateOf("");
        case 13:
            return ComposeUtils.mutableStateOf(Boolean.FALSE);
        case 12:
            return ComposeUtils.mutableStateOf(Boolean.FALSE);
        case 11:
            return ComposeUtils.mutableStateOf(Boolean.FALSE);
        case 10:
            // The only case seeded with true.
            return ComposeUtils.mutableStateOf(Boolean.TRUE);
        case 9:
            return ComposeUtils.mutableStateOf("general");
        case 8:
            return ComposeUtils.mutableStateOf(Boolean.FALSE);
        case 7:
            return ComposeUtils.mutableStateOf(Boolean.FALSE);
        case 6:
            return ComposeUtils.mutableStateOf("name");
        case 5:
            // Seeds the state with the EmptyList singleton rather than a newly allocated list.
            return ComposeUtils.mutableStateOf(EmptyList.INSTANCE);
        case 4:
            return ComposeUtils.mutableStateOf("");
        case 3:
            return ComposeUtils.mutableStateOf("all");
        case 2:
            return ComposeUtils.mutableStateOf("");
        case 1:
            return ComposeUtils.mutableStateOf("");
        case 0:
            return ComposeUtils.mutableStateOf("");
        default:
            // Any id other than 0 to 28 lands here and returns null, not a state.
            LocalKey layoutKey = LayoutLocals.KEY;
            return null;
        }
    }
}
