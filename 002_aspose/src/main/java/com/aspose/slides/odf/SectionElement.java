/*
 * Reads and writes a text section element: readElement takes the attributes, then walks the child
 * nodes until the end tag that matches the section's own local name. Up to one link source goes
 * into source, and every other recognised child goes into children as a named StyleAttribute, in
 * document order. writeElement writes the same attributes and then the source and children,
 * picking a namespace prefix for each kind of child. ELEMENT_NAMES ties the reader, the writer and
 * both factories together by index, so one position means the same thing in every switch. Callers
 * can also build a section in code through the factories set up in initCallbacks, or through
 * addChild and setSource; the nested delegate classes wrap callbacks that take or return a section
 * so AsyncInvoker can run them.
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
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.odf.StyleAttribute.StyleAttributeSource;
import com.aspose.slides.internal.odf.DisplayConverter;

/**
* Represents a section element.
* 
* Section element is a wrapper element. It includes content of several child elements.
*/
public class SectionElement extends ElementBase2
{
	/**
	 * Reads the section's attributes, then its children, stopping at the matching end tag; text
	 * and other non-element nodes between children are passed over with no effect.
	 */
	@Override
	protected void readElement(XmlReader oxmlReader)
	{
		// Taken while the reader is still on the element itself, because readAttributes moves it
		// across the attribute nodes before returning.
		final String rootName = oxmlReader.getLocalName();
		readAttributes(oxmlReader);
		// A self-closing section has no end tag, so looping here would read past it into the nodes
		// that follow it.
		if (oxmlReader.isEmptyElement())
		    return;

		// When skipNodes is set, skip() is called first: if it returns false the body runs again
		// on the current node without read(), and otherwise read() advances as usual.
		boolean skipNodes = false;
		// an unknown child is skipped before the next node is read
		while ((skipNodes && !oxmlReader.skip()) ||
			oxmlReader.read())
		{
		    // node type 15: end of an element
		    if (oxmlReader.getNodeType() == XmlNodeType.EndElement &&
			    StringHelper.areEqual(oxmlReader.getLocalName(), rootName))
			break;

		    // Cleared after the end-tag check so that only the node which reached the default
		    // branch is skipped, not the node after it.
		    skipNodes = false;
		    // node type 1: start of an element
		    if (oxmlReader.getNodeType() == XmlNodeType.Element)
		    {
			// Local names carry no prefix, so the "text:" keys at indices 37 to 42 can never match
			// here, and such names go to the default branch like any unknown child.
			switch (ELEMENT_NAMES.indexOf
				(oxmlReader.getLocalName()))
			{
			// Both source cases overwrite source with no check, unlike createSource, so when the
			// input holds two sources the later one is kept.
			case 0:
			    source = StyleAttribute.ofElement("section-source", new Hyperlink(oxmlReader)
			        );
			    break;
			case 1:
			    source = StyleAttribute.ofElement("dde-source", 
				    new DdeLinkSettings(oxmlReader));
			    break;
			case 2:
			    // The name stored with each child decides which branch of writeElement handles it
			    // later, and is also used as its tag name on output.
			    final HeadingElement heading = new HeadingElement(oxmlReader);
			    children.addItem(StyleAttribute
				    .ofElement("h", heading));
			    break;
			case 3:
			    final ParagraphElement paragraph = new ParagraphElement(oxmlReader);
			    children.addItem(StyleAttribute
				    .ofElement("p", paragraph));
			    break;
			case 4:
			    final ListElement list = new ListElement(oxmlReader);
			    children.addItem(StyleAttribute
				    .ofElement("list", list));
			    break;
			case 5:
			    final ListLevelStyle2 numberedParagraph = new ListLevelStyle2(
				   oxmlReader
				    );
			    children.addItem(StyleAttribute
				    .ofElement("numbered-paragraph", 
					    numberedParagraph));
			    break;
			case 6:
			    final TableElement2 table = new TableElement2(oxmlReader);
			    children.addItem(StyleAttribute
				    .ofElement("table", table));
			    break;
			case 7:
			    // The stored name "a" is the key that writeElement later matches to write this
			    // DrawFrame under the draw prefix.
			    final DrawFrame instF = new DrawFrame(oxmlReader);
			    children.addItem(StyleAttribute
				    .ofElement("a", instF));
			    break;
			case 8:
			    // A nested section becomes its own SectionElement, held as an ordinary child, so
			    // sections nest as deeply as the input does.
			    final SectionElement section = new SectionElement(oxmlReader);
			    children.addItem(StyleAttribute
				    .ofElement("section", section));
			    break;
			case 9:
			    final SortKeys softPageBreak = new SortKeys(oxmlReader);
			    children.addItem(StyleAttribute
				    .ofElement("soft-page-break", 
					    softPageBreak));
			    break;
			case 10:
			    final TableOfContentElement tableOfContent = new TableOfContentElement(
				    oxmlReader);
			    children.addItem(StyleAttribute
				    .ofElement("table-of-content", 
					    tableOfContent));
			    break;
			case 11:
			    final IllustrationIndexElement illustrationIndex = new IllustrationIndexElement(
				    oxmlReader);
			    children.addItem(StyleAttribute
				    .ofElement("illustration-index", 
					    illustrationIndex));
			    break;
			case 12:
			    final TableIndexElement tableIndex = new TableIndexElement(
				    oxmlReader);
			    children.addItem(StyleAttribute
				    .ofElement("table-index", 
					    tableIndex));
			    break;
			case 13:
			    final AlphabeticalIndex2 objectIndex = new AlphabeticalIndex2(
				    oxmlReader);
			    children.addItem(StyleAttribute
				    .ofElement("object-index", 
					    objectIndex));
			    break;
			case 14:
			    final UserIndexSource userIndex = new UserIndexSource(
				   oxmlReader
				    );
			    children.addItem(StyleAttribute
				    .ofElement("user-index", userIndex));
			    break;
			case 15:
			    final AlphabeticalIndexSource alphabeticalIndex = new AlphabeticalIndexSource(oxmlReader
				    );
			    children.addItem(StyleAttribute
				    .ofElement("alphabetical-index", 
					    alphabeticalIndex));
			    break;
			case 16:
			    final BibliographyIndex bibliography = new BibliographyIndex(
				    oxmlReader);
			    children.addItem(StyleAttribute
				    .ofElement("bibliography", 
					    bibliography));
			    break;
			case 17:
			    final ShapeElement3 rectangle = new ShapeElement3(oxmlReader
				    );
			    children.addItem(StyleAttribute
				    .ofElement("rect", rectangle));
			    break;
			case 18:
			    final LineShape line = new LineShape(oxmlReader);
			    children.addItem(StyleAttribute
				    .ofElement("line", line));
			    break;
			case 19:
			    final Polyline polyline = new Polyline(oxmlReader
				    );
			    children.addItem(StyleAttribute
				    .ofElement("polyline", polyline));
			    break;
			case 20:
			    final OdfPolyShape polygon = new OdfPolyShape(oxmlReader
				    );
			    children.addItem(StyleAttribute
				    .ofElement("polygon", polygon));
			    break;
			case 21:
			    final CustomShape regularPolygon = new CustomShape(oxmlReader
				    );
			    children.addItem(StyleAttribute
				    .ofElement("regular-polygon", 
					    regularPolygon));
			    break;
			case 22:
			    final PathElement path = new PathElement(oxmlReader
				    );
			    children.addItem(StyleAttribute
				    .ofElement("path", path));
			    break;
			case 23:
			    final CircleShape circle = new CircleShape(oxmlReader
				    );
			    children.addItem(StyleAttribute
				    .ofElement("circle", circle));
			    break;
			case 24:
			    final DrawShape2 ellipsis = new DrawShape2(oxmlReader
				    );
			    children.addItem(StyleAttribute
				    .ofElement("ellipse", ellipsis));
			    break;
			case 25:
			    final GroupShape3 group = new GroupShape3(oxmlReader
				    );
			    children.addItem(StyleAttribute
				    .ofElement("g", group));
			    break;
			case 26:
			    final ShapeAttributes pageThumbnail = new ShapeAttributes(oxmlReader
				    );
			    children.addItem(StyleAttribute
				    .ofElement("page-thumbnail", 
					    pageThumbnail));
			    break;
			case 27:
			    final DrawFrame3 instF2 = new DrawFrame3(oxmlReader
				    );
			    children.addItem(StyleAttribute
				    .ofElement("frame", instF2));
			    break;
			case 28:
			    final DrawShape3 measure = new DrawShape3(oxmlReader
				    );
			    children.addItem(StyleAttribute
				    .ofElement("measure", measure));
			    break;
			case 29:
			    final CaptionShape instA = new CaptionShape(oxmlReader
				    );
			    children.addItem(StyleAttribute
				    .ofElement("caption", instA));
			    break;
			case 30:
			    final ShapeElement2 connector = new ShapeElement2(oxmlReader
				    );
			    children.addItem(StyleAttribute
				    .ofElement("connector", connector));
			    break;
			case 31:
			    final ControlElement instA2 = new ControlElement(oxmlReader
				    );
			    children.addItem(StyleAttribute
				    .ofElement("control", instA2));
			    break;
			case 32:
			    final Scene3D2 instA3 = new Scene3D2(oxmlReader
				    );
			    children.addItem(StyleAttribute
				    .ofElement("scene", instA3));
			    break;
			case 33:
			    final DrawFrame2 customShape = new DrawFrame2(oxmlReader
				    );
			    children.addItem(StyleAttribute
				    .ofElement("custom-shape", 
					    customShape));
			    break;
			case 34:
			    final ChangeRef changedRegionReference = new ChangeRef(
				    oxmlReader);
			    children.addItem(StyleAttribute
				    .ofElement("change", 
					    changedRegionReference));
			    break;
			// Three names share the ChangeRef type, so only the stored name tells change,
			// change-start and change-end apart when writing.
			case 35:
			    final ChangeRef changedRegionReferenceStart = new ChangeRef(
				    oxmlReader);
			    children.addItem(StyleAttribute
				    .ofElement("change-start", 
					    changedRegionReferenceStart));
			    break;
			case 36:
			    final ChangeRef changedRegionReferenceEnd = new ChangeRef(
				   oxmlReader
				    );
			    children.addItem(StyleAttribute
				    .ofElement("change-end", 
					    changedRegionReferenceEnd));
			    break;
			default:
			    // Anything not in ELEMENT_NAMES is not stored, so it does not survive a read and
			    // write round trip.
			    skipNodes = true;
			    break;
			}
		    }
		}
	}

