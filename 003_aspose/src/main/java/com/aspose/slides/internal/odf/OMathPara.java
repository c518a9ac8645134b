/*
 * Reads a paragraph-level math element made of an optional properties child and any number of
 * OMath children, and writes them back. On output the properties always come first, followed by
 * the OMath children in the order they were read or added, whatever the order in the input.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class OMathPara extends ElementReader {

    public OMathPara(final XmlReader reader) {
        initFields();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader current) {
                // Only oMathParaPr and oMath are recognised. Any other child returns false and is
                // not kept.
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // A second oMathParaPr child replaces the first, so only the last one read
                        // is written.
                        mathParaPr = new OMathParaPr(reader);
                        return true;

                    case 1:
                        OMath oMath = new OMath(reader);
                        // Every oMath child is appended, so repeats are all kept in input order.
                        maths.addItem(oMath);
                        return true;

                    default:
                        return false;
                }
            }
        });
    }

    private void initFields() {
        maths = new com.aspose.slides.Collections.Generic.List<OMath>();
    }

    private static final NameIndex CHILD_NAMES = new NameIndex(new String[]{"oMathParaPr", "oMath"});
    private OMathParaPr mathParaPr;
    private com.aspose.slides.Collections.Generic.List<OMath> maths;

    public OMathPara() {
        initFields();
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String tag) {
        writer.writeAttribute(ns, tag, (null));
        // Properties are optional and written before the math children. Without them the output
        // holds only oMath elements.
        if (mathParaPr != null)
            this.mathParaPr.writeTo("m", writer, "oMathParaPr");
        Iterator localIterator = this.maths.iterator();
        try {
            while (localIterator.hasNext()) {
                OMath oMath = (OMath) localIterator.next();
                // Each child is written under the fixed tag "oMath" with the "m" prefix.
                oMath.writeTo("m", writer, "oMath");
            }
        } finally {
            // Disposes the iterator even when a nested write throws, if it is reported as
            // disposable.
            if (ValueConverter.isDisposableIterator(localIterator, IDisposable.class))
                ((IDisposable) localIterator).dispose();
        }
        writer.writeEndElement();
    }

    public final void setMathParaPr(OMathParaPr paramOMathParaPr) {
        this.mathParaPr = paramOMathParaPr;
    }

    /**
     * Creates an empty OMath, appends it after any existing ones and returns it so the caller can
     * fill it in place.
     */
    public final OMath addMath() {
        final OMath localOMath = new OMath();
        this.maths.addItem(localOMath);
        return localOMath;
    }

    public final OMathParaPr getMathParaPr() {
        return mathParaPr;
    }

    /**
     * Returns the children as a new array. Replacing entries in the array does not change the
     * list, but the OMath objects themselves are shared.
     */
    public final OMath[] getMaths() {
        return maths.toArray(new OMath[0]);
    }
}
