/*
 * Reads and writes an element with an in/out direction (dir) and a bounce flag (hasBounce).
 * parseAttributes converts dir with InOutDirectionType.parse and hasBounce with
 * NumberParser.toBoolean, and readElement then skips any child elements up to its own end tag.
 * reset sets both fields to the public defaults. writeElement omits each attribute whose value
 * equals its default. The nested delegates run work on an element, or build one, through
 * AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.internal.odf.InOutDirectionType;

public class BounceDirectionElement extends ElementBase2 {
	private int direction;
	private boolean bounce;
	/**
	 * The default direction is whatever InOutDirectionType.parse returns for "in". writeElement
	 * compares against it to decide whether dir is written.
	 */
	public static final int defaultDirection=InOutDirectionType.parse("in");
	public static final boolean defaultBounce=false;

	private static final com.aspose.slides.ms.lang.StringSwitchMap attributeNames=new com.aspose.slides.ms.lang.StringSwitchMap("dir","hasBounce");

	@Override
	protected void readElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
		// Kept so the loop can recognise this element's own end tag.
		String prevElementName=xmlReader.getName();
		parseAttributes(xmlReader);
		// For a self-closing element the attributes are all there is, so nothing more is read.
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
					// Every child element, whatever its name, is flagged so the next loop test
					// hands it to skip.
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
					// The dir text goes through InOutDirectionType.parse. If dir is absent,
					// direction keeps whatever value it already had.
					direction=InOutDirectionType.parse(xmlReader.getValue());
					break;
				case 1:
					// hasBounce is converted by NumberParser.toBoolean. As with dir, a missing
					// attribute leaves its field unchanged.
					bounce=com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(xmlReader.getValue());
					break;
			}
		}
		// Returns the reader to the element node before readElement checks isEmptyElement.
		xmlReader.moveToElement();
	}


	public BounceDirectionElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader){
		super(xmlReader);
	}


	public BounceDirectionElement(){
	}

	@Override
	protected void reset() {
		// These are exactly the values writeElement leaves out, so a reset element writes no
		// attributes.
		direction=defaultDirection;
		bounce=defaultBounce;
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
		// For example, a direction parsed from "in" matches the default and writes no dir. Any
		// other value is formatted back with InOutDirectionType.format.
		if(!(direction==defaultDirection)){
			writer.writeAttributeString("dir",InOutDirectionType.format(direction));
		}


		// Only a true flag is written, as "1"; false is the default and is left out.
		if(bounce){
			writer.writeAttributeString("hasBounce",(bounce?"1":"0"));
		}
		writer.writeEndElement();
	}

	public int getDirection(){
		return direction;
	}

	public void setDirection(int value){
		direction=value;
	}

	public boolean getBounce(){
		return bounce;
	}

	public void setBounce(boolean value){
		bounce=value;
	}


	/**
	 * beginInvoke runs apply on the given element as an AsyncCall through AsyncInvoker, passing
	 * the callback and state along. endInvoke is called with the AsyncResult that beginInvoke
	 * returned.
	 */
	public static abstract class BounceDirectionTask extends com.aspose.slides.ms.convert.MulticastDelegate {
		public abstract void apply(BounceDirectionElement el);

		public final com.aspose.slides.ms.convert.AsyncResult beginInvoke(BounceDirectionElement el, com.aspose.slides.ms.convert.StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {BounceDirectionElement.BounceDirectionTask.this.apply(el);}
			});
		}

		public final void endInvoke(com.aspose.slides.ms.convert.AsyncResult callback) {AsyncInvoker.endInvoke(this, callback);}
	}


	public static abstract class BounceDirectionAction extends com.aspose.slides.ms.convert.MulticastDelegate {
		public abstract void apply(BounceDirectionElement el);

		public final com.aspose.slides.ms.convert.AsyncResult beginInvoke(BounceDirectionElement el, com.aspose.slides.ms.convert.StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {BounceDirectionElement.BounceDirectionAction.this.apply(el);}
			});
		}

		public final void endInvoke(com.aspose.slides.ms.convert.AsyncResult callback) {AsyncInvoker.endInvoke(this, callback);}
	}


	/**
	 * The element from compute is stored by pushResult inside invoke. endInvoke casts whatever
	 * peekResult holds after AsyncInvoker.endInvoke returns.
	 */
	public static abstract class BounceDirectionFunc extends com.aspose.slides.ms.convert.MulticastDelegate {
		public abstract BounceDirectionElement compute();

		public final com.aspose.slides.ms.convert.AsyncResult beginInvoke(com.aspose.slides.ms.convert.StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {BounceDirectionFunc.this.pushResult(BounceDirectionFunc.this.compute());}
			});
		}

		public final BounceDirectionElement endInvoke(com.aspose.slides.ms.convert.AsyncResult callback) {AsyncInvoker.endInvoke(this, callback);return (BounceDirectionElement)peekResult();}
	}
}