	/**
	 * Copies the recognised section attributes into fields; attributes it does not recognise are
	 * dropped.
	 */
	private void readAttributes(XmlReader oxmlReader)
	{
		while (oxmlReader.moveToNextAttribute())
		{
		    // Namespace declarations are skipped, so they are never looked up as section
		    // attributes.
		    if (("xmlns").equals(oxmlReader.getPrefix()))
			continue;

		    // Only names that the lookup maps to 37 to 42 are kept; for example "text:name" gives
		    // index 38 and fills name.
		    switch (ELEMENT_NAMES.indexOf
			    (getAttributeName(oxmlReader)))
		    {
		    case 37:
			styleName = oxmlReader.getValue();
			break;
		    case 38:
			name = oxmlReader.getValue();
			break;
		    case 39:
			// Stored as a byte flag: "true" gives 1 and "false" gives 0. When the attribute is
			// absent the field keeps its earlier value, which reset sets to UNSET.
			protectedFlag = XmlValueConverter
				.parseBoolean(oxmlReader.getValue()) ? (byte) 1 : (byte) 0;
			break;
		    case 40:
			protectionKey = oxmlReader.getValue();
			break;
		    case 41:
			// Stored as the int code DisplayConverter returns; writeElement uses
			// DisplayConverter.format to turn it back into text.
			display = DisplayConverter.parse(oxmlReader
				.getValue());
			break;
		    case 42:
			condition = oxmlReader.getValue();
			break;
		    }
		}

		// Returns the reader from the last attribute to the element node, so the isEmptyElement
		// check and the read loop in readElement start from the element.
		oxmlReader.moveToElement();
	}

