/*
 * Reads and writes an element whose single dir attribute holds a ContentDirections index.
 * parseAttributes maps the attribute text to an index with ContentDirections.indexOfName, and
 * readElement skips any child elements. writeElement maps the index back with
 * ContentDirections.nameOf and always writes it, with no default check.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.internal.odf.ContentDirections;

public class DirectionElement extends ElementBase2 {
	private int direction;

	/**
	 * Only dir is known; its single entry has index 0.
	 */
	private static final com.aspose.slides.ms.lang.StringSwitchMap attributeNames=new com.aspose.slides.ms.lang.StringSwitchMap("dir");

	@Override
	protected void readElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
		// Captured first because the loop needs it to stop at this element's end tag.
		String prevElementName=xmlReader.getName();
		parseAttributes(xmlReader);
		// An empty element has no children and no end tag to read.
		if(xmlReader.isEmptyElement())return;
		boolean needReadNextElement=false;
		// read child nodes until the end tag of this element
		while((needReadNextElement&&!xmlReader.skip()||xmlReader.read())&&(xmlReader.getNodeType()!=XmlNodeType.EndElement||!com.aspose.slides.ms.convert.StringHelper.areEqual(xmlReader.getName(),prevElementName))){
			needReadNextElement=false;
			if(xmlReader.getNodeType()!=XmlNodeType.Element){
				continue;
			}

			switch(attributeNames.indexOf(xmlReader.getName())){
				default:
					// Each child element is flagged here and skipped on the next loop test.
					needReadNextElement=true;
					break;
			}
		}
	}

	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
		while(xmlReader.moveToNextAttribute()){
			if("xmlns".equals(xmlReader.getPrefix())){
				continue;
			}

			switch(attributeNames.indexOf(getAttributeName(xmlReader))){
				case 0:
					// The text is looked up with ContentDirections.indexOfName, which pairs with
					// the nameOf call in writeElement.
					direction=ContentDirections.indexOfName(xmlReader.getValue());
					break;
			}
		}
		// Puts the reader back on the element after the attributes.
		xmlReader.moveToElement();
	}


	public DirectionElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader){
		super(xmlReader);
	}


	public DirectionElement(){
	}

	@Override
	protected void reset() {
		// Index 1 of ContentDirections. writeElement has no default test, so even this value is
		// written out.
		direction=1;
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String prefix, com.aspose.slides.ms.System.Xml.XmlWriter writer, String name) {
		writer.writeStartElement(prefix,name,null);
		// dir is written on every call, whatever the direction.
		writer.writeAttributeString("dir",ContentDirections.nameOf(direction));
		writer.writeEndElement();
	}

	public int getDirection(){
		return direction;
	}

	public void setDirection(int value){
		direction=value;
	}


	/**
	 * Delegate over an element: apply runs inside an AsyncCall that beginInvoke starts with the
	 * given callback and state. Pass the returned AsyncResult to endInvoke.
	 */
	public static abstract class DirectionTask extends com.aspose.slides.ms.convert.MulticastDelegate {
		public abstract void apply(DirectionElement el);

		public final com.aspose.slides.ms.convert.AsyncResult beginInvoke(DirectionElement el, com.aspose.slides.ms.convert.StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {DirectionElement.DirectionTask.this.apply(el);}
			});
		}

		public final void endInvoke(com.aspose.slides.ms.convert.AsyncResult callback) {AsyncInvoker.endInvoke(this, callback);}
	}


	/**
	 * Same calling pattern as DirectionTask.
	 */
	public static abstract class DirectionAction extends com.aspose.slides.ms.convert.MulticastDelegate {
		public abstract void apply(DirectionElement el);

		public final com.aspose.slides.ms.convert.AsyncResult beginInvoke(DirectionElement el, com.aspose.slides.ms.convert.StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {DirectionElement.DirectionAction.this.apply(el);}
			});
		}

		public final void endInvoke(com.aspose.slides.ms.convert.AsyncResult callback) {AsyncInvoker.endInvoke(this, callback);}
	}


	/**
	 * compute's element is stored with pushResult when invoked. endInvoke returns it from
	 * peekResult after AsyncInvoker.endInvoke.
	 */
	public static abstract class DirectionFunc extends com.aspose.slides.ms.convert.MulticastDelegate {
		public abstract DirectionElement compute();

		public final com.aspose.slides.ms.convert.AsyncResult beginInvoke(com.aspose.slides.ms.convert.StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {DirectionFunc.this.pushResult(DirectionFunc.this.compute());}
			});
		}

		public final DirectionElement endInvoke(com.aspose.slides.ms.convert.AsyncResult callback) {AsyncInvoker.endInvoke(this, callback);return (DirectionElement)peekResult();}
	}
}
