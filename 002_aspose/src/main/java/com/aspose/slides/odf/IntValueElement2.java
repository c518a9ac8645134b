/*
 * Holds one integer taken from an element's val attribute and writes it back as an element that
 * carries only that attribute. readElement passes the attributes to parseAttributes. For a
 * non-empty element it then walks the children up to the matching end tag and skips each one,
 * because the name lookup has no child cases. reset() sets the value to -1, and parseAttributes or
 * setValue overwrite it. The nested Supplier, Applier and Setter delegates wrap create or apply in
 * an AsyncCall handed to AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.Xml.NumberParser;

/**
 <summary>
 Element with a single integer val attribute.
 </summary>
*/
public class IntValueElement2 extends ElementBase2
{
	/**
	 <summary>
	 Value of the val attribute.
	 </summary>
	*/
	private int value;
	
	@Override
	protected void readElement(XmlReader reader)
	{
		// The name is captured before parseAttributes moves across the attributes, so the loop
		// below can stop at this element's own end tag.
		String elementName = reader.getName();
		parseAttributes(reader);
		// An empty element has no end tag to wait for, so returning here keeps the loop from
		// reading on into the parent's nodes.
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean skipElement = false;
		// When the previous pass called skip(), the condition examines the current node again
		// instead of calling moveNext, unless isSkipped() reports true.
		while ((skipElement && !reader.isSkipped()) || reader.moveNext())
		{
			skipElement = false;
			// node type 15 is an end element
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.equals(reader.getName(), elementName))
			{
				break;
			}
			// node type 1 is an element
			if (reader.getNodeType() != XmlNodeType.Element)
			{
				continue;
			}
			// The attribute table is looked up here and there is no case for children, so any
			// child element goes to default and is skipped whole.
			switch (attributeNames.indexOf(reader.getName()))
			{
				default:
					reader.skip();
					// The flag tells the loop condition not to call moveNext on the next pass.
					skipElement = true;
					break;
			}
		}
	}
	
	private void parseAttributes(XmlReader reader)
	{
		while (reader.hasNextAttribute())
		{
			// A plain xmlns declaration is passed over. This test compares the raw attribute name,
			// while the val lookup below goes through getAttributeName.
			if ("xmlns".equals(reader.getAttributeName()))
			{
				// namespace declarations are skipped
			}
			else
			{
				switch (attributeNames.indexOf(getAttributeName(reader)))
				{
					case AttributeValIdx:
						// A val attribute overwrites the current value. An attribute that matches
						// nothing in the table leaves it unchanged.
						value = NumberParser.parseInt(reader.getAttributeValue());
						break;
				}
			}
		}
		// Moving the reader back to the element node lets readElement test isEmptyElement on the
		// element itself rather than on its last attribute.
		reader.moveToElement();
	}
	
	public IntValueElement2(XmlReader reader) {
		super(reader);
	}
	
	public IntValueElement2() {
	}
	
	private static final int AttributeValIdx = 0;
	private static final NameIndex attributeNames = new NameIndex("val");
	@Override
	protected void reset()
	{
		// After reset the value is -1, and writeElement writes whatever is held, so -1 comes out
		// as val="-1" unless something replaces it.
		value = -1;
	}
	
	@Override
	protected void initCallbacks()
	{
	}
	
	@Override
	protected void finish()
	{
	}
	
	/**
	 <summary>
	 Writes current element to the target XML writer.
	 </summary>
	 <param name="prefix">
	 Namespace prefix to use.
	 </param>
	 <param name="writer">
	 Target XML writer.
	 </param>
	 <param name="name">
	 Element name to use.
	 </param>
	*/
	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// val is always written, with no check for the -1 left by reset().
		writer.writeAttribute("val", NumberParser.toString(value));
		writer.writeEndElement();
	}
	
	public int getValue()
	{
		return value;
	}

	public void setValue(int value)
	{
		this.value = value;
	}
	
	/**
	 <summary>
	 Used to supply target instances of the IntValueElement2.
	 </summary>
	*/
	public static abstract class Supplier extends MulticastDelegate {
		
		public abstract IntValueElement2 create();
		
		/**
		 * Wraps create() in an AsyncCall passed to AsyncInvoker.beginInvoke. invoke() stores the
		 * new element with pushResult so awaitResult on this same delegate can read it back.
		 */
		public final AsyncResult createAsync(final StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					Supplier.this.pushResult(Supplier.this.create());
				}
			});
		}
		
		/**
		 * endInvoke runs first so the call is complete before peekResult reads the stored element.
		 * The cast expects the IntValueElement2 pushed by createAsync.
		 */
		public final IntValueElement2 awaitResult(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (IntValueElement2)peekResult();
		}
	}
	
	public static abstract class Applier extends MulticastDelegate {
		
		public abstract void apply(IntValueElement2 value);
		
		/**
		 * The element is captured in an AsyncCall whose invoke() passes it to apply. There is no
		 * result, so awaitResult only calls endInvoke.
		 */
		public final AsyncResult applyAsync(final IntValueElement2 value, final StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					Applier.this.apply(value);
				}
			});
		}
		
		public final void awaitResult(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}
	
	public static abstract class Setter extends MulticastDelegate {
		
		public abstract void apply(IntValueElement2 value);
		
		/**
		 * Has the same shape as Applier.applyAsync: invoke() forwards the captured element to
		 * apply.
		 */
		public final AsyncResult applyAsync(final IntValueElement2 value, final StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					Setter.this.apply(value);
				}
			});
		}
		
		public final void awaitResult(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}
}
