/*
 * Stand-in for androidx.savedstate's findViewTreeSavedStateRegistryOwner, under the name
 * MainActivity.java calls: the owner is a tag on the view or one of its parents.
 */
package common

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import studio.beldavan.groceries.R

object CoroutineUtils {
    @JvmStatic fun findSavedStateOwner(view: View): SavedStateRegistryOwner? =
        generateSequence(view) { it.parent as? View }
            .firstNotNullOfOrNull { it.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner }
}
