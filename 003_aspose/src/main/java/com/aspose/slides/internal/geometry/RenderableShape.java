/*
 * Defines an abstract base for a shape taking part in rendering, holding a renderer, a viewport, a
 * light source and a depth index. It also defines value types for per-vertex data, per-face
 * parameters and the three faces of a shape. Subclasses turn a FaceState into a MeshState and a
 * MeshState into a Vector4, and may override begin and end hooks that run after the renderer's own
 * begin and end calls. The nested states compare by value and clone through copy.
 */
package com.aspose.slides.internal.geometry;
import com.aspose.slides.internal.drawing2d.Matrix;

import com.aspose.slides.internal.conversion.CloneableBase;
import com.aspose.slides.internal.hashing.Hashing;
import com.aspose.slides.ms.System.ObjectEquality;

public abstract class RenderableShape {
    /**
     * Per-vertex values; equals and hashCode use the same four fields, so equal states hash alike.
     */
    public static class MeshState extends CloneableBase {
        public Vector4 vertices = new Vector4();
        public Vector3 normals = new Vector3();
        public Vector2 uvs = new Vector2();
        public Vector3 tangents = new Vector3();

        /**
         * Calls copyTo on each of this instance's vectors, passing the argument's matching vector.
         */
        public void copyFrom(MeshState source) {
            vertices.copyTo(source.vertices);
            normals.copyTo(source.normals);
            uvs.copyTo(source.uvs);
            tangents.copyTo(source.tangents);
        }

        /**
         * Builds a new state and hands it to copyFrom, so the result's fields come from this
         * instance's copyTo calls.
         */
        public MeshState copy() {
            MeshState z = new MeshState();
            copyFrom(z);
            return z;
        }

        @Override
        public Object Clone() {
            return copy();
        }

        @Override
        public void CloneTo(Object target) {
            copyFrom((MeshState) target);
        }

        @Override
        public Object clone() {
            return copy();
        }

        private boolean isEqualTo(MeshState other) {
            return ObjectEquality.areEqual(other.vertices, vertices)
                    && ObjectEquality.areEqual(other.normals, normals)
                    && ObjectEquality.areEqual(other.uvs, uvs)
                    && ObjectEquality.areEqual(other.tangents, tangents);
        }

        @Override
        public int hashCode() {
            return Hashing.hash(vertices, normals, uvs, tangents);
        }

        @Override
        public boolean equals(Object obj) {
            // Null and other types are unequal, and the same reference returns true before any
            // field comparison.
            if (ObjectEquality.referenceEquals(null, obj)) {
                return false;
            }
            if (ObjectEquality.referenceEquals(this, obj)) {
                return true;
            }
            if (!(obj instanceof MeshState)) {
                return false;
            }

            return isEqualTo((MeshState) obj);
        }
    }

    /**
     * Groups the front, back and side face parameters; copying, hashing and equality delegate to
     * each FaceState.
     */
    public static class ShapeState extends CloneableBase {
        public FaceState front = new FaceState();
        public FaceState back = new FaceState();
        public FaceState side = new FaceState();

        public void copyFrom(ShapeState source) {
            front.copyFrom(source.front);
            back.copyFrom(source.back);
            side.copyFrom(source.side);
        }

        public ShapeState copy() {
            ShapeState z = new ShapeState();
            copyFrom(z);
            return z;
        }

        @Override
        public Object Clone() {
            return copy();
        }

        @Override
        public void CloneTo(Object target) {
            copyFrom((ShapeState) target);
        }

        @Override
        public Object clone() {
            return copy();
        }

        private boolean isEqualTo(ShapeState other) {
            return ObjectEquality.areEqual(other.front, front) && ObjectEquality.areEqual(other.back, back)
                    && ObjectEquality.areEqual(other.side, side);
        }

        @Override
        public int hashCode() {
            return Hashing.hash(front, back, side);
        }

        @Override
        public boolean equals(Object obj) {
            if (ObjectEquality.referenceEquals(null, obj)) {
                return false;
            }
            if (ObjectEquality.referenceEquals(this, obj)) {
                return true;
            }
            if (!(obj instanceof ShapeState)) {
                return false;
            }

            return isEqualTo((ShapeState) obj);
        }
    }

    /**
     * Start and end vectors plus weights for one face, copied and compared the same way as
     * MeshState.
     */
    public static class FaceState extends CloneableBase {
        public Vector3 start = new Vector3();
        public Vector3 end = new Vector3();
        public Vector2 weights = new Vector2();

        public void copyFrom(FaceState source) {
            start.copyTo(source.start);
            end.copyTo(source.end);
            weights.copyTo(source.weights);
        }

        public FaceState copy() {
            FaceState z = new FaceState();
            copyFrom(z);
            return z;
        }

        @Override
        public Object clone() {
            return copy();
        }

        private boolean isEqualTo(FaceState other) {
            return ObjectEquality.areEqual(other.start, start) && ObjectEquality.areEqual(other.end, end)
                    && ObjectEquality.areEqual(other.weights, weights);
        }

        @Override
        public int hashCode() {
            return Hashing.hash(start, end, weights);
        }

        @Override
        public boolean equals(Object obj) {
            if (ObjectEquality.referenceEquals(null, obj)) {
                return false;
            }
            if (ObjectEquality.referenceEquals(this, obj)) {
                return true;
            }
            if (!(obj instanceof FaceState)) {
                return false;
            }

            return isEqualTo((FaceState) obj);
        }

        @Override
        public Object Clone() {
            return copy();
        }

        @Override
        public void CloneTo(Object target) {
            copyFrom((FaceState) target);
        }
    }

    public RenderableShape(Dimensions renderer, Viewport viewport, Lighting lightSource, int previousShapesCount) {
        this.renderer = renderer;
        // Stores viewport.deepClone() rather than the given object, while renderer and lightSource
        // are kept as passed.
        this.viewport = (Viewport) viewport.deepClone();
        this.lightSource = lightSource;
        this.depth = previousShapesCount;
    }

    public abstract MeshState createMesh(FaceState face);

    public abstract Vector4 convertMesh(MeshState state);

    /**
     * The renderer's beginRender runs before the subclass hook, and endRendering likewise calls
     * endRender before onEndRender.
     */
    final public void beginRendering() {
        renderer.beginRender();
        onBeginRender();
    }

    final public void endRendering() {
        renderer.endRender();
        onEndRender();
    }

    public final Viewport getViewport() {
        return viewport;
    }

    public final Dimensions getRenderer() {
        return renderer;
    }

    public final int getDepth() {
        return depth;
    }

    protected Dimensions renderer;
    protected Viewport viewport;
    protected Lighting lightSource;
    protected int depth;

    /**
     * Empty by default; subclasses override it to add work at the start of rendering.
     */
    protected void onBeginRender() {
    }

    protected void onEndRender() {
    }

}
