/*
 * Builds a fixed table of math glyph outlines in several sizes and lays out the one that fits a
 * requested extent. It covers parentheses, square brackets, braces, angle brackets, slashes,
 * vertical bars, radicals, summation, product and integral signs, a wide circumflex and an
 * over-arrow. The constructor parses every outline once through createGlyph, which flips it so y
 * grows downward from the glyph's top, and stores the results in per-symbol arrays.
 * buildStretchedGlyph and buildRadical derive one scale factor from the requested size;
 * buildVariant then scans a symbol's array until a scaled variant exceeds the target, and
 * layoutGlyph returns scaled, optionally mirrored points with width, ascent and height metrics.
 * For radicals, layoutRadical widens the top bar, and buildRadical keeps trying larger variants
 * until the result is tall enough.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.conversion.ObjectActivator;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IndexMath;

/**
 * Serves the StyleBase2 layout calls from glyph tables built once in the constructor. The shown
 * methods only read the stored variants and build fresh point arrays for each result, so repeated
 * layouts start from the same stored data.
 */
class StretchyGlyphLayout implements StyleBase2 {
    /**
     * Holds eight parsed variants, indices 0 through 7. The height of index 0 also fixes the scale
     * for every symbol in buildRadical and buildStretchedGlyph, so this array has to be filled
     * before either method runs. Both '(' and ')' read this same array, and ')' is obtained by
     * mirroring the chosen variant.
     */
    private final StretchyGlyph[] parenGlyphs;
    private final StretchyGlyph[] angleBracketGlyphs;
    private final StretchyGlyph[] squareBracketGlyphs;
    private final StretchyGlyph[] slashGlyphs;
    private final StretchyGlyph[] radicalGlyphs;
    private final StretchyGlyph[] verticalBarGlyphs;
    private final StretchyGlyph[] braceGlyphs;
    private final StretchyGlyph[] summationGlyphs;
    private final StretchyGlyph[] integralGlyphs;
    private final StretchyGlyph[] productGlyphs;
    /**
     * Created here rather than in the constructor so the constructor's copyTo has an object to
     * write into. Only one size exists; buildStretchedGlyph widens it to the requested width
     * instead of choosing among variants.
     */
    private final StretchyGlyph overArrowGlyph = new StretchyGlyph();
    /**
     * The only array that is selected by advance width rather than by height. The target it is
     * compared against is half the requested width.
     */
    private final StretchyGlyph[] wideHatGlyphs;

