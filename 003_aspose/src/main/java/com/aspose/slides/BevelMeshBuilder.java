package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.geometry.a;
import com.aspose.slides.internal.geometry.default_;
import com.aspose.slides.internal.geometry.extends_;
import com.aspose.slides.internal.geometry.goto_;
import com.aspose.slides.internal.geometry.j;
import com.aspose.slides.internal.geometry.l;
import com.aspose.slides.internal.geometry.long_;
import com.aspose.slides.internal.geometry.n;
import com.aspose.slides.internal.geometry.native_;
import com.aspose.slides.internal.geometry.public_;
import com.aspose.slides.internal.geometry.this_;
import com.aspose.slides.internal.fr.do_;
import com.aspose.slides.internal.imaging3.return_;
import com.aspose.slides.internal.ft.else_;
import com.aspose.slides.internal.conversion.for_;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.g;
import com.aspose.slides.ms.System.int_;

import java.util.Iterator;

/**
 * This class builds an extruded mesh from a 2D path, with cap faces on each end and side faces
 * along every contour. Subclasses provide the contours and the upper and lower surface positions.
 */
abstract class BevelMeshBuilder
{
    private float left;
    private float top;
    private float width;
    private float height;
    private float right;
    private float bottom;
    private float centerX;
    private float centerY;
    protected boolean hollow = false;
    protected else_ path;
    protected float depth;
    protected float scale;
    protected g<j> vertexList = new g<j>();
    protected int count = 0;
    protected int orientation;
    protected ara options;

