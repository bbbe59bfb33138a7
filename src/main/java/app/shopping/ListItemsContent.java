/*
 * Serves four Compose content callbacks from one Function3 class, with the kind field choosing the
 * branch: 0 draws a text button for the selected list, 1 draws a list picker, 2 draws the label
 * and icon inside a text button, and any other value draws the text of an outlined button. Branch
 * 0 builds its button content as a new ListItemsContent of kind 2 over the same items and
 * selectedList, so both read one shared state. Every branch draws only when composer.S accepts the
 * incoming flags, and otherwise calls composer.V().
 */
package app.shopping;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import o0.d8;
import o0.j8;
import o0.k8;

public final class ListItemsContent implements Function3 {
    public final int kind;
    /**
     * The kind decides how this holder's value is read: branch 1 and the default branch cast it to
     * a String list id, where "all" stands for no chosen list, while branch 2 casts it to a
     * Boolean. Each instance therefore needs a holder of the matching type, or invoke throws
     * ClassCastException.
     */
    public final r0.y0_2 selectedList;
    public final ArrayList items;

    /**
     * General constructor; branch 0 uses it with kind 2 to build its button content.
     */
    public ListItemsContent(ArrayList items, r0.y0_2 selectedList, int kind) {
        this.kind = kind;
        this.items = items;
        this.selectedList = selectedList;
    }

