/*
 * Reads a non-visual shape properties element with two children, drawing properties and
 * shape-specific properties, and writes them back in that order with the "xdr" prefix. nvSpPrNames
 * maps each child's local name to a case in readElement, and the nested abstract classes wrap an
 * invoke method for asynchronous calls through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

public class ShapeNonVisual2 extends ElementBase2 {
	
	private NonVisualDrawingProps cNvPr;
	
	private NonVisualShapeProps cNvSpPr;
	
	private static final StringSwitchMap nvSpPrNames = new StringSwitchMap(
			new String[] { "cNvPr", "cNvSpPr" });
	
	@Override
	protected void readElement(XmlReader r) {
		// Saved so the loop ends at this element's own end tag, compared by local name only.
		String xmlNodeName = r.getLocalName();
		
		readAttributes(r);
		
		// An empty element has no end tag to stop at, so without this return the loop would read
		// on past it.
		if (r.isEmptyElement()) {
			return;
		}
		
		boolean skipRead = false;
		
		do {
			// skip() leaves the reader on the node after the skipped subtree, so skipRead
			// suppresses the next read() to keep that node.
			if (!skipRead || r.isEof()) {
				if (!r.read()) {
					break;
				}
			}
			
			if (r.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(r.getLocalName(), xmlNodeName)) {
				break;
			}
			
			skipRead = false;
			
			if (r.getNodeType() == XmlNodeType.Element)
				switch (nvSpPrNames.indexOf(r.getLocalName())) {
					case 0:
						this.cNvPr = new NonVisualDrawingProps(r);
						break;
					case 1:
						this.cNvSpPr = new NonVisualShapeProps(r);
						break;
					
					// Unknown children are skipped with their subtree; a second cNvPr or cNvSpPr
					// replaces the first.
					default:
						r.skip();
						skipRead = true;
				}
		} while (true);
	}
	private void readAttributes(XmlReader r) {
		
	}
	
	public ShapeNonVisual2(XmlReader r) {
		super(r);
	}
	
	public ShapeNonVisual2() {
	}
	
	@Override
	protected void reset() {
		
	}
	
	@Override
	protected void initCallbacks() {
		
	}
	
	@Override
	protected void finish() {
		
		// Fresh empty children let a default-built instance be written; writeElement does not
		// check for null.
		this.cNvPr = new NonVisualDrawingProps();
		this.cNvSpPr = new NonVisualShapeProps();
	}
	
	@Override
	public void writeElement(String prefixHint, XmlWriter w, String localName) {
		// Both children must be non-null; prefixHint applies only to this element, while children
		// always use "xdr".
		w.writeStartElement(prefixHint, localName, null);
		
		this.cNvPr.writeElement("xdr", w, "cNvPr");
		this.cNvSpPr.writeElement("xdr", w, "cNvSpPr");
		
		w.writeEndElement();
	}
	
	public NonVisualDrawingProps getCNvPr() {
		return this.cNvPr;
	}
	
	public NonVisualShapeProps getCNvSpPr() {
		return this.cNvSpPr;
	}
	
	/**
	 * beginInvoke packs the call, its sender, StreamContext and token into an AsyncCall for
	 * AsyncInvoker, and endInvoke hands the result back to AsyncInvoker.
	 */
	public static abstract class ShapeNonVisualHandler extends MulticastDelegate {
		public abstract void invoke(ShapeNonVisual2 sender);
		
		public final AsyncResult beginInvoke(
				final ShapeNonVisual2 sender, StreamContext ctx, Object rtoken) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, rtoken) {
				@Override
				public void invoke() {
					ShapeNonVisualHandler.this.invoke(sender);
				}
			});
		}
		
		public final void endInvoke(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			
			return;
		}
	}
	
	public static abstract class ShapeNonVisualAction extends MulticastDelegate {
		public abstract void invoke(ShapeNonVisual2 sender);
		
		public final AsyncResult beginInvoke(
				final ShapeNonVisual2 sender, StreamContext ctx, Object rtoken) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, rtoken) {
				@Override
				public void invoke() {
					ShapeNonVisualAction.this.invoke(sender);
				}
			});
		}
		
		public final void endInvoke(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			
			return;
		}
	}
	
	/**
	 * Async results travel through pushResult inside the call and peekResult in endInvoke, which
	 * casts back to ShapeNonVisual2.
	 */
	public static abstract class ShapeNonVisualProvider extends MulticastDelegate {
		public abstract ShapeNonVisual2 invoke();
		
		public final AsyncResult beginInvoke(StreamContext ctx, Object rtoken) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, rtoken) {
				@Override
				public void invoke() {
					ShapeNonVisualProvider.this.pushResult(ShapeNonVisualProvider.this.invoke());
				}
			});
		}
		
		public final ShapeNonVisual2 endInvoke(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (ShapeNonVisual2)this.peekResult();
		}
	}
}
