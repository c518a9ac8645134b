package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/** Audio and video added to a presentation: the kind found from the data, equal data shared, frames embedding it. */
class MediaCollectionTest {

    /** A WAV file of 16 silent 8-bit samples at 8 kHz. */
    static byte[] wav() {
        byte[] wav = new byte[44 + 16];
        ByteBuffer b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 16).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(16);
        return wav;
    }

    /** 64 bytes that start as an MP4 file ('ftyp' box of brand mp42). */
    static byte[] mp4() {
        byte[] mp4 = new byte[64];
        System.arraycopy(new byte[] {0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'}, 0, mp4, 0, 12);
        return mp4;
    }

    @Test
    void equalMediaIsSharedAndFramesEmbedIt() {
        byte[] wav = wav();
        byte[] mp4 = mp4();

        Presentation pres = new Presentation();
        IAudio audio = pres.getAudios().addAudio(wav);
        assertEquals("audio/wav", audio.getContentType());
        assertSame(audio, pres.getAudios().addAudio(new ByteArrayInputStream(wav)));
        IVideo video = pres.getVideos().addVideo(mp4);
        assertEquals("video/mp4", video.getContentType());
        assertSame(video, pres.getVideos().addVideo(mp4.clone()));

        ShapeCollection shapes = (ShapeCollection) pres.getSlides().get_Item(0).getShapes();
        AudioFrame audioFrame = shapes.addAudioFrame(audio);
        assertSame(audio, audioFrame.getEmbeddedAudio());
        assertSame(video, shapes.addVideoFrame(video).getEmbeddedVideo());
        assertEquals(1, pres.getAudios().size());
        assertEquals(2, shapes.size());
    }

    @Test
    void twoClipsWithTheSameDotlessSourceNameAreSavedAsTwoParts() {
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        for (int i = 0; i < 2; i++) {
            byte[] data = wav();
            data[44] = (byte) (i + 1); // two different clips
            IAudio audio = pres.getAudios().addAudio(data);
            // a sound name without an extension, as a PPT sound or a PPTX <a:snd name> gives it
            ((Audio) audio).getSourceInfo().setFileName("clip");
            slide.getShapes().addAudioFrame(10 + 100 * i, 10, 50, 50, audio);
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        pres.save(out, 3);

        Presentation again = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        assertEquals(2, again.getAudios().size());
    }
}
