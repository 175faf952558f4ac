package lorrira.tasks;

import java.util.ArrayList;

class ItemIdListE extends ArrayList<Integer>
{
    private static int[] values;



    static {
        initValues();
    }

    private static void initValues() {
        values = new int[1];
        ItemIdListE.values[0] = 31739 ^ 31361;
    }

    ItemIdListE() {
        add(values[0]);
        " ".length();
    }
}
