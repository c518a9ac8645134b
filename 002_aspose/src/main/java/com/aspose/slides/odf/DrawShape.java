/*
 * Reads and writes one ODF drawing shape element, keeping its svg, draw, presentation and dr3d
 * attributes in fields that the getters and setters expose. readElement first copies the
 * attributes through readAttributes, then walks the element's content and skips each child element
 * until this element's closing tag. writeElement emits the fields back as attributes and leaves
 * out draw:z-index while zIndex holds the NO_Z_INDEX sentinel that reset assigns. The three nested
 * delegate classes run handle or compute asynchronously through AsyncInvoker, and each schedule
 * call pairs with a complete call on the returned AsyncResult.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class DrawShape  extends ElementBase2 {
    
    private String viewBox;
    
    private String d;
    
    private long zIndex;
    
    private String id;
    
    private String layer;
    
    private String styleName;
    
    private String classNames;
    
    private String presentationStyleName;
    
    private String presentationClassNames;
    
    private String transform;
    
    /**
     * Sentinel for a shape with no z-index. It equals 2^32 - 1, so a real z-index parsed from a
     * document can collide with it only if the document contains exactly that value.
     */
    public static final long NO_Z_INDEX = 4294967295L;
    
    /**
     * The switch cases in readAttributes depend on the order of these names: svg:viewBox is case 0
     * and dr3d:transform is case 9. Inserting or reordering a name shifts every later case.
     */
    private static final NameIndex attributeNames = new NameIndex("svg:viewBox", "svg:d", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "dr3d:transform");
    
    @Override
    protected void readElement(XmlReader reader) {
	boolean readFailed = false;
	// The local name is captured before the attributes are read, so the loop can recognise this
	// element's own closing tag by name.
	String elementName = reader.getLocalName();
	readAttributes(reader);
	// An empty element has no child content, so only its attributes are kept.
	if (reader.isEmpty()) {
	    return;
	}
	while (readFailed && !reader.isEof() || reader.hasMoreContent()) {
	    // stop at the closing tag of this element
	    if (reader.getEventType() == 15 && StringHelper.isSame(reader.getLocalName(), elementName)) {
		break;
	    }
	    readFailed = false;
	    if (reader.getEventType() == 1) {
		// This switch has only a default branch, so every child element reached here is skipped
		// and readFailed is set.
		switch (attributeNames.indexOf(reader.getLocalName())) {
		default:
		    reader.skip();
		    readFailed = true;
		    break;
		}
	    }
	}
    }
    
    private void readAttributes(XmlReader reader) {
	while (reader.moveToNextAttribute()) {
	    // xmlns declarations are passed over before the lookup, so they never reach the switch.
	    if ("xmlns".equals(reader.getAttributeName())) {
		continue;
	    }
	    // The case number is the name's position in attributeNames. Any attribute without a listed
	    // name falls to default and is ignored.
	    switch (attributeNames.indexOf(getAttributeName(reader))) {
	    case 0:
		viewBox = reader.getAttributeValue();
		break;
	    case 1:
		d = reader.getAttributeValue();
		break;
	    case 2:
		// Unlike the other attributes, the value is parsed as a number rather than stored as text.
		// A parsed value differs from NO_Z_INDEX, so writeElement will emit it, unless the
		// document gives exactly 4294967295.
		zIndex = TypeConverter.convert(NumberParser.parseLong(reader.getAttributeValue()), 11);
		break;
	    case 3:
		id = reader.getAttributeValue();
		break;
	    case 4:
		layer = reader.getAttributeValue();
		break;
	    case 5:
		styleName = reader.getAttributeValue();
		break;
	    case 6:
		classNames = reader.getAttributeValue();
		break;
	    case 7:
		presentationStyleName = reader.getAttributeValue();
		break;
	    case 8:
		presentationClassNames = reader.getAttributeValue();
		break;
	    case 9:
		transform = reader.getAttributeValue();
		break;
	    default:
		break;
	    }
	}
	reader.skipElement();
    }
    
    public DrawShape(XmlReader reader) {
	super(reader);
    }
    
    public DrawShape() {
    }
    
    @Override
    protected void reset() {
	// Only zIndex is restored here, and the string fields keep their current values.
	zIndex = NO_Z_INDEX;
    }
    
    @Override
    protected void initCallbacks() {
    }
    
    @Override
    protected void finish() {
    }
    
    @Override
    public void writeElement(String name, XmlWriter writer, String uri) {
	writer.startElement(name, uri, null);
	// viewBox and d are passed to addAttribute without a null check, while every attribute from
	// draw:id onward is written only when its field is non-null.
	writer.addAttribute("svg:viewBox", viewBox);
	writer.addAttribute("svg:d", d);
	// Both sides go through the same conversion code, so a zIndex still at the reset value
	// compares equal and draw:z-index is left out. A set value such as 3 is written as the text
	// "3".
	if (TypeConverter.convert(Long.valueOf(zIndex), 10) != TypeConverter.convert(Long.valueOf(NO_Z_INDEX), 10)) {
	    writer.addAttribute("draw:z-index", NumberParser.formatLong(zIndex));
	}
	if (id != null) {
	    writer.addAttribute("draw:id", id);
	}
	if (layer != null) {
	    writer.addAttribute("draw:layer", layer);
	}
	if (styleName != null) {
	    writer.addAttribute("draw:style-name", styleName);
	}
	if (classNames != null) {
	    writer.addAttribute("draw:class-names", classNames);
	}
	if (presentationStyleName != null) {
	    writer.addAttribute("presentation:style-name", presentationStyleName);
	}
	if (presentationClassNames != null) {
	    writer.addAttribute("presentation:class-names", presentationClassNames);
	}
	if (transform != null) {
	    writer.addAttribute("dr3d:transform", transform);
	}
	writer.endElement();
    }
    
    public String getViewBox() {
	return viewBox;
    }
    
    public void setViewBox(String value) {
	viewBox = value;
    }
    
    public String getD() {
	return d;
    }
    
    public void setD(String value) {
	d = value;
    }
    
    public long getZIndex() {
	return zIndex;
    }
    
    public void setZIndex(long value) {
	zIndex = value;
    }
    
    public String getId() {
	return id;
    }
    
    public void setId(String value) {
	id = value;
    }
    
    public String getLayer() {
	return layer;
    }
    
    public void setLayer(String value) {
	layer = value;
    }
    
    public String getStyleName() {
	return styleName;
    }
    
    public void setStyleName(String value) {
	styleName = value;
    }
    
    public String getClassNames() {
	return classNames;
    }
    
    public void setClassNames(String value) {
	classNames = value;
    }
    
    public String getPresentationStyleName() {
	return presentationStyleName;
    }
    
    public void setPresentationStyleName(String value) {
	presentationStyleName = value;
    }
    
    public String getPresentationClassNames() {
	return presentationClassNames;
    }
    
    public void setPresentationClassNames(String value) {
	presentationClassNames = value;
    }
    
    public String getTransform() {
	return transform;
    }
    
    public void setTransform(String value) {
	transform = value;
    }
    
    /**
     * Wraps handle(element) in an AsyncCall and starts it with beginInvoke. The AsyncResult
     * returned by schedule is what complete needs to pass to endInvoke.
     */
    public abstract static class ElementHandler extends MulticastDelegate {
	
	public abstract void handle(DrawShape element);
	
	public final AsyncResult schedule(final DrawShape element, StreamContext context, Object stateToPass) {
	    return AsyncInvoker.beginInvoke(new AsyncCall(this, context, stateToPass) {
		@Override
		public void invoke() {
		    ElementHandler.this.handle(element);
		}
	    });
	}
	
	public final void complete(AsyncResult task) {
	    AsyncInvoker.endInvoke(this, task);
	}
    }
    
    /**
     * Has the same schedule and complete pairing as ElementHandler, around its own handle method.
     */
    public abstract static class ElementConsumer extends MulticastDelegate {
	
	public abstract void handle(DrawShape element);
	
	public final AsyncResult schedule(final DrawShape element, StreamContext context, Object stateToPass) {
	    return AsyncInvoker.beginInvoke(new AsyncCall(this, context, stateToPass) {
		@Override
		public void invoke() {
		    ElementConsumer.this.handle(element);
		}
	    });
	}
	
	public final void complete(AsyncResult task) {
	    AsyncInvoker.endInvoke(this, task);
	}
    }
    
    public abstract static class ElementSupplier extends MulticastDelegate {
	
	public abstract DrawShape compute();
	
	public final AsyncResult schedule(StreamContext context, Object stateToPass) {
	    return AsyncInvoker.beginInvoke(new AsyncCall(this, context, stateToPass) {
		@Override
		public void invoke() {
		    // The computed shape is stored with pushResult, because invoke itself returns nothing
		    // and complete reads the shape back afterwards.
		    ElementSupplier.this.pushResult(ElementSupplier.this.compute());
		}
	    });
	}
	
	public final DrawShape complete(AsyncResult task) {
	    // endInvoke runs before the result is read, so peekResult sees the value that invoke
	    // pushed. That value is then cast back to DrawShape.
	    AsyncInvoker.endInvoke(this, task);
	    return (DrawShape) peekResult();
	}
    }
}
