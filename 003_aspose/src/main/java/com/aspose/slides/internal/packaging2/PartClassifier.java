/*
 * Sorts the parts of a loaded package into groups by their content-type handler: slide masters,
 * slide layouts, VML drawings, presentation variants, media, and the VBA project and signature
 * parts. processParts feeds each part through onPartAdded, then either puts one variant first or,
 * when there are no variants, picks the theme part by its name.
 */
package com.aspose.slides.internal.packaging2;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.loading.LoadSettings;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class PartClassifier extends PackageBase {
    private List<Part> layoutParts = new List<Part>();
    /**
     * Callers get an array rather than the list itself, in the order the layouts were added.
     */
    public final Part[] getLayoutParts() {
        return layoutParts.toArray(new Part[0]);
    }

    private List<Part> masterParts = new List<Part>();
    private List<Part> extraParts = new List<Part>();
    private List<Part> drawingParts = new List<Part>();
    private List<Part> variantParts = new List<Part>();

    /**
     * Returns the live list, so the reordering done in processParts is visible to the caller.
     */
    public final List<Part> getVariantParts() {
        return variantParts;
    }

    private Part themePart;

    public final Part getThemePart() {
        return themePart;
    }

    private Part vbaProjectPart;

    public final Part getVbaProjectPart() {
        return vbaProjectPart;
    }

    private Part vbaSignaturePart;

    public final Part getVbaSignaturePart() {
        return vbaSignaturePart;
    }

    public PartClassifier() {
        this.initialize();
    }

    public PartClassifier(SeekableStream input, boolean disposeStream) {
        this.loadPartWith(input, disposeStream, LoadSettings.DEFAULT);
    }

    /**
     * Classification must finish before the tail runs, because the tail reads variantParts;
     * themePart is assigned only when no variant part was found.
     */
    @Override
    public void processParts(IGenericList<Part> parts) {
        Iterator<Part> iterator = parts.iterator();
        try {
            while (iterator.hasNext()) {
                this.onPartAdded(iterator.next());
            }
        } finally {
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        if (variantParts.size() == 0) {
            // No variant parts: fall back to the part named /theme/theme/theme1.xml
            Iterator<Part> themeIterator = parts.iterator();
            try {
                while (themeIterator.hasNext()) {
                    Part p = themeIterator.next();
                    // The name must equal this path exactly, case included; the first match wins
                    // and the loop stops.
                    if ("/theme/theme/theme1.xml".equals(p.getName())) {
                        themePart = p;
                        break;
                    }
                }
            } finally {
                if (Operators.is(themeIterator, IDisposable.class)) {
                    ((IDisposable) themeIterator).dispose();
                }
            }
        } else if (variantParts.size() > 1) {
            // Move the first part whose name does not match "variant" to the front
            for (int i = 0; i < variantParts.size(); i++) {
                // Example: with [A, B, C] where B is the first name not matching, i = 1; inserting
                // B at 0 gives [B, A, B, C], and removing index i + 1 = 2 gives [B, A, C]. At i =
                // 0 the list ends unchanged.
                if (!StringExtensions.matches(variantParts.get_Item(i).getName(), "variant")) {
                    variantParts.insertItem(0, variantParts.get_Item(i));
                    variantParts.removeAt(i + 1);
                    break;
                }
            }
        }
    }

    /**
     * The position of a content type in this index selects the list in onPartAdded: 0 for masters,
     * 1 for layouts, 2 for VML drawings.
     */
    private static final NameIndex partOrder = new NameIndex
            (
                "application/vnd.openxmlformats-officedocument.presentationml.slideMaster+xml",
                "application/vnd.openxmlformats-officedocument.presentationml.slideLayout+xml",
                "application/vnd.openxmlformats-officedocument.vmlDrawing"
            );

    @Override
    public void onPartAdded(Part p) {
        if (Operators.is(p.getContentType(), XmlPart.class)) {
            {
                // Any other content-type value hits no case and the part joins none of the three
                // lists; the variant check below runs regardless.
                switch (partOrder.indexOf(p.getContentType().getValue())) {
                    case 0:
                        masterParts.addItem(p);
                        break;
                    case 1:
                        layoutParts.addItem(p);
                        break;
                    case 2:
                        drawingParts.addItem(p);
                        break;
                }
            }

            if (Operators.is(p.getContentType(), PresentationPart.class)) {
                variantParts.addItem(p);
            }
        } else if (Operators.is(p.getContentType(), MediaPart.class)) {
            extraParts.addItem(p);
        } else if (Operators.is(p.getContentType(), ThumbnailPart.class)) {
            // A later part of the same kind replaces an earlier one, so only the last one is kept.
            vbaProjectPart = p;
        } else if (Operators.is(p.getContentType(), DocumentRelsPart.class)) {
            vbaSignaturePart = p;
        } else if (p.getContentType() == null) {
            // A part without a content type gets a fresh UnknownPart, so later code sees a handler
            // instead of null.
            p.setContentType(new UnknownPart());
        }
    }
}
