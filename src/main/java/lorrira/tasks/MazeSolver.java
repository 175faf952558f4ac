package lorrira.tasks;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Maze Solver recursively walks maze,
 * checking for walls and visited
 * indices, and removing indices that
 * are walked but end up with in a
 * dead end.
 * <p>
 * Visited indices stay
 * marked so that a cell
 * is never walked twice.
 */
public class MazeSolver {
    static final int GRID_SIZE;
    private static String[] decodedStrings;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
        GRID_SIZE = constants[1];
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    /**
     * This method is called for each
     * step of the recursive search. If the grid area is
     * valid to walk (within grid bounds,
     * not previously visited and an open cell with value 1),
     * it will result true.
     *
     * @param grid     The maze.
     * @param x        First index of the cell in the maze.
     * @param y        Second index of the cell in the maze.
     * @param visited  Cells already walked by the search.
     * @return         True if the position is walkable.
     */
    public static boolean walk(int[][] grid, int x, int y, int[][] visited) {
        int result;
        if (isNonNegative(x) && isLess(x, constants[1]) && isNonNegative(y)
                && isLess(y, constants[1])
                && isEqual(grid[x][y], constants[2])
                && isZero(visited[x][y])) {
            result = constants[2];
        } else {
            result = constants[4];
        }
        return (result & 1) != 0;
    }

    private static String decodeXor(String p_str, String password)
    {
        p_str = new String(Base64.getDecoder().decode(p_str.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder( "" );
        int passwordIndex = constants[4];
        char[] charArray = password.toCharArray();

        char[] charArray2 = p_str.toCharArray();
        int num = charArray2.length;
        for (int i = constants[4]; isLess(i, num); i++)
        {
            int charCode = charArray2[i];
            sb.append((char) ((char) charCode
                            ^ charArray[passwordIndex % charArray.length]));
            " ".length();
            passwordIndex++;
            " ".length();
            if (3 == 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static void initStrings() {
        decodedStrings = new String[constants[2]];
        decodedStrings[constants[4]] = decodeXor("", "");
    }

    /**
     * This method will convert the
     * maze into a solution grid,
     * where the position is either
     * empty or filled with a
     * solution coordinate.
     *
     * @param grid      The maze.
     * @return          Rows 1 to 5 of the solved maze grid. If no solution
     *                  is found, a zero-filled grid is returned.
     */
    public static int[][] solve(int[][] grid) {
        int[][] solvedGrid = new int[constants[1]][constants[1]];
        int[][] visited = new int[constants[1]][constants[1]];
        if (!search(grid, constants[4],
                constants[4], solvedGrid, visited)) {
            System.out.print(decodedStrings[constants[4]]);
            return new int[constants[0]][constants[1]];
        }
        return copyGrid(solvedGrid);
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    private static void initConstants() {
        constants = new int[6];
        constants[0] = 74 ^ 79;
        constants[1] = 153 ^ 147;
        constants[2] = " ".length();
        constants[3] = 40 ^ 46;
        constants[4] = (112 ^ 80) &
                ~(66 ^ 98);
        constants[5] = 37 ^ 90 ^ (75 ^ 61);
    }

    /**
     * Copies rows 1 to 5 of the given grid into a new 5x10 grid.
     */
    public static int[][] copyGrid(int[][] grid) {
        int[][] clone = new int[constants[0]][constants[1]];
        int i = constants[2];
        while (isLess(i, constants[3])) {
            System.arraycopy(grid[i], constants[4], clone[i - constants[2]], constants[4], constants[1]);
            i++;
        }
        return clone;
    }

    /**
     * Searches for a path from the current cell to the
     * exit at (9, 9), marking the path in the result grid.
     *
     * @param grid      The maze.
     * @param x         First index of the current cell in the maze.
     * @param y         Second index of the current cell in the maze.
     * @param result    Grid for returning the completed maze solution.
     * @param visited   Cells already walked by the search.
     *
     * @return          True if a path to the exit was found from this cell,
     *                  false otherwise.
     */
    public static boolean search(int[][] grid, int x, int y,
                          int[][] result, int[][] visited)
    {

        if (isEqual(x, constants[5])
                && isEqual(y, constants[5])
                && isEqual(grid[x][y], constants[2]))
        {
            result[x][y] = constants[2];
            return constants[2] != 0;
        }

        if (walk(grid, x, y, visited))
        {
            result[x][y] = constants[2];
            visited[x][y] = constants[2];
            if (search(grid, x, y + constants[2],
                    result, visited))
            {
                return constants[2] != 0;
            }
            if (search(grid, x + constants[2],
                    y, result, visited))
            {
                return constants[2] != 0;
            }
            if (search(grid, x - constants[2],
                    y, result, visited))
            {
                return constants[2] != 0;
            }
            if (search(grid, x, y - constants[2],
                    result, visited))
            {
                return constants[2] != 0;
            }

            // dead end: remove this cell from the solution
            result[x][y] = constants[4];
            return constants[4] != 0;
        }
        else
        {
            return constants[4] != 0;
        }
    }

    private static boolean isEqual(int value, int expected) {
        return value == expected;
    }

    private static boolean isLess(int value, int limit) {
        return value < limit;
    }
}
