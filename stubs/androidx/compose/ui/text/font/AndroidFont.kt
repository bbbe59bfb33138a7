/*
 * Stand-in for Android Compose's Font(resId, weight) (androidx.compose.ui.text.font): the font
 * file is read from the app's compiled resources when the face is first needed.
 */
package androidx.compose.ui.text.font

import android.app.ActivityThread

fun Font(resId: Int, weight: FontWeight = FontWeight.Normal, style: FontStyle = FontStyle.Normal): Font =
    androidx.compose.ui.text.platform.Font("font-resource-$resId", {
        ActivityThread.currentApplication().resources.openRawResource(resId).use { it.readBytes() }
    }, weight, style)
