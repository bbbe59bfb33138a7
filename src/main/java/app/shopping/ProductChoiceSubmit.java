/*
 * Validates and submits the product choice sheet when called with no arguments. It first refuses
 * to continue if an edited entry is missing or archived in recordsById, then checks the quantity
 * text against a pattern and requires it to be positive, writing a French error into errorState on
 * failure. With a valid quantity it looks for another record with the same choice key and shop. If
 * one exists, it only updates the sheet's selected record, summary and done states; otherwise it
 * builds field operations and hands them to ChoiceScreenKt.loadEditorDataOrDefault.
 */
package app.shopping;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ProductChoiceSubmit extends FunctionReferenceImpl implements Function0 {
    public final MutableState $choiceState$delegate;
    public final MutableState $dateState$delegate;
    public final MutableState $doneState$delegate;
    public final MutableState $errorState$delegate;
    public final MutableState $listState$delegate;
    public final MutableState $notesState$delegate;
    /**
     * Passed through unchanged to loadEditorDataOrDefault; invoke does not read it.
     */
    public final MutableState $pendingEditorLoad$delegate;
    public final MutableState $priceState$delegate;
    /**
     * Price records searched by id when a candidate has no stored choice key.
     */
    public final List<GroceryRecord> $priceRecords;
    public final GroceryRecord $product;
    public final MutableState $productCatalogCategoryState$delegate;
    public final MutableState $productCatalogToggleState$delegate;
    /**
     * Used only when the catalog toggle is on, as the last argument to buildChoiceRecords.
     */
    public final GroceryRecord $productFallback;
    public final MutableState $quantityState$delegate;
    /**
     * Consulted only to check that the edited record still exists and is not archived.
     */
    public final LinkedHashMap<String, GroceryRecord> $recordsById;
    public final List<GroceryRecord> $records;
    public final Function0 $onDismiss;
    public final Function3 $onResult;
    public final GroceryRecord $original;
    public final SharedPreferences $prefs;
    public final MutableState $scrollState$delegate;
    public final MutableState $selectedRecord$delegate;
    public final MutableState $shopState$delegate;
    public final MutableState $summaryState$delegate;
    public final MutableState $unitState$delegate;

    public ProductChoiceSubmit(GroceryRecord original, LinkedHashMap<String, GroceryRecord> recordsById, List<GroceryRecord> records, GroceryRecord product, GroceryRecord productFallback, MutableState errorState, MutableState quantityState, List<GroceryRecord> priceRecords, MutableState choiceState, MutableState shopState, MutableState selectedRecord, MutableState unitState, MutableState summaryState, MutableState doneState, MutableState listState, MutableState priceState, MutableState notesState, MutableState productCatalogToggleState, MutableState productCatalogCategoryState, MutableState dateState, Function0 onDismiss, Function3 onResult, MutableState pendingEditorLoad, SharedPreferences prefs, MutableState scrollState) {
        // Declares this object as a zero-argument reference to "submit" on n5.i_2, with its JVM
        // signature string. The captured values stored below are what invoke uses in place of that
        // function's parameters.
        super(0, n5.i_2.class, "submit", "ProductChoiceSheet$submit(Lcom/example/groceries/GroceryRecord;Ljava/util/Map;Ljava/util/List;Lcom/example/groceries/GroceryRecord;Lcom/example/groceries/GroceryRecord;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Ljava/util/List;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lkotlin/jvm/functions/Function0;Lkotlin/jvm/functions/Function3;Landroidx/compose/runtime/MutableState;Landroid/content/SharedPreferences;Landroidx/compose/runtime/MutableState;)V", 0);
        this.$original = original;
        this.$recordsById = recordsById;
        this.$records = records;
        this.$product = product;
        this.$productFallback = productFallback;
        this.$errorState$delegate = errorState;
        this.$quantityState$delegate = quantityState;
        this.$priceRecords = priceRecords;
        this.$choiceState$delegate = choiceState;
        this.$shopState$delegate = shopState;
        this.$selectedRecord$delegate = selectedRecord;
        this.$unitState$delegate = unitState;
        this.$summaryState$delegate = summaryState;
        this.$doneState$delegate = doneState;
        this.$listState$delegate = listState;
        this.$priceState$delegate = priceState;
        this.$notesState$delegate = notesState;
        this.$productCatalogToggleState$delegate = productCatalogToggleState;
        this.$productCatalogCategoryState$delegate = productCatalogCategoryState;
        this.$dateState$delegate = dateState;
        this.$onDismiss = onDismiss;
        this.$onResult = onResult;
        this.$pendingEditorLoad$delegate = pendingEditorLoad;
        this.$prefs = prefs;
        this.$scrollState$delegate = scrollState;
    }

    @Override
    public final Object invoke() {
        Object match;
        boolean matches;
        GroceryRecord product = this.$product;
        String productId = product.id;
        final GroceryRecord original = this.$original;
        MutableState errorState = this.$errorState$delegate;
        // Proceeds for a new entry (original is null) or when the edited id still maps to a
        // non-archived record. A missing or archived record goes to the final else branch.
        if (original == null || (this.$recordsById.get(original.id) != null && !this.$recordsById.get(original.id).isArchived())) {
            // Accepts 1 to 9 integer digits with no leading zero except a lone "0", plus an
            // optional dot and 1 to 4 decimals. For example, "12.5" and "0.25" pass, while "012",
            // "1.23456" and a 10-digit integer fail.
            Pattern quantityPattern = Pattern.compile("^(0|[1-9][0-9]{0,8})(\\.[0-9]{1,4})?$");
            Intrinsics.checkNotNullExpressionValue(quantityPattern, "compile(...)");
            State quantityState = this.$quantityState$delegate;
            // The pattern is applied to the text as rewritten by t5.m_2.X with ',' and '.', the
            // same rewrite used for the stored quantity.
            if (quantityPattern.matcher(t5.m_2.X((String) quantityState.getValue(), ',', '.')).matches()) {
                String normalizedQuantity = t5.m_2.X((String) quantityState.getValue(), ',', '.');
                BigDecimal quantity = null;
                try {
                    if (t5.l_2.T(normalizedQuantity)) {
                        quantity = new BigDecimal(normalizedQuantity);
                    }
                } catch (NumberFormatException unused) {
                    // An unparsable quantity is rejected below like a missing one
                }
                // A null quantity counts as signum 0. So "0" and "0.0000", which pass the pattern,
                // still get the positive-quantity error.
                if ((quantity != null ? quantity.signum() : 0) > 0) {
                    Iterator<GroceryRecord> iterator = this.$records.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                        GroceryRecord candidate = (GroceryRecord) match;
                        // Skips the record being edited, so an edited entry never matches itself;
                        // for a new entry the id is compared with null.
                        if (Intrinsics.areEqual(candidate.id, original != null ? original.id : null)) {
                            matches = false;
                        } else {
                            String choiceKey = candidate.getFieldValue("choice");
                            // An empty "choice" field means the key is derived from the price
                            // record whose id equals the candidate's "price" field.
                            if (choiceKey.length() == 0) {
                                Iterator<GroceryRecord> priceIterator = this.$priceRecords.iterator();
                                Object priceRecord;
                                while (true) {
                                    if (!priceIterator.hasNext()) {
                                        priceRecord = null;
                                        break;
                                    }
                                    priceRecord = priceIterator.next();
                                    if (Intrinsics.areEqual(((GroceryRecord) priceRecord).id, candidate.getFieldValue("price"))) {
                                        break;
                                    }
                                }
                                // If no price record matches, priceRecord stays null and is passed
                                // to buildChoiceKey as null.
                                choiceKey = ChoiceScreenKt.buildChoiceKey((GroceryRecord) priceRecord);
                            }
                            // A candidate matches only if its choice key and its "shop" field both
                            // equal the sheet's current choice and shop; the first match ends the
                            // loop.
                            matches = choiceKey.equals((String) this.$choiceState$delegate.getValue()) && candidate.getFieldValue("shop").equals((String) this.$shopState$delegate.getValue());
                        }
                        if (matches) {
                            break;
                        }
                    }
                    GroceryRecord existing = (GroceryRecord) match;
                    MutableState doneState = this.$doneState$delegate;
                    MutableState summaryState = this.$summaryState$delegate;
                    MutableState unitState = this.$unitState$delegate;
                    // A matching record is selected instead of creating another entry; this path
                    // does not call loadEditorDataOrDefault.
                    if (existing != null) {
                        this.$selectedRecord$delegate.setValue(existing);
                        String convertedQuantity = ChoiceScreenKt.convertQuantity((String) quantityState.getValue(), (String) unitState.getValue(), existing);
                        // A null conversion is shown as an empty summary.
                        if (convertedQuantity == null) {
                            convertedQuantity = "";
                        }
                        summaryState.setValue(convertedQuantity);
                        String doneValue;
                        // Done is cleared to "" when the edited and matched records differ in done
                        // status; otherwise the match's stored value is copied, with an empty
                        // value read as "false". For example, an original that is done and a match
                        // that is not give "".
                        if (original != null && original.isDone() != existing.isDone()) {
                            doneValue = "";
                        } else {
                            String storedDone = existing.getFieldValue("done");
                            doneValue = storedDone.length() == 0 ? "false" : storedDone;
                        }
                        doneState.setValue(doneValue);
                    } else {
                        // Eight fields are taken from the sheet, with quantity in the same
                        // rewritten form that was validated.
                        Map fields = b5.x_2.R(new Pair[]{new Pair("list", (String) this.$listState$delegate.getValue()), new Pair("product", productId), new Pair("choice", (String) this.$choiceState$delegate.getValue()), new Pair("shop", (String) this.$shopState$delegate.getValue()), new Pair("price", (String) this.$priceState$delegate.getValue()), new Pair("quantity", t5.m_2.X((String) quantityState.getValue(), ',', '.')), new Pair("unit", (String) unitState.getValue()), new Pair("notes", (String) this.$notesState$delegate.getValue())});
                        // Catalog choice records are built only when the toggle state is true;
                        // otherwise b5.t_2.d is used.
                        Collection choiceRecords = ((Boolean) this.$productCatalogToggleState$delegate.getValue()).booleanValue() ? ChoiceScreenKt.buildChoiceRecords(productId, (String) this.$choiceState$delegate.getValue(), (String) this.$productCatalogCategoryState$delegate.getValue(), this.$productFallback) : b5.t_2.d;
                        ArrayList operations;
                        if (original != null) {
                            // Only fields that differ from the edited record are written
                            LinkedHashMap changedFields = new LinkedHashMap();
                            for (Map.Entry entry : (Set<Map.Entry>) fields.entrySet()) {
                                // For example, if only the notes differ, one newEntry operation is
                                // produced; if nothing differs, operations is empty.
                                if (!original.getFieldValue((String) entry.getKey()).equals((String) entry.getValue())) {
                                    changedFields.put(entry.getKey(), entry.getValue());
                                }
                            }
                            operations = new ArrayList(changedFields.size());
                            for (Map.Entry entry : (Set<Map.Entry>) changedFields.entrySet()) {
                                operations.add(original.newEntry((String) entry.getKey(), (String) entry.getValue()));
                            }
                        } else {
                            // A new entry is created with kind "entry" from the fields and a
                            // ("done", "false") pair, combined by b5.x_2.S.
                            ArrayList createdEntries = CatalogKt.createEntries("entry", b5.x_2.S(fields, new Pair("done", "false")));
                            operations = new ArrayList(b5.n_2.X(createdEntries));
                            int size = createdEntries.size();
                            int index = 0;
                            while (index < size) {
                                Object created = createdEntries.get(index);
                                index++;
                                // Each created operation is copied with the sheet's date value;
                                // the other copy arguments are fixed.
                                operations.add(Operation.copy((Operation) created, (String) this.$dateState$delegate.getValue(), null, 61));
                            }
                        }
                        // choiceRecords is passed before operations when building allOperations.
                        ArrayList allOperations = b5.m_2.o0(choiceRecords, operations);
                        // Hands the operations to the shared loader along with the dismiss and
                        // result callbacks and the sheet states it takes. Only the path with no
                        // matching record reaches this call.
                        ChoiceScreenKt.loadEditorDataOrDefault(this.$onDismiss, this.$onResult, this.$pendingEditorLoad$delegate, errorState, this.$prefs, product, this.$scrollState$delegate, this.$listState$delegate, this.$choiceState$delegate, this.$shopState$delegate, allOperations, null, 6144);
                    }
                } else {
                    errorState.setValue("Saisissez une quantité positive (quatre décimales maximum).");
                }
            } else {
                // Same message as the positivity failure, so a malformed quantity and a zero
                // quantity produce identical errors.
                errorState.setValue("Saisissez une quantité positive (quatre décimales maximum).");
            }
        } else {
            // Refuses to recreate an edited entry that is missing or archived in recordsById.
            errorState.setValue("Cet article a été retiré sur un autre appareil. Votre modification ne peut pas le recréer.");
        }
        return Unit.INSTANCE;
    }
}
