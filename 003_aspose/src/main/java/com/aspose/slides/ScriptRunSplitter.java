/*
 * Represents one run of a string: its substring, a flag, a script code, and a per-run
 * TextRunStyle2 that starts at default values. splitRuns walks the string code point by code
 * point, tracking the current run's flag and script byte. Whenever either changes, it emits the
 * run so far and then emits the remainder at the end. Adjacent runs are never merged, so the
 * results, concatenated in order, rebuild the original text.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.text.CharHelper;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

// Splits a string into runs by text direction and script code, without merging runs.
class ScriptRunSplitter {
    public final String text;
    public final boolean isLatin;
    public final byte scriptCode;

    public TextRunStyle2 format = new TextRunStyle2();

    private ScriptRunSplitter(String text, boolean isLat, byte scriptCode) {
        this.text = text;
        isLatin = isLat;
        this.scriptCode = scriptCode;
    }

    /**
     * Returns the text of this run.
     *
     * @return The run text.
     */
    @Override
    public String toString() {
        return text;
    }

    public static void splitRuns(String text, IGenericList<ScriptRunSplitter> res) {
        // Null or empty text adds nothing to the result list.
        if (StringExtensions.isNullOrEmpty(text)) {
            return;
        }

        // Positions count UTF-16 units, not code points, so a surrogate pair advances by 2. For
        // example, in "a😀b" the code points start at 0, 1 and 3, and the final run ends at length
        // 4.
        List<CodePoint> chars = new List<CodePoint>(new CodePointSequence(text));

        int pos = 0;

        // The state is seeded from the first code point with the flag set to true. If the first
        // code point differs anyway, the split at position 0 produces an empty range that addRun
        // skips.
        final CodePoint firstCodePoint = chars.get_Item(0);
        byte currentScript = CharHelper.toByte(firstCodePoint.codePoint());
        int runStart = 0;
        boolean currentLatin = true;

        Iterator i = chars.iterator();
        try {
            while (i.hasNext()) {
                CodePoint cp = (CodePoint) i.next();

                final boolean isLatin = !CharHelper.isNeutral(cp.high);
                final byte scriptCode = CharHelper.toByte(cp.codePoint());
                if (isLatin != currentLatin || scriptCode != currentScript) {
                    addRun(text, runStart, pos, !currentLatin, currentScript, res);
                    runStart = pos;
                    currentLatin = isLatin;
                    currentScript = scriptCode;
                }

                pos += cp.isPair ? 2 : 1;
            }
        } finally {
            // Disposes the iterator only if it implements IDisposable, even when iteration throws.
            if (TypeCheck.isInstanceOf(i, IDisposable.class)) {
                ((IDisposable) i).dispose();
            }
        }

        // Flushes the last open run up to the full string length, so trailing text is always
        // emitted.
        addRun(text, runStart, text.length(), !currentLatin, currentScript, res);
    }

    private static void addRun(String text, int start, int pos, boolean isLatin, byte currentScript, IGenericList<ScriptRunSplitter> res) {
        // Empty ranges are dropped, so no zero-length run is ever added.
        if (start >= pos) {
            return;
        }

        String sub = StringExtensions.substring(text, start, pos - start);
        res.addItem(new ScriptRunSplitter(sub, isLatin, currentScript));
    }
}
