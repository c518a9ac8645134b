/*
 * Holds eight fixed lookup tables: five map small integer codes to byte codes, two map byte codes
 * back to integers, and one maps integers to integers. A static initializer fills them all once,
 * when the class is first used. Each field is public, static and final, so every caller shares the
 * same Dictionary instance and sees any change made to its entries. Lookups go by key, so the
 * order of the set_Item calls does not affect them.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

class CodeTables {
    /**
     * Keys 0 to 11. Several keys share a value: 3 through 7 all give 0 and 8 through 11 all give
     * 1, so a value does not identify its key.
     */
    public static final Dictionary<Integer, Byte> primaryCodes = new Dictionary<>();
    /**
     * Only keys 0 to 3; 0 and 3 both give -1.
     */
    public static final Dictionary<Integer, Byte> secondaryCodes = new Dictionary<>();
    /**
     * Keys 0 to 8, with values rising by key: 0 gives -1, 1 gives 0, 2 gives 2, and from 3 on each
     * step adds 2, up to 15 for key 8.
     */
    public static final Dictionary<Integer, Byte> extendedCodes = new Dictionary<>();
    /**
     * Keys 0 to 6. Pairs of keys share a value: 1 and 2 give 0, and 3 and 4 give 2.
     */
    public static final Dictionary<Integer, Byte> shortCodes = new Dictionary<>();
    /**
     * Keys 1 to 16, with no entry for 12 and none for 0. Keys 7 and 9 both give 9, and 2, 4 and 10
     * all give 1.
     */
    public static final Dictionary<Integer, Byte> wideCodes = new Dictionary<>();
    /**
     * Each byte from -1 to 8 maps to that byte plus one; for example 4 gives 5.
     */
    public static final Dictionary<Byte, Integer> reverseCodes = new Dictionary<>();
    /**
     * Byte keys 0 to 15. Keys 1, 8, 11, 12 and 13 all give 2, so a lookup in the other direction
     * would not be unique.
     */
    public static final Dictionary<Byte, Integer> reverseExtendedCodes = new Dictionary<>();
    /**
     * Keys -1 to 3: -1 gives 0, 0 gives 3, 1 gives 5, 2 gives 4 and 3 gives 6.
     */
    public static final Dictionary<Integer, Integer> offsetCodes = new Dictionary<>();

    static {
        primaryCodes.set_Item(0, (byte) -1);
        primaryCodes.set_Item(2, (byte) 1);
        primaryCodes.set_Item(3, (byte) 0);
        primaryCodes.set_Item(4, (byte) 0);
        primaryCodes.set_Item(5, (byte) 0);
        primaryCodes.set_Item(6, (byte) 0);
        primaryCodes.set_Item(7, (byte) 0);
        primaryCodes.set_Item(8, (byte) 1);
        primaryCodes.set_Item(9, (byte) 1);
        primaryCodes.set_Item(10, (byte) 1);
        primaryCodes.set_Item(11, (byte) 1);
        primaryCodes.set_Item(1, (byte) 0);
        secondaryCodes.set_Item(0, (byte) -1);
        secondaryCodes.set_Item(2, (byte) 1);
        secondaryCodes.set_Item(1, (byte) 0);
        secondaryCodes.set_Item(3, (byte) -1);
        extendedCodes.set_Item(0, (byte) -1);
        extendedCodes.set_Item(4, (byte) 7);
        extendedCodes.set_Item(6, (byte) 11);
        extendedCodes.set_Item(7, (byte) 13);
        extendedCodes.set_Item(3, (byte) 5);
        extendedCodes.set_Item(5, (byte) 9);
        extendedCodes.set_Item(1, (byte) 0);
        extendedCodes.set_Item(2, (byte) 2);
        extendedCodes.set_Item(8, (byte) 15);
        shortCodes.set_Item(0, (byte) -1);
        shortCodes.set_Item(1, (byte) 0);
        shortCodes.set_Item(2, (byte) 0);
        shortCodes.set_Item(3, (byte) 2);
        shortCodes.set_Item(4, (byte) 2);
        shortCodes.set_Item(5, (byte) 1);
        shortCodes.set_Item(6, (byte) 3);
        wideCodes.set_Item(7, (byte) 9);
        wideCodes.set_Item(15, (byte) 4);
        wideCodes.set_Item(14, (byte) 6);
        wideCodes.set_Item(5, (byte) 15);
        wideCodes.set_Item(13, (byte) 7);
        wideCodes.set_Item(11, (byte) 14);
        wideCodes.set_Item(6, (byte) 8);
        wideCodes.set_Item(9, (byte) 9);
        wideCodes.set_Item(2, (byte) 1);
        wideCodes.set_Item(10, (byte) 1);
        wideCodes.set_Item(16, (byte) 5);
        wideCodes.set_Item(3, (byte) 3);
        wideCodes.set_Item(8, (byte) 10);
        wideCodes.set_Item(4, (byte) 1);
        wideCodes.set_Item(1, (byte) 0);
        reverseCodes.set_Item((byte) -1, 0);
        reverseCodes.set_Item((byte) 7, 8);
        reverseCodes.set_Item((byte) 6, 7);
        reverseCodes.set_Item((byte) 8, 9);
        reverseCodes.set_Item((byte) 4, 5);
        reverseCodes.set_Item((byte) 3, 4);
        reverseCodes.set_Item((byte) 5, 6);
        reverseCodes.set_Item((byte) 1, 2);
        reverseCodes.set_Item((byte) 0, 1);
        reverseCodes.set_Item((byte) 2, 3);
        reverseExtendedCodes.set_Item((byte) 1, 2);
        reverseExtendedCodes.set_Item((byte) 2, 1);
        reverseExtendedCodes.set_Item((byte) 9, 7);
        reverseExtendedCodes.set_Item((byte) 11, 2);
        reverseExtendedCodes.set_Item((byte) 4, 15);
        reverseExtendedCodes.set_Item((byte) 12, 2);
        reverseExtendedCodes.set_Item((byte) 6, 14);
        reverseExtendedCodes.set_Item((byte) 7, 13);
        reverseExtendedCodes.set_Item((byte) 13, 2);
        reverseExtendedCodes.set_Item((byte) 8, 2);
        reverseExtendedCodes.set_Item((byte) 15, 5);
        reverseExtendedCodes.set_Item((byte) 14, 11);
        reverseExtendedCodes.set_Item((byte) 5, 16);
        reverseExtendedCodes.set_Item((byte) 3, 3);
        reverseExtendedCodes.set_Item((byte) 10, 8);
        reverseExtendedCodes.set_Item((byte) 0, 1);
        offsetCodes.set_Item(1, 5);
        offsetCodes.set_Item(3, 6);
        offsetCodes.set_Item(0, 3);
        offsetCodes.set_Item(-1, 0);
        offsetCodes.set_Item(2, 4);
    }
}
