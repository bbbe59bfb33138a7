/*
 * Answers a zero-argument call for a GroceryViewModel. classId 0 requests a refresh; every other
 * classId reads one key from the model's prefs with a fixed default and returns it through
 * r0.b_2.r. String-set values go through b5.m_2.w0 first.
 */
package app.shopping;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceReader implements Function0 {
    // Selects which of the merged callback bodies runs
    public final int classId;
    /**
     * View model whose prefs every reading case uses, and whose requestRefresh case 0 calls.
     */
    public final GroceryViewModel $this_launch;

    public PreferenceReader(GroceryViewModel viewModel, int classId) {
        this.classId = classId;
        this.$this_launch = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Passes true to requestRefresh and returns Unit, unlike the other cases, which
                // return a wrapped value.
                this.$this_launch.requestRefresh(true);
                return Unit.INSTANCE;
            case 1:
                String listValue = this.$this_launch.prefs.getString("list", "all");
                // Throws NullPointerException if the stored value comes back null; the non-null
                // default covers a missing key.
                Intrinsics.checkNotNull(listValue);
                return r0.b_2.r(listValue);
            case 2:
                Set<String> collapsedCategories = this.$this_launch.prefs.getStringSet("shoppingCollapsedCategories", b5.v_2.d);
                Intrinsics.checkNotNull(collapsedCategories);
                return r0.b_2.r(b5.m_2.w0(collapsedCategories));
            case 3:
                // Grouping defaults to true when the key has never been written.
                return r0.b_2.r(Boolean.valueOf(this.$this_launch.prefs.getBoolean("shoppingGroupCategories", true)));
            case 4:
                String cityValue = this.$this_launch.prefs.getString("city", "");
                Intrinsics.checkNotNull(cityValue);
                return r0.b_2.r(cityValue);
            case 5:
                String shopValue = this.$this_launch.prefs.getString("shop", "");
                Intrinsics.checkNotNull(shopValue);
                return r0.b_2.r(shopValue);
            case 6:
                String themeValue = this.$this_launch.prefs.getString("theme", "system");
                Intrinsics.checkNotNull(themeValue);
                return r0.b_2.r(themeValue);
            case 7:
                Set<String> catalogueCategories = this.$this_launch.prefs.getStringSet("catalogueCategories", b5.v_2.d);
                Intrinsics.checkNotNull(catalogueCategories);
                return r0.b_2.r(b5.m_2.w0(catalogueCategories));
            // Every classId outside 0 to 7 reads "pantryCatalogueOpenCategories", so an unexpected
            // id lands here without error.
            default:
                Set<String> openCategories = this.$this_launch.prefs.getStringSet("pantryCatalogueOpenCategories", b5.v_2.d);
                Intrinsics.checkNotNull(openCategories);
                return r0.b_2.r(b5.m_2.w0(openCategories));
        }
    }
}
