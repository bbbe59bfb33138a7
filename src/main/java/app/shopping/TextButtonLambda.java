/*
 * Content of a text button whose label set is chosen by kind and whose wording depends on toggled.
 * Kind 0 shows a danger-coloured disconnect label, kind 1 an open-all or close-all label, and any
 * other kind a label for activating a new code. Each branch draws its text only when shouldExecute
 * agrees; otherwise it skips to the group end.
 */
package app.shopping;

import base.Unit;

import internal.Intrinsics;

public final class TextButtonLambda implements functions.Function3 {
    public final int kind;
    public final boolean toggled;

    public TextButtonLambda(int kind, boolean toggled) {
        this.kind = kind;
        this.toggled = toggled;
    }

    @Override // functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                layout.ButtonScope buttonScope = (layout.ButtonScope) obj;
                runtime.Composer composer = (runtime.Composer) obj2;
                int intValue = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                // shouldExecute gets bit 1 of the flags and whether the flags masked by 17 differ
                // from 16. When it declines, the label drawn earlier is kept.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // toggled true shows the in-progress "Déconnexion…", and false shows "Effacer
                    // et se déconnecter". The colour is the danger entry of the theme read through
                    // LocalAppTheme.
                    material.TextKt.text(this.toggled ? "D\u00e9connexion\u2026" : "Effacer et se d\u00e9connecter", null, ((material.AppThemeColors) composer.consume(material.LocalAppTheme.local)).danger, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                layout.ButtonScope buttonScope2 = (layout.ButtonScope) obj;
                runtime.Composer composer2 = (runtime.Composer) obj2;
                int intValue2 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope2, "$this$TextButton");
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    // toggled true gives "Tout fermer", false gives "Tout ouvrir".
                    material.TextKt.text(this.toggled ? "Tout fermer" : "Tout ouvrir", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                layout.ButtonScope buttonScope3 = (layout.ButtonScope) obj;
                runtime.Composer composer3 = (runtime.Composer) obj2;
                int intValue3 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope3, "$this$TextButton");
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    material.TextKt.text(this.toggled ? "Remplacement\u2026" : "Activer le nouveau code", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer3.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
