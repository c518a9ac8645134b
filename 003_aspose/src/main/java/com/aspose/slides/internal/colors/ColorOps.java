/*
 * Combines colors channel by channel with bitwise logic and applies a chosen three-input formula
 * to every pixel of three bitmaps. Or, And and Invert work on the red, green and blue bytes and
 * handle ArgbColor inputs specially: alpha is combined only when both inputs carry it, and a
 * transparent input paired with a dark or pure white partner collapses to the empty color. Nand is
 * built from And and Invert, and Xor only from Nand, so those special cases flow through both.
 * TernaryLogic picks one of 256 formulas over these operators by an index byte.
 * TernaryBlendBuffers runs that formula per pixel and writes the result into the pattern bitmap in
 * place, while combine intersects two rectangles.
 */
package com.aspose.slides.internal.colors;

import com.aspose.slides.internal.colormodel.ArgbColor;
import com.aspose.slides.internal.colormodel.Color;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging.BitmapData;
import com.aspose.slides.internal.interop.MemoryCopy;
import com.aspose.slides.ms.System.IntPtr;
import com.aspose.slides.ms.System.IndexMath;

/**
 * Keeps no changing state. The only field is a constant, and Invert can return that same shared
 * instance to callers.
 */
public class ColorOps {
    /**
     * A three-channel color with red 0xf2, green 0xf4 and blue 0xf3. Invert maps a color equal to
     * it to the empty color, and maps an empty ArgbColor back to this exact instance, so the two
     * swap under inversion.
     */
    private static final Color DefaultColor = new Color((byte)0xf2, (byte)0xf4, (byte)0xf3);

    /**
     * Ors each channel after masking with 0xff, so the bytes are treated as 0..255; for example
     * red 0x0F with 0xF0 gives 0xFF. The kind of result depends on the inputs. Two ArgbColors give
     * an ArgbColor with ored alpha, and two plain Colors give a plain Color. A mixed pair gives a
     * plain Color unless the ArgbColor side is fully transparent and the other side is dark, in
     * which case the empty color is returned.
     */
    public static Color Or(Color color1, Color color2)
    {
        byte red = (byte) (color1.getRed() & 0xff | color2.getRed() & 0xff);
        byte green = (byte) (color1.getGreen() & 0xff | color2.getGreen() & 0xff);
        byte blue = (byte) (color1.getBlue() & 0xff | color2.getBlue() & 0xff);

        // The type checks decide what kind of color comes back, so a caller passing one ArgbColor
        // cannot rely on getting an ArgbColor back.
        if ( ValueConverter.isInstanceOf(color1, ArgbColor.class) &&
                ValueConverter.isInstanceOf(color2, ArgbColor.class))
        {

            // Alpha is ored like the channels, so the result is at least as opaque as either
            // input; 0x80 with 0x7F gives 0xFF.
            byte alpha = (byte) (ValueConverter.castTo(color1 , ArgbColor.class).getAlpha() & 0xff |
                        ValueConverter.castTo(color2 , ArgbColor.class).getAlpha() & 0xff);
            return new ArgbColor(alpha, red, green, blue);
        }
        else if ( !ValueConverter.isInstanceOf(color1, ArgbColor.class) &&
                 !ValueConverter.isInstanceOf(color2, ArgbColor.class))
        {
            // Neither input has alpha, so the result stays a plain Color built from the ored
            // channels.
            return new Color(red, green, blue);
        }
        else if ( ValueConverter.isInstanceOf(color1, ArgbColor.class))
        {
            // In this mixed pair color1 is the ArgbColor. Only an alpha of exactly 0 triggers the
            // brightness test. Any other alpha falls through to a plain Color that drops the alpha
            // entirely.
            if ( (ValueConverter.castTo(color1 , ArgbColor.class).getAlpha() & 0xff) == 0)
            {
                // a fully transparent color against a dark one yields an empty color
                int alpha = ((byte) ((((byte) (((color2.getRed() & 0xff) + (color2.getGreen() & 0xff) + (color2.getBlue() & 0xff)) / 3)) & 0xff) > 128 ? 255 : 0)) & 0xff;
                // The variable named alpha is only a 0 or 255 flag here. Its value never reaches
                // the returned color, which is built without alpha.
                if (alpha == 0)
                {
                    // The empty result comes from CaseOption.EMPTY's ARGB value, so the ored
                    // channels are discarded in this case.
                    return new ArgbColor(CaseOption.EMPTY.toArgb());
                }
                else
                {
                    return new Color(red, green, blue);
                }
            }
            else
            {
                // A non-zero alpha on the ArgbColor side is dropped, and the ored channels come
                // back as a plain Color.
                return new Color(red, green, blue);
            }
        }
        else
        {

            // This mirrors the previous branch with the roles swapped: color2 is the ArgbColor
            // whose zero alpha triggers the test, and color1's brightness decides the outcome.
            if ((ValueConverter.castTo(color2 , ArgbColor.class).getAlpha() & 0xff) == 0)
            {
                // Same threshold as above, but measured on color1. For example (0,0,255) averages
                // 85, which is not above 128, so the pair collapses to the empty color.
                int alpha = ((byte) ((((byte) (((color1.getRed() & 0xff) + (color1.getGreen() & 0xff) + (color1.getBlue() & 0xff)) / 3)) & 0xff) > 128 ? 255 : 0)) & 0xff;
                if (alpha == 0)
                {
                    return new ArgbColor( CaseOption.EMPTY.toArgb());
                }
                else
                {
                    return new Color(red, green, blue);
                }
            }
            else
            {
                return new Color(red, green, blue);
            }
        }
    }
    
