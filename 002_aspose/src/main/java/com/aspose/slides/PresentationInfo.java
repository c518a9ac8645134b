/*
 * Classifies a presentation stream in the constructor and reports its load format and encryption
 * flag through two getters. Checks run in order: a package stream, either OpenDocument or a zip
 * archive searched for ppt/presentation.xml; then a markup stream tried with the flat OpenDocument
 * reader; otherwise a binary structured storage checked for an encrypted package. Each failing
 * path sets loadFormat to 255.
 */
package com.aspose.slides;

import com.aspose.slides.internal.zip.ZipArchive;
import com.aspose.slides.gradientfill.SeekableStreams;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

/**
 *  Represents information about presentation.
 */
public final class PresentationInfo implements IPresentationInfo {
    private boolean encrypted = false;
    private int loadFormat;


    /**
     *  Gets encrypted flag. If it is true then presentation is encrypted.
     */
    @Override
    public boolean isEncrypted() {
        return encrypted;
    }


    /**
     *  Gets load format of current presentation.
     */
    @Override
    public int getLoadFormat() {
        return loadFormat;
    }


    PresentationInfo(FontSource fileSource) {
        FontSource seekableSource = SeekableStreams.toSeekable(fileSource);
        if (Presentation.isPresentationStream(seekableSource) ) {
            // OpenDocument packages get format 5, and their encryption flag comes from the package
            // reader.
            if (OdpPackageLoader.isOpenDocument(fileSource)) {
                loadFormat = 5;
                encrypted = OdpPackageLoader.isEncrypted(seekableSource);
            } else {
                try {
                    // The detection calls above read from the stream, so it is rewound before the
                    // zip archive is opened.
                    fileSource.seek(0L, 0);
                    //open the stream as a zip archive
                    ZipArchive archive = ZipArchive.open(fileSource);
                    //look for the main presentation part
                    if (archive.getEntry("ppt/presentation.xml") != null)
                        loadFormat = 3;
                    else
                        loadFormat = 255;
                } catch (RuntimeException e) {
                    loadFormat = 255;
                }
            }
        } else if (Presentation.isMarkupStream(seekableSource)) {
            // One XML document: an OpenDocument presentation when the flat reader takes it.
            try {
                OdpPackageLoader.extractParts(seekableSource);
                loadFormat = 5;
            } catch (PptxException e) {
                loadFormat = 255;
            }
        } else {
            try {
                fileSource.seek(0L, 0);
                com.aspose.slides.internal.buffer.StructuredStorage storage = PptBinaryReader.openFileSystem(fileSource);
                // Both storage entries must be present. The result is format 3, the same value the
                // zip branch gives when ppt/presentation.xml is found.
                boolean isEncr = PptBinaryReader.hasEncryptedPackage(storage) && PptBinaryReader.hasEncryptionInfo(storage);
                if (isEncr) {
                    encrypted = true;
                    loadFormat = 3;
                } else {
                    // Without an encrypted package the format is 1 either way; isPptxStream
                    // decides only the encrypted flag.
                    boolean isDocument = PptBinaryReader.isPptxStream(fileSource);
                    if (isDocument) {
                        encrypted = true;
                        loadFormat = 1;
                    } else {
                        loadFormat = 1;
                    }
                }
            } catch (PptReadException e) {
                loadFormat = 255;
            } catch (PptxReadException e) {
                loadFormat = 255;
            }
        }

    }
}
