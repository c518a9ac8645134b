package com.aspose.slides.vbaproject;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.slides.Presentation;
import com.aspose.slides.VbaProject;
import com.aspose.slides.compoundfile.CompoundFile;
import com.aspose.slides.compoundfile.Storage;
import com.aspose.slides.internal.archive.VbaStorage;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.jupiter.api.Test;

/** A macro project given to a new presentation is saved as PPT and opens again with its modules. */
class PptMacroProjectTest {

    @Test
    void moduleSourceComesBackFromPpt() throws Exception {
        VbaProject3 project = new VbaProject3(1252, "Project");
        project.addModule("Module1").setEncoded("Sub Hello()\r\n    MsgBox \"hello\"\r\nEnd Sub\r\n");
        CompoundFile file = new CompoundFile();
        Storage vba = new Storage("VBA");
        project.save(vba);
        file.getRoot().addEntry(vba);
        MemoryStream bytes = new MemoryStream();
        file.save(bytes);
        Presentation pres = new Presentation();
        pres.setVbaProject(new VbaProject(new VbaStorage(bytes.toArray())));

        ByteArrayOutputStream ppt = new ByteArrayOutputStream();
        pres.save(ppt, 0);
        // The reopened project is looked at through its macro-enabled package's project part.
        ByteArrayOutputStream pptm = new ByteArrayOutputStream();
        new Presentation(new ByteArrayInputStream(ppt.toByteArray())).save(pptm, 7);
        byte[] part = null;
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(pptm.toByteArray()))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                byte[] data = zip.readAllBytes();
                if (e.getName().equals("ppt/vbaProject.bin"))
                    part = data;
            }
        }
        Storage saved = (Storage) new CompoundFile(FontSource.fromJava(new ByteArrayInputStream(part))).getRoot().getEntry("VBA");
        assertEquals("Sub Hello()\r\n    MsgBox \"hello\"\r\nEnd Sub\r\n\0", new VbaProject3(saved).getModules().get_Item("Module1").getEncoded());
    }
}
