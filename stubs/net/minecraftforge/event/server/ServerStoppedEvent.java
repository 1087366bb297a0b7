// Stand-in for Forge's ServerStoppedEvent: plain, posted once the server has stopped.
package net.minecraftforge.event.server;
import net.minecraftforge.eventbus.api.Event;
public class ServerStoppedEvent extends Event {}
