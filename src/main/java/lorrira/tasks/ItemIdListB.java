package lorrira.tasks;

import java.util.ArrayList;

class ItemIdListB extends ArrayList<Integer>
{
    private static int[] values;



    static {
        initValues();
    }

    private static void initValues() {
        values = new int[1];

        ItemIdListB.values[0] = -(5594 ^ 13527) &
                (10239 ^ 1);
    }

    ItemIdListB() {
        add(values[0]);
        " ".length();
    }
}
