/*
 * Stand-in for androidx.savedstate's ViewTreeSavedStateRegistryOwner (Android only): the owner is a
 * tag on the view or one of its parents.
 */
@file:JvmName("ViewTreeSavedStateRegistryOwner")

package androidx.savedstate

import android.view.View
import studio.beldavan.groceries.R

@JvmName("get")
fun View.findViewTreeSavedStateRegistryOwner(): SavedStateRegistryOwner? =
    generateSequence(this) { it.parent as? View }
        .firstNotNullOfOrNull { it.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner }
