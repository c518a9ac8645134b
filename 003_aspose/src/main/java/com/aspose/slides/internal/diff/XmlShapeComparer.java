/*
 * Compares two XML sources node by node and records each difference it finds as a numeric code in
 * a DiffResult. getDifferences opens one reader per source and walks both in lockstep through
 * walkCursors. At each step it compares node types, then element names and attributes, or text
 * values, and then whether elements are empty. Differences that are not fatal are only recorded. A
 * fatal code throws a private exception that stops the walk. Numeric changes to OriginX, OriginY,
 * RenderTransform and Data attributes are added to totalDelta instead of being reported.
 */
package com.aspose.slides.internal.diff;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ApplicationException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.EnumHelper;
import com.aspose.slides.ms.System.Xml.ReaderTextOptions;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlReaderOptions;

public class XmlShapeComparer {
    /**
     * Running sum of absolute numeric differences in position attributes. It is set to zero only
     * by the constructor and grows while getDifferences does its single walk.
     */
    public float totalDelta;
    private final XmlSource original;
    private final XmlSource modified;

    private final DiffSettings settings;
    /**
     * Stays null until getDifferences first runs. Every later call returns this same object.
     */
    private DiffResult diff; // computed on first request

    public XmlShapeComparer(XmlSource original, XmlSource modified, DiffSettings settings) {
        this.settings = settings;
        this.original = original;
        this.modified = modified;
        this.totalDelta = 0;
    }

    /**
     * The flags from settings are applied only when the reader can be cast to XmlReaderOptions.
     * Flag value 4 is applied as well when isApplyReaderOptions is set and the reader exposes
     * settings.
     */
    private XmlReader openReader(XmlSource source) {
        final XmlReader reader = XmlReader.create(source.getStream(), new ReaderTextOptions());
        final XmlReaderOptions options = ValueConverter.castTo(reader, XmlReaderOptions.class);
        if (null != options)
            options.setFlags(settings.getReaderFlags());
        if (settings.isApplyReaderOptions() && null != reader.getSettings()) {
            reader.getSettings().setFlags(4);
        }
        return reader;
    }

    /**
     * The result is built once. When the two sources are equal, the readers are opened and closed
     * but nothing is walked, so the result stays empty.
     */
    public final DiffResult getDifferences() {
        if (null == diff) {
            diff = new DiffResult();
            XmlReader erdr = null, adr = null;
            try {
                erdr = openReader(this.original);
                adr = openReader(this.modified);
                if (!original.equals(modified)) walkCursors(diff, erdr, adr);
            } finally {
                // The nested finally closes the first reader even if closing the second one
                // throws.
                try {
                    if (null != adr) adr.close();
                } finally {
                    if (null != erdr) erdr.close();
                }
            }
        }
        return diff;
    }

    /**
     * Both cursors advance once per pass, so nodes are paired by position. The loop ends as soon
     * as either side runs out, after one last comparison that reports the side that ended early.
     */
    private void walkCursors(DiffResult result, XmlReader expected, XmlReader actual) {
        try {
            NodeCursor ec = new NodeCursor(expected);
            NodeCursor ac = new NodeCursor(actual);
            do {
                ec.advance();
                ac.advance();
                compareCursors(result, ec, ac);
            } while (ec.hasCurrent && ac.hasCurrent);
        } catch (DiffException e) {
            // It is a planned bailout, we already have recorded a reason
        }
    }

    /**
     * Either side running out before the other is reported; extra nodes left on the second side
     * produce the same code.
     */
    private void compareCursors(DiffResult result, NodeCursor ec, NodeCursor ac) {
        if (ec.hasCurrent) {
            if (ac.hasCurrent) {
                compareElements(result, ec, ac);
                compareValidity(result, ec, ac);
            } else {
                reportDifference(19, result);
            }
        } else if (ac.hasCurrent) {
            reportDifference(19, result);
        }
    }

    /**
     * Type 1 nodes go to the name and attribute check, and type 3 nodes go to the text check.
     * Other matching types are treated as equal.
     */
    private void compareElements(DiffResult result, NodeCursor ncr, NodeCursor ngen) {
        final int etp = ncr.node.getNodeType();
        final int atp = ngen.node.getNodeType();
        if (!EnumHelper.isEqualEnumValue(XmlNodeType.class, etp, XmlNodeType.class, atp))
            handleTypeMismatch(etp, atp, result, ncr, ngen);
        else if (etp == 1)
            compareAttributes(result, ncr, ngen);
        else if (etp == 3)
            compareText(result, ncr, ngen);
    }

