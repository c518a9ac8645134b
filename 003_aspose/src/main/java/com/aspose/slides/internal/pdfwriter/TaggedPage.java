package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.internal.annotations.PageAnnotation;
import com.aspose.slides.internal.errors.PaintException;
import com.aspose.slides.internal.errors.RenderingException;
import com.aspose.slides.internal.forms.FormField;
import com.aspose.slides.internal.imageprocessing.Matrix;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.nodes.NodeEntries;
import com.aspose.slides.internal.pagecontent.BoundsItem;
import com.aspose.slides.internal.pagecontent.ContentItem;
import com.aspose.slides.internal.pagecontent.ContentItemUtils;
import com.aspose.slides.internal.pagecontent.CurveItem;
import com.aspose.slides.internal.pagecontent.ImageItem;
import com.aspose.slides.internal.pagecontent.MarkerItem;
import com.aspose.slides.internal.pagecontent.NodeItem;
import com.aspose.slides.internal.pagecontent.ParagraphItem;
import com.aspose.slides.internal.pagecontent.PathItem;
import com.aspose.slides.internal.pagecontent.PolylineItem;
import com.aspose.slides.internal.pagecontent.RunItem;
import com.aspose.slides.internal.pagecontent.StructureMarker;
import com.aspose.slides.internal.pagecontent.TextRunItem;
import com.aspose.slides.internal.pdfcontent.PathPainter;
import com.aspose.slides.internal.pdfcontent.PathSegmentWriter;
import com.aspose.slides.internal.tagging.MarkedContentWriter;
import com.aspose.slides.internal.tagging.StructureElement;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.transforms.MatrixUtils;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Represents a page having tags to denote structural elements of its content stream.
 * 
 */
public class TaggedPage extends PdfObject {
    private final float width;
    private final float height;
    private final ContentStream contentStream;
    private final PathSegmentWriter structureWriter;
    private final EncryptionRecord graphicsState;
    private final PathPainter resourceManager;
    private final MarkedContentWriter markedContent;
    private int structParents;
    private StructureElement currentElement;
    private AnnotationArray annotations;

    /**
     * Initializes a new instance of {@link TaggedPage} class.
     * @param context The pdf context.
     * @param width The page width, in points.
     * @param height The page height, in points.
     * 
     */
    public TaggedPage(PdfContext context, float width, float height) {
        super(context);
        this.width = width;
        this.height = height;
        this.contentStream = new ContentStream(this.context);
        this.structureWriter = new PathSegmentWriter(this.contentStream);
        this.graphicsState = new EncryptionRecord(this.context, this.contentStream);
        this.resourceManager = new PathPainter(this.context, this.context.getStyle(), this.contentStream);
        this.markedContent = new MarkedContentWriter();
        this.context.getStructureTree().beginSection();
        // The matrix (1, 0, 0, -1, 0, height) flips the y axis and shifts by the page height, so a
        // point at y = 0 lands at the top edge; for a 792-point page, y = 100 maps to 692.
        this.context.getStructureTree().writeMatrix(new Matrix(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, this.height),
                this.contentStream);
        PageContentRef setupContext = newCharContext(LongOption.DEFAULT.getBaseFont());
        // The page number is the current page count plus one because this page has not yet been
        // added to the document's pages.
        this.context.getTagWriter().addItem(getDocument().getPages().getCount() + 1, setupContext);

        // The StructParents id and the current structure element exist only for tagged output;
        // every tagged branch below relies on them having been set here.
        if (this.context.isTagged()) {
            this.structParents = this.context.getObjectRegistry().getNewId();
            this.currentElement = this.context.getObjectRegistry().getContextFor(getObjectId());
        }
    }

    /**
     * Flushes the pending graphics state of this page.
     * 
     */
    public final void beginSection() {
        this.graphicsState.flush();
    }

    /**
     * Begins writing the specified content item on this page.
     * @param item The content item to write.
     * 
     */
    public final void writeContentItem(ContentItem item) {
        this.graphicsState.flush();
        writeClipping(item, false);
    }

    /**
     * Ends the specified paragraph and adds its structure node, if any, to this page.
     * @param text The object describing the paragraph.
     * 
     */
    public final void writeText(ParagraphItem text) {
        endElement(text, false);
        if (text.getStructureNode() != null) {
            addStructureNode(text.getStructureNode());
        }
    }

