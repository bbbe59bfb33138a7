/*
 * Stand-in for androidx.activity.compose's DefaultActivityContentLayoutParams, the layout params
 * that setContent gives its ComposeView.
 */
@file:JvmName("ComponentActivityKt")

package androidx.activity.compose

import android.view.ViewGroup

@JvmField val DefaultActivityContentLayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
