package lorrira.tasks;

import java.util.ArrayList;

/**
 * One id. The static block fills values before any constructor reads it.
 */
class BowStringIds extends ArrayList<Integer>
{
    private static int[] values;



    static {
        initValues();
    }

    private static void initValues() {
        values = new int[1];

        BowStringIds.values[0] = -(5594 ^ 13527) &
                (10239 ^ 1);
    }

    BowStringIds() {
        add(values[0]);
    }
}
