/*
 * Produces the XMP metadata stream of a PDF from the document info and compliance settings held by
 * the context. writeTo assembles the packet as nested strings through buildElement and its two
 * helpers, which wrap escaped values in tags. They yield an empty string for empty content, so
 * absent info fields drop out whole. An identification block is added only for PDF/A levels or
 * level 9. The packet is written as the UTF-8 stream body, and addDictionaryEntries marks the
 * stream dictionary as XML metadata.
 */
package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.internal.xmlescape.DocumentInfo;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringExtensions;

public class XmpMetadataWriter extends PdfStreamObject
{
	public XmpMetadataWriter(PdfDocumentContext context)
	{
		super(context);
	}

	public static String buildElement(String tag, String attrs, String content)
	{
		// Empty content makes the enclosing calls collapse too: an empty title gives no rdf:li,
		// hence no rdf:Alt and no dc:title.
		if (!BinaryUtils.isNonEmpty(content))
			return StringExtensions.Empty;

		// A newline follows the open tag only if content starts with "<", and precedes the close
		// tag only if it ends with ">". So ("a","","x") gives "<a>x</a>\n", and wrapping that in b
		// gives "<b>\n<a>x</a>\n</b>\n", because the inner result ends with a newline. attrs must
		// not be null.
		return StringExtensions.concat("<", tag, (attrs.length() == 0 ? StringExtensions.Empty : StringExtensions.concat(" ", attrs)), ">", StringExtensions.startsWith(content, "<") ? "\n" : StringExtensions.Empty, content, (StringExtensions.endsWith(content, ">") ? "\n" : StringExtensions.Empty), "</", tag, ">\n");
	}

	public static String buildSimpleElement(String tag, String content)
	{
		return buildElement(tag, StringExtensions.Empty, content);
	}
	
	public static String buildDateElement(String tag, DateTime date)
	{
		// DateTime.MIN_VALUE stands for an unset date and yields nothing; other dates use the "s"
		// pattern with a literal Z appended.
		return DateTime.areEqual(date, DateTime.MIN_VALUE) ? StringExtensions.Empty : buildElement(tag, StringExtensions.Empty, StringExtensions.concat(date.toString("s"), "Z"));
	}

    private static String escapeXml(String text) {
        if (!BinaryUtils.isNonEmpty(text))
            return text;

        // Ampersands are replaced first; doing it last would turn the "&lt;" just produced into
        // "&amp;lt;".
        text = StringExtensions.replace(text, "&", "&amp;");
        text = StringExtensions.replace(text, "<", "&lt;");
        text = StringExtensions.replace(text, ">", "&gt;");
        return text;
    }
	
	@Override
	public void writeTo(final XrefWriter writer)
	{
		final String headString = StringExtensions.format("<?xpacket begin=\"{0}\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?>\n", Encodings.getUtf8().getString(new byte[] { (byte)0xEF, (byte)0xBB, (byte)0xBF }));
		final String tailString = "<?xpacket end=\"w\"?>\n";
		
		DocumentInfo info = context.getDocumentInfo();
		
		String rdf = StringExtensions.concat(buildDateElement("xmp:CreateDate", info.getCreationDate().getValue()), 
		                                                buildDateElement("xmp:ModifyDate", info.getModificationDate().getValue()), 
		                                                buildSimpleElement("xmp:CreatorTool", escapeXml(info.getCreatorTool())));

			String dc = buildSimpleElement("dc:format", "application/pdf");
			
			dc = StringExtensions.concat(dc, buildSimpleElement("dc:title", buildSimpleElement("rdf:Alt", buildElement("rdf:li", "xml:lang=\"x-default\"", escapeXml(info.getTitle())))), 
			                                       buildSimpleElement("dc:creator", buildSimpleElement("rdf:Seq", buildSimpleElement("rdf:li", escapeXml(info.getAuthor())))),
			                                       buildSimpleElement("dc:description", buildSimpleElement("rdf:Alt", buildElement("rdf:li", "xml:lang=\"x-default\"", escapeXml(info.getSubject())))));
		
            String pdf = StringExtensions.concat(buildSimpleElement("pdf:Keywords", escapeXml(info.getKeywords())), 
		                                         buildSimpleElement("pdf:Producer", escapeXml(info.getProducer())));
		
			String pdfaid = StringExtensions.Empty;
		// When context.isPdfA is false and the level is 9, a pdfuaid part of 1 is written instead;
		// otherwise the block stays empty and adds nothing to the concatenation.
		if (context.isPdfA())
		{
			pdfaid = StringExtensions.concat(buildSimpleElement("pdfaid:part", getConformancePart(context.getSettings().getCompliance())), buildSimpleElement("pdfaid:conformance", getConformanceLetter(context.getSettings().getCompliance())));
			pdfaid = buildElement("rdf:Description", "rdf:about=\"\" xmlns:pdfaid=\"http://www.aiim.org/pdfa/ns/id/\"", pdfaid);
		}
		else if (context.getSettings().getCompliance() == 9)
		{
			pdfaid = buildSimpleElement("pdfuaid:part", "1");
			pdfaid = buildElement("rdf:Description", "rdf:about=\"\" xmlns:pdfuaid=\"http://www.aiim.org/pdfua/ns/id/\"", pdfaid);
		}

		// Each group sits in its own rdf:Description with its namespace; dc always holds
		// dc:format, so its block is never empty.
		rdf = buildElement("rdf:Description", "rdf:about=\"\" xmlns:xmp=\"http://ns.adobe.com/xap/1.0/\"", rdf);
			dc = buildElement("rdf:Description", "rdf:about=\"\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\"", dc);
			pdf = buildElement("rdf:Description", "rdf:about=\"\" xmlns:pdf=\"http://ns.adobe.com/pdf/1.3/\"", pdf);

			String temp = StringExtensions.concat(rdf, dc, pdf, pdfaid);
			
		temp = buildElement("rdf:RDF", "xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\"", temp);
		String metadata = StringExtensions.concat(headString, buildElement("x:xmpmeta", "xmlns:x=\"adobe:ns:meta/\" x:xmptk=\"PDFNet\"", temp), tailString);
		byte[] data = Encodings.getUtf8().getBytes(metadata);

        write(data, 0, data.length);
		
		super.writeTo(writer);
	}

	// Maps a compliance level to its PDF/A conformance letter
	private static String getConformanceLetter(int value)
	{
		// Levels outside the handled cases throw, so writeTo reaches this only inside its isPdfA
		// branch; for example, level 6 yields part 2 with letter B, and level 10 yields part 2
		// with letter U.
		switch (value)
		{
			case 3:
			case 5:
			case 7:
				return "A";
			case 4:
			case 6:
			case 8:
				return "B";
			case 10:
				return "U";
		}
		throw new ArgumentOutOfRangeException("compliance");
	}

	// Maps a compliance level to its PDF/A part number
	private static String getConformancePart(int value)
	{
		switch (value)
		{
			case 3:
			case 4:
				return "1";
			case 5:
			case 6:
			case 10:
				return "2";
			case 7:
			case 8:
				return "3";
		}
		throw new ArgumentOutOfRangeException("compliance");
	}

	@Override
	public void addDictionaryEntries(final XrefWriter writer)
	{
		writer.addEntry("/Type", "/Metadata");
		writer.addEntry("/Subtype", "/XML");
	}
}
