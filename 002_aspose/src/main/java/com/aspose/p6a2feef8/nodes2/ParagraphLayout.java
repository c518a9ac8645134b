/*
 * Measures and draws the text of one form node, either its caption or its own value, and the
 * border, rectangle and line around it. computeLayout lays out the text or exData once, using
 * font, margin and para children, and stores the measured extent in bottomSpacing. computeOffsets
 * turns that extent into the node size for each dimension whose style size is zero. drawParagraph
 * picks a drawing path, and drawLine reads bottomSpacing to place caption text, value text and any
 * attached HuffmanEncoder. bottomSpacing stays empty until computeLayout has run.
 */
package com.aspose.p6a2feef8.nodes2;

import com.aspose.p6a2feef8.pce5140df.controls.Barcode;
import com.aspose.p6a2feef8.pce5140df.controls.Border;
import com.aspose.p6a2feef8.pce5140df.controls.Caption;
import com.aspose.p6a2feef8.pce5140df.controls.CheckButton;
import com.aspose.p6a2feef8.pce5140df.controls.ChoiceList;
import com.aspose.p6a2feef8.pce5140df.controls.ColorElement;
import com.aspose.p6a2feef8.pce5140df.controls.ExDataElement;
import com.aspose.p6a2feef8.pce5140df.controls.FontElement;
import com.aspose.p6a2feef8.pce5140df.controls.HyphenationElement;
import com.aspose.p6a2feef8.pce5140df.controls.Image2;
import com.aspose.p6a2feef8.pce5140df.controls.Line;
import com.aspose.p6a2feef8.pce5140df.controls.Margin;
import com.aspose.p6a2feef8.pce5140df.controls.Para;
import com.aspose.p6a2feef8.pce5140df.controls.RectangleElement;
import com.aspose.p6a2feef8.pce5140df.controls.Text;
import com.aspose.p6a2feef8.pce5140df.controls.Ui;
import com.aspose.p6a2feef8.pce5140df.controls.Value;
import com.aspose.p6a2feef8.pce5140df.xfa.ObjectNode;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.drawing.elements.Link;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.geometry3.Brush;
import com.aspose.slides.internal.geometry3.SolidBrush;
import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;

import java.util.Iterator;

/**
 * Holds measuring state for the single node given to the constructor; computeLayout,
 * computeOffsets and drawLine share that state through the fields below.
 */
public class ParagraphLayout
{
    /**
     * Queried for children by element name and for resolved paths, and cast to StyleSource to read
     * sizes; the StyleSource result is dereferenced without a null check.
     */
    private ParentNode source;
    /**
     * Set at the start of measuring; while it is true, computeLayout only recomputes offsets. Only
     * resetLayout clears it.
     */
    private boolean layoutDone = false;
    private Dimension2 topSpacing = Dimension2.EMPTY.copy();
    /**
     * Extent of the last measured caption or value text, written through copyTo in computeLayout.
     * computeOffsets uses it to grow an unsized node, and drawLine uses it to place text and
     * attached objects next to the caption.
     */
    private Dimension2 bottomSpacing = Dimension2.EMPTY.copy();

    /**
     * Nothing is measured here; bottomSpacing stays empty until computeLayout runs.
     */
    public ParagraphLayout(ParentNode source)
    {
        this.source = source;
    }

    /**
     * Only the flag is cleared. bottomSpacing keeps its value, and the next computeLayout
     * overwrites it only if it finds text or exData.
     */
    public void resetLayout()
    {
        layoutDone = false;
    }

