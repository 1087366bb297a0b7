// Stand-in for Epic Fight's CapabilityItem: plain, only what this mod calls.
package yesman.epicfight.world.capabilities.item;
public class CapabilityItem {
    public enum WeaponCategories { TACHI, DAGGER }
    public enum Styles { ONE_HAND }
}
