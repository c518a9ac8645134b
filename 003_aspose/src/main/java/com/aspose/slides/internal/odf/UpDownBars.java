/*
 * Represents an up/down bars element with optional gapWidth, upBars, downBars and extLst children.
 * The reader constructor fills whichever children appear, and writeTo emits the present ones in
 * the fixed order of barOptionsKeys. Each create method adds one empty child and throws if that
 * child already exists. The obtain methods build on the create methods, returning the existing
 * child or adding one, so they do not throw when the child is already present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class UpDownBars extends ElementReader {

    // private fields

    private GapDepth gapWidth;
    private UpDownBars2 upBars;
    private UpDownBars2 downBars;
    private ExtensionList4 extLst;

    /**
     * Case numbers in the constructor's switch follow this list's order, from gapWidth as 0 to
     * extLst as 3.
     */
    private static final NameIndex barOptionsKeys = new NameIndex
    (
        "gapWidth",
        "upBars",
        "downBars",
        "extLst"
    );

    // constructors

    public UpDownBars(final XmlReader reader) {
        readChildren
        (
            reader,
            new ChildHandler2()
            {
                @Override
                public boolean handle(XmlReader childReader)
                {
                    switch (barOptionsKeys.indexOf(reader.getName()))
                    {
                        case 0:
                            gapWidth = new GapDepth(reader);
                            break;

                        case 1:
                            // upBars and downBars share the UpDownBars2 type; only the element
                            // name decides which field is filled, and a repeated name overwrites
                            // the earlier child.
                            upBars = new UpDownBars2(reader);
                            break;

                        case 2:
                            downBars = new UpDownBars2(reader);
                            break;

                        case 3:
                            extLst = new ExtensionList4(reader);
                            break;

                        // Names outside barOptionsKeys return false to report the child as not
                        // handled.
                        default:
                            return false;
                    }

                    return true;
                }
            }
        );
    }

    /**
     * All children start null, so writeTo emits an empty element until some of them are created.
     */
    public UpDownBars() {
        // empty constructor
    }

    // override methods

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);

        // The output order is gapWidth, upBars, downBars, extLst, whatever order the children were
        // read in.
        if (gapWidth != null) {
            gapWidth.writeTo("c", writer, "gapWidth");
        }

        if (upBars != null) {
            upBars.writeTo("c", writer, "upBars");
        }

        if (downBars != null) {
            downBars.writeTo("c", writer, "downBars");
        }

        if (extLst != null) {
            extLst.writeTo("c", writer, "extLst");
        }

        writer.writeEndElement();
    }

    // public methods

    public final GapDepth createGapWidth() {
        // A second call throws, as does a call made after gapWidth was read; use obtainGapWidth
        // when the child may already exist.
        if (gapWidth != null) {
            throw new Exception("Only one <gapWidth> element can be added.");
        }
        else {
            gapWidth = new GapDepth();
            return gapWidth;
        }
    }

    public final UpDownBars2 createUpBars() {
        if (upBars != null) {
            throw new Exception("Only one <upBars> element can be added.");
        }
        else {
            upBars = new UpDownBars2();
            return upBars;
        }
    }

    public final UpDownBars2 createDownBars() {
        if (downBars != null) {
            throw new Exception("Only one <downBars> element can be added.");
        }
        else {
            downBars = new UpDownBars2();
            return downBars;
        }
    }

    /** Returns the gapWidth child, creating an empty one first if there is none. */
    public final GapDepth obtainGapWidth() {
        return gapWidth != null ? gapWidth : createGapWidth();
    }

    /** Returns the upBars child, creating an empty one first if there is none. */
    public final UpDownBars2 obtainUpBars() {
        return upBars != null ? upBars : createUpBars();
    }

    /** Returns the downBars child, creating an empty one first if there is none. */
    public final UpDownBars2 obtainDownBars() {
        return downBars != null ? downBars : createDownBars();
    }

    /**
     * Replaces extLst with no once-only check; a value that is not an ExtensionList4 fails the
     * cast, and null removes the child from the output.
     */
    public final void setExtLst(Extension value) {
        this.extLst = (ExtensionList4)value;
    }

    // public properties

    public final GapDepth getGapWidth() {
        return gapWidth;
    }

    public final UpDownBars2 getUpBars() {
        return upBars;
    }

    public final UpDownBars2 getDownBars() {
        return downBars;
    }

    public final Extension getExtLst() {
        return extLst;
    }

}
