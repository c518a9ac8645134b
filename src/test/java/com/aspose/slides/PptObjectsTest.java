package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/** External objects of a slide (OLE objects, hyperlinks, media) saved as binary PPT and read back. */
class PptObjectsTest {

    private static Presentation throughPpt(Presentation pres) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 0); // PPT
        return new Presentation(new ByteArrayInputStream(out.toByteArray()));
    }

    private static ShapeCollection shapes(Presentation pres) {
        return (ShapeCollection) pres.getSlides().get_Item(0).getShapes();
    }

    @Test
    void embeddedSpreadsheetKeepsItsData() {
        byte[] data = "a spreadsheet".getBytes(StandardCharsets.US_ASCII);
        Presentation pres = new Presentation();
        shapes(pres).addOleObjectFrame(20, 20, 200, 100, new OleEmbeddedDataInfo(data, "xlsx"));

        OleObjectFrame again = (OleObjectFrame) shapes(throughPpt(pres)).get_Item(0);
        assertEquals("xlsx", again.getFileSettings().getEmbeddedFileExtension());
        assertArrayEquals(data, again.getFileSettings().getEmbeddedFileData());
    }

    @Test
    void clickOnAShapeOpensItsUrl() {
        Presentation pres = new Presentation();
        shapes(pres).addAutoShape(ShapeType.Rectangle, 20, 20, 100, 50).setHyperlinkClick(new Hyperlink("https://example.com/a"));

        IShape again = shapes(throughPpt(pres)).get_Item(0);
        assertNotNull(again.getHyperlinkClick());
        assertEquals("https://example.com/a", again.getHyperlinkClick().getExternalUrl());
    }

    @Test
    void embeddedAudioKeepsItsSound() {
        byte[] wav = new byte[44 + 16];
        ByteBuffer b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 16).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(16);
        Presentation pres = new Presentation();
        shapes(pres).addAudioFrame(pres.getAudios().addAudio(wav));

        AudioFrame again = (AudioFrame) shapes(throughPpt(pres)).get_Item(0);
        assertNotNull(again.getEmbeddedAudio());
        assertArrayEquals(wav, again.getEmbeddedAudio().getBinaryData());
    }
}
