/*
 * Passes each callback it overrides straight to a wrapped NodeVisitor, so a subclass can override
 * only the callbacks it wants to change and still forward the rest. Result and output are read
 * from the wrapped visitor on every call rather than kept here, so this visitor and its delegate
 * always report the same values. The class is abstract although it declares no abstract method, so
 * it is only used through subclasses.
 */
package com.aspose.slides.internal.markup;

public abstract class ForwardingVisitor extends NodeVisitor
{
    /**
     * The wrapped visitor that receives every forwarded call; it is set once in the constructor
     * and never replaced.
     */
    private final NodeVisitor delegate;

    public ForwardingVisitor(NodeVisitor delegate)
    {
        // The base class is given the wrapped visitor's result object, so any state it keeps from
        // it matches what getResult returns; a null delegate throws a NullPointerException here,
        // before the field is assigned.
        super(delegate.getResult());
        this.delegate = delegate;
    }

    /**
     * Reads the result from the wrapped visitor on each call, so it follows that visitor even if
     * its result changes after construction.
     */
    @Override
    public com.aspose.slides.internal.results.ResultInfo getResult()
    {
        return delegate.getResult();
    }

    /**
     * The output target also comes from the wrapped visitor, so this visitor and its delegate
     * report the same target.
     */
    @Override
    public com.aspose.slides.internal.output.OutputTarget getOutput()
    {
        return delegate.getOutput();
    }

    /**
     * Start and finish are forwarded with no extra work, so the wrapped visitor sees the same
     * start and end of a traversal as if it were called directly; a subclass that overrides either
     * must call through to keep that.
     */
    @Override
    public void start()
    {
        delegate.start();
    }

    @Override
    public void finish()
    {
        delegate.finish();
    }

    /**
     * Enter and leave calls are forwarded one to one. A subclass that overrides enterDocument but
     * not leaveDocument still forwards the leave call, so the delegate can see a leave without its
     * matching enter unless the override forwards too; the same holds for every pair below.
     */
    @Override
    public void enterDocument(com.aspose.slides.internal.structure.DocumentNode declaration)
    {
        delegate.enterDocument(declaration);
    }

    @Override
    public void leaveDocument(com.aspose.slides.internal.structure.DocumentNode declaration)
    {
        delegate.leaveDocument(declaration);
    }

    @Override
    public void enterBody(com.aspose.slides.internal.structure.BodyNode declaration)
    {
        delegate.enterBody(declaration);
    }

    @Override
    public void leaveBody(com.aspose.slides.internal.structure.BodyNode declaration)
    {
        delegate.leaveBody(declaration);
    }

    @Override
    public void enterParagraph(com.aspose.slides.internal.elements.ParagraphNode declaration)
    {
        delegate.enterParagraph(declaration);
    }

    @Override
    public void leaveParagraph(com.aspose.slides.internal.elements.ParagraphNode declaration)
    {
        delegate.leaveParagraph(declaration);
    }

    @Override
    public void enterHeading(com.aspose.slides.internal.elements.HeadingNode declaration)
    {
        delegate.enterHeading(declaration);
    }

    @Override
    public void leaveHeading(com.aspose.slides.internal.elements.HeadingNode declaration)
    {
        delegate.leaveHeading(declaration);
    }

    @Override
    public void enterList(com.aspose.slides.internal.elements.ListNode declaration)
    {
        delegate.enterList(declaration);
    }

    @Override
    public void leaveList(com.aspose.slides.internal.elements.ListNode declaration)
    {
        delegate.leaveList(declaration);
    }

    @Override
    public void enterDivision(com.aspose.slides.internal.structure.DivisionNode declaration)
    {
        delegate.enterDivision(declaration);
    }

    @Override
    public void leaveDivision(com.aspose.slides.internal.structure.DivisionNode declaration)
    {
        delegate.leaveDivision(declaration);
    }

    @Override
    public void enterElement(com.aspose.slides.internal.elements.ElementNode declaration)
    {
        delegate.enterElement(declaration);
    }

    @Override
    public void leaveElement(com.aspose.slides.internal.elements.ElementNode declaration)
    {
        delegate.leaveElement(declaration);
    }

    @Override
    public void enterSpan(com.aspose.slides.internal.elements.SpanNode declaration)
    {
        delegate.enterSpan(declaration);
    }

    @Override
    public void leaveSpan(com.aspose.slides.internal.elements.SpanNode declaration)
    {
        delegate.leaveSpan(declaration);
    }

    @Override
    public void enterLink(com.aspose.slides.internal.elements.LinkNode declaration)
    {
        delegate.enterLink(declaration);
    }

    @Override
    public void leaveLink(com.aspose.slides.internal.elements.LinkNode declaration)
    {
        delegate.leaveLink(declaration);
    }

    /**
     * Table structure callbacks (table, caption, column groups, columns, row groups, rows, cells)
     * are forwarded in whatever nesting order the traversal produces; this class adds no check on
     * that order.
     */
    @Override
    public void enterTable(com.aspose.slides.internal.tables.TableNode declaration)
    {
        delegate.enterTable(declaration);
    }

    @Override
    public void leaveTable(com.aspose.slides.internal.tables.TableNode declaration)
    {
        delegate.leaveTable(declaration);
    }

    @Override
    public void enterCaption(com.aspose.slides.internal.tables.CaptionNode declaration)
    {
        delegate.enterCaption(declaration);
    }

    @Override
    public void leaveCaption(com.aspose.slides.internal.tables.CaptionNode declaration)
    {
        delegate.leaveCaption(declaration);
    }

    @Override
    public void enterColumnGroup(com.aspose.slides.internal.tables.ColumnGroupNode declaration)
    {
        delegate.enterColumnGroup(declaration);
    }