    public BevelMeshBuilder(else_ graphicsPath, float depth, float scale, int orientation, ara options, g<j> outline) {
        // Only graphicsPath is checked. outline is used without a null check.
        if (graphicsPath == null) {
            throw new ArgumentNullException("graphicsPath");
        }

        // A deep clone is stored, so later changes to the caller's path do not reach this builder.
        path = for_.do__4(graphicsPath.deepClone(), else_.class);
        this.depth = depth;
        this.scale = scale;
        this.orientation = orientation;
        this.options = options;

        outline.do__7(vertexList);

        // The bounds are read once here, so later changes to the path do not update them.
        return_ aabb = graphicsPath.else__2().this__2();
        setLeft(aabb.goto__2());
        setTop(aabb.long__2());
        setWidth(aabb.else__2());
        setHeight(aabb.for__4());
        setRight(aabb.long__2() + aabb.for__4());
        setBottom(aabb.goto__2() + aabb.else__2());
        setCenterX(aabb.goto__2() + (aabb.else__2() / 2));
        setCenterY(aabb.long__2() + (aabb.for__4() / 2));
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
     * Contours are built once and shared by both passes. Caps are added before side faces.
     */
    public public_ createMesh() {
        public_ meshBuilder = new public_();
        extends_ contours = createContours();
        addCapFaces(meshBuilder, contours);
        addSideFaces(meshBuilder, contours);
        return meshBuilder;
    }

    protected abstract extends_ createContours();

    /**
     * The x and y values come from contour points. The result is used as the vertex position on
     * the upper surface.
     */
    protected abstract l getUpperNormal(float x, float y);

    /**
     * This works like getUpperNormal but gives the vertex position on the lower surface.
     */
    protected abstract l getLowerNormal(float x, float y);

    protected void addCapFaces(public_ meshBuilder, extends_ orientedContours) {

        // The start and end normals are computed once per call. They are shared by every cap
        // vertex, so cap faces are flat.
        l start = getStartNormal().byte__3();
        l end = getEndNormal().byte__3();

        j min = orientedContours.if__4().new__4();
        // min and size span the box of all contours. UVs map each point into 0..1 across that box.
        // For example, with min 10 and size 40, an x of 30 gives u = 0.5.
        j size = j.if__5(orientedContours.for__4().new__4(), min).new__4();

        this_ isect = null;
        Iterator iterator = orientedContours.int__4().iterator();
        try {
            default_ contour;
            while (iterator.hasNext()) {
                contour = (default_) iterator.next();
                try {
                    a poly = new a(contour.long__2());
                    goto_ triangulator = new goto_(poly);
                    isect = triangulator.do__4();
                } catch (RuntimeException ex) {
                    do_.int__3("Drawing3D: Triangulation error. The mesh is skipped.");
                    continue;
                }

                // A null triangulation result adds no cap for that contour.
                if (isect == null) {
                    continue;
                }

                for (int i = 0; i < isect.do__4(); i++) {

                    long_ set = isect.do__5(i);

                    // Each triangle needs three indices, so t1 and t2 hold three entries per
                    // triangle.
                    int[] t1 = new int[set.int__3().do__4() * 3];
                    int[] t2 = new int[set.int__3().do__4() * 3];

                    // These arrays hold one entry per triangulated point, in the same order as
                    // set.do__4(). This lets the triangle indices looked up through for__3 address
                    // them directly.
                    l[] vhigh = (l[]) ((l[]) int_
                            .do__9(int_.do__52(for_.do__15(l.class), set
                                    .do__4().do__4())));
                    l[] vlow = (l[]) ((l[]) int_
                            .do__9(int_.do__52(for_.do__15(l.class), set
                                    .do__4().do__4())));
                    l[] vstart = (l[]) ((l[]) int_
                            .do__9(int_.do__52(for_.do__15(l.class), set
                                    .do__4().do__4())));
                    l[] vend = (l[]) ((l[]) int_
                            .do__9(int_.do__52(for_.do__15(l.class), set
                                    .do__4().do__4())));
                    j[] uvs = (j[]) ((j[]) int_
                            .do__9(int_.do__52(for_.do__15(j.class), set
                                    .do__4().do__4())));

                    for (int k = 0; k < set.do__4().do__4(); k++) {
                        n p = set.do__4().if__4(k);
                        getUpperNormal((float) p.do__4(), (float) p.if__3()).if__6(vhigh[k]);
                        getLowerNormal((float) p.do__4(), (float) p.if__3()).if__6(vlow[k]);
                        start.if__6(vstart[k]);
                        end.if__6(vend[k]);
                        uvs[k].do__5(((float) p.do__4() - min.do__4()) / size.do__4());
                        uvs[k].if__4(((float) p.if__3() - min.if__3()) / size.if__3());
                    }

                    // t2 and t1 hold the same triangles with opposite winding
                    int j2 = 0;
                    for (int k = 0; k < set.int__3().do__4(); k++, j2 += 3) {
                        int q0 = set.do__4().for__3(set.int__3().if__4(k).do__4()[0]);
                        int q1 = set.do__4().for__3(set.int__3().if__4(k).do__4()[1]);
                        int q2 = set.do__4().for__3(set.int__3().if__4(k).do__4()[2]);
                        t2[j2] = q2;
                        t1[j2] = q0;
                        t2[j2 + 1] = q1;
                        t1[j2 + 1] = q1;
                        t2[j2 + 2] = q0;
                        t1[j2 + 2] = q2;
                    }

                    native_ mesh = new native_(4);
                    // With this orientation the winding of both index lists is reversed again. The
                    // lower cap takes the end normal and the upper cap takes the start normal.
                    if (fw.if__3(orientation)) {
                        int[] tri = new int[t1.length];
                        for (j2 = 0; j2 < tri.length; j2 += 3) {
                            tri[j2] = t1[j2 + 2];
                            tri[j2 + 1] = t1[j2 + 1];
                            tri[j2 + 2] = t1[j2];
                        }

                        native_ mesh3 = new native_(4);
                        mesh3.do__5(vlow);
                        mesh3.do__7(tri);
                        mesh3.if__3(vend);
                        mesh3.do__6(uvs);

                        meshBuilder.do__4(mesh3);

                        tri = new int[t2.length];
                        for (j2 = 0; j2 < tri.length; j2 += 3) {
                            tri[j2] = t2[j2 + 2];
                            tri[j2 + 1] = t2[j2 + 1];
                            tri[j2 + 2] = t2[j2];
                        }

                        mesh3 = new native_(4);
                        mesh3.do__5(vhigh);
                        mesh3.do__7(tri);
                        mesh3.if__3(vstart);
                        mesh3.do__6(uvs);

                        meshBuilder.do__4(mesh3);
                        return;
                    }

                    // In the default orientation, the upper cap uses t2 with the start normal and
                    // the lower cap uses t1 with the end normal. The opposite windings make the
                    // two caps face away from each other.
                    mesh.do__5(vhigh);
                    mesh.do__7(t2);
                    mesh.if__3(vstart);
                    mesh.do__6(uvs);

                    meshBuilder.do__4(mesh);

                    mesh = new native_(4);
                    mesh.do__5(vlow);
                    mesh.do__7(t1);
                    mesh.if__3(vend);
                    mesh.do__6(uvs);

                    meshBuilder.do__4(mesh);
                }
            }
        } finally {
            // The iterator is disposed even when the loop exits early or throws.
            if (for_.do__5(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

    }

    protected void addSideFaces(public_ meshBuilder, extends_ orientedContours) {

        j min = orientedContours.if__4().new__4();
        j size = j.if__5(orientedContours.for__4().new__4(), min).new__4();

        Iterator iterator = orientedContours.iterator();
        try {
            while (iterator.hasNext()) {
                default_ contour = (default_) iterator.next();
                // A contour needs at least two points to form a segment, so shorter ones add no
                // side faces.
                if (contour.try__2() < 2) {
                    continue;
                }

                // each segment contributes two upper and two lower vertices
                int vcount = (contour.try__2() - 1) * 4;
                // jcount is the offset of the lower row in the vertex and normal arrays. Upper
                // vertices take indices 0 to jcount-1 and lower ones jcount to vcount-1. For
                // example, 5 contour points give 4 segments, jcount 8 and vcount 16.
                int jcount = (contour.try__2() - 1) * 2;

                l[] vertices = (l[]) ((l[]) int_.do__9(int_.do__52(
                        for_.do__15(l.class), vcount)));

                for (int k = 0; k < contour.try__2() - 1; k++) {
                    getUpperNormal(contour.if__6(k).int__3(),
                            contour.if__6(k).new__3()).if__6(vertices[k * 2]);
                    getUpperNormal(contour.if__6(k + 1).int__3(),
                            contour.if__6(k + 1).new__3()).if__6(vertices[k * 2 + 1]);
                    getLowerNormal(contour.if__6(k).int__3(),
                            contour.if__6(k).new__3()).if__6(vertices[k * 2 + jcount]);
                    getLowerNormal(contour.if__6(k + 1).int__3(),
                            contour.if__6(k + 1).new__3()).if__6(vertices[k * 2 + jcount + 1]);
                }

                l[] normals = (l[]) ((l[]) int_.do__9(int_.do__52(
                        for_.do__15(l.class), vcount)));

                for (int k = 0; k < contour.try__2() - 1; k++) {
                    // Each segment gets one flat normal, built from its vertical edge and its
                    // upper edge. It is copied to all four of the segment's corners so the quad
                    // shades flat until addJoinFaces runs.
                    l v1 = l.if__5(vertices[k * 2], vertices[k * 2 + jcount]).byte__3();
                    l v2 = l.if__5(vertices[k * 2 + 1], vertices[k * 2]).byte__3();
                    l v3 = l.do__6(l.int__4(v1.byte__3(), v2.byte__3()).try__2()).byte__3();
                    v3.if__6(normals[k * 2 + jcount + 1]);
                    v3.if__6(normals[k * 2 + jcount]);
                    v3.if__6(normals[k * 2 + 1]);
                    v3.if__6(normals[k * 2]);
                }

                j[] uvs = (j[]) ((j[]) int_.do__9(int_
                        .do__52(for_.do__15(j.class), vcount)));

                for (int k = 0; k < vcount; k++) {
                    // If size is not positive the coordinate is 0, which avoids dividing by zero.
                    uvs[k].do__5(size.do__4() > 0 ? (vertices[k].do__4() - min.do__4()) / size.do__4() : 0);
                    uvs[k].if__4(size.if__3() > 0 ? ((getHeight() / 2) - vertices[k].if__3()) / getHeight()
                            : 0);
                }

                // This must run after the flat normals are written and before they are handed to
                // the mesh, because it overwrites entries of normals in place. The count field is
                // passed as the join style.
                addJoinFaces(contour, normals, count);

                // Each segment is a quad split into two triangles, so it takes six indices. Upper
                // vertices sit at m*2 and m*2+1, and the matching lower vertices are jcount
                // further on.
                int[] tri = new int[6 * (contour.try__2() - 1)];
                for (int m = 0, k = 0; m < contour.try__2() - 1; m++) {
                    int v1 = m * 2;
                    int v2 = (m * 2) + jcount;
                    tri[k++] = v1;
                    tri[k++] = v2;
                    tri[k++] = v1 + 1;
                    tri[k++] = v2 + 1;
                    tri[k++] = v1 + 1;
                    tri[k++] = v2;
                }

                native_ mesh = new native_(4);
                // With this orientation the normals are negated and each triangle's index order is
                // reversed, so the faces point the other way.
                if (fw.if__3(orientation)) {
                    l[] nnormals = (l[]) ((l[]) int_.do__9(int_
                            .do__52(for_.do__15(l.class), normals.length)));
                    for (int i = 0; i < nnormals.length; i++) {
                        // Each normal is negated into a separate array, so normals itself is left
                        // unchanged.
                        l.do__6(normals[i]).if__6(nnormals[i]);
                    }

                    int[] flipped = new int[tri.length];
                    for (int i = 0; i < flipped.length; i += 3) {
                        flipped[i] = tri[i + 2];
                        flipped[i + 1] = tri[i + 1];
                        flipped[i + 2] = tri[i];
                    }

                    mesh = new native_(4);
                    mesh.do__5(vertices);
                    mesh.do__7(flipped);
                    mesh.if__3(nnormals);
                    mesh.do__6(uvs);

                    meshBuilder.do__4(mesh);
                    return;
                }

                mesh.do__5(vertices);
                mesh.do__7(tri);
                mesh.if__3(normals);
                mesh.do__6(uvs);

                meshBuilder.do__4(mesh);
            }
        } finally {
            // The iterator is disposed even when the loop exits early or throws.
            if (for_.do__5(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

    }

    protected l getStartNormal() {
        // The start normal points along negative x for this orientation and along negative y
        // otherwise. getEndNormal returns its opposite.
        if (fw.if__3(orientation)) {
            return new l(-1, 0, 0);
        } else {
            return new l(0, -1, 0);
        }
    }

    protected l getEndNormal() {
        if (fw.if__3(orientation)) {
            return new l(1, 0, 0);
        } else {
            return new l(0, 1, 0);
        }
    }

    // Replaces the normals on both sides of a joint between two segments with one shared normal.
    protected final void addJoinFaces(default_ contour, l[] normals, int joinStyle) {
        // A join style of -1 leaves every segment flat-shaded.
        if (joinStyle == -1) {
            return;
        }

        // segments is one less than the point count, matching how the normals array was sized in
        // addSideFaces.
        int segments = contour.try__2() - 1;
        int jcount = segments * 2;
        switch (joinStyle) {
            case 0:
                if (!contour.for__3()) {
                    for (int i = 1; i < segments; i++) {
                        if (contour.if__6(i).for__3() == 2 && contour.if__6(i + 1).for__3() == 2) {
                            l shared = l.do__7(normals[i * 2 - 1], normals[i * 2]).try__2().byte__3();
                            shared.if__6(normals[i * 2 + jcount]);
                            shared.if__6(normals[i * 2 - 1 + jcount]);
                            shared.if__6(normals[i * 2]);
                            shared.if__6(normals[i * 2 - 1]);
                        }
                    }
                    // For a contour where if__3() holds, the joint between the last and first
                    // segments is also smoothed. It uses entries 0 and jcount-1 and their lower
                    // counterparts.
                    if (contour.if__3() && contour.if__6(segments).for__3() == 2
                            && contour.if__6(1).for__3() == 2) {
                        l shared = l.do__7(normals[0], normals[jcount - 1]).try__2().byte__3();
                        shared.if__6(normals[jcount - 1 + jcount]);
                        shared.if__6(normals[jcount]);
                        shared.if__6(normals[jcount - 1]);
                        shared.if__6(normals[0]);
                    }
                    break;
                }
                // When contour.for__3() holds, the points are walked from the end back towards the
                // start. The neighbour checked is i-1 instead of i+1.
                for (int i = segments - 1; i > 0; i--) {
                    if (contour.if__6(i).for__3() == 2 && contour.if__6(i - 1).for__3() == 2) {
                        l shared = l.do__7(normals[i * 2 - 1], normals[i * 2]).try__2().byte__3();
                        shared.if__6(normals[i * 2 + jcount]);
                        shared.if__6(normals[i * 2 - 1 + jcount]);
                        shared.if__6(normals[i * 2]);
                        shared.if__6(normals[i * 2 - 1]);
                    }
                }
                if (contour.if__3() && contour.if__6(0).for__3() == 2
                        && contour.if__6(segments - 1).for__3() == 2) {
                    l shared = l.do__7(normals[0], normals[jcount - 1]).try__2().byte__3();
                    shared.if__6(normals[jcount - 1 + jcount]);
                    shared.if__6(normals[jcount]);
                    shared.if__6(normals[jcount - 1]);
                    shared.if__6(normals[0]);
                }
                break;
            case 1:
                // only joints flatter than about 45 degrees (cos 45 = 0.7071068) are smoothed
                for (int i = 1; i < segments; i++) {
                    // The dot product of two unit normals is the cosine of the angle between them.
                    // A joint is smoothed only when that value is above 0.7071068, which means the
                    // angle is under 45 degrees.
                    if (l.for__5(normals[i * 2 - 1].byte__3(), normals[i * 2].byte__3()) > 0.7071068f) {
                        l shared = l.do__7(normals[i * 2 - 1], normals[i * 2]).try__2().byte__3();
                        shared.if__6(normals[i * 2 + jcount]);
                        shared.if__6(normals[i * 2 - 1 + jcount]);
                        shared.if__6(normals[i * 2]);
                        shared.if__6(normals[i * 2 - 1]);
                    }
                }
                if (contour.if__3()
                        && l.for__5(normals[0].byte__3(), normals[jcount - 1].byte__3()) > 0.7071068f) {
                    l shared = l.do__7(normals[0], normals[jcount - 1]).try__2().byte__3();
                    shared.if__6(normals[jcount - 1 + jcount]);
                    shared.if__6(normals[jcount]);
                    shared.if__6(normals[jcount - 1]);
                    shared.if__6(normals[0]);
                }
                break;
            // This style smooths every joint regardless of angle.
            case 2:
                for (int i = 1; i < segments; i++) {
                    l shared = l.do__7(normals[i * 2 - 1], normals[i * 2]).try__2().byte__3();
                    shared.if__6(normals[i * 2 + jcount]);
                    shared.if__6(normals[i * 2 - 1 + jcount]);
                    shared.if__6(normals[i * 2]);
                    shared.if__6(normals[i * 2 - 1]);
                }
                if (contour.if__3()) {
                    l shared = l.do__7(normals[0], normals[jcount - 1]).try__2().byte__3();
                    shared.if__6(normals[jcount - 1 + jcount]);
                    shared.if__6(normals[jcount]);
                    shared.if__6(normals[jcount - 1]);
                    shared.if__6(normals[0]);
                }
                break;
            default:
                break;
        }

    }
}
