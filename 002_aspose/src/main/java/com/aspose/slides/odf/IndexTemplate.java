/*
 * Reads and writes a template element with a name, an optional description, an optional data style
 * name and its text content. readElement takes the three attributes, then appends every text,
 * whitespace and significant-whitespace node among its direct content in document order. Child
 * elements are skipped together with any text inside them. writeElement always writes the name,
 * writes the other two attributes only when set, and writes the collected text as one text node.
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
import com.aspose.slides.ms.lang.StringIndexer;

public class IndexTemplate extends ElementBase2 {
	private String name;
	private String description;
	private String dataStyleName;
	/**
	 * Concatenated text content. It stays null when no text node was read, and writeElement then
	 * omits the text.
	 */
	private String content;

	private static final StringIndexer attributeNames = new StringIndexer(
			"text:name",
			"text:description",
			"style:data-style-name"
	);

	@Override
	protected void readElement(XmlReader reader) {
		String elName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;

		boolean skip = false;
		// When skip is set, reader.skip() has already moved to the next node, so that node is
		// processed without another readNext.
		while ((skip && !reader.isEof()) || reader.readNext()) {
			if (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.isEqual(reader.getLocalName(), elName)) {
				skip = false;
				if (reader.getNodeType() == XmlNodeType.Element) {
					int attributeName = attributeNames.indexOf(reader.getLocalName());
					switch (attributeName) {
						default: {
							reader.skip();
							skip = true;
							break;
						}
					}
				}

				// The !skip test matters when text follows a skipped element. In that pass the
				// reader already sits on the text node, and the text is appended on the next pass
				// instead; without the test it would be appended twice. In "a<x/>b", "b" is
				// appended exactly once.
				if (!skip && (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace)) {
					content = StringHelper.concat(content, reader.getValue());
				}
			} else {
				break;
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.hasNextAttribute()) {
			if (!"xmlns".equals(reader.getAttributeName())) {
				int attributeName = attributeNames.indexOf(getAttributeName(reader));
				switch (attributeName) {
					case 0:
						name = reader.getValue();
						break;
					case 1:
						description = reader.getValue();
						break;
					case 2:
						dataStyleName = reader.getValue();
						break;
				}
			}
		}

		reader.moveToElement();
	}

	public IndexTemplate(XmlReader reader) {
		super(reader);
	}

	public IndexTemplate() {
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
	public void writeElement(String prefix, XmlWriter writer, String elementName) {
		writer.writeStartElement(prefix, elementName, null);
		writer.writeAttribute("text:name", name);
		// Only the two optional attributes are guarded against null; name is written whatever its
		// value.
		if (description != null) {
			writer.writeAttribute("text:description", description);
		}

		if (dataStyleName != null) {
			writer.writeAttribute("style:data-style-name", dataStyleName);
		}

		if (content != null) {
			// Text that was spread over several nodes when read comes back as a single text node.
			writer.writeText(content);
		}

		writer.writeEndElement();
	}

	public String getName() {
		return name;
	}

	public void setName(String value) {
		name = value;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String value) {
		description = value;
	}

	public String getDataStyleName() {
		return dataStyleName;
	}

	public void setDataStyleName(String value) {
		dataStyleName = value;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String value) {
		content = value;
	}

	/**
	 * schedule wraps apply for the given template in an AsyncCall started through
	 * AsyncInvoker.beginInvoke, and await completes it with endInvoke.
	 */
	abstract public static class TemplateVoidAction extends MulticastDelegate {
		public abstract void apply(IndexTemplate instance);

		public final AsyncResult schedule(final IndexTemplate instance, StreamContext ctx, Object asyncState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, asyncState) {
				@Override
				public void invoke() {
					TemplateVoidAction.this.apply(instance);
				}
			});
		}

		public final void await(AsyncResult awaitable) {
			AsyncInvoker.endInvoke(this, awaitable);
		}
	}

	abstract public static class TemplateVoidCallback extends MulticastDelegate {
		public abstract void apply(IndexTemplate instance);

		public final AsyncResult schedule(final IndexTemplate instance, StreamContext ctx, Object asyncState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, asyncState) {
				@Override
				public void invoke() {
					TemplateVoidCallback.this.apply(instance);
				}
			});
		}

		public final void await(AsyncResult awaitable) {
			AsyncInvoker.endInvoke(this, awaitable);
		}
	}

	/**
	 * compute's result is stored with pushResult inside the call, and await returns it through
	 * peekResult cast to IndexTemplate.
	 */
	abstract public static class TemplateResultAction extends MulticastDelegate {
		public abstract IndexTemplate compute();

		public final AsyncResult schedule(StreamContext ctx, Object asyncState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, asyncState) {
				@Override
				public void invoke() {
					TemplateResultAction.this.pushResult(TemplateResultAction.this.compute());
				}
			});
		}

		public final IndexTemplate await(AsyncResult awaitable) {
			AsyncInvoker.endInvoke(this, awaitable);
			return ((IndexTemplate) peekResult());
		}
	}
}
