/*
 * Reads a non-visual picture properties element holding two children, drawing properties and
 * picture properties, and writes them back in that order with the "xdr" prefix. Children are
 * matched by local name through nvPicPrNames, and the nested abstract classes wrap an invoke
 * method for asynchronous calls through AsyncInvoker.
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

public class PicNonVisual extends ElementBase2 {
	
	private NonVisualDrawingProps cNvPr;
	
	private PictureProperties cNvPicPr;
	
	/**
	 * Positions 0 and 1 are the case labels in readElement; reordering the array changes which
	 * field each child fills.
	 */
	private static final StringSwitchMap nvPicPrNames = new StringSwitchMap(
			new String[] { "cNvPr", "cNvPicPr" });
	
	@Override
	protected void readElement(XmlReader r) {
		String xmlNodeName = r.getLocalName();
		
		readAttributes(r);
		
		// An empty element has no children to read, so both fields keep whatever values they had.
		if (r.isEmptyElement()) {
			return;
		}
		
		boolean skipRead = false;
		
		do {
			// skipRead is set after skip(), which already leaves the reader on the next node;
			// reading again there would drop that node.
			if (!skipRead || r.isEof()) {
				if (!r.read()) {
					break;
				}
			}
			
			if (r.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(r.getLocalName(), xmlNodeName)) {
				break;
			}
			
			skipRead = false;
			
			// A repeated cNvPr or cNvPicPr replaces the earlier one; non-element nodes are passed
			// over.
			if (r.getNodeType() == XmlNodeType.Element)
				switch (nvPicPrNames.indexOf(r.getLocalName())) {
					case 0:
						this.cNvPr = new NonVisualDrawingProps(r);
						break;
					case 1:
						this.cNvPicPr = new PictureProperties(r);
						break;
					
					default:
						r.skip();
						skipRead = true;
				}
		} while (true);
	}
	private void readAttributes(XmlReader r) {
		
	}
	
	public PicNonVisual(XmlReader r) {
		super(r);
	}
	
	public PicNonVisual() {
	}
	
	@Override
	protected void reset() {
		
	}
	
	@Override
	protected void initCallbacks() {
		
	}
	
	@Override
	protected void finish() {
		
		// Supplies empty children, since writeElement dereferences both without null checks.
		this.cNvPr = new NonVisualDrawingProps();
		this.cNvPicPr = new PictureProperties();
	}
	
	@Override
	public void writeElement(String prefixHint, XmlWriter w, String localName) {
		// Both children must be non-null here; output order is always cNvPr then cNvPicPr,
		// whatever order they were read in.
		w.writeStartElement(prefixHint, localName, null);
		
		this.cNvPr.writeElement("xdr", w, "cNvPr");
		this.cNvPicPr.writeElement("xdr", w, "cNvPicPr");
		
		w.writeEndElement();
	}
	
	public NonVisualDrawingProps getCNvPr() {
		return this.cNvPr;
	}
	
	public PictureProperties getCNvPicPr() {
		return this.cNvPicPr;
	}
	
	/**
	 * beginInvoke packs the call, its sender, StreamContext and token into an AsyncCall for
	 * AsyncInvoker, and endInvoke hands the result back to AsyncInvoker.
	 */
	public static abstract class PicHandler extends MulticastDelegate {
		public abstract void invoke(PicNonVisual sender);
		
		public final AsyncResult beginInvoke(
				final PicNonVisual sender, StreamContext ctx, Object rtoken) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, rtoken) {
				@Override
				public void invoke() {
					PicHandler.this.invoke(sender);
				}
			});
		}
		
		public final void endInvoke(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			
			return;
		}
	}
	
	public static abstract class PicAction extends MulticastDelegate {
		public abstract void invoke(PicNonVisual sender);
		
		public final AsyncResult beginInvoke(
				final PicNonVisual sender, StreamContext ctx, Object rtoken) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, rtoken) {
				@Override
				public void invoke() {
					PicAction.this.invoke(sender);
				}
			});
		}
		
		public final void endInvoke(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			
			return;
		}
	}
	
	/**
	 * pushResult stores invoke's return value for endInvoke, which takes it back with peekResult
	 * and casts it to PicNonVisual.
	 */
	public static abstract class PicProvider extends MulticastDelegate {
		public abstract PicNonVisual invoke();
		
		public final AsyncResult beginInvoke(StreamContext ctx, Object rtoken) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, rtoken) {
				@Override
				public void invoke() {
					PicProvider.this.pushResult(PicProvider.this.invoke());
				}
			});
		}
		
		public final PicNonVisual endInvoke(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (PicNonVisual)this.peekResult();
		}
	}
}