    /**
     * Every block follows the same steps. It sets path data and an advance width on a
     * GlyphOutline, passes a duplicate to createGlyph, and copies the parsed StretchyGlyph into a
     * slot of a preallocated array. copyTo writes into the object already in that slot, so each
     * slot must be non-null by then. The order of slots is the order in which buildVariant scans
     * them, starting from index 0.
     */
    public StretchyGlyphLayout() {
        // 0x0028-0x0029, parentheses
        parenGlyphs = (StretchyGlyph[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(StretchyGlyph.class), 8));
        GlyphOutline parenLeftGlyph = new GlyphOutline();
        parenLeftGlyph.pathData = "M 353 506 q 0 -350 112.5 -577 t 343.5 -304 l -24 -77 q -293 77 -449 331.5 t -156 616.5 q 0 361 156.5 616.5 t 448.5 332.5 l 27 -77 q -234 -77 -346.5 -300.5 t -112.5 -561.5 z";
        parenLeftGlyph.advanceWidth = 850;
        // createGlyph reads only pathData and advanceWidth from the outline it receives, and it
        // returns a new StretchyGlyph whose fields are then copied into the slot.
        createGlyph(parenLeftGlyph.duplicate()).copyTo(parenGlyphs[0]);

        GlyphOutline parenRightGlyph = new GlyphOutline();
        parenRightGlyph.pathData = "M 855 1740 q -242 -91 -366.5 -397 t -124.5 -759 q 0 -452 124.5 -757.5 t 366.5 -396.5 l -25 -82 q -312 82 -481 425 t -169 812 t 169 812 t 481 425 z";
        parenRightGlyph.advanceWidth = 920;
        createGlyph(parenRightGlyph.duplicate()).copyTo(parenGlyphs[1]);

        GlyphOutline parenLeftLargeGlyph = new GlyphOutline();
        parenLeftLargeGlyph.pathData = "M 905 2275 l 33 -80 q -266 -174 -418.5 -593.5 t -152.5 -1016.5 q 0 -586 151 -1010 t 420 -598 l -33 -80 q -334 168 -531.5 626 t -197.5 1064 q 0 610 197.5 1064 t 531.5 624 z";
        parenLeftLargeGlyph.advanceWidth = 1004;
        createGlyph(parenLeftLargeGlyph.duplicate()).copyTo(parenGlyphs[2]);

        GlyphOutline parenRightLargeGlyph = new GlyphOutline();
        parenRightLargeGlyph.pathData = "M 170 586 q 0 769 215 1282.5 t 504 739.5 l 58 -67 q -253 -234 -418 -728 t -165 -1228 t 165 -1228 t 418 -728 l -58 -67 q -289 226 -504 739.5 t -215 1284.5 z";
        parenRightLargeGlyph.advanceWidth = 1012;
        createGlyph(parenRightLargeGlyph.duplicate()).copyTo(parenGlyphs[3]);

        GlyphOutline parenLeftVeryLargeGlyph = new GlyphOutline();
        parenLeftVeryLargeGlyph.pathData = "M 1062 3197 l 47 -75 q -354 -361 -546.5 -1033 t -192.5 -1501 q 0 -810 192 -1494 t 547 -1045 l -47 -74 q -411 350 -652.5 1058.5 t -241.5 1555.5 q 0 860 241.5 1558 t 652.5 1050 z";
        parenLeftVeryLargeGlyph.advanceWidth = 1175;
        createGlyph(parenLeftVeryLargeGlyph.duplicate()).copyTo(parenGlyphs[4]);

        GlyphOutline parenRightVeryLargeGlyph = new GlyphOutline();
        parenRightVeryLargeGlyph.pathData = "M 1183 3540 q -405 -453 -612 -1217.5 t -207 -1735.5 q 0 -976 207 -1740 t 612 -1217 l -64 -71 q -452 443 -705.5 1215 t -253.5 1815 q 0 1035 253.5 1807 t 705.5 1215 z";
        parenRightVeryLargeGlyph.advanceWidth = 1248;
        createGlyph(parenRightVeryLargeGlyph.duplicate()).copyTo(parenGlyphs[5]);

        GlyphOutline parenLeftVeryVeryLargeGlyph = new GlyphOutline();
        parenLeftVeryVeryLargeGlyph.pathData = "M 1264 4392 l 67 -69 q -467 -602 -712 -1601.5 t -245 -2129.5 q 0 -1101 244.5 -2121.5 t 712.5 -1623.5 l -67 -67 q -509 587 -808 1619.5 t -299 2191.5 q 0 1185 299 2198.5 t 808 1602.5 z";
        parenLeftVeryVeryLargeGlyph.advanceWidth = 1396;
        createGlyph(parenLeftVeryVeryLargeGlyph.duplicate()).copyTo(parenGlyphs[6]);

        GlyphOutline parenRightVeryVeryLargeGlyph = new GlyphOutline();
        parenRightVeryVeryLargeGlyph.pathData = "M 150 592 q 1 1357 330.5 2538 t 878.5 1895 l 78 -65 q -516 -730 -793.5 -1903 t -279.5 -2464 q 0 -1254 278.5 -2453.5 t 794.5 -1929.5 l -78 -65 q -549 714 -878.5 1918.5 t -330.5 2528.5 z";
        parenRightVeryVeryLargeGlyph.advanceWidth = 1502;
        createGlyph(parenRightVeryVeryLargeGlyph.duplicate()).copyTo(parenGlyphs[7]);

        // 0x002F, solidus
        slashGlyphs = (StretchyGlyph[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(StretchyGlyph.class), 4));
        // The slash variants are reached through layoutSymbol, which compares their scaled heights
        // with the target and never mirrors them.
        GlyphOutline solidus1 = new GlyphOutline();
        solidus1.pathData = "M 1052 1431 l -818 -1861 h -155 l 820 1861 h 153 z";
        solidus1.advanceWidth = 1134;
        createGlyph(solidus1.duplicate()).copyTo(slashGlyphs[0]);

        GlyphOutline solidus2 = new GlyphOutline();
        solidus2.pathData = "M 1079 1740 l -882 -2310 h -147 l 884 2310 h 145 z";
        solidus2.advanceWidth = 1129;
        createGlyph(solidus2.duplicate()).copyTo(slashGlyphs[1]);

        GlyphOutline solidus3 = new GlyphOutline();
        solidus3.pathData = "M 1597 2540 l -1400 -3910 h -147 l 1402 3910 h 145 z";
        solidus3.advanceWidth = 1647;
        createGlyph(solidus3.duplicate()).copyTo(slashGlyphs[2]);

        GlyphOutline solidus4 = new GlyphOutline();
        solidus4.pathData = "M 2120 3540 l -1923 -5910 h -147 l 1925 5910 h 145 z";
        solidus4.advanceWidth = 2170;
        createGlyph(solidus4.duplicate()).copyTo(slashGlyphs[3]);

        // 0x221A, square root
        radicalGlyphs = (StretchyGlyph[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(StretchyGlyph.class), 6));
        // Only buildRadical reads these variants. layoutRadical overwrites the x of points 3 and 4
        // after scaling, so every radical outline must keep its top bar's two right-hand endpoints
        // at those point indices in the order the parser emits them.
        GlyphOutline sqrt1 = new GlyphOutline();
        sqrt1.pathData = "M 363 955 l 353 -776 l 494 1707 h 255 v -133 h -181 l -538 -1838 h -97 l -414 890 l -169 -75 l -31 75 z";
        sqrt1.advanceWidth = 1345;
        createGlyph(sqrt1.duplicate()).copyTo(radicalGlyphs[0]);

        GlyphOutline sqrt2 = new GlyphOutline();
        sqrt2.pathData = "M 363 470 l 346 -772 l 607 2275 h 280 v -133 h -200 l -650 -2410 h -97 l -414 890 l -169 -75 l -31 75 z";
        sqrt2.advanceWidth = 1521;
        createGlyph(sqrt2.duplicate()).copyTo(radicalGlyphs[1]);

        GlyphOutline sqrt3 = new GlyphOutline();
        sqrt3.pathData = "M 382 -343 l 502 -929 l 416 4205 h 312 v -133 h -200 l -445 -4435 h -93 l -617 1134 l -183 -96 l -39 71 z";
        sqrt3.advanceWidth = 1537;
        createGlyph(sqrt3.duplicate()).copyTo(radicalGlyphs[2]);

        GlyphOutline sqrt4 = new GlyphOutline();
        sqrt4.pathData = "M 395 -1409 l 510 -944 l 424 6436 h 312 v -133 h -200 l -447 -6695 h -93 l -638 1175 l -189 -101 l -39 71 z";
        sqrt4.advanceWidth = 1566;
        createGlyph(sqrt4.duplicate()).copyTo(radicalGlyphs[3]);

        GlyphOutline sqrt5 = new GlyphOutline();
        sqrt5.pathData = "M 399 -2568 l 506 -937 l 438 8738 h 304 v -133 h -200 l -454 -8995 h -93 l -632 1167 l -197 -103 l -36 73 z";
        sqrt5.advanceWidth = 1572;
        createGlyph(sqrt5.duplicate()).copyTo(radicalGlyphs[4]);

        GlyphOutline sqrt6 = new GlyphOutline();
        sqrt6.pathData = "M 376 -3696 l 508 -957 l 441 11036 h 284 v -133 h -177 l -455 -11295 h -93 l -640 1177 l -170 -87 l -39 79 z";
        sqrt6.advanceWidth = 1534;
        createGlyph(sqrt6.duplicate()).copyTo(radicalGlyphs[5]);

        // 0x007C, vertical line
        verticalBarGlyphs = (StretchyGlyph[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(StretchyGlyph.class), 7));
        // The vertical bar variants are chosen by height through layoutSymbol. A '|' request stops
        // at the first slot whose scaled height exceeds the target, or ends on slot 6.
        GlyphOutline verticalBar1 = new GlyphOutline();
        verticalBar1.pathData = "M 401 -430 h -154 v 1861 h 154 v -1861 z";
        verticalBar1.advanceWidth = 648;
        createGlyph(verticalBar1.duplicate()).copyTo(verticalBarGlyphs[0]);

        GlyphOutline verticalBar2 = new GlyphOutline();
        verticalBar2.pathData = "M 401 -652 h -154 v 2474 h 154 v -2474 z";
        verticalBar2.advanceWidth = 648;
        createGlyph(verticalBar2.duplicate()).copyTo(verticalBarGlyphs[1]);

        GlyphOutline verticalBar3 = new GlyphOutline();
        verticalBar3.pathData = "M 410 -1095 h -163 v 3360 h 163 v -3360 z";
        verticalBar3.advanceWidth = 657;
        createGlyph(verticalBar3.duplicate()).copyTo(verticalBarGlyphs[2]);

        GlyphOutline verticalBar4 = new GlyphOutline();
        verticalBar4.pathData = "M 414 -1452 h -167 v 4074 h 167 v -4074 z";
        verticalBar4.advanceWidth = 661;
        createGlyph(verticalBar4.duplicate()).copyTo(verticalBarGlyphs[3]);

        GlyphOutline verticalBar5 = new GlyphOutline();
        verticalBar5.pathData = "M 427 -1999 h -180 v 5168 h 180 v -5168 z";
        verticalBar5.advanceWidth = 674;
        createGlyph(verticalBar5.duplicate()).copyTo(verticalBarGlyphs[4]);

        GlyphOutline verticalBar6 = new GlyphOutline();
        verticalBar6.pathData = "M 432 -2452 h -185 v 6074 h 185 v -6074 z";
        verticalBar6.advanceWidth = 679;
        createGlyph(verticalBar6.duplicate()).copyTo(verticalBarGlyphs[5]);

        GlyphOutline verticalBar7 = new GlyphOutline();
        verticalBar7.pathData = "M 450 -3171 h -203 v 7511 h 203 v -7511 z";
        verticalBar7.advanceWidth = 697;
        createGlyph(verticalBar7.duplicate()).copyTo(verticalBarGlyphs[5]);

        GlyphOutline verticalBar8 = new GlyphOutline();
        verticalBar8.pathData = "M 462 -3793 h -215 v 8755 h 215 v -8755 z";
        verticalBar8.advanceWidth = 709;
        createGlyph(verticalBar8.duplicate()).copyTo(verticalBarGlyphs[6]);

        // 0x27E8-0x27E9, mathematical angle brackets
        angleBracketGlyphs = (StretchyGlyph[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(StretchyGlyph.class), 5));
        // For angle brackets the mirror flag in buildStretchedGlyph is set for '⟨' rather than for
        // the closing character. The stored outlines are therefore the ones drawn for '⟩', and '⟨'
        // is their reflection about the advance width.
        GlyphOutline langle1Glyph = new GlyphOutline();
        langle1Glyph.pathData = "M 213 1436 l 399 -898 v -74 l -399 -899 l -107 38 l 321 898 l -321 899 z";
        langle1Glyph.advanceWidth = 736;
        createGlyph(langle1Glyph.duplicate()).copyTo(angleBracketGlyphs[0]);

        GlyphOutline langle2Glyph = new GlyphOutline();
        langle2Glyph.pathData = "M 106 -604 l 321 1189 l -321 1191 l 106 35 l 399 -1189 v -74 l -399 -1188 z";
        langle2Glyph.advanceWidth = 736;
        createGlyph(langle2Glyph.duplicate()).copyTo(angleBracketGlyphs[1]);

        GlyphOutline langle3Glyph = new GlyphOutline();
        langle3Glyph.pathData = "M 53 -1370 l 374 1955 l -374 1955 l 108 24 l 450 -1942 v -74 l -450 -1941 z";
        langle3Glyph.advanceWidth = 736;
        createGlyph(langle3Glyph.duplicate()).copyTo(angleBracketGlyphs[2]);

        GlyphOutline langle4Glyph = new GlyphOutline();
        langle4Glyph.pathData = "M 53 -2370 l 427 2955 l -427 2955 l 108 19 l 503 -2937 v -74 l -503 -2938 z";
        langle4Glyph.advanceWidth = 789;
        createGlyph(langle4Glyph.duplicate()).copyTo(angleBracketGlyphs[3]);

        GlyphOutline langle5Glyph = new GlyphOutline();
        langle5Glyph.pathData = "M 53 -3710 l 498 4295 l -498 4295 l 109 14 l 573 -4262 v -94 l -573 -4263 z";
        langle5Glyph.advanceWidth = 860;
        createGlyph(langle5Glyph.duplicate()).copyTo(angleBracketGlyphs[4]);

        // 0x005B-0x005D, square brackets
        squareBracketGlyphs = (StretchyGlyph[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(StretchyGlyph.class), 8));
        // ']' is produced by mirroring whichever of these eight variants buildVariant picks for
        // '[', with the same height test.
        GlyphOutline bracketLeft1Glyph = new GlyphOutline();
        bracketLeft1Glyph.pathData = "M 674 -458 h -446 v 1907 h 446 v -77 h -280 v -1753 h 280 v -77 z";
        bracketLeft1Glyph.advanceWidth = 717;
        createGlyph(bracketLeft1Glyph.duplicate()).copyTo(squareBracketGlyphs[0]);

        GlyphOutline bracketLeft2Glyph = new GlyphOutline();
        bracketLeft2Glyph.pathData = "M 684 -652 h -456 v 2474 h 456 v -82 h -270 v -2310 h 270 v -82 z";
        bracketLeft2Glyph.advanceWidth = 729;
        createGlyph(bracketLeft2Glyph.duplicate()).copyTo(squareBracketGlyphs[1]);

        GlyphOutline bracketLeft3Glyph = new GlyphOutline();
        bracketLeft3Glyph.pathData = "M 703 -1007 v -87 h -476 v 3360 h 476 v -87 h -291 v -3186 h 291 z";
        bracketLeft3Glyph.advanceWidth = 748;
        createGlyph(bracketLeft3Glyph.duplicate()).copyTo(squareBracketGlyphs[2]);

        GlyphOutline bracketLeft4Glyph = new GlyphOutline();
        bracketLeft4Glyph.pathData = "M 731 -1452 h -503 v 4074 h 503 v -92 h -307 v -3890 h 307 v -92 z";
        bracketLeft4Glyph.advanceWidth = 776;
        createGlyph(bracketLeft4Glyph.duplicate()).copyTo(squareBracketGlyphs[3]);

        GlyphOutline bracketLeft5Glyph = new GlyphOutline();
        bracketLeft5Glyph.pathData = "M 741 -1903 v -96 h -514 v 5169 h 514 v -96 h -319 v -4977 h 319 z";
        bracketLeft5Glyph.advanceWidth = 786;
        createGlyph(bracketLeft5Glyph.duplicate()).copyTo(squareBracketGlyphs[4]);

        GlyphOutline bracketLeft6Glyph = new GlyphOutline();
        bracketLeft6Glyph.pathData = "M 772 -2452 h -544 v 6074 h 544 v -98 h -338 v -5878 h 338 v -98 z";
        bracketLeft6Glyph.advanceWidth = 817;
        createGlyph(bracketLeft6Glyph.duplicate()).copyTo(squareBracketGlyphs[5]);

        GlyphOutline bracketLeft7Glyph = new GlyphOutline();
        bracketLeft7Glyph.pathData = "M 791 -3062 v -109 h -564 v 7511 h 564 v -107 h -356 v -7295 h 356 z";
        bracketLeft7Glyph.advanceWidth = 836;
        createGlyph(bracketLeft7Glyph.duplicate()).copyTo(squareBracketGlyphs[6]);

        GlyphOutline bracketLeft8Glyph = new GlyphOutline();
        bracketLeft8Glyph.pathData = "M 818 -3792 h -590 v 8754 h 590 v -114 h -370 v -8526 h 370 v -114 z";
        bracketLeft8Glyph.advanceWidth = 863;
        createGlyph(bracketLeft8Glyph.duplicate()).copyTo(squareBracketGlyphs[7]);

        // 0x007B-0x007D, braces
        braceGlyphs = (StretchyGlyph[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(StretchyGlyph.class), 8));
        // '{' and '}' share these variants. '}' is the horizontal mirror, and the pick depends
        // only on each variant's scaled height.
        GlyphOutline braceLeft1 = new GlyphOutline();
        braceLeft1.pathData = "M 95 541 q 96 3 143.5 46.5 t 47.5 112.5 q 0 36 -23.5 142 t -23.5 189 q 0 207 116.5 310.5 t 351.5 107.5 h 26 v -76 h -15 q -145 0 -227 -75.5 t -82 -248.5 q 0 -70 20 -173 t 20 -147 q 0 -85 -50 -139.5 t -119 -80.5 v -18 q 69 -26 119 -80.5 t 50 -139.5 q 0 -44 -20 -147 t -20 -173 q 0 -182 82 -257.5 t 227 -75.5 h 15 v -76 h -26 q -235 4 -351.5 107.5 t -116.5 319.5 q 0 83 23.5 189 t 23.5 142 q 0 69 -47.5 112.5 t -143.5 46.5 v 82 z";
        braceLeft1.advanceWidth = 793;
        createGlyph(braceLeft1.duplicate()).copyTo(braceGlyphs[0]);

        GlyphOutline braceLeft2 = new GlyphOutline();
        braceLeft2.pathData = "M 95 627 q 96 4 143.5 59.5 t 47.5 144.5 q 0 46 -23.5 182 t -23.5 243 q 0 289 116.5 422 t 351.5 138 h 26 v -76 h -15 q -145 0 -227 -98 t -82 -346 q 0 -91 20 -224.5 t 20 -191.5 q 0 -110 -50 -180.5 t -119 -104.5 v -18 q 69 -33 119 -103 t 50 -179 q 0 -57 -20 -189.5 t -20 -221.5 q 0 -260 82 -357 t 227 -97 h 15 v -76 h -26 q -235 5 -351.5 136.5 t -116.5 431.5 q 0 106 23.5 240.5 t 23.5 180.5 q 0 88 -47.5 143 t -143.5 59 v 82 z";
        braceLeft2.advanceWidth = 793;
        createGlyph(braceLeft2.duplicate()).copyTo(braceGlyphs[1]);

        GlyphOutline braceLeft3 = new GlyphOutline();
        braceLeft3.pathData = "M 97 629 q 111 2 169 81 t 58 219 q 0 60 -30.5 259 t -30.5 333 q 0 373 139 551 t 404 191 v -80 q -84 -6 -152 -41.5 t -115.5 -107.5 t -73 -184.5 t -25.5 -271.5 q 0 -111 27 -309.5 t 27 -274.5 q 0 -171 -73.5 -273.5 t -133.5 -124.5 v -20 q 60 -24 133.5 -124 t 73.5 -272 q 0 -50 -27 -279.5 t -27 -300.5 q 0 -160 23 -274 t 71 -186 q 50 -74 117 -110.5 t 155 -42.5 v -80 q -280 8 -411.5 195 t -131.5 536 q 0 115 30.5 333 t 30.5 273 q 0 137 -57.5 216.5 t -169.5 82.5 v 86 z";
        braceLeft3.advanceWidth = 868;
        createGlyph(braceLeft3.duplicate()).copyTo(braceGlyphs[2]);

        GlyphOutline braceLeft4 = new GlyphOutline();
        braceLeft4.pathData = "M 244 594 v -18 q 135 -59 192.5 -181 t 57.5 -317 q 0 -66 -55 -353.5 t -55 -427.5 q 0 -330 106 -489 t 243 -178 v -86 q -214 20 -376 222 t -162 621 q 0 157 58 430.5 t 58 373.5 q 0 163 -66.5 251.5 t -169.5 95.5 v 94 q 103 7 169.5 95.5 t 66.5 251.5 q 0 100 -58 373.5 t -58 430.5 q 0 419 162 621 t 376 222 v -86 q -137 -19 -243 -178 t -106 -489 q 0 -140 55 -427.5 t 55 -353.5 q 0 -195 -57.5 -317 t -192.5 -181 z";
        braceLeft4.advanceWidth = 793;
        createGlyph(braceLeft4.duplicate()).copyTo(braceGlyphs[3]);

        GlyphOutline braceLeft5 = new GlyphOutline();
        braceLeft5.pathData = "M 101 633 q 142 4 221 128.5 t 79 368.5 q 0 111 -44.5 420.5 t -44.5 511.5 q 0 509 167.5 792 t 476.5 322 v -89 q -104 -17 -187.5 -83 t -142.5 -181.5 t -91 -282.5 t -32 -385 q 0 -163 41 -494 t 41 -433 q 0 -265 -95 -429.5 t -189 -201.5 v -23 q 94 -37 189 -200 t 95 -429 q 0 -61 -41 -447 t -41 -477 q 0 -221 29.5 -387.5 t 90.5 -283.5 q 62 -119 144.5 -184.5 t 188.5 -82.5 v -89 q -300 23 -472 305 t -172 759 q 0 179 44.5 536 t 44.5 448 q 0 237 -78.5 364.5 t -221.5 131.5 v 95 z";
        braceLeft5.advanceWidth = 1020;
        createGlyph(braceLeft5.duplicate()).copyTo(braceGlyphs[4]);

        GlyphOutline braceLeft6 = new GlyphOutline();
        braceLeft6.pathData = "M 257 594 v -27 q 148 -89 207 -272.5 t 59 -476.5 q 0 -99 -65 -531.5 t -65 -642.5 q 0 -507 111 -746 t 248 -268 v -86 q -218 30 -388 331 t -170 937 q 0 234 68 642 t 68 557 q 0 244 -71.5 376 t -183.5 142 v 103 q 112 10 183.5 142 t 71.5 376 q 0 149 -68 557 t -68 642 q 0 646 170 947 t 388 331 v -86 q -137 -29 -248 -268 t -111 -756 q 0 -210 65 -642.5 t 65 -531.5 q 0 -293 -59 -476.5 t -207 -272.5 z";
        braceLeft6.advanceWidth = 812;
        createGlyph(braceLeft6.duplicate()).copyTo(braceGlyphs[5]);

        GlyphOutline braceLeft7 = new GlyphOutline();
        braceLeft7.pathData = "M 107 639 q 182 7 288.5 190 t 106.5 561 q 0 178 -63.5 630.5 t -63.5 741.5 q 0 686 204 1105 t 570 491 v -100 q -128 -32 -232 -137.5 t -178 -278 t -114 -409 t -40 -531.5 q 0 -229 59 -732.5 t 59 -639.5 q 0 -385 -123 -630.5 t -261 -301.5 v -26 q 138 -54 261 -299.5 t 123 -631.5 q 0 -74 -59 -663.5 t -59 -707.5 q 0 -298 37.5 -532 t 114.5 -411 q 78 -177 181 -280 t 231 -135 v -100 q -325 42 -549.5 447 t -224.5 1048 q 0 262 63.5 798.5 t 63.5 675.5 q 0 365 -106.5 555.5 t -288.5 194.5 v 108 z";
        braceLeft7.advanceWidth = 1218;
        createGlyph(braceLeft7.duplicate()).copyTo(braceGlyphs[6]);

        GlyphOutline braceLeft8 = new GlyphOutline();
        braceLeft8.pathData = "M 329 599 v -28 q 202 -93 319.5 -391 t 117.5 -701 q 0 -186 -69 -725 t -69 -882 q 0 -676 170.5 -1088 t 453.5 -494 v -105 q -337 56 -592.5 522 t -255.5 1271 q 0 293 75.5 855.5 t 75.5 808.5 q 0 441 -117.5 659.5 t -327.5 226.5 v 114 q 210 8 327.5 226.5 t 117.5 659.5 q 0 246 -75.5 808.5 t -75.5 855.5 q 0 805 255.5 1271 t 592.5 522 v -105 q -283 -82 -453.5 -494 t -170.5 -1088 q 0 -343 69 -882 t 69 -725 q 0 -403 -117.5 -701 t -319.5 -391 z";
        braceLeft8.advanceWidth = 1322;
        createGlyph(braceLeft8.duplicate()).copyTo(braceGlyphs[7]);

        // 0x2211, N-ary summation
        summationGlyphs = (StretchyGlyph[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(StretchyGlyph.class), 5));
        // The summation variants are picked by scaled height through layoutSymbol; if none exceeds
        // the target, the fifth is used.
        GlyphOutline summationSign1 = new GlyphOutline();
        summationSign1.pathData = "M 351 1327 l 487 -739 v -76 l -546 -750 h 658 q 62 0 93.5 8 t 54 24.5 t 41 46 t 35.5 81.5 t 32 136 h 117 l -29 -488 h -1268 v 56 l 618 849 l -580 899 v 57 h 1235 v -445 h -108 q -25 95 -47.5 155 t -46 95 t -48 53.5 t -56.5 28 t -85 9.5 h -557 z";
        summationSign1.advanceWidth = 1451;
        createGlyph(summationSign1.duplicate()).copyTo(summationGlyphs[0]);

        GlyphOutline summationSign2 = new GlyphOutline();
        summationSign2.pathData = "M 783 1631 l 656 -949 v -80 l -725 -974 h 884 q 134 0 186 71.5 t 75 235.5 h 117 l -31 -506 h -1508 v 61 l 824 1095 l -783 1093 v 62 h 1479 v -465 h -114 q -23 153 -95 254.5 t -234 101.5 h -731 z";
        summationSign2.advanceWidth = 2323;
        createGlyph(summationSign2.duplicate()).copyTo(summationGlyphs[1]);

        GlyphOutline summationSign3 = new GlyphOutline();
        summationSign3.pathData = "M 467 2409 l 1193 -1620 v -121 l -1288 -1748 h 1735 q 115 0 176 81 t 105 362 h 148 l -51 -733 h -2459 v 99 l 1401 1899 l -1360 1817 v 95 h 2415 v -592 h -132 q -23 213 -93 337 t -212 124 h -1578 z";
        summationSign3.advanceWidth = 2715;
        createGlyph(summationSign3.duplicate()).copyTo(summationGlyphs[2]);

        GlyphOutline summationSign4 = new GlyphOutline();
        summationSign4.pathData = "M 812 3349 l 1890 -2441 v -138 l -2026 -2753 h 2716 q 178 0 282 108 t 178 548 h 204 l -80 -1043 h -3803 v 123 l 2183 2917 l -2120 2712 v 158 h 3736 v -889 h -202 q -36 314 -145.5 506 t -327.5 192 h -2485 z";
        summationSign4.advanceWidth = 4262;
        createGlyph(summationSign4.duplicate()).copyTo(summationGlyphs[3]);

        GlyphOutline summationSign5 = new GlyphOutline();
        summationSign5.pathData = "M 921 4617 l 2773 -3653 v -162 l -2875 -3889 h 3869 q 250 0 382 175 t 228 783 h 294 l -111 -1580 h -5331 v 209 l 3114 4136 l -3027 3980 v 264 h 5236 v -1219 h -265 q -39 411 -198 683.5 t -465 272.5 h -3624 z";
        summationSign5.advanceWidth = 5937;
        createGlyph(summationSign5.duplicate()).copyTo(summationGlyphs[4]);

        // 0x220F, N-ary product
        productGlyphs = (StretchyGlyph[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(StretchyGlyph.class), 5));
        // The product variants are selected in the same way as the summation ones: the first
        // scaled height above the target, otherwise the last.
        GlyphOutline productSign1 = new GlyphOutline();
        productSign1.pathData = "M 1573 1431 v -49 q -61 -17 -86 -31 t -40.5 -36.5 t -22 -65.5 t -6.5 -139 v -1219 q 0 -90 6 -133.5 t 20 -67 t 39.5 -39 t 89.5 -32.5 v -49 h -530 v 49 q 60 16 85 30.5 t 40 37.5 t 21.5 66.5 t 6.5 137.5 v 1434 h -730 v -1434 q 0 -97 6.5 -139 t 21.5 -64.5 t 41 -37.5 t 87 -31 v -49 h -531 v 49 q 60 16 86 30.5 t 40.5 38 t 21 66.5 t 6.5 137 v 1219 q 0 94 -6.5 137 t -20.5 65.5 t -39.5 37.5 t -87.5 32 v 49 h 1482 z";
        productSign1.advanceWidth = 1663;
        createGlyph(productSign1.duplicate()).copyTo(productGlyphs[0]);

        GlyphOutline productSign2 = new GlyphOutline();
        productSign2.pathData = "M 1961 1740 v -72 q -108 -23 -168 -79 t -60 -281 v -1428 q 0 -229 51 -289.5 t 179 -87.5 v -73 h -683 v 73 q 129 27 177.5 87 t 48.5 289 v 1725 h -957 v -1724 q 0 -229 51 -289.5 t 179 -87.5 v -73 h -674 v 73 q 129 27 178 87 t 49 289 v 1433 q 0 221 -56 275.5 t -171 80.5 v 72 h 1856 z";
        productSign2.advanceWidth = 2068;
        createGlyph(productSign2.duplicate()).copyTo(productGlyphs[1]);

        GlyphOutline productSign3 = new GlyphOutline();
        productSign3.pathData = "M 2983 2540 v -79 q -130 -28 -202.5 -96 t -72.5 -340 v -2858 q 0 -278 61.5 -351 t 215.5 -105 v -81 h -805 v 81 q 157 32 216.5 104.5 t 59.5 350.5 v 3240 h -1825 v -3239 q 0 -278 62 -351 t 218 -105 v -81 h -806 v 81 q 156 32 215 104.5 t 59 350.5 v 2863 q 0 268 -67.5 334 t -206.5 98 v 79 h 2878 z";
        productSign3.advanceWidth = 3090;
        createGlyph(productSign3.duplicate()).copyTo(productGlyphs[2]);

        GlyphOutline productSign4 = new GlyphOutline();
        productSign4.pathData = "M 4294 3540 v -118 q -162 -31 -241 -105 t -79 -370 v -4708 q 0 -302 67 -381.5 t 255 -115.5 v -112 h -1001 v 112 q 189 36 254 115 t 65 381 v 5111 h -2830 v -5110 q 0 -302 67 -381.5 t 256 -115.5 v -112 h -1002 v 112 q 190 36 255 115 t 65 381 v 4714 q 0 291 -74 363 t -246 107 v 118 h 4189 z";
        productSign4.advanceWidth = 4401;
        createGlyph(productSign4.duplicate()).copyTo(productGlyphs[3]);

        GlyphOutline productSign5 = new GlyphOutline();
        productSign5.pathData = "M 5871 4880 v -166 q -210 -34 -298 -125.5 t -88 -401.5 v -7187 q 0 -335 75 -423.5 t 313 -127.5 v -159 h -1214 v 159 q 240 39 312 127 t 72 423 v 7653 h -4111 v -7652 q 0 -335 74.5 -423.5 t 312.5 -127.5 v -159 h -1214 v 159 q 241 39 313 127 t 72 423 v 7194 q 0 299 -82 391 t -303 130 v 166 h 5766 z";
        productSign5.advanceWidth = 5978;
        createGlyph(productSign5.duplicate()).copyTo(productGlyphs[4]);

        // 0x222B, integral
        integralGlyphs = (StretchyGlyph[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(StretchyGlyph.class), 4));
        // The integral sign has four variants, checked in order by scaled height.
        GlyphOutline integralSign1 = new GlyphOutline();
        integralSign1.pathData = "M 1054 1569 h -103 q -8 44 -32 72.5 t -64 28.5 q -107 0 -140.5 -173.5 t -33.5 -795.5 q 0 -516 -94.5 -819 t -333.5 -303 q -48 0 -84 8 t -70 26 l 13 197 h 94 q 13 -48 38.5 -79 t 72.5 -31 q 105 0 132 217.5 t 27 634.5 q 0 650 98.5 947 t 341.5 297 q 35 0 77.5 -9.5 t 72.5 -23.5 z";
        integralSign1.advanceWidth = 1201;
        createGlyph(integralSign1.duplicate()).copyTo(integralGlyphs[0]);

        GlyphOutline integralSign2 = new GlyphOutline();
        integralSign2.pathData = "M 1060 1740 h -103 q -8 44 -32 72.5 t -64 28.5 q -107 0 -140.5 -173.5 t -33.5 -1069.5 q 0 -793 -94.5 -1096 t -333.5 -303 q -48 0 -84 8 t -70 26 l 13 197 h 94 q 13 -48 38.5 -79 t 72.5 -31 q 105 0 132 217.5 t 27 911.5 q 0 924 98.5 1221 t 341.5 297 q 35 0 77.5 -9.5 t 72.5 -23.5 z";
        integralSign2.advanceWidth = 1217;
        createGlyph(integralSign2.duplicate()).copyTo(integralGlyphs[1]);

        GlyphOutline integralSign3 = new GlyphOutline();
        integralSign3.pathData = "M 1403 2540 h -111 q -3 55 -24 83.5 t -77 28.5 q -140 0 -204 -315 t -115 -1739 q -51 -1281 -198.5 -1751 t -398.5 -470 q -51 0 -94 8 t -76 26 l 19 219 h 101 q 15 -66 39 -92.5 t 73 -26.5 q 90 0 173 311 t 130 1627 q 58 1428 186.5 1880.5 t 425.5 452.5 q 53 0 96.5 -9.5 t 73.5 -23.5 z";
        integralSign3.advanceWidth = 1652;
        createGlyph(integralSign3.duplicate()).copyTo(integralGlyphs[2]);

        GlyphOutline integralSign4 = new GlyphOutline();
        integralSign4.pathData = "M 1864 3540 h -126 q -11 62 -39 102.5 t -108 40.5 q -173 0 -291.5 -457 t -195.5 -2722 q -80 -2090 -231 -2659.5 t -558 -569.5 q -50 0 -101 13.5 t -109 43.5 l 28 297 h 156 q 5 -85 38 -132.5 t 94 -47.5 q 148 0 250 339.5 t 169 2337.5 q 84 2296 254.5 3013.5 t 583.5 717.5 q 79 0 121 -13 t 89 -42 z";
        integralSign4.advanceWidth = 2118;
        createGlyph(integralSign4.duplicate()).copyTo(integralGlyphs[3]);

        // 0x20D7, combining right arrow above
        GlyphOutline overArrowGlyph = new GlyphOutline();
        overArrowGlyph.pathData = "M 754 1337 l -251 -217 l -53 60 l 160 139 h -610 v 94 h 610 l -160 139 l 53 60 l 251 -217 v -58 z";
        overArrowGlyph.advanceWidth = 754;
        // The local outline declared above has the same name as the field, so the field is reached
        // through this.
        createGlyph(overArrowGlyph.duplicate()).copyTo(this.overArrowGlyph);

        // 0x0302, combining circumflex accent
        wideHatGlyphs = (StretchyGlyph[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(StretchyGlyph.class), 5));
        // The hat variants are compared by advance width (fitHorizontally is true), and the
        // comparison uses half of the requested width.
        GlyphOutline overHatGlyph1 = new GlyphOutline();
        overHatGlyph1.pathData = "M -215 151 l 215 315 l -70 57 l -212 -243 h -11 l -212 243 l -68 -57 l 224 -315 h 134 z";
        overHatGlyph1.advanceWidth = 0;
        createGlyph(overHatGlyph1.duplicate()).copyTo(wideHatGlyphs[0]);

        GlyphOutline overHatGlyph2 = new GlyphOutline();
        overHatGlyph2.pathData = "M 491 1442 l 340 -315 l -54 -57 l -353 243 h -11 l -359 -243 l -54 57 l 357 315 h 134 z";
        overHatGlyph2.advanceWidth = 831;
        createGlyph(overHatGlyph2.duplicate()).copyTo(wideHatGlyphs[1]);

        GlyphOutline overHatGlyph3 = new GlyphOutline();
        overHatGlyph3.pathData = "M 641 1448 l 520 -315 l -41 -63 l -535 249 h -11 l -534 -249 l -40 63 l 507 315 h 134 z";
        overHatGlyph3.advanceWidth = 1161;
        createGlyph(overHatGlyph3.duplicate()).copyTo(wideHatGlyphs[2]);

        GlyphOutline overHatGlyph4 = new GlyphOutline();
        overHatGlyph4.pathData = "M 1028 1448 l 907 -315 l -22 -63 l -937 249 h -19 l -936 -249 l -21 63 l 894 315 h 134 z";
        overHatGlyph4.advanceWidth = 1935;
        createGlyph(overHatGlyph4.duplicate()).copyTo(wideHatGlyphs[3]);

        GlyphOutline overHatGlyph5 = new GlyphOutline();
        overHatGlyph5.pathData = "M 1913 1448 l 1786 -315 l -12 -63 l -1823 249 h -31 l -1819 -250 l -14 64 l 1772 315 h 141 z";
        overHatGlyph5.advanceWidth = 3699;
        createGlyph(overHatGlyph5.duplicate()).copyTo(wideHatGlyphs[4]);
    }