    /** Calculates the paragraph extent of this node */
    private Dimension2 computeOffsets()
    {
        // Increments collect the extents by which a dimension with zero style size grows.
        float widthIncr = 0;
        float heightIncr = 0;

        // A style width or height of 0 is treated as unsized, so only such a dimension is grown
        // from the spacing below.
        StyleSource styleSource = TypeConverter.castOrNull(this.source, StyleSource.class);
        // The bottom spacing adds to both increments.
        if (!bottomSpacing.isEmpty())
        {
            //stretch width and height
            if (styleSource.getWidth() == 0)
                widthIncr += bottomSpacing.getWidth();

            if (styleSource.getHeight() == 0)
                heightIncr += bottomSpacing.getHeight();
        }

        // The top spacing adds to the width increment, but the height takes the larger of the two
        // spacings rather than their sum.
        if (!topSpacing.isEmpty())
        {
            //stretch width and height
            if (styleSource.getWidth() == 0)
                widthIncr += topSpacing.getWidth();

            if (styleSource.getHeight() == 0)
                heightIncr = MathHelper.max(heightIncr, topSpacing.getHeight());
        }

        // A sized dimension is returned unchanged; an unsized one takes the larger of its minimum
        // and its increment. Example: width 0, minWidth 10, bottom width 30 and top width 5 give
        // 35; height 0, minHeight 25 and spacing heights 12 and 20 give max(12,20)=20, then
        // max(25,20)=25.
        return new Dimension2(
            (styleSource.getWidth() == 0) ? MathHelper.max(styleSource.getMinWidth(), widthIncr) : styleSource.getWidth(),
            (styleSource.getHeight() == 0) ? MathHelper.max(styleSource.getMinHeight(), heightIncr) : styleSource.getHeight());
    }

