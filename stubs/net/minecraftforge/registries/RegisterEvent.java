// Stand-in for Forge's RegisterEvent: plain, fired by the host to fill the DeferredRegisters.
package net.minecraftforge.registries;
import net.minecraftforge.eventbus.api.Event;
public class RegisterEvent extends Event {}