    /**
     * Fixes kind to 0, the branch that draws the selected-list button.
     */
    public ListItemsContent(r0.y0_2 selectedList, ArrayList items) {
        this.kind = 0;
        this.selectedList = selectedList;
        this.items = items;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        r0.u0_2 composerEmpty = r0.n_2.a;
        Unit x = Unit.INSTANCE;
        int n = 0;
        r0.y0_2 selectedList = this.selectedList;
        ArrayList items = this.items;
        switch (kind) {
            case 0: {
                u.c_2 lazyItemScope = (u.c_2) p1;
                r0.r_2 composer = (r0.r_2) p2;
                int i = (Integer) p3;
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                if (composer.S(i & 0x1, (i & 0x11) != 0x10)) {
                    s.v0_2 paddingValues = o0.b0_2.a;
                    o0.a0_2 themeTokens = o0.b0_2.c(((o0.b1_2) composer.j(o0.d1_2.a)).q, composer);
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
                    // The semantics lambda is rebuilt only when composer.f(selectedList) is true
                    // or the slot read by P() still holds the empty marker r0.n_2.a; otherwise the
                    // instance stored earlier by l0 is reused, and the click lambda below follows
                    // the same rule.
                    boolean bl = composer.f(selectedList);
                    Object semanticsBlock = composer.P();
                    if (bl || semanticsBlock == composerEmpty) {
                        semanticsBlock = new e0.k_2(selectedList, 12);
                        composer.l0(semanticsBlock);
                    }
                    d1.r_2 rowModifier = k2.m_2.a(fillElement, false, (Function1) semanticsBlock);
                    s.v0_2 paddingValues2 = androidx.compose.foundation.layout.b_2.a(0.0f, 18, 1);
                    boolean bl2 = composer.f(selectedList);
                    Object onClick = composer.P();
                    if (bl2 || onClick == composerEmpty) {
                        onClick = new e0.j_2(selectedList, 22);
                        composer.l0(onClick);
                    }
                    // The content passed here is a kind 2 ListItemsContent, which reads
                    // selectedList as a Boolean.
                    o0.g5_2.k((Function0) onClick, rowModifier, false, null, themeTokens, paddingValues2,
                            z0.i_2.d(-1855249743, new ListItemsContent(items, selectedList, 2), composer), composer,
                            817889280, 364);
                    o0.g5_2.f(null, 0.0F, 0L, composer, 0, 7);
                } else {
                    composer.V();
                }
                return x;
            }
            case 1: {
                u.c_2 lazyItemScope2 = (u.c_2) p1;
                r0.r_2 composer2 = (r0.r_2) p2;
                int i2 = (Integer) p3;
                Intrinsics.checkNotNullParameter(lazyItemScope2, "$this$item");
                if (composer2.S(i2 & 0x1, (i2 & 0x11) != 0x10)) {
                    String string = (String) selectedList.getValue();
                    // Options start with the pair ("all", "Choisir une liste"); the loop then
                    // collects one (id, name) pair per ListItem in items order, with the name read
                    // through getFieldValue("name"), and both parts go to b5.m_2.o0.
                    List genericContainer = a.a_2.G(new Pair("all", "Choisir une liste"));
                    ArrayList arrayList = new ArrayList<>(b5.n_2.X(items));
                    int n2 = items.size();
                    // n starts at the method-wide 0; every element is cast to ListItem, so any
                    // other element type in items throws ClassCastException.
                    while (n < n2) {
                        Object shoppingItem = items.get(n);
                        n++;
                        ListItem shoppingItem2 = (ListItem) shoppingItem;
                        String s = shoppingItem2.id;
                        String f = shoppingItem2.getFieldValue("name");
                        arrayList.add(new Pair(s, f));
                    }
                    ArrayList arrayList2 = b5.m_2.o0(genericContainer, arrayList);
                    boolean bl3 = composer2.f(selectedList);
                    Object object = composer2.P();
                    if (bl3 || object == composerEmpty) {
                        object = new e0.k_2(selectedList, 17);
                        composer2.l0(object);
                    }
                    ListScreens.listSelector("Ajouter à la liste", string, arrayList2, false, (Function1) object, composer2, 6, 8);
                } else {
                    composer2.V();
                }
                return x;
            }
            case 2: {
                s.b1_2 buttonScope = (s.b1_2) p1;
                r0.r_2 composer3 = (r0.r_2) p2;
                int flags = (Integer) p3;
                Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                // If the 0x6 bits are clear, 4 or 2 is set from composer.f(buttonScope) before the
                // 0x13 test. For example, flags 0 with f true gives 4, and 4 & 0x13 is 4, not 18,
                // so the second argument to S is true.
                if ((flags & 0x6) == 0) {
                    flags |= (composer3.f(buttonScope) ? 4 : 2);
                }
                if (composer3.S(flags & 0x1, (flags & 0x13) != 18)) {
                    // The label is built by b.b_2.k from the prefix and items.size(), so it
                    // follows the current count at each call.
                    String label = b.b_2.k("Déjà achetés · ", items.size());
                    r2.t_2 fontWeight = r2.t_2.k;
                    r2.m_2 fontFamily = AppFonts.family;
                    n2.n0_2 textStyle = ((j8) composer3.j(k8.a)).h;
                    d8.b(label, buttonScope.a(d1.o_2.a, true), 0L, 0L, fontWeight, fontFamily, 0L, 0L, 0, false, 0, 0, textStyle, composer3, 1769472, 0, 65436);
                    o0.e2.b(((Boolean) selectedList.getValue()).booleanValue() ? m4.b0_2.B() : n4.t_2.t(), null, null, 0L, composer3, 0x30, 0xC);
                } else {
                    composer3.V();
                }
                return x;
            }
            default: {
                s.b1_2 buttonScope2 = (s.b1_2) p1;
                r0.r_2 composer4 = (r0.r_2) p2;
                int n3 = (Integer) p3;
                Intrinsics.checkNotNullParameter(buttonScope2, "$this$OutlinedButton");
                if (composer4.S(n3 & 0x1, (n3 & 0x11) != 16)) {
                    String s2;
                    // Traced choice: a selection of "all" gives "Créer une liste". Any other id
                    // gives "Voir les articles hors sélection" when items has entries and "Ouvrir
                    // Catalogue" when it is empty. A null value is not equal to "all" and takes
                    // the second path.
                    if (Intrinsics.areEqual((String) selectedList.getValue(), "all")) {
                        s2 = "Créer une liste";
                    } else {
                        s2 = !items.isEmpty() ? "Voir les articles hors sélection" : "Ouvrir Catalogue";
                    }
                    d8.b(s2, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer4, 0, 0, 131070);
                } else {
                    composer4.V();
                }
                return x;
            }
        }
    }
}