    /**
     * Computes paragraph layout:
     * <ol>
     * <li>measure paragraph width if not specified</li>
     * <li>measure paragraph height if not specified</li>
     * <li>compute offset</li>
     * </ol>
     */
    public Dimension2 computeLayout()
    {
        //the text is measured only once until the layout is reset
        if (this.layoutDone)
            return computeOffsets();

        // The flag is set before measuring, so a node without caption or value text is not
        // examined again until resetLayout. In that case bottomSpacing keeps whatever it already
        // held.
        this.layoutDone = true;

        StyleSource styleSource = TypeConverter.castOrNull(this.source, StyleSource.class);
        // Area for the caption text. Either dimension may be 0 here when the style leaves it
        // unsized.
        Dimension2 areaSize = new Dimension2(styleSource.getWidth(), styleSource.getHeight());
        // Stays empty unless the Ui child holds a CheckButton; it then shrinks the caption area
        // below.
        Dimension2 checkButtonSize = Dimension2.EMPTY.copy();

        FontElement font = TypeConverter.castOrNull(this.source.getChild(FontElement.getElementName()), FontElement.class);
        Margin margin = TypeConverter.castOrNull(this.source.getChild(Margin.getElementName()), Margin.class);
        Para para = TypeConverter.castOrNull(this.source.getChild(Para.tagName()), Para.class);

        Ui ui = TypeConverter.castOrNull(this.source.getChild(Ui.getElementName()), Ui.class);
        //check button size is taken off the caption area
        if (ui != null)
        {
            // Takes the child found under the CheckButton tag and uses its single size for both
            // sides of a square.
            CheckButton checkBox = (CheckButton)ui.getChildren().findByName(CheckButton.getTagName());
            if (checkBox != null)
                checkButtonSize = new Dimension2(checkBox.getSize(), checkBox.getSize());
        }

        //props we'll need for computing paragraph layout
        Caption caption = TypeConverter.castOrNull(this.source.getChild(Caption.elementName()), Caption.class);

        //compute layout
        Text textNode = null;
        // At most one of textNode and exdataNode is set, because exData is looked up only when no
        // text child exists.
        ExDataElement exdataNode = null;

        // With a caption, only the caption's value is measured and the node's own value is
        // ignored; without one, the else branch measures the node's value.
        if (caption != null)
        {
            Value v = TypeConverter.castOrNull(caption.getChild(Value.getElementName()), Value.class);
            if (v != null)
            {
                //is it text or eXData?
                textNode = TypeConverter.castOrNull(v.getChildren().findByName("text"), Text.class);
                if (textNode == null)
                    exdataNode = TypeConverter.castOrNull(v.getChildren().findByName("exData"), ExDataElement.class);

                if (textNode != null || exdataNode != null)
                {
                    //caption font, falling back to the field font
                    FontElement fontCaption =
                        TypeConverter.castOrNull(caption.getChild(FontElement.getElementName()), FontElement.class);
                    // The caption's own font wins. Otherwise the node font is used, and if both
                    // are missing the run style keeps no font properties.
                    if (fontCaption == null)
                        fontCaption = font;

                    //text properties from font node
                    RunStyle r = new RunStyle();
                    if (fontCaption != null)
                    {
                        // Keys 0, 1, 2, 22, 23 and 3 take the typeface, size, posture, underline,
                        // line-through and weight; the value branch below fills the same keys from
                        // the node font.
                        r.setProperty(0, fontCaption.getTypeface());
                        r.setProperty(1, TypeConverter.box(fontCaption.getSize()));
                        r.setProperty(2, TypeConverter.box(fontCaption.getPosture()));
                        r.setProperty(22, TypeConverter.box(fontCaption.getUnderline()));
                        r.setProperty(23, TypeConverter.box(fontCaption.getLineThrough()));
                        r.setProperty(3, TypeConverter.box(fontCaption.getWeight()));
                    }

                    // The caption margin may be null and is passed on as it is.
                    Margin marginCaption = TypeConverter.castOrNull(caption.getChild(Margin.getElementName()), Margin.class);

                    Para paraCaption = TypeConverter.castOrNull(caption.getChild(Para.tagName()), Para.class);
                    // Only the caption branch sets key 18, from the caption para's vertical
                    // alignment.
                    if (paraCaption != null)
                        r.setProperty(18, TypeConverter.box(paraCaption.getVAlign()));

                    //mind checkbox placement
                    Dimension2 captAreaSize = areaSize.copy();
                    // The checkbox takes width from the caption area, and the height is raised to
                    // at least the checkbox height. Example: area (200,20) with a checkbox of size
                    // 10 becomes (190, max(10,20)=20).
                    if (!checkButtonSize.isEmpty())
                        captAreaSize = new Dimension2(captAreaSize.getWidth() - checkButtonSize.getWidth(),
                            MathHelper.max(checkButtonSize.getHeight(), captAreaSize.getHeight()));

                    //shrink area size for caption text if caption has reserve value set
                    switch (caption.getPlacement().getValue())
                    {
                        // A reserve of -1 means none is set. Left and right placement replace the
                        // width with the reserve: placement 0, reserve 50 and area (190,20) give
                        // (50,20).
                        case 0: //left
                        case 3: //right
                            if (caption.getReserve() != -1)
                                captAreaSize = new Dimension2(caption.getReserve(), captAreaSize.getHeight());
                            break;
                        // Top and bottom placement replace the height with the reserve instead;
                        // any other placement value leaves the area as it is.
                        case 1: //top
                        case 4: //bottom
                            if (caption.getReserve() != -1)
                                captAreaSize = new Dimension2(captAreaSize.getWidth(), caption.getReserve());
                            break;
                    }

                    //compute caption text layout
                    Brush captionColor = new SolidBrush(CaseOption.getBlack());
                    // The fill colour path is resolved on the node itself, not on the caption, and
                    // black is used when no colour element is found.
                    ColorElement colorElement = TypeConverter.castOrNull(this.source.resolveNode("#font.#fill.#color"), ColorElement.class);
                    if (colorElement != null)
                        captionColor = new SolidBrush(colorElement.getColor());

                    // Hyphenation is also resolved on the node's para, even when caption text is
                    // being laid out.
                    HyphenationElement hyphenationElement = TypeConverter.castOrNull(this.source.resolveNode("#para.#hyphenation"), HyphenationElement.class);
                    // The caption text is laid out inside a TextStyleImpl built from the adjusted
                    // area, and copyTo writes the result into bottomSpacing.
                    if (textNode != null)
                        textNode.layoutText(
                                r,
                                paraCaption,
                                marginCaption,
                                new TextStyleImpl(captAreaSize.copy()),
                                captionColor, hyphenationElement, this.source)
                            .copyTo(this.bottomSpacing);
                    else
                        exdataNode.evaluate(
                                r,
                                paraCaption,
                                marginCaption,
                                new TextStyleImpl(captAreaSize.copy()),
                                captionColor, hyphenationElement, this.source)
                            .copyTo(this.bottomSpacing);
                }
            }
        }
        else
        {
            //is it text or exdata?
            Value v = TypeConverter.castOrNull(this.source.getChild(Value.getElementName()), Value.class);
            // Without a value child nothing is measured, and bottomSpacing keeps its previous
            // content.
            if (v != null)
            {
                Brush captionColor = new SolidBrush(CaseOption.getBlack());
                ColorElement colorElement = TypeConverter.castOrNull(this.source.resolveNode("#font.#fill.#color"), ColorElement.class);
                if (colorElement != null)
                    captionColor = new SolidBrush(colorElement.getColor());

                HyphenationElement hyphenationElement = TypeConverter.castOrNull(this.source.resolveNode("#para.#hyphenation"), HyphenationElement.class);

                // Same preference as the caption branch: exData is used only when there is no text
                // child.
                textNode = TypeConverter.castOrNull(v.getChildren().findByName("text"), Text.class);
                if (textNode == null)
                    exdataNode = TypeConverter.castOrNull(v.getChildren().findByName("exData"), ExDataElement.class);

                if (textNode != null || exdataNode != null)
                {
                    //text properties from font node
                    RunStyle r = new RunStyle();
                    if (font != null)
                    {
                        r.setProperty(0, font.getTypeface());
                        r.setProperty(1, TypeConverter.box(font.getSize()));
                        r.setProperty(2, TypeConverter.box(font.getPosture()));
                        r.setProperty(22, TypeConverter.box(font.getUnderline()));
                        r.setProperty(23, TypeConverter.box(font.getLineThrough()));
                        r.setProperty(3, TypeConverter.box(font.getWeight()));
                    }

                    // Unlike the caption branch, the node's own para, margin and styleSource are
                    // passed directly, with no checkbox or reserve adjustment.
                    if (textNode != null)
                        textNode.layoutText(r, para, margin, styleSource, captionColor, hyphenationElement, this.source)
                            .copyTo(this.bottomSpacing);
                    else
                        exdataNode.evaluate(r, para, margin, styleSource, captionColor, hyphenationElement, this.source)
                            .copyTo(this.bottomSpacing);
                }
            }
        }

        // Both the fresh and the cached path end in computeOffsets, so the current style sizes are
        // always read again.
        return computeOffsets();
    }