    /**
     * Ands each channel after masking, for example red 0xF0 with 0x3C gives 0x30. The type rules
     * match Or, but a transparent ArgbColor in a mixed pair is judged by a different test. Only a
     * partner whose truncated average is exactly 255, that is pure white, gives the empty color.
     * Every other partner gives a plain Color of the anded channels.
     */
    public static Color And(Color color1, Color color2) {
        byte red = (byte) (color1.getRed() & 0xff & (color2.getRed() & 0xff));
        byte green = (byte) (color1.getGreen() & 0xff & (color2.getGreen() & 0xff));
        byte blue = (byte) (color1.getBlue() & 0xff & (color2.getBlue() & 0xff));

        if ( ValueConverter.isInstanceOf(color1 , ArgbColor.class)  && 
                ValueConverter.isInstanceOf(color2 , ArgbColor.class)) {
            // Alpha is anded, so the result keeps only the alpha bits both inputs share; 0xFF with
            // 0x80 gives 0x80.
            byte alpha = (byte) (ValueConverter.castTo(color1, ArgbColor.class).getAlpha() & 0xff & (ValueConverter.castTo(color2 , ArgbColor.class).getAlpha() & 0xff));
            return new ArgbColor(alpha, red, green, blue);
        } else if ( !ValueConverter.isInstanceOf(color1 , ArgbColor.class)  && 
                !ValueConverter.isInstanceOf(color2, ArgbColor.class)) {
            return new Color(red, green, blue);
        } else if ( ValueConverter.isInstanceOf(color1 , ArgbColor.class)) {
            // Only an ArgbColor color1 with alpha 0 reaches the whiteness test. Any other alpha
            // returns a plain Color without alpha.
            if ((ValueConverter.castTo(color1,ArgbColor.class).getAlpha() & 0xff) == 0) {
                // a fully transparent color against a white one yields an empty color
                int alpha = ((byte) ((((byte) (255 - ((color2.getRed() & 0xff) + (color2.getGreen() & 0xff) + (color2.getBlue() & 0xff)) / 3)) & 0xff) > 0 ? 255 : 0)) & 0xff;
                if (alpha == 0) {
                    return new ArgbColor(CaseOption.EMPTY.toArgb());
                } else {
                    return new Color(red, green, blue);
                }
            } else {
                // A visible ArgbColor color1 loses its alpha here, just as in Or.
                return new Color(red, green, blue);
            }
        } else {
            // Swapped roles: color2 carries the zero alpha, and color1's whiteness decides whether
            // the result is empty.
            if ((ValueConverter.castTo(color2 , ArgbColor.class).getAlpha()  & 0xff) == 0) {
                int alpha = ((byte) ((((byte) (255 - ((color1.getRed() & 0xff) + (color1.getGreen() & 0xff) + (color1.getBlue() & 0xff)) / 3)) & 0xff) > 0 ? 255 : 0)) & 0xff;
                if (alpha == 0) {
                    return new ArgbColor(CaseOption.EMPTY.toArgb());
                } else {
                    return new Color(red, green, blue);
                }
            } else {

                // A non-zero alpha on color2 is discarded, leaving a plain Color of the anded
                // channels.
                return new Color(red, green, blue);
            }
        }
    }

    /**
     * And runs first with its type rules, and then Invert applies its own special cases to that
     * intermediate color: the DefaultColor match, the empty check and the alpha brightness test.
     * For two plain Colors with red 0xF0 and 0x3C, And gives 0x30 and Invert gives 0xCF.
     */
    public static Color Nand(Color color1, Color color2) {
        return  Invert(And(color1 , color2));
    }

    /**
     * Builds exclusive or from Nand alone as nand(nand(a, nand(a,b)), nand(b, nand(a,b))),
     * computing nand(a,b) twice instead of storing it. Worked on plain red channels 0xF0 and 0x3C:
     * nand gives 0xCF, nand(0xF0,0xCF) gives 0x3F, nand(0x3C,0xCF) gives 0xF3, and nand(0x3F,0xF3)
     * gives 0xCC, which equals 0xF0 xor 0x3C. Every intermediate goes through Invert, so its
     * special cases apply at each step.
     */
    public static Color Xor(Color color1, Color color2) {
        return Nand( Nand(color1, Nand(color1, color2)), Nand(color2, Nand(color1, color2)));
    }

