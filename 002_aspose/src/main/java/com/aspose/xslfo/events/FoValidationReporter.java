/*
 * Turns each validation callback of the Handler interface into a readable message and passes it to
 * the MessageSink given to the constructor. Each writeX override fills the positional placeholders
 * of a fixed template with StringHelper.format, using element names, property names or values from
 * its arguments. All but two templates end with the line and column read from the Context. Every
 * message goes through report, so when the sink is null all messages are dropped. The sink is the
 * only state the class keeps.
 */
package com.aspose.xslfo.events;

import com.aspose.p6a2feef8.nodes.Handler;
import com.aspose.xslfo.nodes.convert.Option;
import com.aspose.p6a2feef8.QualifiedName;
import com.aspose.fop.render.Attribute2;
import com.aspose.engine.context.Context;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

public class FoValidationReporter implements Handler
{
    /**
     * Set only in the constructor and may be null; report checks it before each message.
     */
    private MessageSink errorSink = null;

    public FoValidationReporter(MessageSink errorSink)
    {
        this.errorSink = errorSink;
    }

    // Forwards the message to the sink; messages are dropped when no sink is set.
    private void report(String message)
    {
        if (errorSink != null)
        {
            errorSink.accept(message);
        }
    }

    @Override
    public void writeNode(Object source, String arg1, QualifiedName arg2, Context ctx)
    {
        // This is the one position formatter that passes ctx.getLine() and getColumn() straight
        // through rather than via TypeConverter.toText. It inserts only the QualifiedName's name.
        // The Java literal "\\" becomes one backslash, so the suffix reads Line(n)\Col(m).
        report(StringHelper.format("For \"{0}\", only one \"{1}\" may be declared. Line({2})\\Col({3})", arg1, arg2.getName(), ctx.getLine(), ctx.getColumn()));
    }

    @Override
    public void writeElement(Object source, String arg1, String arg2, String arg3, boolean flag, Context ctx)
    {
        // The template states that arg2 must come before arg3 inside arg1; the boolean takes no
        // placeholder.
        report(StringHelper.format("For \"{0}\", \"{1}\" must be declared before \"{2}\"! Line({3})\\Col({4})", arg1, arg2, arg3, TypeConverter.toText(ctx.getLine()), TypeConverter.toText(ctx.getColumn())));
    }

    @Override
    public void writeRefNode(Object source, String arg1, QualifiedName qualifiedName, String arg3, Context ctx)
    {
        // The child's name comes first as {0}, the parent arg1 is {1}, and arg3 fills the
        // bracketed detail {2}.
        report(StringHelper.format("\"{0}\" is not a valid child of \"{1}\"![ {2}] Line({3})\\Col({4})", qualifiedName.getName(), arg1, arg3, TypeConverter.toText(ctx.getLine()), TypeConverter.toText(ctx.getColumn())));
    }

    @Override
    public void writeFlagged(Object source, String arg1, String arg2, boolean flag, Context ctx)
    {
        // The parent element arg1 fills {0} and the required content model arg2 fills the
        // bracketed {1}.
        report(StringHelper.format("\"{0}\" is missing) child elements.[ Required content model: {1}] Line({2})\\Col({3})", arg1, arg2, TypeConverter.toText(ctx.getLine()), TypeConverter.toText(ctx.getColumn())));
    }

    @Override
    public void writeValue(Object source, String arg1, String arg2, Context ctx)
    {
        report(StringHelper.format("Element \"{0}\" is missing required property \"{1}\"! Line({2})\\Col({3})", arg1, arg2, TypeConverter.toText(ctx.getLine()), TypeConverter.toText(ctx.getColumn())));
    }

    @Override
    public void writeBoolValue(Object source, String arg1, String arg2, boolean flag, Context ctx)
    {
        // The placeholders take the arguments in reverse order: arg2, the repeated ID, goes to {0}
        // and arg1, the element carrying it, goes to {1}, matching the wording "ID ... (found on
        // ...)".
        report(StringHelper.format("Property ID \"{0}\" (found on \"{1}\") previously used; ID values must be unique within a document! Any reference to it will be considered a reference to the first occurrence in the document. Line({2})\\Col({3})", arg2, arg1, TypeConverter.toText(ctx.getLine()), TypeConverter.toText(ctx.getColumn())));
    }

