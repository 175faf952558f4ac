// Stand-in for RuneLite's OverlayPanel: draws nothing; a frame's children are cleared and its preferred size returned.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

import net.runelite.client.ui.overlay.components.PanelComponent;

public abstract class OverlayPanel
{
	protected final PanelComponent panelComponent = new PanelComponent();
	private OverlayPosition position;

	public void setPosition(OverlayPosition position)
	{
		this.position = position;
	}

	public Dimension render(Graphics2D graphics)
	{
		panelComponent.getChildren().clear();
		return panelComponent.getPreferredSize();
	}
}
