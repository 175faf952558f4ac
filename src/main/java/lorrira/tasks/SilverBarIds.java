package lorrira.tasks;

import java.util.ArrayList;

/**
 * One id, set by the static block before any constructor reads it.
 */
class SilverBarIds extends ArrayList<Integer> 
{
    private static int[] values;



    static {
        initValues();
    }

    private static void initValues() {
        values = new int[1];
        SilverBarIds.values[0] = -(5579 ^ 21824) &
                (13239 ^ 31241);
    }

    SilverBarIds() {
        add(values[0]);
    }
}
