/*
 * Holds one ODF element with a draw:frame-name attribute and XLink attributes, reading it from an
 * XmlReader and writing it back with an XmlWriter. readElement records the element's name, then
 * readAttributes fills the fields by index lookups in FRAME_ATTRIBUTE_NAMES, then every child
 * element is skipped until the matching end tag. writeElement writes the stored values, leaving
 * out a null frame name and any link code equal to its default. The nested FrameWriter,
 * FrameReader and FrameFactory classes run process or create through AsyncInvoker as begin/end
 * pairs.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.internal.odf.ActuateCodes;
import com.aspose.slides.internal.odf.LinkShowConverter;

/**
 * Element with draw:frame-name and xlink attributes.
 */
public class DrawFrameElement extends ElementBase2
{
    // store parsed attributes
    private String frameName;
    private String href;
    /**
     * These hold integer codes from the converters' parse methods. reset assigns the DEFAULT_
     * values to them, and writeElement compares against those values to decide whether each
     * attribute is written.
     */
    private int type;
    private int show;
    private int actuate;
    
    /**
     * Computed once when the class loads, as whatever code LinkTypeConverter gives for "simple";
     * writeElement leaves out xlink:type whenever type equals it.
     */
    public static final int DEFAULT_TYPE = LinkTypeConverter.parse("simple");
    public static final int DEFAULT_SHOW = 0;
    public static final int DEFAULT_ACTUATE = 0;
    
    // attribute names, looked up by index
    private static final NameIndex FRAME_ATTRIBUTE_NAMES = new NameIndex(
        "draw:frame-name",
        "xlink:href",
        "xlink:type",
        "xlink:show",
        "xlink:actuate"
    );
    
    /** 
     * Parses the attributes of the current element and walks its child nodes.
     */
    @Override
    protected void readElement(final XmlReader oReader) {
        // Read before readAttributes moves the reader onto attribute nodes, because afterwards
        // getName would return an attribute's name. The loop below matches end tags against this
        // value.
        String name = oReader.getName();
        readAttributes(oReader);
        // This test works only because readAttributes ended with moveToElement. An empty element
        // such as <draw:frame .../> has no end tag, so entering the loop would consume nodes that
        // belong to the parent.
        if (oReader.isEmptyElement()) {
            return;
        }
        
        // Set after skip, which already leaves the reader on the node after the skipped child. The
        // loop condition then handles that node without calling read again, so a sibling right
        // after a child is not lost.
        boolean isChildAvailable = false;
        
        // read subelements
        while ((isChildAvailable && !oReader.isEof()) || oReader.read()) {
            isChildAvailable = false;
            
            int eventType = oReader.getNodeType();
            
            // node type 15 closes an element
            if (eventType == XmlNodeType.EndElement && StringHelper.areEqual(oReader.getName(), name)) {
                // parsing of current element is completed
                break;
            }
            
            // node type 1 opens a child element
            if (eventType == XmlNodeType.Element) {
                // Child names are looked up in the attribute table, but the switch has only a
                // default branch. Each child element is therefore skipped with its whole subtree,
                // whatever index comes back.
                int nIndex = FRAME_ATTRIBUTE_NAMES.indexOf(oReader.getName());
                switch (nIndex) {
                    default:
                        oReader.skip();
                        isChildAvailable = true;
                        break;
                }
            }
        }
    }
    
    /**
     * The case numbers follow the order of FRAME_ATTRIBUTE_NAMES, so reordering that table means
     * renumbering the cases. A repeated attribute overwrites the earlier value, and attributes
     * that match no entry are ignored.
     */
    private void readAttributes(final XmlReader oReader) {
        // Now parse attributes
        while (oReader.moveToNextAttribute()) {
            String sName = oReader.getPrefix();
            // Attributes with the xmlns prefix are namespace declarations rather than element
            // data, so they are passed over.
            if ("xmlns".equals(sName)) {
                continue;
            }
            int nIndex = FRAME_ATTRIBUTE_NAMES.indexOf(getAttributeName(oReader));
            switch (nIndex) {
                case 0: {
                    frameName = oReader.getValue();
                    break;
                }
                case 1: {
                    href = oReader.getValue();
                    break;
                }
                case 2: {
                    type = LinkTypeConverter.parse(oReader.getValue());
                    break;
                }
                case 3: {
                    show = LinkShowConverter.parse(oReader.getValue());
                    break;
                }
                case 4: {
                    actuate = ActuateCodes.parse(oReader.getValue());
                    break;
                }
                default: {
                    // unknown attribute
                    break;
                }
            }
        }
        
        // Returns the reader from the last attribute to the element node, so that readElement can
        // test isEmptyElement and go on to the children.
        oReader.moveToElement();
    }
    
