/*
 * Copies chart marker settings between an IMarker and a DataMarker element. readMarker resets the
 * symbol to automatic, then takes the symbol, size, shape properties and extension list from the
 * element when they are present. writeMarker is guarded by hasMarkerData; it creates the element
 * through the supplied factory and writes the symbol and size only when they differ from their
 * defaults.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.DataMarker;
import com.aspose.slides.internal.odf.ShapeProperties2;

class MarkerSerializer {
    public static void readMarker(IMarker marker, DataMarker odfMarker, ResourceRegistry registry) {
        // The reset comes before the null check, so a missing element still leaves the symbol
        // automatic (-1).
        marker.setSymbol(-1);
        if (odfMarker == null) {
            return;
        }

        if (odfMarker.getSymbol() != null) {
            marker.setSymbol(odfMarker.getSymbol().getValue());
        }

        if (odfMarker.getSize() != null) {
            // The size is read as an unsigned 16-bit value.
            marker.setSize(odfMarker.getSize().getValue() & 0xffff);
        }

        SeriesFormatWriter.applyFormat(marker.getFormat(), odfMarker.getShapeProperties(), registry);
        ((Marker) marker).getMarkerData().setExtensionList(odfMarker.getExtensionList());
    }

    public static void writeMarker(IMarker marker, final Func<DataMarker> createMarker, ChartLoadContext chartLoadContext) {
        // Nothing is created unless hasMarkerData finds formatting, a nonzero size or a set
        // symbol.
        if (createMarker == null || !hasMarkerData(marker)) return;
        DataMarker odfMarker = createMarker.invoke();
        if (marker.getSymbol() != -1) {
            odfMarker.addSymbol().setValue(marker.getSymbol());
        }

        // Sizes 5 and 0 are left out of the element.
        if (marker.getSize() != 5 && marker.getSize() != 0)
            odfMarker.addSize().setValue(marker.getSize() & 0xffff);
        // Each time the delegate is invoked it adds shape properties to the element; its id joins
        // the element's identity hash with a fixed name.
        SeriesFormatWriter.readFormat(marker.getFormat(), new Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(odfMarker) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MarkerElementData.AddSpPr()";
            }

            public ShapeProperties2 getShapeProperties() {
                return odfMarker.addShapeProperties();
            }

            @Override
            public Object invoke() {
                return getShapeProperties();
            }
        }, chartLoadContext, null, false);

        odfMarker.setExtensionList(((Marker) marker).getMarkerData().getExtensionList());
    }

    static boolean hasMarkerData(IMarker marker) {
        return SeriesFormatWriter.hasFormatting(marker.getFormat(), null) || marker.getSize() != 0 || marker.getSymbol() != -1;
    }
}
