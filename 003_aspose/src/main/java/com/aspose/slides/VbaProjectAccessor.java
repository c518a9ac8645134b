/*
 * Moves a presentation's VBA project bytes in and out: loading wraps the bytes in a VbaStorage and
 * builds a VbaProject from it, and saving writes the storage's data into a package part.
 */
package com.aspose.slides;

import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.archive.VbaStorage;

class VbaProjectAccessor {
    void loadVbaProject(byte[] vbaProjectData, IPresentation presentation) {
        if (vbaProjectData == null) return;

        Presentation pres = (Presentation) presentation;
        pres.setVbaStorage(new VbaStorage(vbaProjectData));
        // Built from the storage assigned on the line above, so the storage must be set first.
        pres.setVbaProject(new VbaProject(pres.getVbaStorage()));
    }

    void saveVbaProject(Part slidePart, IPresentation presentation) {
        if (((Presentation) presentation).getVbaStorage() == null) return;

        slidePart.setContent(((Presentation) presentation).getVbaStorage().getData());
    }
}