    /**
     * Draws paragraph in a bounding box.
     *
     * @param ctx context that receives the drawn content
     * @param pos paragraph origin
     * @param size node area size
     */
    public void drawParagraph(ContentBuilder ctx, Point2 pos, Dimension2 size)
    {
        //object attached to Ui node can fill it with painted content on its own!
        Ui ui = TypeConverter.castOrNull(this.source.getChild(Ui.getElementName()), Ui.class);
        // Stays null unless a Ui child can be cast to HuffmanEncoder; drawLine receives it either
        // way.
        HuffmanEncoder state = null;

        // A Ui whose only child is a Barcode ends the method before anything is added to ctx.
        if (ui != null)
        {
            //a lone barcode is not drawn here
            if (ui.getChildren().getNodes().size() == 1 && TypeConverter.isInstance(ui.getChildren().getNodes().get_Item(
                0), Barcode.class))
                return;

            // The scan stops at the first child that casts to HuffmanEncoder; each child is first
            // cast to ObjectNode.
            Iterator iterator = ui.getChildren().getNodes().iterator();
            while (iterator.hasNext())
            {
                state = TypeConverter.castOrNull((ObjectNode)iterator.next(), HuffmanEncoder.class);
                if (state != null)
                    break;
            }

            if (state != null)
            {
                //draw the line through the attached object
                drawLine(
                    state,
                    ctx,
                    pos.copy(),
                    size.copy());

                // This early return also skips the inline image below, so the image is drawn only
                // when no HuffmanEncoder was found.
                return;
            }
        }

        //draw the line
        drawLine(
            state,
            ctx,
            pos.copy(),
            size.copy());

        //draw an inline image held by the value node
        Value node = TypeConverter.castOrNull(this.source.getChild(Value.getElementName()), Value.class);
        if (node != null)
        {
            Image2 image = TypeConverter.castOrNull(node.getChildren().findByName(Image2.getElementName()), Image2.class);
            if (image != null)
            {
                // The image is added after drawLine has put the paragraph group and value run into
                // ctx, using the same position and size.
                image.draw(ctx, pos.copy(), size.copy());
            }
        }
    }

