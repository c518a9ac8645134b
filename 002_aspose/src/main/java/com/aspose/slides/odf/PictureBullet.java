/*
 * Reads and writes a picture bullet element whose only recognized child is blip. readElement
 * consumes the reader up to this element's matching end tag, building a Blip from a blip child and
 * skipping every other child. writeElement emits the caller's tag with a single a:blip child. The
 * nested ParseAction, ApplyAction and BuilderAction wrap a callback so it can be started through
 * AsyncInvoker with begin and completed with end.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/** <p><b>PictureBullet Class</b></p>
	<p>Defines the picture to be used to create an image bullet.</p>
 */
public class PictureBullet extends ElementBase2  {
	
	/**
	 * Set by readElement from a blip child or replaced by finish with a new empty Blip;
	 * writeElement calls it directly, so it must be non-null before writing.
	 */
	private Blip blip;

	/**
	 * Only index 0 is handled in readElement; any other name falls to the default branch and is
	 * skipped.
	 */
	private static final StringSwitchMap CHILD_NAMES
		= new StringSwitchMap("blip");

	@Override
	protected void readElement(XmlReader ie) {
		String tag = ie.getLocalName();
		
		// Attributes are read before the emptiness check so that an empty element still gets them,
		// although parseAttributes here has no body.
		parseAttributes(ie);

		// An empty element has no end tag, so the loop below would never find a matching
		// EndElement and would read past this element.
		if (ie.isEmptyElement()) {
			return;
		}

		// node type 1 starts an element, 15 ends one
		boolean unknownTag = false;

		// After skip the reader already sits on the next node, so unknownTag lets the loop test
		// that node without calling read, which would pass over it; the loop stops at the
		// EndElement whose local name equals tag.
		while ((unknownTag && !ie.isEof() || ie.read())
				&& (ie.getNodeType() != XmlNodeType.EndElement || !com.aspose.slides.ms.convert.StringHelper.areEqual(ie.getLocalName(), tag))) {
			unknownTag = false;
			if (ie.getNodeType() == XmlNodeType.Element) {
				switch (CHILD_NAMES.indexOf(ie.getLocalName())) {
					case 0:
						blip = new Blip(ie);
						break;					
					default:
						ie.skip();
						unknownTag = true;
						break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader ie) {
	}

	public PictureBullet(XmlReader ie) {
		super(ie);
	}

	public PictureBullet() {}

	@Override
	protected void reset() {}

	@Override
	protected void initCallbacks() {

	}
	
	@Override
	protected void finish() {
		blip = new Blip();
    }

	@Override
	public  void writeElement(String prefix, XmlWriter xw, String tag) {
		xw.writeStartElement(prefix, tag, null);

		// Children always use the prefix a, whatever prefix the caller gave for this element.
		blip.writeElement("a", xw, "blip");		

		xw.writeEndElement();
	}	

	/** <p><b>Blip</b> child</p> <p>The image of this bullet.</p>	  */
	public Blip getBlip() {
		return blip;
	}	

	public static abstract class ParseAction extends com.aspose.slides.ms.convert.MulticastDelegate {
		public abstract void apply(PictureBullet e);

		/**
		 * Wraps apply(e) in an AsyncCall started through AsyncInvoker; the returned AsyncResult is
		 * what end expects.
		 */
		public final com.aspose.slides.ms.convert.AsyncResult begin(final PictureBullet e, com.aspose.slides.ms.convert.StreamContext cx, Object st) {
			return AsyncInvoker.beginInvoke(
				new AsyncCall(this, cx, st) {

					@Override
					public void invoke() {
						ParseAction.this.apply(e);
					}
				}
			);
		}

		public final void end(com.aspose.slides.ms.convert.AsyncResult cx) {
			AsyncInvoker.endInvoke(this, cx);
		}
	}

	public static abstract class ApplyAction extends com.aspose.slides.ms.convert.MulticastDelegate {
		public abstract void apply(PictureBullet e);

		public final com.aspose.slides.ms.convert.AsyncResult begin(final PictureBullet e, com.aspose.slides.ms.convert.StreamContext cx, Object st) {
			return AsyncInvoker.beginInvoke(
				new AsyncCall(this, cx, st) {

					@Override
					public void invoke() {
						ApplyAction.this.apply(e);
					}
				}
			);
		}

		public final void end(com.aspose.slides.ms.convert.AsyncResult cx) {
			AsyncInvoker.endInvoke(this, cx);
		}
	}

	public static abstract class BuilderAction extends com.aspose.slides.ms.convert.MulticastDelegate {
		public abstract PictureBullet create();

		public final com.aspose.slides.ms.convert.AsyncResult begin(com.aspose.slides.ms.convert.StreamContext cx, Object st) {
			return AsyncInvoker.beginInvoke(
				new AsyncCall(this, cx, st) {
					
					@Override
					public void invoke() {
						// The created object is stored with pushResult so that end can return it
						// through peekResult.
						BuilderAction.this.pushResult(BuilderAction.this.create());
					}
				}
			);
		}

		/**
		 * Waits through endInvoke, then returns the value pushed by invoke, cast to PictureBullet.
		 */
		public final PictureBullet end(com.aspose.slides.ms.convert.AsyncResult cx) {
			AsyncInvoker.endInvoke(this, cx);
			return (PictureBullet)peekResult();
		}
	}
}
