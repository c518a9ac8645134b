/*
 * Models one manifest file-entry: a path, a size, a media type and at most one encryption-data
 * child. readElement takes the attributes in parseAttributes, then builds an EncryptionData from
 * an encryption-data child. writeElement emits the attributes, omitting size while it equals
 * UNKNOWN_SIZE, and then the child if one is present. initCallbacks wires a factory and a callback
 * so outside code can create or attach the encryption data; the factory refuses a second one.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.AttributeNames;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * The file-entry element represents a file and directory entries within a
 * package, including their properties.
 * 
 * @use Is used in the manifest element.
 */
public class FileEntry extends ElementBase2 {
	/**
	 * Get or set the attribute {urn:oasis:names:tc:opendocument:xmlns:manifest:1.0}:full-path.
	 * @return Text.
	 */
	private String fullPath;
	
	public String getFullPath() {
		return this.fullPath;
	}
	
	public void setFullPath(String value) {
		this.fullPath = value;
	}
	
	/**
	 * Size value meaning the size is unknown; the
	 * {urn:oasis:names:tc:opendocument:xmlns:manifest:1.0}:size attribute is then not written.
	 */
	public static final long UNKNOWN_SIZE = 4294967295L;
	
	private long size;
	
	public long getSize() {
		return this.size;
	}
	
	public void setSize(long value) {
		this.size = value;
	}
	
	/**
	 * Get or set the attribute {urn:oasis:names:tc:opendocument:xmlns:manifest:1.0}:media-type.
	 * @return Text.
	 */
	private String mediaType;
	
	public String getMediaType() {
		return this.mediaType;
	}
	
	public void setMediaType(String value) {
		this.mediaType = value;
	}
	
	/**
	 * Select the {urn:oasis:names:tc:opendocument:xmlns:manifest:1.0}:encryption-data first {element}.
	 * @return Encryption Data element.
	 */
	private EncryptionData encryptionData;
		
	public EncryptionData getEncryptionData() {
		return this.encryptionData;
	}

	public static abstract class FileEntryVisitor extends MulticastDelegate {
		public abstract void apply(FileEntry fileEntry);

