package lorrira.tasks;

import java.util.ArrayList;

class ItemIdListD extends ArrayList<Integer> 
{
    private static int[] values;



    ItemIdListD() {
        add(values[0]);
        " ".length();
    }

    static {
        initValues();
    }

    private static void initValues() {
        values = new int[1];
        ItemIdListD.values[0] = -(16192 ^ 32103) &
                (12271 ^ 30976);
    }
}
