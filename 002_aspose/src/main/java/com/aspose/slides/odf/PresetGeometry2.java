/*
 * Reads and writes an element with a prst attribute and an optional avLst child holding a
 * GuideList. readElement takes prst through parseAttributes, then scans the children up to the
 * closing tag, parsing avLst and skipping everything else. The preset name is mapped to a number
 * with TextWarpPresets and kept as a byte, and writeElement maps it back to a name. initCallbacks
 * sets up a producer that creates the list at most once and a handler that sets it. The nested
 * delegates run calls through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class PresetGeometry2 extends ElementBase2 {

    /**
     * Id from TextWarpPresets.getPresetId narrowed to a byte; reset sets it to -1.
     */
    private byte preset;
    /**
     * The single avLst child, or null when there is none.
     */
    private GuideList adjustList;
    private GuideList.Producer adjustListSupplier;
    private GuideList.Handler adjustListConsumer;

    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the loop stops at the end tag that carries this element's name.
        final String tagName = reader.getName();
        parseAttributes(reader);
        if (reader.isEmpty()) {
            return;
        }

        boolean ended = false;
        // When ended is true and the reader is not at end of file, || short-circuits and
        // hasMoreContent() is not called on that turn.
        while (ended && !reader.isEof() || reader.hasMoreContent()) {
            // node type 15 is an end element, 1 a start element
            if (reader.getNodeType() == XmlNodeType.EndElement
                    && StringHelper.equals(reader.getName(), tagName)) {
                break;
            }
            ended = false;
            if (reader.getNodeType() != XmlNodeType.Element) {
                continue;
            }
            // Only avLst is read as a child. A later avLst replaces an earlier one, and any other
            // name, prst included, is skipped.
            switch (names.indexOf(reader.getName())) {
                case 0:
                    adjustList = new GuideList(reader);
                    break;
                default:
                    reader.skip();
                    ended = true;
                    break;
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.hasNextAttribute()) {
            Object tempObject = reader.getAttributeName();
            if ("xmlns".equals(tempObject)) {
                continue;
            }
            // Index 1 matches prst; every other attribute is ignored.
            switch (names.indexOf(getAttributeName(reader))) {
                case 1:
                    // byteValue keeps only the low eight bits of the id, so only ids from -128 to
                    // 127 survive unchanged; for example, 5 stays 5.
                    preset = Integer.valueOf(TextWarpPresets.getPresetId(reader.getAttributeValue())).byteValue();
                    break;
                default:
                    break;
            }
        }
        // Moves the reader from the attributes back to the element before the children are read.
        reader.moveToElement();
    }

    public PresetGeometry2(XmlReader reader) {
        super(reader);
    }

    public PresetGeometry2() {
    }

    @Override
    protected void reset() {
        // Sets preset to -1; adjustList is left as it is.
        preset = -1;
    }

    @Override
    protected void initCallbacks() {
        // Forwards to createAdjustList, so a second list is refused.
        adjustListSupplier = new GuideList.Producer() {
            @Override
            public GuideList produce() {
                return PresetGeometry2.this.createAdjustList();
            }
        };
        // Forwards to setAdjustListInternal, which replaces any existing list.
        adjustListConsumer = new GuideList.Handler() {
            @Override
            public void process(GuideList guideObject) {
                PresetGeometry2.this.setAdjustListInternal(guideObject);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String caption) {
        writer.writeStartElement(prefix, caption, null);
        // prst is written on every call, from the stored byte.
        writer.writeAttribute("prst", TextWarpPresets.getPresetName(preset));
        if (adjustList != null) {
            // Always written with prefix a and the tag avLst.
            adjustList.writeElement("a", writer, "avLst");
        }
        writer.writeEndElement();
    }

    public GuideList.Producer getAdjustListSupplier() {
        return adjustListSupplier;
    }

    public GuideList.Handler getAdjustListConsumer() {
        return adjustListConsumer;
    }

    /**
     * Throws if a list already exists; otherwise it creates an empty GuideList, stores it and
     * returns it.
     */
    private GuideList createAdjustList() {
        if (adjustList != null) {
            throw new SystemException("Only one <avLst> element can be added.");
        }
        adjustList = new GuideList();
        return adjustList;
    }

    private void setAdjustListInternal(GuideList value) {
        // Replaces the list without the one-list check that createAdjustList applies.
        adjustList = value;
    }

    public byte getPreset() {
        return preset;
    }

    public void setPreset(byte value) {
        preset = value;
    }

    public GuideList getAdjustList() {
        return adjustList;
    }

    private static final NameIndex names;

    static {
        // Positions 0 and 1 are the indices tested by the switches in readElement and
        // parseAttributes.
        names = new NameIndex("avLst", "prst");
    }

    /**
     * beginApply wraps apply(effectObject) in an AsyncCall and starts it through AsyncInvoker.
     * endApply passes the AsyncResult to endInvoke.
     */
    public static abstract class AdjustListAction extends MulticastDelegate {
        public abstract void apply(PresetGeometry2 effectObject);

        public final AsyncResult beginApply(final PresetGeometry2 effectObject, StreamContext context, Object callback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback) {
                @Override
                public void invoke() {
                    AdjustListAction.this.apply(effectObject);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Same begin/end pairing as AdjustListAction, here for accept.
     */
    public static abstract class AdjustListCallback extends MulticastDelegate {
        public abstract void accept(PresetGeometry2 effectObject);

        public final AsyncResult beginAccept(final PresetGeometry2 effectObject, StreamContext context, Object callback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback) {
                @Override
                public void invoke() {
                    AdjustListCallback.this.accept(effectObject);
                }
            });
        }

        public final void endAccept(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public static abstract class AdjustListSupplier extends MulticastDelegate {
        public abstract PresetGeometry2 produce();

        public final AsyncResult beginProduce(StreamContext context, Object callback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback) {
                @Override
                public void invoke() {
                    // The produced instance is stored with pushResult for endProduce to read.
                    AdjustListSupplier.this.pushResult(AdjustListSupplier.this.produce());
                }
            });
        }

        public final PresetGeometry2 endProduce(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            // Returns the value that pushResult stored, cast to PresetGeometry2.
            return (PresetGeometry2) peekResult();
        }
    }
}