	/**
	 * Builds a section from a reader through the base class; the no-argument form builds an empty
	 * section, which createChild uses for nested sections.
	 */
	public SectionElement(XmlReader oxmlReader) {	super(oxmlReader);	}
	public SectionElement() { }

	/**
	 * Sets the flag and display to their "not given" sentinels and creates the children list,
	 * which readElement, createChild and addChild all append to.
	 */
	@Override
	protected void reset()
	{
		protectedFlag = UNSET;
		display = DISPLAY_DEFAULT;
		children = new com.aspose.slides.Collections.Generic.List<StyleAttribute>();
	}
	/**
	 * Each factory just forwards to a private method, so callers outside the class reach
	 * createSource and createChild only through getSourceFactory and getChildFactory.
	 */
	@Override
	protected void initCallbacks()
	{
		sourceFactory = new StyleAttributeSource() {
			@Override
			public StyleAttribute createStyle(String name)
			{	return createSource(name);	}
		};
		childFactory = new StyleAttributeSource() {
			@Override
			public StyleAttribute createStyle(String name)
			{	return createChild(name);	}
		};
	}
	@Override
	protected void finish() { }

	/**
	 * Writes the start tag, the attributes, the source, the children and the end tag, in that
	 * order; attributes have to be written before any child content.
	 */
	@Override
	public void writeElement(String nameSpace, XmlWriter xmlWriter,
		String tagName)
	{
		xmlWriter.writeStartElement(nameSpace, tagName, null);
		if (styleName != null)
		    xmlWriter.writeAttributeString("text:style-name", styleName);
		// Unlike the other attributes, text:name is written whether or not a value is set.
		xmlWriter.writeAttributeString("text:name", name);
		// Any stored value other than UNSET is written, and only 1 gives "true"; a value of 0, or
		// any other number such as 5, gives "false".
		if (protectedFlag != UNSET)
		    xmlWriter.writeAttributeString("text:protected", protectedFlag == 1 ? "true" : "false");
		if (protectionKey != null)
		    xmlWriter.writeAttributeString("text:protection-key", protectionKey);
		// When display equals DISPLAY_DEFAULT nothing is written, so a parsed value that maps to 0
		// is left out on output.
		if (display != DISPLAY_DEFAULT)
		    xmlWriter.writeAttributeString("text:display",
			    DisplayConverter.format(display));
		if (condition != null)
		    xmlWriter.writeAttributeString("text:condition", condition);
		// The source is written before all children, wherever it appeared among them in the input.
		if (source != null)
		{
		    switch (ELEMENT_NAMES.indexOf(source
			    .getName()))
		    {
		    case 0:
			final Hyperlink hl = (Hyperlink) source
				.readValue();
			// A section-source is written under the "text" prefix, while a dde-source is written
			// under "office".
			hl.writeElement("text", xmlWriter,
			    source.getName());
			break;
		    case 1:
			final DdeLinkSettings ddeSource = (DdeLinkSettings) source
				.readValue();
			ddeSource.writeElement("office", xmlWriter,
			    source.getName());
			break;
		    // If setSource stored an attribute with any other name, nothing is written for the
		    // source.
		    default:
			break;
		    }
		}

		// Children are written in list order. A child whose name falls outside indices 2 to 36
		// matches no case, so it is left out without an error.
		for (final StyleAttribute child : children)
		    switch (ELEMENT_NAMES.indexOf(child.getName()))
		    {
		    case 2:
			final HeadingElement heading = (HeadingElement) child
				.readValue();
			heading.writeElement("text", xmlWriter,
			    child.getName());
			break;
		    case 3:
			final ParagraphElement paragraph = (ParagraphElement) child
				.readValue();
			paragraph.writeElement("text", xmlWriter,
			    child.getName());
			break;
		    case 4:
			final ListElement list = (ListElement) child
				.readValue();
			list.writeElement("text", xmlWriter, child.getName());
			break;
		    case 5:
			final ListLevelStyle2 numberedParagraph = (ListLevelStyle2) child
				.readValue();
			numberedParagraph.writeElement("text", xmlWriter,
			    child.getName());
			break;
		    case 6:
			final TableElement2 table = (TableElement2) child
				.readValue();
			// Tables take the "table" prefix, shapes take "draw", scenes take "dr3d", and the rest
			// take "text".
			table.writeElement("table", xmlWriter, child.getName());
			break;
		    case 7:
			final DrawFrame instF = (DrawFrame) child.readValue();
			instF.writeElement("draw", xmlWriter, child.getName());
			break;
		    case 8:
			final SectionElement section = (SectionElement) child
				.readValue();
			section
				.writeElement("text", xmlWriter, child.getName());
			break;
		    case 9:
			final SortKeys softPageBreak = (SortKeys) child
				.readValue();
			softPageBreak.writeElement("text", xmlWriter,
			    child.getName());
			break;
		    case 10:
			final TableOfContentElement toc = (TableOfContentElement) child
				.readValue();
			toc.writeElement("text", xmlWriter, child.getName());
			break;
		    case 11:
			final IllustrationIndexElement illustrationIndex = (IllustrationIndexElement) child
				.readValue();
			illustrationIndex.writeElement("text", xmlWriter,
			    child.getName());
			break;
		    case 12:
			final TableIndexElement tableIndex = (TableIndexElement) child
				.readValue();
			tableIndex.writeElement("text", xmlWriter,
			    child.getName());
			break;
		    case 13:
			final AlphabeticalIndex2 objectIndex = (AlphabeticalIndex2) child
				.readValue();
			objectIndex.writeElement("text", xmlWriter,
			    child.getName());
			break;
		    case 14:
			final UserIndexSource userIndex = (UserIndexSource) child
				.readValue();
			userIndex.writeElement("text", xmlWriter,
			    child.getName());
			break;
		    case 15:
			final AlphabeticalIndexSource alphabeticalIndex = (AlphabeticalIndexSource) child
				.readValue();
			alphabeticalIndex.writeElement("text", xmlWriter,
			    child.getName());
			break;
		    case 16:
			final BibliographyIndex bibliography = (BibliographyIndex) child
				.readValue();
			bibliography.writeElement("text", xmlWriter,
			    child.getName());
			break;
		    case 17:
			final ShapeElement3 rectangle = (ShapeElement3) child
				.readValue();
			rectangle.writeElement("draw", xmlWriter,
			    child.getName());
			break;
		    case 18:
			final LineShape line = (LineShape) child.readValue();
			line.writeElement("draw", xmlWriter, child.getName());
			break;
		    case 19:
			final Polyline polyline = (Polyline) child.readValue();
			polyline
				.writeElement("draw", xmlWriter, child.getName());
			break;
		    case 20:
			final OdfPolyShape polygon = (OdfPolyShape) child
				.readValue();
			polygon
				.writeElement("draw", xmlWriter, child.getName());
			break;
		    case 21:
			final CustomShape regularPolygon = (CustomShape) child
				.readValue();
			regularPolygon.writeElement("draw", xmlWriter,
			    child.getName());
			break;
		    case 22:
			final PathElement path = (PathElement) child
				.readValue();
			path.writeElement("draw", xmlWriter, child.getName());
			break;
		    case 23:
			final CircleShape circle = (CircleShape) child
				.readValue();
			circle
				.writeElement("draw", xmlWriter, child.getName());
			break;
		    case 24:
			final DrawShape2 ellipsis = (DrawShape2) child
				.readValue();
			ellipsis.writeElement("draw", xmlWriter,
			    child.getName());
			break;
		    case 25:
			final GroupShape3 group = (GroupShape3) child
				.readValue();
			group.writeElement("draw", xmlWriter, child.getName());
			break;
		    case 26:
			final ShapeAttributes pageThumbnail = (ShapeAttributes) child
				.readValue();
			pageThumbnail.writeElement("draw", xmlWriter,
			    child.getName());
			break;
		    case 27:
			final DrawFrame3 instF2 = (DrawFrame3) child.readValue();
			instF2
				.writeElement("draw", xmlWriter, child.getName());
			break;
		    case 28:
			final DrawShape3 measure = (DrawShape3) child
				.readValue();
			measure.writeElement("draw", xmlWriter,
			    child.getName());
			break;
		    case 29:
			final CaptionShape instA = (CaptionShape) child
				.readValue();
			instA
				.writeElement("draw", xmlWriter, child.getName());
			break;
		    case 30:
			final ShapeElement2 connector = (ShapeElement2) child
				.readValue();
			connector.writeElement("draw", xmlWriter,
			    child.getName());
			break;
		    case 31:
			final ControlElement instA2 = (ControlElement) child
				.readValue();
			instA2
				.writeElement("draw", xmlWriter, child.getName());
			break;
		    case 32:
			final Scene3D2 instA3 = (Scene3D2) child.readValue();
			instA3.writeElement("dr3d", xmlWriter, child.getName());
			break;
		    case 33:
			final DrawFrame2 customShape = (DrawFrame2) child
				.readValue();
			customShape.writeElement("draw", xmlWriter,
			    child.getName());
			break;
		    case 34:
			final ChangeRef changedRegionReference = (ChangeRef) child
				.readValue();
			changedRegionReference.writeElement("text", xmlWriter,
			    child.getName());
			break;
		    case 35:
			final ChangeRef changedRegionReferenceStart = (ChangeRef) child
				.readValue();
			changedRegionReferenceStart.writeElement("text",
			    xmlWriter, child.getName());
			break;
		    case 36:
			final ChangeRef changedRegionReferenceEnd = (ChangeRef) child
				.readValue();
			changedRegionReferenceEnd.writeElement("text",
			    xmlWriter, child.getName());
			break;
		    }

		// Closes the section after every child has been written.
		xmlWriter.writeEndElement();
	}
	/**
	 * Gives out the factory that makes an empty child of a given name, appends it to this section,
	 * and returns it.
	 */
	public StyleAttributeSource getChildFactory() { return childFactory; }

