package lorrira.tasks;

import java.util.ArrayList;

/**
 * One id, set by the static block before any constructor reads it.
 */
class RawLobsterIds extends ArrayList<Integer>
{
    private static int[] values;



    static {
        initValues();
    }

    private static void initValues() {
        values = new int[1];
        RawLobsterIds.values[0] = 31739 ^ 31361;
    }

    RawLobsterIds() {
        add(values[0]);
    }
}