    @Override
    public final CachedMetrics<RadicalMetrics> buildRadical(float height, float descent, float lineWidth) {
        float size = 89.0f;
        // The scale maps the first parenthesis variant's height onto 89/96 of the requested
        // height. For example, if parenGlyphs[0].height were 1861 and height 96, sxy would be
        // 89/1861 ≈ 0.0478; with height 48 it would be half of that.
        float sxy = (height / 96.0f) * (size / parenGlyphs[0].height);
        StretchyGlyph[] glyphs = radicalGlyphs;
        LayoutHolder<RadicalMetrics> layoutHolder = layoutRadical(glyphs[0].duplicate(), sxy, lineWidth);
        int n = 0;
        while (true) {
            RadicalMetrics metrics = layoutHolder.getValue().duplicate();
            float h = metrics.height;
            float d = metrics.ruleThickness;
            // The extra clearance is a fifth of the candidate's own height. For example, h = 50
            // and ruleThickness = 2 give a required total of descent + 2 + 10, so the loop stops
            // only if descent <= 38.
            float l = h * 0.2f;
            if (h >= descent + d + l)
                break;
            // The counter is advanced before the bound check, so after the last slot the loop
            // exits with the last variant's layout still in layoutHolder rather than indexing past
            // the array.
            if (++n >= glyphs.length)
                break;
            layoutHolder = layoutRadical(glyphs[n].duplicate(), sxy, lineWidth);
        }
        return layoutHolder;
    }