	/**
	 * Maps a child name to a new empty element, wraps it under the same name that readElement
	 * would use, and appends it to children.
	 */
	private StyleAttribute createChild(String name)
	{
		StyleAttribute result;
		switch (ELEMENT_NAMES.indexOf(name))
		{
		case 2:
		    result = StyleAttribute
			    .ofElement("h", new HeadingElement());
		    break;
		case 3:
		    result = StyleAttribute
			    .ofElement("p", new ParagraphElement());
		    break;
		case 4:
		    result = StyleAttribute.ofElement("list", new ListElement());
		    break;
		case 5:
		    result = StyleAttribute
			    .ofElement("numbered-paragraph", new ListLevelStyle2());
		    break;
		case 6:
		    result = StyleAttribute.ofElement("table", new TableElement2());
		    break;
		case 7:
		    result = StyleAttribute.ofElement("a", new DrawFrame());
		    break;
		case 8:
		    result = StyleAttribute
			    .ofElement("section", new SectionElement());
		    break;
		case 9:
		    result = StyleAttribute
			    .ofElement("soft-page-break", new SortKeys());
		    break;
		case 10:
		    result = StyleAttribute
			    .ofElement("table-of-content", new TableOfContentElement());
		    break;
		case 11:
		    result = StyleAttribute
			    .ofElement("illustration-index", 
				    new IllustrationIndexElement());
		    break;
		case 12:
		    result = StyleAttribute
			    .ofElement("table-index", new TableIndexElement());
		    break;
		case 13:
		    result = StyleAttribute
			    .ofElement("object-index", new AlphabeticalIndex2());
		    break;
		case 14:
		    result = StyleAttribute
			    .ofElement("user-index", new UserIndexSource());
		    break;
		case 15:
		    result = StyleAttribute
			    .ofElement("alphabetical-index", 
				    new AlphabeticalIndexSource());
		    break;
		case 16:
		    result = StyleAttribute
			    .ofElement("bibliography", new BibliographyIndex());
		    break;
		case 17:
		    result = StyleAttribute.ofElement("rect", new ShapeElement3());
		    break;
		case 18:
		    result = StyleAttribute.ofElement("line", new LineShape());
		    break;
		case 19:
		    result = StyleAttribute.ofElement("polyline", new Polyline());
		    break;
		case 20:
		    result = StyleAttribute.ofElement("polygon", new OdfPolyShape());
		    break;
		case 21:
		    result = StyleAttribute
			    .ofElement("regular-polygon", new CustomShape());
		    break;
		case 22:
		    result = StyleAttribute.ofElement("path", new PathElement());
		    break;
		case 23:
		    result = StyleAttribute.ofElement("circle", new CircleShape());
		    break;
		case 24:
		    result = StyleAttribute.ofElement("ellipse", new DrawShape2());
		    break;
		case 25:
		    result = StyleAttribute.ofElement("g", new GroupShape3());
		    break;
		case 26:
		    result = StyleAttribute
			    .ofElement("page-thumbnail", new ShapeAttributes());
		    break;
		case 27:
		    result = StyleAttribute.ofElement("frame", new DrawFrame3());
		    break;
		case 28:
		    result = StyleAttribute.ofElement("measure", new DrawShape3());
		    break;
		case 29:
		    result = StyleAttribute.ofElement("caption", new CaptionShape());
		    break;
		case 30:
		    result = StyleAttribute
			    .ofElement("connector", new ShapeElement2());
		    break;
		case 31:
		    result = StyleAttribute.ofElement("control", new ControlElement());
		    break;
		case 32:
		    result = StyleAttribute.ofElement("scene", new Scene3D2());
		    break;
		case 33:
		    result = StyleAttribute.ofElement("custom-shape", new DrawFrame2());
		    break;
		case 34:
		    result = StyleAttribute.ofElement("change", new ChangeRef());
		    break;
		case 35:
		    result = StyleAttribute
			    .ofElement("change-start", new ChangeRef());
		    break;
		case 36:
		    result = StyleAttribute
			    .ofElement("change-end", new ChangeRef());
		    break;
		// Unknown names throw here, and so do the two source names, because only indices 2 to 36
		// are handled.
		default:
		    throw new SystemException(StringHelper.concat("Wrong element: ", name));
		}
		// The child is appended before it is returned, so the caller fills in an entry that is
		// already in the list.
		children.addItem(result);
		return result;
	}