    /**
     * Draws a line of the paragraph together with its caption or value text.
     *
     * @param state object that paints the field content, or null
     * @param ctx context that receives the drawn content
     * @param pos position of the paragraph or line
     * @param size node size (area size)
     */
    public void drawLine(HuffmanEncoder state, ContentBuilder ctx, Point2 pos, Dimension2 size)
    {
        //graphics group of the paragraph
        Link r = new Link();
        // The group starts with a new AffineMatrix; the value run later takes this same transform.
        r.setTransform(new AffineMatrix());

        // The rotation is read from the "rotate" entry returned by addMethod, then handed to every
        // renderer and text drawer below.
        float totalRotation = TypeConverter.unbox(this.source.addMethod("rotate").getValue(), float.class).floatValue();

        Margin margin = TypeConverter.castOrNull(this.source.getChild(Margin.getElementName()), Margin.class);

        //caption offsets, zero when unused
        float offsetX = 0; //from the left edge
        // At most one of the four edge offsets becomes non-zero, chosen by caption placement. Zero
        // means unused, which is why the tests below compare with 0.
        float offsetY = 0; //from the top edge

        float offsetXr = 0; //from the right edge
        float offsetYr = 0; //from the bottom edge

        // Border, rectangle and line are painted into the group in this order, before any text.
        applyTextEffect(r, pos.copy(), size.copy(), totalRotation);
        applyEffects(r, pos.copy(), size.copy(), totalRotation);
        applyOutline(r, pos.copy(), size.copy(), totalRotation);

        //find out caption placement setting to mind checkbox location
        Caption captionSource = TypeConverter.castOrNull(this.source.getChild(Caption.elementName()), Caption.class);

        //if caption node exists
        if (captionSource != null)
        {
            //switch on caption placement
            switch (captionSource.getPlacement().getValue())
            {
                // Example for placement 0: pos.x 10 and a left inset of 3 give offsetX 13.000001.
                case 0:
                    //shift from the left edge
                    offsetX = pos.getX();
                    //left inset
                    if (margin != null)
                        offsetX += margin.getLeftInset();

                    // The tiny addend keeps the offset non-zero when position and inset are both
                    // 0, so later != 0 tests still see it as set: pos.x 0 gives 0.000001.
                    offsetX += 0.000001f; //keeps the offset non-zero
                    break;

                // Example for placement 1: pos.y 0, height 40, measured height 12 and a bottom
                // inset of 2 give 40-12-2 = 26.000001.
                case 1:
                    //shift from the bottom of the box
                    offsetYr = pos.getY() + size.getHeight() - this.bottomSpacing.getHeight();
                    //bottom inset
                    if (margin != null)
                        offsetYr -= margin.getBottomInset();

                    offsetYr += 0.000001f; //keeps the offset non-zero
                    break;

                // Example for placement 3: pos.x 0, width 100, measured width 30 and a right inset
                // of 4 give 66.000001.
                case 3:
                    offsetXr = pos.getX() + size.getWidth() - this.bottomSpacing.getWidth();
                    //shift from right edge
                    if (margin != null)
                        offsetXr -= margin.getRightInset();

                    offsetXr += 0.000001f; //keeps the offset non-zero
                    break;

                // Placement 4 takes pos.y plus the top inset.
                case 4:
                    offsetY = pos.getY();
                    //shift from the top edge
                    if (margin != null)
                        offsetY += margin.getTopInset();

                    offsetY += 0.000001f; //keeps the offset non-zero
                    break;

                // Any other placement leaves all four offsets at zero, so createRun falls back to
                // textOffsetX and textOffsetY.
                default:
                    break;
            }
        }

        //paragraph node itself
        Para para = TypeConverter.castOrNull(this.source.getChild(Para.tagName()), Para.class);
        // Text origin used only when no edge offset is set.
        float textOffsetX = pos.getX();
        float textOffsetY = pos.getY();

        //origin handed to the attached object
        float flippedOffsetX = pos.getX();
        // Origin handed to state.draw; it stays at pos unless the alignment block below moves it.
        float flippedOffsetY = pos.getY();

        // Alignment runs only for these three kinds of state; for any other state both origins
        // stay at pos.
        if (TypeConverter.isInstance(state, ChoiceList.class) ||
            TypeConverter.isInstance(state, Text.class) || TypeConverter.isInstance(state,
            CheckButton.class))
        {
            // For a ChoiceList or Text, checkBoxSize is the whole box. Centering with no edge
            // offset then moves the object by h/2 - h/2 = 0.
            Dimension2 checkBoxSize = size.copy();
            CheckButton checkBox = TypeConverter.castOrNull(state, CheckButton.class);
            if (checkBox != null)
                checkBoxSize = new Dimension2(checkBox.getSize(), checkBox.getSize());

            //apply margin settings for caption value layout
            float marginTop = 0f;
            float marginBottom = 0f;
            float marginLeft = 0f;
            float marginRight = 0f;

            //apply margin to caption text (if any)
            if (margin != null && captionSource != null)
            {
                marginTop = margin.getTopInset();
                marginBottom = margin.getBottomInset();
                marginLeft = margin.getLeftInset();
                marginRight = margin.getRightInset();
            }

            //align text and attached object inside the box
            if (para != null)
            {
                //layout text vertically
                switch (para.getVAlign().getValue())
                {
                    case 0://top
                        // With a bottom-edge caption the object moves down by the top inset. With
                        // a top-edge caption it sits below the text, for example offsetY 5.000001
                        // plus measured height 12 gives 17.000001. With neither, text and object
                        // both start at pos.y plus the top inset.
                        if (offsetYr != 0)
                            flippedOffsetY += marginTop;
                        else if (offsetY != 0)
                            flippedOffsetY = offsetY + this.bottomSpacing.getHeight();
                        else
                            textOffsetY = flippedOffsetY += marginTop;

                        break;

                    // With no edge offset, height 40, checkbox 10 and measured height 12, the
                    // object moves down 20-5 = 15 and the text moves down 20-6 = 14.
                    case 2://center
                        if (offsetYr != 0)
                            flippedOffsetY += ((size.getHeight() / 2) - ((this.bottomSpacing.getHeight() - checkBoxSize.getHeight()) / 2));
                        else if (offsetY != 0)
                            flippedOffsetY += (this.bottomSpacing.getHeight() + (size.getHeight() / 2)) - ((this.bottomSpacing.getHeight() - checkBoxSize.getHeight()) / 2);
                        else
                        {
                            flippedOffsetY += (size.getHeight() / 2) - (checkBoxSize.getHeight() / 2);
                            textOffsetY += (size.getHeight() / 2) - (this.bottomSpacing.getHeight() / 2);
                        }
                        break;

                    // With no edge offset, height 40, checkbox 10, measured height 12 and a bottom
                    // inset of 2, the object moves down 40-10-2 = 28 and the text moves down
                    // 40-12-2 = 26.
                    case 1://bottom
                        if (offsetYr != 0)
                            flippedOffsetY = (offsetYr - checkBoxSize.getHeight());
                        else if (offsetY != 0)
                            flippedOffsetY = offsetY + this.bottomSpacing.getHeight();
                        else
                        {
                            flippedOffsetY += (size.getHeight() - checkBoxSize.getHeight());
                            textOffsetY += (size.getHeight() - this.bottomSpacing.getHeight());
                            flippedOffsetY -= marginBottom;
                            textOffsetY -= marginBottom;
                        }

                        break;

                    default:
                        break;
                }

                //layout text horizontally
                switch (para.getHAlign().getValue())
                {
                    // With a left-edge caption the object starts after the measured text width;
                    // with a right-edge caption only the left inset moves it.
                    case 0: //left
                        if (offsetX != 0)
                            flippedOffsetX = offsetX + this.bottomSpacing.getWidth();
                        else if (offsetXr != 0)
                            flippedOffsetX += marginLeft;
                        else
                        {
                            textOffsetX += marginLeft;
                            flippedOffsetX += marginLeft;
                        }

                        break;

                    // With no edge offset a ChoiceList gets no centering, so both of its origins
                    // stay at pos.
                    case 1://center
                        if (offsetX != 0)
                            flippedOffsetX += this.bottomSpacing.getWidth() + (size.getWidth() / 2) -
                                                  ((this.bottomSpacing.getWidth() - checkBoxSize.getWidth()) / 2);
                        else if (offsetXr != 0)
                            flippedOffsetX += (size.getWidth() / 2) - ((this.bottomSpacing.getWidth() - checkBoxSize.getWidth()) / 2);
                        else if (!TypeConverter.isInstance(state, ChoiceList.class))
                        {
                            //combobox is not centered
                            flippedOffsetX += (size.getWidth() / 2) - (checkBoxSize.getWidth() / 2);
                            textOffsetX += (size.getWidth() / 2) - (this.bottomSpacing.getWidth() / 2);
                        }
                        break;

                    // Values 3, 4 and 2 follow the same rules as value 0.
                    case 3:
                    case 4:
                    case 2:
                        if (offsetX != 0)
                            flippedOffsetX = offsetX + this.bottomSpacing.getWidth();
                        else if (offsetXr != 0)
                            flippedOffsetX += marginLeft;
                        else
                        {
                            textOffsetX += marginLeft;
                            flippedOffsetX += marginLeft;
                        }

                        break;

                    // With no edge offset, width 100, checkbox 10, measured width 30 and a right
                    // inset of 4, the text moves right 100-30-4 = 66 and the object 100-10-4 = 86.
                    case 5:
                        //layout the checkbox in line with the text
                        if (offsetX != 0)
                            flippedOffsetX = flippedOffsetX + (size.getWidth() - checkBoxSize.getWidth()) - marginRight;
                        else if (offsetXr != 0)
                            flippedOffsetX = offsetXr - checkBoxSize.getWidth();
                        else
                        {
                            textOffsetX += (size.getWidth() - this.bottomSpacing.getWidth());
                            flippedOffsetX += (size.getWidth() - checkBoxSize.getWidth());

                            textOffsetX -= marginRight;
                            flippedOffsetX -= marginRight;
                        }

                        break;

                    default:
                        break;
                }
            }
            else
            {
                //margin rules
                if (offsetX != 0)
                    flippedOffsetX = offsetX + this.bottomSpacing.getWidth();
                else if (offsetXr != 0)
                    flippedOffsetX += marginLeft;
                else
                {
                    // Without a para node the horizontal and vertical rules match the left and top
                    // cases above.
                    textOffsetX += marginLeft;
                    flippedOffsetX += marginLeft;
                }

                //margin rules
                if (offsetYr != 0)
                    flippedOffsetY += marginTop;
                else if (offsetY != 0)
                    flippedOffsetY = offsetY + this.bottomSpacing.getHeight();
                else
                    textOffsetY = flippedOffsetY += marginTop;
            }
        }

        //paint caption
        Link rR = null;
        //do we have caption at all?
        if (captionSource != null)
        {
            // The caption value is drawn into the group itself; rR stays null, so the node's own
            // value is not drawn on this path.
            Value node = TypeConverter.castOrNull(captionSource.getChild(Value.getElementName()), Value.class);
            Link result2 = createRun(size.copy(), offsetYr, offsetX, offsetXr, offsetY,
                textOffsetY, textOffsetX, node, totalRotation);
            if (result2 != null)
                r.add(result2);
        }
        else
        {
            //use default value
            Value node = TypeConverter.castOrNull(this.source.getChild(Value.getElementName()), Value.class);
            // Without a caption the node's own value becomes a separate run, kept out of the
            // group.
            rR = createRun(size.copy(), offsetYr, offsetX, offsetXr, offsetY,
                textOffsetY, textOffsetX, node, totalRotation);
        }

        //value content shares the path of the paragraph group
        if (rR != null)
        {
            // The value run takes the group's transform, so both are drawn in the same space.
            rR.setTransform(r.getTransform());
        }

        //apply field-specific drawing - checkboxes, combo, etc.
        if (state != null)
        {
            // The attached object receives the group, the value run (null when a caption exists),
            // the context and the aligned origin; this method then adds nothing to ctx itself.
            state.draw(r, rR, ctx, new Point2(flippedOffsetX, flippedOffsetY), size.copy());
        }
        else
        {
            //place graphics group to container
            ctx.addChild(r);

            //place value text to container either
            if (rR != null)
                ctx.addChild(rR);
        }
    }

