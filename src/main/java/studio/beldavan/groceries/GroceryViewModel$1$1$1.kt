/*
 * Initializes the repository with the application before asking it for the "state" JSON.
 */
package studio.beldavan.groceries

import android.app.Application
import org.json.JSONObject

private suspend fun initialStateLoader(
    model: GroceryViewModel,
    application: Application,
): JSONObject {
    model.repository.initialize(application)
    return model.repository.call("state")
}