    @Override
    public void writeStringValue(Object source, String arg1, String arg2, Context ctx)
    {
        // Only arg2, the repeated profile name, enters the text, so the line is {1} and the column
        // is {2}.
        report(StringHelper.format("Duplicate color profile profile name: {0} Line({1})\\Col({2})", arg2, TypeConverter.toText(ctx.getLine()), TypeConverter.toText(ctx.getColumn())));
    }

    @Override
    public void writeTextValue(Object source, String arg1, String arg2, Context ctx)
    {
        report(StringHelper.format("The page master name (\"{0}\") must be unique across page-masters and page-sequence-masters. Line({1})\\Col({2})", arg2, TypeConverter.toText(ctx.getLine()), TypeConverter.toText(ctx.getColumn())));
    }

    @Override
    public void writeContext(Object source, Context ctx)
    {
        // No names are inserted, so the position takes placeholders {0} and {1}.
        report(
            StringHelper.format("Only an fo:block-container that does not generate absolutely positioned areas may have one or more fo:markers as its initial children. Line({0})\\Col({1})", TypeConverter
                .toText(ctx.getLine()), TypeConverter.toText(ctx.getColumn())));
    }

    @Override
    public void writeSymbol(Object source, String arg1, String arg2, Context ctx)
    {
        // arg2 is the only name placed; the position follows as {1} and {2}.
        report(StringHelper.format("fo:marker must be an initial child: {0} Line({1})\\Col({2})", arg2, TypeConverter.toText(ctx.getLine()), TypeConverter.toText(ctx.getColumn())));
    }

    @Override
    public void writeName(Object source, String arg1, String arg2, Context ctx)
    {
        report(
            StringHelper.format("fo:marker \"marker-class-name\" must be unique for same parent: {0} Line({1})\\Col({2})", arg2, TypeConverter.toText(ctx.getLine()), TypeConverter.toText(ctx
                .getColumn())));
    }

    @Override
    public void writeNodeFlag(Object source, String arg1, QualifiedName qualifiedName, boolean flag, Context ctx)
    {
        // Passes the QualifiedName object itself as {1}, not its getName() value as writeNode and
        // writeRefNode do, so the text depends on how StringHelper.format renders that object.
        report(StringHelper.format("Invalid property encountered on \"{0}\": {1} Line({2})\\Col({3})", arg1, qualifiedName, TypeConverter.toText(ctx.getLine()), TypeConverter.toText(ctx.getColumn())));
    }

    @Override
    public void writeOption(Object source, String name, String arg2, String arg3, Option option, Context ctx)
    {
        // arg2 and arg3 form the property="value" pair, and option fills the bracketed {2} slot.
        report(StringHelper.format("Invalid property value encountered in {0}=\"{1}\"[: {2}] Line({3})\\Col({4})", arg2, arg3, option, TypeConverter.toText(ctx.getLine()), TypeConverter.toText(ctx
            .getColumn())));
    }

    @Override
    public void writeLabel(Object source, String arg1, String arg2, Context ctx)
    {
        // The unimplemented feature arg2 comes first and the element arg1 second.
        report(StringHelper.format("The following feature isn't implemented yet: {0} (on {1}) Line({2})\\Col({3})", arg2, arg1, TypeConverter.toText(ctx.getLine()), TypeConverter.toText(ctx.getColumn())));
    }

    @Override
    public void writeEnd(Object source, String arg1, Context ctx)
    {
        report(StringHelper.format("Missing attribute on {0}: Either external-destination or internal-destination must be specified.Line({1})\\Col({2})", arg1, TypeConverter
            .toText(ctx.getLine()), TypeConverter.toText(ctx.getColumn())));
    }

    @Override
    public void writeAttribute(Object source, String markerName, Attribute2 attribute2, Context ctx)
    {
        // The text carries only the marker class name and the position.
        report(StringHelper.format("Unable to clone subtree of fo:marker (marker-class-name=\"{0}\") for fo:retrieve-marker. Line({1})\\Col({2})", markerName, TypeConverter.toText(ctx.getLine()), TypeConverter
            .toText(ctx.getColumn())));
    }

