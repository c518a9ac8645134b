package com.aspose.slides.vbaproject;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.Presentation;
import com.aspose.slides.VbaProject;
import com.aspose.slides.compoundfile.CompoundFile;
import com.aspose.slides.compoundfile.Storage;
import com.aspose.slides.internal.archive.VbaStorage;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.jupiter.api.Test;

/** A macro project given to a presentation is saved as its macro-enabled package's project part. */
class MacroPresentationTest {

    @Test
    void projectSetOnThePresentationIsWrittenAsItsPart() throws Exception {
        VbaProject3 project = new VbaProject3(1252, "Project");
        project.addModule("Module1").setEncoded("Sub Hello()\r\n    MsgBox \"hello\"\r\nEnd Sub\r\n");
        CompoundFile file = new CompoundFile();
        Storage vba = new Storage("VBA");
        project.save(vba);
        file.getRoot().addEntry(vba);
        MemoryStream bytes = new MemoryStream();
        file.save(bytes);

        Presentation pres = new Presentation();
        pres.getSlides().removeAt(0);
        pres.setVbaProject(new VbaProject(new VbaStorage(bytes.toArray())));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 7);

        byte[] part = null;
        String types = null;
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(out.toByteArray()))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                byte[] data = zip.readAllBytes();
                if (e.getName().equals("ppt/vbaProject.bin"))
                    part = data;
                if (e.getName().equals("[Content_Types].xml"))
                    types = new String(data, StandardCharsets.UTF_8);
            }
        }
        assertTrue(types.contains("presentation.macroEnabled.main+xml"), types);
        Storage saved = (Storage) new CompoundFile(FontSource.fromJava(new ByteArrayInputStream(part))).getRoot().getEntry("VBA");
        assertEquals("Sub Hello()\r\n    MsgBox \"hello\"\r\nEnd Sub\r\n\0", new VbaProject3(saved).getModules().get_Item("Module1").getEncoded());
    }
}
