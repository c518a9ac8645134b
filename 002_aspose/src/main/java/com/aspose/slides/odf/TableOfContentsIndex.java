/*
 * Models a table-of-contents style index element with scope, tab-stop and caption attributes, plus
 * at most one title template and one illustration entry template as children. readElement parses
 * the attributes and then builds child templates from the reader by local name, skipping any other
 * element. reset sets the defaults. writeElement writes an attribute only when it differs from its
 * default or is non-null, then writes the child templates under the "text" prefix. initCallbacks
 * builds factory and setter delegates that let outside code create or replace the templates, and
 * the create path rejects a second template.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.odf.CaptionSequenceFormatConverter;
import com.aspose.slides.internal.odf.IndexScope;

public class TableOfContentsIndex extends ElementBase2
{
	/**
	 * Holds the int produced by IndexScope.parse; DEFAULT_INDEX_SCOPE is the value parsed from
	 * "document".
	 */
	private int indexScope;
	private boolean relativeTabStop;
	private boolean useCaption;
	private String captionSequenceName;
	private int captionSequenceFormat;
	private TextStyleElement indexTitleTemplate;
	private IllustrationEntryTemplate illustrationEntryTemplate;
	/**
	 * These four delegates are null until initCallbacks assigns them, and their getters return
	 * them as stored.
	 */
	private TextStyleElement.ResultTask titleTemplateFactory;
	private TextStyleElement.ApplyStep titleTemplateSetter;
	private IllustrationEntryTemplate.EntryTemplateFactory entryTemplateFactory;
	private IllustrationEntryTemplate.EntryTemplateSetter entryTemplateSetter;

	/**
	 * Computed once when the class loads, so writeElement compares against the same value that
	 * reset assigns.
	 */
	public static final int DEFAULT_INDEX_SCOPE = IndexScope.parse("document");
	public static final boolean RELATIVE_TAB_STOP_DEFAULT = true;
	public static final boolean USE_CAPTION_DEFAULT = true;
	public static final int CAPTION_FORMAT_DEFAULT = 0;
	/**
	 * Shared by both parsers: indices 0 and 1 are child element names matched by local name in
	 * readElement, and indices 2 to 6 are prefixed attribute names matched in parseAttributes;
	 * reordering the entries breaks both switches.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("index-title-template", "illustration-index-entry-template", "text:index-scope", "text:relative-tab-stop-position", "text:use-caption", "text:caption-sequence-name", "text:caption-sequence-format");
	
	@Override
	protected void readElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean unknown = false;
		// read child nodes until the end tag of this element
		while ((unknown && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementName)))
		{
			unknown = false;

			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// A matched child is built from reader by its own constructor, and a second
				// element with the same name replaces the first through plain assignment.
				switch(ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
						indexTitleTemplate = new TextStyleElement(reader);
						break;
					case 1:
						illustrationEntryTemplate = new IllustrationEntryTemplate(reader);
						break;
					default:
						// reader.skip() already moves past the element, so setting unknown makes
						// the loop test isEof instead of reading again and losing a node.
						reader.skip();
						unknown = true;
						break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		{
			while(reader.moveToNextAttribute())
			{
				// Namespace declarations arrive as attributes with the xmlns prefix and are not
				// values of this element.
				if ("xmlns".equals(reader.getPrefix()))
				{
					continue;
				}

				// Names that are not in the table reach no case and are ignored, as are the
				// element names at indices 0 and 1.
				switch(ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
				{
					case 2:
						indexScope = IndexScope.parse(reader.getValue());
						break;
					case 3:
						relativeTabStop = XmlValueConverter.toBoolean(reader.getValue());
						break;
					case 4:
						useCaption = XmlValueConverter.toBoolean(reader.getValue());
						break;
					case 5:
						captionSequenceName = reader.getValue();
						break;
					case 6:
						// Stored as the int code that writeElement turns back into text with
						// CaptionSequenceFormatConverter.format.
						captionSequenceFormat = CaptionSequenceFormatConverter.parse(reader.getValue());
						break;
				}
			}
		}
		// Returns the reader from the attributes to the element, so the empty check and the read
		// loop in readElement start from the element.
		reader.moveToElement();
	}

	public TableOfContentsIndex(XmlReader reader)
	{
		super(reader);
	}

	public TableOfContentsIndex()
	{
	}

	@Override
	protected void reset()
	{
		// These values match the constants that writeElement compares against, so a field left at
		// its default is not written out.
		indexScope = DEFAULT_INDEX_SCOPE;
		relativeTabStop = RELATIVE_TAB_STOP_DEFAULT;
		useCaption = USE_CAPTION_DEFAULT;
		captionSequenceFormat = CAPTION_FORMAT_DEFAULT;
	}

	@Override
	protected void initCallbacks()
	{
		// Each delegate forwards to a private method of this instance, which lets outside code
		// create or assign the child templates without direct field access.
		titleTemplateFactory = new TextStyleElement.ResultTask()
		{
			@Override
			public TextStyleElement produce()
			{
				return createIndexTitleTemplate();
			}
		};

		titleTemplateSetter = new TextStyleElement.ApplyStep()
		{
			@Override
			public void apply(TextStyleElement template)
			{
				setIndexTitleTemplate(template);
			}
		};

		entryTemplateFactory = new IllustrationEntryTemplate.EntryTemplateFactory()
		{
			@Override
			public IllustrationEntryTemplate produce()
			{
				return createIllustrationEntryTemplate();
			}
		};

		entryTemplateSetter = new IllustrationEntryTemplate.EntryTemplateSetter()
		{
			@Override
			public void apply(IllustrationEntryTemplate template)
			{
				setIllustrationEntryTemplate(template);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// With the scope equal to the value parsed from "document", nothing is written; any other
		// scope is formatted back through IndexScope.format.
		if (indexScope != DEFAULT_INDEX_SCOPE)
		{
			writer.writeAttributeString("text:index-scope", IndexScope.format(indexScope));
		}

		if (relativeTabStop != RELATIVE_TAB_STOP_DEFAULT)
		{
			// Only false can reach this line, because true equals RELATIVE_TAB_STOP_DEFAULT; the
			// use-caption check below follows the same rule.
			writer.writeAttributeString("text:relative-tab-stop-position", relativeTabStop ? "true" : "false");
		}

		if (useCaption != USE_CAPTION_DEFAULT)
		{
			writer.writeAttributeString("text:use-caption", useCaption ? "true" : "false");
		}

		if (captionSequenceName != null)
		{
			writer.writeAttributeString("text:caption-sequence-name", captionSequenceName);
		}

		if (captionSequenceFormat != CAPTION_FORMAT_DEFAULT)
		{
			writer.writeAttributeString("text:caption-sequence-format", CaptionSequenceFormatConverter.format(captionSequenceFormat));
		}

		// All attributes are written before any child element, since XmlWriter accepts attributes
		// only while the start tag is open; the title template comes first, then the entry
		// template.
		if (indexTitleTemplate != null)
		{
			indexTitleTemplate.writeElement("text", writer, "index-title-template");
		}

		if (illustrationEntryTemplate != null)
		{
			illustrationEntryTemplate.writeElement("text", writer, "illustration-index-entry-template");
		}

		writer.writeEndElement();
	}

	public TextStyleElement.ResultTask getTitleTemplateFactory()
	{
		return titleTemplateFactory;
	}

	public TextStyleElement.ApplyStep getTitleTemplateSetter()
	{
		return titleTemplateSetter;
	}

	private TextStyleElement createIndexTitleTemplate()
	{
		// Allows one title template per index: a second create throws SystemException, while
		// setIndexTitleTemplate replaces the template without any check.
		if (indexTitleTemplate != null)
		{
			throw new SystemException("Only one <index_title_template> element can be added.");
		}

		// The new template is stored before it is returned, so the caller fills in the same
		// instance that this index later writes.
		this.indexTitleTemplate = new TextStyleElement();

		return indexTitleTemplate;
	}

	private void setIndexTitleTemplate(TextStyleElement indexTitleTemplate)
	{
		this.indexTitleTemplate = indexTitleTemplate;
	}

	public IllustrationEntryTemplate.EntryTemplateFactory getEntryTemplateFactory()
	{
		return entryTemplateFactory;
	}

	public IllustrationEntryTemplate.EntryTemplateSetter getEntryTemplateSetter()
	{
		return entryTemplateSetter;
	}

	private IllustrationEntryTemplate createIllustrationEntryTemplate()
	{
		// Allows one entry template: a second create throws, while setIllustrationEntryTemplate
		// replaces the template without any check.
		if (illustrationEntryTemplate != null)
		{
			throw new SystemException("Only one <illustration_index_entry_template> element can be added.");
		}

		this.illustrationEntryTemplate = new IllustrationEntryTemplate();

		return illustrationEntryTemplate;
	}

	private void setIllustrationEntryTemplate(IllustrationEntryTemplate illustrationEntryTemplate)
	{
		this.illustrationEntryTemplate = illustrationEntryTemplate;
	}
	
	public int getIndexScope()
	{
		return indexScope;
	}
	
	public void setIndexScope(int value)
	{
		indexScope = value;
	}
	
	public boolean isRelativeTabStop()
	{
		return relativeTabStop;
	}
	
	public void setRelativeTabStop(boolean value)
	{
		relativeTabStop = value;
	}
	
	public boolean isUseCaption()
	{
		return useCaption;
	}
	
	public void setUseCaption(boolean value)
	{
		useCaption = value;
	}
	
	public String getCaptionSequenceName()
	{
		return captionSequenceName;
	}
	
	public void setCaptionSequenceName(String value)
	{
		captionSequenceName = value;
	}
	
	public int getCaptionSequenceFormat()
	{
		return captionSequenceFormat;
	}
	
	public void setCaptionSequenceFormat(int value)
	{
		captionSequenceFormat = value;
	}
	
	public TextStyleElement getIndexTitleTemplate()
	{
		return indexTitleTemplate;
	}
	
	public IllustrationEntryTemplate getIllustrationEntryTemplate()
	{
		return illustrationEntryTemplate;
	}

	/**
	 * wrap starts accept(owner) asynchronously through AsyncInvoker with the given context and
	 * state; complete takes the AsyncResult that wrap returned and ends that call.
	 */
	public abstract static class ChildSetter extends MulticastDelegate
	{
		public abstract void accept(TableOfContentsIndex value);
	
		public final AsyncResult wrap(final TableOfContentsIndex owner, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ChildSetter.this.accept(owner);
				}
			});
		}

		public final void complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * Same shape as ChildSetter, with its own accept implementation.
	 */
	public abstract static class ChildRunner extends MulticastDelegate
	{
		public abstract void accept(TableOfContentsIndex value);

		public final AsyncResult wrap(final TableOfContentsIndex owner, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ChildRunner.this.accept(owner);
				}
			});
		}

		public final void complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * create runs inside the async call and its result is pushed onto the delegate; complete ends
	 * the call and returns that value cast to TableOfContentsIndex.
	 */
	public abstract static class ChildFactory extends MulticastDelegate
	{
		public abstract TableOfContentsIndex create();

		public final AsyncResult wrap(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ChildFactory.this.pushResult(ChildFactory.this.create());
				}
			});
		}

		public final TableOfContentsIndex complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			return (TableOfContentsIndex)peekResult();
		}
	}
}
