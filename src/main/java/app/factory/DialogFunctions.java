/*
 * Implements a two-argument callback whose kind, fixed at construction, selects what f does. Kind
 * 0 writes each registry of a packed map into a saved map and returns null if the map ends up
 * empty. Kinds 1 and 2 return the second argument or d5.q_2.a, kind 3 joins elements into a
 * comma-separated string, kind 4 merges an element into an h5 chain, and kind 5 orders map entries
 * that have two-part keys. Every kind from 6 up takes a composer and an int flag. If S allows it,
 * that kind passes a fixed French string to q8.b, or a value to i2_2.b for kind 28 and the
 * default.
 */
package app.factory;

import app.shopping.TextMatcher;

import app.factory.i_2;
import app.factory.l_2;

import i.m0;

import java.util.Map;

import o4.b0_2;

import p0.i2_2;
import p0.q8;

import q5.u_2;

import s0.r_2;

public final class DialogFunctions implements p5.e_2 {
    /**
     * Any kind other than 0 to 28 takes the default branch.
     */
    public final int kind;

    public DialogFunctions(int i) {
        this.kind = i;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // Branches with nothing to produce return this shared instance.
        d5.q_2 unit = d5.q_2.a;
        switch (this.kind) {
            case 0: {
                i_2 holderState = (i_2) obj2;
                // savedMap is changed in place and then returned, so the holder's own map carries
                // the result. obj is ignored here.
                Map savedMap = holderState.d;
                m0 registries = holderState.e;
                Object[] keys = registries.b;
                Object[] values = registries.c;
                long[] metadata = registries.a;
                // The loop covers metadata words 0 through length. An array shorter than two words
                // skips it, and savedMap is returned unchanged.
                int length = metadata.length - 2;
                // walks the occupied slots of the packed map and saves each registry
                if (length >= 0) {
                    int i = 0;
                    while (true) {
                        long j = metadata[i];
                        // A word equal to the mask after this test is skipped whole. Otherwise its
                        // bytes are examined from low to high.
                        if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                            // i2 is 8 for every word before the last, because i - length is
                            // negative and its complement has a clear sign bit. On the last word i
                            // - length is 0, ~0 is -1 and -1 >>> 31 is 1, so only 7 slots are
                            // scanned and the loop then stops.
                            int i2 = 8 - ((~(i - length)) >>> 31);
                            for (int i3 = 0; i3 < i2; i3++) {
                                // A byte below 128 marks a filled slot. Its index is word times 8
                                // plus byte position, so byte 5 of word 2 reads keys[21] and
                                // values[21].
                                if ((255 & j) < 128) {
                                    int i4 = (i << 3) + i3;
                                    Object key = keys[i4];
                                    Map savedValues = ((l_2) values[i4]).d();
                                    // An empty result removes the key instead of storing an empty
                                    // map, so a key saved earlier is dropped once its registry has
                                    // nothing left to save.
                                    if (savedValues.isEmpty()) {
                                        savedMap.remove(key);
                                    } else {
                                        savedMap.put(key, savedValues);
                                    }
                                }
                                // Shifting brings the next slot's byte into the low eight bits.
                                j >>= 8;
                            }
                            if (i2 != 8) {
                                break;
                            }
                        }
                        if (i == length) {
                            break;
                        }
                        i++;
                    }
                }
                // Callers get null instead of an empty map when no registry saved anything.
                return savedMap.isEmpty() ? null : savedMap;
            }
            case 1:
                // Returns obj2 as it is and ignores obj.
                return obj2;
            case 2:
                return unit;
            case 3: {
                String acc = (String) obj;
                h5.f_2 element = (h5.f_2) obj2;
                // acc must be a String. Example: "" and A give "A", then "A" and B give "A, B".
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            }
            case 4: {
                h5.h_2 acc = (h5.h_2) obj;
                h5.f_2 element = (h5.f_2) obj2;
                h5.h_2 result = element;
                // The element's own key is removed from the accumulator first, so a later element
                // with the same key replaces the earlier one.
                h5.h_2 remaining = acc.s(element.getKey());
                h5.i_2 empty = h5.i_2.d;
                // If nothing remains after the removal, the element alone is the result.
                if (remaining != empty) {
                    h5.d_2 interceptorKey = h5.d_2.d;
                    h5.e_2 interceptor = (h5.e_2) remaining.y(interceptorKey);
                    if (interceptor == null) {
                        // With no entry under h5.d_2.d, the element is simply wrapped around what
                        // remains.
                        result = new h5.b_2(element, remaining);
                    } else {
                        // The entry found under h5.d_2.d is taken out and wrapped around
                        // everything else, so it stays outermost however many elements are added.
                        h5.h_2 rest = remaining.s(interceptorKey);
                        if (rest == empty) {
                            // If that entry was all that remained, it wraps the element directly.
                            result = new h5.b_2(interceptor, result);
                        } else {
                            result = new h5.b_2(interceptor, new h5.b_2(element, rest));
                        }
                    }
                }
                return result;
            }
            case 5: {
                Map.Entry entry = (Map.Entry) obj;
                Map.Entry entry2 = (Map.Entry) obj2;
                // emptyOrder is 1 when only the first entry's d string is empty, -1 when only the
                // second's is, and 0 otherwise, so entries with an empty d sort after the others.
                int emptyOrder = (((CharSequence) ((d5.i_2) entry.getKey()).d).length() == 0 ? 1 : 0)
                        - (((CharSequence) ((d5.i_2) entry2.getKey()).d).length() == 0 ? 1 : 0);
                u_2 comparator = TextMatcher.comparator;
                int naturalOrder = TextMatcher.compareNatural((String) ((d5.i_2) entry.getKey()).e, (String) ((d5.i_2) entry2.getKey()).e);
                // When emptiness is equal, compareNatural on the e strings decides. Only a tie
                // there falls back to compareTo on d; for example, equal e values with d "b"
                // against "a" give a positive result.
                if (emptyOrder == 0) {
                    emptyOrder = naturalOrder != 0 ? naturalOrder : ((String) ((d5.i_2) entry.getKey()).d).compareTo((String) ((d5.i_2) entry2.getKey()).d);
                }
                return emptyOrder;
            }
            case 6: {
                r_2 composer = (r_2) obj;
                int flags = (Integer) obj2;
                // S receives bit 0 of flags, plus false only when the low two bits are exactly 2.
                // So flags 2 gives (0, false) and flags 3 gives (1, true). A false result calls V
                // instead of q8.b.
                if (composer.S(flags & 1, (flags & 3) != 2)) {
                    // Every string branch passes the same trailing arguments, the composer then 6,
                    // 0 and 131070; only the string changes.
                    q8.b("Couleur hexadécimale", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 7: {
                r_2 composer2 = (r_2) obj;
                int flags2 = (Integer) obj2;
                if (composer2.S(flags2 & 1, (flags2 & 3) != 2)) {
                    q8.b("#RRGGBB", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                } else {
                    composer2.V();
                }
                return unit;
            }
            case 8: {
                r_2 composer3 = (r_2) obj;
                int flags3 = (Integer) obj2;
                // This kind emits nothing in either case and only calls V when S returns false.
                if (!composer3.S(flags3 & 1, (flags3 & 3) != 2)) {
                    composer3.V();
                }
                return unit;
            }
            case 9: {
                r_2 composer4 = (r_2) obj;
                int flags4 = (Integer) obj2;
                if (composer4.S(flags4 & 1, (flags4 & 3) != 2)) {
                    // The string branches differ only in their text, so changing one label does
                    // not affect the others.
                    q8.b("Résoudre les conflits", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer4, 6, 0, 131070);
                } else {
                    composer4.V();
                }
                return unit;
            }
            case 10: {
                r_2 composer5 = (r_2) obj;
                int flags5 = (Integer) obj2;
                if (composer5.S(flags5 & 1, (flags5 & 3) != 2)) {
                    q8.b("Nom de cet appareil", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131070);
                } else {
                    composer5.V();
                }
                return unit;
            }
            case 11: {
                r_2 composer6 = (r_2) obj;
                int flags6 = (Integer) obj2;
                if (composer6.S(flags6 & 1, (flags6 & 3) != 2)) {
                    q8.b("Se déconnecter et effacer les données locales ?", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer6, 6, 0, 131070);
                } else {
                    composer6.V();
                }
                return unit;
            }
            case 12: {
                r_2 composer7 = (r_2) obj;
                int flags7 = (Integer) obj2;
                if (composer7.S(flags7 & 1, (flags7 & 3) != 2)) {
                    q8.b("Ajouter cette liste une deuxième fois ?", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer7, 6, 0, 131070);
                } else {
                    composer7.V();
                }
                return unit;
            }
            case 13: {
                r_2 composer8 = (r_2) obj;
                int flags8 = (Integer) obj2;
                if (composer8.S(flags8 & 1, (flags8 & 3) != 2)) {
                    q8.b("Un nouvel ajout augmentera encore les quantités. Les produits déjà présents seront conservés.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131070);
                } else {
                    composer8.V();
                }
                return unit;
            }
            case 14: {
                r_2 composer9 = (r_2) obj;
                int flags9 = (Integer) obj2;
                if (composer9.S(flags9 & 1, (flags9 & 3) != 2)) {
                    q8.b("Terminer l’ajout interrompu ?", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer9, 6, 0, 131070);
                } else {
                    composer9.V();
                }
                return unit;
            }
            case 15: {
                r_2 composer10 = (r_2) obj;
                int flags10 = (Integer) obj2;
                if (composer10.S(flags10 & 1, (flags10 & 3) != 2)) {
                    q8.b("Vérifiez d’abord votre panier La Fourche. Les ajouts déjà envoyés seront conservés. Une nouvelle tentative ajoutera à nouveau les produits de la liste actuelle.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                } else {
                    composer10.V();
                }
                return unit;
            }
            case 16: {
                r_2 composer11 = (r_2) obj;
                int flags11 = (Integer) obj2;
                if (composer11.S(flags11 & 1, (flags11 & 3) != 2)) {
                    q8.b("Votre nom", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer11, 6, 0, 131070);
                } else {
                    composer11.V();
                }
                return unit;
            }
            case 17: {
                r_2 composer12 = (r_2) obj;
                int flags12 = (Integer) obj2;
                if (composer12.S(flags12 & 1, (flags12 & 3) != 2)) {
                    q8.b("Votre nouveau code d’accès à conserver", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer12, 6, 0, 131070);
                } else {
                    composer12.V();
                }
                return unit;
            }
            case 18: {
                r_2 composer13 = (r_2) obj;
                int flags13 = (Integer) obj2;
                if (composer13.S(flags13 & 1, (flags13 & 3) != 2)) {
                    // Kinds 18 and 21 pass the same string, and so do kinds 24 and 25.
                    q8.b("Identifiant de partage", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer13, 6, 0, 131070);
                } else {
                    composer13.V();
                }
                return unit;
            }
            case 19: {
                r_2 composer14 = (r_2) obj;
                int flags14 = (Integer) obj2;
                if (composer14.S(flags14 & 1, (flags14 & 3) != 2)) {
                    q8.b("@", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer14, 6, 0, 131070);
                } else {
                    composer14.V();
                }
                return unit;
            }
            case 20: {
                r_2 composer15 = (r_2) obj;
                int flags15 = (Integer) obj2;
                if (composer15.S(flags15 & 1, (flags15 & 3) != 2)) {
                    // The format rule exists only as text here; nothing in this branch checks any
                    // input against it.
                    q8.b("Pour les invitations. De 3 à 32 lettres minuscules, chiffres, tirets ou tirets bas, en commençant par une lettre.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer15, 6, 0, 131070);
                } else {
                    composer15.V();
                }
                return unit;
            }
            case 21: {
                r_2 composer16 = (r_2) obj;
                int flags16 = (Integer) obj2;
                if (composer16.S(flags16 & 1, (flags16 & 3) != 2)) {
                    q8.b("Identifiant de partage", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer16, 6, 0, 131070);
                } else {
                    composer16.V();
                }
                return unit;
            }
            case 22: {
                r_2 composer17 = (r_2) obj;
                int flags17 = (Integer) obj2;
                if (composer17.S(flags17 & 1, (flags17 & 3) != 2)) {
                    q8.b("Inviter cette personne pour la première fois ?", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer17, 6, 0, 131070);
                } else {
                    composer17.V();
                }
                return unit;
            }
            case 23: {
                r_2 composer18 = (r_2) obj;
                int flags18 = (Integer) obj2;
                if (composer18.S(flags18 & 1, (flags18 & 3) != 2)) {
                    q8.b("Lien d’invitation", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer18, 6, 0, 131070);
                } else {
                    composer18.V();
                }
                return unit;
            }
            case 24: {
                r_2 composer19 = (r_2) obj;
                int flags19 = (Integer) obj2;
                if (composer19.S(flags19 & 1, (flags19 & 3) != 2)) {
                    q8.b("Lien ou code d’invitation", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer19, 6, 0, 131070);
                } else {
                    composer19.V();
                }
                return unit;
            }
            case 25: {
                r_2 composer20 = (r_2) obj;
                int flags20 = (Integer) obj2;
                if (composer20.S(flags20 & 1, (flags20 & 3) != 2)) {
                    q8.b("Lien ou code d’invitation", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer20, 6, 0, 131070);
                } else {
                    composer20.V();
                }
                return unit;
            }
            case 26: {
                r_2 composer21 = (r_2) obj;
                int flags21 = (Integer) obj2;
                if (composer21.S(flags21 & 1, (flags21 & 3) != 2)) {
                    q8.b("Nombre maximal de séances", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer21, 6, 0, 131070);
                } else {
                    composer21.V();
                }
                return unit;
            }
            case 27: {
                r_2 composer22 = (r_2) obj;
                int flags22 = (Integer) obj2;
                if (composer22.S(flags22 & 1, (flags22 & 3) != 2)) {
                    q8.b("Rechercher un produit ou une liste", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer22, 6, 0, 131070);
                } else {
                    composer22.V();
                }
                return unit;
            }
            case 28: {
                r_2 composer23 = (r_2) obj;
                int flags23 = (Integer) obj2;
                if (composer23.S(flags23 & 1, (flags23 & 3) != 2)) {
                    // Kind 28 and the default use the same S check, but they pass b0_2.s() or
                    // a.a_2.q() to i2_2.b with 48 and 12 instead of a string to q8.b.
                    i2_2.b(b0_2.s(), null, null, 0L, composer23, 48, 12);
                } else {
                    composer23.V();
                }
                return unit;
            }
            default: {
                r_2 composer24 = (r_2) obj;
                int flags24 = (Integer) obj2;
                if (composer24.S(flags24 & 1, (flags24 & 3) != 2)) {
                    // Every kind not matched above ends here, including any out-of-range value
                    // given to the constructor.
                    i2_2.b(a.a_2.q(), null, null, 0L, composer24, 48, 12);
                } else {
                    composer24.V();
                }
                return unit;
            }
        }
    }
}
