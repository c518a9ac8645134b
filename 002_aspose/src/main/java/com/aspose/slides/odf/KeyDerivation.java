/*
 * Models a manifest key-derivation element that carries only attributes: a derivation name, a salt
 * and an iteration count. readElement reads them in parseAttributes, then steps over any child
 * content until its own end tag. writeElement writes them back on an element with no children. The
 * nested factory, visitor and callback types wrap create() or apply() for direct use, or for
 * running through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.AttributeNames;
import com.aspose.slides.ms.lang.TypeConverter;

public class KeyDerivation extends ElementBase2 {
	/**
	 * Get or set the attribute {urn:oasis:names:tc:opendocument:xmlns:manifest:1.0}:key-derivation-name.
	 * @return Text.
	 */
	private String keyDerivationName;
	
	public String getKeyDerivationName() {
		return this.keyDerivationName;
	}
	
	public void setKeyDerivationName(String value) {
		this.keyDerivationName = value;
	}
	
	/**
	 * Select the {urn:oasis:names:tc:opendocument:xmlns:manifest:1.0}:salt InfoElement.
	 * @return Info Element.
	 */
	private InfoElement salt;
	
	public InfoElement getSalt() {
		return this.salt;
	}
	

	/**
	 * Get or set the attribute {urn:oasis:names:tc:opendocument:xmlns:manifest:1.0}:iteration-count.
	 * @return Number.
	 */
	private long iterationCount;
	
	public long getIterationCount() {
		return this.iterationCount;
	}
	
	public void setIterationCount(long value) {
		this.iterationCount = value;
	}
	
	/**
	 * Only attribute names are listed; indices 0 to 2 match the cases in parseAttributes, and no
	 * child element is expected.
	 */
	private static final AttributeNames ATTRIBUTE_NAMES = new AttributeNames(
		"manifest:key-derivation-name",
		"manifest:salt",
		"manifest:iteration-count"
	);
	  
	@Override
	protected void readElement(XmlReader reader) {
		// Taken before parseAttributes moves onto attributes; the loop uses it to find this
		// element's end tag.
		String elementName = reader.getName();
		parseAttributes(reader);
		
		if (reader.isEmptyElement())
			return;
  
		boolean foreign = false;
		// The switch has only a default branch, so every child element is skipped and flagged
		// foreign. The next pass then tests the current node instead of calling read() and losing
		// one.
		while (foreign && !reader.isDone() || reader.read())
		{
			// node type 15 closes an element, node type 1 opens one
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isSameName(reader.getName(), elementName))
				break;
			foreign = false;
			
			if (reader.getNodeType() == XmlNodeType.Element)
				switch (ATTRIBUTE_NAMES.getIndex(reader.getName()))
				{
					default: reader.skip(); foreign = true;
				}
		}
	}
	  
	private void parseAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			continue;
			switch (ATTRIBUTE_NAMES.getIndex(getAttributeName(reader)))
			{
				case 0: this.keyDerivationName = reader.getValue(); break;
				// The salt is kept as an InfoElement built while the reader is on that attribute;
				// writeElement later writes back its getValue().
				case 1: this.salt = new InfoElement(reader); break;
				// A missing iteration-count attribute leaves the field at whatever it held, 0 for
				// a new instance.
				case 2: this.iterationCount = TypeConverter.convert(NumberParser.parseLong(reader.getValue()), 11); break;
			}
		}
		// Returns to the element node so the caller's isEmptyElement check applies to the element
		// itself.
		reader.moveToElement();
	}

	
	public KeyDerivation(XmlReader reader) {
		super(reader);
	}

	public KeyDerivation() {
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

	/**
	 * The salt attribute is written only when salt is present; the other two always are, and an
	 * unset iterationCount is still written as 0.
	 */
	@Override
	public void writeElement(String xmlnsPrefix, XmlWriter writer, String qName) {
		String prefix = xmlnsPrefix;
		String localName = qName;
		// No namespace URI is passed, so the prefix must be bound by an enclosing element, as
		// Manifest.writeElement binds manifest.
		writer.writeStartElement(prefix, localName, null);
		
		writer.writeAttributeString("manifest:key-derivation-name", this.keyDerivationName);
		if (this.salt != null)
			writer.writeAttributeString("manifest:salt", this.salt.getValue());
		writer.writeAttributeString("manifest:iteration-count", NumberParser.toString(this.iterationCount));
		writer.writeEndElement();
	}

	/**
	 * beginCreate runs create() under AsyncInvoker and pushes its result; endCreate, given the
	 * returned AsyncResult, completes the call and returns that pushed value.
	 */
	public abstract static class KeyDerivationFactory extends MulticastDelegate {
		public abstract KeyDerivation create();

		public final AsyncResult beginCreate(final StreamContext context, final Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					KeyDerivationFactory.this.pushResult(KeyDerivationFactory.this.create());
				}
			});
		}

		public final KeyDerivation endCreate(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (KeyDerivation)peekResult();
		}
	};

	/**
	 * apply receives the element, and beginApply/endApply run it through AsyncInvoker with no
	 * return value.
	 */
	public abstract static class KeyDerivationVisitor extends MulticastDelegate {
		public abstract void apply(KeyDerivation keyDerivation);

		public final AsyncResult beginApply(final KeyDerivation keyDerivation, final StreamContext context, final Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					KeyDerivationVisitor.this.apply(keyDerivation);
				}
			});
		}

		public final void endApply(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	};

	/**
	 * Same contract as KeyDerivationVisitor, kept as a separate type for callback use.
	 */
	public abstract static class KeyDerivationCallback extends MulticastDelegate {
		public abstract void apply(KeyDerivation keyDerivation);

		public final AsyncResult beginApply(final KeyDerivation keyDerivation, final StreamContext context, final Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					KeyDerivationCallback.this.apply(keyDerivation);
				}
			});
		}

		public final void endApply(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	};
}
