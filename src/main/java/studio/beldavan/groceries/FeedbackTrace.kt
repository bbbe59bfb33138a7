/*
 * Measures how long a user action takes to reach the screen, as an async trace section named after
 * the action: begin opens it, ready marks its data as published, drawn closes the ready one, and
 * finish drops a trace that will not be drawn.
 */
package studio.beldavan.groceries

import android.os.Trace

internal class FeedbackTrace(private val name: String) {
    private var next = 0
    private val open = mutableSetOf<Int>()
    private var published: Int? = null

    @Synchronized
    fun begin(): Int = (++next).also {
        open += it
        Trace.beginAsyncSection(name, it)
    }

    @Synchronized
    fun ready(trace: Int?) {
        if (trace != null && trace in open) published = trace
    }

    @Synchronized
    fun drawn() {
        finish(published)
    }

    @Synchronized
    fun finish(trace: Int?) {
        if (trace == null || !open.remove(trace)) return
        if (published == trace) published = null
        Trace.endAsyncSection(name, trace)
    }

    @Synchronized
    fun close() {
        open.toList().forEach(::finish)
    }
}
