/*
 * Builds the shared UI pieces for the list screens and the nunito font family. Every composable
 * here follows one pattern: it folds per-argument change flags into an int mask, runs its body
 * only when composer.S accepts that mask, otherwise calls composer.V, and finally, if composer.t
 * returns non-null, stores a matching *Update object in that result's d field with the caller's
 * original arguments and flags. TagIcon turns an icon id into a drawable resource. ToggleChip,
 * ShopPicker and ItemHeader each wrap a content object (ToggleChipContent, ProductRowContent3,
 * StoreCardLambda) via a1.m_2.d and read CatalogueItem values such as "color" and "name".
 */
package app.shopping;

import java.util.List;

import studio.beldavan.groceries.R;

/** Composables shared by the list screens, and the app's font family. */
public abstract class ListComposablesKt {

    /** Nunito, built from the bundled nunito_400, nunito_600 and nunito_800 fonts. */
    public static final s2.o_2 nunitoFamily = new s2.o_2(e5.l_2.V(new s2.d0_2[] {
        s2.n_2.a(R.font.nunito_400, s2.x_2.h),
        s2.n_2.a(R.font.nunito_600, s2.x_2.j),
        s2.n_2.a(R.font.nunito_800, s2.x_2.l)}));

    /** Icon for an icon id; ids missing from {@link TagDefaults#tags} show the "tag" icon. */
    public static final void TagIcon(String name, e1.r_2 modifier, String iconName, s0.r_2 composer, int $dirty, int $default) {
        // The dirty mask gives each parameter its own bit group: name uses 2/4, modifier 16/32/48
        // and iconName 128/256/384, with bit 1 kept apart.
        int dirty;
        e1.r_2 modifier2;
        int iconRes;
        String iconName2;
        // Only name is checked here; modifier and iconName may be omitted, and $default then
        // supplies their defaults below.
        q5.j_2.e(name, "name");
        composer.d0(1764645320);
        // Bit 2 of $default marks modifier as omitted. Its flag group is then forced to 48, so a
        // defaulted modifier never counts as changed.
        if (($default & 2) != 0) {
            dirty = $dirty | 48;
        } else {
            dirty = $dirty;
            // Flags the caller already set for modifier are kept; composer.f is only consulted
            // when the caller left that group at zero.
            if (($dirty & 48) == 0) {
                dirty |= composer.f(modifier) ? 32 : 16;
            }
        }
        // Bit 4 of $default marks iconName as omitted, and its group becomes 384. Unlike modifier,
        // a supplied iconName is always rechecked with composer.f, whatever the caller passed.
        if (($default & 4) != 0) {
            dirty |= 384;
        } else {
            dirty |= composer.f(iconName) ? 256 : 128;
        }
        // The body is skipped only when bit 1 is clear and both checked groups read exactly 16 and
        // 128. Since 145 = 1 + 16 + 128 and 144 = 16 + 128: with a defaulted modifier (48 & 145 =
        // 16) and an unchanged iconName (128) the mask gives 144 and the body is skipped. A
        // changed iconName (256) gives 16 and the body runs. The name group is not part of this
        // test.
        if (composer.S(dirty & 1, (dirty & 145) != 144)) {
            if (($default & 2) != 0) {
                // The default modifier is built from e1.o_2.a and 56; it is used only for this
                // run, while the restart block further down still receives the raw modifier
                // argument.
                modifier2 = androidx.compose.foundation.layout.c_2.j(e1.o_2.a, 56);
            } else {
                modifier2 = modifier;
            }
            if (($default & 4) != 0) {
                // An omitted iconName becomes the empty string, so which icon it gets depends
                // entirely on what TagDefaults.tags contains.
                iconName2 = "";
            } else {
                iconName2 = iconName;
            }
            List list = TagDefaults.tags;
            q5.j_2.e(iconName2, "id");
            String iconId;
            // Only ids listed in TagDefaults.tags reach the switch, and every other id is replaced
            // by "tag". A known drawable name that is not in that list therefore still shows the
            // tag icon.
            if (TagDefaults.tags.contains(iconName2)) {
                iconId = iconName2;
            } else {
                iconId = null;
            }
            if (iconId == null) {
                iconId = "tag";
            }
            // Each case label is the String.hashCode of the literal it then compares, and equals
            // guards against another id that happens to share that hash. For example, "car" gives
            // 99*31*31 + 97*31 + 114 = 98260, and "art" gives 97*961 + 114*31 + 116 = 96867. A
            // hash match with the wrong text, or an unmatched hash, falls back to
            // camille_icon_other.
            switch (iconId.hashCode()) {
                case -2078863808:
                    if (iconId.equals("wrappers")) {
                        iconRes = R.drawable.camille_icon_wrappers;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case -2010949979:
                    if (iconId.equals("headphones")) {
                        iconRes = R.drawable.camille_icon_headphones;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case -2007578005:
                    if (iconId.equals("groceries")) {
                        iconRes = R.drawable.camille_icon_groceries;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case -1900045198:
                    if (iconId.equals("vegetables")) {
                        iconRes = R.drawable.camille_icon_vegetables;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case -1897424421:
                    if (iconId.equals("breakfast")) {
                        iconRes = R.drawable.camille_icon_breakfast;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case -1805660570:
                    if (iconId.equals("alternatives")) {
                        iconRes = R.drawable.camille_icon_alternatives;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case -1430646092:
                    if (iconId.equals("building")) {
                        iconRes = R.drawable.camille_icon_building;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case -1367713859:
                    if (iconId.equals("canned")) {
                        iconRes = R.drawable.camille_icon_canned;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case -1361215562:
                    if (iconId.equals("chores")) {
                        iconRes = R.drawable.camille_icon_chores;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case -1360334095:
                    if (iconId.equals("cinema")) {
                        iconRes = R.drawable.camille_icon_cinema;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case -1355030580:
                    if (iconId.equals("coffee")) {
                        iconRes = R.drawable.camille_icon_coffee;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case -1281860764:
                    if (iconId.equals("family")) {
                        iconRes = R.drawable.camille_icon_family;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case -1268966290:
                    if (iconId.equals("folder")) {
                        iconRes = R.drawable.camille_icon_folder;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case -1253231569:
                    if (iconId.equals("gaming")) {
                        iconRes = R.drawable.camille_icon_gaming;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case -1221262756:
                    if (iconId.equals("health")) {
                        iconRes = R.drawable.camille_icon_health;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case -909449462:
                    if (iconId.equals("sauces")) {
                        iconRes = R.drawable.camille_icon_sauces;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case -905689763:
                    if (iconId.equals("sewing")) {
                        iconRes = R.drawable.camille_icon_sewing;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case -895954139:
                    if (iconId.equals("spices")) {
                        iconRes = R.drawable.camille_icon_spices;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case -865698022:
                    if (iconId.equals("travel")) {
                        iconRes = R.drawable.camille_icon_travel;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case -853258278:
                    if (iconId.equals("finance")) {
                        iconRes = R.drawable.camille_icon_finance;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case -599163109:
                    if (iconId.equals("computer")) {
                        iconRes = R.drawable.camille_icon_computer;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case -344460952:
                    if (iconId.equals("shopping")) {
                        iconRes = R.drawable.camille_icon_shopping;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case -309012605:
                    if (iconId.equals("protein")) {
                        iconRes = R.drawable.camille_icon_protein;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case -178324674:
                    if (iconId.equals("calendar")) {
                        iconRes = R.drawable.camille_icon_calendar;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case -45393891:
                    if (iconId.equals("laundry")) {
                        iconRes = R.drawable.camille_icon_laundry;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 96867:
                    if (iconId.equals("art")) {
                        iconRes = R.drawable.camille_icon_art;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 98260:
                    if (iconId.equals("car")) {
                        iconRes = R.drawable.camille_icon_car;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 99755:
                    if (iconId.equals("dry")) {
                        iconRes = R.drawable.camille_icon_dry;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 114586:
                    // "tag" is the fallback id from above, so any id rejected by the
                    // TagDefaults.tags check ends up here with camille_icon_tag.
                    if (iconId.equals("tag")) {
                        iconRes = R.drawable.camille_icon_tag;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 117588:
                    if (iconId.equals("web")) {
                        iconRes = R.drawable.camille_icon_web;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 3029737:
                    if (iconId.equals("book")) {
                        iconRes = R.drawable.camille_icon_book;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 3288564:
                    if (iconId.equals("keys")) {
                        iconRes = R.drawable.camille_icon_keys;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 3343799:
                    if (iconId.equals("mail")) {
                        iconRes = R.drawable.camille_icon_mail;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 3437364:
                    if (iconId.equals("pets")) {
                        iconRes = R.drawable.camille_icon_pets;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 3506021:
                    if (iconId.equals("rock")) {
                        iconRes = R.drawable.camille_icon_rock;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 3568542:
                    if (iconId.equals("tree")) {
                        iconRes = R.drawable.camille_icon_tree;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 3655441:
                    if (iconId.equals("work")) {
                        iconRes = R.drawable.camille_icon_work;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 69574509:
                    if (iconId.equals("bottles")) {
                        iconRes = R.drawable.camille_icon_bottles;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 93018835:
                    if (iconId.equals("apero")) {
                        iconRes = R.drawable.camille_icon_apero;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 94755854:
                    if (iconId.equals("clock")) {
                        iconRes = R.drawable.camille_icon_clock;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 97711124:
                    if (iconId.equals("fruit")) {
                        iconRes = R.drawable.camille_icon_fruit;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 98352451:
                    if (iconId.equals("gifts")) {
                        iconRes = R.drawable.camille_icon_gifts;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 99469088:
                    if (iconId.equals("house")) {
                        iconRes = R.drawable.camille_icon_house;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 104263205:
                    if (iconId.equals("music")) {
                        iconRes = R.drawable.camille_icon_music;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 106069776:
                    // Both branches give the same drawable, so "other" and any string that
                    // collides with its hash look the same.
                    if (iconId.equals("other")) {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 106642798:
                    if (iconId.equals("phone")) {
                        iconRes = R.drawable.camille_icon_phone;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 109651828:
                    if (iconId.equals("sport")) {
                        iconRes = R.drawable.camille_icon_sport;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 110545371:
                    if (iconId.equals("tools")) {
                        iconRes = R.drawable.camille_icon_tools;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 110621192:
                    if (iconId.equals("train")) {
                        iconRes = R.drawable.camille_icon_train;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 299119261:
                    if (iconId.equals("paperwork")) {
                        iconRes = R.drawable.camille_icon_paperwork;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 443164224:
                    if (iconId.equals("personal")) {
                        iconRes = R.drawable.camille_icon_personal;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 686099231:
                    if (iconId.equals("lightbulb")) {
                        iconRes = R.drawable.camille_icon_lightbulb;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 952189850:
                    if (iconId.equals("cooking")) {
                        iconRes = R.drawable.camille_icon_cooking;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 1034300383:
                    if (iconId.equals("household")) {
                        iconRes = R.drawable.camille_icon_household;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 1094177414:
                    if (iconId.equals("repairs")) {
                        iconRes = R.drawable.camille_icon_repairs;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 1120438669:
                    if (iconId.equals("gardening")) {
                        iconRes = R.drawable.camille_icon_gardening;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 1227428899:
                    if (iconId.equals("cycling")) {
                        iconRes = R.drawable.camille_icon_cycling;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 1557330726:
                    if (iconId.equals("dessert")) {
                        iconRes = R.drawable.camille_icon_dessert;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 1574204190:
                    if (iconId.equals("learning")) {
                        iconRes = R.drawable.camille_icon_learning;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 1671674269:
                    if (iconId.equals("photography")) {
                        iconRes = R.drawable.camille_icon_photography;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 1853898437:
                    if (iconId.equals("collectives")) {
                        iconRes = R.drawable.camille_icon_collectives;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 2121767808:
                    if (iconId.equals("backpack")) {
                        iconRes = R.drawable.camille_icon_backpack;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                case 2123729067:
                    if (iconId.equals("nonfood")) {
                        iconRes = R.drawable.camille_icon_nonfood;
                        break;
                    } else {
                        iconRes = R.drawable.camille_icon_other;
                        break;
                    }
                // Reached only by an id that is in TagDefaults.tags but has no case above.
                default:
                    iconRes = R.drawable.camille_icon_other;
                    break;
            }
            // The resource id goes through p4.s_2.B together with the composer, and the result
            // goes with modifier2 to x4.f_2.b. The expression dirty << 3 & 896 moves modifier's
            // flags from 16..64 up to 128..512, the callee's second slot: a defaulted 48 becomes
            // 384. The constant 48 is ORed in next to them.
            x4.f_2.b(p4.s_2.B(iconRes, composer), modifier2, null, null, 0.0f, composer, dirty << 3 & 896 | 48);
        } else {
            // When the body is skipped, modifier2 and iconName2 take the raw arguments rather than
            // their defaults, and $default below re-applies the defaults on the next run.
            composer.V();
            modifier2 = modifier;
            iconName2 = iconName;
        }
        s0.q1_2 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            // The restart block gets the caller's $dirty and $default, not the mask computed here,
            // so each rerun recomputes its flags from scratch.
            TagIconUpdate block = new TagIconUpdate(name, modifier2, iconName2, $dirty, $default);
            endRestartGroup.d = block;
        }
    }

    /** Rounded chip; without a parsed "color" value its background follows {@code isFirst}. */
    public static final void ToggleChip(String name, int count, boolean active, boolean isFirst, CatalogueItem cat, p5.a_2 onQuickAdd, p5.a_2 toggle, s0.r_2 composer, int $dirty) {
        q5.j_2.e(name, "name");
        q5.j_2.e(toggle, "toggle");
        composer.d0(-104978627);
        // Seven parameters take bit groups 2/4, 16/32, 128/256, 1024/2048, 8192/16384,
        // 65536/131072 and 524288/1048576, in argument order. Each one is set from the
        // type-specific check: f for the String, d for the int, g for the booleans and h for
        // objects.
        int dirty = $dirty | (composer.f(name) ? 4 : 2) | (composer.d(count) ? 32 : 16) | (composer.g(active) ? 256 : 128)
                | (composer.g(isFirst) ? 2048 : 1024) | (composer.h(cat) ? 16384 : 8192)
                | (composer.h(onQuickAdd) ? 131072 : 65536) | (composer.h(toggle) ? 1048576 : 524288);
        // 599186 is the sum of every low flag (2 + 16 + 128 + 1024 + 8192 + 65536 + 524288), and
        // 599187 adds bit 1. The body is skipped only when bit 1 is clear and all seven checks
        // returned false.
        if (composer.S(dirty & 1, (599187 & dirty) != 599186)) {
            // A null cat or a missing "color" value both reach parseHexColor as the empty string,
            // so they fall into the same fallback as an unparseable value.
            String hex = cat != null ? cat.getValue("color") : null;
            l1.r_2 parsed = ListDefaults.parseHexColor(hex != null ? hex : "");
            // A parsed colour supplies its a field directly. Otherwise one of two fixed constants
            // is chosen by isFirst, which is the only use of isFirst in this method.
            long background = parsed != null ? parsed.a : l1.f0_2.d(isFirst ? 4282272056L : 4292731854L);
            long contentColor;
            // Each of the three branches brackets its work with b0, using its own key, and
            // p(false). Only the fallback branch reads composition state, field q of
            // composer.j(p0.f1_2.a).
            if (parsed == null) {
                composer.b0(-2100200986);
                contentColor = ((p0.d1_2) composer.j(p0.f1_2.a)).q;
                composer.p(false);
            } else if (l1.f0_2.q(background) > 0.179f) {
                // light background: dark content
                composer.b0(-2100199422);
                composer.p(false);
                contentColor = l1.r_2.b;
            } else {
                composer.b0(-2100198878);
                composer.p(false);
                contentColor = l1.r_2.d;
            }
            // The same shape, built from 14 via y.e_2.a, is used by ItemHeader, so chips and item
            // cards share it.
            y.d_2 shape = y.e_2.a(14);
            // The chip content receives onQuickAdd, name, toggle, active, cat and count; isFirst
            // only ever affects the background chosen above. The padding value 10 comes from
            // b_2.j, and 13 is that call's own default mask.
            p0.d7.a(androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.a, 0.0f, 10, 0.0f, 0.0f, 13), shape, background, contentColor, 0.0f, 0.0f, a1.m_2.d(1171582466, new ToggleChipContent(onQuickAdd, name, toggle, active, cat, count), composer), composer, 12582918, 112);
        } else {
            composer.V();
        }
        s0.q1_2 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            // As in TagIcon, the restart block gets the caller's $dirty rather than the recomputed
            // mask.
            ToggleChipUpdate block = new ToggleChipUpdate(name, count, active, isFirst, cat, onQuickAdd, toggle, $dirty);
            endRestartGroup.d = block;
        }
    }

    /** Row of a catalogue item with its shop actions, followed by a divider. The icon is
     *  only shown when the item is not {@code available} and does not hide its icon. */
    public static final void ShopPicker(CatalogueItem item, String shops, boolean compact, boolean available, boolean compact2, p5.a_2 pick, p5.a_2 add, p5.a_2 edit, String lbl, String action2, ShopIcon icon, boolean enabled, s0.r_2 composer, int $dirty) {
        // item, lbl, action2 and icon are not checked here; item is dereferenced unconditionally a
        // few lines down.
        q5.j_2.e(shops, "shops");
        q5.j_2.e(pick, "pick");
        q5.j_2.e(add, "add");
        q5.j_2.e(edit, "edit");
        composer.d0(1653440122);
        // The ten parameters from item to action2 fill the paired groups 2/4 through
        // 268435456/536870912 in argument order. icon and enabled do not fit and go into a second
        // mask.
        int dirty = $dirty | (composer.h(item) ? 4 : 2);
        dirty = dirty | (composer.f(shops) ? 32 : 16) | (composer.g(compact) ? 256 : 128) | (composer.g(available) ? 2048 : 1024) | (composer.g(compact2) ? 16384 : 8192) | (composer.h(pick) ? 131072 : 65536) | (composer.h(add) ? 1048576 : 524288) | (composer.h(edit) ? 8388608 : 4194304) | (composer.f(lbl) ? 67108864 : 33554432) | (composer.f(action2) ? 536870912 : 268435456);
        // dirty1 is built only from these two checks, with nothing from $dirty, so its bit 1 is
        // always clear. Its low flags are 2 and 16.
        int dirty1 = (composer.h(icon) ? 4 : 2) | (composer.g(enabled) ? 32 : 16);
        // 306783378 is the sum of the ten low flags and 306783379 adds bit 1. The body is skipped
        // only if every check in both masks returned false: any true check breaks dirty's match,
        // and for dirty1, 19 = 1 + 2 + 16 leaves 18 only when both checks were false.
        if (composer.S(dirty & 1, (dirty & 306783379) != 306783378 || (dirty1 & 19) != 18)) {
            // Because of short-circuiting, item.hidesIcon() is evaluated only when an icon is
            // given and available is false. A true available or hidesIcon always yields null.
            ShopIcon shownIcon = icon != null && !available && !item.hidesIcon() ? icon : null;
            // FilterField is called with the icon, the item's "name" value, action2 and the row
            // content. (dirty >> 21) & 896 moves action2's flags from 268435456..1073741824 down
            // to 128..512, FilterField's third slot; for example, 536870912 >> 21 = 256. The
            // constant 3072 fills its fourth slot, next to the content lambda.
            FilterFieldKt.FilterField(shownIcon,
                    item.getValue("name"),
                    action2,
                    a1.m_2.d(-256203580, new ProductRowContent3(compact, item, edit, available, compact2, pick, enabled, add, lbl, shops), composer),
                    composer,
                    3072 | ((dirty >> 21) & 896));
            // The divider is drawn after FilterField and takes its value from field B of
            // composer.j(p0.f1_2.a), so it always follows the row.
            p0.p5_2.f(null, 0.0f, ((p0.d1_2) composer.j(p0.f1_2.a)).B, composer, 0, 3);
        } else {
            composer.V();
        }
        s0.q1_2 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            ShopPickerUpdate block = new ShopPickerUpdate(item, shops, compact, available, compact2, pick, add, edit, lbl, action2, icon, enabled, $dirty);
            endRestartGroup.d = block;
        }
    }

    /** Rounded card for an item; its content gets the edit action. */
    public static final void ItemHeader(CatalogueItem item, String subtitle, int headerTint, p5.a_2 edit, s0.r_2 composer, int $dirty) {
        // item and subtitle are not checked and go into the card content as they are; only edit is
        // required.
        q5.j_2.e(edit, "edit");
        composer.d0(-1155610074);
        // The four parameters take groups 2/4, 16/32, 128/256 and 1024/2048. 1170 = 2 + 16 + 128 +
        // 1024, so the card is skipped only when bit 1 is clear and all four checks returned
        // false.
        int dirty = $dirty | (composer.h(item) ? 4 : 2) | (composer.f(subtitle) ? 32 : 16) | (composer.d(headerTint) ? 256 : 128) | (composer.h(edit) ? 2048 : 1024);
        if (composer.S(dirty & 1, (dirty & 1171) != 1170)) {
            long background = ((p0.d1_2) composer.j(p0.f1_2.a)).I;
            y.d_2 shape = y.e_2.a(14);
            // The padding comes from b_2.i with 6 and its default mask 1. The card reuses the
            // shape size 14 from ToggleChip and passes 0L where ToggleChip passes its content
            // colour.
            p0.d7.a(androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.a, 0.0f, 6, 1),
                    shape,
                    background,
                    0L,
                    0.0f,
                    0.0f,
                    a1.m_2.d(-1818049855, new StoreCardLambda(edit, item, subtitle, headerTint), composer),
                    composer,
                    12582918,
                    120);
        } else {
            composer.V();
        }
        s0.q1_2 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            // StoreCardLambda serves two roles: with (edit, item, subtitle, headerTint) it is the
            // card content above, and with these five arguments, including the caller's $dirty, it
            // is the restart block. The argument order tells the two constructors apart.
            StoreCardLambda block = new StoreCardLambda(item, subtitle, headerTint, edit, $dirty);
            endRestartGroup.d = block;
        }
    }
}
