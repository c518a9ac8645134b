/*
 * Reads and writes the root element of a chart drawing part, which holds an ordered list of size
 * anchors. The reading constructor turns each relSizeAnchor or absSizeAnchor child into a
 * RelativeSizeAnchor or AbsoluteSizeAnchor, and addAnchor builds empty ones by the same names;
 * both append to the shared anchors list. writeTo opens the c-prefixed element and declares each
 * of its namespaces that the writer cannot yet resolve. It then writes every anchor under the cdr
 * prefix in list order and closes the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

//----------------------------------------------------------------------
// The parent of all child elements specifying anchors for chart drawing objects. This element is the root element of the chart drawing part.
//----------------------------------------------------------------------

public class ChartDrawing extends ElementReader
{
	/**
	 * Anchors keep their input order. Each entry's name selects its concrete type: relSizeAnchor
	 * holds a RelativeSizeAnchor and absSizeAnchor holds an AbsoluteSizeAnchor.
	 */
	private List<NamedElement> anchors;
	
	/**
	 * Positions matter: index 0 must stay relSizeAnchor and index 1 absSizeAnchor, because the
	 * constructor, writeTo and addAnchor all switch on these numbers.
	 */
	private static final NameIndex ANCHOR_NAMES = new NameIndex("relSizeAnchor", "absSizeAnchor");
	
	public ChartDrawing(XmlReader reader)
	{
		// The list must exist before readChildren runs, since the handler appends to it.
		initAnchors();
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader element)
			{
				switch (ANCHOR_NAMES.getIndex(reader.getName()))
				{
					case 0:
					{
						RelativeSizeAnchor twoCellAnchor = new RelativeSizeAnchor(reader);
						anchors.addItem(new NamedElement("relSizeAnchor", twoCellAnchor));
						break;
					}
					case 1:
					{
						AbsoluteSizeAnchor drawingAnchor = new AbsoluteSizeAnchor(reader);
						anchors.addItem(new NamedElement("absSizeAnchor", drawingAnchor));
						break;
					}
					// Any other child name yields false and adds nothing to the list.
					default:
						return false;
				}
				return true;
			}
		});
	}
	
	public ChartDrawing()
	{
		// Starts with an empty anchor list; anchors then come from addAnchor or from the list
		// returned by getAnchors.
		initAnchors();
	}
	
	private void initAnchors()
	{
		anchors = new List<NamedElement>();
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute("c", localName, "http://schemas.openxmlformats.org/drawingml/2006/chart");
		
		// Each prefix is declared only when resolveValue finds no mapping for its namespace, so a
		// namespace already in scope from an enclosing element is not declared again.
		if (writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing") == null)
			writer.writeQualifiedAttribute("xmlns", "cdr", null, "http://schemas.openxmlformats.org/drawingml/2006/chartDrawing");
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
		if (writer.resolveValue("http://schemas.openxmlformats.org/presentationml/2006/main") == null)
			writer.writeQualifiedAttribute("xmlns", "p", null, "http://schemas.openxmlformats.org/presentationml/2006/main");
		if (writer.resolveValue("http://schemas.microsoft.com/office/powerpoint/2010/main") == null)
			writer.writeQualifiedAttribute("xmlns", "p14", null, "http://schemas.microsoft.com/office/powerpoint/2010/main");
		
		Iterator<NamedElement> iterator = anchors.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement anchor = iterator.next();
				// There is no default case, so an entry whose name is neither anchor name is
				// skipped without output; such an entry can only enter through the list returned
				// by getAnchors.
				switch (ANCHOR_NAMES.getIndex(anchor.getName()))
				{
					case 0:
					{
						((RelativeSizeAnchor)anchor.getValue()).writeTo("cdr", writer, anchor.getName());
						break;
					}
					case 1:
					{
						((AbsoluteSizeAnchor)anchor.getValue()).writeTo("cdr", writer, anchor.getName());
						break;
					}
				}
			}
		}
		finally
		{
			// Disposes the iterator only when it implements IDisposable, and does so even when
			// writing an anchor throws.
			if (iterator instanceof IDisposable)
				((IDisposable)iterator).dispose();
		}
		// Closes the c-prefixed element begun at the start of this method, after all anchors.
		writer.writeEndElement();
	}
	
	/**
	 * Creates an empty anchor of the named kind, appends it to the end of the list and returns
	 * that same entry for the caller to fill in; addAnchor("absSizeAnchor"), for example, yields
	 * an entry wrapping a new AbsoluteSizeAnchor. Any other name throws an exception whose message
	 * includes the name.
	 */
	public final NamedElement addAnchor(String name)
	{
		NamedElement anchor;
		switch (ANCHOR_NAMES.getIndex(name))
		{
			case 0:
			{
				anchor = new NamedElement("relSizeAnchor", new RelativeSizeAnchor());
				break;
			}
			case 1:
			{
				anchor = new NamedElement("absSizeAnchor", new AbsoluteSizeAnchor());
				break;
			}
			default:
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
		}
		anchors.addItem(anchor);
		return anchor;
	}
	
	/**
	 * Returns the live list, not a copy, so additions and removals through it change what writeTo
	 * emits.
	 */
	public final List<NamedElement> getAnchors()
	{
		return anchors;
	}
}
