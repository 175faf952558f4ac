// Stand-in for RuneLite's Skill.
package net.runelite.api;

public enum Skill
{
	/**
	 * Only HITPOINTS here; RuneLite's Skill lists every skill, so ordinals differ.
	 */
	HITPOINTS
}