    @Override
    public void writeQualified(Object source, String arg1, String arg2, String arg3, Context ctx)
    {
        // The region name arg1 and the two competing region classes arg2 and arg3 fill {0} to {2}.
        report(StringHelper.format("Region-name (\"{0}\") is being mapped to multiple region-classes ({1} and {2}). Line({3})\\Col({4})", arg1, arg2, arg3, TypeConverter
            .toText(ctx.getLine()), TypeConverter.toText(ctx.getColumn())));
    }

    @Override
    public void writeByte(Object source, String name, String arg2, Context ctx)
    {
        // The duplicated flow name arg2 fills {0} and the enclosing element name fills {1}.
        report(StringHelper.format("Duplicate flow-name \"{0}\" found within {1}. Line({2})\\Col({3})", arg2, name, TypeConverter.toText(ctx.getLine()), TypeConverter.toText(ctx.getColumn())));
    }

    @Override
    public void writeCase(Object source, String name, String flowName, Context ctx)
    {
        report(
            StringHelper.format("The flow-name \"{0}\" on {1} could not be mapped to a region-name in the layout-master-set. Line({2})\\Col({3})", flowName, name, TypeConverter.toText(ctx.getLine()), TypeConverter
                .toText(ctx.getColumn())));
    }

    @Override
    public void writeChar(Object source, String name, String arg2, Context ctx)
    {
        report(
            StringHelper.format("The master-reference \"{0}\" on {1} matches no simple-page-master or page-sequence-master. Line({2})\\Col({3})", arg2, name, TypeConverter.toText(ctx.getLine()), TypeConverter
                .toText(ctx.getColumn())));
    }

    @Override
    public void writeElse(Object source, String name, String regionName, Context ctx)
    {
        report(StringHelper.format("The region-name \"{0}\" for {1} is not permitted. Line({2})\\Col({3})", regionName, name, TypeConverter.toText(ctx.getLine()), TypeConverter
            .toText(ctx.getColumn())));
    }

    @Override
    public void writeFlaggedText(Object source, String arg1, String arg2, boolean flag, Context ctx)
    {
        // The element kind arg1 and its name arg2 fill {0} and {1}; as in writeEnd, the position
        // follows the period with no space.
        report(StringHelper.format("Border and padding for {0} \"{1}\" should be \'0\' (See 6.4.14 in XSL 1.1); non-standard values are allowed if relaxed validation is enabled.Line({2})\\Col({3})", arg1, arg2, TypeConverter
            .toText(ctx.getLine()), TypeConverter.toText(ctx.getColumn())));
    }

    @Override
    public void writeHeader(Object source, String arg1, Context ctx)
    {
        report(StringHelper.format("If overflow property is set to \"scroll\" on {0}, a column-count other than \"1\" may not be specified. Line({1})\\Col({2})", arg1, TypeConverter
            .toText(ctx.getLine()), TypeConverter.toText(ctx.getColumn())));
    }

    @Override
    public void writeFooter(Object source, String name, Context ctx)
    {
        // One of the two templates without a Line/Col suffix; only the found element name fills
        // {0}. The escape \' yields a plain apostrophe.
        report(StringHelper.format("First element must be the fo:root formatting object. Found {0} instead. Please make sure you\'re producing a valid XSL-FO document.", name));
    }

    @Override
    public void writeClose(Object source)
    {
        // A fixed string sent without StringHelper.format, so no placeholder substitution takes
        // place.
        report("Document is empty (something might be wrong with your XSLT stylesheet).");
    }

    @Override
    public void writeNodeRef(Object source, String arg1, QualifiedName node, Context ctx)
    {
        // The unknown node goes in as a QualifiedName object, as in writeNodeFlag, and the parent
        // arg1 follows as {1}.
        report(StringHelper.format("Unknown formatting object \"{0}\" encountered (a child of {1}. Line({2})\\Col({3})", node, arg1, TypeConverter.toText(ctx.getLine()), TypeConverter.toText(ctx.getColumn())));
    }

    @Override
    public void writeInt(Object source, String arg1, Context ctx)
    {
        report(StringHelper.format("Alternate text is missing on {0}. Line({1})\\Col({2})", arg1, TypeConverter.toText(ctx.getLine()), TypeConverter.toText(ctx.getColumn())));
    }
}
