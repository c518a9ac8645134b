package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

/// <summary>
/// A paragraph element holding paragraph properties, runs, line breaks, fields and end paragraph run properties.
/// </summary>
public class Paragraph extends ElementBase2
{
	private TextParagraphProperties paragraphProps;
	/**
	 * Holds r, br and fld wrappers in insertion order. Each wrapper's name decides how writeTo
	 * casts and writes its value.
	 */
	private List<StyleAttribute> runs;
	private TextCharacterProperties2 endParaRPr;

	private TextParagraphProperties.ParagraphPropertiesFunc paragraphPropsFactory;
	private TextParagraphProperties.ParagraphPropertiesSetter paragraphPropsSetter;
	private StyleAttribute.StyleAttributeSource runFactory;
	private TextCharacterProperties2.Creator endParaRPrFactory;
	private TextCharacterProperties2.Modifier2 endParaRPrSetter;

	/**
	 * readContent, writeTo and createRunElement switch on positions 0 to 4 in this order, so
	 * reordering these names breaks all three.
	 */
	private static final StringSwitchMap elementNames = new StringSwitchMap("pPr", "r", "br", "fld", "endParaRPr");

	/// <summary>
	/// Creates the runs list.
	/// </summary>
	@Override
	protected void reset()
	{
		// Created here so that readContent, addRun and createRunElement can append to it.
		runs = new List<StyleAttribute>();
	}

