/*
 * Holds five fixed integer attribute arrays, named A to E, with no logic of its own.
 */
package styleable;

public abstract class StyleableAttrs {
    public static final int[] ATTRS_A = {16843173, 16843551, 16844359, 2130771968, 2130771981};
    public static final int[] ATTRS_B = {2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977};
    public static final int[] ATTRS_C = {16844082, 16844083, 16844095, 16844143, 16844144, 2130771969, 2130771978, 2130771979, 2130771980, 2130771985};
    public static final int[] ATTRS_D = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    /**
     * ATTRS_E repeats the first value of ATTRS_A.
     */
    public static final int[] ATTRS_E = {16843173, 16844052};
}