    /**
     * Marks the beginning of a structure element represented by the specified object.
     * @param element The object specifying a structure element.
     * 
     */
    public final void beginStructureElement(StructureMarker element) {
        if (!this.context.isTagged()) {
            return;
        }

        // Tags other than the six handled ones leave the current element unchanged, so a later end
        // marker for them only pops when the current element carries one of the list, header or
        // footer tags.
        StructureElement newElement = null;
        if ("Footer".equals(element.getTag())) {
            newElement = this.currentElement.findChild("/Footer");
            // Header and footer content is opened as an artifact marked-content sequence, although
            // its structure element is still registered under this page's StructParents.
            int structItemId = this.getDocument().getObjectRegistry().registerChild(this.structParents,
                    newElement.getObjectId());
            this.markedContent.addItem("/Artifact", structItemId, this.contentStream);
        } else if ("Header".equals(element.getTag())) {
            newElement = this.currentElement.findChild("/Header");
            int structItemId = this.getDocument().getObjectRegistry().registerChild(this.structParents,
                    newElement.getObjectId());
            this.markedContent.addItem("/Artifact", structItemId, this.contentStream);
        } else if ("List".equals(element.getTag())) {
            // List and list item open no marked content; only label and body do, which is why the
            // end method closes a sequence just for ListLabel and ListBody, together with Header
            // and Footer.
            newElement = this.currentElement.findChild("/L");
        } else if ("ListItem".equals(element.getTag())) {
            newElement = this.currentElement.findChild("/LI");
        } else if ("ListLabel".equals(element.getTag())) {
            newElement = this.currentElement.findChild("/Lbl");
            int structItemId = this.getDocument().getObjectRegistry().registerChild(this.structParents,
                    newElement.getObjectId());
            this.markedContent.addItem("/Lbl", structItemId, this.contentStream);
        } else if ("ListBody".equals(element.getTag())) {
            newElement = this.currentElement.findChild("/LBody");
            int structItemId = this.getDocument().getObjectRegistry().registerChild(this.structParents,
                    newElement.getObjectId());
            this.markedContent.addItem("/LBody", structItemId, this.contentStream);
        }

        if (newElement != null) {
            currentElement = newElement;
        }
    }

    /**
     * Marks the end of a structure element represented by the specified object.
     * @param element The object that indicates the end of a structure element.
     * 
     */
    public final void endStructureElement(StructureMarker element) {
        if (!this.context.isTagged()) {
            return;
        }

        // The current element is never popped above a direct child of the structure root, and only
        // the list, header and footer tags pushed by the begin method are popped.
        if (this.currentElement.getParent() != this.getStructRoot()
                && ("/L".equals(this.currentElement.getTagName())
                || "/LI".equals(this.currentElement.getTagName())
                || "/LBody".equals(this.currentElement.getTagName())
                || "/Lbl".equals(this.currentElement.getTagName())
                || "/Header".equals(this.currentElement.getTagName())
                || "/Footer".equals(this.currentElement.getTagName()))) {
            this.currentElement = this.currentElement.getParent();
        }

        // The marked-content sequence is closed by the marker's tag, not by the element just
        // popped, so it must match the sequence that the begin method opened for that same tag.
        if ("Footer".equals(element.getTag()) || "Header".equals(element.getTag())
                || "ListLabel".equals(element.getTag()) || "ListBody".equals(element.getTag())) {
            this.markedContent.endItem(this.contentStream);
        }
    }

    /**
     * Writes the text run represented by the specified object to this page.
     * @param textRun The object containing the information about a text run to write.
     * 
     */
    public final void writeTextRun(TextRunItem textRun) {
        if (this.context.isTagged()) {
            int mcid;
            // A run with its own node gets a fresh MCID from the page registry; otherwise a
            // paragraph or heading element is added under the current element.
            if (textRun.getNode() != null) {
                mcid = getDocument().getObjectRegistry().getPageRegistry().getNextMcid(this.structParents);
                this.markedContent.beginTextMarker(mcid, this.contentStream);
            } else {
                String tagname = getHeadingTag(textRun.getLevel());
                StructureElement element = this.currentElement.addChild(tagname, textRun.getAttributes());
                element.setAlignment(textRun.getAlignment());

                // A marked-content sequence is opened for an untied run only when the current
                // element sits directly under the structure root; deeper runs stay inside the
                // sequence of an enclosing element.
                if (this.currentElement.getParent() == this.getStructRoot()) {
                    int structItemId = this.getDocument().getObjectRegistry().registerChild(this.structParents,
                            element.getObjectId());
                    this.markedContent.addItem(tagname, structItemId, this.contentStream);
                }
            }
        }

        // The clip and transform are written only after the marked content begins, so the sequence
        // encloses the saved graphics state.
        writeClipping(textRun, false);

        if (textRun.getNode() != null) {
            StructureNode text = addStructureNode(textRun.getNode());
            if (this.context.isTagged()) {
                StructureElement element = this.currentElement.getChildAt(text.getObjectId());
                this.getDocument().getObjectRegistry().registerChild(this.structParents, element.getObjectId());
                text.setParentRef(this.getDocument().getObjectRegistry().getObjectOf(element.getObjectId()));
                text.setRole(textRun.getAttributes());
            }
        }
        this.graphicsState.writeRun(textRun);

        endElement(textRun, false);
        if (this.context.isTagged()) {
            // This condition must mirror the one that opened a sequence above, or begin and end
            // operators would be unbalanced.
            if (textRun.getNode() != null || this.currentElement.getParent() == this.getStructRoot()) {
                this.markedContent.endItem(this.contentStream);
            }
        }
    }

