package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.ContentBuilder;
import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.HuffmanEncoder;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.p6a2feef8.pce5140df.xfa.ObjectNode;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.drawing.fonts.SystemFontLocator;
import com.aspose.slides.drawing.elements.HtmlElement;
import com.aspose.slides.drawing.elements.Link;
import com.aspose.slides.drawing.elements.TextFrame;
import com.aspose.slides.internal.textmetrics.TextMeasurer;

/**
 * The {@code textEdit} element, a text input of a field.
 */
public class TextEdit extends ParentNode implements HuffmanEncoder {

    /**
     * Set after the first render, whether or not a field was found. A TextEdit first rendered
     * without an enclosing field never creates its text frame.
     */
    private boolean initialized = false;

    /**
     * Holds the text field.
     */
    private TextFrame textField;

    /**
     * Gets the text field.
     */
    public TextFrame getTextField() {
        return textField;
    }

    private float spacing = 0.0f;
    private ElementType2.VerticalAlignment verticalAlign = ElementType2.VerticalAlignment.DEFAULT;

    /**
     * Visitor design pattern implementation.
     *
     * @param visitor The visitor
     */
    @Override
    public void render(TemplateVisitor visitor) {
        visitor.beginTextEdit(this);
        super.render(visitor);
        visitor.endTextEdit(this);
    }

    /**
     * Finds the nearest field node, starting at the given node and going up.
     *
     * @param node The node to start from.
     *
     * @return The field, or null.
     */
    public static FieldElement findFormContainer(ObjectNode node) {
        // Reaching null means the root was passed without meeting a field.
        if (node == null) {
            return null;
        }
        FieldElement fe = TypeConverter.as(node, FieldElement.class);
        if (fe != null) {
            return fe;
        }
        // Walks up one parent per call until a field or the root is reached.
        return findFormContainer(node.getParent());
    }

    /**
     * Finds the nearest draw node, starting at the given node and going up.
     *
     * @param node The node to start from.
     *
     * @return The draw node, or null.
     */
    public static DrawElement findContentContainer(ObjectNode node) {
        if (node == null) {
            return null;
        }
        DrawElement de = TypeConverter.as(node, DrawElement.class);
        if (de != null) {
            return de;
        }
        // Same upward walk as findFormContainer, but for draw nodes.
        return findContentContainer(node.getParent());
    }

    /**
     * Creates a font from the font element of the enclosing field or draw node, or Arial 10 when there is none.
     *
     * @param parent The node whose container is searched.
     *
     * @return The font instance.
     */
    public static TextMeasurer createFont(ParentNode parent) {
        // The search starts at the parent's parent. An enclosing field takes precedence over an
        // enclosing draw node.
        ParentNode form = findFormContainer(parent.getParent());
        if (form == null) {
            form = findContentContainer(parent.getParent());
        }
        if (form != null) {
            FontElement font = TypeConverter.as(form.getChild(FontElement.getElementName()), FontElement.class);
            if (font != null) {
                // style flags: 1 bold, 2 italic, 4 underline, 8 line-through
                int fontStyle = 0;
                if (font.getPosture().equals(ElementType2.FontStyleValue.ITALIC)) {
                    fontStyle |= 2;
                }
                if (font.getWeight().equals(ElementType2.BreakMode.BOLD)) {
                    fontStyle |= 1;
                }
                if (font.getUnderline() == 1) {
                    fontStyle |= 4;
                }
                if (font.getLineThrough() == 1) {
                    fontStyle |= 8;
                }
                return SystemFontLocator.getInstance().createFont(font.getTypeface(), font.getSize(), fontStyle);
            }
        }
        // Used when no container exists or the container has no font child.
        return SystemFontLocator.getInstance().createFont("Arial", 10.0f, 0);
    }

    /**
     * Initializes a new instance of this class.
     */
    public TextEdit() {
        ElementFactory.addBooleanAttribute(this,  "allowRichText", false);
        ElementFactory.addBooleanAttribute(this,  "multiLine", false);
        ElementFactory.addObjectAttribute(this,  "hScrollPolicy", TypeConverter.box(ElementType2.ScrollPolicy.DEFAULT));
        ElementFactory.addObjectAttribute(this,  "vScrollPolicy", TypeConverter.box(ElementType2.ScrollPolicy.DEFAULT));
        ElementFactory.addStringAttribute(this,  "use", "");
        ElementFactory.addStringAttribute(this,  "usehref", "");
    }

