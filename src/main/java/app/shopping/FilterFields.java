/*
 * Builds the Compose pieces behind the shopping filters: a per-record field wrapped in a swipe
 * container, a price-editing card, and a helper that reports a price as text. FilterField keeps
 * four remembered values keyed on the record id: a selection starting at null, two strings
 * starting empty, and a busy flag starting false. It hands them, with the caller's content, to
 * CheckedToggle, which builds the swipe state and semantics around that content. PriceRangeFilter
 * parses the typed value with decimalPattern and derives neighbour prices one unit lower and
 * higher, bounded by zero and maxPrice. Each composable ends by storing a recompose object in the
 * current scope.
 */
package app.shopping;

import androidx.compose.foundation.layout.FillElement;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.regex.Pattern;

public abstract class FilterFields {

    // Prices must stay strictly below this bound.
    public static final BigDecimal maxPrice = new BigDecimal("1000000000");
    // Up to nine integer digits and at most four decimals.
    public static final q5.u_2 decimalPattern =
            new q5.u_2("(0|[1-9][0-9]{0,8})(\\.[0-9]{1,4})?");

    /**
     * When field is null the content is shown on its own; otherwise the content goes inside
     * CheckedToggle, driven by field.action and by state held per record.
     */
    public static final void FilterField(n7 field, String value, String label, a1.g_2 content, s0.r_2 $composer,
            int $changed) {
        q5.j_2.e(label, "label");
        $composer.d0(923936351);
        int dirty;
        // Each parameter has its own bit group in $changed. Only when that group is zero does
        // dirty receive one of two flags, chosen by the composer's check on the argument: 4 or 2
        // for field, 32 or 16 for value, 256 or 128 for label, 2048 or 1024 for content.
        if (($changed & 6) == 0) {
            dirty = ($composer.h(field) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= $composer.f(value) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= $composer.f(label) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= $composer.h(content) ? 2048 : 1024;
        }
        s0.q1_2 scope;
        FilterFieldRecompose recompose;
        // 1170 is 0x492, which is the mask 0x493 with bit 0 cleared. The second argument is
        // therefore false only when bit 0 is clear and the lower flags 2, 16, 128 and 1024 are all
        // set; any other combination runs the body.
        if ($composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            if (field == null) {
                // Without an item the content is shown directly, without swipe handling.
                $composer.b0(-1457389481);
                // dirty >> 6 & 0x70 moves the bits at 0x1c00, the group holding content's flag,
                // down into 0x70. For example, content's flag 2048 (0x800) becomes 0x20.
                content.d(null, $composer, dirty >> 6 & 0x70 | 6);
                $composer.p(false);
                scope = $composer.t();
                if (scope != null) {
                    recompose = new FilterFieldRecompose(field, value, label, content, $changed, 0);
                    scope.d = recompose;
                    // Returning here keeps the scope registration at the end of the method from
                    // running a second time on this path.
                    return;
                }
                return;
            }
            // The record id is the key for all four remembered values below, so moving the same
            // composition to another record discards the previous selection, texts and busy flag.
            String recordId = field.record.id;
            $composer.b0(-1457347197);
            $composer.p(false);
            // The remembered states are reset whenever the record id changes.
            boolean resetSelected = $composer.f(recordId);
            Object selectedValue = $composer.P();
            s0.t0_2 empty = s0.n_2.a;
            // The same pattern repeats for each value: the object read back is reused unless the
            // id check reports a change or the read returns the marker s0.n_2.a, in which case a
            // fresh holder with the initial value is created and passed to m0.
            if (resetSelected || selectedValue == empty) {
                selectedValue = s0.b_2.r(null);
                $composer.m0(selectedValue);
            }
            s0.x0_2 selectedState = (s0.x0_2) selectedValue;
            boolean resetInput = $composer.f(recordId);
            Object inputValue = $composer.P();
            if (resetInput || inputValue == empty) {
                inputValue = s0.b_2.r("");
                $composer.m0(inputValue);
            }
            s0.x0_2 inputState = (s0.x0_2) inputValue;
            boolean resetNote = $composer.f(recordId);
            Object noteValue = $composer.P();
            if (resetNote || noteValue == empty) {
                noteValue = s0.b_2.r("");
                $composer.m0(noteValue);
            }
            s0.x0_2 noteState = (s0.x0_2) noteValue;
            boolean resetBusy = $composer.f(recordId);
            Object busyValue = $composer.P();
            if (resetBusy || busyValue == empty) {
                busyValue = s0.b_2.r(Boolean.FALSE);
                $composer.m0(busyValue);
            }
            s0.x0_2 busyState = (s0.x0_2) busyValue;
            boolean hasSelection;
            if ((GroceryRecord) selectedState.getValue() != null) {
                hasSelection = true;
            } else {
                hasSelection = false;
            }
            // The toggle's checked argument is true only when nothing is selected and the busy
            // flag is false. A chosen record or a busy value of true both make it false.
            // FilterFieldContent receives all four holders so the content can read and update
            // them.
            CheckedToggle(!hasSelection && !(Boolean) busyState.getValue(), field.action,
                    a1.m_2.d(1657010680, new FilterFieldContent(content, value, label, hasSelection, selectedState, field,
                            inputState, noteState, busyState), $composer), $composer, 384);
        } else {
            $composer.V();
        }
        scope = $composer.t();
        if (scope == null) {
            return;
        }
        recompose = new FilterFieldRecompose(field, value, label, content, $changed, 1);
        scope.d = recompose;
    }

    /**
     * Builds a 264-wide card for a price. Unlike FilterField, every argument's flag is OR'd into
     * dirty without first testing $changed. 599186 is 0x92492, the mask 0x92493 without bit 0, so
     * the body is skipped only when bit 0 is clear and each of the seven lower flags is set.
     */
    public static final void PriceRangeFilter(final String value, final String label, final List stores,
            final boolean enabled, final String hint, final p5.c_2 onChange, final p5.a_2 onDone, s0.r_2 $composer,
            final int $changed) {
        $composer.d0(112042371);
        int dirty = $changed | ($composer.f(value) ? 4 : 2) | ($composer.f(label) ? 32 : 16)
                | ($composer.h(stores) ? 256 : 128) | ($composer.g(enabled) ? 2048 : 1024)
                | ($composer.f(hint) ? 16384 : 8192) | ($composer.h(onChange) ? 131072 : 65536)
                | ($composer.h(onDone) ? 1048576 : 524288);
        if ($composer.S(dirty & 1, (0x92493 & dirty) != 599186)) {
            // This holder has no key, so it starts false once and keeps its value when value or
            // stores change.
            Object expanded = $composer.P();
            if (expanded == s0.n_2.a) {
                expanded = s0.b_2.r(Boolean.FALSE);
                $composer.m0(expanded);
            }
            s0.x0_2 expandedState = (s0.x0_2) expanded;
            // Accept a comma as decimal separator.
            String normalized = w5.m_2.s(w5.f_2.J(value).toString(), ',', '.');
            q5.u_2 pattern = FilterFields.decimalPattern;
            pattern.getClass();
            // Text that fails the pattern yields no price, and a null price also nulls both
            // neighbours below.
            if (!((Pattern) pattern.e).matcher(normalized).matches()) {
                normalized = null;
            }
            BigDecimal price;
            if (normalized != null) {
                // For example, "12,5" becomes "12.5" after the separator swap, matches, and parses
                // to 12.5.
                price = w5.l_2.o(normalized);
            } else {
                price = null;
            }
            BigDecimal previousPrice;
            // A step down is offered only while the result stays above zero: 12.5 gives 11.5,
            // while 1 gives 0 and 0.5 gives -0.5, and both of those become null.
            if (price == null || (previousPrice = price.subtract(BigDecimal.ONE)) == null
                    || previousPrice.signum() <= 0) {
                previousPrice = null;
            }
            BigDecimal nextPrice;
            // A step up is offered only while the result stays below maxPrice: 999999998.5 gives
            // 999999999.5, but 999999999 gives 1000000000, which is not below the bound, so it
            // becomes null.
            if (price == null || (nextPrice = price.add(BigDecimal.ONE)) == null || nextPrice.compareTo(maxPrice) >= 0) {
                nextPrice = null;
            }
            float width = 264;
            // PriceRangeContent receives the raw value, the parsed price, both neighbours (each
            // possibly null), the callbacks and expandedState.
            p0.d7.a(androidx.compose.foundation.layout.c_2.n(e1.o_2.a, width), y.e_2.a(16),
                    ((p0.d1_2) $composer.j(p0.f1_2.a)).F, 0L, 0.0F, 6,
                    a1.m_2.d(1107173384, new PriceRangeContent(stores, hint, onChange, previousPrice, enabled, label,
                            onDone, value, price, nextPrice, expandedState), $composer), $composer,
                    12779526, 88);
        } else {
            $composer.V();
        }
        s0.q1_2 scope = $composer.t();
        if (scope != null) {
            scope.d = new PriceRangeRecompose(value, label, stores, enabled, hint, onChange, onDone, $changed);
        }
    }

    /**
     * Sends price to onChange as PriceValue.of of its plain text, and sends nothing when price is
     * null. stripTrailingZeros drops extra decimals and toPlainString avoids exponent form: 12.500
     * gives "12.5", and 100 (stripped to 1E+2) gives "100".
     */
    public static final void emitPlainPrice(p5.c_2 onChange, BigDecimal price) {
        if (price != null) {
            Object companion = PriceValue.Companion;
            // Zero is emitted as a plain "0" instead of a scaled zero.
            String plain = (price.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : price.stripTrailingZeros())
                    .toPlainString();
            q5.j_2.d(plain, "toPlainString(...)");
            onChange.h(PriceValue.of(plain));
        }
    }

    /**
     * Wraps content in a swipe container. checked and onCheckedChange are first put into holders
     * through s0.b_2.v, and those holders, not the raw values, go into the confirm callback.
     */
    public static final void CheckedToggle(boolean checked, ItemAction onCheckedChange, a1.g_2 content,
            s0.r_2 $composer, final int $changed) {
        $composer.d0(293826233);
        int dirty = $changed | ($composer.g(checked) ? 4 : 2) | ($composer.h(onCheckedChange) ? 32 : 16);
        // 146 is 0x92. Besides bit 0 being clear and the flags 2 and 16 set here, skipping needs
        // bit 0x80, which only the caller's $changed can supply, because content's group is never
        // checked in this method.
        if ($composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            s0.x0_2 actionState = s0.b_2.v(onCheckedChange, $composer);
            Boolean boxedChecked = checked;
            int checkedBits = dirty & 0xe;
            s0.x0_2 checkedState = s0.b_2.v(boxedChecked, $composer);
            s0.o2_2 localDensity = e2.r1_2.h;
            // Swipe distance needed to trigger the action.
            float threshold = ((a3.c_2) $composer.j(localDensity)).x(72);
            boolean statesChanged = $composer.f(checkedState) | $composer.f(actionState);
            Object confirm = $composer.P();
            s0.t0_2 empty = s0.n_2.a;
            if (statesChanged || confirm == empty) {
                // The confirm callback is rebuilt only when one of the two holders is replaced,
                // not on every change of their contents.
                confirm = new b5.s_2(checkedState, actionState, 11);
                $composer.m0(confirm);
            }
            p5.c_2 confirmValueChange = (p5.c_2) confirm;
            boolean thresholdChanged = $composer.c(threshold);
            Object positional = $composer.P();
            // The threshold object is rebuilt when the pixel value changes, for example after a
            // density change.
            if (thresholdChanged || positional == empty) {
                positional = new SwipeThreshold(threshold);
                $composer.m0(positional);
            }
            p5.c_2 positionalThreshold = (p5.c_2) positional;
            float swipeDefault = p0.g7.a;
            a3.c_2 density = (a3.c_2) $composer.j(localDensity);
            Object[] inputs = new Object[0];
            p0.h1_2 saverKey = p0.h1_2.z;
            // The restore path and the init object below share the same density, confirm callback
            // and threshold. Swipe state rebuilt from saved data therefore behaves like state
            // created fresh.
            c.a_2 restore = new c.a_2(density, confirmValueChange, positionalThreshold, 5);
            i0.n_2 saver = new i0.n_2(1, saverKey, restore);
            p0.i7 settled = p0.i7.Settled;
            // The init object is rebuilt when any of its four inputs changes; otherwise the stored
            // one is reused.
            boolean initChanged = $composer.f(settled) | $composer.f(density) | $composer.f(confirmValueChange)
                    | $composer.f(positionalThreshold);
            Object init = $composer.P();
            if (initChanged || init == empty) {
                init = new e3.c_2(settled, density, confirmValueChange, positionalThreshold, 3);
                $composer.m0(init);
            }
            p0.h7 swipeState = (p0.h7) b1.q_2.c(inputs, saver, (p5.a_2) init, $composer, 0, 4);
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.a;
            // The semantics object is rebuilt when checked's flag is 4 or onCheckedChange's flag
            // is 32, the values OR'd into dirty above.
            int semanticsChanged = (checkedBits == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object semantics = $composer.P();
            if (semanticsChanged != 0 || semantics == empty) {
                semantics = new ToggleSemantics(checked, onCheckedChange);
                $composer.m0(semantics);
            }
            e1.r_2 modifier = l2.n_2.a(fillMaxSize, false, (p5.c_2) semantics);
            // dirty << 15 & 0x70000 moves checked's group from 0xe to 0x70000, the slot for the
            // call's sixth argument. A flag of 4 becomes 0x20000.
            p0.g7.a(swipeState, a1.m_2.d(1009999835, new i0.g_2(4, swipeState), $composer), modifier, false, false,
                    checked, a1.m_2.d(-110957898, new i0.g_2(5, content), $composer), $composer,
                    0x180c30 | dirty << 15 & 0x70000);
        } else {
            $composer.V();
        }
        s0.q1_2 scope = $composer.t();
        if (scope != null) {
            scope.d = new CheckedToggleRecompose(checked, onCheckedChange, content, $changed);
        }
    }
}