	/// <summary>
	/// Initialize data factories.
	/// </summary>
	@Override
	protected void initCallbacks()
	{

		// These adapters let callers reach the private create and set methods below.
		paragraphPropsFactory = new TextParagraphProperties.ParagraphPropertiesFunc()
		{
			@Override
			public TextParagraphProperties compute()
			{
				return Paragraph.this.createParagraphProps();
			}
		};

		paragraphPropsSetter = new TextParagraphProperties.ParagraphPropertiesSetter()
		{
			@Override
			public void apply(TextParagraphProperties par)
			{
				Paragraph.this.setParagraphProps(par);
			}
		};

		runFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String propName)
			{
				return Paragraph.this.createRunElement(propName);
			}
		};
		endParaRPrFactory = new TextCharacterProperties2.Creator()
		{
			@Override
			public TextCharacterProperties2 create()
			{
				return Paragraph.this.createEndParaRPr();
			}
		};
		endParaRPrSetter = new TextCharacterProperties2.Modifier2()
		{
			@Override
			public void apply(TextCharacterProperties2 rPr)
			{
				Paragraph.this.setEndParaRPr(rPr);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	/// <summary>
	///  Creates new text paragraph.
	/// </summary>
	/// <param name="input">An XML reader.</param>
	public Paragraph(XmlReader input)
	{
		super(input);
	}

	/// <summary>
	/// Creates new text paragraph.
	/// </summary>
	public Paragraph()
	{
		super();
	}

	/// <summary>
	/// Reads paragraph's content from XML reader.
	/// </summary>
	@Override
	protected void readElement(XmlReader input)
	{
		// Taken before reading, because getName reports the current node after each read.
		String currTag = input.getName();
		skipWhitespace(input);
		if (input.isEmptyElement())
		{
			return;
		}

		boolean enter = false;

		// all reader state is taken before each loop test, so the reader always advances
		boolean notEof = !input.isEof();
		boolean hasRead = input.read();
		boolean isEndElement = input.getNodeType() == XmlNodeType.EndElement;
		boolean isCurrTag = StringHelper.areEqual(input.getName(), currTag);

		// Stops when no node is read or at an end tag with this paragraph's name. End tags with
		// other names are passed over.
		while (((enter && notEof) || hasRead) && (!isEndElement || !isCurrTag))
		{
			enter = false;

			if (input.getNodeType() == XmlNodeType.Element) // new element
			{
				// Unknown elements are not skipped as a whole. Reading continues into their
				// children, so a recognized name nested inside one is still read into this
				// paragraph.
				switch (elementNames.indexOf(input.getName()))
				{
					case 0:
						{
							// A second pPr replaces the first here, whereas createParagraphProps
							// throws instead.
							paragraphProps = new TextParagraphProperties(input);
							break;
						}
					case 1:
						{
							TextRun run = new TextRun(input);
							runs.addItem(StyleAttribute.ofElement("r", run));
							break;
						}
					case 2:
						{
							LineBreak br = new LineBreak(input);
							runs.addItem(StyleAttribute.ofElement("br", br));
							break;
						}
					case 3:
						{
							TextField fld = new TextField(input);
							runs.addItem(StyleAttribute.ofElement("fld", fld));
							break;
						}
					case 4:
						{
							// As with pPr, a later endParaRPr overwrites an earlier one.
							endParaRPr = new TextCharacterProperties2(input);
							break;
						}
					default:
						{
							enter = true;
							break;
						}
				}
			}

			notEof = !input.isEof();
			hasRead = input.read();
			isEndElement = input.getNodeType() == XmlNodeType.EndElement;
			isCurrTag = StringHelper.areEqual(input.getName(), currTag);
		}
	}

	/// <summary>
	/// Writes XML which represents this paragraph to the specified XML writer using specified namespace prefix and element name.
	/// </summary>
	/// <param name="prefix">The specified namespace prefix.</param>
	/// <param name="writer">The XML writer to write to.</param>
	/// <param name="name">The element name to use.</param>
	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		// Children always use prefix "a" and the fixed order pPr, runs, endParaRPr, whatever order
		// they were read in. Only the paragraph itself uses the given prefix and name.
		writer.writeStartElement(prefix, name, null);
		if (paragraphProps != null)
		{
			paragraphProps.writeElement("a", writer, "pPr");
		}
		if (runs != null)
		{
			for (StyleAttribute styleAttr : runs)
			{
				// Names other than r, br and fld are dropped. This includes wrappers passed to
				// addRun. Each cast requires the value type to match its name, otherwise a
				// ClassCastException is thrown.
				switch (elementNames.indexOf(styleAttr.getName()))
				{
					case 1:
						{
							TextRun run = (TextRun) styleAttr.readValue();
							run.writeElement("a", writer, styleAttr.getName());
							break;
						}
					case 2:
						{
							LineBreak br = (LineBreak) styleAttr.readValue();
							br.writeTo("a", writer, styleAttr.getName());
							break;
						}
					case 3:
						{
							TextField fld = (TextField) styleAttr.readValue();
							fld.writeTo("a", writer, styleAttr.getName());
							break;
						}
					default:
						break;
				}
			}
		}

		if (endParaRPr != null)
		{
			endParaRPr.writeElement("a", writer, "endParaRPr");
		}

		writer.writeEndElement();
	}

	private void skipWhitespace(XmlReader input)
	{
	}

	/// <summary>
	/// Gets the factory which should be used for paragraph properties creation.
	/// </summary>
	public TextParagraphProperties.ParagraphPropertiesFunc getParagraphPropsFactory()
	{
		return paragraphPropsFactory;
	}

	/// <summary>
	/// Gets the setter which should be used to set paragraph properties to this element.
	/// </summary>
	public TextParagraphProperties.ParagraphPropertiesSetter getParagraphPropsSetter()
	{
		return paragraphPropsSetter;
	}

	private TextParagraphProperties createParagraphProps()
	{
		if (paragraphProps != null)
		{
			// The factory accepts only one pPr, while reading keeps the last one.
			// setParagraphProps skips this check.
			throw new SystemException("Only one <pPr> element can be added.");
		}
		paragraphProps = new TextParagraphProperties();
		return paragraphProps;
	}

	private void setParagraphProps(TextParagraphProperties paragraphProps)
	{
		// Replaces any existing properties. A null value means no pPr is written.
		this.paragraphProps = paragraphProps;
	}

	/// <summary>
	/// Gets the factory which should be used for end paragraph run properties creation.
	/// </summary>
	public TextCharacterProperties2.Creator getEndParaRPrFactory()
	{
		return endParaRPrFactory;
	}

	/// <summary>
	/// Gets the setter which should be used to set  end paragraph run's properties to this element.
	/// </summary>
	public TextCharacterProperties2.Modifier2 getEndParaRPrSetter()
	{
		return endParaRPrSetter;
	}

	private TextCharacterProperties2 createEndParaRPr()
	{
		if (endParaRPr != null)
		{
			// Only one endParaRPr is allowed through the factory. setEndParaRPr and reading
			// replace it without this check.
			throw new SystemException("Only one <endParaRPr> element can be added.");
		}
		endParaRPr = new TextCharacterProperties2();
		return endParaRPr;
	}

	private void setEndParaRPr(TextCharacterProperties2 endParaRPr)
	{
		this.endParaRPr = endParaRPr;
	}

	/// <summary>
	/// Gets a factory which should be used for creation of <r>, <br> and <fld> elements.
	/// </summary>
	public StyleAttribute.StyleAttributeSource getRunFactory()
	{
		return runFactory;
	}

	/**
	 * Only r, br and fld are accepted, so "pPr" and "endParaRPr" throw here too.
	 */
	private StyleAttribute createRunElement(String name)
	{
		StyleAttribute ret;

		switch (elementNames.indexOf(name))
		{
			case 1:
				{
					ret = StyleAttribute.ofElement("r", new TextRun());
					break;
				}
			case 2:
				{
					ret = StyleAttribute.ofElement("br", new LineBreak());
					break;
				}
			case 3:
				{
					ret = StyleAttribute.ofElement("fld", new TextField());
					break;
				}
			default:
				{
					throw new SystemException(StringHelper.concat("Wrong element: ", name));
				}
		}

		// The wrapper is appended before it is returned. Adding it again through addRun would
		// write it twice.
		runs.addItem(ret);

		return ret;
	}

	/// <summary>
	/// Add run to this paragraph.
	/// </summary>
	/// <param name="elementWrapper">Run element.</param>
	public void addRun(StyleAttribute elementWrapper)
	{
		// Neither the name nor the value is checked here. A wrapper named other than r, br or fld
		// is skipped by writeTo.
		runs.addItem(elementWrapper);
	}

	public TextParagraphProperties getParagraphProps()
	{
		return paragraphProps;
	}

	public StyleAttribute[] getRuns()
	{
		// Returns the runs in insertion order.
		return runs.toArray(new StyleAttribute[0]);
	}

	public TextCharacterProperties2 getEndParaRPr()
	{
		return endParaRPr;
	}

	public static abstract class ReadAction extends MulticastDelegate
	{
		public abstract void apply(Paragraph element);

		/**
		 * Runs apply(element) through AsyncInvoker. Pass the returned result to complete().
		 */
		public final AsyncResult schedule(final Paragraph element, final StreamContext beginContext, final Object userState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, beginContext, userState)
			{
				@Override
				public void invoke()
				{
					ReadAction.this.apply(element);
				}
			});
		}

		public final void complete(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class WriteAction extends MulticastDelegate
	{
		public abstract void apply(Paragraph element);

		public final AsyncResult schedule(final Paragraph element, final StreamContext beginContext, final Object userState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, beginContext, userState)
			{
				@Override
				public void invoke()
				{
					WriteAction.this.apply(element);
				}
			});
		}

		public final void complete(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class CreateAction extends MulticastDelegate
	{
		public abstract Paragraph create();

		public final AsyncResult schedule(StreamContext beginContext, Object userState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, beginContext, userState)
			{
				@Override
				public void invoke()
				{
					// complete() reads back the paragraph stored here with peekResult.
					CreateAction.this.pushResult(CreateAction.this.create());
				}
			});
		}

		public final Paragraph complete(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			// The cast assumes the top result is the paragraph create() pushed.
			return (Paragraph) peekResult();
		}
	}

}
