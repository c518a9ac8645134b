/*
 * Reads an ODF document-statistics element's count attributes into fifteen fields and writes them
 * back out as attributes. Every count starts at the 32-bit all-ones value 0xFFFFFFFFL, which marks
 * it as absent. The reading constructor overwrites only the counts whose attributes appear.
 * writeTo emits a count only if its low 32 bits differ from that marker, so a count never read is
 * never written. Child elements are ignored on read and none are written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DocumentStatistics extends ElementReader
{
	/**
	 * Every count field holds either a parsed unsigned value or the 0xFFFFFFFFL absent marker set
	 * by clearCounts.
	 */
	private long pageCount;
	private long tableCount;
	private long drawCount;
	private long imageCount;
	private long oleObjectCount;
	private long objectCount;
	private long paragraphCount;
	private long wordCount;
	private long characterCount;
	private long frameCount;
	private long sentenceCount;
	private long syllableCount;
	private long nonWhitespaceCharacterCount;
	private long rowCount;
	private long cellCount;

	/**
	 * The position of each name is the case number in the constructor's switch, so entry 0 maps to
	 * pageCount and entry 14 to cellCount. Inserting or reordering names without renumbering the
	 * cases would store values in the wrong fields.
	 */
	private static final NameIndex attributeNames = new NameIndex(
		"meta:page-count",
		"meta:table-count",
		"meta:draw-count",
		"meta:image-count",
		"meta:ole-object-count",
		"meta:object-count",
		"meta:paragraph-count",
		"meta:word-count",
		"meta:character-count",
		"frame-count",
		"sentence-count",
		"syllable-count",
		"non-whitespace-character-count",
		"meta:row-count",
		"meta:cell-count");

	/**
	 * Builds the statistics from the attributes of the element under the reader.
	 */
	public DocumentStatistics(XmlReader reader)
	{
		// Runs before the attributes are read, so any count whose attribute is missing keeps the
		// absent marker.
		clearCounts();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        pageCount = parseUnsignedInt(value);
                        return true;
                    case 1:
                        tableCount = parseUnsignedInt(value);
                        return true;
                    case 2:
                        drawCount = parseUnsignedInt(value);
                        return true;
                    case 3:
                        imageCount = parseUnsignedInt(value);
                        return true;
                    case 4:
                        oleObjectCount = parseUnsignedInt(value);
                        return true;
                    case 5:
                        objectCount = parseUnsignedInt(value);
                        return true;
                    case 6:
                        paragraphCount = parseUnsignedInt(value);
                        return true;
                    case 7:
                        wordCount = parseUnsignedInt(value);
                        return true;
                    case 8:
                        characterCount = parseUnsignedInt(value);
                        return true;
                    case 9:
                        frameCount = parseUnsignedInt(value);
                        return true;
                    case 10:
                        sentenceCount = parseUnsignedInt(value);
                        return true;
                    case 11:
                        syllableCount = parseUnsignedInt(value);
                        return true;
                    case 12:
                        nonWhitespaceCharacterCount = parseUnsignedInt(value);
                        return true;
                    case 13:
                        rowCount = parseUnsignedInt(value);
                        return true;
                    case 14:
                        cellCount = parseUnsignedInt(value);
                        return true;
                    // Unknown attribute names report false, so readAttributes sees them as not
                    // handled by this element.
                    default:
                        return false;
                }
            }
        });

		// Any content of the element is skipped rather than read, so only attributes carry data.
		skipChildren(reader);
	}

	/**
	 * Creates statistics with every count absent; writeTo would then emit the bare element.
	 */
	public DocumentStatistics()
	{
		clearCounts();
	}

	/**
	 * 0xFFFFFFFFL is the absent marker that writeTo tests for. A parsed value of 4294967295 equals
	 * the marker, so it is treated as absent and omitted on write.
	 */
	private void clearCounts()
	{
		pageCount				= 0xFFFFFFFFL;
		tableCount				= 0xFFFFFFFFL;
		drawCount				= 0xFFFFFFFFL;
		imageCount				= 0xFFFFFFFFL;
		oleObjectCount			= 0xFFFFFFFFL;
		objectCount				= 0xFFFFFFFFL;
		paragraphCount			= 0xFFFFFFFFL;
		wordCount				= 0xFFFFFFFFL;
		characterCount			= 0xFFFFFFFFL;
		frameCount				= 0xFFFFFFFFL;
		sentenceCount			= 0xFFFFFFFFL;
		syllableCount			= 0xFFFFFFFFL;
		nonWhitespaceCharacterCount	= 0xFFFFFFFFL;
		rowCount				= 0xFFFFFFFFL;
		cellCount				= 0xFFFFFFFFL;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		// Opens the output element, which writeEndElement closes at the end; the attributes below
		// must be written between the two calls.
		writer.writeAttribute(prefix, localName, null);

		// Only the low 32 bits are compared. For example, pageCount 12 is written as "12", while a
		// pageCount left at 0xFFFFFFFFL by clearCounts is skipped.
		if ((pageCount & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			writer.writeUriAttribute("meta:page-count", NumberParser.formatUInt32(pageCount));
		if ((tableCount & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			writer.writeUriAttribute("meta:table-count", NumberParser.formatUInt32(tableCount));
		if ((drawCount & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			writer.writeUriAttribute("meta:draw-count", NumberParser.formatUInt32(drawCount));
		if ((imageCount & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			writer.writeUriAttribute("meta:image-count", NumberParser.formatUInt32(imageCount));
		if ((oleObjectCount & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			writer.writeUriAttribute("meta:ole-object-count", NumberParser.formatUInt32(oleObjectCount));
		if ((objectCount & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			writer.writeUriAttribute("meta:object-count", NumberParser.formatUInt32(objectCount));
		if ((paragraphCount & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			writer.writeUriAttribute("meta:paragraph-count", NumberParser.formatUInt32(paragraphCount));
		if ((wordCount & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			writer.writeUriAttribute("meta:word-count", NumberParser.formatUInt32(wordCount));
		if ((characterCount & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			writer.writeUriAttribute("meta:character-count", NumberParser.formatUInt32(characterCount));
		if ((frameCount & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			writer.writeUriAttribute("frame-count", NumberParser.formatUInt32(frameCount));
		if ((sentenceCount & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			writer.writeUriAttribute("sentence-count", NumberParser.formatUInt32(sentenceCount));
		if ((syllableCount & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			writer.writeUriAttribute("syllable-count", NumberParser.formatUInt32(syllableCount));
		if ((nonWhitespaceCharacterCount & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			writer.writeUriAttribute("non-whitespace-character-count", NumberParser.formatUInt32(nonWhitespaceCharacterCount));
		if ((rowCount & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			writer.writeUriAttribute("meta:row-count", NumberParser.formatUInt32(rowCount));
		if ((cellCount & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			writer.writeUriAttribute("meta:cell-count", NumberParser.formatUInt32(cellCount));

		writer.writeEndElement();
	}
}
