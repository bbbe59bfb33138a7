/*
 * Contract for the backend: initialize with a Context, then make JSON calls, synchronize, and
 * start or stop pushing updates to an UpdateListener.
 */
package studio.beldavan.groceries

import android.content.Context

import mobile.UpdateListener

import org.json.JSONObject

interface GroceryRepository {
    fun connectionStage(): Int = 0
    fun initialize(context: Context)
    fun call(method: String, payload: JSONObject = JSONObject()): JSONObject
    suspend fun synchronize(reconnect: Boolean = true): JSONObject
    fun startUpdates(listener: UpdateListener)
    fun stopUpdates()
}
