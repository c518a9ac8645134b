/*
 * Parses one anchor element from an XmlReader into a start marker, an extent, at most one shape of
 * five kinds, and client data. It writes them back in that fixed order with the "xdr" prefix.
 * readElement dispatches each child by local name through elementNames. selectShape, reached
 * through shapeFactory, builds an empty shape of a named kind and refuses a second one.
 * writeElement casts the stored shape according to the name saved with it, so that name and the
 * value's class must agree, and the nested abstract classes wrap an invoke method for asynchronous
 * calls through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

/** 
 <p>Represents an anchored shape.</p>
*/
public class AnchorShape extends ElementBase2 {
	/** 
	 <p>Represents position of top left corner of shape.</p>
	*/
	private AnchorMarker from;
	
	/** 
	 <p>Represents extent of shape.</p>
	*/
	private AnchorExtent ext;
	
	
	/**
	 * Holds whichever of the five shape kinds was read or selected, paired with its element name;
	 * null when the anchor has no shape, and writeElement then emits none.
	 */
	private StyleAttribute shape;
	
	/** 
	 <p>Represents attributes related application.</p>
	*/
	private HeaderFooter3 clientData;
	
	private StyleAttribute.StyleAttributeSource shapeFactory;
	
	/**
	 * readElement, writeElement and selectShape switch on these positions: 0 and 1 for the
	 * markers, 2 to 6 for the shape kinds and 7 for client data, so inserting a name shifts every
	 * case.
	 */
	private static final StringSwitchMap elementNames = new StringSwitchMap(
			new String[] { "from", "ext", "sp", "grpSp", "graphicFrame", "cxnSp", "pic", "clientData" });
	
	@Override
	protected void readElement(XmlReader r) {
		// Kept so the loop stops at this element's own end tag rather than at a child's.
		String xmlNodeName = r.getLocalName();
		
		readAttributes(r);
		
		// An empty element has no children and no end tag to stop at, so the loop would read on
		// past it.
		if (r.isEmptyElement()) {
			return;
		}
		
		boolean skipRead = false;
		
		do {
			// After skip() the reader already sits on the next node, so skipRead suppresses one
			// read() to keep that node; at end of file read() is still tried, returns false and
			// ends the loop.
			if (!skipRead || r.isEof()) {
				if (!r.read()) {
					break;
				}
			}
			
			if (r.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(r.getLocalName(), xmlNodeName)) {
				break;
			}
			
			skipRead = false;
			
			// Text, whitespace and other non-element nodes fall through and are read past on the
			// next pass. A repeated child replaces the earlier one, and a later shape of any kind
			// replaces an earlier shape.
			if (r.getNodeType() == XmlNodeType.Element)
				switch (elementNames.indexOf(r.getLocalName())) {
					case 0:
						this.from = new AnchorMarker(r);
						break;
					case 1:
						this.ext = new AnchorExtent(r);
						break;
						
					case 2:
						this.shape = StyleAttribute.ofElement(
								"sp", new Shape3(r));
						break;
					case 3:
						this.shape = StyleAttribute.ofElement(
								"grpSp", new GroupShape6(r));
						break;
					case 4:
						this.shape = StyleAttribute.ofElement(
								"graphicFrame", new GraphicFrame4(r));
						break;
					case 5:
						this.shape = StyleAttribute.ofElement(
								"cxnSp", new ConnectorShape3(r));
						break;
					case 6:
						this.shape = StyleAttribute.ofElement(
								"pic", new PictureShape2(r));
						break;
						
					case 7:
						this.clientData = new HeaderFooter3(r);
						break;
					
					// Unknown children are skipped together with their whole subtree.
					default:
						r.skip();
						skipRead = true;
				}
		} while (true);
	}
	private void readAttributes(XmlReader r) {
		
	}
	
	public AnchorShape(XmlReader r) {
		super(r);
	}
	
	public AnchorShape() {
	}
	
	@Override
	protected void reset() {
		
	}
	
	@Override
	protected void initCallbacks() {
		
		this.shapeFactory = new StyleAttribute.StyleAttributeSource() {
			@Override
			public StyleAttribute createStyle(String localname) {
				return AnchorShape.this.selectShape(localname);
			}
		};
	}
	
	@Override
	protected void finish() {
		
		// Gives from, ext and clientData empty instances, which writeElement dereferences without
		// null checks; shape is left as it was.
		this.from = new AnchorMarker();
		this.ext = new AnchorExtent();
		this.clientData = new HeaderFooter3();
	}
	
