// Stand-in for the host's Task: one step a plugin may take on a game tick.
package gg.normetro.client.plugins.fw;

public abstract class Task
{
	int sleepTicks;

	// Returns true when the task acted
	public abstract boolean run();

	// The manager runs no task for that many ticks
	public void sleep(int ticks)
	{
		sleepTicks = ticks;
	}
}
