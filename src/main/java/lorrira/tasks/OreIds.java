package lorrira.tasks;

import java.util.ArrayList;

/**
 * Two ids, added in the order of values, which the static block sets first.
 */
class OreIds extends ArrayList<Integer>
{
    private static int[] values;



    static {
        initValues();
    }


    OreIds() {
        add(values[0]);
        add(values[1]);
    }

    private static void initValues() {
        values = new int[2];
        OreIds.values[0] = 24271 ^ 24329;

        values[1] = 26362 ^ 26435;
    }
}
