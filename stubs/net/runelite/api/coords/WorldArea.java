// Stand-in for RuneLite's WorldArea: the tiles from its south-west to its north-east corner.
package net.runelite.api.coords;

import net.runelite.api.Entity;

public record WorldArea(WorldPoint sw, WorldPoint ne)
{
	public boolean contains(Entity entity)
	{
		WorldPoint p = entity.getWorldLocation();
		return p.plane() == sw.plane() && p.x() >= sw.x() && p.x() <= ne.x() && p.y() >= sw.y() && p.y() <= ne.y();
	}

	public int distanceTo2D(WorldArea other)
	{
		int dx = Math.max(0, Math.max(other.sw.x() - ne.x(), sw.x() - other.ne.x()));
		int dy = Math.max(0, Math.max(other.sw.y() - ne.y(), sw.y() - other.ne.y()));
		return Math.max(dx, dy);
	}
}