    @Override
    public final CachedMetrics<Point3F> buildStretchedGlyph(char charCode, float size, float lineWidth) {
        float fontSize = 89.0f;
        // The same scale formula as buildRadical. size also feeds the fixed extra heights added
        // for the two accents below.
        float sxy = (size / 96.0f) * (fontSize / parenGlyphs[0].height);
        switch (charCode) {
            case '(':
            case ')': {
                // The mirror flag is true only for ')', so '(' uses the stored outlines as drawn.
                PlacedGlyph result = buildVariant(lineWidth, false, charCode == ')', sxy, this.parenGlyphs).duplicate();
                return new LayoutHolder<Point3F>(result.metrics.duplicate(), result.path.duplicate());
            }
            case '/': {
                PlacedGlyph result = layoutSymbol(lineWidth, sxy, slashGlyphs).duplicate();
                return new LayoutHolder<Point3F>(result.metrics.duplicate(), result.path.duplicate());
            }
            case '[':
            case ']': {
                PlacedGlyph result =
                        buildVariant(lineWidth, false, charCode == ']', sxy, squareBracketGlyphs).duplicate();
                return new LayoutHolder<Point3F>(result.metrics.duplicate(), result.path.duplicate());
            }
            case '{':
            case '}': {
                PlacedGlyph result =
                        buildVariant(lineWidth, false, charCode == '}', sxy, braceGlyphs).duplicate();
                return new LayoutHolder<Point3F>(result.metrics.duplicate(), result.path.duplicate());
            }
            case '|': {
                PlacedGlyph result = layoutSymbol(lineWidth, sxy, verticalBarGlyphs)
                                     .duplicate();
                return new LayoutHolder<Point3F>(result.metrics.duplicate(), result.path.duplicate());
            }
            case '\u0302': /* combining circumflex accent */ {
                // The hat is searched with half the requested width and fitHorizontally set. The
                // first variant whose scaled advance width exceeds lineWidth * 0.5 is kept.
                PlacedGlyph result = buildVariant(lineWidth * 0.5f, true, false, sxy, wideHatGlyphs).duplicate();
                Point3F e = result.metrics.duplicate();
                // Raises the reported height by 5 * (size / 96). For example, size 48 adds 2.5 and
                // size 96 adds 5; the path itself is not moved.
                e.z += 5 * (size / 96.0f);
                return new LayoutHolder<Point3F>(e.duplicate(), result.path.duplicate());
            }
            case '\u20d7': /* combining right arrow above */ {
                PlacedGlyph result = layoutGlyph(overArrowGlyph.duplicate(), false,
                                               sxy).duplicate();
                Point3F m1 = result.metrics.duplicate();
                // Adds 7 * (size / 96) to the reported height, which is 3.5 at size 48, without
                // moving any point.
                m1.z += 7 * (size / 96.0f);
                // stretch the arrow shaft to the requested width; points 4 and 5 stay at the tail
                float extra = lineWidth - m1.x;
                m1.x = lineWidth;
                FloatPoint[] points = result.path.points;
                // Subtracting extra from points 4 and 5 before the loop adds it to every point
                // leaves those two unchanged, while every other point moves right by extra.
                points[4].x -= extra;
                points[5].x -= extra;
                for (int i = 0; i < points.length; ++i)
                    points[i].x += extra;
                return new LayoutHolder<Point3F>(m1.duplicate(), result.path.duplicate());
            }
            case '∏': {
                PlacedGlyph result = layoutSymbol(lineWidth, sxy, productGlyphs)
                                     .duplicate();
                return new LayoutHolder<Point3F>(result.metrics.duplicate(), result.path.duplicate());
            }
            case '∑': {
                PlacedGlyph result = layoutSymbol(lineWidth, sxy, summationGlyphs)
                                     .duplicate();
                return new LayoutHolder<Point3F>(result.metrics.duplicate(), result.path.duplicate());
            }
            case '∫': {
                PlacedGlyph result = layoutSymbol(lineWidth, sxy, integralGlyphs)
                                     .duplicate();
                return new LayoutHolder<Point3F>(result.metrics.duplicate(), result.path.duplicate());
            }
            case '⟨':
            case '⟩': {
                PlacedGlyph result = buildVariant(lineWidth, false, charCode == '⟨', sxy, this.angleBracketGlyphs)
                                      .duplicate();
                return new LayoutHolder<Point3F>(result.metrics.duplicate(), result.path.duplicate());
            }
        }
        // Any character outside the cases above reaches this throw. isStretchable accepts exactly
        // the same fifteen characters, so checking it first avoids the exception.
        throw new NotImplementedException();
    }