    /**
     * Begins writing the specified path item to this page.
     * @param xObject The object containing the information about the path to write.
     * 
     */
    public final void writeXObject(PathItem xObject) {
        this.graphicsState.flush();

        if (xObject.getFont() != null) {
            RenderingException[] exRef = {null};
            // A glyph failure is rethrown when no sink exists or the sink declines to handle it;
            // with a handling sink, writing continues.
            boolean failed = !getDocument().getBreaker().fromGlyphs(xObject.getFont(), exRef)
                    && (getDocument().getResources().getSink() == null
                    || !getDocument().getResources().getSink().handle(exRef[0]));
            RenderingException ex = exRef[0];
            if (failed) {
                throw ex;
            }
        }

        if (this.context.isTagged()) {
            int mcid;
            if (xObject.getLayout() != null) {
                mcid = getDocument().getObjectRegistry().getPageRegistry().getNextMcid(this.structParents);
                this.markedContent.beginMarker(mcid, this.contentStream);
            } else {
                // Paths without a layout node are still wrapped in a marked-content sequence so
                // the end method can close one unconditionally on tagged pages.
                this.markedContent.beginContent(this.contentStream);
            }
        }

        // A path whose item requires state always saves the graphics state, even when it has no
        // transform or clip of its own.
        this.writeClipping(xObject, ContentItemUtils.requiresState(xObject));

        if (xObject.getFontFace() != null) {
            this.resourceManager.setPaint(xObject.getFontFace(), false);
        }
        if (xObject.getFont() != null) {
            try {
                this.resourceManager.writeStrokeStyle(xObject.getFont());
            } catch (PaintException ee1) {
                if (getDocument().getResources().getSink() != null && getDocument().getResources().getSink().handle(ee1)) {
                    // When the sink handles the stroke failure the method returns early; the end
                    // method is still expected to close the marked content and graphics state.
                    return;
                } else {
                    throw ee1;
                }
            }
        }
    }

    /**
     * Finishes writing the specified path item to this page.
     * @param xObject The object containing the information about the path being written.
     * 
     */
    public final void endXObject(PathItem xObject) {
        // An empty operator results when the path has neither fill nor stroke.
        this.contentStream.addOperator(getPaintOperator(xObject));
        if (xObject.getLayout() != null) {
            StructureNode node = addStructureNode(xObject.getLayout());
            if (this.context.isTagged()) {
                StructureElement element = this.currentElement.getChildAt(node.getObjectId());
                this.getDocument().getObjectRegistry().registerChild(this.structParents, element.getObjectId());
                node.setParentRef(this.getDocument().getObjectRegistry().getObjectOf(element.getObjectId()));
                node.setRole(xObject.getLayout().getAltText());
            }
        }
        // The same state flag as in the begin method is passed, so the state saved there is
        // restored here.
        endElement(xObject, ContentItemUtils.requiresState(xObject));
        if (this.context.isTagged()) {
            this.markedContent.endItem(this.contentStream);
        }
    }

    /**
     * Builds the path painting operator: "b"/"B" to fill and stroke, "f" to fill, "s"/"S" to stroke;
     * "*" is appended to a fill when the fill mode is 0.
     */
    private static String getPaintOperator(PathItem xObject) {
        StringAccumulator operator = new StringAccumulator();
        if (xObject.getFontFace() != null && xObject.getFont() != null) {
            operator.append(xObject.isClosed() ? "b" : "B");
            // A fill mode of 0 selects the even-odd variant of the operator, for example "f*" or
            // "B*".
            if (xObject.getFillMode() == 0) {
                operator.append("*");
            }
        } else if (xObject.getFontFace() != null) {
            operator.append("f");
            if (xObject.getFillMode() == 0) {
                operator.append("*");
            }
        } else if (xObject.getFont() != null) {
            operator.append(xObject.isClosed() ? "s" : "S");
        }
        return operator.toString();
    }

