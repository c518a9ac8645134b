/*
 * Reads and writes the chart extension block that holds a data label's extra settings; the block
 * is found by one fixed uri value. The constructor looks for that block among the fragments of an
 * Extension and keeps every other fragment in the items list. It then parses each recognized child
 * of the block by re-reading the child's outer XML through a fresh reader and storing the result
 * in the matching field. The two write methods run the other way: they get or create the block on
 * a target Extension, build the chosen children in a memory stream, load the result into the
 * block's document, and then append copies of any extra parts.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.IDataLabel;
import com.aspose.slides.IDataLabelFormat;
import com.aspose.slides.ILayoutable;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.convert.fileio.StringReader;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.common.ErrorHandler;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.System.FloatFormatter;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReaderOptions;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class DataLabelExtensions
{
	/**
	 * Parsed from the showLeaderLines child and held as a VaryColors value, the same type used for
	 * showDataLabelsRange.
	 */
	private VaryColors showLeaderLines;
	/**
	 * Holds only the spPr found inside the leaderLines element; when it is set,
	 * writeFormatExtension writes it back inside a c15 leaderLines element.
	 */
	private ShapeProperties2 leaderLines;
	private ShapeProperties2 spPr;

	private Layout layout;

	private DataLabelFieldTable dlblFieldTable;
	private VaryColors showDataLabelsRange;

	/**
	 * Holds each fragment of the source whose uri attribute is missing or differs from the fixed
	 * value. It is set before the null check on source, so it is never null after construction.
	 */
	private List<ExtensionPart2> items;
	/**
	 * Holds the first fragment that has the fixed uri. It stays null when the source is null or
	 * has no such fragment.
	 */
	private ExtensionPart2 chartExtPart;

	/**
	 * A name's position in this list is its case number in the constructor's switch; any other
	 * local name goes to the default branch and is skipped.
	 */
	private static final NameIndex elementNames = new NameIndex( 
		"showLeaderLines", "spPr", "leaderLines", "layout", "dlblFieldTable", "showDataLabelsRange");

	public DataLabelExtensions(Extension source)
	{
		setItems(new List<ExtensionPart2>());
		// With a null source, only the empty items list is set, and every other field stays null.
		if (source == null)
		{
			return;
		}

		chartExtPart = findExtPart(source);

		// This runs before the null check on chartExtPart, so the other extensions are kept even
		// when the fixed-uri block is absent.
		collectOtherExtensions(getItems(), source);

		if (chartExtPart == null)
		{
			return;
		}

		try
		{
			// Walks the direct children of the block's root element. If two children have the same
			// local name, the later one overwrites the field set by the earlier one.
			for (XmlNode node : (Iterable<XmlNode>)chartExtPart.getDocument().getDocumentElement())
			{
				switch (elementNames.indexOf(node.getLocalName()))
				{
					case 0:
					{
						StringReader input;
						XmlReaderOptions readerOptions;
						// The child is re-read from its own outer XML, so each element constructor
						// gets a reader that holds only that element, apart from the surrounding
						// document.
						input = new StringReader(node.getOuterXml());
						try
						{
							readerOptions = new XmlReaderOptions(input);
							try
							{
								readerOptions.setIgnoreWhitespace(true);
								// Skips any leading non-element nodes until the reader stands on
								// the child's start element. If the input ends first, the field is
								// left unchanged.
								while (!readerOptions.isEndOfInput() && readerOptions.getNodeType() != XmlNodeType.Element)
								{
									readerOptions.read();
								}

								if (!readerOptions.isEndOfInput())
								{
									this.setShowLeaderLines(new VaryColors(readerOptions));
								}
							}
							finally
							{
								if (readerOptions != null) readerOptions.dispose();
							}
						}
						finally
						{
							if (input != null) input.dispose();
						}
						break;
					}
					case 1:
					{
						StringReader input;
						XmlReaderOptions readerOptions;
						input = new StringReader(node.getOuterXml());
						try
						{
							readerOptions = new XmlReaderOptions(input);
							try
							{
								readerOptions.setIgnoreWhitespace(true);
								while (!readerOptions.isEndOfInput() && readerOptions.getNodeType() != XmlNodeType.Element)
								{
									readerOptions.read();
								}

								if (!readerOptions.isEndOfInput())
								{
									this.setSpPr(new ShapeProperties2(readerOptions));
								}
							}
							finally
							{
								if (readerOptions != null) readerOptions.dispose();
							}
						}
						finally
						{
							if (input != null) input.dispose();
						}
						break;
					}
					case 2:
					{
						StringReader input;
						XmlReaderOptions readerOptions;
						input = new StringReader(node.getOuterXml());
						try
						{
							readerOptions = new XmlReaderOptions(input);
							try
							{
								readerOptions.setIgnoreWhitespace(true);
								while (!readerOptions.isEndOfInput() && readerOptions.getNodeType() != XmlNodeType.Element)
								{
									readerOptions.read();
								}

								if (!readerOptions.isEndOfInput())
								{
									// The leaderLines wrapper is parsed as a GridlinesElement, and
									// only its spPr is stored; writeLeaderLines wraps it again the
									// same way.
									this.setLeaderLines(new GridlinesElement(readerOptions).getSpPr());
								}
							}
							finally
							{
								if (readerOptions != null) readerOptions.dispose();
							}
						}
						finally
						{
							if (input != null) input.dispose();
						}
						break;
					}
					case 3:
					{
						StringReader input;
						XmlReaderOptions readerOptions;
						input = new StringReader(node.getOuterXml());
						try
						{
							readerOptions = new XmlReaderOptions(input);
							try
							{
								readerOptions.setIgnoreWhitespace(true);
								while (!readerOptions.isEndOfInput() && readerOptions.getNodeType() != XmlNodeType.Element)
								{
									readerOptions.read();
								}

								if (!readerOptions.isEndOfInput())
								{
									this.setLayout(new Layout(readerOptions));
								}
							}
							finally
							{
								if (readerOptions != null) readerOptions.dispose();
							}
						}
						finally
						{
							if (input != null) input.dispose();
						}
						break;
					}
					case 4:
					{
						StringReader input;
						XmlReaderOptions readerOptions;
						input = new StringReader(node.getOuterXml());
						try
						{
							readerOptions = new XmlReaderOptions(input);
							try
							{
								readerOptions.setIgnoreWhitespace(true);
								while (!readerOptions.isEndOfInput() && readerOptions.getNodeType() != XmlNodeType.Element)
								{
									readerOptions.read();
								}

								if (!readerOptions.isEndOfInput())
								{
									this.setDlblFieldTable(new DataLabelFieldTable(readerOptions));
								}
							}
							finally
							{
								if (readerOptions != null) readerOptions.dispose();
							}
						}
						finally
						{
							if (input != null) input.dispose();
						}
						break;
					}
					case 5:
					{
						StringReader input;
						XmlReaderOptions readerOptions;
						input = new StringReader(node.getOuterXml());
						try
						{
							readerOptions = new XmlReaderOptions(input);
							try
							{
								readerOptions.setIgnoreWhitespace(true);
								while (!readerOptions.isEndOfInput() && readerOptions.getNodeType() != XmlNodeType.Element)
								{
									readerOptions.read();
								}

								if (!readerOptions.isEndOfInput())
								{
									this.setShowDataLabelsRange(new VaryColors(readerOptions));
								}
							}
							finally
							{
								if (readerOptions != null) readerOptions.dispose();
							}
						}
						finally
						{
							if (input != null) input.dispose();
						}
						break;
					}
					default:
						break;
				}
			}
		}
		catch (RuntimeException e)
		{
			// A runtime failure stops the loop at that child. Fields parsed before it stay set,
			// and the error is not rethrown.
			ErrorHandler.swallow(e);
		}
	}

	/**
	 * Keeps the fragments that are not the fixed-uri block, in their original order; a fragment
	 * with no uri attribute is kept too.
	 */
	private void collectOtherExtensions(List<ExtensionPart2> result, Extension source)
	{
		if (source == null)
		{
			return;
		}
		for (XmlFragment fragment : source.getExtensions())
		{
			XmlAttribute uriAttribute =
				fragment.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");
			if (uriAttribute == null || !"{CE6537A1-D6FC-4f65-9D91-7224C49458BB}".equals(uriAttribute.getValue()))
			{
				result.addItem((ExtensionPart2)fragment);
			}
		}
	}

	public final VaryColors getShowLeaderLines()
	{
		return showLeaderLines;
	}

	public final void setShowLeaderLines(VaryColors value)
	{
		showLeaderLines = value;
	}

	public final ShapeProperties2 getLeaderLines()
	{
		return leaderLines;
	}

	public final void setLeaderLines(ShapeProperties2 value)
	{
		leaderLines = value;
	}

	public final ShapeProperties2 getSpPr()
	{
		return spPr;
	}

	public final void setSpPr(ShapeProperties2 value)
	{
		spPr = value;
	}

	/**
	 * The geometry of the label's own shape (the spPr of the extension), which marks a callout
	 * label; null when the extension has no shape or the shape no geometry.
	 */
	public final NamedElement getCalloutMarker()
	{
		return spPr == null ? null : spPr.getGeometry();
	}

	/**
	 * Whether a label shape geometry is the plain rectangle (preset 5), which draws no callout.
	 */
	public final boolean isDefaultShape(NamedElement geometry)
	{
		// The name is checked before the cast, so a geometry that is not prstGeom never reaches
		// the PresetGeometry cast; a null geometry gives false.
		return geometry != null && "prstGeom".equals(geometry.getName())
				&& ((PresetGeometry) geometry.getValue()).getPreset() == 5;
	}

	public final Layout getLayout()
	{
		return layout;
	}

	public final void setLayout(Layout value)
	{
		layout = value;
	}

	public final DataLabelFieldTable getDlblFieldTable()
	{
		return dlblFieldTable;
	}

	public final void setDlblFieldTable(DataLabelFieldTable value)
	{
		dlblFieldTable = value;
	}

	public final VaryColors getShowDataLabelsRange()
	{
		return showDataLabelsRange;
	}

	public final void setShowDataLabelsRange(VaryColors value)
	{
		showDataLabelsRange = value;
	}

	public final List<ExtensionPart2> getItems()
	{
		return items;
	}

	public final void setItems(List<ExtensionPart2> value)
	{
		items = value;
	}

	/**
	 * Returns at once only when every input is empty: no spPr, no callout flag, no
	 * show-leader-lines request, no value-from-cell flag, no stored leader lines and no extra
	 * parts. The callout flag alone still creates the block, but it is not among the conditions
	 * that write content into it. Children are written in this order: spPr, showLeaderLines,
	 * leaderLines, showDataLabelsRange.
	 */
	public final void writeFormatExtension(IDataLabelFormat dataLabelFormat, ShapeProperties2 spPr, boolean writeShowLeaderLines, ExtensionPart2[] extParts, Extension chartObject)
	{
		if (spPr == null && !dataLabelFormat.getShowLabelAsDataCallout() && writeShowLeaderLines ==
			false && dataLabelFormat.getShowLabelValueFromCell() == false && getLeaderLines() == null && extParts.length == 0)
		{
			return;
		}

		// The block is found or created before the code knows whether content will be written, so
		// extra parts alone still leave an empty block on chartObject.
		ExtensionPart2 extPart = getOrCreateExtPart(chartObject, "{CE6537A1-D6FC-4f65-9D91-7224C49458BB}");

		if (spPr != null || dataLabelFormat.getShowLabelValueFromCell() || writeShowLeaderLines || getLeaderLines() != null)
		{
			try
			{
				// The element is built in memory and then loaded as a whole into the block's
				// document.
				MemoryStream memoryStream = new MemoryStream();
				try
				{
					UriMappingXmlReader writer = new UriMappingXmlReader(memoryStream, Encodings.getUtf8());

					try
					{
						// writeAttribute opens an element here, writeAttributeString adds
						// attributes to the open element, and the endElement below closes c:ext
						// after all its children.
						writer.writeAttribute("c", "ext", "http://schemas.openxmlformats.org/drawingml/2006/chart");
						writer.writeUriAttribute("uri", "{CE6537A1-D6FC-4f65-9D91-7224C49458BB}");

						// The c15 and a prefixes are declared only when the writer has no mapping
						// for those namespaces yet.
						if (writer.resolveValue("http://schemas.microsoft.com/office/drawing/2012/chart") ==
							null)
						{
							writer.writeQualifiedAttribute("xmlns", "c15", null,
								"http://schemas.microsoft.com/office/drawing/2012/chart");
						}

						if (writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main") ==
							null)
						{
							writer.writeQualifiedAttribute("xmlns", "a", null,
								"http://schemas.openxmlformats.org/drawingml/2006/main");
						}

						if (spPr != null)
						{
							spPr.writeTo("c15", writer, "spPr");
						}

						if (writeShowLeaderLines)
						{
							writeShowLeaderLines(writer);
						}

						if (getLeaderLines() != null)
						{
							writeLeaderLines(writer);
						}

						if (dataLabelFormat.getShowLabelValueFromCell())
						{
							writeShowDataLabelsRange(writer);
						}

						// Closes c:ext. Flushing before the rewind makes sure buffered output
						// reaches the stream before load reads it.
						writer.endElement();
						writer.flush();

						// Rewinds the stream to the start so that load reads the whole element.
						memoryStream.setPosition(0);
						extPart.getDocument().load(memoryStream);
					}
					finally
					{
						if (writer != null) writer.dispose();
					}
				}
				finally
				{
					if (memoryStream != null) memoryStream.dispose();
				}
			}
			catch (RuntimeException e)
			{
				ErrorHandler.swallow(e);
			}
		}
		if (extParts.length == 0)
		{
			return;
		}
		// Each extra part becomes a new extension on chartObject with the same content string,
		// added after the block.
		for (ExtensionPart2 partextPart : extParts)
		{
			chartObject.addExtension().setContent(partextPart.getContent());
		}
	}

	/**
	 * The per-label counterpart of writeFormatExtension. It writes spPr, then a layout built from
	 * the label's width and height when writeLayout is set, then showDataLabelsRange; it writes no
	 * leader lines. The early return and the test for content follow writeFormatExtension, with
	 * writeLayout in place of the leader-line inputs.
	 */
	public final void writeLabelExtension(IDataLabel lbl, ShapeProperties2 spPr, boolean writeLayout, ExtensionPart2[] extParts, Extension chartObject)
	{
		if (spPr == null && !lbl.getDataLabelFormat().getShowLabelValueFromCell() && writeLayout ==
			false && extParts.length == 0)
		{
			return;
		}

		ExtensionPart2 extPart = getOrCreateExtPart(chartObject, "{CE6537A1-D6FC-4f65-9D91-7224C49458BB}");

		if (lbl.getDataLabelFormat().getShowLabelValueFromCell() || spPr != null || writeLayout)
		{
			try
			{
				MemoryStream memoryStream = new MemoryStream();
				try
				{
					UriMappingXmlReader writer = new UriMappingXmlReader(memoryStream, Encodings.getUtf8());
					try
					{
						writer.writeAttribute("c", "ext", "http://schemas.openxmlformats.org/drawingml/2006/chart");

						if (writer.resolveValue("http://schemas.microsoft.com/office/drawing/2012/chart") ==
							null)
						{
							writer.writeQualifiedAttribute("xmlns", "c15", null,
								"http://schemas.microsoft.com/office/drawing/2012/chart");
						}

						// Unlike writeFormatExtension, only the c15 prefix is checked and declared
						// here, and the uri attribute is written after it.
						writer.writeUriAttribute("uri", "{CE6537A1-D6FC-4f65-9D91-7224C49458BB}");

						if (spPr != null)
						{
							spPr.writeTo("c15", writer, "spPr");
						}

						if (writeLayout)
						{
							writeLayout(writer, lbl);
						}

						if (lbl.getDataLabelFormat().getShowLabelValueFromCell())
						{
							writeShowDataLabelsRange(writer);
						}

						writer.endElement();
						writer.flush();

						memoryStream.setPosition(0);
						extPart.getDocument().load(memoryStream);
					}
					finally
					{
						if (writer != null) writer.dispose();
					}
				}
				finally
				{
					if (memoryStream != null) memoryStream.dispose();
				}
			}
			catch (RuntimeException e)
			{
				ErrorHandler.swallow(e);
			}
		}

		if (extParts.length == 0)
		{
			return;
		}
		for (ExtensionPart2 partextPart : extParts)
		{
			chartObject.addExtension().setContent(partextPart.getContent());
		}
	}

	/**
	 * Writes c15:showLeaderLines with val=1. It is called only when the flag is requested, so no
	 * val=0 form is ever written.
	 */
	private void writeShowLeaderLines(XmlWriter writer)
	{
		writer.writeAttribute("c15", "showLeaderLines", "http://schemas.microsoft.com/office/drawing/2012/chart");
		writer.writeAttributeString("val", "1");
		writer.endElement();
	}

	/**
	 * Writes the stored leader-line shape properties as c:spPr inside a c15:leaderLines element.
	 */
	private void writeLeaderLines(UriMappingXmlReader writer)
	{
		writer.writeAttribute("c15", "leaderLines", "http://schemas.microsoft.com/office/drawing/2012/chart");
		this.getLeaderLines().writeTo("c", writer, "spPr");
		writer.endElement();
	}

	/**
	 * Writes c15:showDataLabelsRange with val=1, the element that the constructor reads back into
	 * showDataLabelsRange.
	 */
	private void writeShowDataLabelsRange(XmlWriter writer)
	{
		writer.writeAttribute("c15", "showDataLabelsRange", "http://schemas.microsoft.com/office/drawing/2012/chart");
		writer.writeAttributeString("val", "1");
		writer.endElement();
	}

	/**
	 * Nests c15:layout, then c:manualLayout, then c:w and c:h. The last three endElement calls
	 * close h, manualLayout and layout, in that order. The invariant culture keeps the decimal
	 * separator a period, so a width of 0.25 is written as 0.25 rather than 0,25.
	 */
	private void writeLayout(XmlWriter writer, ILayoutable lbl)
	{
		writer.writeAttribute("c15", "layout", "http://schemas.microsoft.com/office/drawing/2012/chart");
		writer.writeAttribute("c", "manualLayout", "http://schemas.openxmlformats.org/drawingml/2006/chart");
		writer.writeAttribute("c", "w", "http://schemas.openxmlformats.org/drawingml/2006/chart");
		writer.writeAttributeString("val",
			FloatFormatter.formatFloat(lbl.getWidth(), CultureInfo.getInvariantCulture()));
		writer.endElement();
		writer.writeAttribute("c", "h", "http://schemas.openxmlformats.org/drawingml/2006/chart");
		writer.writeAttributeString("val",
			FloatFormatter.formatFloat(lbl.getHeight(), CultureInfo.getInvariantCulture()));
		writer.endElement();
		writer.endElement();
		writer.endElement();

	}

	/**
	 * Returns chart's existing fixed-uri block if there is one; otherwise it appends a new, empty
	 * c:ext that declares the c, c15 and a namespaces. The uri argument is used only for a new
	 * block, because the lookup always uses the fixed value.
	 */
	public final ExtensionPart2 getOrCreateExtPart(Extension chart, String uri)
	{
		ExtensionPart2 extPart = null;

		extPart = findExtPart(chart);

		if (extPart == null)
		{
			extPart = (ExtensionPart2)chart.addExtension();
			// Strings.format fills the placeholders by position: {0} is the chart namespace, {1}
			// the uri, {2} the c15 namespace and {3} the a namespace.
			extPart.setContent(Strings.format("<c:ext xmlns:c =\"{0}\" uri=\"{1}\" xmlns:c15=\"{2}\" xmlns:a=\"{3}\"></c:ext>", "http://schemas.openxmlformats.org/drawingml/2006/chart", uri, "http://schemas.microsoft.com/office/drawing/2012/chart", "http://schemas.openxmlformats.org/drawingml/2006/main"));
		}
		return extPart;
	}

	/**
	 * Returns the first fragment whose root element has the fixed uri; any later matches are
	 * ignored.
	 */
	private ExtensionPart2 findExtPart(Extension chart)
	{
		if (chart == null)
		{
			return null;
		}

		for (XmlFragment fragment : chart.getExtensions())
		{
			XmlAttribute uriAttribute =
				fragment.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");
			if (uriAttribute != null && "{CE6537A1-D6FC-4f65-9D91-7224C49458BB}".equals(uriAttribute.getValue()))
			{
				return (ExtensionPart2)fragment;
			}
		}
		return null;
	}

	/**
	 * Checks the argument, not the chartExtPart field. It returns true for null, or for a block
	 * whose root has no child nodes, such as one just created by getOrCreateExtPart and never
	 * loaded.
	 */
	public final boolean isExtPartEmpty(ExtensionPart2 chartExtPart)
	{
		if (chartExtPart == null)
		{
			return true;
		}

		if (chartExtPart.getDocument().getDocumentElement().getChildNodes().getCount() == 0)
		{
			return true;
		}

		return false;
	}

	public final ExtensionPart2 getChartExtPart()
	{
		return this.chartExtPart;
	}
}