    /**
     * The checks run in a fixed order: first the DefaultColor match, then the ArgbColor rules,
     * then plain inversion. A plain Color has each channel flipped to 255 minus its value, so red
     * 0x30 becomes 0xCF.
     */
    public static Color Invert(Color color1)  {
        // This must run before the channel flip, so that this one color maps to the empty color
        // instead of to its bitwise complement.
        if (color1.equals (DefaultColor))  return new ArgbColor(CaseOption.EMPTY.toArgb());

        // The ~ operator on the masked int flips all 32 bits. The byte cast keeps the low eight
        // bits, which equal 255 minus the channel.
        byte red = (byte) ~(color1.getRed() & 0xff);
        byte green = (byte) ~(color1.getGreen() & 0xff);
        byte blue = (byte) ~(color1.getBlue() & 0xff);

        if ( ValueConverter.isInstanceOf(color1, ArgbColor.class)) {
            // An empty ArgbColor inverts to the shared DefaultColor instance, which is the reverse
            // of the first check.
            if (color1.getOption().isEmpty())
                return DefaultColor;

            // Only an ArgbColor with non-zero alpha gets the brightness test. One with alpha 0
            // that is not empty skips the test and becomes white below.
            if ((ValueConverter.castTo(color1, ArgbColor.class).getAlpha() & 0xff) != 0) {
                // the inverted color becomes empty when its brightness is at most half
                int alpha = ((byte) (((ValueConverter.toByte(Float.valueOf(255.0f * (((red & 0xff) + (green & 0xff) + (blue & 0xff)) / 3.0f / 255.0f)), 13)) & 0xff) > 128 ? 255 : 0)) & 0xff;
                if (alpha == 0) {
                    return new ArgbColor(CaseOption.EMPTY.toArgb());
                } else {
                    // The surviving color is a plain Color, so the input's alpha is not carried
                    // over.
                    return new Color(red, green, blue);
                }
            }
            // For a transparent ArgbColor that is not empty, the channels are ignored and the
            // result is CaseOption's white, built as a plain Color.
            return new Color(CaseOption.getWhite().toArgb());
        } else {
            // A plain Color other than DefaultColor never meets the alpha rules and always comes
            // back as its flipped channels.
            return new Color(red, green, blue);
        }
    }

