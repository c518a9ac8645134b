/*
 * Reads and writes the document-content part of an ODP package. Reading scans the XML reader for
 * each document-content element, stores it on the presentation's ODP document info, and applies
 * slide layouts using a style cache built from its automatic styles. Writing builds a new content
 * element, adds one draw page per slide and serializes it as document-content. Each pass is
 * bracketed by the base class's begin and end calls.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

import java.util.Iterator;

class OdpSlideReaderWriter extends OdpSerializationContextBase
{
	final void readContent(Presentation aPresentation)
	{
		beginRead();
		while (getReader().read())
		{
			// Every matching element is processed, so a later document-content element replaces
			// the one stored on the document info.
			if (getReader().getNodeType() == XmlNodeType.Element && ("document-content".equals(getReader().getLocalName())))
			{
				com.aspose.slides.internal.odf.OfficeContentElement officeDocumentContentElement = new com.aspose.slides.internal.odf.OfficeContentElement(getReader());

				aPresentation.getOdpDocumentInfo().setDocumentContent(officeDocumentContentElement);

				SlideStyleCache slideStyleCache = new SlideStyleCache(getPropertyContext(), officeDocumentContentElement.getAutomaticStyles());

				LayoutApplier2.applyLayouts(aPresentation, officeDocumentContentElement.getBody(), slideStyleCache);
			}
		}
		endRead();
	}

	final void writeContent(Presentation aPresentation)
	{
		beginWrite();

		// Create the office:document-content element.
		com.aspose.slides.internal.odf.OfficeContentElement officeDocumentContentElement = new com.aspose.slides.internal.odf.OfficeContentElement();

		writeSlides(aPresentation, officeDocumentContentElement);

		officeDocumentContentElement.writeTo(null, getWriter(), "document-content");

		endWrite();

	}

	public OdpSlideReaderWriter(com.aspose.slides.internal.packaging2.PackageEntry entry, OdpContext context)
	{
		super(entry, context);
	}

	public OdpSlideReaderWriter(com.aspose.slides.internal.packaging2.PackageEntry entry, OdpSerializationContext context)
	{
		super(entry, context);
	}

	private void writeSlides(Presentation aPresentation, com.aspose.slides.internal.odf.OfficeContentElement documentContentElement)
	{
		com.aspose.slides.internal.odf.StyleCollectionElement automaticStyles = documentContentElement.addAutomaticStyles();

		// All slides share one automatic styles collection through these options, so the styles
		// produced for every slide land in the same element.
		ImportOptions importOptions = new ImportOptions(automaticStyles, getOdpContext(), com.aspose.slides.ms.System.StringExtensions.EMPTY);

		com.aspose.slides.internal.odf.SpreadsheetContent spreadsheetContentElement = (com.aspose.slides.internal.odf.SpreadsheetContent)documentContentElement.getBody().createBody("presentation").getValue();

		Iterator iterator = aPresentation.getSlides().iterator();
		try
		{
			while (iterator.hasNext())
			{
				Slide slide = (Slide)iterator.next();

				// The current slide is set on the context before its page is serialized, so the
				// context names the slide being written.
				importOptions.getContext().setCurrentSlide(slide);

				com.aspose.slides.internal.odf.DrawPageElement drawPageElement = spreadsheetContentElement.addPage();
				ShapeListHelper.serializeSlide(slide, drawPageElement, importOptions);
			}
		}
		finally
		{
			// Iterators that implement IDisposable are disposed even when serialization throws.
			if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
	}
}
