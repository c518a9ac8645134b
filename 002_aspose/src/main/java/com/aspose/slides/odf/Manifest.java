/*
 * Models the manifest root, an ordered list of file-entry children and nothing else. readElement
 * appends one FileEntry per file-entry child in document order and skips any other element.
 * writeElement opens the root with the manifest prefix bound to the manifest namespace, then
 * writes each entry in list order. That binding is what FileEntry and EncryptionData depend on
 * when they pass no namespace URI. reset() creates the list, so it must run before entries are
 * read, added or returned.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.AttributeNames;

/**
 * The manifest:manifest element represents a package manifest.
 */
public class Manifest extends ElementBase2 {
	/**
	 * Null until reset() runs; every add path and getFileEntries use it directly.
	 */
	private List<FileEntry> fileEntries;
	
	/**
	 * Entries come back in list order, which is the order they were read or added.
	 */
	public FileEntry[] getFileEntries() {
		return fileEntries.toArray(new FileEntry[0]);
	}


	public abstract static class ManifestFileEntryFactory extends MulticastDelegate {
		public abstract Manifest create();

		public final AsyncResult beginCreate(final StreamContext context, final Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					ManifestFileEntryFactory.this.pushResult(ManifestFileEntryFactory.this.create());
				}
			});
		}

		public final Manifest endCreate(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (Manifest)peekResult();
		}
	}

	public abstract static class ManifestFileEntryVisitor extends MulticastDelegate {
		public abstract void apply(Manifest manifest);

		public final AsyncResult beginApply(final Manifest manifest, final StreamContext context, final Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					ManifestFileEntryVisitor.this.apply(manifest);
				}
			});
		}

		public final void endApply(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public abstract static class ManifestCallback extends MulticastDelegate {
		public abstract void apply(Manifest manifest);

		public final AsyncResult beginApply(final Manifest manifest, final StreamContext context, final Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					ManifestCallback.this.apply(manifest);
				}
			});
		}

		public final void endApply(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	private FileEntry.FileEntryFactory fileEntryFactory;
	
	private FileEntry.FileEntryVisitor fileEntryVisitor;
	
	public FileEntry.FileEntryFactory getFileEntryFactory() { return this.fileEntryFactory; }
	
	public FileEntry.FileEntryVisitor getFileEntryVisitor() { return this.fileEntryVisitor; }

	/**
	 * No duplicate check is made: each call appends another entry, even one with the same full
	 * path.
	 */
	private FileEntry createFileEntry() {
		FileEntry fileEntry = new FileEntry();
		this.fileEntries.addItem(fileEntry);
		return fileEntry;
	}
	
	private void addFileEntry(FileEntry value) {
		this.fileEntries.addItem(value);
	}

	/**
	 * The single name is a child element; the manifest has no attributes to match, hence the empty
	 * parseAttributes.
	 */
	private static final AttributeNames ATTRIBUTE_NAMES = new AttributeNames(
		"file-entry");
	  
	@Override
	protected void readElement(XmlReader reader) {
		String elementName = reader.getName();
		parseAttributes(reader);
		
		if (reader.isEmptyElement())
			return;
  
		boolean foreign = false;
		// After a skipped foreign child the reader already sits on the next node, so the
		// short-circuit avoids a read() that would pass over it.
		while (foreign && !reader.isDone() || reader.read())
		{
			// node type 15 closes an element, node type 1 opens one
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isSameName(reader.getName(), elementName))
				break;
			foreign = false;
			
			if (reader.getNodeType() == XmlNodeType.Element)
				switch (ATTRIBUTE_NAMES.getIndex(reader.getName()))
				{
					// Appending as each entry appears keeps the written order equal to the order
					// read.
					case 0: 
						FileEntry fileEntry = new FileEntry(reader);
						this.fileEntries.addItem(fileEntry);
						break;
					default: reader.skip(); foreign = true;
				}
		}
	}
	  
	private void parseAttributes(XmlReader reader) {
	}

	public Manifest(XmlReader reader) {
		super(reader);
	}

	public Manifest() {
	}

	@Override
	protected void reset() {
		this.fileEntries = new List<FileEntry>();
	}

	@Override
	protected void initCallbacks() {
		// The factory both builds and appends a new entry, while the visitor appends one built
		// elsewhere; neither checks for a repeat.
		this.fileEntryFactory = new FileEntry.FileEntryFactory() {
			@Override
			public FileEntry create() {
				return createFileEntry();
			}
		};
		this.fileEntryVisitor = new FileEntry.FileEntryVisitor() {
			@Override
			public void apply(FileEntry value) {
				addFileEntry(value);
			}
		};
	}

	@Override
	protected void finish() {
		
	}

	@Override
	public void writeElement(String xmlnsPrefix, XmlWriter writer, String qName) {
		// xmlnsPrefix is ignored; the root always uses the manifest prefix with its namespace URI.
		String prefix = "manifest";
		String localName = qName;
		writer.writeStartElement(prefix, localName, "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0");
		// The xs prefix is declared only when the writer has no binding yet for the XML Schema
		// namespace, which avoids a second declaration.
		if (writer.lookupPrefix("http://www.w3.org/2001/XMLSchema") == null)
			writer.writeAttributeString("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");

		// Each entry is written under the manifest prefix bound just above, in list order.
		for (FileEntry item : this.fileEntries)
			item.writeElement("manifest", writer, "file-entry"); 
		writer.writeEndElement();
	}
}
