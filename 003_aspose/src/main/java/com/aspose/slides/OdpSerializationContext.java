package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.DocumentStyles;
import com.aspose.slides.internal.odf.FillImage;
import com.aspose.slides.internal.odf.StyleContainer;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * The state shared while a presentation is saved as an ODP package: the presentation, the
 * interruption token, whether the output is one flat XML document, the slide being written, the
 * styles document that named styles go to, and the images, pictures, OLE and chart objects met
 * while the XML parts are written, each with the package path that the XML refers to. The
 * serializer writes those parts after the XML parts.
 */
class OdpSerializationContext {
    /**
     * One image whose bytes become a package part of its own. The bytes are either held or got
     * from the supplier when the part is written.
     */
    static class ImageData {
        public final int Index;
        public final String ContentType;
        public final byte[] BinaryData;
        public final Func<byte[]> GetBinaryData;

        ImageData(int index, String contentType, byte[] binaryData, Func<byte[]> getBinaryData) {
            Index = index;
            ContentType = contentType;
            BinaryData = binaryData;
            GetBinaryData = getBinaryData;
        }
    }

    private final IPresentation presentation;
    private final InterruptionToken interruptionToken;
    private final List<ImageData> images = new List<ImageData>();
    private final Dictionary<Integer, IPPImage> pictures = new Dictionary<Integer, IPPImage>();
    private final Dictionary<IPPImage, Integer> pictureIds = new Dictionary<IPPImage, Integer>();
    private final Dictionary<byte[], Integer> oleObjects = new Dictionary<byte[], Integer>();
    private final Dictionary<Integer, byte[]> chartObjects = new Dictionary<Integer, byte[]>();
    private int nextId = 1;
    private boolean flatXml;
    private IBaseSlide slide;
    private DocumentStyles styles;

    /**
     * A null token is taken as one that never asks to stop.
     */
    OdpSerializationContext(IPresentation presentation, InterruptionToken token) {
        this.presentation = presentation;
        this.interruptionToken = token != null ? token : InterruptionToken.getNone();
    }

    final IPresentation getPresentation() {
        return presentation;
    }

    final InterruptionToken getInterruptionToken() {
        return interruptionToken;
    }

    /**
     * True when the output is one flat XML document: it has no binary parts, so pictures and
     * objects are written inline and gradients are not rendered to images.
     */
    final boolean isFlatXml() {
        return flatXml;
    }

    final void setFlatXml(boolean value) {
        flatXml = value;
    }

    /**
     * The slide being written; its theme resolves the colours of fills drawn for it.
     */
    final IBaseSlide getSlide() {
        return slide;
    }

    final void setCurrentSlide(IBaseSlide value) {
        slide = value;
    }

    /**
     * Ends the work on the current slide, so a part written next has none.
     */
    final void flush() {
        slide = null;
    }

    /**
     * Takes the styles document that named styles (gradients, fill images) are added to.
     */
    final void writeStyles(DocumentStyles value) {
        styles = value;
    }

    /**
     * The styles document taken by writeStyles; null before it.
     */
    final DocumentStyles getDocumentStyles() {
        return styles;
    }

    /**
     * The named-style container of the styles document, made when it has none yet.
     */
    final StyleContainer getStyleContainer() {
        if (styles.getStyles() == null) {
            return styles.addStyles();
        }
        return styles.getStyles();
    }

    /**
     * Images whose bytes become parts of their own, in the order they were added.
     */
    final List<ImageData> getImages() {
        return images;
    }

    /**
     * Presentation images by the id in their part name.
     */
    final Dictionary<Integer, IPPImage> getPictures() {
        return pictures;
    }

    /**
     * OLE object data by the id in their part name.
     */
    final Dictionary<byte[], Integer> getOleObjects() {
        return oleObjects;
    }

    /**
     * Adds image bytes (or a supplier of them) as a part of its own and returns its path. An empty
     * content type is made from the extension.
     */
    final String addImageData(String contentType, String extension, byte[] data, Func<byte[]> dataSource) {
        String type = StringExtensions.isNullOrEmpty(contentType) ? "image/" + extension : contentType;
        int index = nextId++;
        images.addItem(new ImageData(index, type, data, dataSource));
        return getImageFileName(index, type);
    }

    /**
     * Returns the part path of a presentation image, adding the image on first use; the same image
     * always gets the same path.
     */
    final String addImage(IPPImage image) {
        Integer[] id = new Integer[1];
        if (!pictureIds.tryGetValue(image, id)) {
            id[0] = nextId++;
            pictureIds.addItem(image, id[0]);
            pictures.addItem(id[0], image);
        }
        return getPictureFileName(id[0]);
    }

    /**
     * Returns the part path of an OLE object's data, adding the data on first use.
     */
    final String resolveHref(byte[] objectData) {
        Integer[] id = new Integer[1];
        if (!oleObjects.tryGetValue(objectData, id)) {
            id[0] = nextId++;
            oleObjects.addItem(objectData, id[0]);
        }
        return getOleObjectFileName(id[0]);
    }

    /**
     * Returns the folder path of a new embedded chart object whose content part holds the given
     * bytes.
     */
    final String addChartObject(byte[] content) {
        int id = nextId++;
        chartObjects.addItem(id, content);
        return getOleObjectFileName(id);
    }

    /**
     * The content parts of the embedded chart objects by object number.
     */
    final Dictionary<Integer, byte[]> getChartObjects() {
        return chartObjects;
    }

    /**
     * Makes the bitmap fill use the picture at the given path, through a new fill-image style.
     */
    final void writeImageEntry(PictureFillFormatSerializationContext fillFormatContext, String href) {
        StyleContainer styleContainer = getStyleContainer();
        // The suffix is the item count before the style is added, as for gradient styles.
        String styleName = StringExtensions.format("FillImage{0}", styleContainer.getItems().size());
        FillImage fillImage = (FillImage) styleContainer.createStyle("fill-image").getElement();
        fillImage.setName(styleName);
        fillImage.setHref(href);
        fillFormatContext.setFillImageName(styleName);
    }

    /**
     * Makes the bitmap fill use a presentation image.
     */
    final void writeImage(PictureFillFormatSerializationContext fillFormatContext, IPPImage image) {
        writeImageEntry(fillFormatContext, addImage(image));
    }

    /**
     * For example 3 and "image/png" give "Pictures/image3.png".
     */
    static String getImageFileName(int index, String contentType) {
        return StringExtensions.format("Pictures/image{0}.{1}", index, getExtension(contentType));
    }

    static String getPictureFileName(int id) {
        return StringExtensions.format("Pictures/picture{0}", id);
    }

    static String getOleObjectFileName(int id) {
        return StringExtensions.format("Object {0}", id);
    }

    /**
     * The subtype of a content type without its "x-" or "+xml" parts: "image/x-emf" gives "emf",
     * "image/svg+xml" gives "svg", "image/jpeg" gives "jpg".
     */
    private static String getExtension(String contentType) {
        int slash = contentType.indexOf('/');
        String ext = slash < 0 ? contentType : contentType.substring(slash + 1);
        if (ext.startsWith("x-")) {
            ext = ext.substring(2);
        }
        int plus = ext.indexOf('+');
        if (plus >= 0) {
            ext = ext.substring(0, plus);
        }
        return "jpeg".equals(ext) ? "jpg" : ext;
    }
}
