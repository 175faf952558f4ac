/*
 * Lists the foods the config can offer, each with the item id used to find it in the inventory and
 * bank and the hitpoints it heals; the config default is LOBSTER, id 379.
 */
package lorrira.tasks;

public enum Food {
    TROUT(333, 7),
    SALMON(329, 9),
    TUNA(361, 10),
    LOBSTER(379, 12),
    SWORDFISH(373, 14),
    MONKFISH(7946, 16),
    SHARK(385, 20);

    private final int itemId;
    private final int healAmount;

    Food(int itemId, int healAmount) {
        this.itemId = itemId;
        this.healAmount = healAmount;
    }

    public int getItemId() {
        return itemId;
    }

    public int getHealAmount() {
        return healAmount;
    }
}
