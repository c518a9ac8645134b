/*
 * Pairs a colour scheme with an optional colour map and moves both between XML and memory.
 * readElement fills colorScheme from a clrScheme child and colorMap from a clrMap child.
 * writeElement writes the scheme first, then the map if there is one. The map can also be created
 * or attached through callbacks built in initCallbacks, while finish sets the scheme to a new
 * ColorScheme.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class ColorSchemeAndMapping extends ElementBase2 {
    /**
     * writeElement uses this without a null check, so readElement or finish must have filled it
     * before any write.
     */
    private ColorScheme colorScheme;

    private ColorMap colorMap;

    /**
     * Both callbacks close over this instance and stay null until initCallbacks runs; the attach
     * callback is typed as ColorMap.ColorMapHandler.
     */
    private ColorMap.ColorMapSupplier colorMapSupplier;

    private ColorMap.ColorMapHandler colorMapSetter;

    private static final NameIndex CHILD_NAMES = new NameIndex("clrScheme", "clrMap");

    @Override
    protected void readElement(XmlReader xmlReader) {
        String elementName = xmlReader.getName();

        readAttributes(xmlReader);

        if (xmlReader.isEmptyElement()) {
            return;
        }

        // While finish is set after a skipped child, the loop tests isEof rather than calling
        // hasNext, because the reader is already on the next node.
        boolean finish = false;
        // node type 1 is a start tag, 15 an end tag; stop at the end tag of this element
        while ((finish && !xmlReader.isEof() || xmlReader.hasNext())
                && (xmlReader.getEventType() != 15
                || !(StringHelper.equals(xmlReader.getName(), elementName)))) {
            finish = false;

            if (xmlReader.getEventType() != 1) {
                continue;
            }

            // Either child may appear more than once, and each repeat replaces the object read
            // earlier.
            switch (CHILD_NAMES.indexOf(xmlReader.getName())) {
                case 0:
                    colorScheme = new ColorScheme(xmlReader);
                    break;
                case 1:
                    colorMap = new ColorMap(xmlReader);
                    break;
                default:
                    xmlReader.skip();
                    finish = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
    }

    public ColorSchemeAndMapping(XmlReader xmlReader) {
        super(xmlReader);
    }

    public ColorSchemeAndMapping() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        colorMapSupplier = new ColorMap.ColorMapSupplier() {
            @Override
            public ColorMap create() {
                return createColorMap();
            }
        };
        colorMapSetter = new ColorMap.ColorMapHandler() {
            @Override
            public void apply(ColorMap element) {
                attachColorMap(element);
            }
        };
    }

    @Override
    protected void finish() {
        // Sets colorScheme to a new ColorScheme, replacing any scheme read before this call.
        colorScheme = new ColorScheme();
    }

    @Override
    public void writeElement(String nameSpace, XmlWriter xmlWriter, String elementName) {
        xmlWriter.writeStartElement(nameSpace, elementName, null);

        // The scheme is always written and always comes before the optional map.
        colorScheme.writeElement("a", xmlWriter, "clrScheme");

        if (colorMap != null) {
            colorMap.writeElement("a", xmlWriter, "clrMap");
        }

        xmlWriter.writeEndElement();
    }

    public ColorMap.ColorMapSupplier getColorMapSupplier() {
        return colorMapSupplier;
    }

    public ColorMap.ColorMapHandler getColorMapSetter() {
        return colorMapSetter;
    }

    /**
     * Refuses a second map once colorMap has been set by reading, attachment or an earlier call.
     */
    private ColorMap createColorMap() {
        if (colorMap != null) {
            throw new SystemException("Only one <clrMap> element can be added.");
        }
        colorMap = new ColorMap();
        return colorMap;
    }

    /**
     * Stores the map with no one-only check; null clears it, and writeElement then leaves out
     * clrMap.
     */
    private void attachColorMap(ColorMap child) {
        colorMap = child;
    }

    public ColorScheme getColorScheme() {
        return colorScheme;
    }

    public ColorMap getColorMap() {
        return colorMap;
    }

    /**
     * beginApply hands a call to apply with the given element to AsyncInvoker, and endApply
     * completes it with the AsyncResult from beginApply.
     */
    public static abstract class ColorSchemeAndMappingSetter extends MulticastDelegate {
        public abstract void apply(ColorSchemeAndMapping element);

        public final AsyncResult beginApply(ColorSchemeAndMapping element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ColorSchemeAndMappingSetter.this.apply(element);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Same begin and end pattern as ColorSchemeAndMappingSetter.
     */
    public static abstract class ColorSchemeAndMappingHandler extends MulticastDelegate {
        public abstract void apply(ColorSchemeAndMapping element);

        public final AsyncResult beginApply(ColorSchemeAndMapping element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ColorSchemeAndMappingHandler.this.apply(element);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * invoke pushes the element that create returns. endCreate passes the same AsyncResult to
     * endInvoke, then returns that value through peekResult.
     */
    public static abstract class ColorSchemeAndMappingSupplier extends MulticastDelegate {
        public abstract ColorSchemeAndMapping create();

        public final AsyncResult beginCreate(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ColorSchemeAndMappingSupplier.this.pushResult(ColorSchemeAndMappingSupplier.this.create());
                }
            });
        }

        public final ColorSchemeAndMapping endCreate(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (ColorSchemeAndMapping) peekResult();
        }
    }
}
