/*
 * Eight public static dictionaries, each created and then filled by the static block after it, in
 * declaration order, when the class is loaded, so every table is complete before outside code can
 * read it. The fields are final but the dictionaries are mutable and shared by all callers, so a
 * set_Item anywhere changes the table for the whole program. Several tables use (byte) 255, which
 * Java stores as -1.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

class LookupTables2 {
    /**
     * Covers keys 0 to 11: key 2 and keys 8 to 11 give 1, key 1 and keys 3 to 7 give 0, and key 0
     * gives 255.
     */
    public static final Dictionary<Integer, Byte> primaryCodes = new Dictionary<Integer, Byte>();

    static {
        primaryCodes.set_Item(0, (byte) 255);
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
    }

    /**
     * Keys 0 and 3 both map to 255, so this table cannot be reversed one-to-one.
     */
    public static final Dictionary<Integer, Byte> secondaryCodes = new Dictionary<Integer, Byte>();

    static {
        secondaryCodes.set_Item(0, (byte) 255);
        secondaryCodes.set_Item(2, (byte) 1);
        secondaryCodes.set_Item(1, (byte) 0);
        secondaryCodes.set_Item(3, (byte) 255);
    }

    /**
     * For keys 3 to 8 the code is 2k - 1, e.g. key 5 gives 9; keys 1 and 2 give 0 and 2.
     */
    public static final Dictionary<Integer, Byte> runCodes = new Dictionary<Integer, Byte>();

    static {
        runCodes.set_Item(0, (byte) 255);
        runCodes.set_Item(4, (byte) 7);
        runCodes.set_Item(6, (byte) 11);
        runCodes.set_Item(7, (byte) 13);
        runCodes.set_Item(3, (byte) 5);
        runCodes.set_Item(5, (byte) 9);
        runCodes.set_Item(1, (byte) 0);
        runCodes.set_Item(2, (byte) 2);
        runCodes.set_Item(8, (byte) 15);
    }

    /**
     * Keys come in pairs that share a code: 1 and 2 give 0, 3 and 4 give 2.
     */
    public static final Dictionary<Integer, Byte> shortCodes = new Dictionary<Integer, Byte>();

    static {
        shortCodes.set_Item(0, (byte) 255);
        shortCodes.set_Item(1, (byte) 0);
        shortCodes.set_Item(2, (byte) 0);
        shortCodes.set_Item(3, (byte) 2);
        shortCodes.set_Item(4, (byte) 2);
        shortCodes.set_Item(5, (byte) 1);
        shortCodes.set_Item(6, (byte) 3);
    }

    /**
     * Covers keys 1 to 16 except 12, and several keys share a code, e.g. 2, 4 and 10 all give 1.
     */
    public static final Dictionary<Integer, Byte> longCodes = new Dictionary<Integer, Byte>();

    static {
        longCodes.set_Item(7, (byte) 9);
        longCodes.set_Item(15, (byte) 4);
        longCodes.set_Item(14, (byte) 6);
        longCodes.set_Item(5, (byte) 15);
        longCodes.set_Item(13, (byte) 7);
        longCodes.set_Item(11, (byte) 14);
        longCodes.set_Item(6, (byte) 8);
        longCodes.set_Item(9, (byte) 9);
        longCodes.set_Item(2, (byte) 1);
        longCodes.set_Item(10, (byte) 1);
        longCodes.set_Item(16, (byte) 5);
        longCodes.set_Item(3, (byte) 3);
        longCodes.set_Item(8, (byte) 10);
        longCodes.set_Item(4, (byte) 1);
        longCodes.set_Item(1, (byte) 0);
    }

    /**
     * Reading each byte key as signed, the value is always key + 1: (byte) 255 is -1 and maps to
     * 0, and 8 maps to 9.
     */
    public static final Dictionary<Byte, Integer> codeToValue = new Dictionary<Byte, Integer>();

    static {
        codeToValue.set_Item((byte) 255, 0);
        codeToValue.set_Item((byte) 7, 8);
        codeToValue.set_Item((byte) 6, 7);
        codeToValue.set_Item((byte) 8, 9);
        codeToValue.set_Item((byte) 4, 5);
        codeToValue.set_Item((byte) 3, 4);
        codeToValue.set_Item((byte) 5, 6);
        codeToValue.set_Item((byte) 1, 2);
        codeToValue.set_Item((byte) 0, 1);
        codeToValue.set_Item((byte) 2, 3);
    }

    /**
     * Undoes longCodes for many entries, e.g. longCodes sends 15 to 4 and this table sends 4 back
     * to 15; where several longCodes keys share a code only one comes back, e.g. 1 returns 2, not
     * 4 or 10.
     */
    public static final Dictionary<Byte, Integer> valueToCode = new Dictionary<Byte, Integer>();

    static {
        valueToCode.set_Item((byte) 1, 2);
        valueToCode.set_Item((byte) 2, 1);
        valueToCode.set_Item((byte) 9, 7);
        valueToCode.set_Item((byte) 11, 2);
        valueToCode.set_Item((byte) 4, 15);
        valueToCode.set_Item((byte) 12, 2);
        valueToCode.set_Item((byte) 6, 14);
        valueToCode.set_Item((byte) 7, 13);
        valueToCode.set_Item((byte) 13, 2);
        valueToCode.set_Item((byte) 8, 2);
        valueToCode.set_Item((byte) 15, 5);
        valueToCode.set_Item((byte) 14, 11);
        valueToCode.set_Item((byte) 5, 16);
        valueToCode.set_Item((byte) 3, 3);
        valueToCode.set_Item((byte) 10, 8);
        valueToCode.set_Item((byte) 0, 1);
    }

    /**
     * Keys run from -1 to 4; keys 3 and 4 both give 6.
     */
    public static final Dictionary<Integer, Integer> intToIntMap = new Dictionary<Integer, Integer>();

    static {
        intToIntMap.set_Item(1, 5);
        intToIntMap.set_Item(3, 6);
        intToIntMap.set_Item(4, 6);
        intToIntMap.set_Item(0, 3);
        intToIntMap.set_Item(-1, 0);
        intToIntMap.set_Item(2, 4);
    }
}
