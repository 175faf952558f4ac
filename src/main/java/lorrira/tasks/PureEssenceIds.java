package lorrira.tasks;

import java.util.ArrayList;

/**
 * One id, set by the static block before any constructor reads it.
 */
class PureEssenceIds extends ArrayList<Integer>
{
    private static int[] values;



    static {
        initValues();
    }

    PureEssenceIds() {
        add(values[0]);
    }

    private static void initValues() {
        values = new int[1];

        values[0] = -(181 + 14 - 190 + 228) &
                (8191 ^ 22);
    }
}