    /**
     * Passes the start of the specified figure to the path segment writer.
     * @param imageRef The object containing the data of the figure.
     * 
     */
    public final void addImageRef(BoundsItem imageRef) {
        this.structureWriter.onFigureStart(imageRef);
    }

    /**
     * Passes the end of the specified figure to the path segment writer.
     * @param imageRef The object containing the data of the figure.
     * 
     */
    public final void addTextRef(BoundsItem imageRef) {
        this.structureWriter.onFigureEnd(imageRef);
    }

    /**
     * Passes the specified polyline to the path segment writer.
     * @param pathRef The object containing the data of a path to add.
     * 
     */
    public final void addPathRef(PolylineItem pathRef) {
        this.structureWriter.onPolyline(pathRef);
    }

    /**
     * Passes the specified curve to the path segment writer.
     * @param curve The object containing the data of a curve to add.
     * 
     */
    public final void addLinkRef(CurveItem curve) {
        this.structureWriter.onCurveTo(curve);
    }

    /**
     * Writes the specified image to this page.
     * @param image The object containing the content of an image to write.
     * 
     */
    public final void writeImage(ImageItem image) {
        this.graphicsState.flush();

        RectangleF outerBox = image.getBounds().getRect();
        // A non-identity transform is undone on the box location, and the result rescales the box,
        // so the box is expressed in the image's own coordinates before drawing.
        if (!MatrixUtils.isIdentityOrNull(image.getTransform())) {
            image.getTransform().inverseTransform(outerBox.getLocation()).scale(outerBox);
        }

        if (this.context.isTagged()) {
            int mcid;
            // An image without alt text becomes a figure directly under the current element and
            // its registered child id serves as the MCID; an empty or null name is replaced by
            // "Image".
            if (image.getAltText() == null) {
                if (StringExtensions.isNullOrEmpty(image.getName())) {
                    image.setName("Image");
                }

                StructureElement element = this.currentElement.addFigure(image.getName(), outerBox.getLocation());

                mcid = getDocument().getObjectRegistry().registerChild(this.structParents, element.getObjectId());
            } else {
                mcid = getDocument().getObjectRegistry().getPageRegistry().getNextMcid(this.structParents);
            }

            this.markedContent.beginImageMarker(mcid, this.contentStream);
        }

        this.resourceManager.drawImage(image.getData(), image.getTransform(), outerBox.getLocation(),
                image.getCase(), true);

        // An image with alt text gets a structure node, and its figure is nested under the element
        // matching that node instead of the current element.
        if (image.getAltText() != null) {
            StructureNode element = this.addStructureNode(image.getAltText());
            element.setRole(image.getName());

            if (this.context.isTagged()) {
                StructureElement newElement = this.currentElement.getChildAt(element.getObjectId()).addFigure(
                        image.getName(),
                        outerBox.getLocation());
                this.getDocument().getObjectRegistry().registerChild(this.structParents, newElement.getObjectId());
            }
        }

        if (this.context.isTagged()) {
            this.markedContent.endItem(this.contentStream);
        }
    }

    /**
     * Adds the specified annotation item to this page.
     * @param annotation The annotation item to add.
     * 
     */
    public final void addAnnotationItem(PageAnnotation annotation) {
        this.getAnnotations().addItem(annotation.getObjectId());
    }

    /**
     * Adds the specified form field item to this page.
     * @param annotation The form field item to add.
     * 
     */
    public final void addFieldItem(FormField annotation) {
        this.getAnnotations().addItem(annotation.getObjectId());
    }

    /**
     * Writes the page and its content to the specified writer.
     * @param writer The writer that will be appended content in.
     * 
     */
    @Override
    public void writeTo(XrefWriter writer) {
        this.writePageDictionary(writer);
        this.contentStream.writeTo(writer);
    }

