// Stands in for mobile.UpdateListener of the native sync library: change notifications from the
// local store (changed) and from the sync server (reconciled), or a failure to watch them.
package mobile

interface UpdateListener {
    fun changed()
    fun reconciled()
    fun failed(error: Throwable)
}
