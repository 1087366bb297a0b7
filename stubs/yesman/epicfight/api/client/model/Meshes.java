// Stand-in for Epic Fight's Meshes: plain, only what this mod calls.
package yesman.epicfight.api.client.model;
import java.util.function.Supplier;
public class Meshes {
    private static final Mesh BIPED_MESH = new Mesh();
    public static final Supplier<Mesh> BIPED = () -> BIPED_MESH;
}
