/*
 * Builds media, OLE and group frames through a slide's shape collection, saves the deck with a
 * given format code, opens the bytes again and checks the shapes of slide 1. Most tests loop over
 * the two codes 3 and 0 and tag each assertion with the code, so a failure names the format. The
 * video tests use code 3 alone. Media and OLE tests compare the embedded bytes in full.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/** Media, OLE and group frames made through the public shape collection, saved and opened again. */
class ShapeFramesAddingTest {

    /**
     * Each call saves the same deck again and builds a new presentation from the bytes, returning
     * the shapes of its first slide.
     */
    private static IShapeCollection reopened(Presentation deck, int format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        deck.save(out, format);
        return new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0).getShapes();
    }

    @Test
    void audioFrameKeepsItsSoundInPptxAndPpt() {
        // Bytes from index 44, past the size of a canonical WAV header, are overwritten with
        // values between 88 and 168 around 128, so the sound is not the helper's default content.
        byte[] wav = MediaCollectionTest.wav();
        for (int i = 44; i < wav.length; i++)
            wav[i] = (byte) (128 + 40 * Math.sin(i));
        Presentation deck = new Presentation();
        deck.getSlides().get_Item(0).getShapes().addAudioFrame(20, 30, 50, 40, deck.getAudios().addAudio(wav));

        for (int format : new int[] {3, 0}) {
            IAudioFrame frame = (IAudioFrame) reopened(deck, format).get_Item(0);
            assertArrayEquals(wav, frame.getEmbeddedAudio().getBinaryData(), "format " + format);
            // Position is compared with a 0.5 pt tolerance.
            assertEquals(30, frame.getY(), 0.5, "format " + format);
        }
    }

    @Test
    void videoFrameKeepsItsVideoInPptx() {
        byte[] mp4 = MediaCollectionTest.mp4();
        // Changing one byte makes this video differ from the helper's default bytes; the helper
        // array must be longer than 40 bytes.
        mp4[40] = 7;
        Presentation deck = new Presentation();
        deck.getSlides().get_Item(0).getShapes().addVideoFrame(60, 40, 320, 180, deck.getVideos().addVideo(mp4));

        // The binary format only links movies, so the video is kept in PPTX.
        IVideoFrame frame = (IVideoFrame) reopened(deck, 3).get_Item(0);
        assertArrayEquals(mp4, frame.getEmbeddedVideo().getBinaryData());
        assertEquals(320, frame.getWidth(), 0.5);
    }

    @Test
    void linkedVideoKeepsItsWebAddressInPptx() {
        Presentation deck = new Presentation();
        VideoFrame linked = (VideoFrame) deck.getSlides().get_Item(0).getShapes().addVideoFrame(60, 40, 320, 180, deck.getVideos().addVideo(MediaCollectionTest.mp4()));
        // Clearing the embedded video leaves only the link, which the reopened frame must keep.
        linked.setEmbeddedVideo(null);
        linked.setLinkPathLong("http://media.example.com/clips/review.mp4");

        VideoFrame frame = (VideoFrame) reopened(deck, 3).get_Item(0);
        assertEquals("http://media.example.com/clips/review.mp4", frame.getLinkPathLong());
    }

    @Test
    void oleFrameKeepsItsFileInPptxAndPpt() {
        // The test checks both the byte content and the "csv" extension after each round trip.
        byte[] file = "quarterly figures\r\n41;37\r\n".getBytes(StandardCharsets.US_ASCII);
        Presentation deck = new Presentation();
        deck.getSlides().get_Item(0).getShapes().addOleObjectFrame(100, 100, 120, 90, new OleEmbeddedDataInfo(file, "csv"));

        for (int format : new int[] {3, 0}) {
            OleObjectFrame frame = (OleObjectFrame) reopened(deck, format).get_Item(0);
            assertArrayEquals(file, frame.getFileSettings().getEmbeddedFileData(), "format " + format);
            assertEquals("csv", frame.getFileSettings().getEmbeddedFileExtension(), "format " + format);
        }
    }

    @Test
    void groupOfTwoShapesComesBackAsAGroup() {
        Presentation deck = new Presentation();
        IGroupShape group = deck.getSlides().get_Item(0).getShapes().addGroupShape();
        // The children span x 20..120 and 140..220, so the group's bounds read back as x 20 and
        // width 200.
        group.getShapes().addAutoShape(5, 20, 150, 100, 60);
        group.getShapes().addAutoShape(35, 140, 170, 80, 80);

        for (int format : new int[] {3, 0}) {
            IShapeCollection shapes = reopened(deck, format);
            IGroupShape again = (IGroupShape) shapes.get_Item(0);
            assertEquals(2, again.getShapes().size(), "format " + format);
            assertEquals(20, again.getX(), 0.5, "format " + format);
            assertEquals(200, again.getWidth(), 0.5, "format " + format);
            // Index 1 is the second child added, whose position is kept in slide coordinates.
            IShape ellipse = again.getShapes().get_Item(1);
            assertEquals(140, ellipse.getX(), 0.5, "format " + format);
            assertEquals(170, ellipse.getY(), 0.5, "format " + format);
        }
    }
}