    /**
     * Creates the element from the given reader.
     * 
     * @param oReader
     *            input reader
     */
    public DrawFrameElement(final XmlReader oReader) {super(oReader);};
    
    
    public DrawFrameElement() {}
    
    /**
     * Resets the link attributes to their default values.
     */
    @Override
    protected void reset() {
        // Only the three link codes are reset; frameName and href keep their current values.
        type = DEFAULT_TYPE;
        show = DEFAULT_SHOW;
        actuate = DEFAULT_ACTUATE;
    }
    
    @Override
    protected void initCallbacks() {
    }
    
    @Override
    protected void finish() {
    }
    
    /**
     * Writes the element with its attributes.
     */
    @Override
    public void writeElement(final String namespacePrefix, final XmlWriter oWriter, final String altName)
    {
        // The tag comes from the caller's prefix and altName rather than a fixed name, so the same
        // data can be written under another element name.
        oWriter.writeStartElement(namespacePrefix, altName, null);
        
        // write attributes
        
        if (frameName != null) {
            oWriter.writeAttributeString("draw:frame-name", frameName);
        }
        oWriter.writeAttributeString("xlink:href", href);
        
        // A code equal to its default is never written, so an input xlink:type that parses to
        // DEFAULT_TYPE is dropped on output.
        if (type != DEFAULT_TYPE) {
            oWriter.writeAttributeString("xlink:type", LinkTypeConverter.format(type));
        }
        
        if (show != DEFAULT_SHOW) {
            oWriter.writeAttributeString("xlink:show", LinkShowConverter.format(show));
        }
        
        if (actuate != DEFAULT_ACTUATE) {
            oWriter.writeAttributeString("xlink:actuate", ActuateCodes.format(actuate));
        }
        
        oWriter.writeEndElement();
    }
    
    public  String getFrameName() {
        return frameName;
    }
    
    public  void setFrameName(String frameName) {
        this.frameName = frameName;
    }
    
    public  String getHref() {
        return href;
    }
    
    public  void setHref(String href) {
        this.href = href;
    }
    
    public  int getType() {
        return type;
    }
    
    public  void setType(int type) {
        this.type = type;
    }
    
    public  int getShow() {
        return show;
    }
    
    public  void setShow(int show) {
        this.show = show;
    }
    
    public  int getActuate() {
        return actuate;
    }
    
    public  void setActuate(int actuate) {
        this.actuate = actuate;
    }
    
    /**
     * process(element) is wrapped in an AsyncCall and handed to AsyncInvoker.beginInvoke.
     * endProcess must be given the returned AsyncResult to complete the call.
     */
    public static abstract class FrameWriter extends MulticastDelegate 
    {
        public abstract void process(final DrawFrameElement e);
        
        public final AsyncResult beginProcess(final DrawFrameElement e, final StreamContext ctx, final Object container)
        {
            // Copied into a final local so the anonymous AsyncCall can capture it.
            final DrawFrameElement element = e;
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, container)
            {
                @Override
                public void invoke()
                {
                    FrameWriter.this.process(element);
                }
            });
        }
        
        public final void endProcess(final AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
    
    /**
     * Same begin/end pattern as FrameWriter; only the class differs.
     */
    public static abstract class FrameReader extends MulticastDelegate 
    {
        
        public abstract void process(final DrawFrameElement e);
        
        public final AsyncResult beginProcess(final DrawFrameElement e, final StreamContext ctx, final Object container)
        {
            final DrawFrameElement element = e;
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, container)
            {
                @Override
                public void invoke()
                {
                    FrameReader.this.process(element);
                }
            });
        }
        
        public final void endProcess(final AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
    
    /**
     * beginCreate runs create inside an AsyncCall and stores the new element with pushResult.
     * endCreate calls endInvoke with the handle from beginCreate, then reads the stored element
     * back with peekResult and casts it.
     */
    public static abstract class FrameFactory extends MulticastDelegate 
    {
        
        public abstract DrawFrameElement create();
        
        public final AsyncResult beginCreate(final StreamContext ctx, final Object container)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, container)
            {
                @Override
                public void invoke()
                {
                    FrameFactory.this.pushResult(FrameFactory.this.create());
                }
            });
        }
        
        public final DrawFrameElement endCreate(final AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (DrawFrameElement)peekResult();
        }
    }
}