    // Combines three colors with the ternary raster operation given by val.
    public static Color TernaryLogic(Color color1, Color color2, Color color3, long val) {
        // Starting from color2 makes it the result whenever the int value of val lies outside
        // 0..255, because no case matches then. For example val 256 returns color2 itself.
        Color c = color2; 
        // The long is cast to int, which keeps only its low 32 bits, so 4294967500 (2^32 + 204)
        // selects case 204. Each case number is a truth-table byte. If color1 stands for the bits
        // 0xCC, color2 for 0xAA and color3 for 0xF0, the formula evaluates to that byte. For
        // example 136 = 0xCC & 0xAA is And(color1, color2).
        switch ((int) val) {
            // Ignores all three inputs and returns CaseOption's default color as an ArgbColor.
            case 0:
                c = new ArgbColor( CaseOption.getDefault().toArgb());
                break;
            // 0x01 is set only where all three inputs are 0: ~(0xAA | 0xF0 | 0xCC) = ~0xFE = 0x01.
            case 1:
                c = Invert(Or(color2, Or(color3, color1)));
                break;
            // 0xAA & ~(0xF0 | 0xCC) = 0xAA & 0x03 = 0x02.
            case 2:
                c = And(color2, Invert(Or(color3, color1)));
                break;
            case 3:
                c = Invert(Or(color3, color1));
                break;
            case 4:
                c = And(color1, Invert(Or(color2, color3)));
                break;
            case 5:
                c = Invert(Or(color2, color3));
                break;
            // 0xAA ^ 0xCC = 0x66, its inverse 0x99 ored with 0xF0 gives 0xF9, and inverting that
            // gives 0x06.
            case 6:
                c = Invert(Or(color3, Invert(Xor(color2, color1))));
                break;
            case 7:
                c = Invert(Or(color3, And(color2, color1)));
                break;
            case 8:
                c = And(color1, And(color2, Invert(color3)));
                break;
            case 9:
                c = Invert(Or(color3, Xor(color2, color1)));
                break;
            case 10:
                c = And(color2, Invert(color3));
                break;
            case 11:
                c = Invert(Or(color3, And(color1, Invert(color2))));
                break;
            case 12:
                c = And(color1, Invert(color3));
                break;
            case 13:
                c = Invert(Or(And(Invert(color1), color2), color3));
                break;
            case 14:
                c = Invert(Or(Invert(Or(color2, color1)), color3));
                break;
            // ~0xF0 = 0x0F, so only color3 matters here.
            case 15:
                c = Invert(color3);
                break;
            case 16:
                c = And(Invert(Or(color2, color1)), color3);
                break;
            case 17:
                c = Invert(Or(color1, color2));
                break;
            case 18:
                c = Invert(Or(Invert(Xor(color3, color2)), color1));
                break;
            case 19:
                c = Invert(Or(And(color3, color2), color1));
                break;
            case 20:
                c = Invert(Or(Invert(Xor(color1, color3)), color2));
                break;
            case 21:
                c = Invert(Or(And(color1, color3), color2));
                break;
            // 0xCC & 0xF0 = 0xC0, inverted 0x3F, anded with 0xAA gives 0x2A. Then 0x2A ^ 0xCC =
            // 0xE6 and 0xE6 ^ 0xF0 = 0x16, which is 22.
            case 22:
                c = Xor(Xor(And(Invert(And(color1, color3)), color2), color1), color3);
                break;
            case 23:
                c = Invert((Xor(And(Xor(color1, color2), Xor(color3, color1)), color1)));
                break;
            case 24:
                c = And(Xor(color2, color3), Xor(color3, color1));
                break;
            case 25:
                c = Invert(Xor(And(Invert(And(color1, color3)), color2), color1));
                break;
            case 26:
                c = Xor(Or(And(color3, color1), color2), color3);
                break;
            case 27:
                c = Invert(Xor(And(Xor(color1, color3), color2), color1));
                break;
            case 28:
                c = Xor(Or(And(color3, color2), color1), color3);
                break;
            case 29:
                c = Invert(Xor(And(Xor(color2, color3), color1), color2));
                break;
            case 30:
                c = Xor(Or(color1, color2), color3);
                break;
            case 31:
                c = Invert(And(Or(color1, color2), color3));
                break;
            case 32:
                c = And(And(Invert(color1), color3), color2);
                break;
            case 33:
                c = Invert(Or(Xor(color3, color2), color1));
                break;
            case 34:
                c = And(Invert(color1), color2);
                break;
            case 35:
                c = Invert(Or(And(Invert(color2), color3), color1));
                break;
            case 36:
                c = And(Xor(color1, color2), Xor(color3, color1));
                break;
            case 37:
                c = Invert(Xor(And(Invert(And(color3, color1)), color2), color3));
                break;
            case 38:
                c = Xor(Or(And(color1, color3), color2), color1);
                break;
            case 39:
                c = Xor(Or(Invert(Xor(color1, color3)), color2), color1);
                break;
            case 40:
                c = And(Xor(color1, color3), color2);
                break;
            case 41:
                c = Invert(Xor(Xor(Or(And(color1, color3), color2), color1), color3));
                break;
            case 42:
                c = And(Invert(And(color1, color3)), color2);
                break;
            case 43:
                c = Invert(Xor(And(Xor(color2, color3), Xor(color3, color1)), color1));
                break;
            case 44:
                c = Xor(And(Or(color1, color2), color3), color1);
                break;
            case 45:
                c = Xor(Or(Invert(color2), color1), color3);
                break;
            case 46:
                c = Xor(Or(Xor(color3, color2), color1), color3);
                break;
            case 47:
                c = Invert(And(Or(Invert(color2), color1), color3));
                break;
            case 48:
                c = And(Invert(color1), color3);
                break;
            case 49:
                c = Invert(Or(And(Invert(color3), color2), color1));
                break;
            case 50:
                c = Xor(Or(Or(color1, color3), color2), color1);
                break;
            // ~0xCC = 0x33, so the result depends on color1 alone.
            case 51:
                c = Invert(color1);
                break;
            case 52:
                c = Xor(Or(And(color1, color2), color3), color1);
                break;
            case 53:
                c = Xor(Or(Invert(Xor(color1, color2)), color3), color1);
                break;
            case 54:
                c = Xor(Or(color3, color2), color1);
                break;
            case 55:
                c = Invert(And(Or(color3, color2), color1));
                break;
            case 56:
                c = Xor(And(Or(color3, color2), color1), color3);
                break;
            case 57:
                c = Xor(Or(Invert(color2), color3), color1);
                break;
            case 58:
                c = Xor(Or(Xor(color1, color2), color3), color1);
                break;
            case 59:
                c = Invert(And(Or(Invert(color2), color3), color1));
                break;
            // 0xCC ^ 0xF0 = 0x3C, which is 60.
            case 60:
                c = Xor(color1, color3);
                break;
            case 61:
                c = Xor(Or(Invert(Or(color1, color2)), color3), color1);
                break;
            case 62:
                c = Xor(Or(And(Invert(color1), color2), color3), color1);
                break;
            case 63:
                c = Invert(And(color1, color3));
                break;
            case 64:
                c = And(And(Invert(color2), color1), color3);
                break;
            case 65:
                c = Invert(Or(Xor(color1, color3), color2));
                break;
            case 66:
                c = And(Xor(color2, color3), Xor(color2, color1));
                break;
            case 67:
                c = Invert(Xor(And(Invert(And(color1, color2)), color3), color1));
                break;
            case 68:
                c = And(Invert(color2), color1);
                break;
            case 69:
                c = Invert(Or(And(Invert(color1), color3), color2));
                break;
            case 70:
                c = Xor(Or(And(color2, color3), color1), color2);
                break;
            case 71:
                c = Invert(Xor(And(Xor(color3, color2), color1), color3));
                break;
            case 72:
                c = And(Xor(color3, color2), color1);
                break;
            case 73:
                c = Invert(Xor(Xor(Or(And(color2, color3), color1), color2), color3));
                break;
            case 74:
                c = Xor(And(Or(color2, color1), color3), color2);
                break;
            case 75:
                c = Xor(Or(Invert(color1), color2), color3);
                break;
            case 76:
                c = And(Invert(And(color3, color2)), color1);
                break;
            case 77:
                c = Invert(Xor(Or(Xor(color1, color2), Xor(color3, color1)), color1));
                break;
            case 78:
                c = Xor(Or(Xor(color3, color1), color2), color3);
                break;
            case 79:
                c = Invert(And(Or(Invert(color1), color2), color3));
                break;
            case 80:
                c = And(Invert(color2), color3);
                break;
            case 81:
                c = Invert(Or(And(Invert(color3), color1), color2));
                break;
            case 82:
                c = Xor(Or(And(color2, color1), color3), color2);
                break;
            case 83:
                c = Invert(Xor(And(Xor(color1, color2), color3), color1));
                break;
            case 84:
                c = Invert(Or(Invert(Or(color1, color3)), color2));
                break;
            case 85:
                c = Invert(color2);
                break;
            case 86:
                c = Xor(Or(color1, color3), color2);
                break;
            case 87:
                c = Invert(And(Or(color1, color3), color2));
                break;
            case 88:
                c = Xor(And(Or(color3, color1), color2), color3);
                break;
            case 89:
                c = Xor(Or(Invert(color1), color3), color2);
                break;
            // 0xF0 ^ 0xAA = 0x5A, which is 90.
            case 90:
                c = Xor(color3, color2);
                break;
            case 91:
                c = Xor(Or(Invert(Or(color2, color1)), color3), color2);
                break;
            case 92:
                c = Xor(Or(Xor(color2, color1), color3), color2);
                break;
            case 93:
                c = Invert(And(Or(Invert(color1), color3), color2));
                break;
            case 94:
                c = Xor(Or(And(Invert(color2), color1), color3), color2);
                break;
            case 95:
                c = Invert(And(color3, color2));
                break;
            case 96:
                c = And(Xor(color1, color2), color3);
                break;
            case 97:
                c = Invert(Xor(Xor(Or(And(color1, color2), color3), color1), color2));
                break;
            case 98:
                c = Xor(And(Or(color2, color3), color1), color2);
                break;
            case 99:
                c = Xor(Or(Invert(color3), color2), color1);
                break;
            case 100:
                c = Xor(And(Or(color1, color3), color2), color1);
                break;
            case 101:
                c = Xor(Or(Invert(color3), color1), color2);
                break;
            // 0xCC ^ 0xAA = 0x66, which is 102.
            case 102:
                c = Xor(color1, color2);
                break;
            case 103:
                c = Xor(Or(Invert(Or(color1, color3)), color2), color1);
                break;
            case 104:
                c = Invert(Xor(Xor(Or(Invert(Or(color1, color2)), color3), color1), color2));
                break;
            // (0xCC ^ 0xAA) ^ 0xF0 = 0x96, and its inverse is 0x69, which is 105.
            case 105:
                c = Invert(Xor(Xor(color1, color2), color3));
                break;
            case 106:
                c = Xor(And(color1, color3), color2);
                break;
            case 107:
                c = Invert(Xor(Xor(And(Or(color1, color3), color2), color1), color3));
                break;
            case 108:
                c = Xor(And(color3, color2), color1);
                break;
            case 109:
                c = Invert(Xor(Xor(And(Or(color2, color3), color1), color2), color3));
                break;
            case 110:
                c = Xor(And(Or(Invert(color1), color3), color2), color1);
                break;
            case 111:
                c = Invert(And(Invert(Xor(color1, color2)), color3));
                break;
            case 112:
                c = And(Invert(And(color1, color2)), color3);
                break;
            case 113:
                c = Invert(Xor(And(Xor(color2, color3), Xor(color2, color1)), color1));
                break;
            case 114:
                c = Xor(Or(Xor(color1, color3), color2), color1);
                break;
            case 115:
                c = Invert(And(Or(Invert(color3), color2), color1));
                break;
            case 116:
                c = Xor(Or(Xor(color2, color3), color1), color2);
                break;
            case 117:
                c = Invert(And(Or(Invert(color3), color1), color2));
                break;
            case 118:
                c = Xor(Or(And(Invert(color1), color3), color2), color1);
                break;
            case 119:
                c = Invert(And(color1, color2));
                break;
            case 120:
                c = Xor(And(color1, color2), color3);
                break;
            case 121:
                c = Invert(Xor(Xor(And(Or(color1, color2), color3), color1), color2));
                break;
            case 122:
                c = Xor(And(Or(Invert(color2), color1), color3), color2);
                break;
            case 123:
                c = Invert(And(Invert(Xor(color3, color2)), color1));
                break;
            case 124:
                c = Xor(And(Or(Invert(color1), color2), color3), color1);
                break;
            case 125:
                c = Invert(And(Invert(Xor(color1, color3)), color2));
                break;
            case 126:
                c = Or(Xor(color1, color2), Xor(color3, color1));
                break;
            case 127:
                c = Invert(And(And(color1, color3), color2));
                break;
            // 0xCC & 0xF0 & 0xAA = 0x80, set only where all three inputs are 1.
            case 128:
                c = And(And(color1, color3), color2);
                break;
            case 129:
                c = Invert(Or(Xor(color1, color2), Xor(color3, color1)));
                break;
            case 130:
                c = And(Invert(Xor(color1, color3)), color2);
                break;
            case 131:
                c = Invert(Xor(And(Or(Invert(color1), color2), color3), color1));
                break;
            case 132:
                c = And(Invert(Xor(color3, color2)), color1);
                break;
            case 133:
                c = Invert(Xor(And(Or(Invert(color3), color1), color2), color3));
                break;
            case 134:
                c = Xor(Xor(And(Or(color1, color2), color3), color1), color2);
                break;
            case 135:
                c = Invert(Xor(And(color1, color2), color3));
                break;
            case 136:
                c = And(color1, color2);
                break;
            case 137:
                c = Invert(Xor(Or(And(Invert(color1), color3), color2), color1));
                break;
            case 138:
                c = And(Or(Invert(color3), color1), color2);
                break;
            case 139:
                c = Invert(Xor(Or(Xor(color2, color3), color1), color2));
                break;
            case 140:
                c = And(Or(Invert(color3), color2), color1);
                break;
            case 141:
                c = Invert(Xor(Or(Xor(color1, color3), color2), color1));
                break;
            case 142:
                c = Xor(And(Xor(color2, color3), Xor(color2, color1)), color1);
                break;
            case 143:
                c = Invert(And(Invert(And(color1, color2)), color3));
                break;
            case 144:
                c = And(Invert(Xor(color1, color2)), color3);
                break;
            case 145:
                c = Invert(Xor(And(Or(Invert(color1), color3), color2), color1));
                break;
            case 146:
                c = Xor(Xor(And(Or(color3, color2), color1), color3), color2);
                break;
            case 147:
                c = Invert(Xor(And(color2, color3), color1));
                break;
            case 148:
                c = Xor(Xor(And(Or(color1, color3), color2), color1), color3);
                break;
            case 149:
                c = Invert(Xor(And(color1, color3), color2));
                break;
            // The three-way xor 0xCC ^ 0xF0 ^ 0xAA gives 0x96, which is 150.
            case 150:
                c = Xor(Xor(color1, color3), color2);
                break;
            case 151:
                c = Xor(Xor(Or(Invert(Or(color1, color3)), color2), color1), color3);
                break;
            case 152:
                c = Invert(Xor(Or(Invert(Or(color1, color3)), color2), color1));
                break;
            case 153:
                c = Invert(Xor(color1, color2));
                break;
            case 154:
                c = Xor(And(Invert(color1), color3), color2);
                break;
            case 155:
                c = Invert(Xor(And(Or(color1, color3), color2), color1));
                break;
            case 156:
                c = Xor(And(Invert(color2), color3), color1);
                break;
            case 157:
                c = Invert(Xor(And(Or(color2, color3), color1), color2));
                break;
            case 158:
                c = Xor(Xor(Or(And(color1, color2), color3), color1), color2);
                break;
            case 159:
                c = Invert(And(Xor(color1, color2), color3));
                break;
            case 160:
                c = And(color3, color2);
                break;
            case 161:
                c = Invert(Xor(Or(And(Invert(color3), color1), color2), color3));
                break;
            case 162:
                c = And(Or(Invert(color1), color3), color2);
                break;
            case 163:
                c = Invert(Xor(Or(Xor(color2, color1), color3), color2));
                break;
            case 164:
                c = Invert(Xor(Or(Invert(Or(color3, color1)), color2), color3));
                break;
            case 165:
                c = Invert(Xor(color2, color3));
                break;
            case 166:
                c = Xor(And(Invert(color3), color1), color2);
                break;
            case 167:
                c = Invert(Xor(And(Or(color3, color1), color2), color3));
                break;
            case 168:
                c = And(Or(color1, color3), color2);
                break;
            case 169:
                c = Invert(Xor(Or(color1, color3), color2));
                break;
            // 170 is 0xAA, color2's own pattern, so color2 is returned as the same object without
            // passing through any operator.
            case 170:
                c = color2;
                break;
            case 171:
                c = Or(Invert(Or(color1, color3)), color2);
                break;
            case 172:
                c = Xor(And(Xor(color1, color2), color3), color1);
                break;
            case 173:
                c = Invert(Xor(Or(And(color2, color1), color3), color2));
                break;
            case 174:
                c = Or(And(Invert(color3), color1), color2);
                break;
            case 175:
                c = Or(Invert(color3), color2);
                break;
            case 176:
                c = And(Or(Invert(color1), color2), color3);
                break;
            case 177:
                c = Invert(Xor(Or(Xor(color3, color1), color2), color3));
                break;
            case 178:
                c = Xor(Or(Xor(color1, color2), Xor(color3, color1)), color1);
                break;
            case 179:
                c = Invert(And(Invert(And(color3, color2)), color1));
                break;
            case 180:
                c = Xor(And(Invert(color2), color1), color3);
                break;
            case 181:
                c = Invert(Xor(And(Or(color2, color1), color3), color2));
                break;
            case 182:
                c = Xor(Xor(Or(And(color3, color2), color1), color3), color2);
                break;
            case 183:
                c = Invert(And(Xor(color3, color2), color1));
                break;
            case 184:
                c = Xor(And(Xor(color3, color2), color1), color3);
                break;
            case 185:
                c = Invert(Xor(Or(And(color2, color3), color1), color2));
                break;
            case 186:
                c = Or(And(Invert(color1), color3), color2);
                break;
            // ~0xCC | 0xAA = 0x33 | 0xAA = 0xBB, which is 187.
            case 187:
                c = Or(Invert(color1), color2);
                break;
            case 188:
                c = Xor(And(Invert(And(color1, color2)), color3), color1);
                break;
            case 189:
                c = Invert(And(Xor(color2, color3), Xor(color2, color1)));
                break;
            case 190:
                c = Or(Xor(color1, color3), color2);
                break;
            case 191:
                c = Or(Invert(And(color1, color3)), color2);
                break;
            case 192:
                c = And(color1, color3);
                break;
            case 193:
                c = Invert(Xor(Or(And(Invert(color1), color2), color3), color1));
                break;
            case 194:
                c = Invert(Xor(Or(Invert(Or(color1, color2)), color3), color1));
                break;
            case 195:
                c = Invert(Xor(color1, color3));
                break;
            case 196:
                c = And(Or(Invert(color2), color3), color1);
                break;
            case 197:
                c = Invert(Xor(Or(Xor(color1, color2), color3), color1));
                break;
            case 198:
                c = Xor(And(Invert(color3), color2), color1);
                break;
            case 199:
                c = Invert(Xor(And(Or(color3, color2), color1), color3));
                break;
            case 200:
                c = And(Or(color3, color2), color1);
                break;
            case 201:
                c = Invert(Xor(Or(color2, color3), color1));
                break;
            case 202:
                c = Xor(And(Xor(color2, color1), color3), color2);
                break;
            case 203:
                c = Invert(Xor(Or(And(color1, color2), color3), color1));
                break;
            // 204 is 0xCC, so color1 is returned as the same object.
            case 204:
                c = color1;
                break;
            case 205:
                c = Or(Invert(Or(color3, color2)), color1);
                break;
            case 206:
                c = Or(And(Invert(color3), color2), color1);
                break;
            case 207:
                c = Or(Invert(color3), color1);
                break;
            case 208:
                c = And(Or(Invert(color2), color1), color3);
                break;
            case 209:
                c = Invert(Xor(Or(Xor(color3, color2), color1), color3));
                break;
            case 210:
                c = Xor(And(Invert(color1), color2), color3);
                break;
            case 211:
                c = Invert(Xor(And(Or(color1, color2), color3), color1));
                break;
            case 212:
                c = Xor(And(Xor(color2, color3), Xor(color3, color1)), color1);
                break;
            case 213:
                c = Invert(And(Invert(And(color1, color3)), color2));
                break;
            case 214:
                c = Xor(Xor(Or(And(color1, color3), color2), color1), color3);
                break;
            case 215:
                c = Invert(And(Xor(color1, color3), color2));
                break;
            case 216:
                c = Xor(And(Xor(color3, color1), color2), color3);
                break;
            case 217:
                c = Invert(Xor(Or(And(color1, color3), color2), color1));
                break;
            case 218:
                c = Xor(And(Invert(And(color2, color1)), color3), color2);
                break;
            case 219:
                c = Invert(And(Xor(color1, color2), Xor(color3, color1)));
                break;
            case 220:
                c = Or(And(Invert(color2), color3), color1);
                break;
            case 221:
                c = Or(Invert(color2), color1);
                break;
            case 222:
                c = Or(Xor(color3, color2), color1);
                break;
            case 223:
                c = Or(Invert(And(color3, color2)), color1);
                break;
            case 224:
                c = And(Or(color1, color2), color3);
                break;
            case 225:
                c = Invert(Xor(Or(color1, color2), color3));
                break;
            case 226:
                c = Xor(And(Xor(color2, color3), color1), color2);
                break;
            case 227:
                c = Invert(Xor(Or(And(color3, color2), color1), color3));
                break;
            case 228:
                c = Xor(And(Xor(color1, color3), color2), color1);
                break;
            case 229:
                c = Invert(Xor(Or(And(color3, color1), color2), color3));
                break;
            case 230:
                c = Xor(And(Invert(And(color1, color3)), color2), color1);
                break;
            case 231:
                c = Invert(And(Xor(color2, color3), Xor(color3, color1)));
                break;
            case 232:
                c = Xor(And(Xor(color1, color2), Xor(color3, color1)), color1);
                break;
            case 233:
                c = Invert(Xor(Xor(And(Invert(And(color1, color2)), color3), color1), color2));
                break;
            case 234:
                c = Or(And(color1, color3), color2);
                break;
            case 235:
                c = Or(Invert(Xor(color1, color3)), color2);
                break;
            case 236:
                c = Or(And(color3, color2), color1);
                break;
            case 237:
                c = Or(Invert(Xor(color3, color2)), color1);
                break;
            // 0xCC | 0xAA = 0xEE, which is 238.
            case 238:
                c = Or(color1, color2);
                break;
            case 239:
                c = Or(Or(Invert(color3), color2), color1);
                break;
            // 240 is 0xF0, so color3 is returned as the same object.
            case 240:
                c = color3;
                break;
            case 241:
                c = Or(Invert(Or(color1, color2)), color3);
                break;
            case 242:
                c = Or(And(Invert(color1), color2), color3);
                break;
            case 243:
                c = Or(Invert(color1), color3);
                break;
            case 244:
                c = Or(And(Invert(color2), color1), color3);
                break;
            case 245:
                c = Or(Invert(color2), color3);
                break;
            case 246:
                c = Or(Xor(color1, color2), color3);
                break;
            case 247:
                c = Or(Invert(And(color1, color2)), color3);
                break;
            case 248:
                c = Or(And(color1, color2), color3);
                break;
            case 249:
                c = Or(Invert(Xor(color1, color2)), color3);
                break;
            case 250:
                c = Or(color3, color2);
                break;
            case 251:
                c = Or(Or(Invert(color1), color3), color2);
                break;
            // 0xCC | 0xF0 = 0xFC, which is 252.
            case 252:
                c = Or(color1, color3);
                break;
            case 253:
                c = Or(Or(Invert(color2), color1), color3);
                break;
            // The inclusive or of all three gives 0xFE, clear only where every input is 0.
            case 254:
                c = Or(Or(color1, color3), color2);
                break;
            // Ignores the inputs and returns CaseOption's white as an ArgbColor.
            case 255:
                c = new ArgbColor(CaseOption.getWhite().toArgb());
                break;
        }
        // The result can be one of the arguments themselves (cases 170, 204 and 240, and any
        // unmatched val), so it may alias an input rather than be a new color.
        return c;
    }