    /**
     * Draws caption text or value text.
     *
     * @param size size of the bounding box
     * @param offsetYr offset from the bottom edge
     * @param offsetX offset from the left edge
     * @param offsetXr offset from the right edge
     * @param offsetY offset from the top edge
     * @param textOffsetY y offset used when no edge offset is set
     * @param textOffsetX x offset used when no edge offset is set
     * @param v value or caption node
     * @param rot rotation angle
     * @return text node
     */

    private static Link createRun(
            Dimension2 size,
            float offsetYr,
            float offsetX,
            float offsetXr,
            float offsetY,
            float textOffsetY,
            float textOffsetX,
            Value v,
            float rot)
    {
        // Stays null only when no value node is given.
        Link nodeRun = null;
        //place to default value
        if (v != null)
        {
            // A run is created for any non-null value, so it comes back empty when the value has
            // neither text nor exData. Each origin axis prefers the left/top offset, then the
            // right/bottom one, then the text offset; for example offsetX 0 with offsetXr
            // 66.000001 puts the text at x 66.000001.
            nodeRun = new Link();

            //text origin
            Point2 textOrigin = new Point2(
                (offsetX != 0) ? offsetX
                    : (offsetXr != 0) ? offsetXr : textOffsetX,
                (offsetY != 0) ? offsetY
                    : (offsetYr != 0) ? offsetYr : textOffsetY);

            //render value node
            Text text = TypeConverter.castOrNull(v.getChildren().findByName("text"), Text.class);

            // Text is preferred and exData is painted only without it, matching the measuring
            // order in computeLayout.
            if (text != null)
            {
                text.draw(nodeRun, textOrigin.copy(), size.copy(), rot);
            }
            else
            {
                ExDataElement eXdata = TypeConverter.castOrNull(v.getChildren().findByName("exData"), ExDataElement.class);
                if (eXdata != null)
                    eXdata.paint(nodeRun, textOrigin.copy(), size.copy(), rot);
            }
        }

        return nodeRun;
    }

