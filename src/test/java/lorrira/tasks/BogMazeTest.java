/*
 * Checks MazeSolver on a hand-built grid and BogTask's round trip from bog tile objects to a grid
 * and back to the tiles to walk. The tiles are shuffled with a fixed seed and then sorted with
 * TileObjectComparator, so buildGrid receives them north row first. That order matches the firm
 * tiles listed by row and column from the north-west corner.
 */
package lorrira.tasks;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.lorriRa.TestHost;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;

import org.junit.jupiter.api.Test;

class BogMazeTest
{
	private static final int FIRM_TILE = 13838;

	@Test
	void mazeSolverKeepsOnlyThePathThroughAndNothingWithoutOne()
	{
		int[][] grid = new int[10][10];
		for (int i = 0; i < 10; i++)
		{
			grid[0][i] = 1;
			grid[i][0] = 1;
			grid[9][i] = 1;
		}
		// a dead end off the first row
		grid[1][9] = 1;
		grid[2][9] = 1;

		int[] firstColumn = {1, 0, 0, 0, 0, 0, 0, 0, 0, 0};
		// The result is five rows by ten columns and keeps only column 0; the rest of the first
		// row and the dead end are dropped.
		assertArrayEquals(new int[][]{firstColumn, firstColumn, firstColumn, firstColumn, firstColumn}, MazeSolver.solve(grid));

		// Cutting column 0 at row 5 gives an all-zero result of the same 5 by 10 shape.
		grid[5][0] = 0;
		assertArrayEquals(new int[5][10], MazeSolver.solve(grid));
	}

	@Test
	void bogTaskTracesThePathOverFiftyTilesSortedFromNorthWest() throws Exception
	{
		TestHost host = new TestHost();
		host.start(true);
		BogTask bog = host.get(BogTask.class);

		// firm tiles: (row, column) from the north-west corner
		Set<List<Integer>> firm = Set.of(List.of(0, 2), List.of(1, 2), List.of(2, 2), List.of(2, 3), List.of(2, 4), List.of(3, 4), List.of(4, 4));
		List<TileObject> tiles = new ArrayList<>();
		for (int row = 0; row < 5; row++)
		{
			for (int col = 0; col < 10; col++)
			{
				// Firm tiles get FIRM_TILE and all other tiles id 1; row r sits at y 4004 - r and
				// column c at x 3000 + c.
				int id = firm.contains(List.of(row, col)) ? FIRM_TILE : 1;
				tiles.add(new TileObject(id, "Bog", new WorldPoint(3000 + col, 4004 - row, 0)));
			}
		}
		// The fixed seed gives the same shuffle on every run, and the sort has to undo it before
		// buildGrid.
		Collections.shuffle(tiles, new Random(7));
		tiles.sort(new TileObjectComparator(bog));

		// tracePath returns tile objects in walking order, from (3002, 4004) in the north to
		// (3004, 4000) in the south.
		List<TileObject> path = bog.tracePath(MazeSolver.solve(bog.buildGrid(tiles)), tiles);
		List<WorldPoint> expected = List.of(new WorldPoint(3002, 4004, 0), new WorldPoint(3002, 4003, 0), new WorldPoint(3002, 4002, 0),
				new WorldPoint(3003, 4002, 0), new WorldPoint(3004, 4002, 0), new WorldPoint(3004, 4001, 0), new WorldPoint(3004, 4000, 0));
		assertEquals(expected, path.stream().map(TileObject::getWorldLocation).collect(Collectors.toList()));
		// the solver found no path: nothing to follow, and no hang
		assertTrue(assertTimeoutPreemptively(Duration.ofSeconds(5), () -> bog.tracePath(new int[5][10], tiles)).isEmpty());

		// north first, however far apart the columns are
		TileObject north = new TileObject(1, "Bog", new WorldPoint(3020, 4001, 0));
		List<TileObject> pair = new ArrayList<>(List.of(new TileObject(1, "Bog", new WorldPoint(3000, 4000, 0)), north));
		pair.sort(new TileObjectComparator(bog));
		// The tile one row further north sorts first, even though it lies 20 columns east.
		assertEquals(north, pair.get(0));
	}
}
