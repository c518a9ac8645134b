/*
 * Reads a shape element with four attributes (macro, text link, text lock and published flags) and
 * up to four children (non-visual properties, shape properties, style references and text body),
 * and writes them back. shapeChildNames serves both paths: positions 0 to 3 name child elements
 * and 4 to 7 name attributes. Boolean attributes start at their defaults in reset and are written
 * only when they differ. Style and text body can also be created through factory callbacks from
 * initCallbacks, which allow one of each, or replaced through setter callbacks.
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
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

/** 
 <p>A generic shape.</p>
*/
public class Shape3 extends ElementBase2 {
	/** 
	 <p>Represents the macro associated.</p>
	*/
	private String macro;
	
	/** 
	 <p>Represents associated link.</p>
	*/
	private String textlink;
	
	
	/**
	 * Written as fLocksText; reset starts it at DEFAULT_LOCKS_TEXT, which is true.
	 */
	private boolean locksText;
	
	/** 
	 <p>Represents the document element was published.</p>
	*/
	private boolean published;
	
	
	private ShapeNonVisual2 nvSpPr;
	
	private ShapeProperties2 spPr;
	
	
	/**
	 * Optional child; when null, writeElement leaves out the style element.
	 */
	private StyleReferences style;
	
	private TextBody txBody;
	
	
	/**
	 * The four callback fields are built by initCallbacks and route to createStyle, setStyle,
	 * createTxBody and setTxBody on this instance.
	 */
	private StyleReferences.StyleValueCallback styleFactory;
	
	private StyleReferences.StyleApplyCallback styleSetter;
	
	private TextBody.BuilderAction txBodyFactory;
	
	private TextBody.ParseAction txBodySetter;
	
	/** 
	 <p>Represents the default value for the locksText property.</p>
	*/
	public static final boolean DEFAULT_LOCKS_TEXT = true;
	/** 
	 <p>Represents the default value for the published property.</p>
	*/
	public static final boolean DEFAULT_PUBLISHED = false;
	
	/**
	 * readElement switches on positions 0 to 3 and readAttributes on 4 to 7, so an element named
	 * "macro" or an attribute named "spPr" finds no case and is skipped or ignored.
	 */
	private static final StringSwitchMap shapeChildNames = new StringSwitchMap(
			new String[] { "nvSpPr", "spPr", "style", "txBody", "macro",
					"textlink", "fLocksText", "fPublished" });
	
	@Override
	protected void readElement(XmlReader r) {
		String xmlNodeName = r.getLocalName();
		
		readAttributes(r);
		
		// Checked after readAttributes, whose final moveToElement puts the reader back on the
		// element.
		if (r.isEmptyElement()) {
			return;
		}
		
		boolean skipRead = false;
		
		do {
			// After skip() the reader already sits on the next node; skipRead stops one read() so
			// that node is not lost.
			if (!skipRead || r.isEof()) {
				if (!r.read()) {
					break;
				}
			}
			
			if (r.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(r.getLocalName(), xmlNodeName)) {
				break;
			}
			
			skipRead = false;
			
			// Repeated children overwrite earlier ones; text and other non-element nodes are
			// passed over.
			if (r.getNodeType() == XmlNodeType.Element)
				switch (shapeChildNames.indexOf(r.getLocalName())) {
					case 0:
						this.nvSpPr = new ShapeNonVisual2(r);
						break;
					case 1:
						this.spPr = new ShapeProperties2(r);
						break;
					case 2:
						this.style = new StyleReferences(r);
						break;
					case 3:
						this.txBody = new TextBody(r);
						break;
					
					default:
						r.skip();
						skipRead = true;
				}
		} while (true);
	}
	private void readAttributes(XmlReader r) {
		relAttrbutes:
		while (r.moveToNextAttribute()) {
			// Namespace declarations are not shape attributes and are passed over before the name
			// lookup.
			if ("xmlns".equals(r.getPrefix())) {
				continue relAttrbutes;
			}
			
			// Attributes not at positions 4 to 7 are ignored, leaving the fields at their earlier
			// or default values.
			switch (shapeChildNames.indexOf(getAttributeName(r)))
				{
	
					case 4:
						this.macro = r.getValue();
						continue relAttrbutes;
	
					
					case 5:
						this.textlink = r.getValue();
						continue relAttrbutes;
	
					
					case 6:
						// When the attribute is absent, the default set by reset stays in place.
						this.locksText = XmlValueConverter.toBoolean(r.getValue());
						continue relAttrbutes;
	
					
					case 7:
						this.published = XmlValueConverter.toBoolean(r.getValue());
						continue relAttrbutes;
	
					
				}
		}
		// Leaves the attribute list so the caller's isEmptyElement check and read() continue from
		// the element itself.
		r.moveToElement();
	}
	
