package studio.beldavan.groceries

import java.io.File
import java.util.UUID
import lafourche.FourcheSite
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import studio.beldavan.groceries.ViewModelTestKit.Device

/** Record editors, conflicts, La Fourche, history and account settings, driven from MainActivity's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class MainScreenJobsTest {
    @get:Rule val folder = TemporaryFolder()

    private var opened: Screen? = null

    private fun start() = signedIn().also { opened = it }

    private val server get() = File(folder.root, "server")
    private val offline get() = File(folder.root, "offline")

    /** Signed in on this test's server folder, with the seed records synced. */
    private fun startSynced(): Screen {
        System.setProperty("groceries.syncFolder", server.apply { mkdirs() }.path)
        return start().seed().waitFor("Synchronisé")
    }

    @After fun tearDown() {
        opened?.close()
        System.clearProperty("groceries.fourche.origin")
        System.clearProperty("groceries.syncFolder")
    }

    private fun Screen.named(name: String) = vm.state.value.records.firstOrNull { it.value("name") == name }

    private fun Screen.until(done: Screen.() -> Boolean): Screen {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) { check(System.currentTimeMillis() < end) { "timed out; on screen: ${texts()}" }; wait(16) }
        return this
    }

    @Test
    fun recordEditors() {
        val screen = start().seed()
        // A new product keeps its draft when the editor is closed and reopened; saving it
        // opens the product's editor over the new-product form, which closing goes back to.
        screen.click("Catalogue").waitFor("2 produits").click("Ajouter").waitFor("Nouveau produit")
            .type("Nom", "Beurre").click("Annuler").click("Ajouter").waitFor("Beurre")
            .click("Enregistrer").waitFor("Formats et magasins · 0")
        screen.click("Annuler").waitFor("Nouveau produit").click("Annuler")
        // The category manager creates a category; a colour that is not #RRGGBB is refused,
        // the icon and the colour are saved with it.
        val icon = screen.activity.getString(SharedCategoryIcons.label("cooking"))
        screen.click("Gérer").click("Catégories").waitFor("Modifier les catégories").click("Ajouter une catégorie")
            .waitFor("Nouvelle catégorie").type("Nom", "Épicerie").click(screen.activity.getString(SharedCategoryIcons.label("tag")))
            .click(icon).type("Couleur hexadécimale", "rouge").click("Enregistrer").waitFor("Saisissez une couleur au format #RRGGBB.")
            .type("Couleur hexadécimale", "#3366CC").click("Enregistrer").until { named("Épicerie") != null }
        assertEquals(listOf("cooking", "#3366CC"), listOf("icon", "color").map { screen.named("Épicerie")!!.value(it) })
        // A product's offer opens in a nested editor; cancelling it comes back to the product.
        screen.click("Tout ouvrir").click("Lait").waitFor("Formats et magasins · 1").click("Formats et magasins · 1")
        screen.click("1,20 €").waitFor("Format et prix").click("Annuler").waitFor("Général")
        assertEquals(listOf(false, true), listOf("Format et prix", "Lait").map { it in screen.texts() })
        // Archiving closes the editor; the product leaves the catalogue for the archives.
        screen.click("Archiver").waitFor("2 produits").click("Gérer").click("Archives").waitFor("1 produits")
        // A new shop, a new city, and a city renamed from the Magasins tab.
        screen.click("Magasins").click("Nouveau magasin").waitFor("Enregistrer").type("Nom", "Biocoop").click("Enregistrer").waitFor("Biocoop")
            .click("Gérer les villes · 1").click("Ajouter une ville").waitFor("Nouvelle ville").type("Nom", "Paris").click("Enregistrer")
            .waitFor("Gérer les villes · 2").click("Lyon").waitFor("Modifier : ville").type("Nom", "Lyon Centre").click("Enregistrer")
            .until { named("Lyon Centre") != null }
    }

    @Test
    fun productFromLaFourcheLink() = FourcheSite().use { site ->
        site.put("compote", JSONObject().put("product", JSONObject().put("name", "Compote").put("brand", "Vergers")).put("price", JSONObject().put("amount", "3.5")))
        System.setProperty("groceries.fourche.origin", site.origin)
        // A new product filled from its La Fourche link is saved with its offer at La Fourche.
        val screen = start().click("Catalogue").click("Ajouter").waitFor("Nouveau produit").click("Plus de champs")
            .type("Lien du produit", "https://lafourche.fr/products/compote/").click("Remplir depuis ce lien")
            .waitFor("Détails remplis · 3,5 €. Vérifiez puis enregistrez.").click("Enregistrer").until { named("Compote") != null }
        val offer = screen.vm.state.value.records.single { it.kind == "price" }
        assertEquals(listOf("Compote", "Vergers", "lafourche"), listOf("name", "brand", "retailer").map { screen.named("Compote")!!.value(it) })
        assertEquals(listOf(screen.named("Compote")!!.id, "3.5", "La Fourche"), listOf(offer.value("product"), offer.value("amount"), screen.vm.state.value.records.single { it.id == offer.value("shop") }.value("name")))
    }

    @Test
    fun conflictResolution() {
        val screen = start().seed()
        // Two values written for one field without replacing each other stand in conflict;
        // the dialog offers both and the one chosen stays.
        val lait = screen.named("Lait")!!
        screen.vm.apply(listOf("bio", "sans sel").map { Operation(UUID.randomUUID().toString(), lait.id, "product", "notes", it, emptyList()) })
        // The dialog does not close on Back, and keeps it from the activity.
        screen.waitFor("Résoudre un conflit de synchronisation").back().waitFor("Résoudre un conflit de synchronisation")
        assertFalse(screen.activity.isFinishing)
        screen.click("sans sel").until { "Résoudre un conflit de synchronisation" !in texts() }
        assertEquals(listOf("sans sel"), screen.named("Lait")!!.fields.getValue("notes").map { it.value })
    }

    @Test
    fun laFourcheList() {
        val screen = start()
        val product = GroceryModel.create("product", mapOf("name" to "Compote", "retailer" to "lafourche"))
        screen.vm.apply(product + GroceryRecord("groceries-lafourche-list-v1", "list", emptyMap()).change("name", "La Fourche"))
        screen.until { named("Compote") != null }.vm.apply(ShoppingNeeds.setNeeded(screen.vm.state.value.records, product[0].record, true))
        // On the La Fourche place a product without its link reads « Lien à confirmer », as the
        // hint says; the cart dialog lists the packs and records the receipt.
        screen.click("Tout à acheter").waitFor("Liste d’achat").click("La Fourche").waitFor("Envoyer vers La Fourche").waitFor("Lien à confirmer")
            .click("Envoyer vers La Fourche").waitFor("1 × Compote").click("Ajouter les produits au panier")
            .waitFor("Ajouter de nouveau…")
        assertTrue(screen.named("La Fourche")!!.value("cartReceipt").isNotEmpty())
        // "Commander" asks which products were ordered and marks them bought.
        screen.click("Fermer").click("Commander").waitFor("Commande en ligne").click("Valider")
            .waitFor("Commande confirmée · Produits marqués achetés partout").waitFor("0 à acheter")
        assertTrue(ShoppingNeeds.product(screen.vm.state.value.records, product[0].record)!!.done)
    }

    @Test
    fun history() {
        val screen = start().seed()
        screen.click("Lait").waitFor("ACHATS TERMINÉS").click("Dismiss").click("ACHATS TERMINÉS")
            .waitFor("Courses terminées. Retrouvez vos articles sous « Déjà achetés ».")
        // The finished session is in the history; it opens, and the search filters it.
        screen.click("Paramètres et compte").click("Reçus des 10 derniers magasins").waitFor("Tout à acheter · 1 article")
            .click("Tout à acheter · 1 article").waitFor("Lait, 1 unité")
            .type("Rechercher", "Pain").waitFor("Aucune séance ne correspond à votre recherche.").type("Rechercher", "lait")
            .waitFor("Tout à acheter · 1 article")
        // Recording switched off, then the whole history cleared.
        screen.click("Options de l’historique").click("Conserver les prochaines séances", 1)
            .waitFor("L’enregistrement des prochaines séances est désactivé.")
        screen.click("Supprimer tout l'historique…").click("Supprimer définitivement").until { "Tout à acheter · 1 article" !in texts() }
        assertTrue(ShoppingHistory.read(screen.vm.state.value.records).let { !it.enabled && it.sessions.isEmpty() })
    }

    @Test
    fun disconnectAndRotateCode() {
        val screen = startSynced()
        // A change made while the server is away is announced before disconnecting all
        // devices, which signs this one out and clears its data.
        server.renameTo(offline)
        screen.click("Super U").click("Lait").waitFor("Lait marqué acheté").click("Paramètres et compte").click("Déconnecter tous mes appareils")
            .until { texts().any { it.startsWith("Attention : 1 modification(s) non synchronisée(s)") } }
        offline.renameTo(server)
        screen.click("Déconnecter tous mes appareils").waitFor("Code d’accès")
        assertTrue(screen.vm.state.value.records.isEmpty() && !screen.vm.state.value.authenticated)
        // The shop chosen before stays chosen, without its record.
        assertEquals(2, screen.texts().count { it == "0 à acheter" })
        // A new code replaces the old one, which is then refused.
        screen.type("Code d’accès", "code-1").click("Se connecter").waitFor("Synchronisé").waitFor("Pain")
            .click("Paramètres et compte").click("Changer mon jeton d’appareil").waitFor("Nouveau code de famille")
        val code = screen.texts().single { Regex("[0-9a-f-]{36}").matches(it) }
        screen.click("J’ai enregistré mon nouveau code").click("Activer le nouveau code").waitFor("Code d’accès")
            .type("Code d’accès", "code-1").click("Se connecter").waitFor("Code d’accès refusé. Vérifiez-le et réessayez.")
        screen.type("Code d’accès", code).click("Se connecter").waitFor("Synchronisé").waitFor("Pain")
    }

    @Test
    fun deferredSyncSendsAnOfflineEdit() {
        val screen = startSynced()
        // An edit made while the server is away stays queued for SyncWorker, which sends it
        // after its delay once the server is back; the screen then follows.
        server.renameTo(offline)
        screen.click("Lait").until { texts().any { it.startsWith("Synchronisation impossible · Réessayer · ") } }
        offline.renameTo(server)
        screen.wait(30_000).waitFor("Synchronisé")
    }

    @Test
    fun revokedDeviceIsErased() {
        val screen = startSynced()
        // A second device disconnects all devices; this one's next sync erases its data and
        // asks to sign in.
        NativeRepository.initialize(Device(folder.newFolder("b")))
        NativeRepository.call("login", JSONObject().put("code", "code-1"))
        NativeRepository.call("revoke")
        NativeRepository.initialize(screen.activity.application)
        screen.waitFor("Code d’accès").waitFor("Se connecter pour synchroniser")
        assertTrue(screen.vm.state.value.records.isEmpty() && !screen.vm.state.value.authenticated)
    }
}
