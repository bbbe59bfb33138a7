/*
 * Button content whose text comes from util.Shared.surroundNumber, with count placed between "Voir
 * " and " produits".
 */
package app.shopping;

public final class ProductCountButton implements function.ComposeFunction3 {
    public final int count;

    public ProductCountButton(int count) {
        this.count = count;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        layout.RowContentScope scope = (layout.RowContentScope) scopeArg;
        state.UiComposer composer = (state.UiComposer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        runtime.Checks.checkParameter(scope, "$this$Button");
        // Redraws unless bits 0x11 of the changed flags equal 16; in that case the composer may
        // skip and keep the earlier text.
        if (composer.shouldCompose(intValue & 1, (intValue & 0x11) != 16)) {
            material.TextLabel.draw(util.Shared.surroundNumber(this.count, "Voir ", " produits"), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.skipGroup();
        }
        return core.VoidResult.INSTANCE;
    }
}
