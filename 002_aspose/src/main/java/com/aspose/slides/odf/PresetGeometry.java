package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.odf.PresetGeometryMapper;

/**
 * The {@link PresetGeometry} class represents information about
 * preset shape.
 */
public class PresetGeometry extends ElementBase2 {

    // attributes

    private int prst;

    // children

    private GuideList avList;
    /**
     * Both are assigned only in initFactories and stay null until it runs.
     */
    private GuideList.Producer avListFactory;
    private GuideList.Handler avListSetter;

    /**
     * Index 0, "avLst", is only matched among child elements, and index 1, "prst", only among
     * attributes. An attribute named avLst or a child element named prst is ignored.
     */
    private final static StringSwitchMap ATTR_NAMES = new StringSwitchMap("avLst", "prst");

    /**
     * Read xml children.
     * 
     * @param reader
     *          xml reader
     */
    @Override
    protected void readElement(XmlReader reader) {
        String end = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // an unknown child is skipped instead of read; the loop ends at this element's end tag
        boolean proceed = false;
        // After an unknown child, skipAndCheckEof has already moved past it, so read() is called
        // only when no skip was pending or the skip reached end of file.
        while (((proceed && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), end))) {
            proceed = false;
            switch (reader.getNodeType()) {
                case XmlNodeType.Element:
                    switch (ATTR_NAMES.indexOf(reader.getLocalName())) {
                        case 0: {
                            // A repeated avLst replaces the earlier one, whereas createAvList
                            // refuses a second.
                            avList = new GuideList(reader);
                            break;
                        }
                        default: {
                            reader.skip();
                            proceed = true;
                            break;
                        }
                    }

                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {

        while (!!reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (ATTR_NAMES.indexOf(getAttributeName(reader))) {
                case 1: {
                    prst = (PresetGeometryMapper.parse(reader.getValue()));
                    break;
                }
            }
        }

        // Returns to the element so isEmptyElement and read start from the element node.
        reader.moveToElement();
    }

    /**
     * Initializes a new instance of the {@link PresetGeometry}
     * class for reading from XML.
     * 
     * @param reader
     *          xml reader
     */
    public PresetGeometry(XmlReader reader) {
        super(reader);
    }

    /**
     * Initializes a new instance of the {@link PresetGeometry}
     * class for creating in memory.
     */
    public PresetGeometry() {
    }

    /**
     * Nothing is reset here: prst stays 0 and avList null unless they are read or set.
     */
    @Override
    protected void reset() {

    }

    @Override
    protected void initCallbacks() {
        avListFactory = new GuideList.Producer() {
            @Override
            public GuideList produce() {
                return createAvList();
            }
        };
        avListSetter = new GuideList.Handler() {
            @Override
            public void process(GuideList element) {
                setAvList(element);
            }
        };
    }

    @Override
    protected void finish() {

    }

    /**
     * Writes this element to stream.
     * 
     * @param nsQualifier
     *          Namespace qualifier
     * @param writer
     *          Element writer
     * @param localName
     *          Local name
     */
    @Override
    public void writeElement(String nsQualifier, XmlWriter writer, String localName) {
        writer.writeStartElement(nsQualifier, localName, null);
        // prst is always written, including the default 0. avLst, by contrast, is omitted when
        // null.
        writer.writeAttributeString("prst", PresetGeometryMapper.format(prst));

        if (!(avList == null)) {
            avList.writeElement("a", writer, "avLst");
        }

        writer.writeEndElement();
    }

    /**
     * Gets {@link GuideList} creator.
     * 
     * @return Contains {@link GuideList} creator.
     */
    public GuideList.Producer getAvListFactory() {
        return avListFactory;
    }

    /**
     * Gets {@link GuideList} setter.
     * 
     * @return Contains {@link GuideList} setter.
     */
    public GuideList.Handler getAvListSetter() {
        return avListSetter;
    }

    /**
     * Throws when an avLst already exists, whether it was read from XML, set through the setter or
     * created earlier.
     */
    private GuideList createAvList() {
        if (avList != null) {
            throw new SystemException("Only one <avLst> element can be added.");
        } else {
            avList = new GuideList();
            return avList;
        }
    }

    /**
     * Replaces the list without the single-instance check. Setting null removes avLst from the
     * output.
     */
    private void setAvList(GuideList element) {
        avList = element;
    }

    /**
     * Preset shape type.
     * 
     * @return Value. The default value is 0.
     */
    public int getPrst() {
        return prst;
    }

    /**
     * Preset shape type.
     * 
     * @param value
     *          Value. The default value is 0.
     */
    public void setPrst(int value) {
        prst = value;
    }

    /**
     * Adjust Value List
     * 
     * @return Value. The default value is null.
     */
    public GuideList getAvList() {
        return avList;
    }

    /**
     * PresetGeometry action
     */
    public static abstract class PresetGeometryVoidAction extends MulticastDelegate {
        public abstract void apply(PresetGeometry element);

        /**
         * Performs the action for current element.
         * 
         * @param element
         *          current element.
         */
        public final AsyncResult invoke(final PresetGeometry element, StreamContext context, Object yieldValue) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, yieldValue) {
                @Override
                public void invoke() {
                    PresetGeometryVoidAction.this.apply(element);
                }
            });
        }

        public final void complete(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * PresetGeometry action.
     */
    public static abstract class AvListVoidAction extends MulticastDelegate {
        public abstract void apply(PresetGeometry element);

        /**
         * Performs the action for current element.
         * 
         * @param element
         *          current element.
         */
        public final AsyncResult invoke(final PresetGeometry element, StreamContext context, Object yieldValue) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, yieldValue) {
                @Override
                public void invoke() {
                    AvListVoidAction.this.apply(element);
                }
            });
        }

        public final void complete(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * PresetGeometry function with PresetGeometry return type.
     */
    public static abstract class AvListResultAction extends MulticastDelegate {
        public abstract PresetGeometry compute();

        /**
         * Performs evaluation for current element.
         * 
         * @return the evaluation result.
         */
        public final AsyncResult invoke(StreamContext context, Object yieldValue) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, yieldValue) {
                @Override
                public void invoke() {
                    AvListResultAction.this.pushResult(AvListResultAction.this.compute());
                }
            });
        }

        public final PresetGeometry complete(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (PresetGeometry) peekResult();
        }

    }
}
