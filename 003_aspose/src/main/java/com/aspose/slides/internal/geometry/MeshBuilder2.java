/*
 * Extrudes each contour of a glyph outline into a beveled side mesh, one Mesh per contour, and
 * keeps them in a list that the caller reads through getMeshes. Each anchor point shapes the bevel
 * profile. Its X picks a position along a contour point via getPointAt, and its Y scales the extra
 * depth added to the base depth. The constructor lays out vertices and triangle indices edge by
 * edge and section by section, then fills UVs from the outline bounds. calculateNormals and
 * smoothNormals then rewrite the normals using that same layout, so all three must agree on the
 * per-edge vertex counts. smoothNormals also moves the contour's point vertices, so the outline
 * passed in is changed.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.conversion.TypeOperations;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class MeshBuilder2 {
	
	/**
	 * Builds every mesh eagerly inside the constructor. anchorPoints is edited in place: the first
	 * anchor is pinned to (0,0) and the last anchor's X is set to 1, so the caller's array
	 * changes.
	 */
	public MeshBuilder2(Outline glyph, float baseDepth, float extendedPartDepth, 
							boolean isFrontBack, Vector2[] anchorPoints, boolean[] smoothingFlags, int frontNormalMode) 
	{
	
		// Check the anchor points; create the smoothing flags if none are provided
		if (anchorPoints == null)
			throw new ArgumentNullException("bevelAnchorPoints");

		// Two anchors make one section, and fewer would leave no section to build.
		if (anchorPoints.length < 2)
			throw new ArgumentException("The size of the point array must be greater than 1");

		// A fresh array is all false, so calculateNormals then blends or overrides no normal.
		if (smoothingFlags == null)
			smoothingFlags = new boolean[anchorPoints.length];

		if (smoothingFlags.length != anchorPoints.length)
			throw new ArgumentException("The size of the anchorPoints[] and bevelSoothingFlags[] array must be the same");
	
		// The last anchor keeps its own Y, so its share of the extra depth stays as given.
		anchorPoints[0].setX(0.0f);
		anchorPoints[0].setY(0.0f);
		
		anchorPoints[anchorPoints.length - 1].setX(1.0f);

		// Determine the vertex order of the face triangles and of the normal cross product from the flag
		int[] faceTriangleNormalOrder;
		int[] faceTriangleNormalCross;

		// Also depth should be forward or backward depending on front/back face
		if (isFrontBack) 
		{
			// Front winding is (1,2,0) then (2,1,3) over a section's four slots. The first triple
			// uses only slots 0 to 2, so it also serves the three-vertex section.
			faceTriangleNormalOrder = new int[] { 1, 2, 0, 2, 1, 3 };
			// The front normal is cross(v1 - v0, v2 - v0).
			faceTriangleNormalCross = new int[] { 1, 2 };
		} 
		else 
		{
			// Back reverses both triangles to (0,2,1) and (3,1,2), so back faces turn the other
			// way.
			faceTriangleNormalOrder = new int[] { 0, 2, 1, 3, 1, 2 };
			// Swapping the cross operands flips the normal's sign to match the reversed winding.
			faceTriangleNormalCross = new int[] { 2, 1 };
			// The bevel grows toward negative Z. With baseDepth 0, extent 10 and anchor Y 0.5, z
			// comes out as -5 instead of 5.
			extendedPartDepth = -extendedPartDepth;
		}

		// Sections denote the number of bevel sections defined,
		// which is one less than the number of bevel anchor points
		int sections = anchorPoints.length - 1;

		// Min and defined size for UV mapping
		Vector2 minBounds = glyph.getBounds().getMin().copy();
		Vector2 maxBounds = glyph.getBounds().getMax().copy();
		// Used as UV divisors. A zero width or height gives a UV of 0 below instead of dividing.
		Vector2 boundsSize = Vector2.subtract(maxBounds, minBounds).copy();

		meshes = new com.aspose.slides.Collections.Generic.List<Mesh>();
		Iterator iterator = glyph.iterator();
		try
		{
			while (iterator.hasNext())
			{
				Contour contour = (Contour) iterator.next();

				// Extract contour and calculate vertex/triangle counts
				com.aspose.slides.Collections.Generic.List<PathPoint> contourPoints = contour.getPoints();

				// Counts are per contour, since each contour gets its own arrays and its own mesh.
				int triangleCount = 0;
				int vertexCount = 0;

				for (int i = 0; i < contourPoints.size(); i++) 
				{
					PathPoint p1 = contourPoints.get_Item(i);
					PathPoint p2 = contourPoints.get_Item((i + 1) % contourPoints.size());

					// Each edge takes four vertices per section, or one fewer when p1 and p2 share
					// the same vertex object, because the last section is then a triangle. With
					// three anchors (two sections) that is 8 vertices, or 7 when shared.
					vertexCount += p1.getVertex() != p2.getVertex() ? sections * 2 * 2 : sections * 2 * 2 - 1;
					// This counts indices, not triangles: six per section, or three fewer when the
					// vertex is shared. Two sections give 12 indices, or 9.
					triangleCount += p1.getVertex() != p2.getVertex() ? sections * 2 * 3 : sections * 2 * 3 - 3;
				}

				// Define arrays
				Vector3[] vertices = (Vector3[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeOperations.typeOf(Vector3.class), vertexCount));
				Vector3[] normals = (Vector3[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeOperations.typeOf(Vector3.class), vertexCount));
				Vector2[] uv = (Vector2[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeOperations.typeOf(Vector2.class), vertexCount));

				int[] triangles = new int[triangleCount];

				// Build the submesh vertices and triangles
				int vert = 0;
				// vert and tris advance in step with the counting loop, so they stop exactly at
				// vertexCount and triangleCount.
				int tris = 0;

				for (int i = 0; i < contourPoints.size(); i++) 
				{
					PathPoint p1 = (contourPoints.get_Item(i));
					PathPoint p2 = (contourPoints.get_Item((i + 1) % contourPoints.size()));

					for (int j = 0; j < sections; j++) 
					{
						// Only the final section of an edge whose ends share one vertex collapses
						// to a triangle. All earlier sections stay quads.
						boolean firstTriangle = j >= sections - 1 && p1.getVertex() == p2.getVertex();

						// Add submesh triangles
						if (firstTriangle) 
						{
							// The last section of a shared vertex is a single triangle of three vertices
							triangles[tris++] = vert + faceTriangleNormalOrder[0];
							triangles[tris++] = vert + faceTriangleNormalOrder[1];
							triangles[tris++] = vert + faceTriangleNormalOrder[2];
						} 
						else 
						{
							// Other sections are two triangles over four vertices
							triangles[tris++] = vert + faceTriangleNormalOrder[0];
							triangles[tris++] = vert + faceTriangleNormalOrder[1];
							triangles[tris++] = vert + faceTriangleNormalOrder[2];

							triangles[tris++] = vert + faceTriangleNormalOrder[3];
							triangles[tris++] = vert + faceTriangleNormalOrder[4];
							triangles[tris++] = vert + faceTriangleNormalOrder[5];
						}

						// Determine the vertex placements
						Vector2 sP1 = p1.getPointAt(anchorPoints[j].getX()).copy();
						// Slot layout per section is 0 = p1 at anchor j, 1 = p2 at anchor j, 2 =
						// p1 at anchor j+1, 3 = p2 at anchor j+1. Both normal passes index by
						// these slots.
						Vector2 sP2 = p2.getPointAt(anchorPoints[j].getX()).copy();
						Vector2 dP1 = p1.getPointAt(anchorPoints[j + 1].getX()).copy();

						float z1 = baseDepth + MathUtil.lerp(0.0f, extendedPartDepth, anchorPoints[j].getY());
						// Depth is baseDepth plus the anchor's Y share of the extra depth. Anchor
						// 0 has Y 0, so the first ring sits at baseDepth.
						float z2 = baseDepth + MathUtil.lerp(0.0f, extendedPartDepth, anchorPoints[j + 1].getY());

						// Define the vertices
						vertices[vert + 0] = new Vector3(sP1.getX(), sP1.getY(), z1);
						vertices[vert + 1] = new Vector3(sP2.getX(), sP2.getY(), z1);
						vertices[vert + 2] = new Vector3(dP1.getX(), dP1.getY(), z2);

						// Define the normal
						Vector3 faceNormal = Vector3.cross(Vector3.subtract(vertices[vert + faceTriangleNormalCross[0]], 
									vertices[vert + 0]).copy(), Vector3.subtract(vertices[vert + faceTriangleNormalCross[1]], 
									vertices[vert + 0]).copy()).normalized().copy();
						// Every slot of a section starts with the same flat face normal, and the
						// later passes replace some of them.
						faceNormal.copyTo(normals[vert + 0]);
						faceNormal.copyTo(normals[vert + 1]);
						faceNormal.copyTo(normals[vert + 2]);

						if (!firstTriangle) 
						{
							Vector2 dP2 = p2.getPointAt(anchorPoints[j + 1].getX()).copy();
							vertices[vert + 3] = new Vector3(dP2.getX(), dP2.getY(), z2);

							faceNormal.copyTo(normals[vert + 3]);

							// A quad uses four slots and the triangle section uses three, matching
							// the counts worked out above.
							vert += 4;
						} 
						else 
						{
							vert += 3;
						}
					}
				}

				// Define UVs for geometry
				for (int i = 0; i < vertexCount; i++) 
				{
					// UV X grows from the left bound, while UV Y is measured down from the top
					// bound, so max Y maps to 0. With bounds (0,0)-(10,20), a vertex at (5,5) gets
					// (0.5, 0.75).
					Vector3 v = vertices[i].copy();
					uv[i].setX(boundsSize.getX() > 0 ? (v.getX() - minBounds.getX()) / boundsSize.getX() : 0.0f);
					uv[i].setY(boundsSize.getY() > 0 ? (maxBounds.getY() - v.getY()) / boundsSize.getY() : 0.0f);
				}

				// This must run before smoothNormals, which averages across edges the normals set
				// here.
				calculateNormals(contour, sections, smoothingFlags, normals, isFrontBack);

				// Blend normals
				smoothNormals(contour, sections, frontNormalMode, normals);

				// Build geometry
				Mesh mesh = new Mesh(2);

				mesh.setVertices(vertices);
				mesh.setTriangles(triangles);
				mesh.setNormals(normals);
				mesh.setUvs(uv);

				meshes.addItem(mesh);
			}
		}
		finally
		{
			// Runs even when building throws, and disposes the iterator if it is disposable.
			if (TypeOperations.isInstance(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
	} 
	
	private com.aspose.slides.Collections.Generic.List<Mesh> meshes;
	
	/**
	 * Returns the list itself rather than a copy.
	 */
	public final com.aspose.slides.Collections.Generic.List<Mesh> getMeshes() 
	{
		return meshes;
	}
	
	/**
	 * Walks the same per-edge slot layout as the constructor and adjusts normals inside each edge,
	 * reading one smoothing flag per anchor.
	 */
	private void calculateNormals(Contour contour, int segments, boolean[] bevelSoothingFlags, 
			Vector3[] normals, boolean isFront) 
	{
		com.aspose.slides.Collections.Generic.List<PathPoint> contourPoints = contour.getPoints();

		// Flat cap normal: +Z for the front, -Z for the back.
		Vector3 frontNormal = new Vector3(0.0f, 0.0f, isFront ? 1.0f : -1.0f);

		// Walk the submesh vertices in the order they were built
		int vert = 0;
		for (int i = 0; i < contourPoints.size(); i++) 
		{
			int nextPoint = (i + 1) % contourPoints.size();

			PathPoint p1 = contourPoints.get_Item(i);
			PathPoint p2 = contourPoints.get_Item(nextPoint);

			boolean continuous = p1.getVertex() == p2.getVertex();
			// Must match the constructor's per-edge count, or every later edge block is
			// misaligned.
			int vertexCount = continuous ? segments * 2 * 2 - 1 : segments * 2 * 2;

			// Determine smoothing through each segment, blend normals
			for (int j = 0; j < segments - 1; j++) 
			{
				// Slots 2 and 3 of section j and slots 0 and 1 of section j+1 all lie on anchor
				// j+1, so these four slots form the ring shared by two neighbouring sections.
				int smoothNextVert = vert + 2 + (j * 2 * 2);

				// A set flag merges the two sections' normals into one rounded joint, while an
				// unset flag keeps the crease.
				if (bevelSoothingFlags[j + 1]) 
				{
					Vector3 smoothNormal = Vector3.add(Vector3.add(Vector3.add(normals[smoothNextVert + 0], 
							normals[smoothNextVert + 1]), normals[smoothNextVert + 2]), normals[smoothNextVert + 3]).normalized().copy();

					smoothNormal.copyTo(normals[smoothNextVert + 0]);
					smoothNormal.copyTo(normals[smoothNextVert + 1]);
					smoothNormal.copyTo(normals[smoothNextVert + 2]);
					smoothNormal.copyTo(normals[smoothNextVert + 3]);
				}
			}

			if (bevelSoothingFlags[0]) 
			{
				// This is the edge's perpendicular in the XY plane. For p1 (0,0) and p2 (1,0) it
				// gives (0,-1,0).
				Vector3 oppositeNormal = new Vector3(p2.getPoint().getY() - p1.getPoint().getY(),
										p1.getPoint().getX() - p2.getPoint().getX(), 0.0f).normalized().copy();

				// Only the ring at anchor 0 takes this sideways normal.
				oppositeNormal.copyTo(normals[vert + 0]);
				oppositeNormal.copyTo(normals[vert + 1]);
			}

			if (bevelSoothingFlags[segments]) 
			{
				// This is slot 2 of the last section, the p1 copy at the final anchor.
				int lastOuterVert = vert + 2 + (segments - 1) * 2 * 2;

				frontNormal.copyTo(normals[lastOuterVert]);

				// Slot 3 exists only when the last section is a quad.
				if (!continuous)
					frontNormal.copyTo(normals[lastOuterVert + 1]);
			}

			vert += vertexCount;
		}
	}
	
	/**
	 * Joins normals across contour points and moves the chosen points. Mode -1 returns at once,
	 * and other modes choose points through computeSmoothingFlags.
	 */
	private void smoothNormals(Contour contour, int segments, int smoothNormals, Vector3[] normals) 
	{
		if (smoothNormals == -1)
			return;

		com.aspose.slides.Collections.Generic.List<PathPoint> contourPoints = contour.getPoints();

		// Look at all contour points and determine those that should be smoothed
		boolean[] shouldSmoothPoint = computeSmoothingFlags(contour, smoothNormals);

		// Smooth normals across the contour points and move the points along the top normal
		int vert = 0;
		for (int i = 0; i < contourPoints.size(); i++) 
		{
			int nextPoint = (i + 1) % contourPoints.size();

			PathPoint p1 = contourPoints.get_Item(i);
			PathPoint p2 = contourPoints.get_Item(nextPoint);

			boolean continuous = p1.getVertex() == p2.getVertex();
			int vertexCount = continuous ? segments * 2 * 2 - 1 : segments * 2 * 2;

			// The flag tested is the edge's end point p2, which this edge shares with the next
			// one.
			if (shouldSmoothPoint[nextPoint]) 
			{
				for (int j = 0; j < segments; j++) 
				{
					// Slot 1 of section j (the p2 copy) pairs with slot 0 of the same section in
					// the next edge's block, which starts vertexCount slots later. The modulo
					// sends the last edge's partner back to the first block.
					int currentVert = vert + 0 + (j * 2 * 2);
					int nextInsetVert = currentVert + vertexCount;

					// Fix inset vertices
					Vector3 insetNormal = Vector3.add(normals[currentVert + 1], normals[nextInsetVert % normals.length]).normalized().copy();

					// Both copies of the point get the averaged normal, so the seam between edges
					// shades smoothly.
					insetNormal.copyTo(normals[currentVert + 1]);
					insetNormal.copyTo(normals[nextInsetVert % normals.length]);

					// Fix outer vertices
					if (j != segments - 1) 
					{
						// Pairs slot 3 here with slot 2 there, both at anchor j+1. The final ring
						// is skipped because the second loop sets its normals.
						currentVert = vert + 2 + (j * 2 * 2);
						nextInsetVert = currentVert + vertexCount;

						insetNormal = Vector3.add(normals[currentVert + 1], normals[nextInsetVert % normals.length]).normalized().copy();

						insetNormal.copyTo(normals[currentVert + 1]);
						insetNormal.copyTo(normals[nextInsetVert % normals.length]);
					}
				}

				// Slot 2 of the last section is the top normal of p1, read after the averaging
				// above.
				Vector3 topNormal = normals[vert + (segments - 1) * 2 * 2 + 2].copy();

				// Moves the point's vertex along that normal. The mesh vertices were built earlier
				// as new Vector3 values, so only the outline's vertex moves.
				p1.getVertex().setPosition(Vector3.add(p1.getVertex().copy(), topNormal).copy());

				if (!continuous)
					p2.getVertex().setPosition(Vector3.add(p2.getVertex().copy(), topNormal).copy());
			}

			vert += vertexCount;
		}

		// Set the top normals from the moved points
		vert = 0;
		// A separate pass, so every flagged point has moved before any normal is read from a
		// position.
		for (int i = 0; i < contourPoints.size(); i++) 
		{
			int nextPoint = (i + 1) % contourPoints.size();

			PathPoint p1 = contourPoints.get_Item(i);
			PathPoint p2 = contourPoints.get_Item(nextPoint);

			boolean continuous = p1.getVertex() == p2.getVertex();
			int vertexCount = continuous ? segments * 2 * 2 - 1 : segments * 2 * 2;

			if (shouldSmoothPoint[nextPoint]) 
			{
				// Slot 2, and slot 3 for a non-continuous edge, of the last section take the
				// normalized moved position as their normal.
				int mainTopVert = vert + ((segments - 1) * 2 * 2);

				// Update normals
				p1.getVertex().copy().normalized().copyTo(normals[mainTopVert + 2]);

				if (!continuous)
					p2.getVertex().copy().normalized().copyTo(normals[mainTopVert + 3]);
			}

			vert += vertexCount;
		}
	}
	
	/**
	 * Returns one flag per contour point. Mode -1 and unknown modes leave all false, 2 sets all, 0
	 * uses point kinds and 1 uses the turn angle.
	 */
	private boolean[] computeSmoothingFlags(Contour contour, int smoothNormals) 
	{
		com.aspose.slides.Collections.Generic.List<PathPoint> contourPoints = contour.getPoints();
		int pointCount = contourPoints.size();
		boolean[] shouldSmoothPoint = new boolean[pointCount];

		// Don't smooth?
		if (smoothNormals == -1)
			return shouldSmoothPoint;

		// Per all points
		if (smoothNormals == 2) 
		{
			for (int i = 0; i < contourPoints.size(); i++) 
			{
				shouldSmoothPoint[i] = true;
			}
		}
		// Determine flags
		else
		{
			switch (smoothNormals) 
			{
				case 0:
				// By point kind
				if (!contour.getOptions().isReversed()) 
				{
					// Flag the current point when it and the next point are both of kind 2
					for (int i = 0; i < contourPoints.size(); i++) 
					{
						int next = (i + 1) % pointCount;
						// Point i is flagged when both it and the next point have kind 2.
						shouldSmoothPoint[i] =
							contourPoints.get_Item(i).getKind() == 2 && contourPoints.get_Item(next).getKind() == 2;
					}
				} 
				else 
				{
					// Reversed contour: flag the next point instead
					for (int i = 0; i < contourPoints.size(); i++) 
					{
						int next = (i + 1) % pointCount;
						shouldSmoothPoint[next] =
							contourPoints.get_Item(i).getKind() == 2 && contourPoints.get_Item(next).getKind() == 2;
					}
				}

				break;
				case 1: {
					// By angle
					for (int i = 0; i < pointCount; i++) 
					{
						int next1 = (i + 1) % pointCount;
						int next2 = (i + 2) % pointCount;

						// Compute the dot product of vector of (n, n + 1) from ((n - 1), n),
						// and (n + 1, n + 2) from (n, n + 1) and compare against 45 degree angle
						Vector2 edge1 = Vector2.subtract(contourPoints.get_Item(next1).getPoint(),
									contourPoints.get_Item(i).getPoint()).copy();
						Vector2 edge2 = Vector2.subtract(contourPoints.get_Item(next2).getPoint(),
									contourPoints.get_Item(next1).getPoint()).copy();
						// Flags the middle point when consecutive edges turn by less than 45
						// degrees, since cos 45° is about 0.7071. A straight run (dot equals the
						// product of the lengths) is flagged, a right-angle turn (dot 0) is not,
						// and a zero-length edge gives 0 > 0, which is false.
						shouldSmoothPoint[next1] =
							Vector2.dot(edge1, edge2) > 0.7071068f
								* (float) Math.sqrt((double) Vector2.dot(edge1, edge1) * Vector2.dot(edge2, edge2));
					}

					break;
				}
				// Other modes leave every flag false.
				default:
					break;
			}
		}

		return shouldSmoothPoint;
	}

}
