/*
 * Builds fixed lookup tables as BidirectionalMap instances, and each method creates and fills a
 * new map on every call, so callers never share a map. Several tables list the same pairs as
 * another table with key and value swapped, so a value can be translated one way and back again.
 * Some tables add the same key or the same value more than once. What a lookup returns for those
 * entries depends on how BidirectionalMap handles repeats, so keep the insertion order when
 * editing.
 */
package com.aspose.slides;

import com.aspose.slides.internal.openxml.BidirectionalMap;

class LookupTables {
    /**
     * Adds each int key from 0x0 to 0x1a once, 27 entries in all, and 0x0 is the only key that
     * maps to a negative byte. Bytes repeat across keys: 0x2, 0x6, 0xC, 0xE and 0x12 all give 1.
     * Tables A to E below each reverse a group of these entries, and together they cover every key
     * except 0x0 and 0x17.
     */
    public static BidirectionalMap<Integer, Byte> intToByteTableA() {
        BidirectionalMap<Integer, Byte> table = new BidirectionalMap<Integer, Byte>();
        table.add(0x0, (byte)-1);
        table.add(0x1, (byte)0);
        table.add(0x2, (byte)1);
        table.add(0x3, (byte)2);
        table.add(0x4, (byte)3);
        table.add(0x5, (byte)14);
        table.add(0x6, (byte)1);
        table.add(0x7, (byte)4);
        table.add(0x8, (byte)5);
        table.add(0x9, (byte)6);
        table.add(0xA, (byte)7);
        table.add(0xB, (byte)14);
        table.add(0xC, (byte)1);
        table.add(0xD, (byte)0);
        table.add(0xE, (byte)1);
        table.add(0xF, (byte)2);
        table.add(0x10, (byte)3);
        table.add(0x11, (byte)0);
        table.add(0x12, (byte)1);
        table.add(0x13, (byte)8);
        table.add(0x14, (byte)9);
        table.add(0x15, (byte)10);
        table.add(0x16, (byte)12);
        table.add(0x17, (byte)12);
        table.add(0x18, (byte)13);
        table.add(0x19, (byte)8);
        table.add(0x1a, (byte)15);
        return table;
    }

    /**
     * Reverses keys 0x1 to 0xA, 0x13 and 0x1a of intToByteTableA. For example, 0x13 gives byte 8
     * there, and byte 8 gives 0x13 here.
     */
    public static BidirectionalMap<Byte, Integer> byteToIntTableA() {
        BidirectionalMap<Byte, Integer> table = new BidirectionalMap<Byte, Integer>();
        table.add((byte)0, 1);
        table.add((byte)1, 2);
        table.add((byte)2, 3);
        table.add((byte)3, 4);
        table.add((byte)14, 5);
        // Byte 1 is added a second time, already mapped to 2 above, matching that both 0x2 and 0x6
        // give byte 1 in intToByteTableA.
        table.add((byte)1, 6);
        table.add((byte)4, 7);
        table.add((byte)5, 8);
        table.add((byte)6, 9);
        table.add((byte)7, 10);
        table.add((byte)15, 0x1a);
        table.add((byte)8, 0x13);
        return table;
    }

    /**
     * Holds the first ten pairs of byteToIntTableA except the pair of byte 1 with 2, so byte 1
     * appears only with 6, and bytes 15 and 8 are left out.
     */
    public static BidirectionalMap<Byte, Integer> byteToIntTableB() {
        BidirectionalMap<Byte, Integer> table = new BidirectionalMap<Byte, Integer>();
        table.add((byte)0, 1);
        table.add((byte)1, 6);
        table.add((byte)2, 3);
        table.add((byte)3, 4);
        table.add((byte)14, 5);
        table.add((byte)4, 7);
        table.add((byte)5, 8);
        table.add((byte)6, 9);
        table.add((byte)7, 10);
        return table;
    }

    /**
     * Reverses keys 0xB and 0xC of intToByteTableA, which give bytes 14 and 1.
     */
    public static BidirectionalMap<Byte, Integer> byteToIntTableC() {
        BidirectionalMap<Byte, Integer> table = new BidirectionalMap<Byte, Integer>();
        table.add((byte)14, 11);
        table.add((byte)1, 12);
        return table;
    }