	/**
	 * Appends with no name check and no duplicate check; a name the writer does not handle is
	 * later left out of the output.
	 */
	public void addChild(StyleAttribute child)
	{
		children.addItem(child);
	}
	public StyleAttributeSource getSourceFactory() { return sourceFactory; }

	/**
	 * Makes the single source element from its name and stores it, for example "dde-source" gives
	 * index 1 and an empty DdeLinkSettings.
	 */
	private StyleAttribute createSource(String name)
	{
		// A second call on the same section throws here instead of replacing the first source.
		if (source != null)
		    throw new SystemException("Source already is initialized.");

		final StyleAttribute result;
		switch (ELEMENT_NAMES.indexOf(name))
		{
		case 0:
		    result = StyleAttribute.ofElement("section-source", new Hyperlink());
		    break;
		case 1:
		    result = StyleAttribute
			    .ofElement("dde-source", new DdeLinkSettings());
		    break;
		default:
		    throw new SystemException(StringHelper.concat("Wrong element: ", name));
		}
		source = result;
		return result;
	}
	public String getStyleName() { return styleName; }
	public void setStyleName(String value)
	{
		styleName = value;
	}
	public String getName() { return name; }
	public void setName(String value)
	{
		name = value;
	}
												/** text:protected: 1 is true, 0 is false, {@link #UNSET} is not set. */
	public byte getProtected() { return protectedFlag; }
	/**
	 * Any byte is accepted; writeElement leaves the attribute out only for UNSET.
	 */
	public void setProtected(byte value)
	{
		protectedFlag = value;
	}

