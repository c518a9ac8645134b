/*
 * Represents an image node that gets its bytes at load time and adds an ImageElement to a
 * ContentBuilder at draw time. load takes the bytes by base64-decoding the element's inner text,
 * or reads them from the href attribute through the reader's context. draw first adjusts the
 * caller's target size to the image's pixel size, according to the aspect attribute. load must run
 * before draw, or draw finds no data and adds nothing.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.ContentBuilder;
import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.p6a2feef8.nodes2.XmlNodeReader;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.drawing.StringUtils;
import com.aspose.slides.drawing.elements.ImageElement;

public class Image2 extends GroupNode {
    /**
     * Stays null until load decodes or reads data; draw treats null and zero length the same way
     * and draws nothing.
     */
    private byte[] imageData = null;
    private String innerText;

    // The text inside of this image
    public String getInnerText() {
        return this.innerText;
    }

    public void setInnerText(String value) {
        this.innerText = value;
    }

    /**
     * Registers the defaults that load and draw later read by name through addMethod: BASE64
     * transfer encoding, FIT aspect, and empty strings for the rest.
     */
    public Image2() {
        ElementFactory.addObjectAttribute(this, "transferEncoding", TypeConverter.<ElementType2.TransferEncoding>boxValue(
                ElementType2.TransferEncoding.BASE64));
        ElementFactory.addStringAttribute(this, "contentType", "");
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
        ElementFactory.addStringAttribute(this, "href", "");
        ElementFactory.addObjectAttribute(this, "aspect", TypeConverter.<ElementType2.Aspect>boxValue(
                ElementType2.Aspect.FIT));
    }

    @Override
    public void render(TemplateVisitor visitor) {
        visitor.visitImage2(this);
    }

    @Override
    public void load(XmlNodeReader reader, XmlNode element) {
        // The inner text is captured before super.load, but it is decoded only when the encoding
        // read afterwards is BASE64.
        this.innerText = element.getInnerText();
        super.load(reader, element);

        // BASE64 encoding with empty inner text falls through to the href branch, so the image can
        // be inline or referenced.
        if (((ElementType2.TransferEncoding) addMethod("transferEncoding").getValue()).
                equals(ElementType2.TransferEncoding.BASE64) &&
                !StringHelper.isNullOrEmpty(this.innerText)) {
            this.imageData = ValueConverter.base64Decode(this.innerText);
        } else {
            String href = TypeConverter.<String>castTo(addMethod(
                    "href").getValue(),String.class);
            if (!StringHelper.isNullOrEmpty(href)) {
                // Without a context the href cannot be resolved, so imageData stays null.
                if (reader.getContext() == null) {
                    return;
                }

                FontSource stream = reader.getContext().tryFindResource(href);
                // The finally block disposes the stream even if readBytes throws; a null result
                // from tryFindResource leaves imageData null.
                try {
                    if (stream != null) {
                        imageData = StringUtils.readBytes(stream);
                    }
                } finally {
                    if (stream != null) {
                        stream.dispose();
                    }
                }
            }
        }
    }

    @Override
    public GroupNode createNode() {
        return new Image2();
    }

    public static String getElementName() {
        return "image";
    }

    @Override
    public String getName3() {
        return getElementName();
    }

    // Reads the intrinsic size of the encoded image
    private static void readImageSize(byte[] imageData, float[] width, float[] height) {
        if (imageData.length == 0) {
            return;
        }
        Bitmap fileInfo = new Bitmap(new ByteStream(imageData));
        try {
            width[0] = TypeConverter.toFloat(fileInfo.getWidth(), 9);
            height[0] = TypeConverter.toFloat(fileInfo.getHeight(), 9);
        } finally {
            if (fileInfo != null) {
                fileInfo.dispose();
            }
        }
    }

    public void draw(ContentBuilder contentBuilder, Point2 location, Dimension2 size) {
        if (imageData == null || imageData.length == 0) {
            return;
        }

        ElementType2.Aspect aspect = (ElementType2.Aspect) addMethod("aspect").getValue();

        // With NONE the size is not adjusted and the image is drawn into the given size as it is.
        if (!aspect.equals(ElementType2.Aspect.NONE)) {
            float[] width = new float[] {0f};
            float[] height = new float[] {0f};

            readImageSize(this.imageData, width, height);

            float intrinsicWidth = width[0];
            float intrinsicHeight = height[0];

            // Adjusts the target size to the image according to the aspect mode
            switch (aspect.getValue()) {
                // Scales both sides by the smaller ratio so the image fits inside the target. For
                // example, 200x100 into 100x100 gives a width ratio of 0.5 and a height ratio of
                // 1, so the height becomes 50 and the result is 100x50. A zero intrinsic side
                // makes its ratio 0.
                case 0:
                    float scaleByWidth = intrinsicWidth != 0 ? (size.getWidth() / intrinsicWidth) : 0;
                    float scaleByHeight = intrinsicHeight != 0 ? (size.getHeight() / intrinsicHeight) : 0;

                    if (scaleByHeight < scaleByWidth) {
                        size.setWidth(intrinsicWidth * scaleByHeight);
                    } else {
                        size.setHeight(intrinsicHeight * scaleByWidth);
                    }

                    break;
                case 1:
                    size.setHeight(intrinsicHeight);
                    size.setWidth(intrinsicWidth);
                    break;
                // Keeps the target height and derives the width from it: a 200x100 image at height
                // 50 gets width 100.
                case 2:
                    size.setWidth(intrinsicWidth * (intrinsicHeight != 0 ? (size.getHeight() / intrinsicHeight) : 0));
                    break;
                // Keeps the target width and derives the height; any other aspect value leaves
                // size unchanged.
                case 4:
                    size.setHeight(intrinsicHeight * (intrinsicWidth != 0 ? (size.getWidth() / intrinsicWidth) : 0));
                    break;
            }
        }

        // size was changed in place above, so after this call the caller's Dimension2 also holds
        // the adjusted size.
        ImageElement element = new ImageElement(location.copy(), size.copy(), imageData);
        contentBuilder.addChild(element);
    }
}
