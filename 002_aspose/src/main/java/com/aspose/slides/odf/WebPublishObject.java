/*
 * Reads and writes a single web publish object element whose data lives entirely in six
 * attributes: a numeric id, divId, sourceObject, destinationFile, title and an autoRepublish flag.
 * readElement hands the attributes to readAttributes and then skips every child element until its
 * own end tag, since no child name is recognized. writeElement emits the attributes back, leaving
 * out sourceObject and title when they are null and autoRepublish when it is false. Getters and
 * setters expose each field, and the nested delegate classes run callbacks on an instance
 * asynchronously through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class WebPublishObject extends ElementBase2 {
	/// <summary>
	/// Initializes a new instance of the <see cref="WebPublishObject"/> class.
	/// </summary>
	/// <param name="reader"></param>
	public WebPublishObject(XmlReader reader){super(reader);}

	@Override
	protected void readElement(XmlReader reader) {
		// Remembered so the loop ends only at the end tag carrying this same name.
		String elementName = reader.getName();
		readAttributes(reader);
		// An empty element has no children, so nothing past its attributes is read.
		if (reader.isEmptyElement()) {
			return;
		}
		// node type 15 is an end element, 1 an element
		for (boolean status = false;
		     (status && !reader.isEof()) || reader.read();
		     ) {
			// status is set after reader.skip(), which already moves the reader to the next node.
			// The loop condition then checks that node (unless at end of file) instead of reading
			// again.
			status = false;
			if (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper
					.areEqual(reader.getName(), elementName)) {
				if (reader.getNodeType() == XmlNodeType.Element) {
					// The switch has only a default branch, so every child element is skipped
					// together with its subtree, whatever its name. Non-element nodes are passed
					// over by the next read().
					switch (attributeNames.indexOf(reader.getName()))
					{
					default:
						reader.skip();
						status = true;
						break;
					}
				}
			} else {
				break;
			}
		}
	}

	/**
	 * Reads each non-xmlns attribute into its field according to its position in attributeNames.
	 * Unknown names are ignored, and attributes that are not present leave their fields untouched.
	 */
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			switch (attributeNames.indexOf(getAttributeName(reader))) {
				case 0:
					// Parsed as an unsigned 32-bit number, then converted for storage in the long
					// id field.
					id = TypeConverter.changeType(NumberParser.parseUInt32(reader.getValue()), 11);
					break;
				case 1:
					divId = reader.getValue();
					break;
				case 2:
					sourceObject = reader.getValue();
					break;
				case 3:
					destinationFile = reader.getValue();
					break;
				case 4:
					title = reader.getValue();
					break;
				case 5:
					// Turned into a boolean by NumberParser.toBoolean; the writer produces "1" for
					// true.
					autoRepublish = NumberParser.toBoolean(reader.getValue());
					break;
				default:
					break;
			}
		}
		// Moves back from the attributes to the element, so that isEmptyElement and the child loop
		// in readElement see the element node.
		reader.moveToElement();
	}

	public WebPublishObject() { }

	@Override
	protected void reset() {
		// reset does not touch id or the string fields. On a new instance they start as 0 and null
		// until attributes or setters supply values.
		autoRepublish = DEFAULT_AUTO_REPUBLISH;
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() { }

	/// <summary>
	/// Writes the XML.
	/// </summary>
	@Override
	public void  writeElement(String prefix, XmlWriter writer, String elementName)
	{
		// id, divId and destinationFile are written unconditionally, even while they still hold 0
		// or null. sourceObject and title are written only when non-null.
		writer.writeStartElement(prefix, elementName, null);
		// id attribute
		writer.writeAttributeString("id", NumberParser.toString(this.id));
		// divId attribute
		writer.writeAttributeString("divId", this.divId);
		// sourceObject attribute
		if (this.sourceObject != null) {
			writer.writeAttributeString("sourceObject", this.sourceObject);
		}
		// destinationFile attribute
		writer.writeAttributeString("destinationFile", this.destinationFile);
		// title attribute
		if (this.title != null) {
			writer.writeAttributeString("title", this.title);
		}
		// autoRepublish attribute, written only when not the default
		if (this.autoRepublish) {
			// Inside this branch the flag is true, so the value written is always "1"; false is
			// expressed by leaving the attribute out.
			writer.writeAttributeString("autoRepublish", (this.autoRepublish ? "1" : "0"));
		}
		writer.writeEndElement();
	}

	/// <summary>
	/// Gets or sets the id.
	/// </summary>
	/// <value>The id.</value>
	public long getId() {return id;}
	public void setId(long value) {id = value;}

	/// <summary>
	/// Gets or sets the div id.
	/// </summary>
	/// <value>The div.</value>
	public String getDivId() {return divId;}
	public void setDivId(String value) {divId = value;}

	/// <summary>
	/// Gets or sets the source object.
	/// </summary>
	/// <value>The source object.</value>
	public String getSourceObject() {return sourceObject;}
	public void setSourceObject(String value) {sourceObject = value;}

	/// <summary>
	/// Gets or sets the destination file.
	/// </summary>
	/// <value>The destination file.</value>
	public String getDestinationFile() {return destinationFile;}
	public void setDestinationFile(String value) {destinationFile = value;}

	/// <summary>
	/// Gets or sets the title.
	/// </summary>
	/// <value>The title.</value>
	public String getTitle() {return title;}
	public void setTitle(String value) {title = value;}

	/// <summary>
	/// Gets or sets the automatic republish flag.
	/// </summary>
	/// <value>The automatic republish.</value>
	public boolean isAutoRepublish() {return autoRepublish;}
	public void setAutoRepublish(boolean value) {autoRepublish = value;}

	private long id;
	private String divId;
	private String sourceObject;
	private String destinationFile;
	private String title;
	/// <default>false</default>
	private boolean autoRepublish;
	/**
	 * The order matters: readAttributes maps positions 0 to 5 to id, divId, sourceObject,
	 * destinationFile, title and autoRepublish.
	 */
	private static final NameIndex attributeNames = new NameIndex(
			"id", "divId", "sourceObject", "destinationFile", "title", "autoRepublish");
	/// Action to configure item
	public abstract static class ObjectAction extends MulticastDelegate {
		public abstract void run(WebPublishObject target);

		/**
		 * Schedules run(target) through AsyncInvoker; the returned AsyncResult is what complete
		 * needs.
		 */
		public final AsyncResult start(final WebPublishObject target, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					ObjectAction.this.run(target);
				}
			});
		}

		/**
		 * Ends the asynchronous call begun by start, using the AsyncResult that start returned.
		 */
		public final void complete(AsyncResult asyncResult) { AsyncInvoker.endInvoke(this, asyncResult); }
	}
	public abstract static class ObjectConsumer extends MulticastDelegate {
		/// Accept item
		public abstract void accept(WebPublishObject target);

		/**
		 * Follows the same pattern as ObjectAction.start, but calls accept on the target.
		 */
		public final AsyncResult start(final WebPublishObject target, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					ObjectConsumer.this.accept(target);
				}
			});
		}

		public final void complete(AsyncResult asyncResult) { AsyncInvoker.endInvoke(this, asyncResult); }
	}

	/// Get item
	public abstract static class ObjectSupplier extends MulticastDelegate {
		public abstract WebPublishObject produce();

		public final AsyncResult start(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					// The result of produce is stored with pushResult. complete reads it back with
					// peekResult once endInvoke has run, and casts it to WebPublishObject.
					ObjectSupplier.this.pushResult(ObjectSupplier.this.produce());
				}
			});
		}

		public final WebPublishObject complete(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (WebPublishObject) peekResult();
		}
	}

	/// <default>false</default>
	public static final boolean DEFAULT_AUTO_REPUBLISH = false;
}