		public final AsyncResult beginApply(final FileEntry fileEntry, final StreamContext context, final Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					FileEntryVisitor.this.apply(fileEntry);
				}
			});
		}

		public final void endApply(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class FileEntryFactory extends MulticastDelegate {
		public abstract FileEntry create();

		public final AsyncResult beginCreate(final StreamContext context, final Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					FileEntryFactory.this.pushResult(FileEntryFactory.this.create());
				}
			});
		}

		public final FileEntry endCreate(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (FileEntry)peekResult();
		}
	}

	public static abstract class FileEntryCallback extends MulticastDelegate {
		public abstract void apply(FileEntry fileEntry);

		public final AsyncResult beginApply(final FileEntry fileEntry, final StreamContext context, final Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					FileEntryCallback.this.apply(fileEntry);
				}
			});
		}

		public final void endApply(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * Both fields are filled by initCallbacks and stay null until it has run.
	 */
	private EncryptionData.EncryptionDataFactory encryptionDataFactory;
	
	private EncryptionData.EncryptionDataCallback encryptionDataVisitor;
	
	public EncryptionData.EncryptionDataFactory getEncryptionDataFactory() { return this.encryptionDataFactory; }
	
	public EncryptionData.EncryptionDataCallback getEncryptionDataVisitor() { return this.encryptionDataVisitor; }

	/**
	 * Create the {urn:oasis:names:tc:opendocument:xmlns:manifest:1.0}:encryption-data element; only one may exist.
	 * @return Encryption Data element.
	 */
	private EncryptionData createEncryptionData() {
		// Once encryptionData is set, whether by parsing, by this method or by setEncryptionData,
		// a further create throws SystemException instead of replacing it.
		if (this.encryptionData != null)
			throw new SystemException("Only one <encryption_data> element can be added.");
		this.encryptionData = new EncryptionData();
		return this.encryptionData;
	}
	
	/**
	 * Unlike createEncryptionData, this replaces any existing element without a check; the
	 * callback from initCallbacks calls it.
	 */
	private void setEncryptionData(EncryptionData value) {
		this.encryptionData = value;
	}

	/**
	 * Index 0 is a child element name looked up in readElement; indices 1 to 3 are attribute names
	 * looked up in parseAttributes.
	 */
	private static final AttributeNames ATTRIBUTE_NAMES = new AttributeNames(
		"encryption-data",
		"manifest:full-path",
		"manifest:size",
		"manifest:media-type"
	);
	  
	@Override
	protected void readElement(XmlReader reader) {
		// Captured before the reader moves onto attributes, so end tags can be matched against
		// this element's own name.
		String elementName = reader.getName();
		parseAttributes(reader);
		
		if (reader.isEmptyElement())
			return;
  
		boolean foreign = false;
		// When foreign was set on the previous pass, the condition short-circuits and read() is
		// not called, so that pass examines the node the reader is already on.
		while (foreign && !reader.isDone() || reader.read())
		{
			// node type 15 closes an element, node type 1 opens one
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isSameName(reader.getName(), elementName))
				break;
			foreign = false;
			
			if (reader.getNodeType() == XmlNodeType.Element)
				switch (ATTRIBUTE_NAMES.getIndex(reader.getName()))
				{
					// A later encryption-data child overwrites an earlier one. Parsing bypasses
					// createEncryptionData, so its duplicate check does not apply here.
					case 0: encryptionData = new EncryptionData(reader); break;
					default: foreign = true;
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
				case 1: this.fullPath = reader.getValue(); break;
				// The parsed value replaces the sentinel that reset() stores, so an explicit size
				// of 0 stays 0 rather than unknown.
				case 2: this.size = TypeConverter.convert(NumberParser.parseLong(reader.getValue()), 11); break;
				case 3: this.mediaType = reader.getValue(); break;
			}
		}
		// Puts the reader back on the element so isEmptyElement in readElement reports on the
		// element and not on the last attribute.
		reader.moveToElement();
	}

	/**
	 * Reads a file entry from the package manifest.
	 * 
	 * @param reader Reader.
	 */
	public FileEntry(XmlReader reader) {
		super(reader);
	}

	/**
	 * Document file entry creation
	 */
	public FileEntry() {
	}

	@Override
	protected void reset() {
		// Marks the size as unknown until the size attribute or setSize supplies one.
		this.size = UNKNOWN_SIZE;
	}

	@Override
	protected void initCallbacks() {
		// The factory routes to createEncryptionData, so a second create() through it throws. The
		// callback routes to setEncryptionData, which simply replaces.
		this.encryptionDataFactory = new EncryptionData.EncryptionDataFactory() {
			@Override
			public EncryptionData create() {
				return createEncryptionData();
			}
		};
		this.encryptionDataVisitor = new EncryptionData.EncryptionDataCallback() {
			@Override
			public void apply(EncryptionData x) {
				setEncryptionData(x);
			}
		};
	}

	@Override
	protected void finish() {
		
	}

	@Override
	public void writeElement(String xmlnsPrefix, XmlWriter writer, String qName) {
		String prefix = xmlnsPrefix;
		String localName = qName;
		writer.writeStartElement(prefix, localName, null);
		
		writer.writeAttributeString("manifest:full-path", this.fullPath);
		// Both sides go through the same conversion, so this is a sentinel test. With size 1024
		// the attribute is written as 1024; with size still 4294967295 nothing is written.
		if (TypeConverter.convert(this.size, 10) != TypeConverter.convert(UNKNOWN_SIZE, 10))
			writer.writeAttributeString("manifest:size", NumberParser.toString(this.size));
		writer.writeAttributeString("manifest:media-type", this.mediaType);

		// The child is written with the manifest prefix after all the attributes, because
		// attributes must precede child content.
		if (this.encryptionData != null)
			this.encryptionData.writeElement("manifest", writer, "encryption-data");
		writer.writeEndElement();
	}
}
