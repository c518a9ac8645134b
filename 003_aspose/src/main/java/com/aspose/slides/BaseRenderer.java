package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.geometry.MeshBuilder;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.PointF;

import java.util.Arrays;

/**
 * Base of the 3-D shape renderers: the output scale and zoom they draw at, and the render element
 * (textures, source paths, mesh options and built model) that each of them meshes and draws.
 */
abstract class BaseRenderer {
    /**
     * Output scale (the resolution factor the renderer was made with).
     */
    protected final float scale;

    /**
     * Zoom in percent; 100 draws at the output scale as is.
     */
    protected final float zoom;

    protected BaseRenderer(float scale, float zoom) {
        this.scale = scale;
        this.zoom = zoom;
    }

    /**
     * Splits a path into its figures, one new path per figure (a figure starts at each start
     * point), keeping the fill mode; used to mesh each figure of a widened outline separately.
     */
    static List<PathData> splitPaths(PathData path) {
        List<PathData> result = new List<PathData>();
        PointF[] points = path.getPathPoints();
        byte[] types = path.getPathTypes();
        int start = 0;
        for (int i = 1; i <= points.length; i++) {
            if (i == points.length || (types[i] & PathData.TYPE_MASK) == PathData.TYPE_START) {
                if (i > start) {
                    result.addItem(new PathData(Arrays.copyOfRange(points, start, i),
                            Arrays.copyOfRange(types, start, i), path.getFillMode()));
                }
                start = i;
            }
        }
        return result;
    }

    /**
     * One thing to draw in 3-D: the front (texture1) and side (texture2) textures, the paths the
     * model is built from, the mesh options for building it, and the built model.
     */
    static class RenderElement {
        private Bitmap texture1;
        private Bitmap texture2;
        private List<PathData> processedPaths;
        private int meshTypeMask;
        private int normalSmoothingMode;
        private boolean removePathErrors;
        private int shaderType;
        private MeshBuilder model;

        public final Bitmap getTexture1() {
            return texture1;
        }

        public final void setTexture1(Bitmap value) {
            texture1 = value;
        }

        public final Bitmap getTexture2() {
            return texture2;
        }

        public final void setTexture2(Bitmap value) {
            texture2 = value;
        }

        public final List<PathData> getProcessedPaths() {
            return processedPaths;
        }

        public final void setProcessedPaths(List<PathData> value) {
            processedPaths = value;
        }

        /**
         * Which parts of the model are built (bit 2 front and back faces, bit 4 sides).
         */
        public final int getMeshTypeMask() {
            return meshTypeMask;
        }

        public final void setMeshTypeMask(int value) {
            meshTypeMask = value;
        }

        public final int getNormalSmoothingMode() {
            return normalSmoothingMode;
        }

        public final void setNormalSmoothingMode(int value) {
            normalSmoothingMode = value;
        }

        public final boolean getRemovePathErrors() {
            return removePathErrors;
        }

        public final void setRemovePathErrors(boolean value) {
            removePathErrors = value;
        }

        public final void setShaderType(int value) {
            shaderType = value;
        }

        public final MeshBuilder getModel() {
            return model;
        }

        public final void setModel(MeshBuilder value) {
            model = value;
        }
    }
}
