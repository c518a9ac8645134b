/*
 * Builds a 3D extruded solid from a 2D path as a set of meshes. Subclasses supply the contours and
 * map each 2D point to an upper and a lower 3D position through getUpperNormal and getLowerNormal.
 * createMesh calls createContours once. It passes the result to addCapFaces, which triangulates
 * each contour into a front and a back face. It then passes it to addSideFaces, which joins the
 * upper and lower copies of each contour segment with a strip of quads. The orientation value
 * flips the triangle winding, the side normals and the axis of the cap normals, and the count
 * field picks how addJoinFaces smooths side normals at segment joints.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.geometry.EncryptedSummary;
import com.aspose.slides.internal.geometry.Subpath;
import com.aspose.slides.internal.geometry.GraphicsPath2;
import com.aspose.slides.internal.geometry.XmlSource;
import com.aspose.slides.internal.geometry.Vector2;
import com.aspose.slides.internal.geometry.Vector3;
import com.aspose.slides.internal.geometry.ByteSource;
import com.aspose.slides.internal.geometry.Point;
import com.aspose.slides.internal.geometry.Mesh;
import com.aspose.slides.internal.geometry.MeshBuilder;
import com.aspose.slides.internal.geometry.SourceVector;
import com.aspose.slides.internal.logging.Log;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.conversion.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.ArrayHelper;

import java.util.Iterator;

abstract class BevelMeshBuilder
{
    /**
     * Bounding box of the source path, set only in the constructor through the private setters and
     * read-only afterwards.
     */
    private float left;
    private float top;
    private float width;
    private float height;
    private float right;
    private float bottom;
    private float centerX;
    private float centerY;
    protected boolean hollow = false;
    protected PathData path;
    protected float depth;
    protected float scale;
    /**
     * Receives a copy of the outline argument in the constructor.
     */
    protected Nullable<Vector2> vertexList = new Nullable<Vector2>();
    /**
     * Passed as the joinStyle argument of addJoinFaces from addSideFaces, so the default 0 selects
     * the point-type based smoothing, and -1 would switch smoothing off.
     */
    protected int count = 0;
    /**
     * Tested through Chart3DHelper.isLeftOrientation to choose triangle winding, normal signs and
     * the cap normal axis.
     */
    protected int orientation;
    protected ClipRegion options;

    /**
     * A null path throws ArgumentNullException before any field is set. The builder keeps its own
     * deep clone of the path, and the box fields come from the bounds of the argument.
     */
    public BevelMeshBuilder(PathData graphicsPath, float depth, float scale, int orientation, ClipRegion options, Nullable<Vector2> outline) {
        if (graphicsPath == null) {
            throw new ArgumentNullException("graphicsPath");
        }

        path = TypeHelper.cast(graphicsPath.deepClone(), PathData.class);
        this.depth = depth;
        this.scale = scale;
        this.orientation = orientation;
        this.options = options;

        // outline is dereferenced here, so the caller must pass a Nullable instance, even an empty
        // one.
        outline.copyTo(vertexList);

        RectangleF aabb = graphicsPath.getBounds().copy();
        setLeft(aabb.getX());
        setTop(aabb.getY());
        setWidth(aabb.getWidth());
        setHeight(aabb.getHeight());
        // Right and bottom are the far edges of the box. For example x=10 and width=40 give
        // right=50.
        setRight(aabb.getX() + aabb.getWidth());
        setBottom(aabb.getY() + aabb.getHeight());
        // For the same example, centerX = 10 + 40/2 = 30.
        setCenterX(aabb.getX() + (aabb.getWidth() / 2));
        setCenterY(aabb.getY() + (aabb.getHeight() / 2));
    }

    public final float getLeft() {
        return left;
    }

    private void setLeft(float value) {
        left = value;
    }

    public final float getTop() {
        return top;
    }

    private void setTop(float value) {
        top = value;
    }

    public final float getWidth() {
        return width;
    }

    private void setWidth(float value) {
        width = value;
    }

    public final float getHeight() {
        return height;
    }

    private void setHeight(float value) {
        height = value;
    }

    public final float getRight() {
        return right;
    }

    private void setRight(float value) {
        right = value;
    }

    public final float getBottom() {
        return bottom;
    }

    private void setBottom(float value) {
        bottom = value;
    }

    public final float getCenterX() {
        return centerX;
    }

    private void setCenterX(float value) {
        centerX = value;
    }

    public final float getCenterY() {
        return centerY;
    }

    private void setCenterY(float value) {
        centerY = value;
    }

    /**
     * All faces go into one MeshBuilder. Cap faces are added before side faces, and both passes
     * read the same contour set.
     */
    public MeshBuilder createMesh() {
        MeshBuilder meshBuilder = new MeshBuilder();
        GraphicsPath2 contours = createContours();
        addCapFaces(meshBuilder, contours);
        addSideFaces(meshBuilder, contours);
        return meshBuilder;
    }

    /**
     * Must return the contours in the 2D plane that getUpperNormal and getLowerNormal accept. Both
     * face passes iterate over them.
     */
    protected abstract GraphicsPath2 createContours();

    /**
     * Maps a 2D contour point to its 3D position on the upper surface. The result is copied into
     * vertex arrays, not used as a normal. getLowerNormal does the same for the lower surface.
     */
    protected abstract Vector3 getUpperNormal(float x, float y);

    protected abstract Vector3 getLowerNormal(float x, float y);

    /**
     * Each subpath is triangulated on its own. Every resulting mesh becomes two Mesh objects that
     * share UVs: one over the upper positions with the start normal, and one over the lower
     * positions with the end normal and opposite winding.
     */
    protected void addCapFaces(MeshBuilder meshBuilder, GraphicsPath2 orientedContours) {

        // The cap normals are constant, so they are computed once and copied into every vertex
        // slot.
        Vector3 start = getStartNormal().copy();
        Vector3 end = getEndNormal().copy();

        Vector2 min = orientedContours.getMin().copy();
        // min and size span the bounding box of all contours, so UVs across all caps share one
        // 0..1 frame.
        Vector2 size = Vector2.subtract(orientedContours.getMax().copy(), min).copy();

        SourceVector isect = null;
        Iterator iterator = orientedContours.getSubpaths().iterator();
        try {
            Subpath contour;
            while (iterator.hasNext()) {
                contour = (Subpath) iterator.next();
                try {
                    // The subpath data goes through EncryptedSummary and XmlSource to get a
                    // SourceVector holding one or more triangle sets.
                    EncryptedSummary poly = new EncryptedSummary(contour.getData());
                    XmlSource triangulator = new XmlSource(poly);
                    isect = triangulator.triangulate();
                } catch (RuntimeException ex) {
                    Log.warning("Drawing3D: Triangulation error. The mesh is skipped.");
                    continue;
                }

                if (isect == null) {
                    continue;
                }

                // One triangulation result may hold several meshes. Each is emitted as its own
                // pair of cap meshes.
                for (int i = 0; i < isect.getMeshCount(); i++) {

                    ByteSource set = isect.getMesh(i);

                    // Three index slots per triangle. t1 keeps the triangulator order and t2 holds
                    // the same indices reversed.
                    int[] t1 = new int[set.getTriangles().getCount() * 3];
                    int[] t2 = new int[set.getTriangles().getCount() * 3];

                    // These arrays hold one entry per triangulated point, in the same order as
                    // set.getVertices(). This lets the triangle indices looked up through remapIndex address
                    // them directly.
                    Vector3[] vhigh = ((Vector3[]) ArrayHelper
                            .toJavaArray(ArrayHelper.createInstance(TypeHelper.typeOf(Vector3.class), set
                                    .getVertices().getCount())));
                    Vector3[] vlow = ((Vector3[]) ArrayHelper
                            .toJavaArray(ArrayHelper.createInstance(TypeHelper.typeOf(Vector3.class), set
                                    .getVertices().getCount())));
                    Vector3[] vstart = ((Vector3[]) ArrayHelper
                            .toJavaArray(ArrayHelper.createInstance(TypeHelper.typeOf(Vector3.class), set
                                    .getVertices().getCount())));
                    Vector3[] vend = ((Vector3[]) ArrayHelper
                            .toJavaArray(ArrayHelper.createInstance(TypeHelper.typeOf(Vector3.class), set
                                    .getVertices().getCount())));
                    Vector2[] uvs = ((Vector2[]) ArrayHelper
                            .toJavaArray(ArrayHelper.createInstance(TypeHelper.typeOf(Vector2.class), set
                                    .getVertices().getCount())));

                    // Each vertex gets its upper and lower positions, the fixed cap normals and a
                    // UV from the shared box. The arrays from ArrayHelper.createInstance must hold
                    // Vector3 and Vector2 instances for copyTo and setX to work.
                    for (int k = 0; k < set.getVertices().getCount(); k++) {
                        Point p = set.getVertices().getVertex(k);
                        getUpperNormal((float) p.getX(), (float) p.getY()).copyTo(vhigh[k]);
                        getLowerNormal((float) p.getX(), (float) p.getY()).copyTo(vlow[k]);
                        start.copyTo(vstart[k]);
                        end.copyTo(vend[k]);
                        // For example, with min (10,20), size (100,50) and a point (60,45), the UV
                        // is (0.5, 0.5).
                        uvs[k].setX(((float) p.getX() - min.getX()) / size.getX());
                        uvs[k].setY(((float) p.getY() - min.getY()) / size.getY());
                    }

                    // t2 and t1 hold the same triangles with opposite winding
                    int j2 = 0;
                    // For a triangle with remapped indices a,b,c, t1 gets a,b,c and t2 gets c,b,a,
                    // so the two caps face opposite ways.
                    for (int k = 0; k < set.getTriangles().getCount(); k++, j2 += 3) {
                        int q0 = set.getVertices().remapIndex(set.getTriangles().getTriangle(k).getIndices()[0]);
                        int q1 = set.getVertices().remapIndex(set.getTriangles().getTriangle(k).getIndices()[1]);
                        int q2 = set.getVertices().remapIndex(set.getTriangles().getTriangle(k).getIndices()[2]);
                        t2[j2] = q2;
                        t1[j2] = q0;
                        t2[j2 + 1] = q1;
                        t1[j2 + 1] = q1;
                        t2[j2 + 2] = q0;
                        t1[j2 + 2] = q2;
                    }

                    Mesh mesh = new Mesh(4);
                    // Left orientation reverses each triple again. The lower cap then uses c,b,a
                    // (t2 order) and the upper cap uses a,b,c (t1 order), which is the reverse of
                    // the default pairing.
                    if (Chart3DHelper.isLeftOrientation(orientation)) {
                        int[] tri = new int[t1.length];
                        for (j2 = 0; j2 < tri.length; j2 += 3) {
                            tri[j2] = t1[j2 + 2];
                            tri[j2 + 1] = t1[j2 + 1];
                            tri[j2 + 2] = t1[j2];
                        }

                        Mesh mesh3 = new Mesh(4);
                        mesh3.setVertices(vlow);
                        mesh3.setTriangles(tri);
                        mesh3.setNormals(vend);
                        mesh3.setUvs(uvs);

                        meshBuilder.addMesh(mesh3);

                        tri = new int[t2.length];
                        for (j2 = 0; j2 < tri.length; j2 += 3) {
                            tri[j2] = t2[j2 + 2];
                            tri[j2 + 1] = t2[j2 + 1];
                            tri[j2 + 2] = t2[j2];
                        }

                        mesh3 = new Mesh(4);
                        mesh3.setVertices(vhigh);
                        mesh3.setTriangles(tri);
                        mesh3.setNormals(vstart);
                        mesh3.setUvs(uvs);

                        meshBuilder.addMesh(mesh3);
                        // Skips the default pairing below, so each triangulated mesh yields
                        // exactly two cap meshes in either orientation.
                        continue;
                    }

                    // Default orientation: the upper cap uses t2 (c,b,a) with the start normal,
                    // and the lower cap uses t1 (a,b,c) with the end normal.
                    mesh.setVertices(vhigh);
                    mesh.setTriangles(t2);
                    mesh.setNormals(vstart);
                    mesh.setUvs(uvs);

                    meshBuilder.addMesh(mesh);

                    mesh = new Mesh(4);
                    mesh.setVertices(vlow);
                    mesh.setTriangles(t1);
                    mesh.setNormals(vend);
                    mesh.setUvs(uvs);

                    meshBuilder.addMesh(mesh);
                }
            }
        } finally {
            // Releases the subpath iterator whether the loop finishes or throws. addSideFaces does
            // the same.
            if (TypeHelper.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

    }

    /**
     * Each contour becomes one strip mesh. Every segment has its own four vertices, so normals
     * start flat per segment and addJoinFaces then blends them at joints.
     */
    protected void addSideFaces(MeshBuilder meshBuilder, GraphicsPath2 orientedContours) {

        Vector2 min = orientedContours.getMin().copy();
        Vector2 size = Vector2.subtract(orientedContours.getMax().copy(), min).copy();

        Iterator iterator = orientedContours.iterator();
        try {
            while (iterator.hasNext()) {
                Subpath contour = (Subpath) iterator.next();
                // A contour with fewer than two points has no segment and would give zero-length
                // arrays, so it is skipped.
                if (contour.getPointCount() < 2) {
                    continue;
                }

                // each segment contributes two upper and two lower vertices
                int vcount = (contour.getPointCount() - 1) * 4;
                // jcount is the offset from an upper entry to its lower counterpart. For example,
                // with 3 points: 2 segments, vcount 8, jcount 4, and segment 1 uses upper entries
                // 2,3 and lower entries 6,7.
                int jcount = (contour.getPointCount() - 1) * 2;

                Vector3[] vertices = ((Vector3[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(
                        TypeHelper.typeOf(Vector3.class), vcount)));

                // Entry 2k holds the segment start and entry 2k+1 holds its end. Points shared by
                // neighbouring segments are stored twice.
                for (int k = 0; k < contour.getPointCount() - 1; k++) {
                    getUpperNormal(contour.getPoint(k).getX(),
                            contour.getPoint(k).getY()).copyTo(vertices[k * 2]);
                    getUpperNormal(contour.getPoint(k + 1).getX(),
                            contour.getPoint(k + 1).getY()).copyTo(vertices[k * 2 + 1]);
                    getLowerNormal(contour.getPoint(k).getX(),
                            contour.getPoint(k).getY()).copyTo(vertices[k * 2 + jcount]);
                    getLowerNormal(contour.getPoint(k + 1).getX(),
                            contour.getPoint(k + 1).getY()).copyTo(vertices[k * 2 + jcount + 1]);
                }

                Vector3[] normals = ((Vector3[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(
                        TypeHelper.typeOf(Vector3.class), vcount)));

                // v1 runs from the lower to the upper start point and v2 runs along the upper
                // edge. Their negated normalized cross product is the flat face normal given to
                // all four vertices of the segment.
                for (int k = 0; k < contour.getPointCount() - 1; k++) {
                    Vector3 v1 = Vector3.subtract(vertices[k * 2], vertices[k * 2 + jcount]).copy();
                    Vector3 v2 = Vector3.subtract(vertices[k * 2 + 1], vertices[k * 2]).copy();
                    Vector3 v3 = Vector3.negate(Vector3.cross(v1.copy(), v2.copy()).normalized()).copy();
                    v3.copyTo(normals[k * 2 + jcount + 1]);
                    v3.copyTo(normals[k * 2 + jcount]);
                    v3.copyTo(normals[k * 2 + 1]);
                    v3.copyTo(normals[k * 2]);
                }

                Vector2[] uvs = ((Vector2[]) ArrayHelper.toJavaArray(ArrayHelper
                        .createInstance(TypeHelper.typeOf(Vector2.class), vcount)));

                // U comes from the contour box, with 0 when the width is not positive. V is
                // (height/2 - y) / height using the path height. For example, height 100 gives
                // y=50 → 0 and y=-50 → 1.
                for (int k = 0; k < vcount; k++) {
                    uvs[k].setX(size.getX() > 0 ? (vertices[k].getX() - min.getX()) / size.getX() : 0);
                    uvs[k].setY(size.getY() > 0 ? ((getHeight() / 2) - vertices[k].getY()) / getHeight()
                            : 0);
                }

                // Must run after the flat normals exist and before the left-orientation copy, so
                // the smoothing carries over into the negated normals.
                addJoinFaces(contour, normals, count);

                // Two triangles per segment. With v1=m*2 and v2=v1+jcount they are (v1, v2, v1+1)
                // and (v2+1, v1+1, v2). For m=1 and jcount=4 these are (2,6,3) and (7,3,6).
                int[] tri = new int[6 * (contour.getPointCount() - 1)];
                for (int m = 0, k = 0; m < contour.getPointCount() - 1; m++) {
                    int v1 = m * 2;
                    int v2 = (m * 2) + jcount;
                    tri[k++] = v1;
                    tri[k++] = v2;
                    tri[k++] = v1 + 1;
                    tri[k++] = v2 + 1;
                    tri[k++] = v1 + 1;
                    tri[k++] = v2;
                }

                Mesh mesh = new Mesh(4);
                // Left orientation negates every normal and reverses each triangle. The shared
                // vertices and UVs stay the same.
                if (Chart3DHelper.isLeftOrientation(orientation)) {
                    Vector3[] nnormals = ((Vector3[]) ArrayHelper.toJavaArray(ArrayHelper
                            .createInstance(TypeHelper.typeOf(Vector3.class), normals.length)));
                    for (int i = 0; i < nnormals.length; i++) {
                        Vector3.negate(normals[i]).copyTo(nnormals[i]);
                    }

                    int[] flipped = new int[tri.length];
                    for (int i = 0; i < flipped.length; i += 3) {
                        flipped[i] = tri[i + 2];
                        flipped[i + 1] = tri[i + 1];
                        flipped[i + 2] = tri[i];
                    }

                    mesh = new Mesh(4);
                    mesh.setVertices(vertices);
                    mesh.setTriangles(flipped);
                    mesh.setNormals(nnormals);
                    mesh.setUvs(uvs);

                    meshBuilder.addMesh(mesh);
                    continue;
                }

                mesh.setVertices(vertices);
                mesh.setTriangles(tri);
                mesh.setNormals(normals);
                mesh.setUvs(uvs);

                meshBuilder.addMesh(mesh);
            }
        } finally {
            if (TypeHelper.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

    }

    /**
     * The upper cap normal: -X under left orientation, otherwise -Y. getEndNormal gives the
     * opposite sign on the same axis.
     */
    protected Vector3 getStartNormal() {
        if (Chart3DHelper.isLeftOrientation(orientation)) {
            return new Vector3(-1, 0, 0);
        } else {
            return new Vector3(0, -1, 0);
        }
    }

    protected Vector3 getEndNormal() {
        if (Chart3DHelper.isLeftOrientation(orientation)) {
            return new Vector3(1, 0, 0);
        } else {
            return new Vector3(0, 1, 0);
        }
    }

    // Replaces the normals on both sides of a joint between two segments with one shared normal.
    protected final void addJoinFaces(Subpath contour, Vector3[] normals, int joinStyle) {
        // -1 leaves the flat per-segment normals unchanged.
        if (joinStyle == -1) {
            return;
        }

        // Joint i lies between segment i-1 (end entry 2i-1) and segment i (start entry 2i). Their
        // lower copies are at those entries plus jcount. For example, with 3 segments (jcount 6),
        // joint 1 touches entries 1, 2, 7 and 8.
        int segments = contour.getPointCount() - 1;
        int jcount = segments * 2;
        switch (joinStyle) {
            // Style 0 smooths a joint only when the relevant points both have type 2. Open
            // contours are checked forward from joint 1, pairing point i with point i+1.
            case 0:
                if (!contour.isClosed()) {
                    for (int i = 1; i < segments; i++) {
                        if (contour.getPoint(i).getType() == 2 && contour.getPoint(i + 1).getType() == 2) {
                            Vector3 shared = Vector3.add(normals[i * 2 - 1], normals[i * 2]).normalized().copy();
                            shared.copyTo(normals[i * 2 + jcount]);
                            shared.copyTo(normals[i * 2 - 1 + jcount]);
                            shared.copyTo(normals[i * 2]);
                            shared.copyTo(normals[i * 2 - 1]);
                        }
                    }
                    // For a contour where isHole() holds, the joint between the last and first
                    // segments is also smoothed. It uses entries 0 and jcount-1 and their lower
                    // counterparts.
                    if (contour.isHole() && contour.getPoint(segments).getType() == 2
                            && contour.getPoint(1).getType() == 2) {
                        // The wrap-around joint averages the first segment's start normal (entry
                        // 0) with the last segment's end normal (entry jcount-1).
                        Vector3 shared = Vector3.add(normals[0], normals[jcount - 1]).normalized().copy();
                        shared.copyTo(normals[jcount - 1 + jcount]);
                        shared.copyTo(normals[jcount]);
                        shared.copyTo(normals[jcount - 1]);
                        shared.copyTo(normals[0]);
                    }
                    break;
                }
                // When contour.isClosed() holds, the points are walked from the end back towards the
                // start. The neighbour checked is i-1 instead of i+1.
                for (int i = segments - 1; i > 0; i--) {
                    // The loop index stops above 0, so joint 0 is handled only by the hole check
                    // below.
                    if (contour.getPoint(i).getType() == 2 && contour.getPoint(i - 1).getType() == 2) {
                        Vector3 shared = Vector3.add(normals[i * 2 - 1], normals[i * 2]).normalized().copy();
                        shared.copyTo(normals[i * 2 + jcount]);
                        shared.copyTo(normals[i * 2 - 1 + jcount]);
                        shared.copyTo(normals[i * 2]);
                        shared.copyTo(normals[i * 2 - 1]);
                    }
                }
                // For closed contours the wrap-around test uses points 0 and segments-1 instead of
                // points segments and 1.
                if (contour.isHole() && contour.getPoint(0).getType() == 2
                        && contour.getPoint(segments - 1).getType() == 2) {
                    Vector3 shared = Vector3.add(normals[0], normals[jcount - 1]).normalized().copy();
                    shared.copyTo(normals[jcount - 1 + jcount]);
                    shared.copyTo(normals[jcount]);
                    shared.copyTo(normals[jcount - 1]);
                    shared.copyTo(normals[0]);
                }
                break;
            case 1:
                // only joints flatter than about 45 degrees (cos 45 = 0.7071068) are smoothed
                for (int i = 1; i < segments; i++) {
                    // Both normals are unit length, so the dot product is the cosine of the angle
                    // between neighbouring faces. Perpendicular faces give 0 and stay sharp, while
                    // a 30-degree bend gives about 0.866 and is smoothed.
                    if (Vector3.dot(normals[i * 2 - 1].copy(), normals[i * 2].copy()) > 0.7071068f) {
                        Vector3 shared = Vector3.add(normals[i * 2 - 1], normals[i * 2]).normalized().copy();
                        shared.copyTo(normals[i * 2 + jcount]);
                        shared.copyTo(normals[i * 2 - 1 + jcount]);
                        shared.copyTo(normals[i * 2]);
                        shared.copyTo(normals[i * 2 - 1]);
                    }
                }
                if (contour.isHole()
                        && Vector3.dot(normals[0].copy(), normals[jcount - 1].copy()) > 0.7071068f) {
                    Vector3 shared = Vector3.add(normals[0], normals[jcount - 1]).normalized().copy();
                    shared.copyTo(normals[jcount - 1 + jcount]);
                    shared.copyTo(normals[jcount]);
                    shared.copyTo(normals[jcount - 1]);
                    shared.copyTo(normals[0]);
                }
                break;
            // Style 2 smooths every interior joint without any test. For holes it also smooths the
            // joint between the last and first segments.
            case 2:
                for (int i = 1; i < segments; i++) {
                    Vector3 shared = Vector3.add(normals[i * 2 - 1], normals[i * 2]).normalized().copy();
                    shared.copyTo(normals[i * 2 + jcount]);
                    shared.copyTo(normals[i * 2 - 1 + jcount]);
                    shared.copyTo(normals[i * 2]);
                    shared.copyTo(normals[i * 2 - 1]);
                }
                if (contour.isHole()) {
                    Vector3 shared = Vector3.add(normals[0], normals[jcount - 1]).normalized().copy();
                    shared.copyTo(normals[jcount - 1 + jcount]);
                    shared.copyTo(normals[jcount]);
                    shared.copyTo(normals[jcount - 1]);
                    shared.copyTo(normals[0]);
                }
                break;
            // Any other value, including 3 and above, leaves the normals flat.
            default:
                break;
        }

    }
}
