/*
 * Quick-add rules for lafourche products, which find a matching price offer or update the shopping
 * needs.
 */
package studio.beldavan.groceries

import java.math.BigDecimal

internal object QuickAdd {
    const val FOURCHE_LIST = "groceries-lafourche-list-v1"

    /**
     * matches requires the whole url to fit the pattern, so trailing query text fails.
     */
    fun hasFourcheLink(product: GroceryRecord?): Boolean =
        product?.value("url")?.matches(Regex("""https://lafourche\.fr/products/[a-zA-Z0-9-]+""")) == true

    fun isFourche(product: GroceryRecord?): Boolean =
        product?.value("retailer") == "lafourche" || hasFourcheLink(product)

    /**
     * Returns the first active price record for this product whose url equals the product's url,
     * and only when the product has a lafourche link.
     */
    fun offer(records: List<GroceryRecord>, product: GroceryRecord): GroceryRecord? =
        RecordIndex.of(records).product(product.id).firstOrNull {
            it.kind == "price" &&
                !it.archived &&
                it.value("product") == product.id &&
                hasFourcheLink(product) &&
                it.value("url") == product.value("url")
        }

    fun destination(records: List<GroceryRecord>, product: GroceryRecord, selected: String): String = "groceries-needs-v1"

    /**
     * An open need has its quantity raised by one, and anything else is marked as needed.
     */
    fun operations(records: List<GroceryRecord>, product: GroceryRecord, selected: String): List<Operation> {
        val current = ShoppingNeeds.product(records, product.id)
        if (current != null && !current.done) {
            // A missing or unparseable quantity counts as 1 and becomes "2". "2.50" becomes "3.5".
            val quantity = (current.value("quantity")?.toBigDecimalOrNull() ?: BigDecimal.ONE)
                .add(BigDecimal.ONE)
                .stripTrailingZeros()
                .toPlainString()
            return ShoppingNeeds.operations(records, product.id, mapOf("quantity" to quantity))
        }
        return ShoppingNeeds.setNeeded(records, product.id, true)
    }
}
