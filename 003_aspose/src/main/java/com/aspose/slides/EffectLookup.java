/*
 * Converts lengths to points and finds named entries inside an ink's definitions. Both lookups
 * work the same way. They strip a leading '#' from the name and return null on an empty name or
 * missing definitions. Then they walk each definition's inner collection in order and return on
 * the first name match. Iterators are disposed in finally blocks whenever they implement
 * IDisposable, so an early return inside the loops still releases them.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class EffectLookup {
    /**
     * The position of a unit in this index selects the switch case in convertToPoints, so
     * reordering these names changes every conversion.
     */
    private static final NameIndex units = new NameIndex("m", "cm", "mm", "in", "pc", "1/cm", "1/in");

    /**
     * Worked values: 2.54 with "cm" gives 2.54 / 2.54 * 72 = 72 points, and 1 with "in" gives 72.
     * An unknown unit takes the default case and returns size unchanged, as does a unit that
     * indexOf does not find. The two reciprocal units (indices 5 and 6) divide by 72 instead of
     * multiplying.
     */
    static double convertToPoints(double size, String mesUnit) {
        double retVal = 0;
        // if no unit specified I consider it as points
        switch (units.indexOf(mesUnit)) {
            case 0:
                // Metres are converted to centimetres (x100), then inches (/2.54), then points
                // (x72), so 1 m is about 2834.6 points.
                retVal = (size * 100 / 2.54 * 72);
                break;
            case 1:
                retVal = (size / 2.54 * 72);
                break;
            case 2:
                // Millimetres are first divided by 10 to get centimetres, so 25.4 mm gives 72
                // points.
                retVal = (size / 10 / 2.54 * 72);
                break;
            case 3:
                retVal = (size * 72);
                break;
            case 4:
                // One pica counts as 12 points.
                retVal = (size * 12);
                break;
            case 5:
                retVal = (size * 2.54 / 72);
                break;
            case 6:
                retVal = (size / 72);
                break;
            default:
                retVal = size;
                break;
        }
        return retVal;
    }

    /**
     * Searches every definition's contexts for the first id match and returns its trace format,
     * falling back to its ink source's one when it has none. Returns null when strToFind is
     * null or empty or there are no definitions.
     */
    static TraceContext findColor(Ink brus, String strToFind) {
        // The null-or-empty guard must come before charAt(0), which would throw on an empty
        // string. The stripped name is only used after the return-null check below.
        final String clrToSearch = StringExtensions.isNullOrEmpty(strToFind) ? ""
                : (strToFind.charAt(0) == '#')
                ? StringExtensions.substring(strToFind, 1)
                : strToFind;

        if (StringExtensions.isNullOrEmpty(strToFind) || (brus.getDefinitions() == null)) return null;

        Iterator definitions = brus.getDefinitions().iterator();
        try {
            while (definitions.hasNext()) {
                InkDefinitions df = (InkDefinitions) definitions.next();
                Iterator contexts = df.getContexts().iterator();
                try {
                    while (contexts.hasNext()) {
                        InkContext en = (InkContext) contexts.next();
                        // The first context whose id matches ends the whole search. It prefers the
                        // fill, then the trace format of the bounds, and returns null if both are
                        // missing, even when a later context would also match.
                        if (StringExtensions.matchesName(clrToSearch, en.getId())) return en.getFill() != null ? en.getFill() : en.getBounds() != null ? en.getBounds().getTraceFormat() : null;
                    }
                } finally {
                    // This runs once per definition, so each inner iterator is released before the
                    // next definition is read.
                    if (ValueConverter.isInstanceOf(contexts, IDisposable.class)) {
                        ((IDisposable) contexts).dispose();
                    }
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(definitions, IDisposable.class)) {
                ((IDisposable) definitions).dispose();
            }
        }
        return null;
    }

    /**
     * Walks the definitions the same way findColor does, but scans each definition's brushes and
     * matches on the XML id. It returns the first matching brush itself, or null when no brush
     * matches, the name is null or empty, or there are no definitions.
     */
    static InkBrush findEntry(Ink brus, String strToFind) {
        String pattern = StringExtensions.isNullOrEmpty(strToFind) ? ""
                : (strToFind.charAt(0) == '#') ? StringExtensions.substring(strToFind, 1) : strToFind;

        if (StringExtensions.isNullOrEmpty(strToFind) || (brus.getDefinitions() == null)) return null;

        Iterator definitions = brus.getDefinitions().iterator();
        try {
            while (definitions.hasNext()) {
                InkDefinitions df = (InkDefinitions) definitions.next();
                Iterator brushes = df.getBrushes().iterator();
                try {
                    while (brushes.hasNext()) {
                        InkBrush de = (InkBrush) brushes.next();
                        if (StringExtensions.matchesName(pattern, de.getXmlId())) return de;
                    }
                } finally {
                    if (ValueConverter.isInstanceOf(brushes, IDisposable.class)) {
                        ((IDisposable) brushes).dispose();
                    }
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(definitions, IDisposable.class)) {
                ((IDisposable) definitions).dispose();
            }
        }
        return null;
    }

}
