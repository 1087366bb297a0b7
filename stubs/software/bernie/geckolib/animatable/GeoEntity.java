// Stand-in for GeckoLib's GeoEntity: plain, only what this mod calls.
package software.bernie.geckolib.animatable;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
public interface GeoEntity extends GeoAnimatable {}
