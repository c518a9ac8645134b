/*
 * Reads and writes a chart data-label settings element. It holds a list of per-label dLbl children
 * plus one optional child each for number format, shape and text properties, position, the show
 * flags, separator, leader lines, deletion and extensions. readElement walks the reader's child
 * elements and dispatches on each name's index in ELEMENT_NAMES; writeElement emits them in that
 * same order under the "c" prefix. For building in code, initCallbacks wires creator and adder
 * objects that the getters expose: creators refuse a second instance of a single-valued child,
 * while adders simply replace it. Three nested delegate types run a DataLabels callback through
 * AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

/**
 * Data Labels.
 */
public class DataLabels extends ElementBase2
{
	/**
	 * Per-label dLbl children in read or add order. reset creates this list, and writeElement
	 * writes these children before all the others.
	 */
	private List<DataLabel> dataLabelList;

	private NumberFormat numberFormat;
	private ShapeProperties2 shapeProperties;
	private TextBody textProperties;
	private DataLabelPosition position;
	private BoolElement showLegendKey;

	private BoolElement showVal;

	private BoolElement showCatName;
	private BoolElement showSerName;

	private BoolElement showPercent;
	private BoolElement showBubbleSize;
	/**
	 * Text gathered from every text node inside the separator element; when null, writeElement
	 * leaves the separator element out.
	 */
	private String separator;
	private BoolElement showLeaderLines;
	private ChartShapeProps leaderLines;
	/**
	 * Wraps the delete flag together with the element name it came from; writeElement only emits
	 * it when that name maps to the "delete" entry of ELEMENT_NAMES.
	 */
	private StyleAttribute delete;

	private ExtensionList2 extensionList;

	/**
	 * Each creator and adder field below is assigned in initCallbacks and only forwards to the
	 * matching private create or set method of this instance.
	 */
	private DataLabel.FactoryTask dataLabelCreator;
	private DataLabel.VoidTask dataLabelAdder;
	private NumberFormat.ReadTask numberFormatCreator;
	private NumberFormat.ApplyTask numberFormatAdder;
	private ShapeProperties2.ShapePropertiesFactory shapePropertiesCreator;
	private ShapeProperties2.ShapePropertiesSetter shapePropertiesAdder;
	private TextBody.BuilderAction textPropertiesCreator;
	private TextBody.ParseAction textPropertiesAdder;
	private DataLabelPosition.FactoryTask positionCreator;
	private DataLabelPosition.SetterTask positionAdder;
	private BoolElement.ValueFactory showLegendKeyCreator;
	private BoolElement.ValueSetter showLegendKeyAdder;
	private BoolElement.ValueFactory showValCreator;
	private BoolElement.ValueSetter showValAdder;
	private BoolElement.ValueFactory showCatNameCreator;
	private BoolElement.ValueSetter showCatNameAdder;
	private BoolElement.ValueFactory showSerNameCreator;
	private BoolElement.ValueSetter showSerNameAdder;
	private BoolElement.ValueFactory showPercentCreator;
	private BoolElement.ValueSetter showPercentAdder;
	private BoolElement.ValueFactory bubbleSizeCreator;
	private BoolElement.ValueSetter bubbleSizeAdder;
	private BoolElement.ValueFactory showLeaderLinesCreator;
	private BoolElement.ValueSetter showLeaderLinesAdder;
	private ChartShapeProps.ShapePropsFactory leaderLinesCreator;
	private ChartShapeProps.ShapePropsHandler leaderLinesAdder;
	private StyleAttribute.StyleAttributeSource deleteCreator;

	private ExtensionBase.ExtensionFactory extensionListCreator;
	private ExtensionBase.ExtensionSetter extensionListAdder;

	/**
	 * The position of each name in this table is the case label used in readElement, writeElement
	 * and createDelete, so inserting or reordering a name shifts every case; writeElement also
	 * follows this order.
	 */
	private static final NameIndex ELEMENT_NAMES = new NameIndex(
			"dLbl",
			"delete",
			"numFmt",
			"spPr",
			"txPr",
			"dLblPos",
			"showLegendKey",
			"showVal",
			"showCatName",
			"showSerName",
			"showPercent",
			"showBubbleSize",
			"separator",
			"showLeaderLines",
			"leaderLines",
			"extLst");

