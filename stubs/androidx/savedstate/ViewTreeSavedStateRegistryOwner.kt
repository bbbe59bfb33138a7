/*
 * Stand-in for androidx.savedstate's ViewTreeSavedStateRegistryOwner (Android only): the owner is a
 * tag on the view or one of its parents.
 */
@file:JvmName("ViewTreeSavedStateRegistryOwner")

package androidx.savedstate

import android.view.View
import androidx.lifecycle.findTag
import studio.beldavan.groceries.R

@JvmName("get")
fun View.findViewTreeSavedStateRegistryOwner(): SavedStateRegistryOwner? = findTag(R.id.view_tree_saved_state_registry_owner)
