package lorrira.tasks;

import java.util.List;

public enum TomeItems {
    XP_TOME("XP tomes", new SevenIdList()),
    PURE_ESSENCE("Pure essence", new ItemIdListA()),
    BOW_STRINGS("Bow strings", new ItemIdListB()),
    SILVER_BARS("Silver bars", new ItemIdListC()),
    WATERMELON_SEEDS("Watermelon seeds", new ItemIdListD()),
    RAW_LOBSTERS("Raw lobsters", new ItemIdListE()),
    ORES("Coal and iron ore", new PairIdList());

    private final String label;
    private final List<Integer> itemIds;

    TomeItems(String label, List<Integer> itemIds) {
        this.label = label;
        this.itemIds = itemIds;
    }

    public String getLabel() {
        return label;
    }

    public List<Integer> getItemIds() {
        return itemIds;
    }
}