    @Override
    public void leaveColumnGroup(com.aspose.slides.internal.tables.ColumnGroupNode declaration)
    {
        delegate.leaveColumnGroup(declaration);
    }

    @Override
    public void enterColumn(com.aspose.slides.internal.tables.ColumnNode declaration)
    {
        delegate.enterColumn(declaration);
    }

    @Override
    public void leaveColumn(com.aspose.slides.internal.tables.ColumnNode declaration)
    {
        delegate.leaveColumn(declaration);
    }

    @Override
    public void enterRowGroup(com.aspose.slides.internal.tables.RowGroupNode declaration)
    {
        delegate.enterRowGroup(declaration);
    }

    @Override
    public void leaveRowGroup(com.aspose.slides.internal.tables.RowGroupNode declaration)
    {
        delegate.leaveRowGroup(declaration);
    }

    @Override
    public void enterRow(com.aspose.slides.internal.tables.RowNode declaration)
    {
        delegate.enterRow(declaration);
    }

    @Override
    public void leaveRow(com.aspose.slides.internal.tables.RowNode declaration)
    {
        delegate.leaveRow(declaration);
    }

    @Override
    public void enterCell(com.aspose.slides.internal.tables.CellNode declaration)
    {
        delegate.enterCell(declaration);
    }

    @Override
    public void leaveCell(com.aspose.slides.internal.tables.CellNode declaration)
    {
        delegate.leaveCell(declaration);
    }

    @Override
    public void enterImage(com.aspose.slides.internal.elements.ImageNode declaration)
    {
        delegate.enterImage(declaration);
    }

    @Override
    public void leaveImage(com.aspose.slides.internal.elements.ImageNode declaration)
    {
        delegate.leaveImage(declaration);
    }

    @Override
    public void enterLineBreak(com.aspose.slides.internal.elements.LineBreakNode declaration)
    {
        delegate.enterLineBreak(declaration);
    }

    @Override
    public void leaveLineBreak(com.aspose.slides.internal.elements.LineBreakNode declaration)
    {
        delegate.leaveLineBreak(declaration);
    }

    @Override
    public void enterListItem(com.aspose.slides.internal.elements.ListItemNode declaration)
    {
        delegate.enterListItem(declaration);
    }

    @Override
    public void leaveListItem(com.aspose.slides.internal.elements.ListItemNode declaration)
    {
        delegate.leaveListItem(declaration);
    }

    @Override
    public void enterQuote(com.aspose.slides.internal.elements.QuoteNode declaration)
    {
        delegate.enterQuote(declaration);
    }

    @Override
    public void leaveQuote(com.aspose.slides.internal.elements.QuoteNode declaration)
    {
        delegate.leaveQuote(declaration);
    }

    @Override
    public void enterFrame(com.aspose.slides.internal.structure.FrameNode declaration)
    {
        delegate.enterFrame(declaration);
    }

    @Override
    public void leaveFrame(com.aspose.slides.internal.structure.FrameNode declaration)
    {
        delegate.leaveFrame(declaration);
    }

    @Override
    public void enterPreformatted(com.aspose.slides.internal.elements.PreformattedNode declaration)
    {
        delegate.enterPreformatted(declaration);
    }

    @Override
    public void leavePreformatted(com.aspose.slides.internal.elements.PreformattedNode declaration)
    {
        delegate.leavePreformatted(declaration);
    }

    /**
     * Rule, comment and text nodes get a single visit call instead of an enter and leave pair, and
     * are forwarded the same way.
     */
    @Override
    public void visitRule(com.aspose.slides.internal.elements.RuleNode declaration)
    {
        delegate.visitRule(declaration);
    }

    /**
     * Form, input, label, object and script callbacks follow the same one-to-one forwarding.
     */
    @Override
    public void enterForm(com.aspose.slides.internal.elements.FormNode declaration)
    {
        delegate.enterForm(declaration);
    }

    @Override
    public void leaveForm(com.aspose.slides.internal.elements.FormNode declaration)
    {
        delegate.leaveForm(declaration);
    }

    @Override
    public void enterInput(com.aspose.slides.internal.elements.InputNode declaration)
    {
        delegate.enterInput(declaration);
    }

    @Override
    public void leaveInput(com.aspose.slides.internal.elements.InputNode declaration)
    {
        delegate.leaveInput(declaration);
    }

    @Override
    public void enterLabel(com.aspose.slides.internal.elements.LabelNode declaration)
    {
        delegate.enterLabel(declaration);
    }

    @Override
    public void leaveLabel(com.aspose.slides.internal.elements.LabelNode declaration)
    {
        delegate.leaveLabel(declaration);
    }

    @Override
    public void enterObject(com.aspose.slides.internal.elements.ObjectNode declaration)
    {
        delegate.enterObject(declaration);
    }

    @Override
    public void leaveObject(com.aspose.slides.internal.elements.ObjectNode declaration)
    {
        delegate.leaveObject(declaration);
    }

    @Override
    public void enterScript(com.aspose.slides.internal.elements.ScriptNode declaration)
    {
        delegate.enterScript(declaration);
    }

    @Override
    public void leaveScript(com.aspose.slides.internal.elements.ScriptNode declaration)
    {
        delegate.leaveScript(declaration);
    }

    @Override
    public void visitComment(com.aspose.slides.internal.elements.CommentNode declaration)
    {
        delegate.visitComment(declaration);
    }

    /**
     * Text content reaches the wrapped visitor here; TextNode.accept calls this after rewinding
     * the node's buffer, so the delegate reads from the first character.
     */
    @Override
    public void visit(TextNode text)
    {
        delegate.visit(text);
    }
}