    /**
     * Reverses keys 0xD to 0x10, 0x13 to 0x16, 0x18 and 0x1a of intToByteTableA. Byte 8 gives 19
     * and byte 15 gives 26, the same results byteToIntTableA gives for those bytes.
     */
    public static BidirectionalMap<Byte, Integer> byteToIntTableD() {
        BidirectionalMap<Byte, Integer> table = new BidirectionalMap<Byte, Integer>();
        table.add((byte)0, 13);
        table.add((byte)1, 14);
        table.add((byte)2, 15);
        table.add((byte)3, 16);
        table.add((byte)8, 19);
        table.add((byte)9, 20);
        table.add((byte)10, 21);
        table.add((byte)12, 22);
        table.add((byte)13, 24);
        table.add((byte)15, 26);
        return table;
    }

    /**
     * Reverses keys 0x11, 0x12 and 0x19 of intToByteTableA. Bytes 0 and 1 get different ints here
     * than in the other reversing tables, so the result depends on which table the caller picks.
     */
    public static BidirectionalMap<Byte, Integer> byteToIntTableE() {
        BidirectionalMap<Byte, Integer> table = new BidirectionalMap<Byte, Integer>();
        table.add((byte)0, 17);
        table.add((byte)1, 18);
        table.add((byte)8, 25);
        return table;
    }

    /**
     * Maps each int from 0 to 16 once: 0 to 6 map to themselves, and 7 to 16 all map to 6, so 12
     * gives 6.
     */
    public static BidirectionalMap<Integer, Integer> intToIntTableA() {
        BidirectionalMap<Integer, Integer> table = new BidirectionalMap<Integer, Integer>();
        table.add(0, 0);
        table.add(1, 1);
        table.add(2, 2);
        table.add(3, 3);
        table.add(4, 4);
        table.add(5, 5);
        table.add(6, 6);
        table.add(8, 6);
        table.add(9, 6);
        table.add(11, 6);
        table.add(10, 6);
        table.add(12, 6);
        table.add(13, 6);
        table.add(7, 6);
        table.add(15, 6);
        table.add(14, 6);
        table.add(16, 6);
        return table;
    }

    /**
     * Holds the pairs of intToIntTableA with the sides swapped. Ints 0 to 5 are single keys, while
     * key 6 is added eleven times: once with 6 and once with each of 7 to 16.
     */
    public static BidirectionalMap<Integer, Integer> intToIntTableB() {
        BidirectionalMap<Integer, Integer> table = new BidirectionalMap<Integer, Integer>();
        table.add(0, 0);
        table.add(1, 1);
        table.add(2, 2);
        table.add(3, 3);
        table.add(4, 4);
        table.add(5, 5);
        table.add(6, 6);
        table.add(6, 8);
        table.add(6, 9);
        table.add(6, 11);
        table.add(6, 10);
        table.add(6, 12);
        table.add(6, 13);
        table.add(6, 7);
        table.add(6, 15);
        table.add(6, 14);
        table.add(6, 16);
        return table;
    }

    /**
     * Holds 24 pairs in which int keys 1, 8, 9, 10 and 11 repeat with different bytes, and key 8
     * appears eight times. byteToIntTableF lists the same pairs in the same order with the sides
     * swapped.
     */
    public static BidirectionalMap<Integer, Byte> intToByteTableB() {
        BidirectionalMap<Integer, Byte> table = new BidirectionalMap<Integer, Byte>();
        table.add(0, (byte)0);
        table.add(7, (byte)10);
        table.add(1, (byte)15);
        table.add(8, (byte)28);
        table.add(16, (byte)11);
        table.add(15, (byte)14);
        table.add(10, (byte)29);
        table.add(11, (byte)30);
        table.add(14, (byte)23);
        table.add(8, (byte)13);
        table.add(10, (byte)20);
        table.add(11, (byte)21);
        table.add(9, (byte)19);
        table.add(9, (byte)18);
        table.add(13, (byte)22);
        table.add(8, (byte)8);
        table.add(8, (byte)9);
        table.add(8, (byte)4);
        table.add(8, (byte)5);
        table.add(8, (byte)16);
        table.add(8, (byte)17);
        table.add(1, (byte)3);
        table.add(1, (byte)6);
        table.add(1, (byte)7);
        return table;
    }

