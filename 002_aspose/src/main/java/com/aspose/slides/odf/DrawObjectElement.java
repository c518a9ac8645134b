/*
 * Holds one ODF element with draw:name, draw:display-name, svg:width, svg:height and XLink
 * attributes, reading it from an XmlReader and writing it back with an XmlWriter. readElement
 * records the element's name, readAttributes fills the fields by index in ATTRIBUTE_NAMES, and the
 * child loop skips every nested element up to the matching end tag. writeElement writes draw:name
 * and xlink:href with no null check, writes the other strings only when they are non-null, and
 * drops link codes equal to their defaults. ObjectWriter, ObjectReader and ObjectFactory offer
 * process and create as begin/end pairs over AsyncInvoker.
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
 * Element with draw:name, draw:display-name, svg size and xlink attributes.
 */
public class DrawObjectElement extends ElementBase2
{
    // store parsed attributes
    private String name;
    private String displayName;
    /**
     * Width and height keep the raw attribute strings with no unit parsing, and writeElement
     * writes them back unchanged.
     */
    private String width;
    private String height;
    private String href;
    /**
     * These are integer codes from the converters' parse methods. reset assigns the DEFAULT_
     * values, and writeElement writes an attribute only when its code differs from that default.
     */
    private int type;
    private int show;
    private int actuate;
    
    /**
     * Evaluated once when the class loads from LinkTypeConverter's code for "simple". Any type
     * equal to it is left out of the output.
     */
    public static final int DEFAULT_TYPE = LinkTypeConverter.parse("simple");
    public static final int DEFAULT_SHOW = 0;
    public static final int DEFAULT_ACTUATE = 0;
    
