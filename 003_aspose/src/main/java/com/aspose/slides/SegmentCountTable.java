/*
 * Links a byte key from 1 to 7 to a fixed sequence of integer counts, in both directions.
 * findKeyByCounts returns the key whose sequence matches an array element for element, and
 * formatScaledValues writes a key's sequence multiplied by a scale as text separated by ", ". Both
 * read the same static table, which is filled once when the class loads.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.arrays.ArrayComparer;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class SegmentCountTable {
    private static final Dictionary<Byte, int[]> patterns = new Dictionary<Byte, int[]>();

    static {
        patterns.addItem((byte) 1, new int[]{0, 2});
        patterns.addItem((byte) 2, new int[]{2, 2});
        patterns.addItem((byte) 3, new int[]{4, 3});
        patterns.addItem((byte) 4, new int[]{4, 3, 1, 3});
        patterns.addItem((byte) 5, new int[]{8, 3});
        patterns.addItem((byte) 6, new int[]{8, 3, 1, 3});
        patterns.addItem((byte) 7, new int[]{8, 3, 1, 3, 1, 3});
    }

    /**
     * The match requires equal length and equal order; for example, {4, 3, 1, 3} gives key 4, but
     * {3, 4} matches nothing and returns -1. The iterator is disposed in finally whenever it is
     * disposable.
     */
    static byte findKeyByCounts(int[] spCnt) {
        Iterator<KeyValuePair<Byte, int[]>> tempVar = patterns.iterator();
        try {
            KeyValuePair<Byte, int[]> kv;
            while (tempVar.hasNext()) {
                kv = tempVar.next();
                if (ArrayComparer.sequenceEqual(kv.getValue(), spCnt))
                    return kv.getKey();
            }
        } finally {
            if (ValueConverter.isDisposableIterator(tempVar, IDisposable.class))
                ((IDisposable) tempVar).dispose();
        }
        return -1;
    }

    /**
     * Each count is multiplied by scl and formatted with the invariant culture. For example, key 4
     * with scl 0.5 yields the values 2, 1.5, 0.5 and 1.5, joined by ", ".
     */
    static String formatScaledValues(byte withCnt, double scl) {
        StringAccumulator sb = new StringAccumulator();
        int[] counts = patterns.get_Item(withCnt);
        for (int i : counts) {
            sb.append(StringExtensions.concat(FloatUtil.format(i * scl, CultureInfo.getInvariantCulture()), ", "));
        }

        // drop the trailing separator
        if (sb.length() > 2) {
            // Each value appends a ", " separator, so the last two characters are cut off.
            sb.setLength(sb.length() - 2);
        }
        return sb.toString();
    }
}