    /**
     * Each of the 24 byte keys occurs once, so each resolves to one int. For example, 28, 13, 8,
     * 9, 4, 5, 16 and 17 all give 8.
     */
    public static BidirectionalMap<Byte, Integer> byteToIntTableF() {
        BidirectionalMap<Byte, Integer> table = new BidirectionalMap<Byte, Integer>();
        table.add((byte)0, 0);
        table.add((byte)10, 7);
        table.add((byte)15, 1);
        table.add((byte)28, 8);
        table.add((byte)11, 16);
        table.add((byte)14, 15);
        table.add((byte)29, 10);
        table.add((byte)30, 11);
        table.add((byte)23, 14);
        table.add((byte)13, 8);
        table.add((byte)20, 10);
        table.add((byte)21, 11);
        table.add((byte)19, 9);
        table.add((byte)18, 9);
        table.add((byte)22, 13);
        table.add((byte)8, 8);
        table.add((byte)9, 8);
        table.add((byte)4, 8);
        table.add((byte)5, 8);
        table.add((byte)16, 8);
        table.add((byte)17, 8);
        table.add((byte)3, 1);
        table.add((byte)6, 1);
        table.add((byte)7, 1);
        return table;
    }

    /**
     * Maps bytes 0 to 10 one to one onto ints 0 to 10. Bytes 1 to 6 go to 5 to 10, bytes 7 to 10
     * go to 1 to 4, and 0 stays 0.
     */
    public static BidirectionalMap<Byte, Integer> byteToIntTableG() {
        BidirectionalMap<Byte, Integer> table = new BidirectionalMap<Byte, Integer>();
        table.add((byte)2, 6);
        table.add((byte)4, 8);
        table.add((byte)1, 5);
        table.add((byte)3, 7);
        table.add((byte)5, 9);
        table.add((byte)6, 10);
        table.add((byte)0, 0);
        table.add((byte)8, 2);
        table.add((byte)7, 1);
        table.add((byte)9, 3);
        table.add((byte)10, 4);
        return table;
    }

    /**
     * Holds exactly the pairs of byteToIntTableG reversed, so 6 gives byte 2, and byteToIntTableG
     * turns 2 back into 6.
     */
    public static BidirectionalMap<Integer, Byte> intToByteTableC() {
        BidirectionalMap<Integer, Byte> table = new BidirectionalMap<Integer, Byte>();
        table.add(6, (byte)2);
        table.add(8, (byte)4);
        table.add(5, (byte)1);
        table.add(7, (byte)3);
        table.add(9, (byte)5);
        table.add(10, (byte)6);
        table.add(0, (byte)0);
        table.add(2, (byte)8);
        table.add(1, (byte)7);
        table.add(3, (byte)9);
        table.add(4, (byte)10);
        return table;
    }

    /**
     * Rotates 0, 1 and 2: byte 1 gives 0, 2 gives 1 and 0 gives 2. intToByteTableD undoes this.
     */
    public static BidirectionalMap<Byte, Integer> byteToIntTableH() {
        BidirectionalMap<Byte, Integer> table = new BidirectionalMap<Byte, Integer>();
        table.add((byte)1, 0);
        table.add((byte)2, 1);
        table.add((byte)0, 2);
        return table;
    }

    public static BidirectionalMap<Integer, Byte> intToByteTableD() {
        BidirectionalMap<Integer, Byte> table = new BidirectionalMap<Integer, Byte>();
        table.add(0, (byte)1);
        table.add(1, (byte)2);
        table.add(2, (byte)0);
        return table;
    }

