/*
 * Models web query settings: nine boolean flags, the url, post and editPage strings, an html
 * format code and an optional tables child. readAttributes fills the fields from attribute text,
 * and readElement then reads the children, keeping a tables element as a ColumnSpecList and
 * skipping every other child. writeElement writes each flag only when it differs from its default
 * and each string only when it is non-null. It writes htmlFormat only when it differs from the
 * code for "none", and writes tables last with the ssml prefix. The tables supplier and acceptor
 * from initCallbacks let outside code create an attached tables list or store a finished one, and
 * the nested Handler, Acceptor and Supplier types wrap callbacks as AsyncInvoker begin/end pairs.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class WebQueryProperties extends ElementBase2 {
	private boolean xml;
	private boolean sourceData;
	private boolean parsePre;
	private boolean consecutive;
	private boolean firstRow;
	private boolean xl97;
	private boolean textDates;
	private boolean xl2000;
	private String url;
	private String post;
	private boolean htmlTables;
	private int htmlFormat;
	private String editPage;
	/**
	 * Null until a tables child is read, created through the supplier or set through the acceptor;
	 * writeElement leaves the child out while it stays null.
	 */
	private ColumnSpecList tables;
	private ColumnSpecList.ColumnSpecListProvider tablesSupplier;
	private ColumnSpecList.ColumnSpecListVisitor tablesAcceptor;
	public static final boolean DEFAULT_XML = false;
	public static final boolean DEFAULT_SOURCE_DATA = false;
	public static final boolean DEFAULT_PARSE_PRE = false;
	public static final boolean DEFAULT_CONSECUTIVE = false;
	public static final boolean DEFAULT_FIRST_ROW = false;
	public static final boolean DEFAULT_XL97 = false;
	public static final boolean DEFAULT_TEXT_DATES = false;
	public static final boolean DEFAULT_XL2000 = false;
	public static final boolean DEFAULT_HTML_TABLES = false;
	/**
	 * Computed once by parsing the text "none", so reset and writeElement compare against whatever
	 * code HtmlFormatConverter gives that text, not against a literal.
	 */
	public static final int DEFAULT_HTML_FORMAT = HtmlFormatConverter.parse("none");
	/**
	 * One map serves both readers: index 0 is the tables child name used in readElement, and
	 * indexes 1 to 13 are the attribute names used in readAttributes, whose switch has no case 0,
	 * so an attribute named tables is ignored.
	 */
	private static final StringSwitchMap ATTRIBUTES = new StringSwitchMap("tables", "xml", "sourceData", "parsePre", "consecutive", "firstRow", "xl97", "textDates", "xl2000", "url", "post", "htmlTables", "htmlFormat", "editPage");

	@Override
	protected void readElement(XmlReader reader) {
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no children and no end tag, so reading on would consume nodes
		// that belong to the parent.
		if (reader.isEmptyElement()) {
			return;
		}
		int skipping = 0;
		// Once reader.skip() has moved onto the node after the skipped subtree, the skipping flag
		// makes the next pass inspect that node without calling read() again.
		while ((skipping != 0 && !reader.isEof()) || reader.read()) {
			// stop at the closing tag of this element
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
				return;
			}
			skipping = 0;
			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (ATTRIBUTES.indexOf(reader.getLocalName())) {
				case 0:
					// A later tables element replaces an earlier one here, while createTables
					// refuses to make a second.
					tables = new ColumnSpecList(reader);
					continue;
				default:
					reader.skip();
					skipping = 1;
					continue;
				}
			}
		}

	}

	private void readAttributes(XmlReader reader) {
		// Visits each attribute in turn, leaving the reader on an attribute until moveToElement
		// runs after the loop.
		while (reader.moveToNextAttribute()) {
			String prefix = reader.getPrefix();
			// Namespace declarations carry the xmlns prefix and are not settings, so they are
			// passed over.
			if ("xmlns".equals(prefix)) {
				continue;
			}
			// An unmatched name falls to the default branch, so the field keeps the value that
			// reset gave it.
			switch (ATTRIBUTES.indexOf(getAttributeName(reader))) {
			case 1:
				xml = NumberParser.toBoolean(reader.getValue());
				continue;
			case 2:
				sourceData = NumberParser.toBoolean(reader.getValue());
				continue;
			case 3:
				parsePre = NumberParser.toBoolean(reader.getValue());
				continue;
			case 4:
				consecutive = NumberParser.toBoolean(reader.getValue());
				continue;
			case 5:
				firstRow = NumberParser.toBoolean(reader.getValue());
				continue;
			case 6:
				xl97 = NumberParser.toBoolean(reader.getValue());
				continue;
			case 7:
				textDates = NumberParser.toBoolean(reader.getValue());
				continue;
			case 8:
				xl2000 = NumberParser.toBoolean(reader.getValue());
				continue;
			case 9:
				url = reader.getValue();
				continue;
			case 10:
				post = reader.getValue();
				continue;
			case 11:
				htmlTables = NumberParser.toBoolean(reader.getValue());
				continue;
			case 12:
				// Parsed into the converter's int code; writeElement turns it back into text with
				// HtmlFormatConverter.format.
				htmlFormat = HtmlFormatConverter.parse(reader.getValue());
				continue;
			case 13:
				editPage = reader.getValue();
				continue;
			default:
				continue;
			}
		}
		// Puts the reader back on the element node so that readElement's isEmptyElement check
		// applies to the element and not to its last attribute.
		reader.moveToElement();
	}

	public WebQueryProperties(XmlReader reader) {
		super(reader);
	}

	public WebQueryProperties() {
	}

	@Override
	protected void reset() {
		// Only the flags and htmlFormat are reset; url, post, editPage and tables keep Java's null
		// until they are read or set, and writeElement treats null as absent.
		this.xml = DEFAULT_XML;
		this.sourceData = DEFAULT_SOURCE_DATA;
		this.parsePre = DEFAULT_PARSE_PRE;
		this.consecutive = DEFAULT_CONSECUTIVE;
		this.firstRow = DEFAULT_FIRST_ROW;
		this.xl97 = DEFAULT_XL97;
		this.textDates = DEFAULT_TEXT_DATES;
		this.xl2000 = DEFAULT_XL2000;
		this.htmlTables = DEFAULT_HTML_TABLES;
		this.htmlFormat = DEFAULT_HTML_FORMAT;
	}

	@Override
	protected void initCallbacks() {
		tablesSupplier = new ColumnSpecList.ColumnSpecListProvider() {
			@Override
			public ColumnSpecList produce() {
				return createTables();
			}
		};
		tablesAcceptor = new ColumnSpecList.ColumnSpecListVisitor() {
			@Override
			public void visit(ColumnSpecList tables) {
				setTables(tables);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName) {
		// Attributes go out before the tables child, because an XmlWriter cannot add attributes to
		// an element once its child content has started.
		writer.writeStartElement(prefix, localName, null);
	    // Every flag follows the same rule against a default of false: setting consecutive to true
	    // gives consecutive="1", and a false flag is left out.
	    if (xml != DEFAULT_XML) {
	        writer.writeAttribute("xml", xml ? "1" : "0");
	    }
	    if (sourceData != DEFAULT_SOURCE_DATA) {
	        writer.writeAttribute("sourceData", sourceData ? "1" : "0");
	    }
	    if (parsePre != DEFAULT_PARSE_PRE) {
	        writer.writeAttribute("parsePre", parsePre ? "1" : "0");
	    }
	    if (consecutive != DEFAULT_CONSECUTIVE) {
	        writer.writeAttribute("consecutive", consecutive ? "1" : "0");
	    }
	    if (firstRow != DEFAULT_FIRST_ROW) {
	        writer.writeAttribute("firstRow", firstRow ? "1" : "0");
	    }
	    if (xl97 != DEFAULT_XL97) {
	        writer.writeAttribute("xl97", xl97 ? "1" : "0");
	    }
	    if (textDates != DEFAULT_TEXT_DATES) {
	        writer.writeAttribute("textDates", textDates ? "1" : "0");
	    }
	    if (xl2000 != DEFAULT_XL2000) {
	        writer.writeAttribute("xl2000", xl2000 ? "1" : "0");
	    }
	    if (url != null) {
	        writer.writeAttribute("url", url);
	    }
	    if (post != null) {
	        writer.writeAttribute("post", post);
	    }
	    if (htmlTables != DEFAULT_HTML_TABLES) {
	        writer.writeAttribute("htmlTables", htmlTables ? "1" : "0");
	    }
	    // Left out when the code equals that of "none", so an element written without htmlFormat
	    // reads back to the same code through reset.
	    if (htmlFormat != DEFAULT_HTML_FORMAT) {
	        writer.writeAttribute("htmlFormat", HtmlFormatConverter.format(htmlFormat));
	    }
	    if (editPage != null) {
	        writer.writeAttribute("editPage", editPage);
	    }
	    if (tables != null) {
	        // The child is written under the ssml prefix whatever prefix this element itself used.
	        tables.writeElement("ssml", writer, "tables");
	    }
	    writer.writeEndElement();
	}

	public ColumnSpecList.ColumnSpecListProvider getTablesSupplier() {
		return tablesSupplier;
	}

	public ColumnSpecList.ColumnSpecListVisitor getTablesAcceptor() {
		return tablesAcceptor;
	}

	/**
	 * Enforces a single tables child for callers who build through the supplier; the new list is
	 * stored before it is returned, so the caller fills in an attached child.
	 */
	private ColumnSpecList createTables() {
		if (tables != null) {
			throw new com.aspose.slides.ms.convert.SystemException("Only one <tables> element can be added.");
		}
		tables = new ColumnSpecList();
		return tables;
	}

	/**
	 * Replaces any existing tables list without the check that createTables makes; passing null
	 * removes the child from the output.
	 */
	private void setTables(ColumnSpecList tables) {
		this.tables = tables;
	}

	public boolean getXml() {
		return xml;
	}

	public void setXml(boolean value) {
		xml = value;
	}

	public boolean getSourceData() {
		return sourceData;
	}

	public void setSourceData(boolean value) {
		sourceData = value;
	}

	public boolean getParsePre() {
		return parsePre;
	}

	public void setParsePre(boolean value) {
		parsePre = value;
	}

	public boolean getConsecutive() {
		return consecutive;
	}

	public void setConsecutive(boolean value) {
		consecutive = value;
	}

	public boolean getFirstRow() {
		return firstRow;
	}

	public void setFirstRow(boolean value) {
		firstRow = value;
	}

	public boolean getXl97() {
		return xl97;
	}

	public void setXl97(boolean value) {
		xl97 = value;
	}

	public boolean getTextDates() {
		return textDates;
	}

	public void setTextDates(boolean value) {
		textDates = value;
	}

	public boolean getXl2000() {
		return xl2000;
	}

	public void setXl2000(boolean value) {
		xl2000 = value;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String value) {
		url = value;
	}

	public String getPost() {
		return post;
	}

	public void setPost(String value) {
		post = value;
	}

	public boolean getHtmlTables() {
		return htmlTables;
	}

	public void setHtmlTables(boolean value) {
		htmlTables = value;
	}

	public int getHtmlFormat() {
		return htmlFormat;
	}

	/**
	 * Expects a code from HtmlFormatConverter, which writeElement formats back into text.
	 */
	public void setHtmlFormat(int value) {
		htmlFormat = value;
	}

	public String getEditPage() {
		return editPage;
	}

	public void setEditPage(String value) {
		editPage = value;
	}

	public ColumnSpecList getTables() {
		return tables;
	}








	/**
	 * Each nested delegate pairs a begin method, which queues the abstract call through
	 * AsyncInvoker with the given context and state, with an end method that takes the returned
	 * AsyncResult.
	 */
	public static abstract class Handler extends MulticastDelegate {
		public abstract void handle(WebQueryProperties element);

		public final AsyncResult beginHandle(WebQueryProperties element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					handle(element);
				}
			});
		}

		public final void endHandle(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class Acceptor extends MulticastDelegate {
		public abstract void accept(WebQueryProperties element);

		public final AsyncResult beginAccept(WebQueryProperties element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					accept(element);
				}
			});
		}

		public final void endAccept(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class Supplier extends MulticastDelegate {
		public abstract WebQueryProperties produce();

		/**
		 * Runs produce through AsyncInvoker and stores its return value with pushResult so that
		 * endProduce can read it.
		 */
		public final AsyncResult beginProduce(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					Supplier.this.pushResult(Supplier.this.produce());
				}
			});
		}

		/**
		 * endInvoke runs first, and only then is the value stored by invoke read back with
		 * peekResult and cast to WebQueryProperties.
		 */
		public final WebQueryProperties endProduce(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (WebQueryProperties)peekResult();
		}
	}
}
