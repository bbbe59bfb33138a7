package studio.beldavan.groceries

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import org.json.JSONObject
import studio.beldavan.groceries.ViewModelTestKit.Device
import studio.beldavan.groceries.ViewModelTestKit.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogsEditorTest {
    @get:Rule val folder = TemporaryFolder()

    @After fun tearDown() {
        System.clearProperty("groceries.syncFolder")
    }

    private fun AppState.named(name: String) = records.firstOrNull { it.value("name") == name }

    @Test
    fun editorSaveDropsTheDraftAndWritesOnlyWhatChanged() {
        System.setProperty("groceries.syncFolder", folder.newFolder("server").path)
        val vm = GroceryViewModel(Device(folder.newFolder("editor")))
        until { vm.status.value == "Enregistré sur cet appareil" }
        val error = mutableStateOf("")
        val reopened = mutableListOf<EditTarget>()
        var closed = 0
        fun save(kind: String, form: Map<String, String>, record: GroceryRecord?, initialNeed: Map<String, String>? = null, needForm: Map<String, String> = emptyMap()) =
            saveRecordAction(kind, mutableStateMapOf(*form.toList().toTypedArray()), record, GroceryModel.fields.getValue(kind), vm.state.value.records, initialNeed,
                mutableStateMapOf(*needForm.toList().toTypedArray()), vm.state.value.records, vm, error, mutableStateOf<JSONObject?>(null), "draft:$kind:${record?.id ?: "new"}", { reopened += it }) { closed++ }

        // A new product is created from the whole form, its draft dropped, and the editor reopens on it.
        vm.prefs.edit().putString("draft:product:new", "{}").apply()
        save("product", mapOf("name" to "Pain", "category" to "", "notes" to "", "retailer" to "", "url" to "", "brand" to "", "pack" to ""), null)
        until { reopened.isNotEmpty() && vm.state.value.named("Pain") != null }
        val pain = vm.state.value.named("Pain")!!
        assertEquals(pain.id, reopened.single().record!!.id)
        assertNull(vm.prefs.getString("draft:product:new", null))

        // An edit writes only the changed field, plus the need when its form changed.
        vm.apply(ShoppingNeeds.setNeeded(vm.state.value.records, pain.id, true))
        until { ShoppingNeeds.draft(vm.state.value.records, pain.id) != null }
        val need = ShoppingNeeds.draft(vm.state.value.records, pain.id)!!
        save("product", GroceryModel.fields.getValue("product").associateWith { pain.value(it) } + ("name" to "Pain complet"), pain, need, need + ("quantity" to "3"))
        until { closed == 1 && vm.state.value.named("Pain complet") != null }
        assertEquals("3", ShoppingNeeds.draft(vm.state.value.records, pain.id)!!["quantity"])
    }
}
