/*
 * Reads and writes a PresentationML viewPr element. It holds lastView and showComments plus up to
 * eight optional child settings, one field per child. The constructor reads the attributes and
 * then runs its own loop over child elements. That loop matches children by position in
 * childNames, builds each known one from the reader and skips unknown ones. writeTo always uses
 * the "p" prefix and declares the a and r namespaces when they are not in scope. It writes
 * non-default attributes and then each present child in a fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class ViewProperties2 extends ElementReader
{
	/**
	 * Integer code from ViewTypeConverter, defaulting to sldViewDefault, which is never written
	 * out.
	 */
	private int lastView;
	/**
	 * Defaults to true. Only a false value is written.
	 */
	private boolean showComments;
	private NormalViewProperties normalViewPr;
	private SlideViewProperties slideViewPr;
	private PresentationViewSettings outlineViewPr;
	private NotesTextViewProperties notesTextViewPr;
	private SorterViewProperties sorterViewPr;
	private ViewProperties notesViewPr;
	private ShapeExtent gridSpacing;
	private ExtensionList extLst;

	public ViewProperties2(XmlReader reader)
	{
		super();

		initFields();
		readAttributes(reader, new com.aspose.slides.internal.odf.ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (childNames.indexOf(name))
				{
					case 0:
					{
						lastView = ViewTypeConverter.fromName(value);
						return true;
					}
					case 1:
					{
						showComments = NumberParser.parseBoolean(value);
						return true;
					}
					default: return false;
				}
			}
		});

		// An empty element has no children, so reading stops after the attributes.
		if (reader.isEmptyElement())
		    return;
		{
			final String parentName = reader.getLocalName();
			// skip is set when the reader has already moved past the element just read
			boolean skip = false;
			// While skip is set, the current node is examined again instead of calling readNext,
			// as long as the reader does not report isEmpty. This is how the node the reader
			// already moved to is still processed.
			while ((skip && !reader.isEmpty()) || reader.readNext())
			{
				skip = false;
				// node type 15 is an end element, 1 a start element
				if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.equals(reader.getLocalName(), parentName))
               		break;
				if (reader.getNodeType() == XmlNodeType.Element)
				{
					// Indexes 2 to 9 are the known children. A repeated child replaces the earlier
					// one.
					switch (childNames.indexOf(reader.getLocalName()))
					{
						case 2:
						{
							normalViewPr = new NormalViewProperties(reader);
							break;
						}
						case 3:
						{
							slideViewPr = new SlideViewProperties(reader);
							break;
						}
						case 4:
						{
							outlineViewPr = new PresentationViewSettings(reader);
							break;
						}
						case 5:
						{
							notesTextViewPr = new NotesTextViewProperties(reader);
							// Only the notesTextViewPr and sorterViewPr constructors, and the
							// default branch, set skip. The other cases let readNext advance past
							// the end of the child.
							skip = true;
							break;
						}
						case 6:
						{
							sorterViewPr = new SorterViewProperties(reader);
							skip = true;
							break;
						}
						case 7:
						{
							notesViewPr = new ViewProperties(reader);
							break;
						}
						case 8:
						{
							gridSpacing = new ShapeExtent(reader);
							break;
						}
						case 9:
						{
							extLst = new ExtensionList(reader);
							break;
						}
						default:
							// Unknown children are skipped whole, so their descendants are never
							// matched against childNames.
							reader.skipElement();
							skip = true;
							break;
					}
				}
			}
		}
	}

	public ViewProperties2()
	{
        super();
        initFields();
    }
	
	private void initFields()
	{
		lastView = sldViewDefault;
		showComments = true;
	}

	@Override
	public void writeTo(String nodePrefix, UriMappingXmlReader writer, String nodeName)
	{
		// nodePrefix is ignored: the element is always written as p:nodeName in the PresentationML
		// namespace. The xmlns:a and xmlns:r declarations are added only when those namespaces do
		// not already resolve.
		writer.writeAttribute("p", nodeName, "http://schemas.openxmlformats.org/presentationml/2006/main");
		if (writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
			writer.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
		if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

		// lastView is omitted while it equals sldViewDefault.
		if (lastView != sldViewDefault)
			writer.writeUriAttribute("lastView", ViewTypeConverter.toName(lastView));

		// Because this is written only when showComments is false, the emitted value is always
		// "0".
		if (!showComments)
			writer.writeUriAttribute("showComments", showComments ? "1" : "0");

		// Children are written in this fixed order regardless of the order in which they were
		// read.
		if (normalViewPr != null)
			normalViewPr.writeTo("p", writer, "normalViewPr");
		if (slideViewPr != null)
			slideViewPr.writeTo("p", writer, "slideViewPr");
		if (outlineViewPr != null)
			outlineViewPr.writeTo("p", writer, "outlineViewPr");
		if (notesTextViewPr != null)
			notesTextViewPr.writeTo("p", writer, "notesTextViewPr");
		if (sorterViewPr != null)
			sorterViewPr.writeTo("p", writer, "sorterViewPr");
		if (notesViewPr != null)
			notesViewPr.writeTo("p", writer, "notesViewPr");
		if (gridSpacing != null)
			gridSpacing.writeTo("p", writer, "gridSpacing");
		if (extLst != null)
			extLst.writeTo("p", writer, "extLst");
		writer.writeEndElement();
	}

	/**
	 * Code for the "sldView" view, used as both the default and the value that suppresses lastView
	 * on output.
	 */
	public static final int sldViewDefault = ViewTypeConverter.fromName("sldView");
	/**
	 * Positions are significant: 0 and 1 are attributes and 2 to 9 are children, matching the case
	 * numbers in the constructor.
	 */
	private static final NameIndex childNames = new NameIndex("lastView", "showComments", "normalViewPr", "slideViewPr",
		"outlineViewPr", "notesTextViewPr", "sorterViewPr", "notesViewPr", "gridSpacing", "extLst");

	/**
	 * Each add method throws if its child is already present, whether it came from reading or from
	 * an earlier add call.
	 */
	public final NormalViewProperties addNormalViewPr()
	{
		if (normalViewPr != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <normalViewPr> element can be added.");
		normalViewPr = new NormalViewProperties();
		return normalViewPr;
	}

	public final SlideViewProperties addSlideViewPr()
	{
		if (slideViewPr != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <slideViewPr> element can be added.");
		slideViewPr = new SlideViewProperties();
		return slideViewPr;
	}

	public final ViewProperties addNotesViewPr()
	{
		if (notesViewPr != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <notesViewPr> element can be added.");
		notesViewPr = new ViewProperties();
		return notesViewPr;
	}

	/**
	 * <para>Last View. Specifies the view which was last active for this presentation.</para>
	 */
	public final int getLastView()
	{
		return lastView;
	}

	public final void setLastView(int value)
	{
		lastView = value;
	}

	/**
	 * <para>Show Comments. Specifies whether or not to display comments.</para>
	 */
	public final boolean getShowComments()
	{
		return showComments;
	}

	public final void setShowComments(boolean value)
	{
		showComments = value;
	}

	/**
	 * <para>Normal View Properties.</para>
	 */
	public final NormalViewProperties getNormalViewPr()
	{
		return normalViewPr;
	}

	/**
	 * <para>Slide View Properties.</para>
	 */
	public final SlideViewProperties getSlideViewPr()
	{
		return slideViewPr;
	}

	/**
	 * <para>Outline View Properties.</para>
	 */
	public final PresentationViewSettings getOutlineViewPr()
	{
		return outlineViewPr;
	}

	/**
	 * <para>Properties related to the view properties of notes.</para>
	 */
	public final ViewProperties getNotesViewPr()
	{
		return notesViewPr;
	}
}
