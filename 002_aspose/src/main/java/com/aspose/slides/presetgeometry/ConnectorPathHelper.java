/*
 * Picks candidate anchor vertices from four cell-grid edges, chosen by the indices in used, and
 * appends them to the builder's result. buildCandidatePaths solves one anchor per three-edge
 * subset, each subset leaving one edge out. addIntersectionPoints then tests each pair of edges,
 * using clipSegmentEnds to turn the other two edges into direction segments placed at a candidate.
 * It appends the two candidates of the first pair that passes, or else one fallback vertex built
 * from a closed candidate. Results are only appended to builder.getResult(), never removed.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;

final class ConnectorPathHelper {
	/**
	 * used must hold at least four indices into the cell grid, and j must be a valid index into
	 * seg. Only the first four entries of used are read.
	 */
	public static void addIntersectionPoints(OutlineBuilder builder, PathSegmentList seg, int j, List<Short> used) {
		CellGrid edgeCells = builder.getContext().getCellGrid();
		PathCollection op = builder.getResult();

		PathCollection inputPaths = buildCandidatePaths(builder, used, seg, j);
		// Fewer than four means some subset produced no anchor. Returning here also keeps
		// inputPaths.get(k) aligned with the subset that omits edge k.
		if (inputPaths.size() < 4) {
			return;
		}

		boolean lineIntersection = false;
		int p1 = 0;
		int p2 = 0;

		// When candidates 0 and 1, 2 and 3, and 0 and 3 all match, candidates 0 and 2 are
		// appended, and the pair test below still runs.
		if (GeometryCompare.isSameVertex(inputPaths.get(0), inputPaths.get(1)) && GeometryCompare.isSameVertex(inputPaths.get(2), inputPaths.get(3)) && GeometryCompare.isSameVertex(inputPaths.get(0), inputPaths.get(3))) {
		{
			op.add(inputPaths.get(0));
			op.add(inputPaths.get(2));
		}
		}

		// Test each pair of edges against the remaining two.
		for (p1 = 0; p1 < 3; p1++) {
			for (p2 = p1 + 1; p2 < 4; p2++) {
				CellGrid tmp = new CellGrid(2);
				for (int k = 0; k < 4; k++) {
					if (k == p1 || k == p2) {
						continue;
					}
					tmp.add(edgeCells.get(used.get_Item(k)));
				}

				EdgeLine a = edgeCells.get(used.get_Item(p1));
				EdgeLine b = edgeCells.get(used.get_Item(p2));
				EdgeLine c = tmp.get(0);
				EdgeLine d = tmp.get(1);

				PathPoint2 a1 = new PathPoint2((a.getStart().getX() + a.getEnd().getX()) / 2, (a.getStart().getY() + a.getEnd().getY()) / 2);
				PathPoint2 a2 = new PathPoint2((b.getStart().getX() + b.getEnd().getX()) / 2, (b.getStart().getY() + b.getEnd().getY()) / 2);
				PathPoint2 a3 = new PathPoint2((c.getStart().getX() + c.getEnd().getX()) / 2, (c.getStart().getY() + c.getEnd().getY()) / 2);
				PathPoint2 a4 = new PathPoint2((d.getStart().getX() + d.getEnd().getX()) / 2, (d.getStart().getY() + d.getEnd().getY()) / 2);

				LineSegment lineAC = null;
				LineSegment lineAD = null;
				LineSegment[] refAC = { lineAC };
				LineSegment[] refAD = { lineAD };
				// Edge a is placed at candidate p2, the anchor solved from the subset that keeps
				// a. Edge b likewise uses candidate p1.
				clipSegmentEnds(inputPaths, p2, tmp, a, a1.copy(), refAC, refAD);
				lineAC = refAC[0];
				lineAD = refAD[0];

				LineSegment lineBC = null;
				LineSegment lineBD = null;
				LineSegment[] refBC = { lineBC };
				LineSegment[] refBD = { lineBD };
				clipSegmentEnds(inputPaths, p1, tmp, b, a2.copy(), refBC, refBD);
				lineBC = refBC[0];
				lineBD = refBD[0];

				// The pair passes when the midpoints a3 and a4 lie between the clipped segments.
				int or_a1_1 = 0;
				int or_a1_2 = 0;

				int or_a2_1 = 0;
				int or_a2_2 = 0;

				or_a1_1 = GeometryUtils.orientation(lineAC.getStart().copy(), lineAC.getEnd().copy(), a3.copy(), lineBC.getEnd().copy());

				or_a1_2 = GeometryUtils.orientation(lineBC.getStart().copy(), lineBC.getEnd().copy(), a3.copy(), lineAC.getEnd().copy());

				or_a2_1 = GeometryUtils.orientation(lineAD.getStart().copy(), lineAD.getEnd().copy(), a4.copy(), lineBD.getEnd().copy());

				or_a2_2 = GeometryUtils.orientation(lineBD.getStart().copy(), lineBD.getEnd().copy(), a4.copy(), lineAD.getEnd().copy());

				// All four orientation results must equal 1. Any other value, including -1, fails
				// the pair.
				if (or_a1_1 == 1 && or_a1_2 == 1 && or_a2_1 == 1 && or_a2_2 == 1) {
					lineIntersection = true;
				}

				if (lineIntersection) {
					break;
				}

			}

			if (lineIntersection) {
				break;
			}
		}

		// p2 reaches 4 only when the last inner loop (p1 = 2) ends without a break. A break always
		// leaves p2 at 3 or less.
		if (p2 == 4) {
			// No pair passed: fall back to the first closed candidate.
			for (int i = 0; i < inputPaths.size(); i++) {
				// The fallback vertex takes the first closed candidate's position but gets all
				// four edges, not three. If no candidate is closed, nothing is appended.
				if (inputPaths.get(i).closed == true) {
					Vertex v = new Vertex(inputPaths.get(i).getPosX(), inputPaths.get(i).getPosY());
					for (int k = 0; k < 4; k++) {
						v.edges.add(edgeCells.get(used.get_Item(k)));
					}
					op.add(v);
					return;
				}
			}
			return;
		}

		// Candidate p1, the subset without edge p1, is appended before candidate p2.
		op.add(inputPaths.get(p1));
		op.add(inputPaths.get(p2));
	}

	// Calculate LineSegment ends for two lines.
	private static void clipSegmentEnds(PathCollection op, int i, CellGrid l, EdgeLine e, PathPoint2 a, LineSegment[] b, LineSegment[] c) {
		// Both segments come from LineGeometryUtil.intersectSegments of e with each of the two
		// edges in l. They are handed back to the caller through the one-element arrays b and c.
		b[0] = LineGeometryUtil.intersectSegments(e, l.get(0));
		c[0] = LineGeometryUtil.intersectSegments(e, l.get(1));

		// Intersection point of the two segments.
		PathPoint2 p_ = new PathPoint2();
		PathPoint2[] ref_p = { p_ };
		GeometryUtils.intersectLines(b[0].getStart().copy(), b[0].getEnd().copy(), c[0].getStart().copy(), c[0].getEnd().copy(), ref_p);
		ref_p[0].copyTo(p_);

		// Move both segments to start at the position of candidate i.
		b[0] = new LineSegment(new PathPoint2(op.get(i).getPosX(), op.get(i).getPosY()), new PathPoint2(op.get(i).getPosX() + (b[0].getEnd().getX() - b[0].getStart().getX()), op.get(i).getPosY() + (b[0].getEnd().getY() - b[0].getStart().getY())));
		c[0] = new LineSegment(new PathPoint2(op.get(i).getPosX(), op.get(i).getPosY()), new PathPoint2(op.get(i).getPosX() + (c[0].getEnd().getX() - c[0].getStart().getX()), op.get(i).getPosY() + (c[0].getEnd().getY() - c[0].getStart().getY())));

		// b is reversed when the orientation of c, a and b's end reports -1. This runs first, so
		// the check on c below sees b's final direction.
		if (GeometryUtils.orientation(c[0].getStart().copy(), c[0].getEnd().copy(), a.copy(), b[0].getEnd().copy()) == -1) {
			b[0].reverse();
		}

		if (GeometryUtils.orientation(b[0].getStart().copy(), b[0].getEnd().copy(), a.copy(), c[0].getEnd().copy()) == -1) {
			c[0].reverse();
		}
	}

	/**
	 * Row i of e holds the three edges other than used entry i, and each row yields at most one
	 * vertex. A null anchor is skipped, so the collection can hold fewer than four.
	 */
	private static PathCollection buildCandidatePaths(OutlineBuilder builder, IGenericList<Short> used, PathSegmentList seg, int j) {
		CellGrid edgeCells = builder.getContext().getCellGrid();
		RouteGrid oc = builder.getContext().getRouting().getGrid();

		EdgeLine[][] e = { new EdgeLine[] { edgeCells.get(used.get_Item(1)), edgeCells.get(used.get_Item(2)), edgeCells.get(used.get_Item(3)) }
		, new EdgeLine[] { edgeCells.get(used.get_Item(0)), edgeCells.get(used.get_Item(2)), edgeCells.get(used.get_Item(3)) }
		, new EdgeLine[] { edgeCells.get(used.get_Item(0)), edgeCells.get(used.get_Item(1)), edgeCells.get(used.get_Item(3)) }
		, new EdgeLine[] { edgeCells.get(used.get_Item(0)), edgeCells.get(used.get_Item(1)), edgeCells.get(used.get_Item(2)) } };

		PathCollection inputPaths = new PathCollection(4);
		for (int i = 0; i < 4; i++) {
			Vertex v = ArcTargetSolver.solveAnchor(e[i], oc, seg.get(j).getSegment());
			if (v != null) {
				v.edges.add(e[i][0]);
				v.edges.add(e[i][1]);
				v.edges.add(e[i][2]);
				inputPaths.add(v);
			}
		}
		return inputPaths;
	}
}
