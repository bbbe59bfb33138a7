package studio.beldavan.groceries

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lafourche.FourcheSite
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private val app = RuntimeEnvironment.getApplication()
    private var frame = 0L
    private val scenes = mutableListOf<ImageComposeScene>()

    @After fun tearDown() = scenes.forEach(ImageComposeScene::close)

    // The host view is loaded first, so these scenes, like its own, get snapshot notifications on the main looper.
    private fun scene(content: @Composable () -> Unit) = Class.forName("androidx.compose.ui.platform.ComposeView").let { ImageComposeScene(480, 1600, Density(1f), Dispatchers.Main) {
        CompositionLocalProvider(LocalContext provides app, content = content)
    } }.also { scenes += it; settle(it) }

    private fun settle(scene: ImageComposeScene) = repeat(20) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        frame += 50_000_000
        scene.render(frame)
    }

    private fun nodes(scene: ImageComposeScene): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        scene.semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode) }
        return out
    }

    private fun texts(scene: ImageComposeScene) = nodes(scene).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun node(scene: ImageComposeScene, label: String, action: Any): SemanticsNode {
        var n = nodes(scene).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
        while (n.config.getOrNull(action as androidx.compose.ui.semantics.SemanticsPropertyKey<*>) == null) n = n.parent!!
        return n
    }

    private fun click(scene: ImageComposeScene, label: String) {
        node(scene, label, SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!.invoke()
        settle(scene)
    }

    private fun type(scene: ImageComposeScene, label: String, text: String) {
        node(scene, label, SemanticsActions.SetText).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle(scene)
    }

    @Test
    fun categoryColoursAreHexRgb() {
        assertEquals(0xFF1A2B3C.toInt(), parseCategoryColor("#1a2B3c")!!.value.shr(32).toInt())
        listOf("", "#12345", "1A2B3C", "#1A2B3G", "#1A2B3C4D").forEach { assertNull(it, parseCategoryColor(it)) }
    }

    @Test
    fun disconnectWithUnconfirmedReceptionShowsTheDiscardWarning() {
        val erase = scene { DisconnectDialog(erase = true, pending = -1, busy = false, cancel = {}, confirm = {}) }
        assertTrue(app.getString(R.string.native_sync_discard_warning) in texts(erase))
        assertTrue(texts(erase).none { it.startsWith("Attention") || it.startsWith("Les sessions") })
    }

    @Test
    fun historyCleansUpPastTheLimit() {
        val sessions = (1..3).map { HistorySession("s$it", it * 86_400_000L, "Courses", listOf(HistoryPurchase("e$it", "v$it", "p1", "Lait", "1.5", "L"))) }
        var updated: HistoryState? = null
        val dialog = scene { HistoryDialog(HistoryState(sessionLimit = 2, sessions = sessions), false, { updated = it }, {}) }
        click(dialog, "Nettoyer les séances en trop")
        click(dialog, "Supprimer les anciennes")
        assertEquals(listOf("s1", "s2"), updated!!.sessions.map { it.id })
    }

    @Test
    fun productChoiceSubmitCreatesOneEntryAndRemembersTheChoice() {
        val records = listOf(
            record("p1", "product", "name" to "Lait"), record("l1", "list", "name" to "Courses"), record("s1", "shop", "name" to "Biocoop"),
            record("o1", "price", "product" to "p1", "shop" to "s1", "package" to "Bouteille", "size" to "1", "sizeUnit" to "L", "amount" to "1.2"),
        )
        val prefs = app.getSharedPreferences("choice-test", 0)
        val saved = mutableListOf<List<Operation>>()
        var closed = 0
        val sheet = scene {
            ProductChoiceSheet(records[0], null, records, "l1", prefs, { ops, success, _ -> saved += ops; success() }, {}, { closed++ }, {})
        }
        type(sheet, "Quantité", "0")
        click(sheet, "Ajouter à « Courses »")
        assertTrue("Saisissez une quantité positive (quatre décimales maximum)." in texts(sheet))
        type(sheet, "Quantité", "2,5")
        click(sheet, "Ajouter à « Courses »")
        val ops = saved.single()
        assertEquals(1, ops.map { it.record }.distinct().size)
        assertEquals(mapOf("list" to "l1", "product" to "p1", "choice" to ProductChoices.key(records[3]), "shop" to "s1", "price" to "o1", "quantity" to "2.5", "unit" to "pack", "notes" to "", "done" to "false"), ops.associate { it.field to it.value })
        assertEquals(1, closed)
        assertEquals("s1", JSONObject(prefs.getString("choice:l1:p1", "{}")!!).getString("shop"))
    }

    @Test
    fun importFromAnUnknownLaFourcheLinkSaysSo() = FourcheSite().use { site ->
        System.setProperty("groceries.fourche.origin", site.origin)
        try {
            val linkError = mutableStateOf("")
            val importing = mutableStateOf(true)
            val form = mutableStateMapOf("url" to "https://lafourche.fr/products/inconnu")
            runBlocking { importRecordProduct(GroceryViewModel(app), null, form, mutableStateOf(null), mutableStateOf(false), linkError, importing) }
            assertEquals("Impossible de lire ce produit. Réessayez.", linkError.value)
            assertEquals(false to setOf("url"), importing.value to form.keys)
        } finally {
            System.clearProperty("groceries.fourche.origin")
        }
    }
}