    /**
     * Returns true for the same fifteen characters that buildStretchedGlyph handles and false for
     * everything else.
     */
    public static boolean isStretchable(char ch) {
        switch (ch) {
            case '(':
            case ')':
            case '/':
            case '[':
            case ']':
            case '{':
            case '}':
            case '|':
            case '\u20d7': /* combining right arrow above */
            case '\u0302': /* combining circumflex accent */
            case '∑':
            case '∫':
            case '∏':
            case '⟨':
            case '⟩':
                return true;
        }
        return false;
    }

    private PlacedGlyph layoutSymbol(float lineWidth, float sxy,
                                    StretchyGlyph[] glyphs) {
        // Operator and bar symbols are matched on height and never mirrored.
        return buildVariant(lineWidth, false, false, sxy, glyphs);
    }

    // Picks the first size variant whose scaled extent exceeds lineWidth, or the largest one.
    private PlacedGlyph buildVariant(float lineWidth, boolean fitHorizontally,
                                    boolean mirror,
                                    float sxy, StretchyGlyph[] glyphs) {
        StretchyGlyph[] variants = glyphs;
        // glyph starts as a duplicate of slot 0 so that copyTo has a target. The array must
        // therefore hold at least one variant, or this indexing fails.
        StretchyGlyph glyph = variants[0].duplicate();
        // Each pass overwrites glyph with variant i before testing it. After a break, glyph is the
        // first variant whose scaled extent exceeds lineWidth; if none does, it is the last
        // variant. For example, with scaled heights 18, 24 and 33 and lineWidth 20, the loop stops
        // at index 1 and returns the 24 variant.
        for (int i = 0; i < variants.length; ++i) {
            variants[i].copyTo(glyph);
            float w = fitHorizontally ? glyph.advanceWidth : glyph.height;
            if (w * sxy > lineWidth)
                break;
        }
        // Only the chosen variant is scaled and placed; the earlier candidates were compared, not
        // laid out.
        return layoutGlyph(glyph.duplicate(), mirror, sxy);
    }

