package lorrira.tasks;

import java.util.ArrayList;

class ItemIdListC extends ArrayList<Integer> 
{
    private static int[] values;



    static {
        initValues();
    }

    private static void initValues() {
        values = new int[1];
        ItemIdListC.values[0] = -(5579 ^ 21824) &
                (13239 ^ 31241);
    }

    ItemIdListC() {
        add(values[0]);
        " ".length();
    }
}
