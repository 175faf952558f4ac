// Stand-in for RuneLite's Config: the interface a plugin's settings extend.
package net.runelite.client.config;

public interface Config
{
}
