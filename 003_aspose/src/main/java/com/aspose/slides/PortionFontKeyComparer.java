/*
 * Serves as an equality comparer for pairs of a TextRunStyle key and a string, so such pairs can
 * be used as hash keys. The typed entry points hashCodeT and equalsT cast their arguments to pairs
 * and hand them to hashPair and pairsEqual. Those compare or hash seven style fields plus the
 * string by value. The untyped equals and hashCode ignore pair contents and use reference identity
 * and the object's own hashCode.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.EnumHelper;
import com.aspose.slides.ms.System.ValueHashing;

class PortionFontKeyComparer implements IGenericEqualityComparer {
    public final boolean pairsEqual(KeyValuePair<TextRunStyle, String> a, KeyValuePair<TextRunStyle, String> b) {
        // A null style or null string in either pair throws InvalidOperationException instead of
        // being treated as equal or unequal.
        if (a.getKey() == null || b.getKey() == null || a.getValue() == null || b.getValue() == null) {
            throw new InvalidOperationException();
        }

        return keysEqual(a.getKey(), b.getKey())
                && StringExtensions.stringsEqual(a.getValue(), b.getValue());
    }

    @Override
    public boolean equals(Object a, Object b) {
        return ObjectEquality.referenceEquals(a, b);
    }

    /**
     * Has no null checks: a null key or value reaches hashKey or String.hashCode and throws
     * NullPointerException.
     */
    public final int hashPair(KeyValuePair<TextRunStyle, String> pair) {
        // Adds the key hash to the seed -324743029, multiplies by 486187739, then adds the string
        // hash. Int arithmetic wraps on overflow, so large intermediate values are expected.
        return 486187739 * (-324743029 + hashKey(pair.getKey())) + pair.getValue().hashCode();
    }

    @Override
    public int hashCode(Object obj) {
        return obj.hashCode();
    }

    /**
     * The same seven fields feed hashKey, in the same order. The two spacing values go through
     * ValueHelper.floatsEqual, and every other field uses reference or value equality.
     */
    private boolean keysEqual(TextRunStyle a, TextRunStyle b) {
        return a.getCapType() == b.getCapType()
                && ValueHelper.floatsEqual(a.getSpacing(), b.getSpacing())
                && ValueHelper.floatsEqual(a.getSavedSpacing(), b.getSavedSpacing())
                && StringExtensions.stringsEqual(a.getFontName(), b.getFontName())
                && a.getFontSizeRounded() == b.getFontSizeRounded()
                && a.getFontFlags() == b.getFontFlags()
                && a.getStyleBits() == b.getStyleBits();
    }

    /**
     * Starts from the seed -324743029 plus the cap type hash, then repeatedly multiplies by
     * 486187739 and adds the next field's hash, finishing with the style bits. The font name must
     * be non-null or hashCode throws.
     */
    private int hashKey(TextRunStyle key) {
        return 486187739 * (
                486187739 * (
                        486187739 * (
                                486187739 * (
                                        486187739 * (
                                                486187739 * (-324743029 + EnumHelper.getHashCode(key.getCapType()))
                                                + FloatChecker.hashFloat(key.getSpacing()))
                                        + FloatChecker.hashFloat(key.getSavedSpacing()))
                                + key.getFontName().hashCode())
                        + ValueHashing.hashFloat(key.getFontSizeRounded()))
                + EnumHelper.getHashCode(key.getFontFlags())
        )
                + EnumHelper.getHashCode(key.getStyleBits());
    }

    @Override
    public int hashCodeT(Object obj) {
        return hashPair((KeyValuePair<TextRunStyle, String>) obj);
    }

    @Override
    public boolean equalsT(Object a, Object b) {
        return pairsEqual((KeyValuePair<TextRunStyle, String>) a, (KeyValuePair<TextRunStyle, String>) b);
    }
}