    private PlacedGlyph layoutGlyph(StretchyGlyph glyph, boolean hmirror,
                                                                  float sxy) {
        // The metrics are the stored unscaled values times sxy. For example, an advance of 850 at
        // sxy 0.05 gives x = 42.5, and the same factor applies to the ascent (y) and the height
        // (z).
        Point3F m2 = new Point3F();
        m2.x = glyph.advanceWidth * sxy;
        m2.y = glyph.ascent * sxy;
        m2.z = glyph.height * sxy;
        // Builds a new array from copy() of each stored point, so the mirroring and scaling below
        // act on this array and not on the glyph's own point array.
        FloatPoint[] vertices = new FloatPoint[glyph.path.points.length];
        for (int i = 0; i < glyph.path.points.length; ++i)
            vertices[i] = glyph.path.points[i].copy();

        // Mirroring happens before scaling because it uses the unscaled advanceWidth as the axis
        // width. Reversing the two steps would reflect scaled points about an unscaled width.
        if (hmirror)
            StretchyGlyph.mirrorHorizontally(ArrayBase.asGenericList(vertices), glyph.advanceWidth);
        StretchyGlyph.scale(ArrayBase.asGenericList(vertices), sxy, sxy);
        LayoutSettings path = new LayoutSettings();
        // The operation list is shared with the stored glyph rather than rebuilt; only the points
        // differ per layout.
        path.operations = glyph.path.operations;
        path.points = vertices;
        PlacedGlyph result = new PlacedGlyph();
        result.path = path;
        // The metrics are copied into the object already held by result.metrics, not assigned as a
        // new reference.
        m2.copyFieldsTo(result.metrics);
        return result;
    }

