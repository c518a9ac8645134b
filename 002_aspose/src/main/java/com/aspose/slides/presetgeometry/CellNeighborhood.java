/*
 * Holds working values for one outline segment and for the segments before and after it, and uses
 * them to reset ownership on cells of the RouteGrid's cell array. fillCell must run first for
 * segment i. It loads start, end and direction values for that segment and for both wrap-around
 * neighbours into three mutable objects. updateCellPair then takes a cell given by a first and a
 * second index and derives offsets, cross products, a dot product and sign bytes from it, and it
 * may clear or mark that cell. updateRow repeats this for a new first index and reuses the terms
 * that depend on the second index.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.lang.TypeConverter;

final class CellNeighborhood
{
	
	/**
	 * Must be set through setGrid before fillCell, which reads every segment from it.
	 */
	private CellGrid _grid;
	/**
	 * Provides the AngleMath used for the cos and sin calls and the cell array that both update
	 * methods change.
	 */
	private RouteGrid _context;
	/**
	 * Describes segment i; each fillCell rewrites it, and the update calls then add the
	 * cell-dependent terms.
	 */
	private ShapeStyleState _current = new ShapeStyleState();
	private GuideValues _previous = new GuideValues();
	private GuideValues _next = new GuideValues();
	/**
	 * Written only by linkOpposite; nothing else in this class reads or changes it.
	 */
	private GuideValues _opposite = new GuideValues();

	public CellNeighborhood(RouteGrid context)
	{
		_context = context;
	}

	public CellGrid getGrid()
	{
		return _grid;
	}

	public void setGrid(CellGrid value)
	{
		_grid = value;
	}

	/**
	 * Returns the live instance that later fill and update calls overwrite, not a snapshot.
	 */
	public ShapeStyleState getCurrent()
	{
		return _current;
	}

	public GuideValues getNext()
	{
		return _next;
	}

	public GuideValues getOpposite()
	{
		return _opposite;
	}

	/**
	 * The argument's copyTo receives this class's own instance, so the argument object itself is
	 * not kept.
	 */
	public void linkOpposite(GuideValues opposite)
	{
		opposite.copyTo(_opposite);
	}

	public GuideValues getPrevious()
	{
		return _previous;
	}

	/**
	 * Loads segment i and its two neighbours; i must be a valid segment index for the current
	 * grid.
	 */
	public void fillCell(short i, boolean chordD, boolean chordE)
	{
		AngleMath am = _context.getRouteGrid();
		// A segment count of zero makes the integer modulo below throw ArithmeticException.
		int stripCount = getGrid().getSegmentCount();
		_current.shapeCount = i;
		_current.zOrder = getGrid().getSegment(i).getId();
		// Start and end X values pass through cos and Y values through sin of the AngleMath;
		// direction components are stored without conversion.
		_current.adjustX1 = am.cos(getGrid().getSegment(i).getStart().getX());
		_current.adjustY1 = am.sin(getGrid().getSegment(i).getStart().getY());
		_current.adjustX2 = am.cos(getGrid().getSegment(i).getEnd().getX());
		_current.adjustY2 = am.sin(getGrid().getSegment(i).getEnd().getY());
		// adjustX6 and adjustY6 hold converted end minus converted start.
		_current.adjustX6 = getCurrent().adjustX2 - getCurrent().adjustX1;
		_current.adjustY6 = getCurrent().adjustY2 - getCurrent().adjustY1;
		_current.adjustX3 = getGrid().getSegment(i).getDirection().getX();
		_current.adjustY3 = getGrid().getSegment(i).getDirection().getY();
		// These two flags later decide whether a matching cell is cleared and whether it is
		// marked.
		_current.isFlipH = chordD;
		_current.isFlipV = chordE;
		// Neighbouring segments wrap around the closed outline.
		int nextIndex = (i + 1) % stripCount;
		_next.widthGuide = am.cos(getGrid().getSegment(nextIndex).getStart().getX());
		_next.heightGuide = am.sin(getGrid().getSegment(nextIndex).getStart().getY());
		_next.leftGuide = am.cos(getGrid().getSegment(nextIndex).getEnd().getX());
		_next.topGuide = am.sin(getGrid().getSegment(nextIndex).getEnd().getY());
		_next.rightGuide = getGrid().getSegment(nextIndex).getDirection().getX();
		_next.bottomGuide = getGrid().getSegment(nextIndex).getDirection().getY();
		// Only the neighbours record their attribute count; the current segment does not.
		_next.count = getGrid().getSegment(nextIndex).getAttributes().getCount();
		// Adding stripCount before subtracting keeps the index non-negative: with 4 segments and i
		// = 0 this gives (0 + 4 - 1) % 4 = 3, whereas (0 - 1) % 4 is -1 in Java.
		int previousIndex = (i + stripCount - 1) % stripCount;
		_previous.widthGuide = am.cos(getGrid().getSegment(previousIndex).getStart().getX());
		_previous.heightGuide = am.sin(getGrid().getSegment(previousIndex).getStart().getY());
		_previous.leftGuide = am.cos(getGrid().getSegment(previousIndex).getEnd().getX());
		_previous.topGuide = am.sin(getGrid().getSegment(previousIndex).getEnd().getY());
		_previous.rightGuide = getGrid().getSegment(previousIndex).getDirection().getX();
		_previous.bottomGuide = getGrid().getSegment(previousIndex).getDirection().getY();
		_previous.count = getGrid().getSegment(previousIndex).getAttributes().getCount();
	}

	/**
	 * Only element 0 of each array is read; gy[0] is the first cell index and is paired with X
	 * values, gx[0] is the second and is paired with Y values.
	 */
	public void updateCellPair(int[] gy, int[] gx)
	{
		// Saving the second index here lets updateRow reuse it as the column.
		_current.rotation = gx[0];
		// adjust4 is the offset of the cell from the converted start, and adjust5 is its offset
		// from the converted end.
		_current.adjustX4 = gy[0] - getCurrent().adjustX1;
		_current.adjustY4 = gx[0] - getCurrent().adjustY1;
		_current.adjustX5 = gy[0] - getCurrent().adjustX2;
		_current.adjustY5 = gx[0] - getCurrent().adjustY2;
		_current.extraA = getCurrent().adjustY3 * getCurrent().adjustY4;
		_current.extraB = getCurrent().adjustX3 * getCurrent().adjustY4;
		_current.extraC = getCurrent().adjustX3 * getCurrent().adjustY5;
		// adjustX7 and adjustY7 are 2D cross products, direction.x * offset.y - direction.y *
		// offset.x, for the start and end offsets. For example, direction (1, 0) with offsets (2,
		// 3) and (-1, 3) gives 3 and 3.
		_current.adjustX7 = getCurrent().extraB - getCurrent().adjustY3 * getCurrent().adjustX4;
		_current.adjustY7 = getCurrent().extraC - getCurrent().adjustY3 * getCurrent().adjustX5;
		// Takes the sign of the product of the two cross products, so it shows whether they agree
		// in sign; in the example above the product is 9.
		_current.flags = TypeConverter.toByte(MathHelper.sign(getCurrent().adjustX7 * getCurrent().adjustY7), 9);
		// extraD is the dot product of the direction with the start offset; direction (1, 0) and
		// offset (2, 3) give 2.
		_current.extraD = (getCurrent().adjustX4 * getCurrent().adjustX3) + getCurrent().extraA;
		// The same offsets, cross products and sign are computed for each neighbour, with its
		// rightGuide and bottomGuide used as the direction.
		_next.centerXGuide = gy[0] - getNext().widthGuide;
		_next.centerYGuide = gx[0] - getNext().heightGuide;
		_next.diagonalGuide = gy[0] - getNext().leftGuide;
		_next.halfWidthGuide = gx[0] - getNext().topGuide;
		_next.halfHeightGuide = (getNext().rightGuide * getNext().centerYGuide) - (getNext().bottomGuide * getNext().centerXGuide);
		_next.radiusGuide = (getNext().rightGuide * getNext().halfWidthGuide) - (getNext().bottomGuide * getNext().diagonalGuide);
		_next.mode = TypeConverter.toByte(MathHelper.sign(getNext().halfHeightGuide * getNext().radiusGuide), 9);
		_previous.centerXGuide = gy[0] - getPrevious().widthGuide;
		_previous.centerYGuide = gx[0] - getPrevious().heightGuide;
		_previous.diagonalGuide = gy[0] - getPrevious().leftGuide;
		_previous.halfWidthGuide = gx[0] - getPrevious().topGuide;
		_previous.halfHeightGuide = (getPrevious().rightGuide * getPrevious().centerYGuide) - (getPrevious().bottomGuide * getPrevious().centerXGuide);
		_previous.radiusGuide = (getPrevious().rightGuide * getPrevious().halfWidthGuide) - (getPrevious().bottomGuide * getPrevious().diagonalGuide);
		_previous.mode = TypeConverter.toByte(MathHelper.sign(getPrevious().halfHeightGuide * getPrevious().radiusGuide), 9);
		// A filled cell owned by this segment is released, unless isFlipH is set.
		if (_context.getCells()[gy[0]][gx[0]].filled && _context.getCells()[gy[0]][gx[0]].ownerId == getCurrent().zOrder && !getCurrent().isFlipH)
		{
			_context.getCells()[gy[0]][gx[0]].ownerId = -10;
			_context.getCells()[gy[0]][gx[0]].linkedId = -10;
			_context.getCells()[gy[0]][gx[0]].filled = false;
		}

		// This test runs after the release above, which sets ownerId to -10, so a cell released
		// there matches here only if zOrder is itself -10.
		if (!_context.getCells()[gy[0]][gx[0]].marked && _context.getCells()[gy[0]][gx[0]].ownerId == getCurrent().zOrder && getCurrent().isFlipV)
		{
			_context.getCells()[gy[0]][gx[0]].ownerId = -10;
			_context.getCells()[gy[0]][gx[0]].linkedId = -10;
			_context.getCells()[gy[0]][gx[0]].marked = true;
		}
	}

	// Only the first index changes; the terms built from the second index in the last updateCellPair call are reused.
	public void updateRow(int[] gy)
	{
		if ((gy[0] == 150) && (getCurrent().rotation == 600))
		{
		}

		// The Y offsets, extraA, extraB, extraC and the neighbours' centerYGuide and
		// halfWidthGuide are kept from the last updateCellPair, so results are only valid when the
		// column has not changed since then.
		_current.adjustX4 = gy[0] - getCurrent().adjustX1;
		_current.adjustX5 = gy[0] - getCurrent().adjustX2;
		_current.adjustX7 = getCurrent().extraB - getCurrent().adjustY3 * getCurrent().adjustX4;
		_current.adjustY7 = getCurrent().extraC - getCurrent().adjustY3 * getCurrent().adjustX5;
		_current.flags = TypeConverter.toByte(MathHelper.sign(getCurrent().adjustX7 * getCurrent().adjustY7), 9);
		_current.extraD = (getCurrent().adjustX4 * getCurrent().adjustX3) + getCurrent().extraA;
		_next.centerXGuide = gy[0] - getNext().widthGuide;
		_next.diagonalGuide = gy[0] - getNext().leftGuide;
		_next.halfHeightGuide = (getNext().rightGuide * getNext().centerYGuide) - (getNext().bottomGuide * getNext().centerXGuide);
		_next.radiusGuide = (getNext().rightGuide * getNext().halfWidthGuide) - (getNext().bottomGuide * getNext().diagonalGuide);
		_next.mode = TypeConverter.toByte(MathHelper.sign(getNext().halfHeightGuide * getNext().radiusGuide), 9);
		_previous.centerXGuide = gy[0] - getPrevious().widthGuide;
		_previous.diagonalGuide = gy[0] - getPrevious().leftGuide;
		_previous.halfHeightGuide = (getPrevious().rightGuide * getPrevious().centerYGuide) - (getPrevious().bottomGuide * getPrevious().centerXGuide);
		_previous.radiusGuide = (getPrevious().rightGuide * getPrevious().halfWidthGuide) - (getPrevious().bottomGuide * getPrevious().diagonalGuide);
		_previous.mode = TypeConverter.toByte(MathHelper.sign(getPrevious().halfHeightGuide * getPrevious().radiusGuide), 9);
		// The column comes from the rotation value saved by updateCellPair; both resets follow the
		// same rules and order as in that method.
		if (_context.getCells()[gy[0]][getCurrent().rotation].filled && _context.getCells()[gy[0]][getCurrent().rotation].ownerId == getCurrent().zOrder && !getCurrent().isFlipH)
		{
			_context.getCells()[gy[0]][getCurrent().rotation].ownerId = -10;
			_context.getCells()[gy[0]][getCurrent().rotation].linkedId = -10;
			_context.getCells()[gy[0]][getCurrent().rotation].filled = false;
		}

		if (!_context.getCells()[gy[0]][getCurrent().rotation].marked && _context.getCells()[gy[0]][getCurrent().rotation].ownerId == getCurrent().zOrder && getCurrent().isFlipV)
		{
			_context.getCells()[gy[0]][getCurrent().rotation].ownerId = -10;
			_context.getCells()[gy[0]][getCurrent().rotation].linkedId = -10;
			_context.getCells()[gy[0]][getCurrent().rotation].marked = true;
		}
	}

}
