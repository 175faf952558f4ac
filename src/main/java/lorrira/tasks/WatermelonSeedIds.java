/*
 * Holds the one item id counted for WATERMELON_SEEDS; the static block fills values before any
 * constructor reads values[0].
 */
package lorrira.tasks;

import java.util.ArrayList;

class WatermelonSeedIds extends ArrayList<Integer> 
{
    private static int[] values;



    WatermelonSeedIds() {
        add(values[0]);
    }

    static {
        initValues();
    }

    private static void initValues() {
        values = new int[1];
        WatermelonSeedIds.values[0] = -(16192 ^ 32103) &
                (12271 ^ 30976);
    }
}
