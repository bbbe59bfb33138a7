/*
 * Shows a bottom sheet that links one or more products to a shop. The shop is either an existing
 * one or a new one built from a typed name and an optional city, and a price can be entered only
 * when a single product is given. Form state lives in remembered local variables. On confirm, the
 * price is checked and busy locks the sheet. The values then go to vm.assignShop, whose callback
 * gets null on success, which calls done, or a message to show as the error.
 */
package studio.beldavan.groceries

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ShopAssignment(records:List<GroceryRecord>,products:List<String>,vm:GroceryViewModel,close:()->Unit,done:()->Unit) {
    // busy stays true from confirm until assignShop calls back, and error holds the validation or
    // save failure text shown under the form.
    var shop by remember { mutableStateOf("") }; var create by remember { mutableStateOf(false) }; var name by remember { mutableStateOf("") }; var city by remember { mutableStateOf("") }; var amount by remember { mutableStateOf("") }; var busy by remember { mutableStateOf(false) }; var error by remember { mutableStateOf("") }
    // Dismissal is ignored while busy, so the sheet stays open until the save reports back.
    ModalBottomSheet({ if (!busy) close() }, sheetState=rememberModalBottomSheetState(skipPartiallyExpanded=true)) { Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(22.dp).imePadding(), verticalArrangement=Arrangement.spacedBy(12.dp)) {
        Text(if (products.size==1) "Ajouter un magasin" else "Ajouter les produits à un magasin", style=MaterialTheme.typography.headlineSmall)
        Text(if (products.size==1) "Un produit, plusieurs magasins. Le prix peut être renseigné plus tard." else "${products.size} produits sélectionnés. Leurs magasins et prix existants seront conservés.")
        // The leading empty id is the placeholder entry, and because valid needs a non-empty shop,
        // it keeps the confirm button disabled; archived shops and shops already priced for the
        // single product are left out.
        if (!create) Choice("Magasin", shop, listOf("" to "Choisir un magasin…")+records.filter{it.kind=="shop"&&!it.archived&&!linked(products,records,it.id)}.map{it.id to it.value("name")}) { shop=it } else {
            OutlinedTextField(name,{name=it},Modifier.fillMaxWidth(),label={Text("Nom du magasin")},singleLine=true)
            Choice("Ville (facultatif)", city, listOf("" to "Non renseignée")+records.filter{it.kind=="city"&&!it.archived}.map{it.id to it.value("name")}) { city=it }
        }
        TextButton({ create=!create }, enabled=!busy) { Text(if (create) "Choisir un magasin existant" else "Créer un magasin") }
        // The amount is stored with a dot but shown with a comma, so typing "2,5" stores "2.5",
        // which the check on confirm accepts.
        if (products.size==1) OutlinedTextField(amount.replace('.',','),{amount=it.replace(',','.')},Modifier.fillMaxWidth(),label={Text("Prix (facultatif)")},supportingText={Text("Laisser vide si le prix n'est pas connu")},singleLine=true,keyboardOptions=KeyboardOptions(keyboardType=KeyboardType.Decimal))
        if (error.isNotEmpty()) Text(error, color=MaterialTheme.colorScheme.error)
        val valid=!busy && if (create) name.isNotBlank() else shop.isNotEmpty()
        Button({
            // An empty price skips this check; otherwise "0", "12" or "3.1415" pass, while "01",
            // "-1" or "1.23456" are rejected.
            if (amount.isNotEmpty() && !Regex("^(0|[1-9][0-9]{0,8})(\\.[0-9]{1,4})?$").matches(amount)) { error="Saisissez un prix positif avec au maximum quatre décimales."; return@Button }
            busy=true; error=""
            // The name is sent only when creating and the price only for a single product.
            vm.assignShop(products,shop,if (create) name.trim() else "",city,if (products.size==1) amount else "") { failure -> busy=false; if (failure==null) done() else error=failure }
        }, Modifier.fillMaxWidth(), enabled=valid) { Text(if (busy) "Enregistrement…" else if (products.size==1) "Ajouter ce magasin" else "Associer les produits") }
        TextButton(close, enabled=!busy){Text("Annuler")}
        Spacer(Modifier.height(20.dp))
    }}
}

/**
 * Always false for several products, so every active shop is listed then.
 */
private fun linked(products:List<String>,records:List<GroceryRecord>,shop:String)=products.size==1&&records.any{it.kind=="price"&&!it.archived&&it.value("product")==products[0]&&it.value("shop")==shop}
