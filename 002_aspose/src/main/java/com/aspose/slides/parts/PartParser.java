/*
 * Base for classes that read or write the XML of one package part. A subclass is built with either
 * a relationship schema or an element schema. A single parsed flag lets an instance start only one
 * session: parse turns the part's stream into a reader through markup-compatibility preprocessing
 * and ContentBuilder, while beginWriting and endWriting collect XML in an in-memory buffer and
 * store the bytes back on the part. A second call to parse or beginWriting on the same instance
 * throws, so reading and writing a part need separate instances.
 */
package com.aspose.slides.parts;
import com.aspose.slides.internal.fonts.ParseException;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.gradientfill.ContentBuilder;
import com.aspose.slides.gradientfill.MarkupCompatPreprocessor;
import com.aspose.slides.gradientfill.SegmentReader;
import com.aspose.slides.gradientfill.SegmentTable;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.internal.io.TextReader;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.schema.SchemaSet;
import com.aspose.slides.ms.System.Xml.XmlTextWriter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.text.EncodingHolder;

public abstract class PartParser
{
    private RelationshipSchema relationshipSchema;
    private ElementSchema elementSchema;
    /**
     * Shared guard for parse and beginWriting; once either has run, neither may run again on this
     * instance.
     */
    private boolean parsed = false;

    private PartHolder part;
    /**
     * Null until parse has run.
     */
    private XmlReader reader;
    /**
     * Null until beginWriting has run.
     */
    private XmlTextWriter writer;
    /**
     * Receives the serialized XML between beginWriting and endWriting.
     */
    private ByteStream buffer;

    protected RelationshipSchema getRelationshipSchema()
    {
        return relationshipSchema;
    }

    protected ElementSchema getElementSchema()
    {
        return elementSchema;
    }

    protected XmlReader getReader()
    {
        return reader;
    }

    protected XmlWriter getWriter()
    {
        return writer;
    }

    protected PartHolder getPart() { return part; }

    /**
     * Only the relationship schema is set here, so getElementSchema returns null for parsers built
     * this way.
     */
    protected PartParser(PartHolder part, RelationshipSchema relationshipSchema)
    {
        this.part = part;
        this.relationshipSchema = relationshipSchema;
    }

    /**
     * Only the element schema is set here, so getRelationshipSchema returns null for parsers built
     * this way.
     */
    protected PartParser(PartHolder part, ElementSchema elementSchema)
    {
        this.part = part;
        this.elementSchema = elementSchema;
    }

    protected abstract void parseContent(String... values);

    protected void parse(SchemaSet vsc, SortedList<String, String> namespaces, boolean ignoreCompatibility)
    {
        if (parsed)
            throw new SystemException(StringHelper.concat("Parsing must be started once time per instance of PartParser. ", "One instance of PartParser corresponds to one part."));
        parsed = true;
        // The reader from createPartReader is wrapped by ContentBuilder with the schema set and
        // namespace map, and getReader only returns it after this call.
        reader = ContentBuilder.build(createPartReader(vsc, ignoreCompatibility), vsc, namespaces);
    }

    private TextReader createPartReader(SchemaSet vsc, boolean ignoreCompatibility)
    {
        boolean preprocess = vsc == null && false;
        FontSource baseStream = getPart().getStream();
        // When compatibility is ignored, the stream is first replaced by one whose
        // markup-compatibility declarations are turned into comments.
        if (ignoreCompatibility)
            baseStream = MarkupCompatPreprocessor.replaceDeclarationsWithComments(baseStream);
        // processMarkup consumes the stream to build its segment table, so the position is saved
        // and restored; without the seek the SegmentReader would start past the data it must read.
        long startingPosition = baseStream.getPosition();
        SegmentTable table = MarkupCompatPreprocessor.processMarkup(baseStream, preprocess);
        baseStream.seek(startingPosition, 0);
        return new SegmentReader(baseStream, table);
    }

    protected void markDirty()
    {
        part.setDirty(true);
    }

    protected void beginWriting()
    {
        if (parsed)
            throw new ParseException(StringHelper.concat("Parsing must be started once time per instance of PartParser. ", "One instance of PartParser corresponds to one part."));

        parsed = true;
        // Each writing session gets a fresh buffer. setFormatting gets 1 when the owning package
        // is formatted and 0 otherwise, with an indentation of 4.
        buffer = new ByteStream();
        writer = new XmlTextWriter(buffer, EncodingHolder.getDefaultEncoding());
        writer.setIndentation(4);
        writer.setFormatting(getPart().getPackage().isFormatted() ? 1 : 0);
        writer.writeStartDocument(true);
    }

    protected void endWriting()
    {
        // Needs beginWriting to have run first, since writer and buffer are only created there;
        // after the writer is closed, the whole buffer replaces the part's data.
        writer.writeEndDocument();
        writer.flush();
        writer.close();

        getPart().setData(buffer.toArray());
    }
}
