package lorrira.tasks;

import java.util.ArrayList;

/**
 * Seven ids, added in array order. TomeItems returns this one list to every caller.
 */
class XpTomeIds extends ArrayList<Integer>
{
    private static int[] values;



    XpTomeIds() {
        add(values[0]);
        add(values[1]);
        add(values[2]);
        add(values[3]);
        add(values[4]);
        add(values[5]);
        add(values[6]);
    }


    static {
        initValues();
    }

    private static void initValues() {
        values = new int[7];
        values[0] = 26700 ^ 30250;

        values[1] = -(28383 ^ 11854) &
                (23807 ^ 512);
        values[2] = -(140 - 136 + 126 + 1) &
                (23807 ^ 16916);
        values[3] = 32370 ^ 24576;
        values[4] = 26268 ^ 30975;
        values[5] = 32748 ^ 24960;
        values[6] = 128 ^ 7925;
    }
}
