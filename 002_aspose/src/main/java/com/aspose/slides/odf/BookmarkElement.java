/*
 * Reads and writes a bookmark element that carries a long spid and a string bmkName. readElement
 * fills both fields through parseAttributes. Unless the element is self-closing, it then skips
 * each child element up to the matching end tag. writeElement always emits both attributes, and
 * the nested delegate types run work on an element, or produce one, through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

public class BookmarkElement extends ElementBase2 {
	private long spid;
	private String bookmarkName;

	/**
	 * Gives spid index 0 and bmkName index 1 for the switch in parseAttributes.
	 */
	private static final com.aspose.slides.ms.lang.StringSwitchMap attributeNames=new com.aspose.slides.ms.lang.StringSwitchMap("spid","bmkName");

	@Override
	protected void readElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
		// Captured before the attributes are visited, because the loop compares end tags against
		// this name to find where the element closes.
		String prevElementName=xmlReader.getName();
		parseAttributes(xmlReader);
		// A self-closing element has no end tag, so looping here would read past it.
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
					// No child name has a case, so every child element sets the flag and the next
					// loop test passes it to skip.
					needReadNextElement=true;
					break;
			}
		}
	}

	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
		while(xmlReader.moveToNextAttribute()){
			// Namespace declarations are not data and are never matched.
			if("xmlns".equals(xmlReader.getPrefix())){
				continue;
			}

			switch(attributeNames.indexOf(getAttributeName(xmlReader))){
				case 0:
					// The text goes through NumberParser.parseUInt32 and TypeConverter into the
					// long field, which can hold any unsigned 32-bit value.
					spid=com.aspose.slides.ms.lang.TypeConverter.toLong(com.aspose.slides.ms.System.Xml.NumberParser.parseUInt32(xmlReader.getValue()),11);
					break;
				case 1:
					bookmarkName=xmlReader.getValue();
					break;
			}
		}
		// Moves the reader back from the last attribute to the element, so the isEmptyElement
		// check in readElement applies to the element itself.
		xmlReader.moveToElement();
	}


	public BookmarkElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader){
		super(xmlReader);
	}


	public BookmarkElement(){
	}

	@Override
	protected void reset() {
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
		writer.writeAttributeString("spid",com.aspose.slides.ms.System.Xml.NumberParser.toString(spid));
		writer.writeAttributeString("bmkName",bookmarkName);
		writer.writeEndElement();
	}

	public long getSpid(){
		return spid;
	}

	public void setSpid(long value){
		spid=value;
	}

	public String getBookmarkName(){
		return bookmarkName;
	}

	public void setBookmarkName(String value){
		bookmarkName=value;
	}


	/**
	 * Callback over an element. beginInvoke wraps apply in an AsyncCall with the caller's callback
	 * and state, and endInvoke takes the AsyncResult that beginInvoke returned.
	 */
	public static abstract class BookmarkTask extends com.aspose.slides.ms.convert.MulticastDelegate {
		public abstract void apply(BookmarkElement el);

		public final com.aspose.slides.ms.convert.AsyncResult beginInvoke(BookmarkElement el, com.aspose.slides.ms.convert.StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {BookmarkElement.BookmarkTask.this.apply(el);}
			});
		}

		public final void endInvoke(com.aspose.slides.ms.convert.AsyncResult callback) {AsyncInvoker.endInvoke(this, callback);}
	}


	public static abstract class BookmarkAction extends com.aspose.slides.ms.convert.MulticastDelegate {
		public abstract void apply(BookmarkElement el);

		public final com.aspose.slides.ms.convert.AsyncResult beginInvoke(BookmarkElement el, com.aspose.slides.ms.convert.StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {BookmarkElement.BookmarkAction.this.apply(el);}
			});
		}

		public final void endInvoke(com.aspose.slides.ms.convert.AsyncResult callback) {AsyncInvoker.endInvoke(this, callback);}
	}


	/**
	 * invoke pushes the computed element with pushResult. endInvoke first calls
	 * AsyncInvoker.endInvoke and only then reads the value back with peekResult.
	 */
	public static abstract class BookmarkFunc extends com.aspose.slides.ms.convert.MulticastDelegate {
		public abstract BookmarkElement compute();

		public final com.aspose.slides.ms.convert.AsyncResult beginInvoke(com.aspose.slides.ms.convert.StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {BookmarkFunc.this.pushResult(BookmarkFunc.this.compute());}
			});
		}

		public final BookmarkElement endInvoke(com.aspose.slides.ms.convert.AsyncResult callback) {AsyncInvoker.endInvoke(this, callback);return (BookmarkElement)peekResult();}
	}
}
