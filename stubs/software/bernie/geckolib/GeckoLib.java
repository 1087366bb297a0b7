// Stand-in for GeckoLib's GeckoLib: plain, only what this mod calls.
package software.bernie.geckolib;
public class GeckoLib {
    public static boolean initialized;
    public static void initialize() { initialized = true; }
}