    // Applies the ternary operation pixel by pixel and writes the result into the pattern bitmap.
    public static Bitmap TernaryBlendBuffers(Bitmap dstBitmap, Bitmap broshBitmap, Bitmap pattern, long val, WmfRenderState state) {
        // All three locks use this rectangle taken from the pattern's size, so dstBitmap and
        // broshBitmap are read over the pattern's width and height.
        Rectangle2 rect1 = new Rectangle2(0,0, pattern.getWidth() , pattern.getHeight() );
        // 2498570 is the 32bpp ARGB pixel format
        BitmapData data31 = dstBitmap.lockRegion(rect1.getBounds(), 1 , 2498570);
        // dstBitmap and broshBitmap are locked with mode 1 and pattern with mode 3. Pattern is the
        // only bitmap whose buffer is written back below.
        BitmapData dataBrosh = broshBitmap.lockRegion(rect1.getBounds(), 1 , 2498570);
        BitmapData dataPattern = pattern.lockRegion(rect1.getBounds(), 3 , 2498570);

        // The three row pointers move in step. scanDst walks dataBrosh, so broshBitmap's pixels
        // supply color3 below.
        IntPtr scan31 = data31.getScan0();
        IntPtr scanPattern = dataPattern.getScan0();
        IntPtr scanDst = dataBrosh.getScan0();
        // Rows are counted by data31's height.
        for (int i = 0; i < data31.getHeight(); i++)
        {
            // abs keeps the row buffer size positive even if the stride is reported as negative.
            // This one length serves all three buffers.
            int labSize = IndexMath.abs(data31.getStride());
            // New row arrays are allocated on every row. Each row is copied out so its pixels can
            // be decoded and rewritten before a single bulk copy back.
            byte[] lab31 = new byte[labSize];
            byte[] labpattern = new byte[labSize];
            byte[] labbrosh = new byte[labSize];
            MemoryCopy.copy(scan31, lab31, 0, labSize);
            MemoryCopy.copy(scanPattern, labpattern, 0, labSize);
            MemoryCopy.copy(scanDst, labbrosh, 0, labSize);
            // Each 32-bit pixel is stored as blue, green, red, alpha at offsets j to j+3, so
            // fromArgb receives A from j+3, R from j+2, G from j+1 and B from j. A row length of
            // 400 bytes gives 100 pixels.
            for (int j = 0; j < labSize; j+=4) {
                CaseOption value31 = CaseOption.fromArgb(lab31[j + 3] & (0xff), lab31[j + 2] & (0xff), lab31[j + 1] & (0xff), lab31[j] & (0xff));
                Color c31 = new Color(value31.toArgb());
                CaseOption valuePattern = CaseOption.fromArgb(labpattern[j + 3] & (0xff), labpattern[j + 2] & (0xff), labpattern[j + 1] & (0xff), labpattern[j] & (0xff));
                // Only the pattern pixel is wrapped as an ArgbColor, while the other two become
                // plain Colors. In the mixed branches of Or and And, therefore, the pattern's
                // alpha is the one tested.
                Color cPattern = new ArgbColor(valuePattern.toArgb());
                CaseOption valueBrosh = CaseOption.fromArgb(labbrosh[j + 3] & (0xff), labbrosh[j + 2] & (0xff), labbrosh[j + 1] & (0xff), labbrosh[j] & (0xff));
                // dstBitmap supplies color1, pattern color2 and broshBitmap color3. With val 170
                // the pattern pixel's own color is returned, and with 204 the dstBitmap pixel
                // replaces it.
                CaseOption res = TernaryLogic(c31, cPattern, new Color(valueBrosh.toArgb()), val).getOption();
                // Written back in the same B, G, R, A order it was read. Each slot is read before
                // it is overwritten and no later pixel reads it, so updating the row in place does
                // not disturb the remaining pixels.
                labpattern[j] = res.getB();
                labpattern[j + 1] = res.getG();
                labpattern[j + 2] = res.getR();
                labpattern[j + 3] = res.getA();
            }
            // Only the pattern row is copied back into its locked buffer; the other two bitmaps
            // are only read.
            MemoryCopy.copy(labpattern, 0, scanPattern, labSize);
            // All three pointers advance by data31's row length. Each new IntPtr is built over the
            // same backing buffer with a larger offset.
            scan31 = new IntPtr(scan31.getBuffer(), scan31.getOffset() + labSize);
            scanPattern = new IntPtr(scanPattern.getBuffer(), scanPattern.getOffset() + labSize);
            scanDst = new IntPtr(scanDst.getBuffer(), scanDst.getOffset() + labSize);
        }

        // Releases all three locks taken above, after every row has been processed.
        dstBitmap.unlockRegion(data31);
        broshBitmap.unlockRegion(dataBrosh);
        pattern.unlockRegion(dataPattern);

        // Returns the same pattern object that was passed in, now holding the blended pixels.
        return pattern;
    }

    /**
     * Returns Rectangle2.intersect applied to the bounds of both rectangles, with stateRects'
     * bounds passed first.
     */
    public static Rectangle2 combine(Rectangle2 inputing, Rectangle2 stateRects )
    {
        return Rectangle2.intersect(stateRects.getBounds(), inputing.getBounds());
    }
}