	public String getProtectionKey() { return protectionKey; }
	public void setProtectionKey(String value)
	{
		protectionKey = value;
	}

	/**
	 * Holds the int code from DisplayConverter, where DISPLAY_DEFAULT means the attribute is not
	 * written.
	 */
	public int getDisplay() { return display; }
	public void setDisplay(int value)
	{
		display = value;
	}

	public String getCondition() { return condition; }
	public void setCondition(String value)
	{
		condition = value;
	}

	public StyleAttribute getSource() { return source; }
	/**
	 * Replaces the source directly, without the single-source check that createSource makes.
	 */
	public void setSource(StyleAttribute value)
	{
		source = value;
	}
	/**
	 * Returns the children in list order as an array.
	 */
	public StyleAttribute[] getChildren()
	{	return children.toArray(new StyleAttribute[0]);	}

	private String styleName;
	private String name;
	/**
	 * Holds three states: 1, 0 or UNSET.
	 */
	private byte protectedFlag;
	private String protectionKey;
	private int display;
	private String condition;

	/**
	 * Holds at most one section-source or dde-source; null means no source element is written.
	 */
	private StyleAttribute source;
	private List<StyleAttribute> children;

	/**
	 * Both are set in initCallbacks; until then the getters return null.
	 */
	private StyleAttributeSource sourceFactory;
	private StyleAttributeSource childFactory;

