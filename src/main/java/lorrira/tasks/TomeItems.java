/*
 * Maps each reward the config offers to the dialog label RewardHandler chooses and to the item ids
 * counted as that reward. Each id list is its own ArrayList subclass, built once per constant. The
 * tests count ids 454 and 441 under ORES but not 7782.
 */
package lorrira.tasks;

import java.util.List;

public enum TomeItems {
    XP_TOME("XP tomes", new XpTomeIds()),
    PURE_ESSENCE("Pure essence", new PureEssenceIds()),
    BOW_STRINGS("Bow strings", new BowStringIds()),
    SILVER_BARS("Silver bars", new SilverBarIds()),
    WATERMELON_SEEDS("Watermelon seeds", new WatermelonSeedIds()),
    RAW_LOBSTERS("Raw lobsters", new RawLobsterIds()),
    ORES("Coal and iron ore", new OreIds());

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
