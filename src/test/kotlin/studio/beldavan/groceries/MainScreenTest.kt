package studio.beldavan.groceries

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

internal val Screen.vm get() = ViewModelProvider.create(activity as ViewModelStoreOwner)[GroceryViewModel::class]

/** The first start asks for the access code; signing in closes the dialog. */
internal fun signedIn(): Screen = Screen.launch(MainActivity::class.java).waitFor("Code d’accès")
    .type("Code d’accès", "code-1").click("Se connecter").waitFor("Synchronisé")

/** A city with a shop selling "Lait", "Pain" to buy, both in the category "Frais". */
internal fun Screen.seed(): Screen {
    val city = GroceryModel.create("city", mapOf("name" to "Lyon"))
    val shop = GroceryModel.create("shop", mapOf("name" to "Super U", "city" to city[0].record))
    val category = GroceryModel.create("category", mapOf("name" to "Frais"))
    val products = listOf("Lait", "Pain").map { GroceryModel.create("product", mapOf("name" to it, "category" to category[0].record)) }
    val prices = products.map { GroceryModel.create("price", mapOf("product" to it[0].record, "shop" to shop[0].record, "amount" to "1.20")) }
    vm.apply(city + shop + category + products.flatten() + prices.flatten())
    waitFor("Magasins")
    while (vm.state.value.records.none { it.value("name") == "Pain" }) wait(50)
    vm.apply(products.flatMap { ShoppingNeeds.setNeeded(vm.state.value.records, it[0].record, true) })
    return waitFor("Pain")
}

/** Main-screen jobs, each driven from MainActivity's start through semantics. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class MainScreenTest {
    private val opened = mutableListOf<Screen>()

    @After fun tearDown() = opened.forEach(Screen::close)

    @Test
    fun shoppingList() {
        // Local data opens on the Achats tab; without an account the status asks to sign in.
        val screen = Screen.launch(MainActivity::class.java).also(opened::add).waitFor("Connexion")
        assertTrue(screen.texts().containsAll(listOf("Tout à acheter", "0 à acheter")))
        assertTrue("Enregistré sur cet appareil" in screen.texts())
        screen.waitFor("Code d’accès").type("Code d’accès", "code-1").click("Se connecter").waitFor("Synchronisé").seed()
        // Shop chips, count, groups by category; folding a category hides its rows.
        screen.click("Super U").waitFor("2 à acheter chez Super U")
        screen.click("Frais")
        assertFalse(screen.texts().contains("Lait"))
        screen.click("Frais").click("Regrouper par catégorie")
        assertFalse(screen.texts().contains("Frais"))
        // A tap marks the row bought, "Annuler" puts it back.
        screen.click("Lait").waitFor("Lait marqué acheté").click("Annuler").waitFor("2 à acheter")
        // The bought rows fold under "Déjà achetés"; a tap puts one back to buy.
        screen.click("Lait").waitFor("Déjà achetés · 1").click("Déjà achetés · 1")
            .click("Lait").waitFor("Lait remis à acheter").waitFor("Déjà achetés · 0")
        // Finishing the purchases saves a history session.
        screen.click("Pain").waitFor("ACHATS TERMINÉS").click("Dismiss").click("ACHATS TERMINÉS")
            .waitFor("Courses terminées. Retrouvez vos articles sous « Déjà achetés ».")
        assertTrue(ShoppingHistory.read(screen.vm.state.value.records).sessions.single().items.isNotEmpty())
        // The title chooses the place.
        screen.click("Tout à acheter").waitFor("Liste d’achat").click("Lyon").waitFor("Lyon")
        assertFalse(screen.texts().contains("Liste d’achat"))
    }

    @Test
    @Config(qualifiers = "w1100dp-h1400dp")
    fun catalogueAndShops() {
        val screen = signedIn().also(opened::add).seed()
        // From 1000 dp the catalogue shows the planning pane beside the list.
        screen.click("Catalogue").waitFor("2 produits").click("Tout ouvrir")
        assertTrue(screen.texts().containsAll(listOf("Catalogue", "Rechercher", "Liste", "Lait", "Pain")))
        // Search, filters and source chips.
        screen.type("Rechercher", "Lai").waitFor("1 produits").type("Rechercher", "")
        screen.click("La Fourche").waitFor("0 produits").click("Tous").waitFor("2 produits")
        screen.click("Filtres et tri").waitFor("Voir 2 produits")
        // The Gérer menu starts selecting products.
        screen.click("Voir 2 produits").click("Gérer").click("Sélectionner des produits").waitFor("0 produits sélectionnés")
            .click("Tout sélectionner").waitFor("2 produits sélectionnés").click("Préciser les quantités")
            .waitFor("Ajouter les produits à un magasin").click("Annuler")
        // Magasins lists the cities and shop cards.
        screen.click("Magasins").waitFor("Nouveau magasin").click("Gérer les villes · 1").waitFor("Ajouter une ville")
            .waitFor("Lyon").waitFor("Super U")
        // The destinations clear the search and go back to the list.
        screen.click("Achats").waitFor("2 à acheter")
    }

    @Test
    fun settings() {
        val screen = signedIn().also(opened::add)
        // Settings open the history, then the code rotation dialog; erasing signs this device out.
        screen.click("Paramètres et compte").waitFor("Réglages").click("Reçus des 10 derniers magasins")
            .waitFor("Historique des courses").click("Fermer")
        screen.click("Paramètres et compte").click("Changer mon jeton d’appareil").waitFor("Nouveau code de famille").click("Annuler")
            .waitFor("Réglages").click("Effacer les données de cet appareil")
            .waitFor("Se déconnecter et effacer les données locales ?").click("Effacer et se déconnecter").waitFor("Code d’accès")
        assertFalse(screen.vm.state.value.authenticated)
    }

    @Test
    fun back() {
        val screen = signedIn().also(opened::add).seed()
        // Back closes the sheet on top first (the nested offer, then the product's editor), then a
        // dialog; only the bare screen finishes the activity.
        screen.click("Catalogue").waitFor("2 produits").click("Tout ouvrir").click("Lait").waitFor("Formats et magasins · 1")
            .click("Formats et magasins · 1").click("1,20 €").waitFor("Format et prix").back()
        assertTrue("Format et prix" !in screen.texts() && "Général" in screen.texts())
        screen.back()
        assertFalse("Général" in screen.texts())
        screen.click("Paramètres et compte").waitFor("Réglages").back()
        assertFalse("Réglages" in screen.texts() || screen.activity.isFinishing)
        assertTrue(screen.back().activity.isFinishing)
    }
}
