/*
 * Combines colors packed as 32-bit ARGB values in the low bits of a long, using operators built so
 * that fully opaque inputs act as plain OR, AND and NOT on the RGB bits with alpha kept at 0xFF,
 * apart from one constant special-cased in invert. union, multiply and invert are the primitives;
 * screen feeds multiply into invert to get a NAND, and mixColors chains four screens into an
 * exclusive OR. Alpha decides the path inside each primitive: fully transparent inputs collapse to
 * 0 or to 0xFFF2F4F3, while multiply and invert scale the channels of partly transparent colors by
 * alpha through ValueConverter.toByte and return an opaque color. blendByMode maps a code from 0
 * to 255 onto one expression over bgColor, topColor and ROP built from these helpers. The class
 * has no fields, so each result depends only on the arguments.
 */
package com.aspose.slides.internal.blend;

import com.aspose.slides.internal.conversion.ValueConverter;

/**
 * Provides function for blending colors.
 */
public class ColorBlend {

    /**
     * Blends two colors using TernaryRasterOperations bitwise OR operation.
     *
     * @param color1 a first color
     * @param color2 a second color
     * @return a result color
     */
    public static long union(long color1, long color2) {
        // The OR runs over all 32 bits, so alpha bytes are ORed as well: 0x80FF0000 with
        // 0xFF00FF00 gives 0xFFFFFF00, because 0x80 | 0xFF is 0xFF.
        long result = (color1 | color2) & 0xFFFFFFFFL;

        // When both alpha bytes are 0 the RGB bits are ignored and the result is 0, so 0x00FF0000
        // with 0x0000FF00 returns 0, not 0x00FFFF00. If only one alpha byte is 0 this test does
        // not apply: 0x00FF0000 with 0xFF0000FF falls through and returns 0xFFFF00FF.
        if (((color1 & 0xFFFFFFFFL) >> 24 & 0xFF) == 0 && ((color2 & 0xFFFFFFFFL) >> 24 & 0xFF) == 0)
            return 0;

        // An all-zero color paired with exactly opaque black (0xFF000000) gives 0, where the plain
        // OR would give 0xFF000000. The two clauses cover both argument orders. Only this exact
        // black matches, so 0 with 0xFF000001 still returns 0xFF000001.
        if ((color1 & 0xFFFFFFFFL) == 0 && color2 == 0xFF000000L ||
                (color2 & 0xFFFFFFFFL) == 0 && color1 == 0xFF000000L)
            return 0;

        // Reached when at least one alpha byte is nonzero and the zero-with-black pair did not
        // occur, so the result is the raw 32-bit OR.
        return result;
    }