	@Override
	public void writeElement(String prefixHint, XmlWriter w, String localName) {
		// from, ext and clientData must be non-null here; children always get the "xdr" prefix
		// whatever prefixHint is.
		w.writeStartElement(prefixHint, localName, null);
		
		this.from.writeElement("xdr", w, "from");
		this.ext.writeXml("xdr", w, "ext");
		// The stored name picks the cast, e.g. "pic" gives index 6 and a PictureShape2 cast; a
		// name outside positions 2 to 6 writes no shape.
		if (this.shape != null)
			switch (elementNames.indexOf(shape.getName())) {
				case 2:
					((Shape3)this.shape.readValue()).writeElement(
							"xdr", w, this.shape.getName());
					break;
				case 3:
					((GroupShape6)this.shape.readValue()).writeElement(
							"xdr", w, this.shape.getName());
					break;
				case 4:
					((GraphicFrame4)this.shape.readValue()).writeElement(
							"xdr", w, this.shape.getName());
					break;
				case 5:
					((ConnectorShape3)this.shape.readValue()).writeXml(
							"xdr", w, this.shape.getName());
					break;
				case 6:
					((PictureShape2)this.shape.readValue()).writeXml(
							"xdr", w, this.shape.getName());
					break;
			}
		this.clientData.writeElement("xdr", w, "clientData");
		
		w.writeEndElement();
	}
	
	public StyleAttribute.StyleAttributeSource getShapeFactory() {
		return this.shapeFactory;
	}
	
	/**
	 * Example: "grpSp" maps to index 3 and stores a new empty GroupShape6 under that name; "from",
	 * "ext", "clientData" or any unlisted name reach the default branch and throw.
	 */
	private StyleAttribute selectShape(String elementName) {
		if (this.shape != null) {
			throw new SystemException("Shape already is initialized.");
		}
		
		switch (elementNames.indexOf(elementName)) {
			case 2:
				this.shape = StyleAttribute.ofElement(
						"sp", new Shape3());
				break;
			case 3:
				this.shape = StyleAttribute.ofElement(
						"grpSp", new GroupShape6());
				break;
			case 4:
				this.shape = StyleAttribute.ofElement(
						"graphicFrame", new GraphicFrame4());
				break;
			case 5:
				this.shape = StyleAttribute.ofElement(
						"cxnSp", new ConnectorShape3());
				break;
			case 6:
				this.shape = StyleAttribute.ofElement(
						"pic", new PictureShape2());
				break;
				
			default:
				throw new SystemException(StringHelper.concat("Wrong element: ", elementName));
		}
		
		return this.shape;
	}
	
	/** 
	 <p>Gets position of top left corner of shape.</p> <value>Position of top left corner of shape.</value>
	*/
	public AnchorMarker getFrom() {
		return this.from;
	}
	
	/** 
	 <p>Gets extent of shape.</p> <value>Extent of shape.</value>
	*/
	public AnchorExtent getExt() {
		return this.ext;
	}
	
	public StyleAttribute getShape() {
		return shape;
	}
	
	/**
	 * Replaces any existing shape without selectShape's check; v's name must match its value's
	 * class for writeElement's cast.
	 */
	public void setShape(StyleAttribute v) {
		shape = v;
	}
	
	/** 
	 <p>Gets attributes related application.</p> <value>Attributes related application.</value>
	*/
	public HeaderFooter3 getClientData() {
		return this.clientData;
	}
	
	
	/**
	 * beginInvoke packs the call, its StreamContext and token into an AsyncCall for AsyncInvoker,
	 * and endInvoke hands the result back to AsyncInvoker.
	 */
	public static abstract class ShapeHandler extends MulticastDelegate {
		public abstract void invoke(AnchorShape sender);
		
		public final AsyncResult beginInvoke(
				final AnchorShape sender, StreamContext ctx, Object rtoken) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, rtoken) {
				@Override
				public void invoke() {
					ShapeHandler.this.invoke(sender);
				}
			});
		}
		
		public final void endInvoke(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			
			return;
		}
	}
	
	public static abstract class ShapeAction extends MulticastDelegate {
		public abstract void invoke(AnchorShape sender);
		
		public final AsyncResult beginInvoke(
				final AnchorShape sender, StreamContext ctx, Object rtoken) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, rtoken) {
				@Override
				public void invoke() {
					ShapeAction.this.invoke(sender);
				}
			});
		}
		
		public final void endInvoke(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			
			return;
		}
	}
	
	/**
	 * invoke's return value is stored with pushResult during the async call, and endInvoke reads
	 * it back with peekResult and casts it to AnchorShape.
	 */
	public static abstract class ShapeProvider extends MulticastDelegate {
		public abstract AnchorShape invoke();
		
		public final AsyncResult beginInvoke(StreamContext ctx, Object rtoken) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, rtoken) {
				@Override
				public void invoke() {
					ShapeProvider.this.pushResult(ShapeProvider.this.invoke());
				}
			});
		}
		
		public final AnchorShape endInvoke(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (AnchorShape)this.peekResult();
		}
	}
}
