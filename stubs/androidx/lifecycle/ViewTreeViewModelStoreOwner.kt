/*
 * Stand-in for androidx.lifecycle's ViewTreeViewModelStoreOwner (Android only): the owner is a tag
 * on the view or one of its parents.
 */
@file:JvmName("ViewTreeViewModelStoreOwner")

package androidx.lifecycle

import android.view.View
import studio.beldavan.groceries.R

@JvmName("get")
fun View.findViewTreeViewModelStoreOwner(): ViewModelStoreOwner? = findTag(R.id.view_tree_view_model_store_owner)
