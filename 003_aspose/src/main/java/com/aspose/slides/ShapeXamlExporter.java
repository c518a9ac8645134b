/*
 * Turns slide shapes into lists of XAML text fragments. For shapes rendered as images, it also
 * collects the image bytes keyed by a file name. parseShape tests the shape against each supported
 * interface and hands it to an export helper. The group, picture, chart and table helpers return
 * their images through one-element arrays, which parseShape gathers into a dictionary returned
 * through its resources parameter. parseLayoutSlide walks a layout slide's shapes with a smaller
 * set of shape types, and it emits no text and no resources.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ShapeXamlExporter implements IShapeParser {

    /**
     * prefix is given to the text container element, and suffix is added as its own fragment after
     * the paragraph elements of each auto shape that has text.
     */
    private final String prefix;
    private final String suffix;

    public ShapeXamlExporter(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
    }

    /**
     * The type checks are separate ifs, so a shape matching several interfaces runs each matching
     * branch. The auto shape, group and connector branches replace code with a new list, while the
     * picture, chart and table branches append to it, so a replacing branch would discard any
     * earlier output. A shape matching nothing yields an empty list and an empty resource
     * dictionary.
     */
    @Override
    public final List<String> parseShape(IShape shape, XamlOptions options, Dictionary<String, byte[]>[] resources) {
        Dictionary<String, byte[]> resource = new Dictionary<String, byte[]>();
        List<String> code = new List<String>();

        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(shape, IAutoShape.class)) {
            code = exportAutoShape(com.aspose.slides.internal.conversion.ValueConverter.castTo(shape, IAutoShape.class),
                    options);
        }
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(shape, IGroupShape.class)) {
            IGroupShape gshape = com.aspose.slides.internal.conversion.ValueConverter.castTo(shape, IGroupShape.class);
            Dictionary<String, byte[]> resources1 = new Dictionary<String, byte[]>();
            // exportGroup fills the first slot of this array with the images it collected from
            // auto shapes of type Custom inside the group.
            Dictionary<String, byte[]>[] resources2 = new Dictionary[] { resources1 };
            code = exportGroup(gshape, options, resources2);
            DictionaryExtensions.addAll(resources2[0], resource);
        }
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(shape, IPictureFrame.class)) {
            IPictureFrame picture = com.aspose.slides.internal.conversion.ValueConverter.castTo(shape, IPictureFrame.class);
            KeyValuePair<String, byte[]> imgResource = new KeyValuePair<String, byte[]>();
            KeyValuePair<String, byte[]>[] imgResourceRef = new KeyValuePair[] { imgResource };
            String picCode = exportPicture(picture, options, imgResourceRef);
            imgResource = imgResourceRef[0];
            // A null or empty key means the helper found no image, as with a picture that has no
            // data, and nothing is added to the resources.
            if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(imgResource.getKey())) {
                resource.addItem(imgResource.getKey(), imgResource.getValue());
            }
            // The picture's markup is added whether or not any image bytes were found.
            code.addItem(picCode);
        }
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(shape, IConnector.class)) {
            code = exportConnector(com.aspose.slides.internal.conversion.ValueConverter.castTo(shape, IConnector.class),
                    options);
        }
        // Charts follow the picture route, except that exportChart always sets the resource pair
        // from its image writer.
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(shape, IChart.class)) {
            IChart chart = com.aspose.slides.internal.conversion.ValueConverter.castTo(shape, IChart.class);
            KeyValuePair<String, byte[]> imgResource = new KeyValuePair<String, byte[]>();
            KeyValuePair<String, byte[]>[] imgResourceRef = new KeyValuePair[] { imgResource };
            String chartCode = exportChart(chart, options, imgResourceRef);
            imgResource = imgResourceRef[0];
            if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(imgResource.getKey())) {
                resource.addItem(imgResource.getKey(), imgResource.getValue());
            }
            code.addItem(chartCode);
        }
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(shape, ITable.class)) {
            // The table picture stands on the slide at its own place, as pictures and charts do.
            ITable table = com.aspose.slides.internal.conversion.ValueConverter.castTo(shape, ITable.class);
            KeyValuePair<String, byte[]> imgResource = new KeyValuePair<String, byte[]>();
            KeyValuePair<String, byte[]>[] imgResourceRef = new KeyValuePair[] { imgResource };
            String tblCode = exportTable(table, options, imgResourceRef);
            imgResource = imgResourceRef[0];
            if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(imgResource.getKey())) {
                resource.addItem(imgResource.getKey(), imgResource.getValue());
            }
            code.addItem(tblCode);
        }

        resources[0] = resource;
        return code;
    }

    /**
     * Renders the table to an image through the factory's writer. Unlike charts and group images,
     * the resource name is joined to the options' image folder, so a table image is keyed by
     * folder and source name while the others use the bare source name.
     */
    private String exportTable(ITable table, XamlOptions options, KeyValuePair<String, byte[]>[] imgResource) {
        ResourceExporter exporter = XamlElementFactory.createTableImageWriter(options);
        String imagexml = exporter.toXaml(table, options);
        String name = com.aspose.slides.internal.io.PathUtils.combine(options.getImageFolder(), exporter.getSource());
        byte[] content = exporter.getImageData();
        (new KeyValuePair<String, byte[]>(name, content)).CloneTo(imgResource[0]);
        return imagexml;
    }

    /**
     * Only the group's direct children are handled, and only auto shapes and connectors among
     * them. Pictures, charts, tables and nested groups inside a group add no markup and no
     * resources.
     */
    private List<String> exportGroup(IGroupShape group, XamlOptions options, Dictionary<String, byte[]>[] resources) {
        List<String> code = new List<String>();
        IShape shape = null;

        Dictionary<String, byte[]> resource = new Dictionary<String, byte[]>();
        Iterator iterator_shape = group.getShapes().iterator();
        try {
            while (iterator_shape.hasNext()) {
                shape = (IShape) iterator_shape.next();
                if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(shape, IAutoShape.class)) {
                    IAutoShape autoShape = com.aspose.slides.internal.conversion.ValueConverter.castTo(shape, IAutoShape.class);
                    // Shape types 5 and 35 are written by exportAutoShape below; type 1 and type 0
                    // are handled only here.
                    if (autoShape.getShapeType() == ShapeType.Line) {
                        code.addItem(XamlElementFactory.createShapeType1Element(autoShape, options).toString());
                    } else if (autoShape.getShapeType() == ShapeType.Custom) {
                        ResourceExporter uexporter = XamlElementFactory.createShapeImageWriter(options);
                        String uimagexml = uexporter.toXaml(autoShape, options);
                        // This key is the writer's bare source name, not joined to the image
                        // folder as in exportTable.
                        String name = uexporter.getSource();
                        byte[] content = uexporter.getImageData();
                        KeyValuePair<String, byte[]> imgResource = new KeyValuePair<String, byte[]>(name, content);
                        resource.addItem(imgResource.getKey(), imgResource.getValue());
                        code.addItem(uimagexml);
                    }

                    // exportAutoShape runs for every auto shape, after any Line or Custom element.
                    // It adds no shape element for those two types but still adds the text markup
                    // when the shape has text.
                    code.addRange(exportAutoShape(autoShape, options));

                }
                if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(shape, IConnector.class)) {
                    code.addRange(exportConnector(com.aspose.slides.internal.conversion.ValueConverter.castTo(shape, IConnector.class),
                            options));
                }
            }
        } finally {
            // The finally block disposes the iterator even when an exception ends the loop early,
            // and only when the iterator implements IDisposable.
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator_shape, IDisposable.class))
                ((IDisposable) iterator_shape).dispose();
        }

        resources[0] = resource;
        return code;
    }

    /**
     * The picture markup is always returned. The resource pair is filled only when the writer
     * holds image bytes, and otherwise the slot gets a new pair built with no arguments.
     */
    private String exportPicture(IPictureFrame picture, XamlOptions options,
            KeyValuePair<String, byte[]>[] imgResource) {
        PictureExporter pictureExporter = XamlElementFactory.createPictureWriter(picture, options);
        String pictureCode = pictureExporter.toString();
        // Both null data and zero-length data count as no image.
        if (pictureExporter.getImageData() != null && pictureExporter.getImageData().length > 0) {
            String name = pictureExporter.getSourceName();
            byte[] content = pictureExporter.getImageData();
            (new KeyValuePair<String, byte[]>(name, content)).CloneTo(imgResource[0]);
        } else {
            imgResource[0] = new KeyValuePair<String, byte[]>();
        }
        return pictureCode;
    }

    /**
     * Rectangle gets the type 5 element and Ellipse the type 35 element, and other types get no
     * shape element here. When the text frame's text is not null or empty, the shape element is
     * followed by the container, one element per paragraph in order, and the suffix. For example,
     * a rectangle with two paragraphs gives five strings.
     */
    private List<String> exportAutoShape(IAutoShape autoShape, XamlOptions options) {
        List<String> code = new List<String>();

        switch (autoShape.getShapeType()) {
        case ShapeType.Rectangle:
            code.addItem(XamlElementFactory.createShapeType5Element(autoShape, options).toString());
            break;

        case ShapeType.Ellipse:
            code.addItem(XamlElementFactory.createShapeType35Element(autoShape, options).toString());
            break;

        default:
            break;

        }

        if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(autoShape.getTextFrame().getText())) {
            code.addItem(XamlElementFactory.createTextContainer(autoShape, options, prefix).toString());
            Iterator iterator_paragraph = autoShape.getTextFrame().getParagraphs().iterator();
            try {
                while (iterator_paragraph.hasNext()) {
                    IParagraph paragraph = (IParagraph) iterator_paragraph.next();
                    code.addItem(XamlElementFactory.createParagraphElement(paragraph, options).toString());
                }
            } finally {
                if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator_paragraph, IDisposable.class))
                    ((IDisposable) iterator_paragraph).dispose();
            }
            code.addItem(suffix);
        }

        return code;
    }

    /**
     * Line and Rectangle connectors each produce one element, and any other type gives an empty
     * list. Connectors never produce text markup.
     */
    private List<String> exportConnector(IConnector connector, XamlOptions options) {
        List<String> code = new List<String>();

        switch (connector.getShapeType()) {
        case ShapeType.Line:
            code.addItem(XamlElementFactory.createShapeType1Element(connector, options).toString());
            break;

        case ShapeType.Rectangle:
            code.addItem(XamlElementFactory.createShapeType5Element(connector, options).toString());
            break;

        default:
            break;

        }

        return code;
    }

    @Override
    public final List<String> parseLayoutSlide(ILayoutSlide layoutSlide, XamlOptions options) {
        List<String> code = new List<String>();
        IShape shape = null;

        Iterator iterator_shape = layoutSlide.getShapes().iterator();
        try {
            while (iterator_shape.hasNext()) {
                shape = (IShape) iterator_shape.next();
                if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(shape, IAutoShape.class)) {
                    IAutoShape autoShape = com.aspose.slides.internal.conversion.ValueConverter.castTo(shape, IAutoShape.class);
                    switch (autoShape.getShapeType()) {
                    case ShapeType.Line:
                        code.addItem(XamlElementFactory.createShapeType1Element(autoShape, options).toString());
                        break;

                    case ShapeType.Rectangle:
                        code.addItem(XamlElementFactory.createShapeType5Element(autoShape, options).toString());
                        break;

                    case ShapeType.Ellipse:
                        code.addItem(XamlElementFactory.createShapeType35Element(autoShape, options).toString());
                        break;

                    default:
                        break;

                    }
                }

                if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(shape, IConnector.class)) {
                    code.addRange(exportConnector(com.aspose.slides.internal.conversion.ValueConverter.castTo(shape, IConnector.class),
                            options));
                }
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator_shape, IDisposable.class))
                ((IDisposable) iterator_shape).dispose();
        }

        return code;
    }

    /**
     * The chart is rendered to an image, and the resource key is the writer's bare source name.
     */
    private String exportChart(IChart chart, XamlOptions options, KeyValuePair<String, byte[]>[] imgResource) {
        ResourceExporter exporter = XamlElementFactory.createChartImageWriter(options);
        String imagexml = exporter.toXaml(chart, options);
        String name = exporter.getSource();
        byte[] content = exporter.getImageData();
        (new KeyValuePair<String, byte[]>(name, content)).CloneTo(imgResource[0]);
        return imagexml;
    }

}