    /**
     * After a type 17 node is skipped, compareElements runs again on the new pair. Several type 17
     * nodes in a row are skipped one at a time through this recursion.
     */
    private void handleTypeMismatch(int etp, int atp, DiffResult result, NodeCursor ncr, NodeCursor ngen) {
        // A node of type 17 on either side is skipped and the nodes are compared again
        NodeCursor pass = null;
        if (EnumHelper.isEqualEnumValue(XmlNodeType.class, etp, XmlNodeType.class, 17L))
            pass = ncr;
        else if (EnumHelper.isEqualEnumValue(XmlNodeType.class, atp, XmlNodeType.class, 17L))
            pass = ngen;
        if (null != pass) {
            reportDifferenceAt(22, etp, atp, result);
            pass.advance();
            compareElements(result, ncr, ngen);
        } else {
            reportDifferenceAt(17, etp, atp, result);
        }
    }

    /* Compares the element names, then the attributes read from each cursor */
    private void compareAttributes(DiffResult result, NodeCursor ncr, NodeCursor ngen) {
        // When the names differ, the attributes are not compared.
        if (!StringExtensions.isEqual(ncr.node.getName(), ngen.node.getName())) {
            reportDifference(10, result);
        } else {
            XmlAttribute[] aes = readAttributes(ncr);
            XmlAttribute[] ags = readAttributes(ngen);
            // A count mismatch is recorded, but matching continues so that each missing or extra
            // attribute is also reported.
            if (aes.length != ags.length) reportDifference(11, result);
            compareAttributeValues(result, aes, ags);
        }
    }

    private void compareAttributeValues(DiffResult result, XmlAttribute[] aes, XmlAttribute[] ags) {
        // Working copy of the second array. Each matched attribute is removed from it, so whatever
        // is left at the end had no partner in the first array.
        List<XmlAttribute> agsl = new List<XmlAttribute>();
        agsl.addRange(com.aspose.slides.ms.System.ArrayBase.<XmlAttribute>asGenericList(ags));
        for (int i = 0; i < aes.length; i++) {
            // Attributes with a namespace are matched by local name plus namespace URI. All others
            // are matched by their full name.
            final boolean ans = hasNamespace(aes[i]);
            final String keyA = getAttributeKey(aes[i]);
            XmlAttribute ag = null;
            if (!ans) ag = findAttributeByName(ags, keyA);
            else ag = findAttributeByNameAndNamespace(ags, keyA, aes[i].getNamespaceURI());
            if (null != ag) {
                agsl.removeItem(ag);
                // With order checked, a match is expected at the same index; an index past the end
                // of the second array counts as out of order.
                if (!settings.isIgnoreAttributeOrder() && (i >= ags.length || ag != ags[i])) reportDifference(4, result);
                if (!StringExtensions.isEqual(aes[i].getValue(), ag.getValue())) {
                    final String ea = aes[i].getValue();
                    final String aa = ag.getValue();
                    // Position attributes add their numeric difference to totalDelta,
                    // any other changed attribute is reported
                    float fea = 0, faa = 0;
                    // Example: OriginX "10" against "12.5" adds 2.5 to totalDelta and records no
                    // code.
                    if ("OriginX".equals(aes[i].getLocalName()) || "OriginY".equals(aes[i].getLocalName())) {
                        fea = ConvertHelper.parseFloat(ea);
                        faa = ConvertHelper.parseFloat(aa);
                        totalDelta = totalDelta + IndexMath.abs(fea - faa);
                    } else if ("RenderTransform".equals(aes[i].getLocalName())) {
                        // Only the fifth comma-separated value is compared. For example,
                        // "1,0,0,1,10,20" against "1,0,0,1,13,20" adds 3.
                        final float fea2 = ConvertHelper.parseFloat(StringExtensions.split(ea, ',')[4]);
                        final float faa2 = ConvertHelper.parseFloat(StringExtensions.split(aa, ',')[4]);
                        totalDelta = totalDelta + IndexMath.abs(fea2 - faa2);
                    } else if ("Data".equals(aes[i].getLocalName())) {
                        // Compare the points of both paths one by one
                        String [] data_expected = StringExtensions.split(ea, ' ');
                        String [] data_actual = StringExtensions.split(aa, ' ');
                        for(int k = 0; k < data_expected.length - 1 && k < data_actual.length; k++)
                        {
                            String [] fe=StringExtensions.split(data_expected[k],',');
                            float feX = ConvertHelper.parseFloat(StringExtensions.replace(fe[0],'M','L'));
                            final String [] fa = StringExtensions.split(data_actual[k],',');
                            float faX = ConvertHelper.parseFloat(StringExtensions.replace(fa[0], 'M', 'L'));
                            totalDelta = totalDelta + IndexMath.abs(feX - faX);
                            float feY = ConvertHelper.parseFloat(StringExtensions.split(data_expected[k], ',')[1]);
                            float faY = ConvertHelper.parseFloat(StringExtensions.split(data_actual[k], ',')[1]);
                            totalDelta = totalDelta + IndexMath.abs(feY - faY);
                        }
                    } else {
                        reportDifference(3, result);
                    }
                }
            } else {
                reportDifference(2, result);
            }
        }
        /* Attributes left over in the second array were added */
        for (int i = 0; i < agsl.size(); i++) {
            reportDifference(2, result);
        }
    }

