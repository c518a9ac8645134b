/*
 * Holds one manifest encryption-data element: a checksum-type attribute, an optional checksum
 * attribute, and one algorithm child and one key-derivation child. readElement reads the
 * attributes through parseAttributes, then walks the child nodes until the matching end tag and
 * builds Algorithm and KeyDerivation from the same reader. writeElement emits the attributes
 * before the two children. The three nested delegate types let a caller create or receive an
 * instance directly, or through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.AttributeNames;

public class EncryptionData extends ElementBase2 {
	/**
	 * Get or set the attribute {urn:oasis:names:tc:opendocument:xmlns:manifest:1.0}:checksum-type.
	 * @return Text.
	 */
	private String checksumType;
	
	public String getChecksumType() {
		return this.checksumType;
	}
	
	public void setChecksumType(String value) {
		this.checksumType = value;
	}
	
	/**
	 * Select the {urn:oasis:names:tc:opendocument:xmlns:manifest:1.0}:checksum InfoElement.
	 * @return Info Element.
	 */
	private InfoElement checksum;
	
	public InfoElement getChecksum() {
		return this.checksum;
	}
	

	/**
	 * Select the {urn:oasis:names:tc:opendocument:xmlns:manifest:1.0}:algorithm first {element}.
	 * @return Algorithm element.
	 */
	private Algorithm algorithm;
	
	public Algorithm getAlgorithm() {
		return this.algorithm;
	}
	

	/**
	 * Select the {urn:oasis:names:tc:opendocument:xmlns:manifest:1.0}:key-derivation first {element}.
	 * @return Key Derivation element.
	 */
	private KeyDerivation keyDerivation;
	
	public KeyDerivation getKeyDerivation() {
		return this.keyDerivation;
	}
	
	/**
	 * One table serves both lookups. Indices 0 and 1 are child element names matched in
	 * readElement, and 2 and 3 are attribute names matched in parseAttributes. Reordering the
	 * entries means renumbering the case labels in both switches.
	 */
	private static final AttributeNames ATTRIBUTE_NAMES = new AttributeNames(
		"algorithm", "key-derivation",
		"manifest:checksum-type", "manifest:checksum"
	);

	@Override
	protected void readElement(XmlReader reader) {
		// The name is captured before parseAttributes moves the reader onto attributes. The loop
		// compares end tags against it to know when this element is closed.
		String elementName = reader.getName();
		parseAttributes(reader);
		
		if (reader.isEmptyElement())
			return;
  
		boolean foreign = false;
		// After a foreign child, reader.skip() has already moved past it, so the next pass must
		// test the current node rather than call read(). Calling read() there would lose a node,
		// and the short-circuit on foreign prevents that call.
		while (foreign && !reader.isDone() || reader.read())
		{
			// node type 15 closes an element, node type 1 opens one
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isSameName(reader.getName(), elementName))
				break;
			foreign = false;
			
			if (reader.getNodeType() == XmlNodeType.Element)
				switch (ATTRIBUTE_NAMES.getIndex(reader.getName()))
				{
					// A second algorithm child replaces the first, so only the last one read is
					// kept; the same holds for key-derivation.
					case 0: algorithm = new Algorithm(reader); break;
					case 1: keyDerivation = new KeyDerivation(reader); break;
					default: reader.skip(); foreign = true;
				}
		}
	}
	  
	private void parseAttributes(XmlReader reader) {
		// Walks every attribute and ignores xmlns declarations. Names that map to neither case
		// fall through unmatched, and a repeated attribute keeps its last value.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			continue;
			switch (ATTRIBUTE_NAMES.getIndex(getAttributeName(reader)))
			{
				case 2: this.checksumType = reader.getValue(); break;
				case 3: this.checksum = new InfoElement(reader); break;
			}
		}
		// Returns the reader to the element node, so the caller's isEmptyElement and the following
		// read() act on the element and not on its last attribute.
		reader.moveToElement();
	}

	
	public EncryptionData(XmlReader reader) {
		super(reader);
	}

	public EncryptionData() {
	}

	@Override
	protected void reset() {
		
	}

	@Override
	protected void initCallbacks() {
		
	}

	@Override
	protected void finish() {
		this.algorithm = new Algorithm();
		this.keyDerivation = new KeyDerivation();
	}

	/**
	 * Attributes come first, then children in fixed order. The checksum attribute is written only
	 * when checksum is present.
	 */
	@Override
	public void writeElement(String xmlnsPrefix, XmlWriter writer, String qName) {
		String prefix = xmlnsPrefix;
		String localName = qName;
		// No namespace URI is passed, so the prefix must already be bound by an enclosing element,
		// as Manifest.writeElement does for manifest.
		writer.writeStartElement(prefix, localName, null);
		
		writer.writeAttributeString("manifest:checksum-type", this.checksumType);
		if (this.checksum != null)
			writer.writeAttributeString("manifest:checksum", this.checksum.getValue());
		// Both children are dereferenced without a null check, so algorithm and keyDerivation must
		// be non-null before this is called.
		this.algorithm.writeTo("manifest", writer, "algorithm");
		this.keyDerivation.writeElement("manifest", writer, "key-derivation");
		writer.writeEndElement();
	}

	/**
	 * beginCreate runs create() under AsyncInvoker and pushes its result. endCreate must later be
	 * given the returned AsyncResult so it can finish the call and read that pushed value back.
	 */
	public abstract static class EncryptionDataFactory extends MulticastDelegate {
		public abstract EncryptionData create();

		public final AsyncResult beginCreate(final StreamContext context, final Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					EncryptionDataFactory.this.pushResult(EncryptionDataFactory.this.create());
				}
			});
		}

		public final EncryptionData endCreate(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (EncryptionData)peekResult();
		}
	};

	/**
	 * apply receives an element, and beginApply/endApply run it through AsyncInvoker with nothing
	 * returned.
	 */
	public abstract static class EncryptionDataVisitor extends MulticastDelegate {
		public abstract void apply(EncryptionData encryptionData);

		public final AsyncResult beginApply(final EncryptionData encryptionData, final StreamContext context, final Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					EncryptionDataVisitor.this.apply(encryptionData);
				}
			});
		}

		public final void endApply(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	};

	/**
	 * Same contract as EncryptionDataVisitor; FileEntry uses this type for its setter callback.
	 */
	public abstract static class EncryptionDataCallback extends MulticastDelegate {
		public abstract void apply(EncryptionData encryptionData);

		public final AsyncResult beginApply(final EncryptionData encryptionData, final StreamContext context, final Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					EncryptionDataCallback.this.apply(encryptionData);
				}
			});
		}

		public final void endApply(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	};
}
