/*
 * Turns parsed ODF drawing elements of a slide into presentation shapes. loadShape looks up the
 * element's name in a static map of loaders and passes the element's payload to the matching load
 * method. Each load method casts the payload, builds the shape in the given ShapeCollection,
 * applies styles, layer visibility and the transform string, and registers the shape under its id
 * in the SlideStyleCache. Frames hold either content (table, OLE, chart, picture) or text, and
 * text flows through loadShapeParagraphs or loadFrameParagraphs into the list and paragraph
 * loaders. One SlideStyleCache is shared across the calls for a page and collects named shapes,
 * placeholder types and the next shape index.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;

import java.util.Iterator;

/**
 * All members are static; the only state is the loader map, which is filled once when the class
 * initializes.
 */
class OdpShapeDeserializer {
    /**
     * Keyed by ODF element name as returned by NamedElement.getName(). Both loadShape and
     * loadShapeParagraphs read it, so a name missing here is skipped silently in both places.
     */
    private static final Dictionary<String, OdpShapeDeserializer.ShapeLoader> shapeLoaders = new Dictionary<String, OdpShapeDeserializer.ShapeLoader>();

    static {
        // Each entry wraps one private load method in an anonymous ShapeLoader, and the keys must
        // match element names exactly. Circle and ellipse go to different methods that create the
        // same auto-shape type.
        shapeLoaders.set_Item("rect", new OdpShapeDeserializer.ShapeLoader() {
            @Override
            public java.lang.String getDelegateId() {
                // Fixed identifier string for the delegate; dispatch itself only uses the map key
                // and load.
                return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadRectShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
            }

            @Override
            public Shape load(ShapeCollection shapes, Object shapeData, SlideStyleCache pageStyle) {
                return loadRectShape(shapes, shapeData, pageStyle);
            }
        });
        shapeLoaders.set_Item("ellipse", new OdpShapeDeserializer.ShapeLoader() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadEllipseShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
            }

            @Override
            public Shape load(ShapeCollection shapes, Object shapeData, SlideStyleCache pageStyle) {
                return loadEllipseShape(shapes, shapeData, pageStyle);
            }
        });
        shapeLoaders.set_Item("circle", new OdpShapeDeserializer.ShapeLoader() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadCircleShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
            }

            @Override
            public Shape load(ShapeCollection shapes, Object shapeData, SlideStyleCache pageStyle) {
                return loadCircleShape(shapes, shapeData, pageStyle);
            }
        });
        shapeLoaders.set_Item("frame", new OdpShapeDeserializer.ShapeLoader() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadFrameShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
            }

            @Override
            public Shape load(ShapeCollection shapes, Object shapeData, SlideStyleCache pageStyle) {
                return loadFrameShape(shapes, shapeData, pageStyle);
            }
        });
        shapeLoaders.set_Item("line", new OdpShapeDeserializer.ShapeLoader() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadLineShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
            }

            @Override
            public Shape load(ShapeCollection shapes, Object shapeData, SlideStyleCache pageStyle) {
                return loadLineShape(shapes, shapeData, pageStyle);
            }
        });
        shapeLoaders.set_Item("path", new OdpShapeDeserializer.ShapeLoader() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadPathShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
            }

            @Override
            public Shape load(ShapeCollection shapes, Object shapeData, SlideStyleCache pageStyle) {
                return loadPathShape(shapes, shapeData, pageStyle);
            }
        });
        shapeLoaders.set_Item("polygon", new OdpShapeDeserializer.ShapeLoader() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadPolygonShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
            }

            @Override
            public Shape load(ShapeCollection shapes, Object shapeData, SlideStyleCache pageStyle) {
                return loadPolygonShape(shapes, shapeData, pageStyle);
            }
        });
        shapeLoaders.set_Item("custom-shape", new OdpShapeDeserializer.ShapeLoader() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadCustomShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
            }

            @Override
            public Shape load(ShapeCollection shapes, Object shapeData, SlideStyleCache pageStyle) {
                return loadCustomShape(shapes, shapeData, pageStyle);
            }
        });
        shapeLoaders.set_Item("connector", new OdpShapeDeserializer.ShapeLoader() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadConnectorShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
            }

            @Override
            public Shape load(ShapeCollection shapes, Object shapeData, SlideStyleCache pageStyle) {
                return loadConnectorShape(shapes, shapeData, pageStyle);
            }
        });
        shapeLoaders.set_Item("g", new OdpShapeDeserializer.ShapeLoader() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadGroupShape(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
            }

            @Override
            public Shape load(ShapeCollection shapes, Object shapeData, SlideStyleCache pageStyle) {
                return loadGroupShape(shapes, shapeData, pageStyle);
            }
        });
        // Unlike the other keys, this one carries a namespace prefix, so it only matches elements
        // whose reported name includes "table:".
        shapeLoaders.set_Item("table:table", new OdpShapeDeserializer.ShapeLoader() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.OdpSerialization.PartParser.ShapeOdpDeserialization.LoadTable(Aspose.Slides.ShapeCollection,System.Object,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext)";
            }

            @Override
            public Shape load(ShapeCollection shapes, Object shapeData, SlideStyleCache pageStyle) {
                return loadTable(shapes, shapeData, pageStyle);
            }
        });
    }

    /**
     * Entry point for one element. The created shape is discarded here, so a loader that returns
     * null, as loadGroupShape does, changes nothing for callers.
     */
    public static void loadShape(ShapeCollection shapes, com.aspose.slides.internal.odf.NamedElement shape, SlideStyleCache pageStyle) {
        if (shape == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("shape");
        }

        // Unknown element names are ignored rather than rejected, so unsupported drawing elements
        // simply produce no shape.
        if (!shapeLoaders.containsKey(shape.getName())) {
            return;
        }

        // The loader receives the element payload, not the NamedElement wrapper, and casts it
        // itself.
        shapeLoaders.get_Item(shape.getName()).load(shapes, shape.getElement(), pageStyle);
    }

    /**
     * Flow shared by the rect, ellipse and circle loaders: cast, size from the parsed
     * x/y/width/height, create the auto shape, reset and style the text frame, and load child
     * paragraphs with the default style context. It then applies style names, hides by layer,
     * applies the transform and registers.
     */
    private static Shape loadRectShape(ShapeCollection shapes, Object elementData, SlideStyleCache pageStyle) {
        com.aspose.slides.internal.odf.RectangleElement rectShape = com.aspose.slides.internal.conversion.ValueConverter.castTo(elementData, com.aspose.slides.internal.odf.RectangleElement.class);
        // A payload of another type under the "rect" name fails here instead of producing a
        // half-built shape.
        if (rectShape == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException();
        }

        // The parsed rectangle is copied before use, so the reads below work on this local value.
        com.aspose.slides.internal.imaging3.RectangleF frame = CssValues.parseRectangle(rectShape.getX(), rectShape.getY(), rectShape.getWidth(), rectShape.getHeight()).copy();
        AutoShape shape = shapes.addAutoShape(5, frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight(), true);

        // Two StringTriple instances are built from the same element: this one for the draw
        // styles, and a fresh one for paragraph loading.
        final StringTriple styleContext = new StringTriple(rectShape);
        // The reset comes first, so the draw styles and the paragraphs loaded next start from the
        // frame's reset state.
        ListStyleApplier.resetTextFrame((TextFrame)shape.getTextFrame(), pageStyle);
        ListStyleApplier.applyDrawStyles((TextFrame)shape.getTextFrame(), styleContext, pageStyle);
        loadTextParagraphs((TextFrame)shape.getTextFrame(), new StringTriple(rectShape), rectShape.getChildren(), pageStyle, OdpCurrentStyleContext.defaultContext());
        // The element's style name is applied first and its class names second. Both go through
        // applyStyleAttribute, which skips blank values.
        applyStyleAttribute(shape, rectShape.getStyleName(), pageStyle);
        applyStyleAttribute(shape, rectShape.getClassNames(), pageStyle);
        applyVisibility(shape, rectShape.getLayer(), pageStyle);

        // The transform string is applied only after size and styles are set, and only when it has
        // text.
        if (CssValues.hasText(rectShape.getTransform())) {
            applyTextContent(shape, rectShape.getTransform(), pageStyle);
        }

        // Registration is last, so a shape can only be found by id once every step above has
        // finished; if one of them throws, nothing is registered.
        registerShape(rectShape.getId(), shape, pageStyle);
        return shape;
    }

    private static Shape loadEllipseShape(ShapeCollection shapes, Object elementData, SlideStyleCache pageStyle) {
        com.aspose.slides.internal.odf.ShapeElement4 ellipse = com.aspose.slides.internal.conversion.ValueConverter.castTo(elementData, com.aspose.slides.internal.odf.ShapeElement4.class);
        if (ellipse == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException();
        }

        com.aspose.slides.internal.imaging3.RectangleF frame = CssValues.parseRectangle(ellipse.getX(), ellipse.getY(), ellipse.getWidth(), ellipse.getHeight()).copy();
        AutoShape shape = shapes.addAutoShape(35, frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight(), true);

        final StringTriple styleContext = new StringTriple(ellipse);
        ListStyleApplier.resetTextFrame((TextFrame)shape.getTextFrame(), pageStyle);
        ListStyleApplier.applyDrawStyles((TextFrame)shape.getTextFrame(), styleContext, pageStyle);
        loadTextParagraphs((TextFrame)shape.getTextFrame(), new StringTriple(ellipse), ellipse.getChildren(), pageStyle, OdpCurrentStyleContext.defaultContext());
        applyStyleAttribute(shape, ellipse.getStyleName(), pageStyle);
        // Ellipses take their second style from the presentation style name, while rect and circle
        // use class names.
        applyStyleAttribute(shape, ellipse.getPresentationStyleName(), pageStyle);
        applyVisibility(shape, ellipse.getLayer(), pageStyle);

        if (CssValues.hasText(ellipse.getTransform())) {
            applyTextContent(shape, ellipse.getTransform(), pageStyle);
        }

        registerShape(ellipse.getId(), shape, pageStyle);
        return shape;
    }

    private static Shape loadCircleShape(ShapeCollection shapes, Object elementData, SlideStyleCache pageStyle) {
        com.aspose.slides.internal.odf.CircleElement circle = com.aspose.slides.internal.conversion.ValueConverter.castTo(elementData, com.aspose.slides.internal.odf.CircleElement.class);
        if (circle == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException();
        }

        com.aspose.slides.internal.imaging3.RectangleF frame = CssValues.parseRectangle(circle.getX(), circle.getY(), circle.getWidth(), circle.getHeight()).copy();
        // Same shape type as loadEllipseShape. A circle differs only in the element class it is
        // cast to and in using class names for its second style.
        AutoShape shape = shapes.addAutoShape(35, frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight(), true);

        final StringTriple styleContext = new StringTriple(circle);
        ListStyleApplier.resetTextFrame((TextFrame)shape.getTextFrame(), pageStyle);
        ListStyleApplier.applyDrawStyles((TextFrame)shape.getTextFrame(), styleContext, pageStyle);
        loadTextParagraphs((TextFrame)shape.getTextFrame(), new StringTriple(circle), circle.getChildren(), pageStyle, OdpCurrentStyleContext.defaultContext());
        applyStyleAttribute(shape, circle.getStyleName(), pageStyle);
        applyStyleAttribute(shape, circle.getClassNames(), pageStyle);
        applyVisibility(shape, circle.getLayer(), pageStyle);

        if (CssValues.hasText(circle.getTransform())) {
            applyTextContent(shape, circle.getTransform(), pageStyle);
        }

        registerShape(circle.getId(), shape, pageStyle);
        return shape;
    }

    /**
     * A frame becomes a content shape when it holds a table, OLE object, object or image, and a
     * text box otherwise. Both results then get placeholder, transform and id handling.
     */
    private static Shape loadFrameShape(ShapeCollection shapes, Object elementData, SlideStyleCache pageStyle) {
        com.aspose.slides.internal.odf.DrawShape drawFrame = com.aspose.slides.internal.conversion.ValueConverter.castTo(elementData, com.aspose.slides.internal.odf.DrawShape.class);
        if (drawFrame == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException();
        }

        // loadContentShape returns null only when no content child is found, and that is what
        // selects the text box path.
        Shape shape = loadContentShape(shapes, drawFrame, pageStyle);
        if (shape == null) {
            shape = loadTextBox(shapes, drawFrame, pageStyle);
        }

        return applyCommonAttributes(shape, drawFrame, pageStyle);
    }

    /**
     * Order matters here: the placeholder is created before the transform runs and before the
     * shape is registered by id.
     */
    private static Shape applyCommonAttributes(Shape shape, com.aspose.slides.internal.odf.DrawShape frame, SlideStyleCache pageStyle) {
        applyPlaceholder(frame, shape, pageStyle);

        if (CssValues.hasText(frame.getTransform())) {
            applyTextContent(shape, frame.getTransform(), pageStyle);
        }

        registerShape(frame.getId(), shape, pageStyle);
        return shape;
    }

    /**
     * The content string is tokenized and parsed, and each parsed item goes to an
     * OdpShapeTransformer bound to this shape. setConsumer must be called before parse, or the
     * parser has nowhere to deliver its results.
     */
    private static void applyTextContent(Shape shape, String content, SlideStyleCache pageStyle) {
        final JavaTokenizer tokenizer = new JavaTokenizer(content);
        final TokenParser parser = new TokenParser(tokenizer);
        final OdpShapeTransformer transformer = new OdpShapeTransformer(parser, shape, pageStyle);
        parser.setConsumer(transformer);
        parser.parse();
    }

    /**
     * Children are searched in a fixed order: table, then object-ole, then object (an embedded
     * chart as a chart, any other object as an OLE object), then image. The
     * first match wins, so a frame holding both a table and an image becomes a table. A frame with
     * none of these returns null.
     */
    private static Shape loadContentShape(ShapeCollection slide, com.aspose.slides.internal.odf.DrawShape frame, SlideStyleCache pageStyle) {
        // findNamed is given the bare name "table", with no namespace prefix, unlike the loader
        // map key.
        final com.aspose.slides.internal.odf.Table2 table = CssValues.findNamed(com.aspose.slides.internal.odf.Table2.class, "table", frame.getChildren());
        if (table != null) {
            // Table frames skip the style steps of the image branch; loadTableShape applies layer
            // visibility itself.
            return loadTableShape(slide, frame, table, pageStyle);
        }

        final com.aspose.slides.internal.odf.BinaryObjectElement ole = CssValues.findNamed(com.aspose.slides.internal.odf.BinaryObjectElement.class, "object-ole", frame.getChildren());
        if (ole != null) {
            // OLE and chart results are returned as built; this method applies no frame styles or
            // layer visibility to them.
            return OleObjectLoader2.addOleObjectFromElement(slide, frame, ole, pageStyle.getHost());
        }

        final com.aspose.slides.internal.odf.ObjectElement3 olObject = CssValues.findNamed(com.aspose.slides.internal.odf.ObjectElement3.class, "object", frame.getChildren());
        if (olObject != null) {
            final Chart chart = OdpChartReader.readChart(slide, frame, olObject, pageStyle.getHost());
            // When readChart returns null, the same object element is loaded as an OLE object
            // instead.
            return chart != null ? chart : OleObjectLoader2.addOleObjectFromObjectElement(slide, frame, olObject, pageStyle.getHost());
        }

        final com.aspose.slides.internal.odf.ImageShape image = CssValues.findNamed(com.aspose.slides.internal.odf.ImageShape.class, "image", frame.getChildren());
        if (image != null) {
            final Shape shape = loadPictureShape(slide, frame, image, pageStyle);
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(shape, PictureFrame.class)) {
                // Both the draw style name and the presentation style name are applied, in that
                // order, and each is skipped when blank.
                applyPictureAttribute((PictureFrame)shape, image, frame.getStyleName(), pageStyle);
                applyPictureAttribute((PictureFrame)shape, image, frame.getPresentationStyleName(), pageStyle);
            } else {
                applyStyleAttribute((AutoShape)shape, frame.getStyleName(), pageStyle);
                applyStyleAttribute((AutoShape)shape, frame.getPresentationStyleName(), pageStyle);
            }

            // applyVisibility can only set the hidden flag, never clear it, and it runs after the
            // styles.
            applyVisibility(shape, frame.getLayer(), pageStyle);
            return shape;
        }

        return null;
    }

    /**
     * Builds a plain auto shape with an empty text frame, then fills it from the first child that
     * is a MixedContentElement. A frame with no such child keeps its empty text but still gets
     * styles and visibility.
     */
    private static Shape loadTextBox(ShapeCollection shapes, com.aspose.slides.internal.odf.DrawShape drawFrame,
                                     SlideStyleCache pageStyle) {
        final com.aspose.slides.internal.imaging3.RectangleF rect =
                CssValues.parseRectangle(drawFrame.getX(), drawFrame.getY(), drawFrame.getWidth(), drawFrame.getHeight()).copy();

        final AutoShape shape = shapes.addAutoShape(5, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), false);
        // The text frame must exist before loadShapeParagraphs, which resets it and adds
        // paragraphs to it.
        shape.addTextFrame("");

        final com.aspose.slides.internal.odf.MixedContentElement container = findFirstContainer(drawFrame.getChildren());
        if (container != null) {
            loadShapeParagraphs(shapes, shape, new StringTriple(drawFrame), container, drawFrame, pageStyle);
        }

        applyStyleAttribute(shape, drawFrame.getStyleName(), pageStyle);
        applyStyleAttribute(shape, drawFrame.getPresentationStyleName(), pageStyle);
        applyVisibility(shape, drawFrame.getLayer(), pageStyle);
        return shape;
    }

    /**
     * Walks the frame's text children in order. Lists become list paragraphs, children whose names
     * are in the loader map become separate shapes, "p" elements become paragraphs, and any other
     * name is skipped. drawFrameProperties supplies the primary and secondary style names.
     */
    public static void loadShapeParagraphs(ShapeCollection shapes, AutoShape shape, StringTriple drawFrameProperties,
                                           final com.aspose.slides.internal.odf.MixedContentElement container, com.aspose.slides.internal.odf.DrawShape drawFrame, SlideStyleCache pageStyle) {
        // Marks the shape as a text box before any content is added.
        shape.setTextBox(true);
        ListStyleApplier.resetTextFrame((TextFrame)shape.getTextFrame(), pageStyle);

        // One-element array used as an out parameter: collectTextElements stores either the
        // original or a flattened child list in slot 0.
        final List<com.aspose.slides.internal.odf.NamedElement>[] elements = new List[]{null};
        final int listLevel = collectTextElements(container, drawFrame, pageStyle, elements);

        final Iterator<com.aspose.slides.internal.odf.NamedElement> iterator = elements[0].iterator();
        try {
            while (iterator.hasNext()) {
                final com.aspose.slides.internal.odf.NamedElement pair = iterator.next();
                final com.aspose.slides.internal.odf.OdfList list = com.aspose.slides.internal.conversion.ValueConverter.castTo(pair.getElement(), com.aspose.slides.internal.odf.OdfList.class);
                if (list != null) {
                    // As for "p" below: without a presentation style the draw style gives the context.
                    final OdpCurrentStyleContext context = CssValues.hasText(drawFrameProperties.getPrimary()) || !CssValues.hasText(drawFrameProperties.getSecondary())
                            ? OdpCurrentStyleContext.create(drawFrameProperties.getPrimary(), 0x0a) : OdpCurrentStyleContext.create(drawFrameProperties.getSecondary(), 0x09);
                    // For lists, the primary style is applied before the items load and the
                    // secondary style after them. Outline attributes come in between, only for
                    // presentation class 2.
                    applyStyleAttribute(shape, drawFrameProperties.getPrimary(), pageStyle);
                    loadListItem(shape.getTextFrameInternal(), drawFrameProperties, list, pageStyle, listLevel, context);
                    if (drawFrame.getPresentationClass() == 2) {
                        applyAttributes(shape, drawFrameProperties, pageStyle);
                    }
                    applyStyleAttribute(shape, drawFrameProperties.getSecondary(), pageStyle);
                } else if (shapeLoaders.containsKey(pair.getName())) {
                    // Nested drawing elements are added to the surrounding collection, not inside
                    // the text box, and their results are discarded.
                    shapeLoaders.get_Item(pair.getName()).load(shapes, pair.getElement(), pageStyle);
                } else {
                    if ("p".equals(pair.getName())) {
                        // Unlike the list branch, a "p" whose frame has neither style name set
                        // keeps the default context.
                        OdpCurrentStyleContext context = OdpCurrentStyleContext.defaultContext();
                        if (CssValues.hasText(drawFrameProperties.getPrimary())) {
                            context = OdpCurrentStyleContext.create(drawFrameProperties.getPrimary(), 0x0a);
                        } else if (CssValues.hasText(drawFrameProperties.getSecondary())) {
                            context = OdpCurrentStyleContext.create(drawFrameProperties.getSecondary(), 0x09);
                        }

                        // Each paragraph is wrapped in a one-element list, so the shared list
                        // applier handles it the same way as a batch.
                        loadTextParagraphs((TextFrame)shape.getTextFrame(), drawFrameProperties,
                                com.aspose.slides.ms.System.ArrayBase.asGenericList(new com.aspose.slides.internal.odf.NamedElement[]{pair}),
                                pageStyle, context);
                    }
                }
            }
        } finally {
            // Disposal runs even when a loader throws, for iterators that implement IDisposable.
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(iterator, com.aspose.slides.ms.System.IDisposable.class)) {
                ((com.aspose.slides.ms.System.IDisposable)iterator).dispose();
            }
        }
    }

    /**
     * Text-only counterpart of loadShapeParagraphs for an existing TextFrame. Lists and "p"
     * elements load with the primary style and context code 0x0a, and every other child, nested
     * shapes included, is skipped. No shape styles are applied and the text box flag is not
     * touched.
     */
    public static void loadFrameParagraphs(TextFrame textFrame, StringTriple propertiesProvider, final com.aspose.slides.internal.odf.MixedContentElement mixed,
                                           com.aspose.slides.internal.odf.DrawShape drawElement, SlideStyleCache pageStyle) {
        ListStyleApplier.resetTextFrame(textFrame, pageStyle);

        final List<com.aspose.slides.internal.odf.NamedElement>[] elements = new List[]{null};
        final int listLevel = collectTextElements(mixed, drawElement, pageStyle, elements);

        final Iterator<com.aspose.slides.internal.odf.NamedElement> iterator = elements[0].iterator();
        try {
            while (iterator.hasNext()) {
                final com.aspose.slides.internal.odf.NamedElement paragraphElement = iterator.next();
                final com.aspose.slides.internal.odf.OdfList extendedList =
                        com.aspose.slides.internal.conversion.ValueConverter.castTo(paragraphElement.getElement(), com.aspose.slides.internal.odf.OdfList.class);
                if (extendedList != null) {
                    loadListItem(textFrame, propertiesProvider, extendedList, pageStyle, listLevel, OdpCurrentStyleContext.create(propertiesProvider.getPrimary(), 0x0a));
                } else if ("p".equals(paragraphElement.getName())) {
                    loadTextParagraphs(textFrame, propertiesProvider,
                            com.aspose.slides.ms.System.ArrayBase.asGenericList(new com.aspose.slides.internal.odf.NamedElement[]{paragraphElement}),
                            pageStyle, OdpCurrentStyleContext.create(propertiesProvider.getPrimary(), 0x0a));
                }
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(iterator, com.aspose.slides.ms.System.IDisposable.class)) {
                ((com.aspose.slides.ms.System.IDisposable)iterator).dispose();
            }
        }
    }

    // Returns the list level to use; the children are flattened for some producing applications.
    private static int collectTextElements(com.aspose.slides.internal.odf.MixedContentElement container, com.aspose.slides.internal.odf.DrawShape drawElement,
            SlideStyleCache pageStyle, List<com.aspose.slides.internal.odf.NamedElement>[] elements) {
        // Level used when the child list is left as it is.
        int listLevel = 1;
        elements[0] = container.getChildren();

        // The decision also depends on the presentation's NameOfApplication document property, so
        // identical XML can load differently depending on the application name recorded in the
        // file.
        if (MixedContentHelper.isFlattenRequired(drawElement, container,
                pageStyle.getHost().getPresentation().getDocumentProperties().getNameOfApplication())) {
            // The flattened list replaces the original children in slot 0; the container itself is
            // not changed here.
            elements[0] = MixedContentHelper.flattenChildren(elements[0]);
            // Flattened content is paired with list level 2, which loadListItem passes on to the
            // item loader.
            listLevel = 2;
        }

        return listLevel;
    }

    /**
     * Resolves the image from inline base64 data first and from the href second. With neither
     * available, it still returns a picture frame that carries only the link.
     */
    private static Shape loadPictureShape(ShapeCollection shapesCollection, com.aspose.slides.internal.odf.DrawShape frame, com.aspose.slides.internal.odf.ImageShape elementData,
                                          SlideStyleCache pageStyle) {
        final com.aspose.slides.internal.imaging3.RectangleF rect =
                CssValues.parseRectangle(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight()).copy();

        IPPImage image = null;
        if (CssValues.hasText(elementData.getBinaryData())) {
            try {
                // Malformed base64 or a failing addImage is swallowed by the catch below, which
                // leaves image null and falls through to the href lookup. Decoded data of length
                // zero is also treated as no image.
                final byte[] data = com.aspose.slides.ms.System.ConvertHelper.fromBase64String(elementData.getBinaryData());
                if (data != null && data.length > 0) {
                    image = pageStyle.getHost().getPresentation().getImages().addImage(data);
                }

            }
            catch (java.lang.RuntimeException e) { com.aspose.slides.internal.openxml.ValueHelper.swallow(e); }
        }
        if (image == null) {
            // Reached both when there is no inline data and when the inline data failed to load.
            image = pageStyle.getHost().findImage(elementData.getHref());
        }

        Shape drawShape;
        if (image != null) {
            // In this branch the frame is added through addPictureFrame, with the same shape type
            // that the link-only branch sets by hand.
            PictureFrame picture = (PictureFrame)shapesCollection.addPictureFrame(5, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), image);
            // cachedState is cleared on both branches right after the picture is created.
            picture.cachedState = null;
            picture.getLineFormat().getFillFormat().setFillType((byte)0);

            ((Picture)picture.getPictureFormat().getPicture()).getPictureData().setEmbedded(true);

            // Before this point the picture data was marked embedded, which only happens when an
            // image was resolved.
            drawShape = picture;
        } else {
            // The frame comes from createPictureFrame and gets its position set directly, rather
            // than through addPictureFrame.
            drawShape = shapesCollection.createPictureFrame();
            drawShape.setFrame(new ShapeFrame(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), (byte)0, (byte)0, 0f));

            PictureFrame picture = (PictureFrame)drawShape;
            picture.cachedState = null;
            picture.setShapeType(5);
            picture.getLineFormat().getFillFormat().setFillType((byte)0);
            // The fill mode is set only in this branch; the branch with a loaded image leaves it
            // as addPictureFrame made it.
            picture.getPictureFormat().setPictureFillMode(1);

            // The image could not be loaded, so only its link is kept.
            try {
                // An absolute URI is stored in its absolute form and a relative one as written. If
                // the href cannot be parsed as a Uri, the raw href is stored instead.
                final com.aspose.slides.ms.System.Uri imageUri = new com.aspose.slides.ms.System.Uri(elementData.getHref());
                ((Picture)picture.getPictureFormat().getPicture()).setLinkPath(imageUri.isAbsoluteUri() ? imageUri.getAbsoluteUri() : imageUri.getOriginalString());
            }
            catch (java.lang.RuntimeException e) {
                ((Picture)picture.getPictureFormat().getPicture()).setLinkPath(elementData.getHref());
                com.aspose.slides.internal.openxml.ValueHelper.swallow(e);
            }
        }

        // A blank frame name leaves the default name in place.
        if (CssValues.hasText(frame.getName())) {
            drawShape.setName(frame.getName());
        }

        return drawShape;
    }

    /**
     * Building the table is left to TableImporter; only layer visibility is applied here.
     */
    private static Shape loadTableShape(ShapeCollection shapesCollection, com.aspose.slides.internal.odf.DrawShape frame,
                                        com.aspose.slides.internal.odf.Table2 elementData, SlideStyleCache pageStyle) {
        Table table = (Table)TableImporter.createTable(shapesCollection, frame, elementData, pageStyle);
        applyVisibility(table, frame.getLayer(), pageStyle);
        return table;
    }

    /**
     * Turns a frame with a presentation class into a placeholder. It maps the class to a
     * placeholder type, fills defaults for AutoShapes of type 0 or 3, and records the type on the
     * slide. It then assigns the next shape index as the placeholder id and stores the shape by
     * presentation class.
     */
    private static void applyPlaceholder(com.aspose.slides.internal.odf.DrawShape frame, Shape drawShape, SlideStyleCache pageStyle) {
        if (!hasPlaceholderType(frame)) {
            return;
        }

        // longCodes maps the presentation class code to the placeholder type byte used in the rest
        // of this method.
        byte placeholderType = LookupTables2.longCodes.get_Item(frame.getPresentationClass());
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(drawShape, AutoShape.class) && (placeholderType == 0 || placeholderType == 3)) {
            TextFrame localTextFrame = ((AutoShape)drawShape).getTextFrameInternal();
            if (localTextFrame != null) {
                // Only an anchoring value of -1 is replaced; any other value from the loaded
                // styles is kept.
                if (localTextFrame.getTextFrameFormat().getAnchoringType() == (byte)(-1)) {
                    localTextFrame.getTextFrameFormat().setAnchoringType((byte)1);
                }

                final Iterator iterator = localTextFrame.getParagraphs().iterator();
                try {
                    while (iterator.hasNext()) {
                        Paragraph par = (Paragraph)iterator.next();
                        // Same rule for each paragraph: only an alignment of -1 is changed to 1.
                        if (par.getParagraphFormat().getAlignment() == -1) {
                            par.getParagraphFormat().setAlignment(1);
                        }
                    }
                } finally {
                    if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(iterator, com.aspose.slides.ms.System.IDisposable.class)) {
                        ((com.aspose.slides.ms.System.IDisposable)iterator).dispose();
                    }
                }
            }
        }


        Placeholder phInfo = null;
        // Header/footer placeholder types are not added to the slide's type list, but they still
        // receive a placeholder, an id and an index entry below.
        if (!BaseSlideHeaderFooterManager.isHeaderFooter(placeholderType)) {
            pageStyle.getSlideInfo().addPlaceholderType(placeholderType);
        }

        // Example: with next index 7, the placeholder gets id 7 and the slide's next index becomes
        // 8 after the increment below. Each placeholder on a slide therefore gets a distinct id.
        long shapeId = pageStyle.getSlideInfo().getNextShapeIndex();
        phInfo = new Placeholder(placeholderType, (byte)0, (byte)0, shapeId, false);

        // phInfo only carries the values passed to createPictureFrame's counterpart here,
        // createPlaceholder, and is not kept after this call.
        drawShape.createPlaceholder(phInfo.getType(), phInfo.getOrientation(), phInfo.getSize(), shapeId, phInfo.isUserDrawn());

        pageStyle.getSlideInfo().setNextShapeIndex(pageStyle.getSlideInfo().getNextShapeIndex() + 1L);
        // Keyed by presentation class, not by placeholder type or id.
        pageStyle.getSlideInfo().getShapesByIndex().set_Item(frame.getPresentationClass(), drawShape);
    }

    private static boolean hasPlaceholderType(com.aspose.slides.internal.odf.DrawShape frame) {
        // Presentation classes 0 and 0x0b never become placeholders; every other value does.
        return frame.getPresentationClass() != 0 && frame.getPresentationClass() != 0x0b;
    }

    /**
     * A line becomes an auto shape sized from its two endpoints. It gets no text, no transform and
     * no placeholder.
     */
    private static Shape loadLineShape(ShapeCollection shapesCollection, Object elementData, SlideStyleCache pageStyle) {
        com.aspose.slides.internal.odf.Line line = com.aspose.slides.internal.conversion.ValueConverter.castTo(elementData, com.aspose.slides.internal.odf.Line.class);
        if (line == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException();
        }

        // The coordinates are parsed and passed in x1, x2, y1, y2 order, matching createRect's
        // parameters.
        final com.aspose.slides.internal.imaging3.RectangleF rect = createRect(
                (float)CssValues.parseNumber(line.getX1()),
                (float)CssValues.parseNumber(line.getX2()),
                (float)CssValues.parseNumber(line.getY1()),
                (float)CssValues.parseNumber(line.getY2())).copy();

        final AutoShape shape = shapesCollection.addAutoShape(1, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), true);
        // The draw style name is applied first, then the presentation style name.
        applyStyleAttribute(shape, line.getStyleName(), pageStyle);
        applyStyleAttribute(shape, line.getPresStyleName(), pageStyle);
        applyVisibility(shape, line.getLayer(), pageStyle);

        registerShape(line.getId(), shape, pageStyle);
        return shape;
    }

    // The width may come out negative; the rectangle is normalized by the caller.
    private static com.aspose.slides.internal.imaging3.RectangleF createRect(float x1, float x2, float y1, float y2) {
        // The start point is the endpoint with the smaller y, or the first one when y1 equals y2,
        // and width runs from that point to the other x. Example: x1=10, y1=50, x2=30, y2=20 gives
        // x=30, y=20, width=-20, height=30. Example: x1=10, y1=20, x2=30, y2=50 gives x=10, y=20,
        // width=20, height=30.
        float x = y1 > y2 ? x2 : x1;
        float y = y1 > y2 ? y2 : y1;
        final float width = y1 > y2 ? x1 - x2 : x2 - x1;
        // Height is never negative because of abs; only width carries the direction.
        final float height = com.aspose.slides.ms.System.IndexMath.abs(y2 - y1);
        return new com.aspose.slides.internal.imaging3.RectangleF(x, y, width, height);
    }

    /**
     * Builds an auto shape of type 0 sized from the element, and lets ShapeGeometryWriter add the
     * path geometry.
     */
    private static Shape loadPathShape(ShapeCollection shapes, Object elementData, SlideStyleCache pageStyle) {
        com.aspose.slides.internal.odf.PathElement drawPath = com.aspose.slides.internal.conversion.ValueConverter.castTo(elementData, com.aspose.slides.internal.odf.PathElement.class);
        if (drawPath == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException();
        }

        final com.aspose.slides.internal.imaging3.RectangleF rect =
                CssValues.parseRectangle(drawPath.getX(), drawPath.getY(), drawPath.getWidth(), drawPath.getHeight()).copy();

        final AutoShape shape = shapes.addAutoShape(0, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), true);

        // Geometry is added before style names, visibility and the text content string are
        // applied.
        ShapeGeometryWriter.addPathElement(shape, drawPath, pageStyle);

        applyStyleAttribute(shape, drawPath.getStyleName(), pageStyle);
        applyStyleAttribute(shape, drawPath.getClassNames(), pageStyle);
        applyVisibility(shape, drawPath.getLayer(), pageStyle);

        // Here the string given to applyTextContent is the presentation style name, whereas the
        // rect, ellipse and circle loaders pass getTransform.
        if (CssValues.hasText(drawPath.getPresentationStyleName())) {
            applyTextContent(shape, drawPath.getPresentationStyleName(), pageStyle);
        }

        registerShape(drawPath.getId(), shape, pageStyle);
        return shape;
    }

    /**
     * Same flow as loadPathShape, but with shape type 1 and polygon geometry from
     * addPolygonElement.
     */
    private static Shape loadPolygonShape(ShapeCollection shapes, Object elementData, SlideStyleCache pageStyle) {
        com.aspose.slides.internal.odf.PolygonElement drawPath = com.aspose.slides.internal.conversion.ValueConverter.castTo(elementData, com.aspose.slides.internal.odf.PolygonElement.class);
        if (drawPath == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException();
        }

        final com.aspose.slides.internal.imaging3.RectangleF rect =
                CssValues.parseRectangle(drawPath.getX(), drawPath.getY(), drawPath.getWidth(), drawPath.getHeight()).copy();

        final AutoShape shape = shapes.addAutoShape(1, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), true);

        ShapeGeometryWriter.addPolygonElement(shape, drawPath, pageStyle);

        applyStyleAttribute(shape, drawPath.getStyleName(), pageStyle);
        applyStyleAttribute(shape, drawPath.getClassNames(), pageStyle);
        applyVisibility(shape, drawPath.getLayer(), pageStyle);

        if (CssValues.hasText(drawPath.getPresentationStyleName())) {
            applyTextContent(shape, drawPath.getPresentationStyleName(), pageStyle);
        }

        registerShape(drawPath.getId(), shape, pageStyle);
        return shape;
    }

    /**
     * Building the shape is left to CustomShapeBuilder; this method adds only the transform step
     * and id registration.
     */
    private static Shape loadCustomShape(ShapeCollection shapesCollection, Object elementData, SlideStyleCache pageStyle) {
        com.aspose.slides.internal.odf.CustomShapeElement customShape = com.aspose.slides.internal.conversion.ValueConverter.castTo(elementData, com.aspose.slides.internal.odf.CustomShapeElement.class);
        if (customShape == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException();
        }

        final Shape shape = CustomShapeBuilder.addCustomShape(shapesCollection, customShape, pageStyle);
        if (CssValues.hasText(customShape.getTransform())) {
            applyTextContent(shape, customShape.getTransform(), pageStyle);
        }

        registerShape(customShape.getId(), shape, pageStyle);
        return shape;
    }

    /**
     * ConnectorFactory builds the connector; only visibility and registration follow, with no
     * transform step.
     */
    private static Shape loadConnectorShape(ShapeCollection shapesCollection, Object elementData, SlideStyleCache pageStyle) {
        com.aspose.slides.internal.odf.ConnectorElement connector = com.aspose.slides.internal.conversion.ValueConverter.castTo(elementData, com.aspose.slides.internal.odf.ConnectorElement.class);
        if (connector == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException();
        }

        final Shape shape = ConnectorFactory.createConnector(shapesCollection, connector, pageStyle);
        applyVisibility(shape, connector.getLayer(), pageStyle);

        registerShape(connector.getId(), shape, pageStyle);
        return shape;
    }

    /**
     * The group is registered by id before its children load. Each child element then goes back
     * through loadShape into the group's own collection, so nested groups recurse.
     */
    private static Shape loadGroupShape(ShapeCollection shapesCollection, Object elementData, SlideStyleCache pageStyle) {
        com.aspose.slides.internal.odf.GroupShape3 group = com.aspose.slides.internal.conversion.ValueConverter.castTo(elementData, com.aspose.slides.internal.odf.GroupShape3.class);
        if (group == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException();
        }

        final GroupShape groupShape = shapesCollection.createGroupShape();
        registerShape(group.getId(), groupShape, pageStyle);

        // A blank group name leaves the default name in place.
        if (CssValues.hasText(group.getName())) {
            groupShape.setName(group.getName());
        }

        final Iterator iterator = group.getShapes().iterator();
        try {
            while (iterator.hasNext()) {
                final com.aspose.slides.internal.odf.NamedElement shape = (com.aspose.slides.internal.odf.NamedElement)iterator.next();
                // Children whose names are not in the loader map are skipped silently by
                // loadShape.
                loadShape((ShapeCollection)groupShape.getShapes(), shape, pageStyle);
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(iterator, com.aspose.slides.ms.System.IDisposable.class)) {
                ((com.aspose.slides.ms.System.IDisposable)iterator).dispose();
            }
        }
        // The built group stays in the collection. Every use of the loader map in this class, in
        // loadShape and loadShapeParagraphs, drops the returned value.
        return null;
    }

    /**
     * Reached through the "table:table" key. The payload must be a PolygonElement or
     * InvalidOperationException is thrown. The result is an auto shape with polygon geometry, the
     * draw style and layer visibility.
     */
    private static Shape loadTable(ShapeCollection shapesCollection, Object elementData, SlideStyleCache pageStyle) {
        com.aspose.slides.internal.odf.PolygonElement polygon = com.aspose.slides.internal.conversion.ValueConverter.castTo(elementData, com.aspose.slides.internal.odf.PolygonElement.class);
        if (polygon == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException();
        }

        final com.aspose.slides.internal.imaging3.RectangleF rect =
                CssValues.parseRectangle(polygon.getX(), polygon.getY(), polygon.getWidth(), polygon.getHeight()).copy();

        final AutoShape shape = shapesCollection.addAutoShape(1, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), true);

        ShapeGeometryWriter.addPolygonElement(shape, polygon, pageStyle);
        applyStyleAttribute(shape, polygon.getStyleName(), pageStyle);
        applyVisibility(shape, polygon.getLayer(), pageStyle);

        registerShape(polygon.getId(), shape, pageStyle);
        return shape;
    }

    /**
     * Thin wrapper: passes the paragraphs to ListStyleApplier.applyListElements with null and 0
     * for its two extra arguments.
     */
    public static void loadTextParagraphs(TextFrame textFrame, StringTriple propertiesProvider,
                                          IGenericList<com.aspose.slides.internal.odf.NamedElement> paragraphsData, SlideStyleCache pageStyle, OdpCurrentStyleContext paragraphStyleContext) {
        ListStyleApplier.applyListElements(textFrame, propertiesProvider, paragraphsData, null, 0, pageStyle, paragraphStyleContext);
    }

    private static void loadListItem(TextFrame textFrame, StringTriple propertiesProvider, com.aspose.slides.internal.odf.OdfList listData,
                                     SlideStyleCache pageStyle, int listLevel, OdpCurrentStyleContext paragraphStyleContext) {
        // Both arguments are checked before any change is made to the frame.
        if (propertiesProvider == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("propertiesProviderContext");
        }
        if (listData == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("listElementData");
        }

        // Draw styles are applied to the whole frame each time a list is loaded.
        ListStyleApplier.applyDrawStyles(textFrame, propertiesProvider, pageStyle);

        // A list whose style name is not among the page's list styles is loaded with a null style.
        final com.aspose.slides.internal.odf.ListStyle listStyle = pageStyle.getListStyles().containsKey(listData.getStyleName()) ? pageStyle.getListStyles().get_Item(
                listData.getStyleName()) : null;

        // Header paragraphs are added before the list items, so they come first in the frame.
        if (listData.getListHeader() != null) {
            loadListBullets(textFrame, listData, listStyle, pageStyle, paragraphStyleContext);
        }

        ListItemLoader.loadListItemContent(textFrame, propertiesProvider, listData, listStyle, listLevel, pageStyle, paragraphStyleContext);
    }

    /**
     * Adds the list header's "p" paragraphs as level-1 paragraphs, each with bullet type 1. It
     * requires a non-null frame, a non-null list and a present header.
     */
    public static void loadListBullets(TextFrame textFrame, com.aspose.slides.internal.odf.OdfList listElement, final com.aspose.slides.internal.odf.ListStyle listStyle,
                                       SlideStyleCache pageStyle, OdpCurrentStyleContext paragraphStyleContext) {
        if (textFrame == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("textFrame");
        }
        if (listElement == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("listElement");
        }
        if (listElement.getListHeader() == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException();
        }

        final Object[] paragraphElements = CssValues.collectNamed("p", listElement.getListHeader().getChildren());
        final com.aspose.slides.internal.odf.OdfTextContainer[] paragraphs =
                new com.aspose.slides.internal.odf.OdfTextContainer[paragraphElements.length];
        for (int i = 0; i < paragraphElements.length; i++) {
            // A collected element that is not an OdfTextContainer makes this cast throw
            // ClassCastException; null entries pass the cast.
            paragraphs[i] = (com.aspose.slides.internal.odf.OdfTextContainer)paragraphElements[i];
        }

        for (final com.aspose.slides.internal.odf.OdfTextContainer p : paragraphs) {
            // A null entry stops the header with InvalidOperationException, and paragraphs already
            // added stay in the frame.
            if (p == null) {
                throw new com.aspose.slides.exceptions.InvalidOperationException();
            }
            final Paragraph paragraph =
                    ListStyleApplier.createListParagraph(textFrame, p, listStyle, pageStyle, paragraphStyleContext);

            // Style level 1 is used for every header paragraph, whatever the list's nesting.
            ListStyleApplier.applyParagraphStyle(paragraph, listStyle, 1, pageStyle);
            paragraph.getParagraphFormat().getBullet().setType((byte)1);
            // (char)0x20 is the space character.
            paragraph.getParagraphFormat().getBullet().setChar((char)0x20);
        }
    }

    /**
     * Applies the outline style only when the primary style name has text; the secondary name is
     * not checked.
     */
    public static void applyAttributes(AutoShape autoShape, StringTriple listProperties, SlideStyleCache pageStyle) {
        if (CssValues.hasText(listProperties.getPrimary())) {
            GroupShapeCopier.applyOutlineStyle(autoShape, listProperties, pageStyle);
        }
    }

    /**
     * Does nothing when CssValues.hasText rejects the name, so callers can pass optional
     * attributes straight through.
     */
    public static void applyStyleAttribute(AutoShape authoShape, String styleName, SlideStyleCache pageStyle) {
        if (CssValues.hasText(styleName)) {
            GroupShapeCopier.applyToAutoShape(authoShape, styleName, pageStyle);
        }
    }

    /**
     * Same guard as applyStyleAttribute; the image element is passed on together with the style
     * name.
     */
    public static void applyPictureAttribute(PictureFrame picture, com.aspose.slides.internal.odf.ImageShape frame, String styleName,
                                             SlideStyleCache pageStyle) {
        if (CssValues.hasText(styleName)) {
            GroupShapeCopier.applyToPictureFrame(picture, frame, styleName, pageStyle);
        }
    }

    /**
     * Only hides. A missing layer id, a layer not in the style sheet, or a display value other
     * than 4 leaves the shape's hidden flag as it was.
     */
    public static void applyVisibility(IShape drawShape, final String layerId, SlideStyleCache pageStyle) {
        if (CssValues.hasText(layerId) && pageStyle.getStyleSheet().getLayers().containsKey(layerId)) {
            if (pageStyle.getStyleSheet().getLayers().get_Item(layerId).getDisplay() == 4) {
                drawShape.setHidden(true);
            }
        }
    }

    /**
     * Returns the payload of the first element that casts to MixedContentElement, or null when
     * none does.
     */
    public static com.aspose.slides.internal.odf.MixedContentElement findFirstContainer(IGenericEnumerable<com.aspose.slides.internal.odf.NamedElement> elements) {
        final Iterator<com.aspose.slides.internal.odf.NamedElement> iterator = elements.iterator();
        try {
            while (iterator.hasNext()) {
                final com.aspose.slides.internal.odf.NamedElement pair = iterator.next();
                final com.aspose.slides.internal.odf.MixedContentElement mixed =
                        com.aspose.slides.internal.conversion.ValueConverter.castTo(pair.getElement(), com.aspose.slides.internal.odf.MixedContentElement.class);
                if (mixed != null) {
                    return mixed;
                }
            }
        } finally {
            // The finally block also runs on the early return above, so the iterator is disposed
            // in both cases.
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(iterator, com.aspose.slides.ms.System.IDisposable.class)) {
                ((com.aspose.slides.ms.System.IDisposable)iterator).dispose();
            }
        }
        return null;
    }

    /**
     * Ids without text are not registered, so such shapes cannot be looked up by id later.
     */
    private static void registerShape(String id, Shape shape, SlideStyleCache pageStyle) {
        if (CssValues.hasText(id)) {
            pageStyle.getShapesByName().addItem(id, shape);
        }
    }

    /**
     * Value type of the loader map: every loader receives the target collection, the raw element
     * payload and the page's style cache.
     */
    private static abstract class ShapeLoader extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract Shape load(ShapeCollection shapes, Object shapeData, SlideStyleCache pageStyle);
    }
}
