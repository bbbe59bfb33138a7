/*
 * Validates an optional price string, then starts a background task that associates the selected
 * lines with a shop, passing the shop, an optional name, the city and the price. The caller passes
 * in observable state holders for every input and output. The loading and error holders are
 * written here and also handed to the completion callback together with onSuccess.
 */
package app.shopping;

import java.util.List;
import java.util.regex.Pattern;

public final class AddProductAction implements m5.a_2 {
    public final GroceryViewModel repository;
    public final List lines;
    public final r0.y0_2 amount;
    public final r0.y0_2 error;
    public final r0.y0_2 loading;
    public final r0.y0_2 shop;
    public final r0.y0_2 nameEnabled;
    public final r0.y0_2 nameText;
    public final r0.y0_2 city;
    public final m5.a_2 onSuccess;

    public AddProductAction(GroceryViewModel groceryViewModel, List list, r0.y0_2 amount, r0.y0_2 error, r0.y0_2 loading, r0.y0_2 shop, r0.y0_2 nameEnabled, r0.y0_2 nameText, r0.y0_2 city, m5.a_2 onSuccess) {
        this.repository = groceryViewModel;
        this.lines = list;
        this.amount = amount;
        this.error = error;
        this.loading = loading;
        this.shop = shop;
        this.nameEnabled = nameEnabled;
        this.nameText = nameText;
        this.city = city;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object a() {
        // An empty amount skips the check. Otherwise it must be 0 or up to nine digits with no
        // leading zero, plus at most four decimals, so "12.5" and "0.1234" pass while "012" and
        // "1.23456" fail.
        if (((String) this.amount.getValue()).length() > 0 && !Pattern.compile("^(0|[1-9][0-9]{0,8})(\\.[0-9]{1,4})?$").matcher((String) this.amount.getValue()).matches()) {
            this.error.setValue("Saisissez un prix positif avec au maximum quatre décimales.");
            return a5.o_2.a;
        }
        // This runs only after validation, so a rejected price leaves loading untouched and
        // nothing is launched.
        this.loading.setValue(Boolean.TRUE);
        this.error.setValue("");
        String str = (String) this.shop.getValue();
        // When the name field is disabled, the name sent is an empty string, whatever text the
        // field holds.
        String trimmedName = ((Boolean) this.nameEnabled.getValue()).booleanValue() ? t5.f_2.l0((String) this.nameText.getValue()).toString() : "";
        String str2 = (String) this.city.getValue();
        // The amount only applies when a single line is selected.
        String str3 = this.lines.size() == 1 ? (String) this.amount.getValue() : "";
        a1.h_2 callback = new a1.h_2(this.onSuccess, this.loading, this.error, 3);
        GroceryViewModel groceryViewModel = this.repository;
        v5.x_2.t(androidx.lifecycle.p0_2.g(groceryViewModel), null, null, new ShopAssociationCoroutine(str, trimmedName, groceryViewModel, str2, this.lines, str3, callback, null), 3);
        return a5.o_2.a;
    }
}
