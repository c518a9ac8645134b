/*
 * Stores an attribute whose value is a boxed enum constant and converts between that value and its
 * string form. setStringValue chooses a parser from ElementType2 by testing which type the current
 * value has. The holder must therefore already contain a value of the right type before a string
 * is assigned, such as a DEFAULT boxed in an element constructor. getStringValue goes the other
 * way through toString, and createEmpty makes a new holder that starts with the current value.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.slides.ms.convert.StringHelper;

/**
 * Provides access to Enum like fields
 */
public class ValueHolder extends com.aspose.p6a2feef8.pce5140df.xfa.NodeAttribute
{
    /**
     * Unlike a blank attribute, the new holder is seeded with this holder's value, which gives it
     * the type that setStringValue tests in order to choose a parser.
     */
    @Override
    protected com.aspose.p6a2feef8.pce5140df.xfa.NodeAttribute createEmpty()
    {
        // A ValueHolder is built rather than a plain NodeAttribute so the new instance keeps the
        // string parsing of setStringValue.
        final ValueHolder node = new ValueHolder();
        // The object returned by getValue is handed over as it is, so both holders start out
        // referring to that same object.
        node.setValue(getValue());
        return node;
    }

    /**
     * The incoming string is read according to the type already held, not its own content: the
     * same text goes to a different parser depending on which attribute this holder belongs to.
     * The parsed result replaces the current value, and the next call dispatches on the type of
     * that new value. When the current value matches none of the listed types, an
     * ArgumentException is thrown whose message contains the incoming string, and the stored value
     * is left unchanged.
     */
    @Override
    public void setStringValue(String value)
    {
        // The tests run from top to bottom and the first match wins. Example: take a holder whose
        // value is a boxed Layout.DEFAULT, such as the default ExclGroupElement registers for
        // layout. A string assigned to it fails every test up to the Layout test, goes through
        // parseLayout, and its boxed result replaces the default. A holder seeded with an Activity
        // default, as in EventHandlerElement, reaches parseActivity in the same way, and one
        // seeded with a TransferEncoding default, as in ExDataElement, reaches
        // parseTransferEncoding.
        if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.DuplexImposition.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseDuplexImposition(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.TypeKind.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseTypeKind(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.OverrideMode.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseOverrideMode(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.Stroke.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseStroke(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.TextEntry.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseTextEntry(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.LineThrough.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseLineThrough(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.Checksum.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseChecksum(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.Presence.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parsePresence(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.Slope.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseSlope(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.ExecuteType.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseExecuteType(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.MultiLine.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseMultiLine(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.Overline.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseOverline(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.MatchType.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseMatchType(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.KerningMode.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseKerningMode(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.RestoreState.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseRestoreState(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.Relation.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseRelation(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.Mark.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseMark(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.Underline.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseUnderline(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.Highlight.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseHighlight(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.TestLevel.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseTestLevel(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.Priority.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parsePriority(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.Output.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseOutput(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.TextAlignValue.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseTextAlignValue(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.CommitOn.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseCommitOn(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.Activity.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseActivity(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.Listen.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseListen(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.Access.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseAccess(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.Layout.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseLayout(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.Status.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseStatus(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.Orientation.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseOrientation(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.PeriodValue.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parsePeriodValue(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.UpsMode.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseUpsMode(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.FormatType.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseFormatType(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.Hand.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseHand(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.Aspect.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseAspect(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.DataPrep.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseDataPrep(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.Cap.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseCap(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.PeriodValue.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parsePeriodValue(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.OpenMode.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseOpenMode(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.Operation.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseOperation(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.HorizontalAlignment.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseHorizontalAlignment(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.VerticalAlignment.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseVerticalAlignment(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.Order.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseOrder(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.Permissions.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parsePermissions(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.RunAt.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseRunAt(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.Picker.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parsePicker(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.FontStyleValue.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseFontStyleValue(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.Shape.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseShape(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.SignatureType.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseSignatureType(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.TargetType.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseTargetType(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.PeriodValue.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parsePeriodValue(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.BlankOrNotBlank.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseBlankOrNotBlank(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.TransferEncoding.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseTransferEncoding(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.DataMode.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseDataMode(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.PlacementType.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parsePlacementType(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.BreakType.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseBreakType(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.Scope.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseScope(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.MergeMode.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseMergeMode(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.PagePosition.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parsePagePosition(value)));
        else if(com.aspose.slides.ms.lang.Operators.is(getValue(), ElementType2.Join.class)) setValue(com.aspose.slides.ms.lang.Operators.box(ElementType2.parseJoin(value)));
        else throw new com.aspose.slides.runtime.system.ArgumentException(StringHelper.format("Undeclared type {0}", value));
    }

    /**
     * Produces the text form from the held object's toString, not from an ElementType2 formatter.
     * A round trip through setStringValue therefore relies on the matching parser accepting the
     * text that toString returns.
     */
    @Override
    public String getStringValue()
    {
        // A held value is required: if getValue returns null, this call throws
        // NullPointerException.
        return getValue().toString();
    }

}