    /**
     * Blends two colors using TernaryRasterOperations bitwise AND operation.
     *
     * @param color1 a first color
     * @param color2 a second color
     * @return a result color
     */
    public static long multiply(long color1, long color2) {
        // Alpha bytes in 0..255, read from bits 24 to 31. The checks below use them to pick one of
        // four paths: both transparent, both opaque, zero meeting opaque white, or the
        // alpha-scaled path.
        int A1 = (int) ((color1 & 0xFFFFFFFFL) >> 24) & 0xFF;
        int A2 = (int) ((color2 & 0xFFFFFFFFL) >> 24) & 0xFF;
        // Plain 32-bit AND. Only the both-opaque path returns it; the other paths return 0 or
        // rebuild the value from scaled channels.
        long result = color1 & color2 & 0xFFFFFFFFL;

        // Two fully transparent colors give 0 whatever their RGB bits are. This test runs first,
        // so the scaled path never sees two zero alphas.
        if (A1 == 0 && A2 == 0)
            return 0;

        // Two opaque colors both have a top byte of 0xFF, so their AND keeps alpha 0xFF. For
        // example 0xFFFF00FF with 0xFF00FFFF gives 0xFF0000FF.
        if (A1 == 0xFF && A2 == 0xFF)
            return result;

        // An all-zero color paired with exactly opaque white (0xFFFFFFFF) returns 0 in either
        // argument order. Without this test the pair would go on to the scaled path, whose result
        // always carries alpha 0xFF.
        if ((color1 & 0xFFFFFFFFL) == 0 && color2 == 0xFFFFFFFFL ||
                (color2 & 0xFFFFFFFFL) == 0 && color1 == 0xFFFFFFFFL)
            return 0;

        // premultiply each channel by its alpha before combining
        int R1 = ValueConverter.toByte(((int) ((color1 & 0xFFFFFFFFL) >> 16) & 0xFF) * A1 / 255f, 13) & 0xFF;
        // Each channel is scaled by its own alpha. For example, channel 64 with alpha 128 gives
        // about 32.1 before the toByte conversion. The first color's channels use A1 and the second
        // color's channels use A2.
        int G1 = ValueConverter.toByte(((int) ((color1 & 0xFFFFFFFFL) >> 8) & 0xFF) * A1 / 255f, 13) & 0xFF;
        // Each converted value is masked with 0xFF, which keeps its low 8 bits, so the channel
        // lies in 0..255 and fits its byte when shifted into place below.
        int B1 = ValueConverter.toByte(((int) (color1 & 0xFFFFFFFFL) & 0xFF) * A1 / 255f, 13) & 0xFF;

        // The second color's channels are scaled by A2, not A1. If A2 is 0, for instance a
        // transparent color paired with a partly opaque one, each value passed to toByte here is
        // 0.
        int R2 = ValueConverter.toByte(((int) ((color2 & 0xFFFFFFFFL) >> 16) & 0xFF) * A2 / 255f, 13) & 0xFF;
        int G2 = ValueConverter.toByte(((int) ((color2 & 0xFFFFFFFFL) >> 8) & 0xFF) * A2 / 255f, 13) & 0xFF;
        int B2 = ValueConverter.toByte(((int) (color2 & 0xFFFFFFFFL) & 0xFF) * A2 / 255f, 13) & 0xFF;

        // Each scaled triple is rebuilt with alpha 0xFF and the two are ANDed, so this path always
        // returns an opaque color whose channels are the bitwise AND of the scaled channels. For
        // example, scaled reds of 0x20 and 0x30 give a red of 0x20.
        return ((0xFF000000L | R1 << 16 | G1 << 8 | B1) & 0xFFFFFFFFL
                & ((0xFF000000L | R2 << 16 | G2 << 8 | B2) & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
    }

    /**
     * Inverts the bitwise AND of two colors.
     *
     * @param color1 a first color
     * @param color2 a second color
     * @return a result color
     */
    public static long screen(long color1, long color2) {
        // For two opaque colors this is a bitwise NAND on the RGB bits with alpha 0xFF. Traced
        // with 0xFFFF0000 and 0xFF00FF00: multiply gives 0xFF000000, and invert turns that into
        // 0xFFFFFFFF.
        return invert(multiply(color1, color2));
    }

    /**
     * Combines two colors with an exclusive OR composed of screen operations.
     *
     * @param backgroundColor a first background color
     * @param topColor        a second top color
     * @return a result color
     */
    public static long mixColors(long backgroundColor, long topColor) {
        // Builds exclusive OR from four NANDs: with n = screen(a, b), the result is
        // screen(screen(a, n), screen(b, n)). Traced for 0xFFFF0000 and 0xFF00FF00: n is
        // 0xFFFFFFFF, screen(a, n) is 0xFF00FFFF, screen(b, n) is 0xFFFF00FF, and their screen is
        // 0xFFFFFF00. That is the RGB XOR 0xFF0000 ^ 0x00FF00 with alpha 0xFF. Each step goes
        // through multiply and invert, so their alpha rules also apply to the intermediate values.
        return screen(screen(backgroundColor, screen(backgroundColor, topColor)),
                screen(topColor, screen(backgroundColor, topColor)));
    }

    /**
     * Flips a color's RGB bits along one of four paths. The exact constant 0xFFF2F4F3 returns 0. A
     * fully transparent color returns that constant. An opaque color has its RGB bits flipped and
     * keeps alpha 0xFF. A partly transparent color is scaled by alpha first and comes out opaque.
     * Every path except the one returning 0 gives alpha 0xFF.
     */
    public static long invert(long color) {

        // This runs before alpha is read because the constant has alpha 0xFF and would otherwise
        // take the opaque branch below. Together with the transparent branch it makes
        // invert(invert(0)) equal 0: 0 becomes 0xFFF2F4F3, and that maps back to 0.
        if (color == 0xFFF2F4F3L)
            return 0;

        int A = (int) ((color & 0xFFFFFFFFL) >> 24) & 0xFF;

        // The RGB bits of a transparent color are ignored, so 0x00FFFFFF and 0 both return
        // 0xFFF2F4F3.
        if (A == 0)
            return 0xFFF2F4F3L;

        // Opaque path: all 32 bits are flipped and alpha is then forced back to 0xFF, so
        // 0xFF123456 becomes 0xFFEDCBA9.
        if (A == 0xFF)
            return (~(color & 0xFFFFFFFFL) & 0xFFFFFFFFL | 0xFF000000L) & 0xFFFFFFFFL;

        // premultiply each channel by alpha before inverting
        int R = ValueConverter.toByte(((int) ((color & 0xFFFFFFFFL) >> 16) & 0xFF) * A / 255f, 13) & 0xFF;
        // Same scaling as in multiply: the channel times alpha, over 255. With alpha 0x80, a
        // channel of 0xFF reaches toByte as exactly 128.0, since 255 * 128 / 255f is 128.0f.
        int G = ValueConverter.toByte(((int) ((color & 0xFFFFFFFFL) >> 8) & 0xFF) * A / 255f, 13) & 0xFF;
        int B = ValueConverter.toByte(((int) (color & 0xFFFFFFFFL) & 0xFF) * A / 255f, 13) & 0xFF;

        // The packed channels fit in 24 bits, so the int NOT sets the whole top byte. The negative
        // int is sign-extended when ANDed with the long mask, and the mask keeps 32 bits, which
        // gives alpha 0xFF. Channels that are all 0 give 0xFFFFFFFF.
        return ~(R << 16 | G << 8 | B) & 0xFFFFFFFFL;

    }

    /**
     * Treats blendMode as an 8-bit truth table over three inputs, and each case builds that
     * boolean function from union, multiply, invert and mixColors. Traced cases, taking ROP as
     * 0xF0, bgColor as 0xCC and topColor as 0xAA bit masks, evaluate to their own number. With
     * real colors each step works on whole ARGB values, so the alpha rules of the helpers apply at
     * every nested call. These include the transparent-to-0xFFF2F4F3 mapping in invert.
     */
    public static long blendByMode(long bgColor, long topColor, long ROP, long blendMode) {
        // This starting value survives only when no case matches, so an unknown code hands back
        // topColor unchanged.
        long resultColor = topColor;
        // each code selects one boolean combination of the three colors
        switch ((int) blendMode) {
            // Code 0 ignores all three inputs and returns opaque black.
            case 0:
                resultColor = 0xFF000000L;
                break;
            // NOR of all three inputs: ~(0xAA | 0xF0 | 0xCC) = ~0xFE = 0x01. The inner union runs
            // first, so its alpha checks apply to ROP and bgColor before topColor is ORed in.
            case 1:
                resultColor = invert(union(topColor, union(ROP, bgColor)));
                break;
            case 2:
                resultColor = multiply(topColor, invert(union(ROP, bgColor)));
                break;
            case 3:
                resultColor = invert(union(ROP, bgColor));
                break;
            case 4:
                resultColor = multiply(bgColor, invert(union(topColor, ROP)));
                break;
            case 5:
                resultColor = invert(union(topColor, ROP));
                break;
            case 6:
                resultColor = invert(union(ROP, invert(mixColors(topColor, bgColor))));
                break;
            case 7:
                resultColor = invert(union(ROP, multiply(topColor, bgColor)));
                break;
            // Traced: 0xCC & 0xAA & ~0xF0 = 0x88 & 0x0F = 0x08.
            case 8:
                resultColor = multiply(bgColor, multiply(topColor, invert(ROP)));
                break;
            case 9:
                resultColor = invert(union(ROP, mixColors(topColor, bgColor)));
                break;
            case 10:
                resultColor = multiply(topColor, invert(ROP));
                break;
            case 11:
                resultColor = invert(union(ROP, multiply(bgColor, invert(topColor))));
                break;
            case 12:
                resultColor = multiply(bgColor, invert(ROP));
                break;
            case 13:
                resultColor = invert(union(multiply(invert(bgColor), topColor), ROP));
                break;
            case 14:
                resultColor = invert(union(invert(union(topColor, bgColor)), ROP));
                break;
            // ~0xF0 = 0x0F. The same single-input inversion appears at 51 for bgColor (~0xCC =
            // 0x33) and at 85 for topColor (~0xAA = 0x55).
            case 15:
                resultColor = invert(ROP);
                break;
            case 16:
                resultColor = multiply(invert(union(topColor, bgColor)), ROP);
                break;
            case 17:
                resultColor = invert(union(bgColor, topColor));
                break;
            case 18:
                resultColor = invert(union(invert(mixColors(ROP, topColor)), bgColor));
                break;
            case 19:
                resultColor = invert(union(multiply(ROP, topColor), bgColor));
                break;
            case 20:
                resultColor = invert(union(invert(mixColors(bgColor, ROP)), topColor));
                break;
            case 21:
                resultColor = invert(union(multiply(bgColor, ROP), topColor));
                break;
            // Traced: bgColor & ROP = 0xC0, inverted 0x3F, ANDed with 0xAA gives 0x2A, XOR 0xCC
            // gives 0xE6, and XOR 0xF0 gives 0x16 = 22.
            case 22:
                resultColor = mixColors(mixColors(multiply(invert(multiply(bgColor, ROP)), topColor), bgColor), ROP);
                break;
            case 23:
                resultColor = invert(mixColors(multiply(mixColors(bgColor, topColor), mixColors(ROP, bgColor)), bgColor));
                break;
            case 24:
                resultColor = multiply(mixColors(topColor, ROP), mixColors(ROP, bgColor));
                break;
            case 25:
                resultColor = invert(mixColors(multiply(invert(multiply(bgColor, ROP)), topColor), bgColor));
                break;
            case 26:
                resultColor = mixColors(union(multiply(ROP, bgColor), topColor), ROP);
                break;
            case 27:
                resultColor = invert(mixColors(multiply(mixColors(bgColor, ROP), topColor), bgColor));
                break;
            case 28:
                resultColor = mixColors(union(multiply(ROP, topColor), bgColor), ROP);
                break;
            case 29:
                resultColor = invert(mixColors(multiply(mixColors(topColor, ROP), bgColor), topColor));
                break;
            // Traced: (0xCC | 0xAA) ^ 0xF0 = 0xEE ^ 0xF0 = 0x1E = 30.
            case 30:
                resultColor = mixColors(union(bgColor, topColor), ROP);
                break;
            case 31:
                resultColor = invert(multiply(union(bgColor, topColor), ROP));
                break;
            case 32:
                resultColor = multiply(multiply(invert(bgColor), ROP), topColor);
                break;
            case 33:
                resultColor = invert(union(mixColors(ROP, topColor), bgColor));
                break;
            case 34:
                resultColor = multiply(invert(bgColor), topColor);
                break;
            case 35:
                resultColor = invert(union(multiply(invert(topColor), ROP), bgColor));
                break;
            case 36:
                resultColor = multiply(mixColors(bgColor, topColor), mixColors(ROP, bgColor));
                break;
            case 37:
                resultColor = invert(mixColors(multiply(invert(multiply(ROP, bgColor)), topColor), ROP));
                break;
            case 38:
                resultColor = mixColors(union(multiply(bgColor, ROP), topColor), bgColor);
                break;
            case 39:
                resultColor = mixColors(union(invert(mixColors(bgColor, ROP)), topColor), bgColor);
                break;
            case 40:
                resultColor = multiply(mixColors(bgColor, ROP), topColor);
                break;
            case 41:
                resultColor = invert(mixColors(mixColors(union(multiply(bgColor, ROP), topColor), bgColor), ROP));
                break;
            case 42:
                resultColor = multiply(invert(multiply(bgColor, ROP)), topColor);
                break;
            case 43:
                resultColor = invert(mixColors(multiply(mixColors(topColor, ROP), mixColors(ROP, bgColor)), bgColor));
                break;
            case 44:
                resultColor = mixColors(multiply(union(bgColor, topColor), ROP), bgColor);
                break;
            case 45:
                resultColor = mixColors(union(invert(topColor), bgColor), ROP);
                break;
            case 46:
                resultColor = mixColors(union(mixColors(ROP, topColor), bgColor), ROP);
                break;
            case 47:
                resultColor = invert(multiply(union(invert(topColor), bgColor), ROP));
                break;
            case 48:
                resultColor = multiply(invert(bgColor), ROP);
                break;
            case 49:
                resultColor = invert(union(multiply(invert(ROP), topColor), bgColor));
                break;
            case 50:
                resultColor = mixColors(union(union(bgColor, ROP), topColor), bgColor);
                break;
            case 51:
                resultColor = invert(bgColor);
                break;
            case 52:
                resultColor = mixColors(union(multiply(bgColor, topColor), ROP), bgColor);
                break;
            case 53:
                resultColor = mixColors(union(invert(mixColors(bgColor, topColor)), ROP), bgColor);
                break;
            case 54:
                resultColor = mixColors(union(ROP, topColor), bgColor);
                break;
            case 55:
                resultColor = invert(multiply(union(ROP, topColor), bgColor));
                break;
            case 56:
                resultColor = mixColors(multiply(union(ROP, topColor), bgColor), ROP);
                break;
            case 57:
                resultColor = mixColors(union(invert(topColor), ROP), bgColor);
                break;
            case 58:
                resultColor = mixColors(union(mixColors(bgColor, topColor), ROP), bgColor);
                break;
            case 59:
                resultColor = invert(multiply(union(invert(topColor), ROP), bgColor));
                break;
            // bgColor XOR ROP: 0xCC ^ 0xF0 = 0x3C.
            case 60:
                resultColor = mixColors(bgColor, ROP);
                break;
            case 61:
                resultColor = mixColors(union(invert(union(bgColor, topColor)), ROP), bgColor);
                break;
            case 62:
                resultColor = mixColors(union(multiply(invert(bgColor), topColor), ROP), bgColor);
                break;
            case 63:
                resultColor = invert(multiply(bgColor, ROP));
                break;
            case 64:
                resultColor = multiply(multiply(invert(topColor), bgColor), ROP);
                break;
            case 65:
                resultColor = invert(union(mixColors(bgColor, ROP), topColor));
                break;
            case 66:
                resultColor = multiply(mixColors(topColor, ROP), mixColors(topColor, bgColor));
                break;
            case 67:
                resultColor = invert(mixColors(multiply(invert(multiply(bgColor, topColor)), ROP), bgColor));
                break;
            case 68:
                resultColor = multiply(invert(topColor), bgColor);
                break;
            case 69:
                resultColor = invert(union(multiply(invert(bgColor), ROP), topColor));
                break;
            case 70:
                resultColor = mixColors(union(multiply(topColor, ROP), bgColor), topColor);
                break;
            case 71:
                resultColor = invert(mixColors(multiply(mixColors(ROP, topColor), bgColor), ROP));
                break;
            case 72:
                resultColor = multiply(mixColors(ROP, topColor), bgColor);
                break;
            case 73:
                resultColor = invert(mixColors(mixColors(union(multiply(topColor, ROP), bgColor), topColor), ROP));
                break;
            case 74:
                resultColor = mixColors(multiply(union(topColor, bgColor), ROP), topColor);
                break;
            case 75:
                resultColor = mixColors(union(invert(bgColor), topColor), ROP);
                break;
            case 76:
                resultColor = multiply(invert(multiply(ROP, topColor)), bgColor);
                break;
            case 77:
                resultColor = invert(mixColors(union(mixColors(bgColor, topColor), mixColors(ROP, bgColor)), bgColor));
                break;
            case 78:
                resultColor = mixColors(union(mixColors(ROP, bgColor), topColor), ROP);
                break;
            case 79:
                resultColor = invert(multiply(union(invert(bgColor), topColor), ROP));
                break;
            case 80:
                resultColor = multiply(invert(topColor), ROP);
                break;
            case 81:
                resultColor = invert(union(multiply(invert(ROP), bgColor), topColor));
                break;
            case 82:
                resultColor = mixColors(union(multiply(topColor, bgColor), ROP), topColor);
                break;
            case 83:
                resultColor = invert(mixColors(multiply(mixColors(bgColor, topColor), ROP), bgColor));
                break;
            case 84:
                resultColor = invert(union(invert(union(bgColor, ROP)), topColor));
                break;
            case 85:
                resultColor = invert(topColor);
                break;
            case 86:
                resultColor = mixColors(union(bgColor, ROP), topColor);
                break;
            case 87:
                resultColor = invert(multiply(union(bgColor, ROP), topColor));
                break;
            case 88:
                resultColor = mixColors(multiply(union(ROP, bgColor), topColor), ROP);
                break;
            case 89:
                resultColor = mixColors(union(invert(bgColor), ROP), topColor);
                break;
            // ROP XOR topColor: 0xF0 ^ 0xAA = 0x5A.
            case 90:
                resultColor = mixColors(ROP, topColor);
                break;
            case 91:
                resultColor = mixColors(union(invert(union(topColor, bgColor)), ROP), topColor);
                break;
            case 92:
                resultColor = mixColors(union(mixColors(topColor, bgColor), ROP), topColor);
                break;
            case 93:
                resultColor = invert(multiply(union(invert(bgColor), ROP), topColor));
                break;
            case 94:
                resultColor = mixColors(union(multiply(invert(topColor), bgColor), ROP), topColor);
                break;
            case 95:
                resultColor = invert(multiply(ROP, topColor));
                break;
            case 96:
                resultColor = multiply(mixColors(bgColor, topColor), ROP);
                break;
            case 97:
                resultColor = invert(mixColors(mixColors(union(multiply(bgColor, topColor), ROP), bgColor), topColor));
                break;
            case 98:
                resultColor = mixColors(multiply(union(topColor, ROP), bgColor), topColor);
                break;
            case 99:
                resultColor = mixColors(union(invert(ROP), topColor), bgColor);
                break;
            case 100:
                resultColor = mixColors(multiply(union(bgColor, ROP), topColor), bgColor);
                break;
            case 101:
                resultColor = mixColors(union(invert(ROP), bgColor), topColor);
                break;
            // bgColor XOR topColor: 0xCC ^ 0xAA = 0x66. This goes through mixColors alone, with
            // ROP unused.
            case 102:
                resultColor = mixColors(bgColor, topColor);
                break;
            case 103:
                resultColor = mixColors(union(invert(union(bgColor, ROP)), topColor), bgColor);
                break;
            case 104:
                resultColor = invert(mixColors(mixColors(union(invert(union(bgColor, topColor)), ROP), bgColor), topColor));
                break;
            // Inverted three-way XOR: 0x66 ^ 0xF0 = 0x96, and ~0x96 = 0x69 = 105.
            case 105:
                resultColor = invert(mixColors(mixColors(bgColor, topColor), ROP));
                break;
            case 106:
                resultColor = mixColors(multiply(bgColor, ROP), topColor);
                break;
            case 107:
                resultColor = invert(mixColors(mixColors(multiply(union(bgColor, ROP), topColor), bgColor), ROP));
                break;
            case 108:
                resultColor = mixColors(multiply(ROP, topColor), bgColor);
                break;
            case 109:
                resultColor = invert(mixColors(mixColors(multiply(union(topColor, ROP), bgColor), topColor), ROP));
                break;
            case 110:
                resultColor = mixColors(multiply(union(invert(bgColor), ROP), topColor), bgColor);
                break;
            case 111:
                resultColor = invert(multiply(invert(mixColors(bgColor, topColor)), ROP));
                break;
            case 112:
                resultColor = multiply(invert(multiply(bgColor, topColor)), ROP);
                break;
            case 113:
                resultColor = invert(mixColors(multiply(mixColors(topColor, ROP), mixColors(topColor, bgColor)), bgColor));
                break;
            case 114:
                resultColor = mixColors(union(mixColors(bgColor, ROP), topColor), bgColor);
                break;
            // Traced: ~0xF0 | 0xAA = 0xAF, ANDed with 0xCC gives 0x8C, and inverting gives 0x73 =
            // 115.
            case 115:
                resultColor = invert(multiply(union(invert(ROP), topColor), bgColor));
                break;
            case 116:
                resultColor = mixColors(union(mixColors(topColor, ROP), bgColor), topColor);
                break;
            case 117:
                resultColor = invert(multiply(union(invert(ROP), bgColor), topColor));
                break;
            case 118:
                resultColor = mixColors(union(multiply(invert(bgColor), ROP), topColor), bgColor);
                break;
            case 119:
                resultColor = invert(multiply(bgColor, topColor));
                break;
            case 120:
                resultColor = mixColors(multiply(bgColor, topColor), ROP);
                break;
            case 121:
                resultColor = invert(mixColors(mixColors(multiply(union(bgColor, topColor), ROP), bgColor), topColor));
                break;
            case 122:
                resultColor = mixColors(multiply(union(invert(topColor), bgColor), ROP), topColor);
                break;
            case 123:
                resultColor = invert(multiply(invert(mixColors(ROP, topColor)), bgColor));
                break;
            case 124:
                resultColor = mixColors(multiply(union(invert(bgColor), topColor), ROP), bgColor);
                break;
            case 125:
                resultColor = invert(multiply(invert(mixColors(bgColor, ROP)), topColor));
                break;
            // Traced: (0xCC ^ 0xAA) | (0xF0 ^ 0xCC) = 0x66 | 0x3C = 0x7E = 126. The result bit is
            // set wherever the three inputs disagree.
            case 126:
                resultColor = union(mixColors(bgColor, topColor), mixColors(ROP, bgColor));
                break;
            case 127:
                resultColor = invert(multiply(multiply(bgColor, ROP), topColor));
                break;
            case 128:
                resultColor = multiply(multiply(bgColor, ROP), topColor);
                break;
            case 129:
                resultColor = invert(union(mixColors(bgColor, topColor), mixColors(ROP, bgColor)));
                break;
            case 130:
                resultColor = multiply(invert(mixColors(bgColor, ROP)), topColor);
                break;
            case 131:
                resultColor = invert(mixColors(multiply(union(invert(bgColor), topColor), ROP), bgColor));
                break;
            case 132:
                resultColor = multiply(invert(mixColors(ROP, topColor)), bgColor);
                break;
            case 133:
                resultColor = invert(mixColors(multiply(union(invert(ROP), bgColor), topColor), ROP));
                break;
            case 134:
                resultColor = mixColors(mixColors(multiply(union(bgColor, topColor), ROP), bgColor), topColor);
                break;
            case 135:
                resultColor = invert(mixColors(multiply(bgColor, topColor), ROP));
                break;
            // Plain AND of bgColor and topColor: 0xCC & 0xAA = 0x88. The result is multiply alone,
            // so opaque inputs give the raw bitwise AND.
            case 136:
                resultColor = multiply(bgColor, topColor);
                break;
            case 137:
                resultColor = invert(mixColors(union(multiply(invert(bgColor), ROP), topColor), bgColor));
                break;
            case 138:
                resultColor = multiply(union(invert(ROP), bgColor), topColor);
                break;
            case 139:
                resultColor = invert(mixColors(union(mixColors(topColor, ROP), bgColor), topColor));
                break;
            case 140:
                resultColor = multiply(union(invert(ROP), topColor), bgColor);
                break;
            case 141:
                resultColor = invert(mixColors(union(mixColors(bgColor, ROP), topColor), bgColor));
                break;
            case 142:
                resultColor = mixColors(multiply(mixColors(topColor, ROP), mixColors(topColor, bgColor)), bgColor);
                break;
            case 143:
                resultColor = invert(multiply(invert(multiply(bgColor, topColor)), ROP));
                break;
            case 144:
                resultColor = multiply(invert(mixColors(bgColor, topColor)), ROP);
                break;
            case 145:
                resultColor = invert(mixColors(multiply(union(invert(bgColor), ROP), topColor), bgColor));
                break;
            case 146:
                resultColor = mixColors(mixColors(multiply(union(ROP, topColor), bgColor), ROP), topColor);
                break;
            case 147:
                resultColor = invert(mixColors(multiply(topColor, ROP), bgColor));
                break;
            case 148:
                resultColor = mixColors(mixColors(multiply(union(bgColor, ROP), topColor), bgColor), ROP);
                break;
            case 149:
                resultColor = invert(mixColors(multiply(bgColor, ROP), topColor));
                break;
            // Three-way XOR: (0xCC ^ 0xF0) ^ 0xAA = 0x3C ^ 0xAA = 0x96 = 150.
            case 150:
                resultColor = mixColors(mixColors(bgColor, ROP), topColor);
                break;
            case 151:
                resultColor = mixColors(mixColors(union(invert(union(bgColor, ROP)), topColor), bgColor), ROP);
                break;
            case 152:
                resultColor = invert(mixColors(union(invert(union(bgColor, ROP)), topColor), bgColor));
                break;
            case 153:
                resultColor = invert(mixColors(bgColor, topColor));
                break;
            case 154:
                resultColor = mixColors(multiply(invert(bgColor), ROP), topColor);
                break;
            case 155:
                resultColor = invert(mixColors(multiply(union(bgColor, ROP), topColor), bgColor));
                break;
            case 156:
                resultColor = mixColors(multiply(invert(topColor), ROP), bgColor);
                break;
            case 157:
                resultColor = invert(mixColors(multiply(union(topColor, ROP), bgColor), topColor));
                break;
            case 158:
                resultColor = mixColors(mixColors(union(multiply(bgColor, topColor), ROP), bgColor), topColor);
                break;
            case 159:
                resultColor = invert(multiply(mixColors(bgColor, topColor), ROP));
                break;
            // ROP AND topColor: 0xF0 & 0xAA = 0xA0.
            case 160:
                resultColor = multiply(ROP, topColor);
                break;
            case 161:
                resultColor = invert(mixColors(union(multiply(invert(ROP), bgColor), topColor), ROP));
                break;
            case 162:
                resultColor = multiply(union(invert(bgColor), ROP), topColor);
                break;
            case 163:
                resultColor = invert(mixColors(union(mixColors(topColor, bgColor), ROP), topColor));
                break;
            case 164:
                resultColor = invert(mixColors(union(invert(union(ROP, bgColor)), topColor), ROP));
                break;
            case 165:
                resultColor = invert(mixColors(topColor, ROP));
                break;
            case 166:
                resultColor = mixColors(multiply(invert(ROP), bgColor), topColor);
                break;
            case 167:
                resultColor = invert(mixColors(multiply(union(ROP, bgColor), topColor), ROP));
                break;
            case 168:
                resultColor = multiply(union(bgColor, ROP), topColor);
                break;
            case 169:
                resultColor = invert(mixColors(union(bgColor, ROP), topColor));
                break;
            // Code 170 returns the argument as given, without the 32-bit mask the helpers apply.
            // The same holds for codes 204 and 240.
            case 170:
                resultColor = topColor;
                break;
            case 171:
                resultColor = union(invert(union(bgColor, ROP)), topColor);
                break;
            case 172:
                resultColor = mixColors(multiply(mixColors(bgColor, topColor), ROP), bgColor);
                break;
            case 173:
                resultColor = invert(mixColors(union(multiply(topColor, bgColor), ROP), topColor));
                break;
            case 174:
                resultColor = union(multiply(invert(ROP), bgColor), topColor);
                break;
            case 175:
                resultColor = union(invert(ROP), topColor);
                break;
            case 176:
                resultColor = multiply(union(invert(bgColor), topColor), ROP);
                break;
            case 177:
                resultColor = invert(mixColors(union(mixColors(ROP, bgColor), topColor), ROP));
                break;
            case 178:
                resultColor = mixColors(union(mixColors(bgColor, topColor), mixColors(ROP, bgColor)), bgColor);
                break;
            case 179:
                resultColor = invert(multiply(invert(multiply(ROP, topColor)), bgColor));
                break;
            case 180:
                resultColor = mixColors(multiply(invert(topColor), bgColor), ROP);
                break;
            case 181:
                resultColor = invert(mixColors(multiply(union(topColor, bgColor), ROP), topColor));
                break;
            case 182:
                resultColor = mixColors(mixColors(union(multiply(ROP, topColor), bgColor), ROP), topColor);
                break;
            case 183:
                resultColor = invert(multiply(mixColors(ROP, topColor), bgColor));
                break;
            // Traced: 0xF0 ^ 0xAA = 0x5A, ANDed with 0xCC gives 0x48, and XOR 0xF0 gives 0xB8 =
            // 184.
            case 184:
                resultColor = mixColors(multiply(mixColors(ROP, topColor), bgColor), ROP);
                break;
            case 185:
                resultColor = invert(mixColors(union(multiply(topColor, ROP), bgColor), topColor));
                break;
            case 186:
                resultColor = union(multiply(invert(bgColor), ROP), topColor);
                break;
            // Traced: ~0xCC | 0xAA = 0x33 | 0xAA = 0xBB = 187.
            case 187:
                resultColor = union(invert(bgColor), topColor);
                break;
            case 188:
                resultColor = mixColors(multiply(invert(multiply(bgColor, topColor)), ROP), bgColor);
                break;
            case 189:
                resultColor = invert(multiply(mixColors(topColor, ROP), mixColors(topColor, bgColor)));
                break;
            case 190:
                resultColor = union(mixColors(bgColor, ROP), topColor);
                break;
            case 191:
                resultColor = union(invert(multiply(bgColor, ROP)), topColor);
                break;
            // bgColor AND ROP: 0xCC & 0xF0 = 0xC0.
            case 192:
                resultColor = multiply(bgColor, ROP);
                break;
            case 193:
                resultColor = invert(mixColors(union(multiply(invert(bgColor), topColor), ROP), bgColor));
                break;
            case 194:
                resultColor = invert(mixColors(union(invert(union(bgColor, topColor)), ROP), bgColor));
                break;
            case 195:
                resultColor = invert(mixColors(bgColor, ROP));
                break;
            case 196:
                resultColor = multiply(union(invert(topColor), ROP), bgColor);
                break;
            case 197:
                resultColor = invert(mixColors(union(mixColors(bgColor, topColor), ROP), bgColor));
                break;
            case 198:
                resultColor = mixColors(multiply(invert(ROP), topColor), bgColor);
                break;
            case 199:
                resultColor = invert(mixColors(multiply(union(ROP, topColor), bgColor), ROP));
                break;
            case 200:
                resultColor = multiply(union(ROP, topColor), bgColor);
                break;
            case 201:
                resultColor = invert(mixColors(union(topColor, ROP), bgColor));
                break;
            // Traced: (0xAA ^ 0xCC) & 0xF0 = 0x60, and XOR 0xAA gives 0xCA = 202.
            case 202:
                resultColor = mixColors(multiply(mixColors(topColor, bgColor), ROP), topColor);
                break;
            case 203:
                resultColor = invert(mixColors(union(multiply(bgColor, topColor), ROP), bgColor));
                break;
            // Returns bgColor untouched; 0xCC is the pattern assigned to the background.
            case 204:
                resultColor = bgColor;
                break;
            case 205:
                resultColor = union(invert(union(ROP, topColor)), bgColor);
                break;
            case 206:
                resultColor = union(multiply(invert(ROP), topColor), bgColor);
                break;
            case 207:
                resultColor = union(invert(ROP), bgColor);
                break;
            case 208:
                resultColor = multiply(union(invert(topColor), bgColor), ROP);
                break;
            case 209:
                resultColor = invert(mixColors(union(mixColors(ROP, topColor), bgColor), ROP));
                break;
            case 210:
                resultColor = mixColors(multiply(invert(bgColor), topColor), ROP);
                break;
            case 211:
                resultColor = invert(mixColors(multiply(union(bgColor, topColor), ROP), bgColor));
                break;
            case 212:
                resultColor = mixColors(multiply(mixColors(topColor, ROP), mixColors(ROP, bgColor)), bgColor);
                break;
            case 213:
                resultColor = invert(multiply(invert(multiply(bgColor, ROP)), topColor));
                break;
            case 214:
                resultColor = mixColors(mixColors(union(multiply(bgColor, ROP), topColor), bgColor), ROP);
                break;
            case 215:
                resultColor = invert(multiply(mixColors(bgColor, ROP), topColor));
                break;
            case 216:
                resultColor = mixColors(multiply(mixColors(ROP, bgColor), topColor), ROP);
                break;
            case 217:
                resultColor = invert(mixColors(union(multiply(bgColor, ROP), topColor), bgColor));
                break;
            case 218:
                resultColor = mixColors(multiply(invert(multiply(topColor, bgColor)), ROP), topColor);
                break;
            case 219:
                resultColor = invert(multiply(mixColors(bgColor, topColor), mixColors(ROP, bgColor)));
                break;
            case 220:
                resultColor = union(multiply(invert(topColor), ROP), bgColor);
                break;
            case 221:
                resultColor = union(invert(topColor), bgColor);
                break;
            case 222:
                resultColor = union(mixColors(ROP, topColor), bgColor);
                break;
            case 223:
                resultColor = union(invert(multiply(ROP, topColor)), bgColor);
                break;
            case 224:
                resultColor = multiply(union(bgColor, topColor), ROP);
                break;
            case 225:
                resultColor = invert(mixColors(union(bgColor, topColor), ROP));
                break;
            // Traced: 0xAA ^ 0xF0 = 0x5A, ANDed with 0xCC gives 0x48, and XOR 0xAA gives 0xE2 =
            // 226.
            case 226:
                resultColor = mixColors(multiply(mixColors(topColor, ROP), bgColor), topColor);
                break;
            case 227:
                resultColor = invert(mixColors(union(multiply(ROP, topColor), bgColor), ROP));
                break;
            case 228:
                resultColor = mixColors(multiply(mixColors(bgColor, ROP), topColor), bgColor);
                break;
            case 229:
                resultColor = invert(mixColors(union(multiply(ROP, bgColor), topColor), ROP));
                break;
            case 230:
                resultColor = mixColors(multiply(invert(multiply(bgColor, ROP)), topColor), bgColor);
                break;
            case 231:
                resultColor = invert(multiply(mixColors(topColor, ROP), mixColors(ROP, bgColor)));
                break;
            // Majority of the three inputs: (0x66 & 0x3C) ^ 0xCC = 0x24 ^ 0xCC = 0xE8 = 232. A
            // result bit is set where at least two inputs have it set.
            case 232:
                resultColor = mixColors(multiply(mixColors(bgColor, topColor), mixColors(ROP, bgColor)), bgColor);
                break;
            case 233:
                resultColor = invert(mixColors(mixColors(multiply(invert(multiply(bgColor, topColor)), ROP), bgColor), topColor));
                break;
            case 234:
                resultColor = union(multiply(bgColor, ROP), topColor);
                break;
            case 235:
                resultColor = union(invert(mixColors(bgColor, ROP)), topColor);
                break;
            case 236:
                resultColor = union(multiply(ROP, topColor), bgColor);
                break;
            case 237:
                resultColor = union(invert(mixColors(ROP, topColor)), bgColor);
                break;
            // OR of bgColor and topColor: 0xCC | 0xAA = 0xEE. With two transparent inputs this
            // still returns 0.
            case 238:
                resultColor = union(bgColor, topColor);
                break;
            case 239:
                resultColor = union(union(invert(ROP), topColor), bgColor);
                break;
            // Returns ROP untouched; 0xF0 is the pattern assigned to ROP.
            case 240:
                resultColor = ROP;
                break;
            case 241:
                resultColor = union(invert(union(bgColor, topColor)), ROP);
                break;
            case 242:
                resultColor = union(multiply(invert(bgColor), topColor), ROP);
                break;
            case 243:
                resultColor = union(invert(bgColor), ROP);
                break;
            case 244:
                resultColor = union(multiply(invert(topColor), bgColor), ROP);
                break;
            case 245:
                resultColor = union(invert(topColor), ROP);
                break;
            case 246:
                resultColor = union(mixColors(bgColor, topColor), ROP);
                break;
            // Traced: ~(0xCC & 0xAA) | 0xF0 = 0x77 | 0xF0 = 0xF7 = 247.
            case 247:
                resultColor = union(invert(multiply(bgColor, topColor)), ROP);
                break;
            case 248:
                resultColor = union(multiply(bgColor, topColor), ROP);
                break;
            case 249:
                resultColor = union(invert(mixColors(bgColor, topColor)), ROP);
                break;
            // ROP OR topColor: 0xF0 | 0xAA = 0xFA.
            case 250:
                resultColor = union(ROP, topColor);
                break;
            case 251:
                resultColor = union(union(invert(bgColor), ROP), topColor);
                break;
            // bgColor OR ROP: 0xCC | 0xF0 = 0xFC.
            case 252:
                resultColor = union(bgColor, ROP);
                break;
            case 253:
                resultColor = union(union(invert(topColor), bgColor), ROP);
                break;
            case 254:
                resultColor = union(union(bgColor, ROP), topColor);
                break;
            // Code 255 ignores the inputs and returns opaque white, the counterpart of the opaque
            // black returned for code 0.
            case 255:
                resultColor = 0xFFFFFFFFL;
                break;
            // Codes outside 0..255 after the int cast land here, including negative ones. The cast
            // keeps only the low 32 bits, so 0x100000005L is read as 5 and takes case 5.
            default:
                break;
        }

        // Every case assigns resultColor and then breaks, so the value returned is the one from
        // the single matching case, or topColor when none matched.
        return resultColor;
    }

}