	public Shape3(XmlReader r) {
		super(r);
	}
	
	public Shape3() {
	}
	
	@Override
	protected void reset() {
		this.locksText = DEFAULT_LOCKS_TEXT;
		this.published = DEFAULT_PUBLISHED;
	}
	
	@Override
	protected void initCallbacks() {
		this.styleFactory = new StyleReferences.StyleValueCallback() {
				@Override
				public StyleReferences compute() {
					return Shape3.this.createStyle();
				}
		};
		
		this.styleSetter = new StyleReferences.StyleApplyCallback() {
				@Override
				public void apply(StyleReferences v) {
					Shape3.this.setStyle(v);
				}
		};
		
		this.txBodyFactory = new TextBody.BuilderAction() {
				@Override
				public TextBody create() {
					return Shape3.this.createTxBody();
				}
		};
		
		this.txBodySetter = new TextBody.ParseAction() {
				@Override
				public void apply(TextBody v) {
					Shape3.this.setTxBody(v);
				}
		};
	}
	
	@Override
	protected void finish() {
		
		// Provides the two mandatory children, which writeElement writes without null checks.
		this.nvSpPr = new ShapeNonVisual2();
		this.spPr = new ShapeProperties2();
	}
	
	@Override
	public void writeElement(String prefixHint, XmlWriter w, String localName) {
		w.writeStartElement(prefixHint, localName, null);
		
		// Attributes are written before any child element; a non-null but empty macro or textlink
		// is still written.
		if (macro != null)
			w.writeAttribute("macro", macro);
		if (textlink != null)
			w.writeAttribute("textlink", textlink);
		// Example: locksText false differs from the true default and writes fLocksText="0", while
		// true writes nothing; published true writes fPublished="1".
		if (locksText != DEFAULT_LOCKS_TEXT)
			w.writeAttribute("fLocksText",
					(locksText ? "1" : "0"));
		if (published != DEFAULT_PUBLISHED)
			w.writeAttribute("fPublished",
					(published ? "1" : "0"));
		
		//mandatory
		this.nvSpPr.writeElement("xdr", w, "nvSpPr");
		// nvSpPr and spPr must be non-null; child order is fixed as nvSpPr, spPr, style, txBody,
		// whatever order they were read in.
		this.spPr.writeXml("xdr", w, "spPr");
		
		//optional
		if (this.style != null) {
			this.style.writeElement("xdr", w, "style");
		}
		if (this.txBody != null) {
			this.txBody.writeElement("xdr", w, "txBody");
		}
		
		w.writeEndElement();
	}
	
	public StyleReferences.StyleValueCallback getStyleFactory() {
		return this.styleFactory;
	}
	
	public StyleReferences.StyleApplyCallback getStyleSetter() {
		return this.styleSetter;
	}
	
	/**
	 * Example: the first call stores and returns a new empty StyleReferences; a second call
	 * throws, also when the first style came from parsing.
	 */
	private StyleReferences createStyle() {
		if (this.style != null) {
			throw new SystemException("Only one <style> element can be added.");
		}
		this.style = new StyleReferences();
		return this.style;
	}
	/**
	 * Used by styleSetter; replaces any style without the one-only check, and null drops it from
	 * output.
	 */
	private void setStyle(StyleReferences value) {
		this.style = value;
	}
	
	public TextBody.BuilderAction getTxBodyFactory() {
		return this.txBodyFactory;
	}
	
	public TextBody.ParseAction getTxBodySetter() {
		return this.txBodySetter;
	}
	
