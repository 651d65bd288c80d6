// Stand-in for the host (Minecraft 1.20.1 / Forge 47 / DataFixerUpper / BCLib): the base of every posted event, with Forge's allow/deny result.
package net.minecraftforge.eventbus.api;

public class Event {
    public enum Result { DENY, DEFAULT, ALLOW }
    private Result result = Result.DEFAULT;
    public Result getResult() { return result; }
    public void setResult(Result result) { this.result = result; }
}