    private void compareText(DiffResult result, NodeCursor ncr, NodeCursor ngen) {
        if (!StringExtensions.isEqual(ncr.node.getValue(), ngen.node.getValue())) {
            reportDifference(14, result);
        }
    }

    /**
     * Codes built without node types, unlike reportDifferenceAt, which also stores the two node
     * types.
     */
    private void reportDifference(int code, DiffResult result) {
        recordDifference(new DiffCode(code), result);
    }

    /**
     * The code is recorded before the check, so a fatal difference is still in the result when the
     * exception ends the walk.
     */
    private void recordDifference(DiffCode code, DiffResult result) {
        result.record(this, code);
        if (!isRecoverable(code)) {
            throw new DiffException(code);
        }
    }

    private void reportDifferenceAt(int code, int nc, int nc1, DiffResult result) {
        recordDifference(new DiffCode(code, nc, nc1), result);
    }

    private static boolean isRecoverable(DiffCode code) {
        return !code.isFatal();
    }

    /**
     * hasValue is set when the current node was an empty element. If only one side is empty, the
     * other side must be followed directly by a type 15 node. For example, <a/> against <a></a>
     * passes. This check moves that cursor forward one node.
     */
    private void compareValidity(DiffResult result, NodeCursor ncr, NodeCursor ngen) {
        if (ncr.hasValue) {
            if (!ngen.hasValue) {
                requireEndElement(ngen, result);
            }
        } else if (ngen.hasValue) {
            requireEndElement(ncr, result);
        }
    }

    /**
     * Moves the reader through the attributes of the current node and builds a detached copy of
     * each one with a throwaway XmlDocument. Namespace declarations are left out, so the count can
     * be smaller than getAttributeCount.
     */
    private static XmlAttribute[] readAttributes(NodeCursor ncr) {
        List<XmlAttribute> result = new List<XmlAttribute>();
        final int count = ncr.node.getAttributeCount();
        if (count > 0) {
            XmlDocument xd = new XmlDocument();
            ncr.node.moveToFirstAttribute();
            for (int i = 0; i < count; i++) {
                XmlAttribute xa = xd.createAttribute(ncr.node.getName(), ncr.node.getNamespaceURI());
                if (!isNamespaceDeclaration(xa)) {
                    xa.setValue(ncr.node.getValue());
                    result.addItem(xa);
                }
                ncr.node.moveToNextAttribute();
            }
        }
        return result.toArray(new XmlAttribute[0]);
    }

    private static boolean isNamespaceDeclaration(XmlAttribute xa) {
        return ("xmlns".equals(xa.getPrefix()) || "xmlns".equals(xa.getName()));
    }

    private static XmlAttribute findAttributeByName(XmlAttribute[] agg, final String key) {
        for (XmlAttribute a : agg) {
            final String akey = getAttributeKey(a);
            if (StringExtensions.isEqual(akey, key)) return a;
        }
        return null;
    }

    private static XmlAttribute findAttributeByNameAndNamespace(XmlAttribute[] agg, final String key, String nsuri) {
        for (XmlAttribute a : agg) {
            final String akey = getAttributeKey(a);
            if (StringExtensions.isEqual(akey, key) &&
                    StringExtensions.isEqual(a.getNamespaceURI(), nsuri))
                return a;
        }
        return null;
    }

    /**
     * Same key rule as the lookups: the local name when a namespace URI is present, otherwise the
     * full name.
     */
    private static String getAttributeKey(XmlNode node) {
        return pickName(node, hasNamespace(node));
    }

    private static String pickName(XmlNode node, boolean ns) {
        return ns ? node.getLocalName() : node.getName();
    }

    private static boolean hasNamespace(XmlNode node) {
        final String ns = node.getNamespaceURI();
        return (ns != null && ns.length() > 0);
    }

    /**
     * Code 19 is reported when the reader ends or the next node is not type 15.
     */
    private void requireEndElement(NodeCursor cursor, DiffResult result) {
        if (!cursor.advance() || cursor.node.getNodeType() != 15)
            reportDifference(19, result);
    }


    private static class DiffException extends ApplicationException {
        public DiffException(DiffCode code) {
            super(code.toString());
        }
    }

    public final String getSummary() {
        return settings.getSummary();
    }

    /**
     * Wraps a reader with flags that say whether it is on a node and whether the last type 1 node
     * was empty.
     */
    private static class NodeCursor {
        public final XmlReader node;
        public boolean hasCurrent;
        public boolean hasValue;


        public NodeCursor(XmlReader node) {
            this.node = node;
            this.hasCurrent = false;
            this.hasValue = false;
        }

        /**
         * hasValue changes only on type 1 and type 15 nodes. Other node types keep the earlier
         * value.
         */
        public final boolean advance() {
            this.hasCurrent = node.read();
            if (hasCurrent)
                switch (node.getNodeType()) {
                    case 1:
                        this.hasValue = node.isEmptyElement();
                        break;
                    case 15:
                        this.hasValue = false;
                        break;
                }
            return hasCurrent;
        }
    }

}
