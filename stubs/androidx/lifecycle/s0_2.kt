/*
 * Stand-in for the ViewTree owner helpers (findViewTreeLifecycleOwner,
 * findViewTreeViewModelStoreOwner, setViewTreeLifecycleOwner) that R8 merged into androidx.lifecycle.s0_2,
 * under the names MainActivity.java calls: an owner is a tag on the view or one of its parents.
 */
@file:Suppress("ClassName")

package androidx.lifecycle

import android.view.View
import studio.beldavan.groceries.R

object s0_2 {
    @JvmStatic fun d(view: View): LifecycleOwner? = view.findTag(R.id.view_tree_lifecycle_owner)

    @JvmStatic fun e(view: View): ViewModelStoreOwner? = view.findTag(R.id.view_tree_view_model_store_owner)

    @JvmStatic fun i(view: View, owner: LifecycleOwner?) = view.setTag(R.id.view_tree_lifecycle_owner, owner)
}

private inline fun <reified T> View.findTag(id: Int): T? =
    generateSequence(this) { it.parent as? View }.firstNotNullOfOrNull { it.getTag(id) as? T }