	/**
	 * The position of each name is the case number used in every switch here: 0 and 1 are sources,
	 * 2 to 36 are children (for example "table" is 6), and 37 to 42 are attributes. Inserting a
	 * name moves every later index and breaks all the switches.
	 */
	private static final StringSwitchMap ELEMENT_NAMES = new StringSwitchMap(
	    "section-source", "dde-source",
	    "h", "p",
	    "list", "numbered-paragraph",
	    "table",
            "a", "section", "soft-page-break",
	    "table-of-content", "illustration-index",
	    "table-index", "object-index",
	    "user-index", "alphabetical-index",
	    "bibliography",
	    "rect", "line", "polyline", "polygon",
	    "regular-polygon", "path", "circle",
	    "ellipse", "g", "page-thumbnail", "frame",
	    "measure", "caption", "connector",
	    "control", "scene", "custom-shape",
	    "change", "change-start", "change-end",
	    "text:style-name", "text:name",
	    "text:protected", "text:protection-key", "text:display",
	    "text:condition");

        /**
         * Wraps a callback that takes a section, so AsyncInvoker can run it with beginInvoke and
         * finish it with endInvoke.
         */
        public static abstract class SectionVoidAction extends MulticastDelegate
        {

            public abstract void invoke(SectionElement element);

            /**
             * The section argument is captured by the AsyncCall and passed to invoke when
             * AsyncInvoker runs the call.
             */
            public final AsyncResult beginInvoke(final SectionElement element,
                StreamContext c, Object l)
            {
                return AsyncInvoker.beginInvoke(new AsyncCall(this, c, l)
                    {
                        @Override
                        public void invoke()
                        {	SectionVoidAction.this.invoke(element);	}
                    });
            }