    // Parses the outline and flips it vertically so that its top edge lies at y = 0.
    private static StretchyGlyph createGlyph(GlyphOutline mathGlyph) {
        // PathDataParser.parse returns the operation sequence and appends the points it produces
        // to vertices in path order. The later point indices used for radicals and the arrow refer
        // to this order.
        List<FloatPoint> vertices = new List<FloatPoint>();
        PathOperation[] path = PathDataParser.parse(mathGlyph.pathData, vertices);
        FloatPoint[] verticesArr = vertices.toArray(new FloatPoint[0]);
        FloatPoint m1 = new FloatPoint();
        FloatPoint m2 = new FloatPoint();
        // These single-element arrays act as output parameters, so computeBounds can write the
        // minimum and maximum corners back to the caller.
        FloatPoint[] m1Obj = {m1};
        FloatPoint[] m2Obj = {m2};
        computeBounds(
                ArrayBase.asGenericList(verticesArr),
                m1Obj,
                m2Obj);
        m1Obj[0].copyTo(m1);
        m2Obj[0].copyTo(m2);
        // dy is the outline's full vertical extent. It becomes the stored height that buildVariant
        // compares and that layoutGlyph scales.
        float dy = m2.y - m1.y;
        for (int i = 0; i < verticesArr.length; ++i) {
            // The two steps combine to y' = maxY - y, putting the top at 0 and the bottom at dy.
            // For example, with bounds from -400 to 1400, dy is 1800, y = 1400 becomes 0, y = -400
            // becomes 1800, and y = 0 becomes 1400.
            verticesArr[i].y -= m1.y;
            verticesArr[i].y = dy - verticesArr[i].y;
        }
        LayoutSettings path2 = new LayoutSettings();
        path2.operations = ArrayBase.asGenericList(path);
        path2.points = verticesArr;
        StretchyGlyph mathGlyph2 = new StretchyGlyph();
        mathGlyph2.path = path2;
        mathGlyph2.advanceWidth = mathGlyph.advanceWidth;
        mathGlyph2.height = dy;
        // The ascent is maxY, which is where the outline's original y = 0 line lands after the
        // flip; in the example above that is 1400 below the top.
        mathGlyph2.ascent = m2.y;
        return mathGlyph2;
    }