    public static BidirectionalMap<Byte, Integer> byteToIntTableI() {
        BidirectionalMap<Byte, Integer> table = new BidirectionalMap<Byte, Integer>();
        table.add((byte)0, 0);
        table.add((byte)1, 1);
        table.add((byte)2, 2);
        table.add((byte)3, 3);
        table.add((byte)4, 4);
        table.add((byte)5, 5);
        table.add((byte)6, 6);
        table.add((byte)7, 7);
        table.add((byte)8, 8);
        table.add((byte)9, 9);
        table.add((byte)10, 10);
        table.add((byte)11, 11);
        table.add((byte)12, 12);
        table.add((byte)13, 13);
        table.add((byte)14, 14);
        table.add((byte)15, 15);
        table.add((byte)16, 16);
        table.add((byte)17, 17);
        table.add((byte)18, 18);
        table.add((byte)19, 19);
        table.add((byte)20, 20);
        table.add((byte)21, 21);
        table.add((byte)22, 22);
        table.add((byte)23, 23);
        table.add((byte)24, 24);
        table.add((byte)25, 25);
        table.add((byte)26, 26);
        table.add((byte)27, 27);
        table.add((byte)28, 28);
        table.add((byte)29, 29);
        table.add((byte)30, 30);
        table.add((byte)31, 31);
        table.add((byte)32, 32);
        table.add((byte)33, 33);
        table.add((byte)34, 34);
        table.add((byte)35, 35);
        table.add((byte)36, 36);
        table.add((byte)37, 37);
        table.add((byte)38, 38);
        table.add((byte)39, 39);
        table.add((byte)40, 40);
        table.add((byte)41, 41);
        table.add((byte)42, 42);
        table.add((byte)43, 43);
        table.add((byte)44, 44);
        table.add((byte)45, 45);
        table.add((byte)46, 46);
        table.add((byte)47, 47);
        table.add((byte)48, 48);
        // Bytes 0 to 48 map to the same int, but from 49 on the values repeat earlier ones. 51 and
        // 54 both give 0, and 49, 50, 52 and 53 give 13, 14, 15 and 16, so reversing any of those
        // ints has more than one candidate byte.
        table.add((byte)49, 13);
        table.add((byte)50, 14);
        table.add((byte)51, 0);
        table.add((byte)52, 15);
        table.add((byte)53, 16);
        table.add((byte)54, 0);
        return table;
    }

    /**
     * Keys 0 to 9 each appear once. Keys 0, 3, 6 and 8 give 0, keys 1 and 4 give 1, and the rest
     * give 2.
     */
    public static BidirectionalMap<Integer, Byte> intToByteTableE() {
        BidirectionalMap<Integer, Byte> table = new BidirectionalMap<Integer, Byte>();
        table.add(0, (byte)0);
        table.add(1, (byte)1);
        table.add(2, (byte)2);
        table.add(3, (byte)0);
        table.add(8, (byte)0);
        table.add(6, (byte)0);
        table.add(4, (byte)1);
        table.add(5, (byte)2);
        table.add(7, (byte)2);
        table.add(9, (byte)2);
        return table;
    }

    /**
     * Uses the same keys 0 to 9 as intToByteTableE, but only bytes 0 and 1: keys 3, 4, 5, 8 and 9
     * give 1, and the others give 0.
     */
    public static BidirectionalMap<Integer, Byte> intToByteTableF() {
        BidirectionalMap<Integer, Byte> table = new BidirectionalMap<Integer, Byte>();
        table.add(0, (byte)0);
        table.add(3, (byte)1);
        table.add(1, (byte)0);
        table.add(2, (byte)0);
        table.add(8, (byte)1);
        table.add(6, (byte)0);
        table.add(4, (byte)1);
        table.add(5, (byte)1);
        table.add(7, (byte)0);
        table.add(9, (byte)1);
        return table;
    }

    /**
     * Maps bytes 0, 1 and 2, the range intToByteTableE produces, to the same ints.
     */
    public static BidirectionalMap<Byte, Integer> byteToIntTableJ() {
        BidirectionalMap<Byte, Integer> table = new BidirectionalMap<Byte, Integer>();
        table.add((byte)0, 0);
        table.add((byte)1, 1);
        table.add((byte)2, 2);
        return table;
    }

    /**
     * Bytes -1 and 0 both give 3, 1 gives 4 and 2 gives 5, so for these keys the result is the
     * byte plus 3, with -1 treated as 0.
     */
    public static BidirectionalMap<Byte, Integer> byteToIntTableK() {
        BidirectionalMap<Byte, Integer> table = new BidirectionalMap<Byte, Integer>();
        table.add((byte)-1, 3);
        table.add((byte)0, 3);
        table.add((byte)1, 4);
        table.add((byte)2, 5);
        return table;
    }
}