            public final void endInvoke(AsyncResult c)
            {
                AsyncInvoker.endInvoke(this, c);
            }
        }

        /**
         * Has the same structure as SectionVoidAction: beginInvoke passes the given section to
         * invoke through AsyncInvoker, and endInvoke completes the call.
         */
        public static abstract class SectionVoidCallback extends MulticastDelegate
        {

            public abstract void invoke(SectionElement element);

            public final AsyncResult beginInvoke(final SectionElement element,
                StreamContext c, Object l)
            {
                return AsyncInvoker.beginInvoke(new AsyncCall(this, c, l)
                    {
                        @Override
                        public void invoke()
                        {	SectionVoidCallback.this.invoke(element);	}
                    });
            }

            public final void endInvoke(AsyncResult c)
            {
                AsyncInvoker.endInvoke(this, c);
            }
        }

        /**
         * Wraps a callback that returns a section: the call stores the result with pushResult, and
         * endInvoke reads it back.
         */
        public static abstract class SectionResultAction extends MulticastDelegate
        {

            public abstract SectionElement invoke();

            public final AsyncResult beginInvoke(StreamContext c, Object l)
            {
                return AsyncInvoker.beginInvoke(new AsyncCall(this, c, l)
                    {
                        @Override
                        public void invoke()
                        {	SectionResultAction.this.pushResult(SectionResultAction.this.invoke());	}
                    });
            }

            public final SectionElement endInvoke(AsyncResult c)
            {
                AsyncInvoker.endInvoke(this, c);
                // The value is read only after AsyncInvoker.endInvoke has returned for this call,
                // and is cast back to a section.
                return (SectionElement) peekResult();
            }
        }
        /**
         * Sentinel for the protected flag meaning that no text:protected attribute is given or
         * written.
         */
        public static final byte UNSET = (byte) -1;
        /**
         * The display code for which writeElement leaves out text:display.
         */
        public static final int DISPLAY_DEFAULT = 0;
}
