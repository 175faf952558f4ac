// Stand-in for RuneLite's PanelComponent: the children of an overlay's frame, its border and size.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

public class PanelComponent
{
	private final List<Object> children = new ArrayList<>();
	private Rectangle border;
	private Dimension preferredSize;

	public List<Object> getChildren()
	{
		return children;
	}

	public void setBorder(Rectangle border)
	{
		this.border = border;
	}

	public void setPreferredSize(Dimension preferredSize)
	{
		this.preferredSize = preferredSize;
	}

	public Dimension getPreferredSize()
	{
		return preferredSize;
	}
}