    private void writePageDictionary(XrefWriter writer) {
        writer.beginObject(this);
        writer.beginDictionary();

        writer.addName("/Type", "/Page");
        writer.addName("/Parent", this.context.getPages().getObjectId());
        writer.addName("/Contents", this.contentStream.getObjectId());
        writer.addValue("/MediaBox", new RectangleF(
                0.0F,
                0.0F,
                this.width,
                this.height));

        writer.addKey("/Resources");
        writer.beginDictionary();
        this.context.getPages().getResources().writeResources(writer);
        writer.endDictionary();

        // The transparency group with a DeviceRGB blending space is written unless the context
        // asks for groupless pages.
        if (!this.context.isGroupless()) {
            writer.addName("/Group", "<</Type/Group/S/Transparency/CS/DeviceRGB>>");
        }

        // The annotation array exists only after an annotation, field or structure node has been
        // added, so pages without any omit the Annots key.
        if (this.annotations != null) {
            writer.addKey("/Annots");
            this.annotations.writeTo(writer);
        }

        if (this.context.isTagged()) {
            // Tagged pages use structure order for tabbing and expose the StructParents id
            // reserved in the constructor.
            writer.addName("/Tabs", "/S");
            writer.addInt("/StructParents", this.structParents);
        }

        writer.endDictionary();
        writer.writeObjectEnd();
    }

    private void writeClipping(ContentItem item, boolean withTransform) {
        // Graphics state is saved only when the caller asks for it or the item needs one; the end
        // method uses the same test, so both must receive the same flag.
        if (withTransform || ContentItemUtils.needsGraphicsState(item)) {
            this.graphicsState.flush();
            this.context.getStructureTree().writeClip(this.contentStream);
            if (ContentItemUtils.hasTransform(item)) {
                this.context.getStructureTree().writeMatrix(item.getMatrix(), this.contentStream);
            }

            if (ContentItemUtils.hasClip(item)) {
                PathSegmentWriter clipWriter = new PathSegmentWriter(this.contentStream);
                clipWriter.writeClipPath(item.getClip());
                // The clip path is made the clipping region and then ended without painting.
                contentStream.addOperator("W n");
            }
        }
    }

    private void endElement(ContentItem item, boolean withTransform) {
        if (withTransform || ContentItemUtils.needsGraphicsState(item)) {
            this.graphicsState.flush();
            this.context.getStructureTree().endClip(this.contentStream);
        }
    }

    /**
     * Adds a structure node represented by the specified object to this page.
     * @param node The object describing the structure node being added.
     * @return The created structure node.
     * 
     */
    public final StructureNode addStructureNode(NodeItem node) {
        // The node's parent element is looked up through the object id of the node's font.
        StructureNode newNode = new StructureNode(this.context,
                this.context.getStructureTree().getElement(node.getFont().getObjectId()).getObjectId(),
                NodeEntries.fromNode(node));
        // Each structure node is also listed in this page's annotation array.
        this.getAnnotations().addItem(newNode.getObjectId());
        this.context.getTagWriter().addNode(newNode);
        return newNode;
    }

    /**
     * Adds a run represented by the specified object to this page.
     * @param run The object containing the information about the run being written.
     * 
     */
    public final void writeRun(RunItem run) {
        PageContentRef setupContext = newCharContext(run.getFont().getBaseFont());
        this.context.getTagWriter().writeText(run.getText(), setupContext);

        int index = this.context.getResources().getCount();
        // A run is passed to the text writer only when the resource count is positive and the run
        // is not empty; that count is passed as the index.
        if (index > 0 && !run.isEmpty()) {
            this.context.getTextWriter().addRun(run.getText(), index, setupContext);
        }
    }

    /**
     * Adds a marker represented by the specified object to this page.
     * @param marker The object containing the information about the marker being written.
     * 
     */
    public final void writeMarker(MarkerItem marker) {
        PageContentRef setupContext = newCharContext(marker.getFont().getBaseFont());
        int size = this.context.getResources().getSize();

        // Markers whose index is not below the resource size are skipped.
        if (marker.getIndex() < size) {
            this.context.getTextWriter().addRun(marker.getText(), marker.getIndex(), setupContext);
        }
    }

    private PageContentRef newCharContext(LongOption font) {
        return new PageContentRef(getObjectId(),
                this.context.getStructureTree().getFontResource(font.getBaseFont()).getResourceId());
    }

    private static java.lang.String getHeadingTag(int headingLevel) {
        // Only levels 1 and 2 map to headings; any other level, including 0 or negative values,
        // becomes a paragraph.
        switch (headingLevel) {

            case 1: {
                return "/H1";
            }
            case 2: {
                return "/H2";
            }
            default: {
                return "/P";
            }

        }
    }

    public final float getWidth() {
        return this.width;
    }

    public final float getHeight() {
        return this.height;
    }

    private AnnotationArray getAnnotations() {
        // The array is created lazily on first use.
        return this.annotations != null ? this.annotations : (this.annotations = new AnnotationArray());
    }

    private StructureElement getStructRoot() {
        return this.contentStream.getDocument().getObjectRegistry().getRoot();
    }
}
