/*
 * Saves a VbaProject3 with two modules into a Storage named VBA, loads a new project from that
 * storage, and checks the module count and each module's source. The source of Module1 is built
 * from 300 generated subs, so it is longer than 4096 characters and is written and read as more
 * than one compressed chunk. Adding a second module named Module1 throws ArgumentException.
 */
package com.aspose.slides.vbaproject;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.compoundfile.Storage;
import com.aspose.slides.runtime.system.ArgumentException;
import org.junit.jupiter.api.Test;

/** A macro project saved into its storage and loaded back: dir stream, module streams, compression. */
class VbaProjectStorageTest {

    @Test
    void modulesSurviveSaveAndLoad() {
        StringBuilder source = new StringBuilder("Attribute VB_Name = \"Module1\"\r\n");
        for (int i = 0; i < 300; i++)
            source.append("Sub Step").append(i).append("()\r\n    MsgBox \"step ").append(i).append("\"\r\nEnd Sub\r\n");
        VbaProject3 project = new VbaProject3(1252, "Project");
        project.addModule("Module1").setEncoded(source.toString());
        project.addModule("Module2").setEncoded("Sub Empty()\r\nEnd Sub\r\n");
        // The duplicate name is rejected, and the count of 2 after loading shows the failed add
        // left nothing behind.
        assertThrows(ArgumentException.class, () -> project.addModule("Module1"));

        Storage storage = new Storage("VBA");
        project.save(storage);
        VbaProject3 back = new VbaProject3(storage);

        assertEquals(2, back.getModules().size());
        String text = back.getModules().get_Item("Module1").getEncoded();
        assertTrue(source.length() > 4096, "the source spans several compressed chunks");
        // the writer ends the source with a zero byte
        assertEquals(source + "\0", text);
        // The short module also comes back with the zero byte added at its end.
        assertEquals("Sub Empty()\r\nEnd Sub\r\n\0", back.getModules().get_Item("Module2").getEncoded());
    }
}
