package lorrira.tasks;

import net.unethicalite.client.Static;

public class TrekkingEvent {
    // The varbit that BaseTrekkingTask reads as the tome index
    private static final int EVENT_VARBIT = 1957;

    /**
     * Read fresh on each call. 0 means no event.
     */
    public static int getCurrentId() {
        return Static.getClient().getVarbitValue(EVENT_VARBIT);
    }
}
