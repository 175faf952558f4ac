package lorrira.tasks;

import java.util.Comparator;

import net.runelite.api.TileObject;

// Orders tiles by descending world Y, then by ascending world X.
public class TileObjectComparator implements Comparator<TileObject> {
    final BogTask owner;
    private static int[] constants;

    static {
        initConstants();
    }

    public int compareByPosition(TileObject tile, TileObject other) {
        int byY = Integer.compare(other.getWorldY(), tile.getWorldY());
        return byY != 0 ? byY : Integer.compare(tile.getWorldX(), other.getWorldX());
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = ("  ".length() << "  ".length() | "  ".length());
    }

    public TileObjectComparator(BogTask owner) {
        this.owner = owner;
    }

    @Override
    public int compare(TileObject tile, TileObject other) {
        return compareByPosition(tile, other);
    }
}