	/**
	 * Same single-instance rule as createStyle, applied to txBody.
	 */
	private TextBody createTxBody() {
		if (this.txBody != null) {
			throw new SystemException("Only one <txBody> element can be added.");
		}
		this.txBody = new TextBody();
		return this.txBody;
	}
	private void setTxBody(TextBody value) {
		this.txBody = value;
	}
	
	/** 
	 <p>Gets the macro associated.</p> <value>The macro associated.</value>
	*/
	public String getMacro() {
		return this.macro;
	}
	
	/** 
	 <p>Sets the macro associated.</p> <param name="value">The macro associated.</param>
	*/
	public void setMacro(String value) {
		this.macro = value;
	}
	
	/** 
	 <p>Gets associated link.</p> <value>Associated link.</value>
	*/
	public String getTextlink() {
		return this.textlink;
	}
	
	/** 
	 <p>Sets associated link.</p> <param name="value">Associated link.</param>
	*/
	public void setTextlink(String value) {
		this.textlink = value;
	}
	
	/** 
	 <p>True if shape will be protected.</p>
	 <p>Default value is DEFAULT_LOCKS_TEXT.</p>
	 <value>True if shape will be protected.</value>
	*/
	public boolean isLocksText() {
		return this.locksText;
	}
	
	/** 
	 <p>True if shape will be protected.</p>
	 <p>Default value is DEFAULT_LOCKS_TEXT.</p>
	 <param name="value">True if shape will be protected.</param>
	*/
	public void setLocksText(boolean value) {
		this.locksText = value;
	}
	
	/** 
	 <p>Gets a value indicating whether this document element was published.</p>
	 <p>Default value is DEFAULT_PUBLISHED.</p> <value>True if document element was published.</value>
	*/
	public boolean isPublished() {
		return this.published;
	}
	
	/** 
	 <p>Sets a value indicating whether this document element was published.</p>
	 <p>Default value is DEFAULT_PUBLISHED.</p> <param name="value">True if document element was published.</param>
	*/
	public void setPublished(boolean value) {
		this.published = value;
	}
	
	
	public ShapeNonVisual2 getNvSpPr() {
		return this.nvSpPr;
	}
	
	public ShapeProperties2 getSpPr() {
		return this.spPr;
	}
	
	
	public StyleReferences getStyle() {
		return this.style;
	}
	
	public TextBody getTxBody() {
		return this.txBody;
	}
	
	
	/**
	 * beginInvoke packs the call, its sender, StreamContext and token into an AsyncCall for
	 * AsyncInvoker, and endInvoke hands the result back to AsyncInvoker.
	 */
	public abstract static class ShapeHandlerNode extends MulticastDelegate {
		public abstract void invoke(Shape3 sender);
		
		public final AsyncResult beginInvoke(
				final Shape3 sender, StreamContext ctx, Object rtoken) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, rtoken) {
				@Override
				public void invoke() {
					ShapeHandlerNode.this.invoke(sender);
				}
			});
		}
		
		public final void endInvoke(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			
			return;
		}
	}
	
	public abstract static class ShapeAction2 extends MulticastDelegate {
		public abstract void invoke(Shape3 sender);
		
		public final AsyncResult beginInvoke(
				final Shape3 sender, StreamContext ctx, Object rtoken) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, rtoken) {
				@Override
				public void invoke() {
					ShapeAction2.this.invoke(sender);
				}
			});
		}
		
		public final void endInvoke(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			
			return;
		}
	}
	
	/**
	 * invoke's return value is stored with pushResult during the async call and read back in
	 * endInvoke with peekResult, then cast to Shape3.
	 */
	public abstract static class ShapeProvider2 extends MulticastDelegate {
		public abstract Shape3 invoke();
		
		public final AsyncResult beginInvoke(StreamContext ctx, Object rtoken) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, rtoken) {
				@Override
				public void invoke() {
					ShapeProvider2.this.pushResult(ShapeProvider2.this.invoke());
				}
			});
		}
		
		public final Shape3 endInvoke(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (Shape3)this.peekResult();
		}
	}
}
