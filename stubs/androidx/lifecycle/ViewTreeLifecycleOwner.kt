/*
 * Stand-in for androidx.lifecycle's ViewTreeLifecycleOwner (Android only): the owner is a tag on
 * the view or one of its parents.
 */
@file:JvmName("ViewTreeLifecycleOwner")

package androidx.lifecycle

import android.view.View
import studio.beldavan.groceries.R

@JvmName("get")
fun View.findViewTreeLifecycleOwner(): LifecycleOwner? = findTag(R.id.view_tree_lifecycle_owner)

@JvmName("set")
fun View.setViewTreeLifecycleOwner(owner: LifecycleOwner?) = setTag(R.id.view_tree_lifecycle_owner, owner)

internal inline fun <reified T> View.findTag(id: Int): T? =
    generateSequence(this) { it.parent as? View }.firstNotNullOfOrNull { it.getTag(id) as? T }
