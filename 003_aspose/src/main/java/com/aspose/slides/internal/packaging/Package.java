package com.aspose.slides.internal.packaging;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.delegates.ActionDelegate;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.loading.LoadSettings;
import com.aspose.slides.internal.options.LoadOptions;
import com.aspose.slides.internal.packaging2.PackageBase;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.Relationship;
import com.aspose.slides.internal.packaging2.RelationshipType;

/**
 * An OPC package read from a stream (such as the package a binary presentation embeds for its
 * table styles) whose main part is the target of the root "officeDocument" relationship.
 */
public class Package extends PackageBase {
    private static final RelationshipType OFFICE_DOCUMENT = new RelationshipType(
            "http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument");

    private Part mainPart;

    /**
     * Reads the package with no interruption check.
     */
    public Package(SeekableStream stream) {
        loadPart(stream, LoadSettings.DEFAULT);
    }

    /**
     * Reads the package; the callback runs before each part is read, so an interruption check
     * passed here can stop the load.
     */
    public Package(SeekableStream stream, final ActionDelegate onPartRead) {
        loadPart(stream, new LoadOptions() {
            @Override
            public String getDelegateId() {
                return onPartRead.getDelegateId();
            }

            @Override
            public void execute() {
                onPartRead.invoke();
            }
        });
    }

    /**
     * The target part of the first root "officeDocument" relationship, or null when there is none.
     */
    public final Part getMainPart() {
        return mainPart;
    }

    @Override
    public void processParts(IGenericList<Part> parts) {
        for (Relationship relationship : getRoot().getByType(OFFICE_DOCUMENT)) {
            if (relationship.getTargetPart() != null) {
                mainPart = relationship.getTargetPart();
                return;
            }
        }
    }

    /**
     * In a package being built, the first added part whose content type is reached through an
     * "officeDocument" relationship becomes the main part.
     */
    @Override
    public void onPartAdded(Part part) {
        if (mainPart == null && part.getContentType() != null
                && part.getContentType().getRelationshipType() != null
                && OFFICE_DOCUMENT.getUri().equals(part.getContentType().getRelationshipType().getUri())) {
            mainPart = part;
        }
    }
}