    /**
     * Looks for the rectangle first on the node, then inside its value; if neither has one,
     * nothing is painted.
     */
    private void applyEffects(Link result, Point2 pos, Dimension2 size, float rot)
    {
        RectangleElement style = TypeConverter.castOrNull(this.source.getChild(RectangleElement.rectangleTagName()), RectangleElement.class);

        if (style == null)
        {
            Value node = TypeConverter.castOrNull(this.source.getChild(Value.getElementName()), Value.class);
            if (node != null)
                style = TypeConverter.castOrNull(node.getChildren().findByName(RectangleElement.rectangleTagName()), RectangleElement.class);
        }

        if (style != null)
        {
            style.renderHand(result, pos.copy(), size.copy(), rot);
        }
    }

    /**
     * Same lookup as applyEffects, for a line: first on the node, then inside its value.
     */
    private void applyOutline(Link result, Point2 pos, Dimension2 size, float rot)
    {
        Line style = TypeConverter.castOrNull(this.source.getChild(Line.getElementName()), Line.class);

        if (style == null)
        {
            Value node = TypeConverter.castOrNull(this.source.getChild(Value.getElementName()), Value.class);
            if (node != null)
                style = TypeConverter.castOrNull(node.getChildren().findByName(Line.getElementName()), Line.class);
        }

        if (style != null)
        {
            style.render(result, pos.copy(), size.copy(), rot);
        }
    }

    /**
     * The border is taken only from the node itself, with no fallback to the value child.
     */
    private void applyTextEffect(Link result, Point2 pos, Dimension2 size, float rot)
    {
        Border effect = TypeConverter.castOrNull(this.source.getChild(Border.elementName()), Border.class);

        if (effect != null)
        {
            effect.render(result, pos.copy(), size.copy(), rot);
        }
    }
}
