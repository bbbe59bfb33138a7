/*
 * The content MainActivity.java shows: the grocery screen with its view model, made for the
 * activity's ViewModelStore so it outlives recomposition and configuration changes.
 */
package screens

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import studio.beldavan.groceries.GroceryAccountApp
import studio.beldavan.groceries.GroceryViewModel

object AppContent {
    @JvmField
    val mainContent: @Composable () -> Unit = {
        val application = LocalContext.current.applicationContext as Application
        GroceryAccountApp(viewModel { GroceryViewModel(application) })
    }
}