    /**
     * Creates a new instance of the object represented by this {@link GroupNode Node} object.
     *
     * @return the new XFA Node
     */
    @Override
    public GroupNode createNode() {
        return new TextEdit();
    }

    /**
     * The name of this element.
     *
     * @return The name attached to this element
     */
    public static String tagName() {
        return "textEdit";
    }

    /**
     * Gets the tag name of this element.
     *
     * @return The tag name of this element
     */
    @Override
    public String getName3() {
        return tagName();
    }

    /**
     * Computes the edit area of the enclosing field: the given box reduced by the field's margins and caption reserve.
     * When the node has a border, the border is rendered into the target and the area shrinks by half a unit.
     *
     * @param parent The node whose field and border are used.
     * @param renderTarget The content that receives the border.
     * @param position The position of the box.
     * @param context The size of the box.
     * @param angle The rotation used for the border.
     *
     * @return The edit area.
     */
    public static Bounds layoutTextEdit(ParentNode parent, ContentBuilder renderTarget, Point2 position, Dimension2 context, float angle) {
        FieldElement form = findFormContainer(parent.getParent());
        if (form != null) {
            // Stays at this default when the field has no caption.
            float size = TypeConverter.defaultFloat(0, 9);
            ElementType2.PlacementType horizontalAlignment = ElementType2.PlacementType.DEFAULT;

            Caption caption = TypeConverter.as(form.getChild(Caption.elementName()), Caption.class);
            if (caption != null) {
                size = caption.getReserve();
                horizontalAlignment = caption.getPlacement();
            }

            Margin margins = TypeConverter.as(form.getChild(Margin.getElementName()), Margin.class);
            // Each inset keeps this default when the field has no margin child.
            float left = TypeConverter.defaultFloat(0, 9);
            float right = TypeConverter.defaultFloat(0, 9);
            float top = TypeConverter.defaultFloat(0, 9);
            float bottom = TypeConverter.defaultFloat(0, 9);

            if (margins != null) {
                left = margins.getLeftInset();
                right = margins.getRightInset();
                top = margins.getTopInset();
                bottom = margins.getBottomInset();
            }

            // the caption's reserved space is added on the side where the caption is placed
            if (size != 0.0f) {
                // Adds the caption reserve to the inset on the caption's side. Side values other
                // than 0, 1, 3 and 4 add nothing.
                switch (horizontalAlignment.getValue()) {
                    case 0:{
                        left += size;
                        break;
                    }
                    case 1:{
                        bottom += size;
                        break;
                    }
                    case 3:{
                        right += size;
                        break;
                    }
                    case 4:{
                        top += size;
                        break;
                    }
                }
            }

            Bounds result = new Bounds(position.copy(), context.copy());
            // For example, a box at (10, 20) sized 100x50 with left 5, top 3, right 4 and bottom 2
            // becomes (15, 23) sized 91x45.
            new Bounds(result.getX() + left, result.getY() + top, result.getWidth() - left - right, result.getHeight() - top - bottom).copyTo(result);
            // The border is taken from the passed node itself, while the insets come from its
            // field.
            Border border = TypeConverter.as(parent.getChild(Border.elementName()), Border.class);
            if (border != null) {
                Link borderGraphicsContext = new Link();
                // The border is drawn around the reduced area before the 0.5 shrink, so the
                // returned edit area lies inside the border.
                border.render(borderGraphicsContext, result.getLocation().copy(), result.getSize().copy(), angle);
                renderTarget.addChild(borderGraphicsContext);
                result.inflate(-0.5f, -0.5f);
            }
            return result;
        }
        // Without an enclosing field, the box is returned unchanged and no border is rendered.
        return new Bounds(position.copy(), context.copy());
    }

