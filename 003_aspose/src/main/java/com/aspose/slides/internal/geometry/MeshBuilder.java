/*
 * Turns a flattened 2D path into triangle meshes for an extruded 3D solid and keeps them in an
 * ordered list that callers enumerate. addPath converts the path once, then emits flat or bevelled
 * caps in addShadow and side walls in addExtrusion, in that order. The order matters because
 * addShadow stores the front-bevel depth offset in a field that addExtrusion reads when it places
 * its vertices. Meshes built here enter the list through addMesh, which stamps each one with the
 * next running id. computeBounds and scaleToRange work afterwards on the finished list;
 * scaleToRange reprojects UVs across the x-y bounds of the whole solid.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.conversion.TypeHelper;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.Nullable;

import java.util.Iterator;

///<summary>
/// Builds a set of meshes from flattened paths.
///</summary>

public class MeshBuilder implements IGenericEnumerable<Mesh> {
    // region Members
    private List<Mesh> meshes = new List<Mesh>();

    /**
     * Id for the next mesh added, so the first mesh gets 0. Being a short, it wraps to -32768
     * after 32767.
     */
    private short meshId;

    /**
     * The front bevel's getOffsetY value, set by addShadow (0 without a front bevel). It is
     * subtracted from both cap depths and from every side-wall z in addExtrusion. When faces lacks
     * flag 2, addExtrusion reuses whatever the last addShadow call on this builder left here,
     * which is 0 on a new builder.
     */
    private float depthOffset;

    // endregion

    // region Constructors

    ///<summary>
    /// Create an empty builder.
    ///</summary>

    public MeshBuilder() {
    }

    ///<summary>
    /// Create a new builder using an existing mesh.
    ///</summary>
    ///<param name="mesh">The mesh.</param>

    public MeshBuilder(Mesh mesh) {
        // The builder is new, so this mesh gets id 0.
        addMesh(mesh);
    }

    ///<summary>
    /// Create a new builder from a flattened FT path.
    ///</summary>
    ///<param name="path">The path to create the mesh from.</param>
    ///<param name="faces">A combination of face flags; 2 adds the caps, 4 adds the sides.</param>
    ///<param name="seamMode">The seam smoothing mode (0, 1 or 2). Pass -1 if no seam smoothing is needed.</param>

    public MeshBuilder(PathData path, float depth, float bevelDepth, int faces, int seamMode) {
        // No bevels and no front or back capping are applied, and no mapping value reaches the
        // path conversion.
        addPath(path, depth, bevelDepth, faces, seamMode, null, false, false, null);
    }

    ///<summary>
    /// Create a new builder from a flattened FT path.
    ///</summary>
    ///<param name="path">The path to create the mesh from.</param>
    ///<param name="faces">A combination of face flags; 2 adds the caps, 4 adds the sides.</param>
    ///<param name="seamMode">The seam smoothing mode (0, 1 or 2). Pass -1 if no seam smoothing is needed.</param>
    ///<param name="bevels">The settings for bevels. Pass null to not add bevels.</param>

    public MeshBuilder(PathData path, float depth, float bevelDepth, int faces, int seamMode, BevelData bevels) {
        addPath(path, depth, bevelDepth, faces, seamMode, bevels, false, false, null);
    }

    ///<summary>
    /// Create a new builder from a flattened FT path.
    ///</summary>
    ///<param name="path">The path to create the mesh from.</param>
    ///<param name="faces">A combination of face flags; 2 adds the caps, 4 adds the sides.</param>
    ///<param name="seamMode">The seam smoothing mode (0, 1 or 2). Pass -1 if no seam smoothing is needed.</param>
    ///<param name="bevels">The settings for bevels. Pass null to not add bevels.</param>

    public MeshBuilder(PathData path, float depth, float bevelDepth, int faces, int seamMode, BevelData bevels, boolean capFront, boolean capBack, Nullable<Vector2> textureMapper) {
        addPath(path, depth, bevelDepth, faces, seamMode, bevels, capFront, capBack, textureMapper);
    }

    // endregion

    // region Public methods

    ///<summary>
    /// Adds a new mesh to the collection. Each mesh gets a unique surface id.
    ///</summary>
    ///<param name="mesh">The mesh.</param>

    public final void addMesh(Mesh mesh) {
        // Null is rejected before the id is consumed, so a failed call leaves the counter
        // unchanged.
        if (mesh == null)
            throw new ArgumentNullException("mesh");

        // The counter advances after use, so ids follow insertion order: 0, 1, 2 and so on.
        mesh.setFlags(meshId++);
        meshes.addItem(mesh);
    }

    ///<summary>
    /// Adds a new flattened path to the builder.
    ///</summary>
    ///<param name="path">The path to create the mesh from.</param>
    ///<param name="bevelZ">The z coordinate of the front face.</param>
    ///<param name="height">The depth of a single model block.</param>
    ///<param name="faces">A combination of face flags; 2 adds the caps, 4 adds the sides.</param>
    ///<param name="seamThreshold">The seam smoothing mode (0, 1 or 2). Pass -1 if no seam smoothing is needed.</param>
    ///<param name="bevels">The settings for bevels. Pass <c>null</c> to not add bevels.</param>

    public final void addPath(PathData path, float bevelZ, float height, int faces, int seamThreshold, BevelData bevels, boolean capFront, boolean capBack, Nullable<Vector2> mappingFormat) {
        // A null path fails before any conversion or mesh output takes place.
        if (path == null)
            throw new ArgumentNullException("graphicsPath");

        // capBack and mappingFormat only influence this conversion; capFront is passed on to
        // addExtrusion instead.
        GraphicsPath2 paths = PathConverter.toPathWithPoints(path, capBack, mappingFormat);

        // Caps must run before sides, because addShadow resets depthOffset and addExtrusion then
        // uses it. For example, faces 6 gives both, 4 gives only sides and 2 gives only caps;
        // other bits are ignored.
        if ((faces & 2) != 0)
            addShadow(paths, bevelZ, height, seamThreshold, bevels);

        // faces is passed through so that addExtrusion can check flag 2 when it decides on
        // reverse-facing walls for holes.
        if ((faces & 4) != 0)
            addExtrusion(paths, bevelZ, height, faces, seamThreshold, capFront);
    }

    ///<summary>
    /// Computes the bounds of the solid.
    ///</summary>
    ///<param name="tMatrix">The matrix to apply to each vertex.</param>
    ///<param name="_min">The minimum 3D coordinate.</param>
    ///<param name="_max">The maximum 3D coordinate.</param>

    public final void computeBounds(Matrix4x4 tMatrix, Vector3[] _min, Vector3[] _max)
    {
        // Starting at +infinity and -infinity lets the first point set both bounds. With no meshes
        // or no triangles the result stays inverted, with min at +infinity and max at -infinity.
        _min[0] = new Vector3(Float.POSITIVE_INFINITY);
        _max[0] = new Vector3(Float.NEGATIVE_INFINITY);

        Iterator iterator = meshes.iterator();
        try
        {
            while (iterator.hasNext())
            {
                Mesh mesh = (Mesh) iterator.next();
                Vector3[] vertices = mesh.getVertices();
                int[] triangles = mesh.getTriangles();

                // Only vertices referenced by triangles are measured. A vertex shared by several
                // triangles is transformed again each time, which leaves the result unchanged.
                for (int index : triangles)
                {
                    // A copy of the vertex is handed to the matrix, so the stored array element is
                    // not used directly.
                    Vector3 point = tMatrix.transformPoint(vertices[index].copy()).copy();

                    _min[0].setX(IndexMath.min(_min[0].getX(), point.getX()));
                    _min[0].setY(IndexMath.min(_min[0].getY(), point.getY()));
                    _min[0].setZ(IndexMath.min(_min[0].getZ(), point.getZ()));

                    _max[0].setX(IndexMath.max(_max[0].getX(), point.getX()));
                    _max[0].setY(IndexMath.max(_max[0].getY(), point.getY()));
                    _max[0].setZ(IndexMath.max(_max[0].getZ(), point.getZ()));
                }
            }
        }
        finally
        {
            // The iterator is disposed when it implements IDisposable, even if the loop throws.
            if (TypeHelper.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }

    ///<summary>
    /// Scales the UV's between the given range.
    ///</summary>
    ///<param name="min">The minimum U,V.</param>
    ///<param name="max">The maximum U,V.</param>

    public final void scaleToRange(Vector2 min, Vector2 max) {
        // One-element arrays act as out parameters for computeBounds.
        Vector3[] modelMin = new Vector3[]{new Vector3()};
        Vector3[] modelMax = new Vector3[]{new Vector3()};

        // The identity matrix means the bounds are taken in model space, the same space the UV
        // formula below reads.
        computeBounds(Matrix4x4.identity().copy(), modelMin, modelMax);

        Vector3 minCPy = modelMin[0].copy();
        Vector3 maxCPy = modelMax[0].copy();

        Iterator iterator = meshes.iterator();
        try {
            while (iterator.hasNext()) {
                Mesh mesh = (Mesh) iterator.next();
                for (int index : mesh.getTriangles()) {
                    // Example: with model x from 0 to 10, y from 0 to 20 and vertex (5, 5), u =
                    // 0.5 and v = (20 - 5) / 20 = 0.75. v is measured down from the top, so a
                    // larger y gives a smaller v.
                    float u = (mesh.getVertices()[index].getX() - minCPy.getX()) / (maxCPy.getX() - minCPy.getX());
                    float v = (maxCPy.getY() - mesh.getVertices()[index].getY()) / (maxCPy.getY() - minCPy.getY());

                    // Linear remap into [min, max]: with min (0.5, 0) and max (1, 1), u 0.5
                    // becomes 0.75 and v 0.75 stays 0.75.
                    u = min.getX() + (max.getX() - min.getX()) * u;
                    v = min.getY() + (max.getY() - min.getY()) * v;
                    // Only UVs of vertices used by triangles are rewritten. The forward and
                    // reverse wall meshes of a subpath share one UV array, so it is written twice
                    // with equal values.
                    mesh.getUvs()[index] = new Vector2(u, v);
                }
            }
        } finally {
            if (TypeHelper.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }

    // endregion

    @Override
    public final IGenericEnumerator<Mesh> iterator() {
        // Meshes come back in the order addMesh received them.
        return meshes.iterator();
    }

    // region Private methods

    private void addShadow(GraphicsPath2 paths, float bevelStart, float height, int seamThreshold, BevelData bevels) {
        // Each flag turns true only if the matching bevel reports that it produced its cap; a side
        // without one gets a flat cap below.
        boolean hasFrontCap = false;
        boolean hasBackCap = false;

        // Reset on every call, so a previous path's bevel offset does not carry over to this
        // path's caps.
        depthOffset = 0;

        if (bevels != null && !bevels.isEmpty()) {
            if (bevels.getFront() != null) {
                depthOffset = bevels.getFront().getOffsetY();
                // The front bevel works at the front depth shifted back by its own offset. That
                // same shifted depth is used for the flat front cap and for the side walls.
                hasFrontCap = bevels.getFront().emitMesh(paths, bevelStart - depthOffset, true, seamThreshold, this);
            }

            // The back bevel starts one height behind the shifted front, at bevelStart - height -
            // depthOffset, which matches the flat back cap's z.
            if (bevels.getBack() != null)
                hasBackCap = bevels.getBack().emitMesh(paths, bevelStart - height - depthOffset, false, seamThreshold, this);
        }

        // Both caps came from bevels, so no flat triangulation is needed.
        if (hasFrontCap && hasBackCap)
            return;

        Vector3 frontNormal = (new Vector3(0, 0, 1));
        Vector3 backNormal = (new Vector3(0, 0, -1));

        // These are the bounds of the whole converted path, not of each subpath, so UVs from all
        // subpaths share one frame.
        Vector2 pathsMin = paths.getMin().copy();
        Vector2 pathsMax = paths.getMax().copy();
        Vector2 pathsSize = Vector2.subtract(pathsMax, pathsMin).copy();

        Iterator iterator = paths.getSubpaths().iterator();
        try {
            while (iterator.hasNext()) {
                Subpath subpath = (Subpath) iterator.next();
                SourceVector parts;

                try
                {
                    // The subpath data is triangulated through XmlSource. Any RuntimeException is
                    // swallowed and this subpath gets no flat caps, while the remaining subpaths
                    // are still processed.
                    parts = (new XmlSource(new EncryptedSummary(subpath.getData()))).triangulate();
                }
                catch (RuntimeException e)
                {
                    ValueHelper.swallow(e);
                    continue;
                }

                // A null result likewise skips the subpath.
                if (parts == null)
                    continue;

                // A triangulation may yield several parts. Each part becomes its own front and
                // back mesh, and the two share one UV array.
                for (int i = 0; i < parts.getMeshCount(); i++) {
                    ByteSource part = parts.getMesh(i);
                    // The array is filled with default vectors, so its items can be set in place.
                    Vector2[] uvs = (Vector2[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeHelper.typeOf(Vector2.class), part.getVertices().getCount()));

                    for (int index = 0; index < part.getVertices().getCount(); index++) {
                        Point point = part.getVertices().getVertex(index);
                        // UVs use the path bounds: bounds (0,0)-(10,20) and point (5,5) give (0.5,
                        // 0.75). A zero width or height gives 0 on that axis instead of a division
                        // by zero.
                        uvs[index].setX((pathsSize.getX() > 0) ? ((float) point.getX() - pathsMin.getX()) / pathsSize.getX() : 0);
                        uvs[index].setY((pathsSize.getY() > 0) ? (pathsMax.getY() - (float) point.getY()) / pathsSize.getY() : 0);
                    }

                    // The flat front cap lies at z = bevelStart - depthOffset, and every normal
                    // points along +z.
                    if (!hasFrontCap) {
                        Vector3[] vertices = (Vector3[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeHelper.typeOf(Vector3.class), part.getVertices().getCount()));
                        Vector3[] normals = (Vector3[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeHelper.typeOf(Vector3.class), part.getVertices().getCount()));

                        for (int index = 0; index < part.getVertices().getCount(); index++) {
                            Point point = part.getVertices().getVertex(index);

                            vertices[index] = new Vector3((float) point.getX(), (float) point.getY(), bevelStart - depthOffset);
                            // copyTo writes into the default vector already present in the array
                            // slot.
                            frontNormal.copyTo(normals[index]);
                        }

                        // Three indices are stored per triangle. remapIndex converts each triangle
                        // corner into the index used for this part's vertex array.
                        int[] trianglesIndices = new int[part.getTriangles().getCount() * 3];

                        for (int index = 0, i3 = 0; index < part.getTriangles().getCount(); index++, i3 += 3) {
                            int index1 = part.getVertices().remapIndex(part.getTriangles().getTriangle(index).getIndices()[0]);
                            int index2 = part.getVertices().remapIndex(part.getTriangles().getTriangle(index).getIndices()[1]);
                            int index3 = part.getVertices().remapIndex(part.getTriangles().getTriangle(index).getIndices()[2]);

                            // Front triangles are stored in reversed order (3, 2, 1) and back
                            // triangles in source order. The two caps therefore wind oppositely,
                            // matching their opposite normals.
                            trianglesIndices[i3] = index3;
                            trianglesIndices[i3 + 1] = index2;
                            trianglesIndices[i3 + 2] = index1;
                        }

                        // Flag 2 marks cap meshes, the same bit as the caps face flag.
                        Mesh mesh = new Mesh(1 << 1);
                        mesh.setVertices(vertices);
                        mesh.setTriangles(trianglesIndices);
                        mesh.setNormals(normals);
                        mesh.setUvs(uvs);

                        addMesh(mesh);
                    }

                    if (!hasBackCap) {
                        Vector3[] vertices = (Vector3[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeHelper.typeOf(Vector3.class), part.getVertices().getCount()));
                        Vector3[] normals = (Vector3[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeHelper.typeOf(Vector3.class), part.getVertices().getCount()));

                        for (int index = 0; index < part.getVertices().getCount(); index++) {
                            Point point = part.getVertices().getVertex(index);

                            // The back cap sits one height behind the front, at z = bevelStart -
                            // height - depthOffset, with normal -z.
                            vertices[index] = new Vector3((float) point.getX(), (float) point.getY(), bevelStart - height - depthOffset);
                            backNormal.copyTo(normals[index]);
                        }

                        int[] trianglesIndices = new int[part.getTriangles().getCount() * 3];

                        for (int index = 0, i3 = 0; index < part.getTriangles().getCount(); index++, i3 += 3) {
                            int index1 = part.getVertices().remapIndex(part.getTriangles().getTriangle(index).getIndices()[0]);
                            int index2 = part.getVertices().remapIndex(part.getTriangles().getTriangle(index).getIndices()[1]);
                            int index3 = part.getVertices().remapIndex(part.getTriangles().getTriangle(index).getIndices()[2]);

                            trianglesIndices[i3] = index1;
                            trianglesIndices[i3 + 1] = index2;
                            trianglesIndices[i3 + 2] = index3;
                        }

                        Mesh mesh = new Mesh(1 << 1);
                        mesh.setVertices(vertices);
                        mesh.setTriangles(trianglesIndices);
                        mesh.setNormals(normals);
                        // This is the same uvs array the front cap of this part received.
                        mesh.setUvs(uvs);

                        addMesh(mesh);
                    }
                }
            }
        } finally {
            if (TypeHelper.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }

    private void addExtrusion(GraphicsPath2 paths, float bevelStart, float height, int faces, int seamThreshold, boolean capFront) {
        // Path-wide bounds are used again, so wall UVs line up with cap UVs.
        Vector2 pathsMin = paths.getMin().copy();
        Vector2 pathsMax = paths.getMax().copy();
        Vector2 pathsSize = Vector2.subtract(pathsMax, pathsMin).copy();

        Iterator iterator = paths.iterator();
        try {
            while (iterator.hasNext()) {
                Subpath subpath = (Subpath) iterator.next();
                // A subpath needs at least two points to form one segment.
                if (subpath.getPointCount() < 2)
                    continue;

                // Segment i joins point i to point i + 1. Each segment gets its own four vertices,
                // so neighbouring walls do not share normals until addSeams blends them. Example:
                // 3 points give 2 segments, vertexCount 8 and topOffset 4.
                int pointCount = subpath.getPointCount() - 1;

                int vertexCount = pointCount * 4;
                int topOffset = pointCount * 2;

                Vector3[] vertices = (Vector3[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeHelper.typeOf(Vector3.class), vertexCount));

                for (int index = 0; index < pointCount; index++) {
                    // Indices 2i and 2i + 1 hold the segment's start and end on the front plane.
                    // The same pair plus topOffset holds them on the back plane, one height
                    // further along -z.
                    vertices[index * 2] = new Vector3(subpath.getPoint(index).getX(), subpath.getPoint(index).getY(), bevelStart - depthOffset);
                    vertices[index * 2 + 1] = new Vector3(subpath.getPoint(index + 1).getX(), subpath.getPoint(index + 1).getY(), bevelStart - depthOffset);
                    vertices[index * 2 + topOffset] = new Vector3(subpath.getPoint(index).getX(), subpath.getPoint(index).getY(), bevelStart - height - depthOffset);
                    vertices[index * 2 + topOffset + 1] = new Vector3(subpath.getPoint(index + 1).getX(), subpath.getPoint(index + 1).getY(), bevelStart - height - depthOffset);
                }

                Vector3[] normals = (Vector3[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeHelper.typeOf(Vector3.class), vertexCount));

                for (int i = 0; i < pointCount; i++) {
                    float edgeX = subpath.getPoint(i + 1).getX() - subpath.getPoint(i).getX();
                    float edgeY = subpath.getPoint(i + 1).getY() - subpath.getPoint(i).getY();
                    // The normal is perpendicular to the edge in the xy plane: edge (1, 0) gives
                    // (0, -1, 0). All four vertices of the segment receive it, which makes each
                    // wall flat-shaded.
                    Vector3 normal = new Vector3(edgeY, -edgeX, 0).normalized().copy();

                    normal.copyTo(normals[i * 2 + topOffset + 1]);
                    normal.copyTo(normals[i * 2 + topOffset]);
                    normal.copyTo(normals[i * 2 + 1]);
                    normal.copyTo(normals[i * 2]);
                }

                Vector2[] uvs = (Vector2[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeHelper.typeOf(Vector2.class), vertexCount));

                // UVs come from x and y only, so the front and back copies of a point get the same
                // UV. A zero extent yields 0.
                for (int i = 0; i < vertexCount; i++) {
                    uvs[i].setX((pathsSize.getX() > 0) ? (vertices[i].getX() - pathsMin.getX()) / pathsSize.getX() : 0);
                    uvs[i].setY((pathsSize.getY() > 0) ? (pathsMax.getY() - vertices[i].getY()) / pathsSize.getY() : 0);
                }

                // Seam smoothing rewrites only the normals array, so vertices and UVs are
                // unaffected.
                addSeams(subpath, normals, seamThreshold);

                int[] trianglesIndices = new int[pointCount * 6];
                int curIndex = 0;

                // Each segment quad becomes two triangles: (front start, back start, front end)
                // and (back end, front end, back start). For segment 0 with topOffset 4 these are
                // 0,4,1 and 5,1,4.
                for (int i = 0; i < pointCount; i++) {
                    int topIndex1 = i * 2;
                    int topIndex2 = i * 2 + topOffset;

                    trianglesIndices[curIndex++] = topIndex1;
                    trianglesIndices[curIndex++] = topIndex2;
                    trianglesIndices[curIndex++] = topIndex1 + 1;

                    trianglesIndices[curIndex++] = topIndex2 + 1;
                    trianglesIndices[curIndex++] = topIndex1 + 1;
                    trianglesIndices[curIndex++] = topIndex2;
                }

                // Flag 4 marks side-wall meshes, the same bit as the sides face flag.
                Mesh mesh = new Mesh(1 << 2);
                mesh.setVertices(vertices);
                mesh.setTriangles(trianglesIndices);
                mesh.setNormals(normals);
                mesh.setUvs(uvs);

                addMesh(mesh);

                // A reverse-facing copy of the wall is added for outer subpaths, and for holes
                // when caps are off or capFront is set. A hole with caps and no capFront keeps
                // one-sided walls.
                if (!subpath.isHole() || ((faces & 2) == 0) || capFront) {
                    Vector3[] invNormals = (Vector3[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeHelper.typeOf(Vector3.class), normals.length));

                    // Negated normals plus swapping each triangle's first and third index flip the
                    // facing. The vertex and UV arrays are shared with the forward mesh.
                    for (int i = 0; i < invNormals.length; i++)
                        Vector3.negate(normals[i]).copyTo(invNormals[i]);

                    int[] invTrianglesIndices = new int[trianglesIndices.length];

                    for (int i = 0; i < invTrianglesIndices.length; i += 3) {
                        invTrianglesIndices[i] = trianglesIndices[i + 2];
                        invTrianglesIndices[i + 1] = trianglesIndices[i + 1];
                        invTrianglesIndices[i + 2] = trianglesIndices[i];
                    }

                    Mesh invMesh = new Mesh(1 << 2);
                    invMesh.setVertices(vertices);
                    invMesh.setTriangles(invTrianglesIndices);
                    invMesh.setNormals(invNormals);
                    invMesh.setUvs(uvs);

                    addMesh(invMesh);
                }
            }
        } finally {
            if (TypeHelper.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }

    /**
     * The array parameter holds the per-vertex normals from addExtrusion and is changed in place.
     * A joint between segments i - 1 and i is smoothed by writing the normalized sum of the end
     * normal of i - 1 (index 2i - 1) and the start normal of i (index 2i) into both, and into
     * their back-plane copies at +topOffset.
     */
    private void addSeams(Subpath subpath, Vector3[] vertices, int seamThreshold) {
        // -1 turns smoothing off. Values other than -1, 0, 1 and 2 also leave the normals
        // unchanged, since no case matches.
        if (seamThreshold == -1)
            return;

        int pointCount = subpath.getPointCount() - 1;
        int topOffset = pointCount * 2;

        switch (seamThreshold) {
            case 0:
                // Mode 0 decides each joint from point types. Open subpaths test points i and i +
                // 1 while walking forward; closed ones test points i and i - 1 while walking
                // backward.
                if (!subpath.isClosed()) {
                    for (int i = 1; i < pointCount; i++) {
                        if (subpath.getPoint(i).getType() == 2 && subpath.getPoint(i + 1).getType() == 2) {
                            Vector3 normal = Vector3.add(vertices[i * 2 - 1], vertices[i * 2]).normalized().copy();

                            normal.copyTo(vertices[i * 2 + topOffset]);
                            normal.copyTo(vertices[i * 2 - 1 + topOffset]);
                            normal.copyTo(vertices[i * 2]);
                            normal.copyTo(vertices[i * 2 - 1]);
                        }
                    }

                    // Only holes get the wrap-around joint, between the last segment's end
                    // (topOffset - 1) and the first segment's start (0).
                    if (subpath.isHole()) {
                        if (subpath.getPoint(pointCount).getType() == 2 && subpath.getPoint(1).getType() == 2) {
                            Vector3 normal = Vector3.add(vertices[0], vertices[topOffset - 1]).normalized().copy();

                            normal.copyTo(vertices[topOffset - 1 + topOffset]);
                            normal.copyTo(vertices[topOffset]);
                            normal.copyTo(vertices[topOffset - 1]);
                            normal.copyTo(vertices[0]);
                        }
                    }
                } else {
                    for (int i = pointCount - 1; i > 0; i--) {
                        if (subpath.getPoint(i).getType() == 2 && subpath.getPoint(i - 1).getType() == 2) {
                            Vector3 normal = Vector3.add(vertices[i * 2 - 1], vertices[i * 2]).normalized().copy();

                            normal.copyTo(vertices[i * 2 + topOffset]);
                            normal.copyTo(vertices[i * 2 - 1 + topOffset]);
                            normal.copyTo(vertices[i * 2]);
                            normal.copyTo(vertices[i * 2 - 1]);
                        }
                    }

                    if (subpath.isHole()) {
                        if (subpath.getPoint(0).getType() == 2 && subpath.getPoint(pointCount - 1).getType() == 2) {
                            Vector3 normal = Vector3.add(vertices[0], vertices[topOffset - 1]).normalized().copy();

                            normal.copyTo(vertices[topOffset - 1 + topOffset]);
                            normal.copyTo(vertices[topOffset]);
                            normal.copyTo(vertices[topOffset - 1]);
                            normal.copyTo(vertices[0]);
                        }
                    }
                }

                break;
            case 1:
                for (int i = 1; i < pointCount; i++) {
                    // Mode 1 smooths a joint when the dot product of adjacent wall normals exceeds
                    // 0.7071068, meaning they differ by under 45 degrees. Example: (0, -1, 0) and
                    // (0.6, -0.8, 0) give 0.8, so both become (0.6, -1.8, 0) normalized, about
                    // (0.316, -0.949, 0).
                    if (Vector3.dot(vertices[i * 2 - 1].copy(), vertices[i * 2].copy()) > 0.7071068f) {
                        Vector3 normal = Vector3.add(vertices[i * 2 - 1], vertices[i * 2]).normalized().copy();

                        normal.copyTo(vertices[i * 2 + topOffset]);
                        normal.copyTo(vertices[i * 2 - 1 + topOffset]);
                        normal.copyTo(vertices[i * 2]);
                        normal.copyTo(vertices[i * 2 - 1]);
                    }
                }

                // Holes get the same 45-degree test applied to their wrap joint.
                if (subpath.isHole() && Vector3.dot(vertices[0].copy(), vertices[topOffset - 1].copy()) > 0.7071068f) {
                    Vector3 normal = Vector3.add(vertices[0], vertices[topOffset - 1]).normalized().copy();

                    normal.copyTo(vertices[topOffset - 1 + topOffset]);
                    normal.copyTo(vertices[topOffset]);
                    normal.copyTo(vertices[topOffset - 1]);
                    normal.copyTo(vertices[0]);
                }

                break;
            case 2:
                // Mode 2 smooths every joint unconditionally, so the wall shades as one smooth
                // surface.
                for (int i = 1; i < pointCount; i++) {
                    Vector3 normal = Vector3.add(vertices[i * 2 - 1], vertices[i * 2]).normalized().copy();

                    normal.copyTo(vertices[i * 2 + topOffset]);
                    normal.copyTo(vertices[i * 2 - 1 + topOffset]);
                    normal.copyTo(vertices[i * 2]);
                    normal.copyTo(vertices[i * 2 - 1]);
                }

                // For holes the wrap joint is smoothed as well.
                if (subpath.isHole()) {
                    Vector3 normal = Vector3.add(vertices[0], vertices[topOffset - 1]).normalized().copy();

                    normal.copyTo(vertices[topOffset - 1 + topOffset]);
                    normal.copyTo(vertices[topOffset]);
                    normal.copyTo(vertices[topOffset - 1]);
                    normal.copyTo(vertices[0]);
                }

                break;
        }
    }

    // endregion
}
