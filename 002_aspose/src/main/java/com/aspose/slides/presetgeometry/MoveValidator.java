package com.aspose.slides.presetgeometry;

/**
 * Common rules to validate grid moves.
 */
final class MoveValidator {
    /**
     * Route grid
     */
    private RouteGrid routeGrid;

    /**
     * Initializes a new instance of the MoveValidator class.
     *
     * @param routeGrid route grid
     */
    public MoveValidator(RouteGrid routeGrid) {
        this.routeGrid = routeGrid;
    }

    /**
     * Applies the common rules to validate a grid move.
     *
     * @param movesRow   moves row
     * @param movesCol   moves col
     * @param linkIdx    link index
     * @param turnNumber turn number
     * @return whether the move is allowed
     */
    public boolean isValidMove(final int[] movesRow, final int[] movesCol, final short[] linkIdx, final int turnNumber) {
        // All state is read from the shared grid builder, and checkDirection rewrites its opposite
        // link, so each call changes that shared state.
        CellNeighborhood gridIterator = this.routeGrid.getGridBuilder();
        CellGrid grid = this.routeGrid.getGridBuilder().getGrid();

        final int numNeighbor = grid.getNeighborCount();
        // Only element 0 of movesRow, movesCol and linkIdx is used; each needs at least one
        // element.
        if (this.routeGrid.getCells()[movesRow[0]][movesCol[0]].blocked) {
            return false;
        }

        // A restricted current move is allowed only when its move vector has a positive dot
        // product with its direction.
        if (gridIterator.getCurrent().restricted) {
            if (!isMoving()) {
                return false;
            }
        }

        // Neighbour links wrap around; adding numNeighbor keeps the modulo non-negative. With 8
        // neighbours, index 0 gives previous 7 and index 7 gives next 0.
        final short previousIdx = grid.getLink((numNeighbor + linkIdx[0] - 1) % numNeighbor).getIndex();
        if (this.routeGrid.getCells()[movesRow[0]][movesCol[0]].sourceId == previousIdx) {
            return false;
        }

        final short nextIdx = grid.getLink((linkIdx[0] + 1) % numNeighbor).getIndex();
        if (this.routeGrid.getCells()[movesRow[0]][movesCol[0]].sourceId == nextIdx) {
            return false;
        }

        // Checks that only read come first; the two calls below can mark cells, bump counts or
        // block links, so a move refused earlier leaves no such trace.
        if (!isCellReachable(movesRow[0], movesCol[0])) {
            return false;
        }

        if (!checkDirection(movesRow[0], movesCol[0], linkIdx[0], previousIdx, nextIdx, turnNumber)) {
            return false;
        }

        return true;
    }

    /**
     * Checks the turn constraints of the move.
     *
     * @param row        row
     * @param col        col
     * @param linkIdx    link index
     * @param previous   previous link index
     * @param next       next link index
     * @param turnNumber turn number
     * @return whether the move passes the turn constraints
     */
    private boolean checkDirection(final int row, final int col, final short linkIdx, final short previous, final short next, final int turnNumber) {
        CellNeighborhood gridIterator = routeGrid.getGridBuilder();
        // -10 is the sourceId of a free cell, the same value isCellReachable tests.
        final int noValue = -10;
        boolean canMove = true;

        // turnNumber 1 runs only the next-link pass, 0 only the previous-link pass and 2 both; any
        // other value skips both and returns true.
        for (int pass = 0; pass < 2; pass++) {
            if (pass == 0) {
                if (turnNumber != 2 && turnNumber != 1) {
                    continue;
                }
                // The opposite link must be set before applyTurnConstraint reads getOpposite.
                gridIterator.linkOpposite(gridIterator.getNext().copy());
            }

            if (pass == 1) {
                if (turnNumber != 2 && turnNumber != 0) {
                    continue;
                }
                gridIterator.linkOpposite(gridIterator.getPrevious().copy());
            }

            // One-element array used to pass the flag by reference.
            boolean[] cmMoveRef = {canMove};
            applyTurnConstraint(cmMoveRef);
            canMove = cmMoveRef[0];

            if (!canMove) {
                // Side effects happen only when the previous-link pass fails.
                if (pass == 1 && routeGrid.getCells()[row][col].sourceId != noValue && routeGrid.getCells()[row][col].sourceId != previous) {
                    markCells(row, col);
                }

                // On a previous-link turn of type 1 with an occupied cell, this link's target is
                // blocked for later moves.
                if (pass == 1 && routeGrid.getCells()[row][col].sourceId != noValue && gridIterator.getPrevious().turnType == 1) {
                    gridIterator.getGrid().getLink(linkIdx).getTarget().setBlocked(true);
                }

                return false;
            }
        }

        return canMove;
    }

