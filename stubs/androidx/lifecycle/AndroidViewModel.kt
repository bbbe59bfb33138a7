// Stands in for androidx.lifecycle.AndroidViewModel (Android's lifecycle-viewmodel), which the
// desktop lifecycle artifacts lack: a ViewModel that holds its Application.
package androidx.lifecycle

import android.app.Application

open class AndroidViewModel(private val application: Application) : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    fun <T : Application> getApplication(): T = application as T
}
