/*
 * Reads a slide element from XML and writes it back. It holds three boolean attributes and five
 * optional or required child parts. The XmlReader constructor first sets all three flags to true.
 * It then fills the flags from attributes and the parts from child elements, using one shared name
 * table. The no-argument constructor builds an empty slide with only cSld, and callers add other
 * parts through the create methods. writeTo opens the element, declares any namespaces not already
 * in scope, writes each false flag and then the present children in table order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Slide extends ElementReader
{
	/**
	 * Each of these three flags is true unless the XML or a setter makes it false.
	 */
	private boolean showMasterShapes;
	private boolean showMasterPlaceholderAnimations;
	private boolean show;
	private CommonSlideData commonSlideData;
	private ColorMapOverride colorMapOverride;
	private SlideTransition4 transition;
	private SlideTiming timing;
	private ExtensionContainer extensionList;

	/**
	 * One table serves both parsing passes. Indices 0 to 2 are attribute names and indices 3 to 7
	 * are child names, so the case numbers in both handlers depend on this order. Inserting a name
	 * would silently remap them.
	 */
	private static final NameIndex childElementNames = new NameIndex(
		"showMasterSp",
		"showMasterPhAnim",
		"show",
		"cSld",
		"clrMapOvr",
		"transition",
		"timing",
		"extLst");

	//#region Factory&Initialization

	public Slide(XmlReader reader)
	{
		// The flags are set before parsing so that any attribute absent from the XML leaves its
		// flag true. parseBoolean then overwrites only the flags that are present.
		initFlags();
		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				// Returning false marks a name as not handled here. A child name such as cSld maps
				// to index 3 and also falls to default.
				switch (childElementNames.getIndex(name))
				{
					case 0:
						showMasterShapes = NumberParser.parseBoolean(value);
						return true;
					case 1:
						showMasterPlaceholderAnimations = NumberParser.parseBoolean(value);
						return true;
					case 2:
						show = NumberParser.parseBoolean(value);
						return true;
					default:
						return false;
				}
			}
		});

		readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				// Child names are looked up in the same table, where indices 0 to 2 fall to
				// default and are reported unhandled. A repeated child replaces the one read
				// before it.
				switch (childElementNames.getIndex(reader.getLocalName()))
				{
					case 3:
						commonSlideData = new CommonSlideData(reader);
						break;
					case 4:
						colorMapOverride = new ColorMapOverride(reader);
						break;
					case 5:
						transition = new SlideTransition4(reader);
						break;
					case 6:
						timing = new SlideTiming(reader);
						break;
					case 7:
						extensionList = new ExtensionContainer(reader);
						break;
					default:
						return false;
				}
				return true;
			}
		});
	}

	public Slide()
	{
		initFlags();
		// Only cSld is created at once because writeTo writes it without a null check. The
		// optional parts stay null until a create method or a setter fills them.
		commonSlideData = new CommonSlideData();
	}

	// Defaults used when the attributes are absent.
	private void initFlags()
	{
		showMasterShapes = true;
		showMasterPlaceholderAnimations = true;
		show = true;
	}

	//#endregion

	//#region Save

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		// The element opened here is closed by writeEndElement at the end of this method. All
		// attributes, including the namespace declarations, must therefore be written before the
		// first child.
		writer.writeAttribute("p", name, "http://schemas.openxmlformats.org/presentationml/2006/main");

		// Declare the namespaces the content may use, unless already in scope.
		if (writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
			writer.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");

		if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

		if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/math") == null)
			writer.writeQualifiedAttribute("xmlns", "m", null, "http://schemas.openxmlformats.org/officeDocument/2006/math");

		if (writer.resolveValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main") == null)
			writer.writeQualifiedAttribute("xmlns", "w", null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main");

		if (writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing") == null)
			writer.writeQualifiedAttribute("xmlns", "wp", null, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");

		if (writer.resolveValue("http://schemas.microsoft.com/office/drawing/2010/main") == null)
			writer.writeQualifiedAttribute("xmlns", "a14", null, "http://schemas.microsoft.com/office/drawing/2010/main");

		if (writer.resolveValue("http://schemas.openxmlformats.org/markup-compatibility/2006") == null)
			writer.writeQualifiedAttribute("xmlns", "mc", null, "http://schemas.openxmlformats.org/markup-compatibility/2006");

		if (writer.resolveValue("http://schemas.microsoft.com/office/powerpoint/2010/main") == null)
			writer.writeQualifiedAttribute("xmlns", "p14", null, "http://schemas.microsoft.com/office/powerpoint/2010/main");

		if (writer.resolveValue("http://schemas.microsoft.com/office/powerpoint/2012/main") == null)
			writer.writeQualifiedAttribute("xmlns", "p15", null, "http://schemas.microsoft.com/office/powerpoint/2012/main");

		if (writer.resolveValue("http://schemas.microsoft.com/office/powerpoint/2015/09/main") == null)
			writer.writeQualifiedAttribute("xmlns", "p159", null, "http://schemas.microsoft.com/office/powerpoint/2015/09/main");


		// A flag is written only when it is false, so the emitted value is always 0. A true flag
		// is left out and reads back as true through initFlags.
		if (!showMasterShapes)
			writer.writeUriAttribute("showMasterSp", showMasterShapes ? "1" : "0");

		if (!showMasterPlaceholderAnimations)
			writer.writeUriAttribute("showMasterPhAnim", showMasterPlaceholderAnimations ? "1" : "0");

		if (!show)
			writer.writeUriAttribute("show", show ? "1" : "0");

		// Children are written in table order, with cSld first. The four optional parts are
		// skipped when null.
		commonSlideData.writeTo("p", writer, "cSld");

		if (colorMapOverride != null)
			colorMapOverride.writeTo("p", writer, "clrMapOvr");

		if (transition != null)
			transition.writeTo("p", writer, "transition");

		if (timing != null)
			timing.writeTo("p", writer, "timing");

		if (extensionList != null)
			extensionList.writeTo("p", writer, "extLst");

		writer.writeEndElement();
	}

	//#endregion

	//#region Properties

	public final ColorMapOverride createColorMapOverride()
	{
		// At most one override may exist, whether it was read from XML or created here. A second
		// call throws instead of replacing the first, and createTransition and createTiming follow
		// the same rule.
		if (colorMapOverride != null)
			throw new Exception("Only one <clrMapOvr> element can be added.");
		return (colorMapOverride = new ColorMapOverride());
	}

	public final SlideTransition4 createTransition()
	{
		if (transition != null)
			throw new Exception("Only one <transition> element can be added.");
		return (transition = new SlideTransition4());
	}

	public final SlideTiming createTiming()
	{
		if (timing != null)
			throw new Exception("Only one <timing> element can be added.");
		return (timing = new SlideTiming());
	}

	public final void setExtensionList(Extension value)
	{
		// The cast throws ClassCastException for any Extension that is not an ExtensionContainer.
		// A null value is accepted and leaves extLst out of the saved output.
		extensionList = (ExtensionContainer)value;
	}

	public final boolean isShowMasterShapes()
	{
		return this.showMasterShapes;
	}

	public final void setShowMasterShapes(boolean value)
	{
		this.showMasterShapes = value;
	}

	public final boolean isShowMasterPlaceholderAnimations()
	{
		return this.showMasterPlaceholderAnimations;
	}

	public final void setShowMasterPlaceholderAnimations(boolean value)
	{
		this.showMasterPlaceholderAnimations = value;
	}

	public final boolean isShow()
	{
		return this.show;
	}

	public final void setShow(boolean value)
	{
		this.show = value;
	}

	public final CommonSlideData getCommonSlideData()
	{
		return commonSlideData;
	}
	public final ColorMapOverride getColorMapOverride()
	{
		return colorMapOverride;
	}
	public final SlideTransition4 getTransition()
	{
		return transition;
	}
	public final SlideTiming getTiming()
	{
		return timing;
	}
	public final Extension getExtensionList()
	{
		return extensionList;
	}

	//#endregion
}
