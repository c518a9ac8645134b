/*
 * Builds a minimal one-page PDF in memory around a 2 x 2 RGB image, imports it with addFromPdf and
 * checks the position, size and rotation of the shape it becomes. Only the cm operands vary
 * between cases, so each case shows how one placement matrix maps to the shape's frame.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class PdfImportImageTest {
    /** A one-page PDF that draws a 2 x 2 RGB image with the given cm operands. */
    private static byte[] pdfWithImage(String cm) {
        // The image is drawn inside q ... Q, so the cm matrix applies to this one Do and to
        // nothing after it.
        String content = "q " + cm + " cm /Im1 Do Q\n";
        // Twelve bytes make two rows of two pixels with three 8-bit components each, which matches
        // /Length 12 in the image dictionary.
        byte[] image = {(byte) 255, 0, 0, (byte) 255, 0, 0, 0, 0, (byte) 255, 0, 0, (byte) 255};
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /XObject << /Im1 5 0 R >> >>"
                        + " /Contents 4 0 R >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /XObject /Subtype /Image /Width 2 /Height 2 /ColorSpace /DeviceRGB /BitsPerComponent 8"
                        + " /Length 12 >>\nstream\n" + new String(image, StandardCharsets.ISO_8859_1) + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        // Six xref entries: the free entry 0 plus five objects. Each offset is the builder's
        // length before the object is appended. That equals the byte offset because every
        // character becomes one ISO-8859-1 byte.
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        // startxref must give the offset of the xref keyword, which is appended right after the
        // last object.
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static IShape importedImage(String cm) {
        Presentation pres = new Presentation();
        ISlide[] slides = pres.getSlides().addFromPdf(new ByteArrayInputStream(pdfWithImage(cm)));
        // Takes shape 0 of the first imported slide, so the test relies on the page producing the
        // image as its first shape.
        return slides[0].getShapes().get_Item(0);
    }

    @Test
    void imagesKeepTheirOrientation() {
        IShape upright = importedImage("200 0 0 100 100 500");
        assertEquals(0, upright.getFrame().getFlipV());
        assertEquals(0, upright.getRotation(), 0.01);
        // PDF y runs up from the bottom. The image's top edge is at 500 + 100 = 600 on a 792-point
        // page, so on the slide it sits at 792 - 600 = 192.
        assertEquals(792 - 600, upright.getY(), 0.01);
        assertEquals(200, upright.getWidth(), 0.01);

        // The image's x axis runs down the page: a quarter turn clockwise of a 100 x 200 frame
        // whose turned outline is x 100..300, y 192..292.
        IShape turned = importedImage("0 -100 200 0 100 600");
        assertEquals(90, turned.getRotation(), 0.01);
        assertEquals(0, turned.getFrame().getFlipV());
        assertEquals(100, turned.getWidth(), 0.01);
        assertEquals(200, turned.getHeight(), 0.01);
        // The unrotated frame is 100 wide and centred on the outline's x centre of 200, so its x
        // is 200 - 50 = 150.
        assertEquals(150, turned.getX(), 0.01);
    }
}
