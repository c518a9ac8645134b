/*
 * Holds the six guide values, a flip flag and a handle point for one arc path, either as ready
 * numbers or as strings resolved against a guide index table and a formula list. The fields are
 * package-private and are set only by the two constructors.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

/**
 * Guide values and handle position of an arc path; the string constructor
 * resolves them through the guide formulas.
 */
class ArcPathDefinition {
    GeometryPoint handlePosition;

    /**
     * Stores every value unchanged and wraps the handle pair in a GeometryPoint;
     * PresetGeometryFactory16 passes Long.MAX_VALUE for all three y guides.
     */
    public ArcPathDefinition(boolean flipEnabled, long guideX1, long guideX2, long guideX3,
                      long guideY1, long guideY2, long guideY3, long handleX, long handleY) {
        this.flipEnabled = flipEnabled;
        this.guideX1 = guideX1;
        this.guideX2 = guideX2;
        this.guideX3 = guideX3;
        this.guideY1 = guideY1;
        this.guideY2 = guideY2;
        this.guideY3 = guideY3;
        this.handlePosition = new GeometryPoint(handleX, handleY);
    }

    /**
     * Resolves all six guide strings through ShapeGeometry2.parseFormula and the handle strings
     * through GeometryPoint, so all eight strings are resolved against one index table and one
     * formula list.
     */
    public ArcPathDefinition(boolean flipEnabled, String guideX1, String guideX2, String guideX3,
                      String guideY1, String guideY2, String guideY3, String handleX, String handleY,
                      Dictionary<String, Integer> guideIndexes, List<GeometryFormula> formulas) {
        this.flipEnabled = flipEnabled;
        this.guideX1 = ShapeGeometry2.parseFormula(guideX1, guideIndexes, formulas);
        this.guideX2 = ShapeGeometry2.parseFormula(guideX2, guideIndexes, formulas);
        this.guideX3 = ShapeGeometry2.parseFormula(guideX3, guideIndexes, formulas);
        this.guideY1 = ShapeGeometry2.parseFormula(guideY1, guideIndexes, formulas);
        this.guideY2 = ShapeGeometry2.parseFormula(guideY2, guideIndexes, formulas);
        this.guideY3 = ShapeGeometry2.parseFormula(guideY3, guideIndexes, formulas);
        this.handlePosition = new GeometryPoint(handleX, handleY, guideIndexes, formulas);
    }

    long guideX1;
    long guideX2;
    long guideX3;
    long guideY1;
    long guideY2;
    long guideY3;

    boolean flipEnabled;
}
