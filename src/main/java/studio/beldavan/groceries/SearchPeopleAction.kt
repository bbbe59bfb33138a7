/*
 * Looks up people whose handles match a typed prefix, waiting briefly first so that a call
 * cancelled during the wait sends no request.
 */
package studio.beldavan.groceries

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.json.JSONObject

internal class SearchPeopleAction(
    private val prefix: String,
    private val vm: GroceryViewModel,
    private val people: MutableState<List<JSONObject>>,
    private val feedback: MutableState<String>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // An empty prefix returns at once, leaving people and feedback unchanged.
        if (prefix.isNotEmpty()) {
            delay(180) // brief pause before searching
        } else return
        try {
            // The response's people array, passed through objects, replaces the previous results
            // entirely.
            people.value = objects(
                vm.listAction("handles/search", JSONObject().put("handle", prefix)).getJSONArray("people")
            )
        } catch (error: CancellationException) {
            throw error // cancellation is passed on, not reported as feedback
        } catch (error: Exception) {
            feedback.value = listFeedback(error.message)
        }
    }
}