    // Extends the radical's top bar (points 3 and 4) by lineWidth.
    private LayoutHolder<RadicalMetrics> layoutRadical(StretchyGlyph glyph,
                                                          float sxy, float lineWidth) {
        // Lays the radical out unmirrored, then moves the top bar's end points to the right edge.
        // The width is metrics.x + lineWidth and the height is the scaled glyph height.
        PlacedGlyph result = layoutGlyph(glyph.duplicate(), false, sxy)
                             .duplicate();
        LayoutSettings path = result.path.duplicate();
        // The bar ends lineWidth beyond the scaled advance width. For example, an advance of 13
        // with lineWidth 40 puts both points at x = 53, and 53 is reported as the width.
        float x = result.metrics.x + lineWidth;
        int a = 3, b = 4;
        path.points[a].x = x;
        path.points[b].x = x;
        RadicalMetrics metrics = new RadicalMetrics();
        metrics.width = x;
        metrics.height = result.metrics.z;
        // The rule thickness is the vertical distance between the two bar points after scaling.
        // buildRadical adds it to the descent in its stopping test.
        metrics.ruleThickness = IndexMath.abs(path.points[b].y - path.points[a].y);
        return new LayoutHolder<RadicalMetrics>(metrics.duplicate(),
                                                                                  path.duplicate());
    }

    /**
     * Writes the minimum and maximum x and y of all points into min[0] and max[0]. The two corners
     * are independent, so they need not be actual points of the outline.
     */
    private static void computeBounds(
            IGenericList<FloatPoint> points,
            FloatPoint[] min,
            FloatPoint[] max) {
        // Both corners are seeded from the first point, so the list must hold at least one point.
        // With exactly one point, min and max are equal and createGlyph gets a height of 0.
        points.get_Item(0).copyTo(max[0]);
        max[0].copyTo(min[0]);
        for (int i = 1; i < points.size(); ++i) {
            // Each point is read through copy(), so taking the minimum and maximum never writes to
            // the list's points.
            FloatPoint p = points.get_Item(i).copy();
            min[0].x = IndexMath.min(min[0].x, p.x);
            min[0].y = IndexMath.min(min[0].y, p.y);
            max[0].x = IndexMath.max(max[0].x, p.x);
            max[0].y = IndexMath.max(max[0].y, p.y);
        }
    }

    // Lets the runtime create StretchyGlyph instances when it allocates arrays of them.
    static {
        // create() delegates to createInstance, so both return a new default StretchyGlyph for
        // each call.
        ValueConverter.registerActivator(StretchyGlyph.class, new ObjectActivator() {
            public StretchyGlyph createInstance() {
                return new StretchyGlyph();
            }

            @Override
            public Object create() {
                return createInstance();
            }
        });
    }
}
