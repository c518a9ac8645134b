/*
 * Moves bevel settings between an IShapeBevel and an ODF bevel record: applyData copies width,
 * height and preset geometry into the bevel, and writeData copies them out into a record obtained
 * from the supplier.
 */
package com.aspose.slides;

class ShapeBevelConverter {

    public static void applyData(
            IShapeBevel bevel,
            com.aspose.slides.internal.odf.Bevel bevelData) {
        if (bevelData == null) return;

        bevel.setWidth(bevelData.getWidth());
        bevel.setHeight(bevelData.getHeight());
        bevel.setBevelType(bevelData.getPresetGeometry());
    }

    public static void writeData(
            IShapeBevel bevel,
            com.aspose.slides.internal.delegates.Func<com.aspose.slides.internal.odf.Bevel> bevelSupplier) {
        // -1 is the unset bevel type
        if (bevel.getBevelType() == -1) return;

        // The supplier is invoked only after the unset check, so no record is created for an unset
        // bevel.
        final com.aspose.slides.internal.odf.Bevel bevelData = bevelSupplier.invoke();

        bevelData.setWidth(bevel.getWidth());
        bevelData.setHeight(bevel.getHeight());
        bevelData.setPresetGeometry(bevel.getBevelType());
    }

}
