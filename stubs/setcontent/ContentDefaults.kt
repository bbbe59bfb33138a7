/*
 * Stand-in for androidx.activity.compose's DefaultActivityContentLayoutParams, under the name
 * MainActivity.java uses.
 */
package setcontent

import android.view.ViewGroup

object ContentDefaults {
    @JvmField val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