    /**
     * Applies the constraint for the turn type of the opposite move.
     *
     * @param cmMoveRef can do move flag
     */
    private void applyTurnConstraint(final boolean[] cmMoveRef) {
        CellNeighborhood gridIterator = routeGrid.getGridBuilder();
        double dotProduct;

        // Each rule compares the current length with the projection of the opposite offset on its
        // direction. For dir (1,0) and offset (5,3) the projection is 5, and type 1 needs length
        // <= 5. Other turn types leave the flag unchanged.
        switch (gridIterator.getOpposite().turnType) {
            case 1:
                dotProduct = gridIterator.getOpposite().dirX * gridIterator.getOpposite().offsetX + gridIterator.getOpposite().dirY * gridIterator.getOpposite().offsetY;
                cmMoveRef[0] = cmMoveRef[0] && gridIterator.getCurrent().length <= dotProduct;
                break;
            case 2:
                if (gridIterator.getCurrent().startTurn <= 0 && gridIterator.getOpposite().endTurn > 0) {
                    cmMoveRef[0] = cmMoveRef[0] && true;
                } else if (gridIterator.getCurrent().startTurn > 0 && gridIterator.getOpposite().endTurn > 0) {
                    dotProduct = gridIterator.getOpposite().dirX * gridIterator.getOpposite().offsetX + gridIterator.getOpposite().dirY * gridIterator.getOpposite().offsetY;
                    cmMoveRef[0] = cmMoveRef[0] && gridIterator.getCurrent().length > dotProduct;
                } else if (gridIterator.getCurrent().startTurn > 0 && gridIterator.getOpposite().endTurn <= 0) {
                    cmMoveRef[0] = false;
                } else if (gridIterator.getCurrent().startTurn <= 0 && gridIterator.getOpposite().endTurn <= 0) {
                    cmMoveRef[0] = false;
                }

                break;
            case 3:
                if (gridIterator.getCurrent().startTurn <= 0) {
                    cmMoveRef[0] = cmMoveRef[0] && true;
                }

                if (gridIterator.getCurrent().startTurn >= 0 && gridIterator.getOpposite().endTurn >= 0) {
                    dotProduct = gridIterator.getOpposite().dirX * gridIterator.getOpposite().offsetX + gridIterator.getOpposite().dirY * gridIterator.getOpposite().offsetY;
                    cmMoveRef[0] = cmMoveRef[0] && gridIterator.getCurrent().length >= dotProduct;
                }

                // When startTurn and endTurn are both 0, both type-3 rules apply, so the strict >
                // decides.
                if (gridIterator.getCurrent().startTurn >= 0 && gridIterator.getOpposite().endTurn <= 0) {
                    dotProduct = gridIterator.getOpposite().dirX * gridIterator.getOpposite().offsetX + gridIterator.getOpposite().dirY * gridIterator.getOpposite().offsetY;
                    cmMoveRef[0] = cmMoveRef[0] && gridIterator.getCurrent().length > dotProduct;
                }

                break;
        }
    }

