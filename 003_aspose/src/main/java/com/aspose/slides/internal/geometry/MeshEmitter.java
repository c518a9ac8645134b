/*
 * Builds 3D meshes for one face of a 2D path with an extrusion profile and adds them to a
 * MeshBuilder. For each subpath it makes an Outline using offsetX and adds the meshes that
 * MeshBuilder2 produces from that outline and the profile points. It then triangulates the
 * outline's contours into a flat cap at a fixed depth and adds that cap as well. The front flag
 * chooses the cap normal, the sign of its depth offset and the triangle winding.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.logging.Log;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class MeshEmitter {
    public MeshEmitter(float offsetX, float offsetY, Vector2[] points, boolean[] smooth) {
        setOffsetX(offsetX);
        setOffsetY(offsetY);

        // Stores the results of deepClone on the caller's arrays rather than the arrays
        // themselves.
        this.points = ValueConverter.convertValue(ArrayBase.wrap(points).deepClone(), Vector2[].class);
        this.smooth = ValueConverter.convertValue(ArrayBase.wrap(smooth).deepClone(), boolean[].class);
    }

    /**
     * Returns true only when MeshBuilder2 yielded meshes for some subpath; cap meshes added later
     * do not change the result.
     */
    final boolean emitMesh(GraphicsPath2 path, float baseZ, boolean front, int samplesPerFlat, MeshBuilder builder) {
        Vector2 globalMin = path.getMin().copy();
        Vector2 globalMax = path.getMax().copy();
        Vector2 globalSize = Vector2.subtract(globalMax, globalMin).copy();
        boolean hasData = false;

        Vector3 normal = new Vector3(0.0F, 0.0F, front ? 1 : -1);

        // The cap sits at baseZ plus the last profile point's Y scaled by offsetY, toward positive
        // Z for the front face and negative Z for the back.
        float z = baseZ + points[points.length - 1].getY() * (front ? getOffsetY() : -getOffsetY());

        // Reversing the index order for the front gives the two caps opposite winding, matching
        // their opposite normals.
        int[] indices = front ? new int[]{2, 1, 0} : new int[]{0, 1, 2};

        Iterator figures = path.getSubpaths().iterator();
        try {
            while (figures.hasNext()) {
                Subpath pf = (Subpath) figures.next();
                Outline contours = new Outline(pf, getOffsetX());

                // Empty outlines produce nothing and are skipped before any mesh building.
                if (contours.isEmpty()) {
                    continue;
                }

                List<Mesh> meshes =
                        new MeshBuilder2(contours, baseZ, getOffsetY(), front, points, smooth, samplesPerFlat).getMeshes();
                Iterator meshIterator = meshes.iterator();
                try {
                    while (meshIterator.hasNext()) {
                        builder.addMesh((Mesh) meshIterator.next());
                    }
                } finally {
                    if (ValueConverter.isInstance(meshIterator, IDisposable.class)) {
                        ((IDisposable) meshIterator).dispose();
                    }
                }

                hasData |= meshes.size() > 0;

                SourceVector source = null;
                try {
                    PathData pd = new PathData();
                    Iterator contourIterator = contours.iterator();
                    try {
                        while (contourIterator.hasNext()) {
                            // This local list shadows the points field, which is not used inside
                            // this loop.
                            List<PathPoint> points = ((Contour) contourIterator.next()).getPoints();
                            // Each consecutive pair of contour points becomes one line, and
                            // closeFigure then ends the figure.
                            for (int i = 0; i < points.size() - 1; i++) {
                                Vector2 p1 = points.get_Item(i).getVertex().getCoords().copy();
                                Vector2 p2 = points.get_Item(i + 1).getVertex().getCoords().copy();
                                pd.addLine(p1.getX(), p1.getY(), p2.getX(), p2.getY());
                            }
                            pd.closeFigure();
                        }
                    } finally {
                        if (ValueConverter.isInstance(contourIterator, IDisposable.class)) {
                            ((IDisposable) contourIterator).dispose();
                        }
                    }

                    EncryptedSummary glyfTable = new EncryptedSummary(pd);
                    XmlSource glyfCompiler = new XmlSource(glyfTable);
                    source = glyfCompiler.triangulate();
                } catch (RuntimeException re) {
                    Log.warning("Drawing3D: Triangulation error. The mesh is skipped.");
                    continue;
                }

                if (source == null) {
                    continue;
                }

                for (int l = 0; l < source.getMeshCount(); l++) {
                    ByteSource mesh = source.getMesh(l);

                    int[] triangles = new int[mesh.getTriangles().getCount() * 3];

                    // the elements are written in place below, so the arrays come from the runtime pre-filled
                    Vector3[] vertices = (Vector3[]) ArrayBase.unwrap(ArrayBase.createArray(
                            ValueConverter.typeOf(Vector3.class), mesh.getVertices().getCount()));
                    Vector3[] normals = (Vector3[]) ArrayBase.unwrap(ArrayBase.createArray(
                            ValueConverter.typeOf(Vector3.class), mesh.getVertices().getCount()));
                    Vector2[] uvs = (Vector2[]) ArrayBase.unwrap(ArrayBase.createArray(
                            ValueConverter.typeOf(Vector2.class), mesh.getVertices().getCount()));

                    for (int i = 0; i < mesh.getVertices().getCount(); i++) {
                        Point p = mesh.getVertices().getVertex(i);

                        vertices[i] = new Vector3((float) p.getX(), (float) p.getY(), z);
                        normal.copyTo(normals[i]);

                        // UVs map each point into the whole path's bounds with Y flipped: with min
                        // (0,0), max (10,20) and point (5,5), u is 0.5 and v is 0.75; a zero
                        // extent gives 0.
                        uvs[i].setX(globalSize.getX() > 0 ? ((float) p.getX() - globalMin.getX()) / globalSize.getX() : 0);
                        uvs[i].setY(globalSize.getY() > 0 ? (globalMax.getY() - (float) p.getY()) / globalSize.getY() : 0);
                    }

                    for (int i = 0, j = 0; i < mesh.getTriangles().getCount(); i++, j += 3) {
                        // Each triangle index is remapped through the vertex list, and the indices
                        // array picks the winding order.
                        triangles[j] = mesh.getVertices()
                                .remapIndex(mesh.getTriangles().getTriangle(i).getIndices()[indices[0]]);
                        triangles[j + 1] = mesh.getVertices()
                                .remapIndex(mesh.getTriangles().getTriangle(i).getIndices()[indices[1]]);
                        triangles[j + 2] = mesh.getVertices()
                                .remapIndex(mesh.getTriangles().getTriangle(i).getIndices()[indices[2]]);
                    }

                    Mesh m = new Mesh(2);
                    m.setVertices(vertices);
                    m.setTriangles(triangles);
                    m.setNormals(normals);
                    m.setUvs(uvs);

                    builder.addMesh(m);
                }
            }
        } finally {
            if (ValueConverter.isInstance(figures, IDisposable.class)) {
                ((IDisposable) figures).dispose();
            }
        }

        return hasData;
    }

    final float getOffsetX() {
        return offsetX;
    }

    private void setOffsetX(float value) {
        offsetX = value;
    }

    private float offsetX;

    final float getOffsetY() {
        return offsetY;
    }

    private void setOffsetY(float value) {
        offsetY = value;
    }

    private float offsetY;

    private Vector2[] points;
    private boolean[] smooth;
}