	@Override
	protected void readElement(XmlReader reader)
	{
		// The loop below stops at an end tag with this name, so the name is captured before the
		// reader moves into the children.
		String endName = reader.getName();
		readPrefix(reader);

		// A self-closing element has no children and no end tag, so returning here keeps the loop
		// from reading past it into sibling content.
		if (reader.isEmpty()) return;

		// Set after reader.skip(), which already moves past the unknown element; while it is true
		// the loop condition does not call moveNext, so the node skip landed on is examined,
		// unless the reader reports its end.
		boolean ignore = false;
		while ((ignore && !reader.isEnd()) || reader.moveNext())
		{
			// Cleared at once, so that the next pass advances normally through moveNext.
			ignore = false;

			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.equals(reader.getName(), endName)) break;

			// Text, whitespace and other node kinds between children fall through here without any
			// action.
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch (ELEMENT_NAMES.indexOf(reader.getName()))
				{
					// Repeated dLbl elements accumulate in the list, whereas each single-valued
					// case below overwrites its field, so with two numFmt elements the last one
					// read wins.
					case 0: // dLbl

						DataLabel dataLabel = new DataLabel(reader);
						dataLabelList.addItem(dataLabel);
						break;

					case 1: // delete

						// The flag is stored inside a StyleAttribute named "delete", which is how
						// writeElement and createDelete later recognise it.
						delete = StyleAttribute.ofElement("delete", new BoolElement(reader));
						break;

					case 2: // numFmt

						numberFormat = new NumberFormat(reader);
						break;

					case 3: // spPr

						shapeProperties = new ShapeProperties2(reader);
						break;

					case 4: // txPr

						textProperties = new TextBody(reader);
						break;

					case 5: // dLblPos

						position = new DataLabelPosition(reader);
						break;

					case 6: // showLegendKey

						showLegendKey = new BoolElement(reader);
						break;

					case 7: // showVal

						showVal = new BoolElement(reader);
						break;

					case 8: // showCatName

						showCatName = new BoolElement(reader);
						break;

					case 9: // showSerName

						showSerName = new BoolElement(reader);
						break;

					case 10: // showPercent

						showPercent = new BoolElement(reader);
						break;

					case 11: // showBubbleSize

						showBubbleSize = new BoolElement(reader);
						break;

					case 12: // separator

						// Starts from the text at the current position, then, unless the element
						// is self-closing, keeps advancing and appending each node's text until an
						// end element is reached; for example, text split into "a" and "b" yields
						// "ab".
						separator = reader.getText();
						if (reader.isEmpty()) break;
						while (reader.getNodeType() != XmlNodeType.EndElement)
						{
							reader.moveNext();
							separator = StringHelper.concat(separator, reader.getText());
						}
						break;

					case 13: // showLeaderLines

						showLeaderLines = new BoolElement(reader);
						break;

					case 14: // leaderLines

						leaderLines = new ChartShapeProps(reader);
						break;

					case 15: // extLst

						extensionList = new ExtensionList2(reader);
						break;

					// Any name not in ELEMENT_NAMES lands here; the element is skipped and ignore
					// is set so the node after it is not passed over by an extra moveNext.
					default:
						reader.skip();
						ignore = true;
						break;
				}
			}
		}
	}

	/**
	 * Called first in readElement, before the self-closing check; it reads nothing.
	 */
	private void readPrefix(XmlReader reader)
	{
	}

	/**
	 * Builds the element from a reader through the ElementBase2 constructor.
	 */
	public DataLabels(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Builds an empty element, to be filled in through the creators, adders and setters.
	 */
	public DataLabels()
	{
	}

	@Override
	protected void reset()
	{
		// readElement's dLbl case and both add paths call addItem on this list, so it has to exist
		// before they run.
		dataLabelList = new List<DataLabel>();
	}

	@Override
	protected void initCallbacks()
	{
		// Every anonymous object here only forwards to a private method, so the creators carry the
		// one-instance check and the adders replace the field without any check.
		dataLabelCreator = new DataLabel.FactoryTask()
				{
			@Override
			public DataLabel create()
					{
				return createDataLabel();
					}
				};

		dataLabelAdder = new DataLabel.VoidTask()
				{
			@Override
			public void apply(DataLabel dataLabel)
					{
				addDataLabel(dataLabel);
					}
				};

		numberFormatCreator = new NumberFormat.ReadTask()
				{
			@Override
			public NumberFormat execute()
					{
				return createNumberFormat();
					}
				};

		numberFormatAdder = new NumberFormat.ApplyTask()
				{
			@Override
			public void execute(NumberFormat numberFormat)
					{
				setNumberFormat(numberFormat);
					}
				};

		shapePropertiesCreator = new ShapeProperties2.ShapePropertiesFactory()
				{
			@Override
			public ShapeProperties2 create()
					{
				return createShapeProperties();
					}
				};

		shapePropertiesAdder = new ShapeProperties2.ShapePropertiesSetter()
				{
			@Override
			public void apply(ShapeProperties2 shapeProperties)
					{
				setShapeProperties(shapeProperties);
					}
				};

		textPropertiesCreator = new TextBody.BuilderAction()
				{
			@Override
			public TextBody create()
					{
				return createTextProperties();
					}
				};

		textPropertiesAdder = new TextBody.ParseAction()
				{
			@Override
			public void apply(TextBody textProperties)
					{
				setTextProperties(textProperties);
					}
				};

		positionCreator = new DataLabelPosition.FactoryTask()
				{
			@Override
			public DataLabelPosition create()
					{
				return createPosition();
					}
				};

		positionAdder = new DataLabelPosition.SetterTask()
				{
			@Override
			public void apply(DataLabelPosition position)
					{
				setPosition(position);
					}
				};

		showLegendKeyCreator = new BoolElement.ValueFactory()
				{
			@Override
			public BoolElement create()
					{
				return createShowLegendKey();
					}
				};

		showLegendKeyAdder = new BoolElement.ValueSetter()
				{
			@Override
			public void apply(BoolElement showLegendKey)
					{
				setShowLegendKey(showLegendKey);
					}
				};

		showValCreator = new BoolElement.ValueFactory()
				{
			@Override
			public BoolElement create()
					{
				return createShowVal();
					}
				};

		showValAdder = new BoolElement.ValueSetter()
				{
			@Override
			public void apply(BoolElement showVal)
					{
				setShowVal(showVal);
					}
				};

		showCatNameCreator = new BoolElement.ValueFactory()
				{
			@Override
			public BoolElement create()
					{
				return createShowCatName();
					}
				};

		showCatNameAdder = new BoolElement.ValueSetter()
				{
			@Override
			public void apply(BoolElement showCatName)
					{
				setShowCatName(showCatName);
					}
				};

		showSerNameCreator = new BoolElement.ValueFactory()
				{
			@Override
			public BoolElement create()
					{
				return createShowSerName();
					}
				};

		showSerNameAdder = new BoolElement.ValueSetter()
				{
			@Override
			public void apply(BoolElement showSerName)
					{
				setShowSerName(showSerName);
					}
				};

		showPercentCreator = new BoolElement.ValueFactory()
				{
			@Override
			public BoolElement create()
					{
				return createShowPercent();
					}
				};

		showPercentAdder = new BoolElement.ValueSetter()
				{
			@Override
			public void apply(BoolElement showPercent)
					{
				setShowPercent(showPercent);
					}
				};

		bubbleSizeCreator = new BoolElement.ValueFactory()
				{
			@Override
			public BoolElement create()
					{
				return createBubbleSize();
					}
				};

		bubbleSizeAdder = new BoolElement.ValueSetter()
				{
			@Override
			public void apply(BoolElement showBubbleSize)
					{
				setBubbleSize(showBubbleSize);
					}
				};

		showLeaderLinesCreator = new BoolElement.ValueFactory()
				{
			@Override
			public BoolElement create()
					{
				return createShowLeaderLines();
					}
				};

		showLeaderLinesAdder = new BoolElement.ValueSetter()
				{
			@Override
			public void apply(BoolElement showLeaderLines)
					{
				setShowLeaderLines(showLeaderLines);
					}
				};

		leaderLinesCreator = new ChartShapeProps.ShapePropsFactory()
				{
			@Override
			public ChartShapeProps create()
					{
				return createLeaderLines();
					}
				};

		leaderLinesAdder = new ChartShapeProps.ShapePropsHandler()
				{
			@Override
			public void handle(ChartShapeProps chartShapeProps)
					{
				setLeaderLines(chartShapeProps);
					}
				};

		// Unlike the other creators, this one takes an element name and passes it on to
		// createDelete, which accepts only "delete".
		deleteCreator = new StyleAttribute.StyleAttributeSource()
				{
			@Override
			public StyleAttribute createStyle(String name)
					{
				return createDelete(name);
					}
				};

		extensionListCreator = new ExtensionBase.ExtensionFactory()
				{
			@Override
			public ExtensionBase create()
					{
				return createExtensionList();
					}
				};

		extensionListAdder = new ExtensionBase.ExtensionSetter()
				{
			@Override
			public void apply(ExtensionBase extensionBase)
					{
				setExtensionList(extensionBase);
					}
				};

	}

	/**
	 * No post-read work is done for this element.
	 */
	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		// The outer tag uses the caller's prefix and name, but every child below is written with
		// the fixed prefix "c" and its own fixed local name.
		writer.writeStartElement(prefix, name, null);

		// Labels are written first, in list order.
		for (DataLabel dataLabel : dataLabelList)
		{
			dataLabel.writeElement("c", writer, "dLbl");
		}

		if (delete != null)
		{
			// Only a stored name that indexes to the "delete" entry is written; a StyleAttribute
			// with any other name, which setDelete allows, produces no output.
			switch (ELEMENT_NAMES.indexOf(delete.getName()))
			{
				case 1: // delete
					((BoolElement)delete.readValue()).writeElement("c", writer, delete.getName());
					break;

			}
		}

		// The remaining children follow the ELEMENT_NAMES order and each is left out when null, so
		// an element built empty writes only its start and end tags.
		if (numberFormat != null) numberFormat.writeElement("c", writer, "numFmt");
		if (shapeProperties != null) shapeProperties.writeElement("c", writer, "spPr");
		if (textProperties != null) textProperties.writeElement("c", writer, "txPr");
		if (position != null) position.writeElement("c", writer, "dLblPos");
		if (showLegendKey != null) showLegendKey.writeElement("c", writer, "showLegendKey");
		if (showVal != null) showVal.writeElement("c", writer, "showVal");
		if (showCatName != null) showCatName.writeElement("c", writer, "showCatName");
		if (showSerName != null) showSerName.writeElement("c", writer, "showSerName");
		if (showPercent != null) showPercent.writeElement("c", writer, "showPercent");
		if (showBubbleSize != null) showBubbleSize.writeElement("c", writer, "showBubbleSize");
		// The separator is written through the base class text helper rather than through a child
		// object, since it is kept as a plain string.
		if (separator != null) writeTextElement("c", writer, "separator", separator, false);
		if (showLeaderLines != null) showLeaderLines.writeElement("c", writer, "showLeaderLines");
		if (leaderLines != null) leaderLines.writeElement("c", writer, "leaderLines");
		if (extensionList != null) extensionList.writeElement("c", writer, "extLst");

		writer.writeEndElement();
	}

	public DataLabel.FactoryTask getDataLabelCreator()
	{
		return dataLabelCreator;
	}

	public DataLabel.VoidTask getDataLabelAdder()
	{
		return dataLabelAdder;
	}

	/**
	 * Unlike the single-valued creators, this one never throws: each call appends a new empty
	 * label and returns it for the caller to fill in. Passing the same object to addDataLabel
	 * afterwards would list it twice.
	 */
	private DataLabel createDataLabel()
	{
		DataLabel dataLabel = new DataLabel();
		dataLabelList.addItem(dataLabel);
		return dataLabel;
	}

	/**
	 * Appends without checking for duplicates or null; every value added is written by
	 * writeElement in the order added.
	 */
	private void addDataLabel(DataLabel value)
	{
		dataLabelList.addItem(value);
	}

	public NumberFormat.ReadTask getNumberFormatCreator()
	{
		return numberFormatCreator;
	}

	public NumberFormat.ApplyTask getNumberFormatAdder()
	{
		return numberFormatAdder;
	}

	/**
	 * Throws SystemException if a number format is already present, whether it came from reading,
	 * an earlier create or a set; otherwise it stores a new empty one and returns it. Each
	 * single-valued creator below follows this pattern.
	 */
	private NumberFormat createNumberFormat()
	{
		if (numberFormat != null)
		{
			throw new SystemException("Only one <numFmt> element can be added.");
		}

		numberFormat = new NumberFormat();
		return numberFormat;
	}

	/**
	 * Replaces any current value without a check; passing null clears it, so writeElement then
	 * omits numFmt.
	 */
	private void setNumberFormat(NumberFormat newNumberFormat)
	{
		numberFormat = newNumberFormat;
	}

	public ShapeProperties2.ShapePropertiesFactory getShapePropertiesCreator()
	{
		return shapePropertiesCreator;
	}

	public ShapeProperties2.ShapePropertiesSetter getShapePropertiesAdder()
	{
		return shapePropertiesAdder;
	}

	/**
	 * A second call throws even when the first object was never filled in, because the field is
	 * set before it is returned.
	 */
	private ShapeProperties2 createShapeProperties()
	{
		if (shapeProperties != null)
		{
			throw new SystemException("Only one <spPr> element can be added.");
		}

		shapeProperties = new ShapeProperties2();
		return shapeProperties;
	}

	/**
	 * Unlike createShapeProperties, this allows replacing an existing value.
	 */
	private void setShapeProperties(ShapeProperties2 newShapeProperties)
	{
		shapeProperties = newShapeProperties;
	}

	public TextBody.BuilderAction getTextPropertiesCreator()
	{
		return textPropertiesCreator;
	}

	public TextBody.ParseAction getTextPropertiesAdder()
	{
		return textPropertiesAdder;
	}

	/**
	 * The returned TextBody is the stored instance, so filling it in after this call changes what
	 * writeElement writes.
	 */
	private TextBody createTextProperties()
	{
		if (textProperties != null)
		{
			throw new SystemException("Only one <txPr> element can be added.");
		}

		textProperties = new TextBody();
		return textProperties;
	}

	private void setTextProperties(TextBody newTextProperties)
	{
		textProperties = newTextProperties;
	}

	public DataLabelPosition.FactoryTask getPositionCreator()
	{
		return positionCreator;
	}

	public DataLabelPosition.SetterTask getPositionAdder()
	{
		return positionAdder;
	}

	/**
	 * Same one-instance rule, here for dLblPos.
	 */
	private DataLabelPosition createPosition()
	{
		if (position != null)
		{
			throw new SystemException("Only one <dLblPos> element can be added.");
		}

		position = new DataLabelPosition();
		return position;
	}

	private void setPosition(DataLabelPosition newPosition)
	{
		position = newPosition;
	}

	public BoolElement.ValueFactory getShowLegendKeyCreator()
	{
		return showLegendKeyCreator;
	}

	public BoolElement.ValueSetter getShowLegendKeyAdder()
	{
		return showLegendKeyAdder;
	}

	/**
	 * The five show-flag creators below each guard their own field independently, so creating
	 * showVal does not block creating showLegendKey.
	 */
	private BoolElement createShowLegendKey()
	{
		if (showLegendKey != null)
		{
			throw new SystemException("Only one <showLegendKey> element can be added.");
		}

		showLegendKey = new BoolElement();
		return showLegendKey;
	}

	private void setShowLegendKey(BoolElement newShowLegendKey)
	{
		showLegendKey = newShowLegendKey;
	}

	public BoolElement.ValueFactory getShowValCreator()
	{
		return showValCreator;
	}

	public BoolElement.ValueSetter getShowValAdder()
	{
		return showValAdder;
	}

	private BoolElement createShowVal()
	{
		if (showVal != null)
		{
			throw new SystemException("Only one <showVal> element can be added.");
		}

		showVal = new BoolElement();
		return showVal;
	}

	private void setShowVal(BoolElement newShowVal)
	{
		showVal = newShowVal;
	}

	public BoolElement.ValueFactory getShowCatNameCreator()
	{
		return showCatNameCreator;
	}

	public BoolElement.ValueSetter getShowCatNameAdder()
	{
		return showCatNameAdder;
	}

	private BoolElement createShowCatName()
	{
		if (showCatName != null)
		{
			throw new SystemException("Only one <showCatName> element can be added.");
		}

		showCatName = new BoolElement();
		return showCatName;
	}

	private void setShowCatName(BoolElement newShowCatName)
	{
		showCatName = newShowCatName;
	}

	public BoolElement.ValueFactory getShowSerNameCreator()
	{
		return showSerNameCreator;
	}

	public BoolElement.ValueSetter getShowSerNameAdder()
	{
		return showSerNameAdder;
	}

	private BoolElement createShowSerName()
	{
		if (showSerName != null)
		{
			throw new SystemException("Only one <showSerName> element can be added.");
		}

		showSerName = new BoolElement();
		return showSerName;
	}

	private void setShowSerName(BoolElement newShowSerName)
	{
		showSerName = newShowSerName;
	}

	public BoolElement.ValueFactory getShowPercentCreator()
	{
		return showPercentCreator;
	}

	public BoolElement.ValueSetter getShowPercentAdder()
	{
		return showPercentAdder;
	}

	private BoolElement createShowPercent()
	{
		if (showPercent != null)
		{
			throw new SystemException("Only one <showPercent> element can be added.");
		}

		showPercent = new BoolElement();
		return showPercent;
	}

	private void setShowPercent(BoolElement newShowPercent)
	{
		showPercent = newShowPercent;
	}

	public BoolElement.ValueFactory getBubbleSizeCreator()
	{
		return bubbleSizeCreator;
	}

	public BoolElement.ValueSetter getBubbleSizeAdder()
	{
		return bubbleSizeAdder;
	}

	/**
	 * This fills the showBubbleSize field, which getShowBubbleSize reads even though the callbacks
	 * use the shorter bubbleSize name.
	 */
	private BoolElement createBubbleSize()
	{
		if (showBubbleSize != null)
		{
			throw new SystemException("Only one <showBubbleSize> element can be added.");
		}

		showBubbleSize = new BoolElement();
		return showBubbleSize;
	}

	private void setBubbleSize(BoolElement newBubbleSize)
	{
		showBubbleSize = newBubbleSize;
	}

	public BoolElement.ValueFactory getShowLeaderLinesCreator()
	{
		return showLeaderLinesCreator;
	}

	public BoolElement.ValueSetter getShowLeaderLinesAdder()
	{
		return showLeaderLinesAdder;
	}

	private BoolElement createShowLeaderLines()
	{
		if (showLeaderLines != null)
		{
			throw new SystemException("Only one <showLeaderLines> element can be added.");
		}

		showLeaderLines = new BoolElement();
		return showLeaderLines;
	}

	private void setShowLeaderLines(BoolElement newShowLeaderLines)
	{
		showLeaderLines = newShowLeaderLines;
	}

	public ChartShapeProps.ShapePropsFactory getLeaderLinesCreator()
	{
		return leaderLinesCreator;
	}

	public ChartShapeProps.ShapePropsHandler getLeaderLinesAdder()
	{
		return leaderLinesAdder;
	}

	/**
	 * Same one-instance rule, here for the leaderLines shape properties, which are separate from
	 * the showLeaderLines flag.
	 */
	private ChartShapeProps createLeaderLines()
	{
		if (leaderLines != null)
		{
			throw new SystemException("Only one <leaderLines> element can be added.");
		}

		leaderLines = new ChartShapeProps();
		return leaderLines;
	}

	private void setLeaderLines(ChartShapeProps newLeaderLines)
	{
		leaderLines = newLeaderLines;
	}

	public ExtensionBase.ExtensionFactory getExtensionListCreator()
	{
		return extensionListCreator;
	}

	public ExtensionBase.ExtensionSetter getExtensionListAdder()
	{
		return extensionListAdder;
	}

	/**
	 * Returned as ExtensionBase but stored as ExtensionList2, which is the type setExtensionList
	 * expects back.
	 */
	private ExtensionBase createExtensionList()
	{
		if (extensionList != null)
		{
			throw new SystemException("Only one <extLst> element can be added.");
		}

		extensionList = new ExtensionList2();
		return extensionList;
	}

	private void setExtensionList(ExtensionBase value)
	{
		// The cast throws ClassCastException for an ExtensionBase that is not an ExtensionList2;
		// null passes the cast and clears the field.
		extensionList = (ExtensionList2)value;
	}

	public StyleAttribute.StyleAttributeSource getDeleteCreator()
	{
		return deleteCreator;
	}

	/**
	 * The existing-value check comes first, so a second call fails with the "already" message even
	 * for a wrong name. After that, only "delete" builds a StyleAttribute holding a new
	 * BoolElement, and any other name throws "Wrong element: " followed by that name.
	 */
	private StyleAttribute createDelete(String name)
	{
		if (delete != null)
		{
			throw new SystemException("Delete already is initialized.");
		}

		switch (ELEMENT_NAMES.indexOf(name))
		{
			case 1: // delete

				delete = StyleAttribute.ofElement("delete", new BoolElement());
				break;

			default:
				throw new SystemException(StringHelper.append("Wrong element: ", name));
		}

		return delete;
	}

	/**
	 * Returns the labels as an array in list order; it is empty when there is no dLbl.
	 */
	public DataLabel[] getDataLabels()
	{
		return dataLabelList.toArray(new DataLabel[0]);
	}

	public NumberFormat getNumberFormat()
	{
		return numberFormat;
	}

	public ShapeProperties2 getShapeProperties()
	{
		return shapeProperties;
	}

	public TextBody getTextProperties()
	{
		return textProperties;
	}

	public DataLabelPosition getPosition()
	{
		return position;
	}

	public BoolElement getShowLegendKey()
	{
		return showLegendKey;
	}

	public BoolElement getShowVal()
	{
		return showVal;
	}

	public BoolElement getShowCatName()
	{
		return showCatName;
	}

	public BoolElement getShowSerName()
	{
		return showSerName;
	}

	public BoolElement getShowPercent()
	{
		return showPercent;
	}

	public BoolElement getShowBubbleSize()
	{
		return showBubbleSize;
	}

	public String getSeparator()
	{
		return separator;
	}

	/**
	 * Setting null removes the separator element from the output.
	 */
	public void setSeparator(String value)
	{
		separator = value;
	}

	public BoolElement getShowLeaderLines()
	{
		return showLeaderLines;
	}

	public ChartShapeProps getLeaderLines()
	{
		return leaderLines;
	}

	public StyleAttribute getDelete()
	{
		return delete;
	}

	/**
	 * No name check is made here, unlike createDelete, and any existing value is replaced.
	 */
	public void setDelete(StyleAttribute value)
	{
		delete = value;
	}

	public ExtensionBase getExtensionList()
	{
		return extensionList;
	}

	/**
	 * beginExecute captures p and wraps apply(p) in an AsyncCall bound to this delegate, the
	 * context and the object, then hands that call to AsyncInvoker.beginInvoke. endExecute passes
	 * the returned AsyncResult to AsyncInvoker.endInvoke.
	 */
	public static abstract class ValueSetter extends MulticastDelegate
	{
		public abstract void apply(DataLabels p);

		public final AsyncResult beginExecute(final DataLabels p, StreamContext context, Object object)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, object)
			{
						@Override
						public void invoke()
						{
							ValueSetter.this.apply(p);
						}
			});
		}

    /**
     * Takes the AsyncResult that beginExecute returned for this same delegate.
     */
    public final void endExecute(AsyncResult ar)
    {
       AsyncInvoker.endInvoke(this, ar);
    }
	}

	/**
	 * Same shape as ValueSetter, except that the deferred call is setItem(p).
	 */
	public static abstract class Adder extends MulticastDelegate
	{
		public abstract void setItem(DataLabels p);

		public final AsyncResult beginExecute(final DataLabels p, StreamContext context, Object object)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, object)
			{
						@Override
						public void invoke()
						{
							Adder.this.setItem(p);
						}
			});
		}

    /**
     * Passes this delegate and the handle from its own beginExecute to endInvoke.
     */
    public final void endExecute(AsyncResult ar)
    {
       AsyncInvoker.endInvoke(this, ar);
    }
	}

	/**
	 * A variant with no argument, whose deferred call produces a DataLabels instead of taking one.
	 */
	public static abstract class ResultGetter extends MulticastDelegate
	{
		public abstract DataLabels get();

		/**
		 * run stores get through pushResult. endExecute reads it back with peekResult.
		 */
		public final AsyncResult beginExecute(StreamContext context, Object object)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, object)
			{
						@Override
						public void invoke()
						{
							ResultGetter.this.pushResult(ResultGetter.this.get());
						}
			});
		}

		public final DataLabels endExecute(AsyncResult ar)
		{
		// endInvoke comes before peekResult so that the value read is the one the task pushed. The
		// cast assumes get was the only value pushed.
		AsyncInvoker.endInvoke(this, ar);
			return (DataLabels)peekResult();
		}
	}
}