    /**
     * Checks if the cell can be reached from the current position
     *
     * @param row row
     * @param col col
     * @return whether cell is reachable
     */
    private boolean isCellReachable(final int row, final int col) {
        CellNeighborhood gridIterator = routeGrid.getGridBuilder();
        boolean canMove;

        // A free cell or one held by the current source is always reachable; nothing is marked.
        if (routeGrid.getCells()[row][col].sourceId == -10) {
            canMove = true;
        } else if (routeGrid.getCells()[row][col].sourceId == gridIterator.getCurrent().sourceIndex) {
            // A cell taken by the same source is always reachable
            canMove = true;
        } else {
            EdgeLine SrMain = routeGrid.getSourceSegments().get(gridIterator.getCurrent().sourceIndex);
            EdgeLine srTest = routeGrid.getSourceSegments().get(routeGrid.getCells()[row][col].sourceId);

            double crossDirs = SrMain.getDirection().getX() * srTest.getReverseDirection().getY() - SrMain.getDirection().getY() * srTest.getReverseDirection().getX();
            // Crossing counts only when the main direction turns positively against the test
            // segment's reverse direction.
            boolean haveIntersect = ((linesIntersect(SrMain, srTest)) && (crossDirs > 0));

            if (haveIntersect) {
                if (SrMain.getOwner() != srTest.getOwner()) {
                    canMove = true;
                } else {
                    canMove = false;
                }
            } else {
                // Without a crossing, the cell can be taken only if the current length does not
                // exceed the cell's cost.
                canMove = gridIterator.getCurrent().length <= routeGrid.getCells()[row][col].cost;
            }

            if (!canMove) {
                // The active check makes each cell bump its source's count at most once.
                if (routeGrid.getCells()[row][col].active) {
                    routeGrid.getCells()[row][col].active = false;
                    routeGrid.getPathFinder().getCounts()[routeGrid.getCells()[row][col].sourceId]++;
                }

                markCells(row, col);
            }
        }

        return canMove;
    }

    /**
     * Checks if the two lines cross
     *
     * @param current  current
     * @param neighbor neighbor
     * @return whether lines intersect
     */
    private boolean linesIntersect(EdgeLine current, EdgeLine neighbor) {
        double crossProd = current.getDirection().getX() * neighbor.getDirection().getY() - current.getDirection().getY() * neighbor.getDirection().getX();
        double s = ((current.getEnd().getX() - neighbor.getStart().getX()) * neighbor.getDirection().getY() - (current.getEnd().getY() - neighbor.getStart().getY()) * neighbor.getDirection().getX());
        double t = current.getDirection().getX() * (current.getEnd().getY() - neighbor.getStart().getY()) - current.getDirection().getY() * (current.getEnd().getX() - neighbor.getStart().getX());

        // Near-parallel lines (|cross| < 1e-7) are treated as not crossing.
        if (com.aspose.slides.ms.convert.MathHelper.abs(crossProd) < 1e-7) {
            return false;
        }

        // Ratios are taken from current's end and neighbor's start and only need to be
        // non-negative; there is no upper limit, so the lines are not treated as bounded segments.
        if (!(0 <= (t / crossProd) && 0 <= (s / crossProd))) {
            return false;
        }

        return true;
    }

    /**
     * Checks whether the current move points along its direction
     *
     * @return whether the current move points along its direction
     */
    private boolean isMoving() {
        CellNeighborhood gridIterator = routeGrid.getGridBuilder();

        return (gridIterator.getCurrent().moveX * gridIterator.getCurrent().dirX + gridIterator.getCurrent().moveY * gridIterator.getCurrent().dirY) > 0;
    }

    /**
     * Adds the cells around the given grid point to the cell counter
     *
     * @param row row
     * @param col col
     */
    private void markCells(final int row, final int col) {
        // Adds the four cells that share the grid point (row, col) as a corner; row or col 0
        // yields -1 coordinates.
        routeGrid.getCellCounter().add(new com.aspose.slides.internal.imaging3.Point(row - 1, col - 1));
        routeGrid.getCellCounter().add(new com.aspose.slides.internal.imaging3.Point(row, col - 1));
        routeGrid.getCellCounter().add(new com.aspose.slides.internal.imaging3.Point(row - 1, col));
        routeGrid.getCellCounter().add(new com.aspose.slides.internal.imaging3.Point(row, col));
    }
}