    // attribute names, looked up by index
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
        "draw:name",
        "draw:display-name",
        "svg:width",
        "svg:height",
        "xlink:href",
        "xlink:type",
        "xlink:show",
        "xlink:actuate");
    
    /** 
     * Parses the attributes of the current element and walks its child nodes.
     */
    @Override
    protected void readElement(final XmlReader oReader) {
        // This local shadows the name field. It holds the element's own tag name, used to match
        // the closing tag, while readAttributes stores the draw:name attribute value in the field.
        String name = oReader.getName();
        readAttributes(oReader);
        // Valid because readAttributes ended with moveToElement. A self-closing element has no end
        // tag, so looping here would read into the parent's nodes.
        if (oReader.isEmptyElement()) {
            return;
        }
        
        // True after skip, which has already moved the reader to the next node. The loop then
        // handles that node without another read, so an adjacent sibling is not missed.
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
                // Child names are looked up in the attribute table, but only the default branch
                // exists. Every child element, with its subtree, is skipped regardless of the
                // index returned.
                int nIndex = ATTRIBUTE_NAMES.indexOf(oReader.getName());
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
     * Case numbers mirror the order of ATTRIBUTE_NAMES, so reordering either one breaks the
     * mapping. For example, an input "svg:width" gives index 2 and lands in width. A repeated
     * attribute keeps its last value, and unknown names are ignored.
     */
    private void readAttributes(final XmlReader oReader) {
        // Now parse attributes
        while (oReader.moveToNextAttribute()) {
            String sName = oReader.getPrefix();
            // Namespace declarations carry the xmlns prefix and are not stored.
            if ("xmlns".equals(sName)) {
                continue;
            }
            int nIndex = ATTRIBUTE_NAMES.indexOf(getAttributeName(oReader));
            switch (nIndex) {
                case 0:
                    name = oReader.getValue();
                    break;
                case 1:
                    displayName = oReader.getValue();
                    break;
                case 2:
                    width = oReader.getValue();
                    break;
                case 3:
                    height = oReader.getValue();
                    break;
                case 4:
                    href = oReader.getValue();
                    break;
                case 5:
                    type = LinkTypeConverter.parse(oReader.getValue());
                    break;
                case 6:
                    show = LinkShowConverter.parse(oReader.getValue());
                    break;
                case 7:
                    actuate = ActuateCodes.parse(oReader.getValue());
                    break;
                default:
                    // unknown attribute
                    break;
            }
        }
        
        // Moves the reader back from the last attribute to the element node, which readElement
        // needs for isEmptyElement and the child loop.
        oReader.moveToElement();
    }
    
    /**
     * Creates the element from the given reader.
     * 
     * @param oReader
     *            input reader
     */
    public DrawObjectElement(final XmlReader oReader) {super(oReader);};
    
    public DrawObjectElement() {}
    
    /**
     * Resets the link attributes to their default values.
     */
    @Override
    protected void reset() {
        // Only the three link codes are reset; name, displayName, width, height and href are left
        // as they were.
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
        // The caller's namespacePrefix and altName set the tag, so the element can be written
        // under a name other than the one it was read from.
        oWriter.writeStartElement(namespacePrefix, altName, null);
        
        // write attributes
        oWriter.writeAttributeString("draw:name", name);
        // draw:name just above is written with no null check, but display name, width and height
        // are written only when set.
        if (displayName != null) {
            oWriter.writeAttributeString("draw:display-name", displayName);
        }
        
        if (width != null) {
            oWriter.writeAttributeString("svg:width", width);
        }
        
        if (height != null) {
            oWriter.writeAttributeString("svg:height", height);
        }
        
        oWriter.writeAttributeString("xlink:href", href);
        
        // Codes equal to their defaults are never written, so an input attribute that parsed to
        // the default value does not come back on output.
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
    
    public  String getName() {
        return name;
    }
    
    public  void setName(String name) {
        this.name = name;
    }
    
    public  String getDisplayName() {
        return displayName;
    }
    
    public  void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
    
    public  String getWidth() {
        return width;
    }
    
    public  void setWidth(String width) {
        this.width = width;
    }
    
    public  String getHeight() {
        return height;
    }
    
    public  void setHeight(String height) {
        this.height = height;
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
     * Wraps process(element) in an AsyncCall given to AsyncInvoker.beginInvoke. The AsyncResult it
     * returns is the handle that endProcess needs.
     */
    public static abstract class ObjectWriter extends MulticastDelegate 
    {
        public abstract void process(final DrawObjectElement e);
        
        public final AsyncResult beginProcess(final DrawObjectElement e, final StreamContext ctx, final Object container)
        {
            // A final copy so the anonymous AsyncCall can refer to the element.
            final DrawObjectElement element = e;
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, container)
            {
                @Override
                public void invoke()
                {
                    ObjectWriter.this.process(element);
                }
            });
        }
        
        public final void endProcess(final AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
    
    /**
     * Same begin/end pattern as ObjectWriter; only the class differs.
     */
    public static abstract class ObjectReader extends MulticastDelegate 
    {
        
        public abstract void process(final DrawObjectElement e);
        
        public final AsyncResult beginProcess(final DrawObjectElement e, final StreamContext ctx, final Object container)
        {
            final DrawObjectElement element = e;
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, container)
            {
                @Override
                public void invoke()
                {
                    ObjectReader.this.process(element);
                }
            });
        }
        
        public final void endProcess(final AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
    
    /**
     * beginCreate calls create inside an AsyncCall and stores the new element through pushResult
     * for endCreate to collect.
     */
    public static abstract class ObjectFactory extends MulticastDelegate 
    {
        
        public abstract DrawObjectElement create();
        
        public final AsyncResult beginCreate(final StreamContext ctx, final Object container)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, container)
            {
                @Override
                public void invoke()
                {
                    ObjectFactory.this.pushResult(ObjectFactory.this.create());
                }
            });
        }
        
        public final DrawObjectElement endCreate(final AsyncResult result)
        {
            // endInvoke is called with the handle from beginCreate before peekResult reads the
            // element that create pushed, which is then cast back to DrawObjectElement.
            AsyncInvoker.endInvoke(this, result);
            return (DrawObjectElement)peekResult();
        }
    }
}
