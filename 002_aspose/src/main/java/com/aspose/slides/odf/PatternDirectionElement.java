/*
 * Reads and writes an element with a direction (dir, a ContentDirections index) and a pattern (a
 * PatternTypes index). parseAttributes converts each attribute's text through its table's
 * indexOfName, and readElement skips any child elements up to its own end tag. writeElement
 * converts back with nameOf. reset sets both fields to the public defaults, and writeElement omits
 * any attribute still equal to its default.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.internal.odf.ContentDirections;
import com.aspose.slides.internal.odf.PatternTypes;

public class PatternDirectionElement extends ElementBase2 {
	private int direction;
	private int pattern;
	/**
	 * Index of "l" in ContentDirections, computed once when the class loads. writeElement omits
	 * dir when direction equals it.
	 */
	public static final int defaultDirection=ContentDirections.indexOfName("l");
	/**
	 * Index of "diamond" in PatternTypes; a pattern equal to it is left out of the output.
	 */
	public static final int defaultPattern=PatternTypes.indexOfName("diamond");

	/**
	 * dir is index 0 and pattern is index 1 in parseAttributes. The switch in readElement matches
	 * child names against the same map but has only a default.
	 */
	private static final com.aspose.slides.ms.lang.StringSwitchMap attributeNames=new com.aspose.slides.ms.lang.StringSwitchMap("dir","pattern");

	@Override
	protected void readElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
		// Saved before attribute handling so the end tag of this element can be recognised.
		String prevElementName=xmlReader.getName();
		parseAttributes(xmlReader);
		// Nothing follows a self-closing element's attributes.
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
					// No child element is read; each is flagged for skip on the next loop test.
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
					// Looked up with ContentDirections.indexOfName, which writeElement pairs with
					// nameOf.
					direction=ContentDirections.indexOfName(xmlReader.getValue());
					break;
				case 1:
					// Same scheme with PatternTypes. A missing attribute leaves its field
					// unchanged.
					pattern=PatternTypes.indexOfName(xmlReader.getValue());
					break;
			}
		}
		// Back to the element node, so readElement's isEmptyElement check applies to the element.
		xmlReader.moveToElement();
	}


	public PatternDirectionElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader){
		super(xmlReader);
	}


	public PatternDirectionElement(){
	}

	@Override
	protected void reset() {
		// After this both fields equal their defaults, so a reset element writes no attributes at
		// all.
		direction=defaultDirection;
		pattern=defaultPattern;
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
		// For example, a direction parsed from "l" equals the default and is not written. Other
		// directions are written by name.
		if(!(direction==defaultDirection)){
			writer.writeAttributeString("dir",ContentDirections.nameOf(direction));
		}


		// Likewise, pattern "diamond" is omitted and any other pattern is written through
		// PatternTypes.nameOf.
		if(!(pattern==defaultPattern)){
			writer.writeAttributeString("pattern",PatternTypes.nameOf(pattern));
		}
		writer.writeEndElement();
	}

	public int getDirection(){
		return direction;
	}

	public void setDirection(int value){
		direction=value;
	}

	public int getPattern(){
		return pattern;
	}

	public void setPattern(int value){
		pattern=value;
	}


	/**
	 * apply runs on the element inside an AsyncCall that beginInvoke gives to AsyncInvoker with
	 * the callback and state. endInvoke takes the AsyncResult back.
	 */
	public static abstract class PatternDirectionTask extends com.aspose.slides.ms.convert.MulticastDelegate {
		public abstract void apply(PatternDirectionElement el);

		public final com.aspose.slides.ms.convert.AsyncResult beginInvoke(PatternDirectionElement el, com.aspose.slides.ms.convert.StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {PatternDirectionElement.PatternDirectionTask.this.apply(el);}
			});
		}

		public final void endInvoke(com.aspose.slides.ms.convert.AsyncResult callback) {AsyncInvoker.endInvoke(this, callback);}
	}


	public static abstract class PatternDirectionAction extends com.aspose.slides.ms.convert.MulticastDelegate {
		public abstract void apply(PatternDirectionElement el);

		public final com.aspose.slides.ms.convert.AsyncResult beginInvoke(PatternDirectionElement el, com.aspose.slides.ms.convert.StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {PatternDirectionElement.PatternDirectionAction.this.apply(el);}
			});
		}

		public final void endInvoke(com.aspose.slides.ms.convert.AsyncResult callback) {AsyncInvoker.endInvoke(this, callback);}
	}


	/**
	 * invoke stores compute's element through pushResult. endInvoke calls AsyncInvoker.endInvoke
	 * before reading it with peekResult and casting it.
	 */
	public static abstract class PatternDirectionFunc extends com.aspose.slides.ms.convert.MulticastDelegate {
		public abstract PatternDirectionElement compute();

		public final com.aspose.slides.ms.convert.AsyncResult beginInvoke(com.aspose.slides.ms.convert.StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {PatternDirectionFunc.this.pushResult(PatternDirectionFunc.this.compute());}
			});
		}

		public final PatternDirectionElement endInvoke(com.aspose.slides.ms.convert.AsyncResult callback) {AsyncInvoker.endInvoke(this, callback);return (PatternDirectionElement)peekResult();}
	}
}
