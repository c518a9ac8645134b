package com.aspose.slides.presetgeometry;

/**
 * Completes a triangulation whose outline has been built: the vertices are fanned into triangles
 * by ear clipping, and then the constraint edges, when there are any, are forced into the mesh.
 */
final class MeshChecker {
    private MeshChecker() {
    }

    static void check(Triangulation mesh) {
        new EarClipper(mesh).triangulate();
        if (mesh.getConstraints() != null && mesh.getConstraints().getSize() > 0) {
            new ConstraintBuilder(mesh).triangulate();
        }
    }
}