    /**
     * Takes font and colour from the first HtmlElement under the first Link child of the given
     * link. Returns false when that path is missing, so the caller falls back to createFont.
     */
    private boolean resetStyle(Link graphicContext) {
        if (graphicContext != null && graphicContext.getCount() != 0) {
            Link banner = TypeConverter.as(graphicContext.getChild(0), Link.class);
            if (banner != null && banner.getCount() != 0) {
                HtmlElement textElement = TypeConverter.as(banner.getChild(0), HtmlElement.class);
                if (null == textElement) {
                    return false;
                }
                textField.setFont(textElement.getFont());
                textField.setColor(textElement.getFill());
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Renders this node.
     *
     * @param graphicContext The graphics context.
     * @param scoringLink The scoring link.
     * @param renderTarget The render target.
     * @param position The position.
     * @param context The context.
     */
    @Override
    public void draw(Link graphicContext, Link scoringLink, ContentBuilder renderTarget, Point2 position, Dimension2 context) {
        FieldElement form = findFormContainer(this.getParent());
        if (!initialized) {
            if (form != null) {
                // The text frame is built once, with empty text, position and size. Position and
                // size are set on every render below.
                textField = new TextFrame(Point2.EMPTY.copy(), "", Dimension2.EMPTY.copy(), false);
                Value value = TypeConverter.as(form.getChild(Value.getElementName()), Value.class);
                if (value != null) {
                    // Without a value child, the frame keeps its empty text.
                    loadData(value);
                }
                textField.setEditable(!form.getAccess().equals(ElementType2.Access.READ_ONLY));
                Para paragraph = TypeConverter.as(form.getChild(Para.tagName()), Para.class);
                if (paragraph != null) {
                    // Spacing keeps 0 when the field has no para child.
                    this.spacing = paragraph.getLineHeight();
                }
            }
            this.initialized = true;
        }

        if (textField != null) {
            // Font and colour are refreshed on every render, not just the first.
            if (!resetStyle(scoringLink)) {
                textField.setFont(createFont(this));
            }

            textField.setMultiLine((boolean)( TypeConverter.convert(addMethod("multiLine").getValue(), boolean.class)));
            float rotate = 0.0f;
            if (form != null) {
                // Rotation comes from the field's rotate attribute, or 0 without a field.
                rotate = (float)( TypeConverter.convert(form.addMethod("rotate").getValue(), float.class));
            }
            // The bounds are copied before their size and location are copied into the frame.
            Bounds recto = layoutTextEdit(this, renderTarget, position.copy(), context.copy(), rotate).copy();

            recto.getSize().copyTo(textField.getSize());
            recto.getLocation().copyTo(textField.getLocation());
            textField.setLink(scoringLink);
            textField.setSpacing(this.spacing);
            textField.setRotation(rotate);

            renderTarget.addChild(textField);
        }
        // The graphics context is always added. The scoring link is added directly only when no
        // text frame exists, because otherwise the frame holds it.
        renderTarget.addChild(graphicContext);
        if (textField == null && scoringLink != null) {
            renderTarget.addChild(scoringLink);
        }
    }

    /**
     * Loads the text field content from the value: HTML from an {@code exData} child of type text/html, else plain
     * text from a {@code text} child.
     *
     * @param xfaval The value.
     */
    protected void loadData(Value xfaval) {
        ExDataElement e = TypeConverter.as(xfaval.getChildren().findByName("exData"), ExDataElement.class);
        // HTML is used only when the exData content type is exactly "text/html". Any other content
        // type falls through to the text child.
        if (e != null && "text/html".equals(e.getContentType())) {
            textField.setHtmlText(e.getText());
        } else {
            Text text = TypeConverter.as(xfaval.getChildren().findByName(Text.TAG_NAME), Text.class);
            if (text != null) {
                String cont = text.getContent();
                // Null text content is shown as an empty string.
                if (cont == null) {
                    cont = "";
                }
                textField.setText(cont);
            }
        }
    }

    /**
     * Returns an array with the names of the valid children for this node.
     *
     * @return Array of names
     */
    @Override
    public String[] getChildNames() {
        // Border, use, extras and margin are the only valid children.
        return new String[]{Border.elementName(), ReferenceUseElement.getElementName(), ExtrasElement.getElementName(), Margin.getElementName()};
    }
}
