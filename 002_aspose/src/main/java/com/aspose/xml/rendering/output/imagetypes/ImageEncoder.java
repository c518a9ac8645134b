/*
 * Turns a Frame into image bytes. encodeImage chooses a path by output code: codes 0 to 3 go
 * through renderRaster with a renderer format code, and code 4 goes through renderSvg. renderSvg
 * exports the frame to SVG text and cuts it down to the root svg element before encoding it to
 * bytes. toNativeFormat is a separate code-to-code mapping that encodeImage does not call. Unknown
 * codes in either switch throw ImageOutputException.
 */
package com.aspose.xml.rendering.output.imagetypes;

import com.aspose.slides.imaging.frames.Frame;
import com.aspose.slides.imaging.frames.encoding.HuffmanEncoder;
import com.aspose.slides.imaging.render.SvgBuilder;
import com.aspose.slides.imaging.render.SvgRenderer;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlNamespaceManager;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.svg.export.SvgExporter;

public class ImageEncoder {
    public static byte[] encodeImage(Frame frame, int outputImageType) {
        // raster outputs are rendered with the native format code of the renderer
        switch (outputImageType) {
            case 0: {
                return renderRaster(frame, 4);
            }
            case 1: {
                return renderRaster(frame, 5);
            }
            case 2: {
                return renderRaster(frame, 6);
            }
            case 3: {
                return renderRaster(frame, 8);
            }
            case 4: {
                return renderSvg(frame);
            }
            default: {
                throw new ImageOutputException("Unsupported image format");
            }
        }
    }

    /**
     * Maps 0, 1 and 2 to themselves, 3 to 4 and 4 to 5.
     */
    public static int toNativeFormat(int output) {
        switch (output) {
            case 0: {
                return 0;
            }
            case 1: {
                return 1;
            }
            case 2: {
                return 2;
            }
            case 3: {
                return 4;
            }
            case 4: {
                return 5;
            }
            default: {
                throw new ImageOutputException("Unsupported image format");
            }
        }
    }

    public static byte[] renderSvg(Frame frame) {
        // The frame is exported on its own, in a one-element array, with false as the second
        // argument.
        return svgToBytes(SvgExporter.convertToString(new Frame[] {frame}, false));
    }

    public static byte[] svgToBytes(String svg) {
        // drop the DOCTYPE declaration before parsing
        svg = new Regex("<!DOCTYPE[\\s\\S]+dtd[\\S\\S]+>").replace(svg, "");
        XmlDocument xmldoc = new XmlDocument();
        xmldoc.loadXml(svg);
        // The prefix ns is bound to the SVG namespace so that the query below matches the
        // namespaced root element.
        XmlNamespaceManager mgr = new XmlNamespaceManager(xmldoc.getNameTable());
        mgr.addNamespace("ns", "http://www.w3.org/2000/svg");
        // Only the root svg element's outer XML is kept, so anything before it in the exported
        // text, such as an XML declaration, is left out of the bytes.
        String svgContent = xmldoc.selectSingleNode("ns:svg", mgr).getOuterXml();

        return EncodingHolder.getInstance().toBytes(svgContent);
    }

    private static byte[] renderRaster(Frame frame, int nativeFormat) {
        // The builder is sized from the frame's width and height.
        SvgBuilder exporter = new SvgBuilder(frame.getWidth(), frame.getHeight());
        byte[] bytes;
        // The nested try blocks dispose the renderer and then the builder, even when a step
        // throws.
        try {
            SvgRenderer renderer = new SvgRenderer(exporter);
            try {
                // begin and end run before the frame is encoded into the renderer's output.
                renderer.begin();
                renderer.end();

                HuffmanEncoder encoder = new HuffmanEncoder();
                encoder.encode(frame, renderer.getOutput());

                ByteStream os = new ByteStream();
                // Writes in the format code passed by encodeImage; for example, output code 1
                // arrives here as 5.
                exporter.writeTo(os, nativeFormat);
                bytes = os.toByteArray();
                os.close();
            } finally {
                renderer.dispose();
            }
        } finally {
            exporter.dispose();
        }
        return bytes;
    }
}
