package com.aspose.slides;

import com.aspose.slides.internal.encryption.CustomListItem;
import com.aspose.slides.internal.encryption.DocumentRecord;
import com.aspose.slides.internal.encryption.FormatOptionList;
import com.aspose.slides.internal.encryption.FormatOptionTable;
import com.aspose.slides.internal.encryption.Record;
import com.aspose.slides.internal.encryption.RecordType2021;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Gives the sound id under which an audio is stored in the sound collection of the binary
 * document being written, the id that sound references (transition sounds, embedded audio frames,
 * effect sounds) carry. A sound is stored once: the same bytes give the same id.
 */
class AudioIndexHelper
{
    /**
     * The sound id of the audio, adding a sound container (and the sound collection itself when
     * the document has none) the first time the audio is met. A null audio, or an audio without
     * data, has no sound and gives 0.
     */
    static int getAudioIndex(IAudio audio, ConversionLog log)
    {
        if (audio == null || audio.getBinaryData() == null)
            return 0;

        byte[] data = audio.getBinaryData();
        FormatOptionTable sounds = getOrCreateSoundCollection(log.getDocumentContainer());

        // Sound ids start at 1; a new sound takes one more than the highest id stored.
        int lastId = 0;
        for (int i = 0; i < sounds.getChildren().size(); i++)
        {
            FormatOptionList sound = sounds.getChildren().get_Item(i) instanceof FormatOptionList
                    ? (FormatOptionList) sounds.getChildren().get_Item(i) : null;
            if (sound == null)
                continue;
            if (sound.getSoundData() != null && java.util.Arrays.equals(sound.getSoundData().getBytes(), data))
                return sound.getItemCode();
            lastId = Math.max(lastId, sound.getItemCode());
        }

        int soundId = lastId + 1;
        FormatOptionList sound = new FormatOptionList();
        String name = ((Audio) audio).getSourceInfo().getFileName();
        if (!StringExtensions.isNullOrEmpty(name))
            sound.getSoundName().setText(name);
        sound.setItemCode(soundId);
        CustomListItem soundData = sound.getCustomItem();
        soundData.setData(data);
        sounds.addRecord(sound);

        writeIdSeed(sounds, soundId);
        return soundId;
    }

    /**
     * The sound collection of the document; a new one is placed before the drawing group, else
     * before the end atom, as the document container orders its children.
     */
    private static FormatOptionTable getOrCreateSoundCollection(DocumentRecord document)
    {
        FormatOptionTable sounds = document.getFormatOptionTable();
        if (sounds != null)
            return sounds;

        sounds = new FormatOptionTable(0);
        sounds.addRecord(new RecordType2021());
        writeIdSeed(sounds, 0);

        Record next = document.getChildByType(0x040B);
        if (next == null)
            next = document.getChildByType(0x03EA);
        if (next != null)
            document.getChildren().insertItem(document.getChildren().indexOf(next), sounds);
        else
            document.getChildren().addItem(sounds);
        return sounds;
    }

    /**
     * Stores the highest sound id given so far in the collection atom (a 32-bit little-endian
     * seed).
     */
    private static void writeIdSeed(FormatOptionTable sounds, int soundId)
    {
        RecordType2021 atom = (RecordType2021) sounds.getChildByType(0x07E5);
        if (atom == null)
            return;
        atom.setData(new byte[] { (byte) soundId, (byte) (soundId >>> 8), (byte) (soundId >>> 16), (byte) (soundId >>> 24) });
    }
}
