/*
 * A single shared table of Zapf Dingbats glyph names, a1 to a206 plus space, paired with Unicode
 * code points. The private constructor registers every pair once through mapGlyph. The
 * GlyphNameTable methods then answer from the inherited GlyphList. getAlternateCount and
 * getAlternate enumerate the names stored for a character, the way CharToGlyphMap.lookupChar walks
 * alternates, and getCharByName gives the code stored for a name.
 */
package com.aspose.slides.internal.fonts;

public class ZapfDingbatsGlyphList extends GlyphList implements GlyphNameTable {
    /**
     * Created eagerly when the class loads, and the private constructor leaves this as the only
     * instance.
     */
    public static final ZapfDingbatsGlyphList INSTANCE = new ZapfDingbatsGlyphList();

    private ZapfDingbatsGlyphList() {
        // Space
        mapGlyph("space", 32);
        // space is registered twice, for 32 and for 160, so both characters lead to the same glyph
        // name.
        mapGlyph("space", 160);

        // Most names land in Unicode's Dingbats block from U+2701, but the numbering of names does
        // not follow the code order: a202 sits at 0x2703 between a2 and a3, and a105 sits at
        // 0x2710.
        mapGlyph("a1", 0x2701);
        mapGlyph("a2", 0x2702);
        mapGlyph("a202", 0x2703);
        mapGlyph("a3", 0x2704);
        // Some names point outside the Dingbats block instead: a4 here, and later a11, a12, a35,
        // a71, a73, a76 to a78 and a81. Their Dingbats slots, such as 0x2705, 0x270A and 0x2728,
        // get no entry in this table.
        mapGlyph("a4", 0x260E);
        mapGlyph("a5", 0x2706);
        mapGlyph("a119", 0x2707);
        mapGlyph("a118", 0x2708);
        mapGlyph("a117", 0x2709);
        mapGlyph("a11", 0x261B);
        mapGlyph("a12", 0x261E);
        mapGlyph("a13", 0x270C);
        mapGlyph("a14", 0x270D);
        mapGlyph("a15", 0x270E);
        mapGlyph("a16", 0x270F);
        mapGlyph("a105", 0x2710);
        mapGlyph("a17", 0x2711);
        mapGlyph("a18", 0x2712);
        mapGlyph("a19", 0x2713);
        mapGlyph("a20", 0x2714);
        mapGlyph("a21", 0x2715);
        mapGlyph("a22", 0x2716);
        mapGlyph("a23", 0x2717);
        mapGlyph("a24", 0x2718);
        mapGlyph("a25", 0x2719);
        mapGlyph("a26", 0x271A);
        mapGlyph("a27", 0x271B);
        mapGlyph("a28", 0x271C);
        mapGlyph("a6", 0x271D);
        mapGlyph("a7", 0x271E);
        mapGlyph("a8", 0x271F);
        mapGlyph("a9", 0x2720);
        mapGlyph("a10", 0x2721);
        mapGlyph("a29", 0x2722);
        mapGlyph("a30", 0x2723);
        mapGlyph("a31", 0x2724);
        mapGlyph("a32", 0x2725);
        mapGlyph("a33", 0x2726);
        mapGlyph("a34", 0x2727);
        mapGlyph("a35", 0x2605);
        mapGlyph("a36", 0x2729);
        mapGlyph("a37", 0x272A);
        mapGlyph("a38", 0x272B);
        mapGlyph("a39", 0x272C);
        mapGlyph("a40", 0x272D);
        mapGlyph("a41", 0x272E);
        mapGlyph("a42", 0x272F);
        mapGlyph("a43", 0x2730);
        mapGlyph("a44", 0x2731);
        mapGlyph("a45", 0x2732);
        mapGlyph("a46", 0x2733);
        mapGlyph("a47", 0x2734);
        mapGlyph("a48", 0x2735);
        mapGlyph("a49", 0x2736);
        mapGlyph("a50", 0x2737);
        mapGlyph("a51", 0x2738);
        mapGlyph("a52", 0x2739);
        mapGlyph("a53", 0x273A);
        mapGlyph("a54", 0x273B);
        mapGlyph("a55", 0x273C);
        mapGlyph("a56", 0x273D);
        mapGlyph("a57", 0x273E);
        mapGlyph("a58", 0x273F);
        mapGlyph("a59", 0x2740);
        mapGlyph("a60", 0x2741);
        mapGlyph("a61", 0x2742);
        mapGlyph("a62", 0x2743);
        mapGlyph("a63", 0x2744);
        mapGlyph("a64", 0x2745);
        mapGlyph("a65", 0x2746);
        mapGlyph("a66", 0x2747);
        mapGlyph("a67", 0x2748);
        mapGlyph("a68", 0x2749);
        mapGlyph("a69", 0x274A);
        mapGlyph("a70", 0x274B);
        mapGlyph("a71", 0x25CF);
        mapGlyph("a72", 0x274D);
        mapGlyph("a73", 0x25A0);
        mapGlyph("a74", 0x274F);
        mapGlyph("a203", 0x2750);
        mapGlyph("a75", 0x2751);
        mapGlyph("a204", 0x2752);
        mapGlyph("a76", 0x25B2);
        mapGlyph("a77", 0x25BC);
        mapGlyph("a78", 0x25C6);
        mapGlyph("a79", 0x2756);
        mapGlyph("a81", 0x25D7);
        mapGlyph("a82", 0x2758);
        mapGlyph("a83", 0x2759);
        mapGlyph("a84", 0x275A);
        mapGlyph("a97", 0x275B);
        mapGlyph("a98", 0x275C);
        mapGlyph("a99", 0x275D);
        mapGlyph("a100", 0x275E);
        // The codes 0x2768 to 0x2775 are assigned in code order, while the names jump around: a89,
        // a90, a93, a94, a91, a92, a205, a85, a206 and so on.
        mapGlyph("a89", 0x2768);
        mapGlyph("a90", 0x2769);
        mapGlyph("a93", 0x276A);
        mapGlyph("a94", 0x276B);
        mapGlyph("a91", 0x276C);
        mapGlyph("a92", 0x276D);
        mapGlyph("a205", 0x276E);
        mapGlyph("a85", 0x276F);
        mapGlyph("a206", 0x2770);
        mapGlyph("a86", 0x2771);
        mapGlyph("a87", 0x2772);
        mapGlyph("a88", 0x2773);
        mapGlyph("a95", 0x2774);
        mapGlyph("a96", 0x2775);
        // a101 to a108 fill 0x2761 to 0x2767, with a105 skipped because it was mapped to 0x2710
        // above, and 0x275F and 0x2760 stay unmapped.
        mapGlyph("a101", 0x2761);

        mapGlyph("a102", 0x2762);
        mapGlyph("a103", 0x2763);
        mapGlyph("a104", 0x2764);
        mapGlyph("a106", 0x2765);
        mapGlyph("a107", 0x2766);
        mapGlyph("a108", 0x2767);

        // The four names a109 to a112 go to 0x2660, 0x2665, 0x2666 and 0x2663 respectively, all
        // outside the Dingbats block.
        mapGlyph("a112", 0x2663);
        mapGlyph("a111", 0x2666);
        mapGlyph("a110", 0x2665);
        mapGlyph("a109", 0x2660);

        // a120 to a129 take 0x2460 to 0x2469. From a130 the sequence resumes inside Dingbats at
        // 0x2776 and runs unbroken to a160 at 0x2794.
        mapGlyph("a120", 0x2460);
        mapGlyph("a121", 0x2461);
        mapGlyph("a122", 0x2462);
        mapGlyph("a123", 0x2463);
        mapGlyph("a124", 0x2464);
        mapGlyph("a125", 0x2465);
        mapGlyph("a126", 0x2466);
        mapGlyph("a127", 0x2467);
        mapGlyph("a128", 0x2468);
        mapGlyph("a129", 0x2469);
        mapGlyph("a130", 0x2776);
        mapGlyph("a131", 0x2777);
        mapGlyph("a132", 0x2778);
        mapGlyph("a133", 0x2779);
        mapGlyph("a134", 0x277A);
        mapGlyph("a135", 0x277B);
        mapGlyph("a136", 0x277C);
        mapGlyph("a137", 0x277D);
        mapGlyph("a138", 0x277E);
        mapGlyph("a139", 0x277F);
        mapGlyph("a140", 0x2780);
        mapGlyph("a141", 0x2781);
        mapGlyph("a142", 0x2782);
        mapGlyph("a143", 0x2783);
        mapGlyph("a144", 0x2784);
        mapGlyph("a145", 0x2785);
        mapGlyph("a146", 0x2786);
        mapGlyph("a147", 0x2787);
        mapGlyph("a148", 0x2788);
        mapGlyph("a149", 0x2789);
        mapGlyph("a150", 0x278A);
        mapGlyph("a151", 0x278B);
        mapGlyph("a152", 0x278C);
        mapGlyph("a153", 0x278D);
        mapGlyph("a154", 0x278E);
        mapGlyph("a155", 0x278F);
        mapGlyph("a156", 0x2790);
        mapGlyph("a157", 0x2791);
        mapGlyph("a158", 0x2792);
        mapGlyph("a159", 0x2793);
        mapGlyph("a160", 0x2794);
        // a161, a163 and a164 use 0x2192, 0x2194 and 0x2195 outside Dingbats, which leaves 0x2795
        // to 0x2797 unmapped, and a162 appears below at 0x27A3.
        mapGlyph("a161", 0x2192);
        mapGlyph("a163", 0x2194);        // <->
        mapGlyph("a164", 0x2195);
        mapGlyph("a196", 0x2798);
        mapGlyph("a165", 0x2799);
        mapGlyph("a192", 0x279A);
        mapGlyph("a166", 0x279B);
        mapGlyph("a167", 0x279C);
        mapGlyph("a168", 0x279D);
        mapGlyph("a169", 0x279E);
        mapGlyph("a170", 0x279F);
        mapGlyph("a171", 0x27A0);
        mapGlyph("a172", 0x27A1);
        mapGlyph("a173", 0x27A2);
        mapGlyph("a162", 0x27A3);
        mapGlyph("a174", 0x27A4);
        mapGlyph("a175", 0x27A5);
        mapGlyph("a176", 0x27A6);
        mapGlyph("a177", 0x27A7);
        mapGlyph("a178", 0x27A8);
        mapGlyph("a179", 0x27A9);
        mapGlyph("a193", 0x27AA);
        mapGlyph("a180", 0x27AB);
        mapGlyph("a199", 0x27AC);
        mapGlyph("a181", 0x27AD);
        mapGlyph("a200", 0x27AE);
        mapGlyph("a182", 0x27AF);
        // 0x27B0 is skipped, since a182 ends at 0x27AF and a201 starts at 0x27B1, and the table
        // stops at 0x27BE.
        mapGlyph("a201", 0x27B1);
        mapGlyph("a183", 0x27B2);
        mapGlyph("a184", 0x27B3);
        mapGlyph("a197", 0x27B4);
        mapGlyph("a185", 0x27B5);
        mapGlyph("a194", 0x27B6);
        mapGlyph("a198", 0x27B7);
        mapGlyph("a186", 0x27B8);
        mapGlyph("a195", 0x27B9);
        mapGlyph("a187", 0x27BA);
        mapGlyph("a188", 0x27BB);
        mapGlyph("a189", 0x27BC);
        mapGlyph("a190", 0x27BD);
        mapGlyph("a191", 0x27BE);
    }

    @Override
    public final int getAlternateCount(char c) {
        // Returns how many names the base table holds for c, and callers pass indexes below this
        // count to getAlternate.
        return super.getGlyphNames(c).length;
    }

    @Override
    public final String getAlternate(char c, int alt) {
        // alt is an index into that same array, so a value at or beyond the count throws
        // ArrayIndexOutOfBoundsException.
        return super.getGlyphNames(c)[alt];
    }

    @Override
    public final char getCharByName(String name) {
        // The int code is narrowed to char, keeping its low 16 bits, and every code registered
        // above fits in that range.
        return (char) super.getGlyphCode(name);
    }
}
