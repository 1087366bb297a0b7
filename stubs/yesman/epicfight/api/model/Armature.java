// Stand-in for Epic Fight's Armature: plain, only what this mod calls.
package yesman.epicfight.api.model;
import java.util.List;
import yesman.epicfight.api.animation.Joint;
public class Armature {
    private final List<String> joints;
    public Armature(String... jointNames) { joints = List.of(jointNames); }
    public Joint.HierarchicalJointAccessor searchPathIndex(String name) {
        if (!joints.contains(name)) throw new IllegalArgumentException("No joint named " + name);
        return new Joint.HierarchicalJointAccessor(name);
    }
    public Joint.HierarchicalJointAccessor getBoundTransformFor(String name) { return searchPathIndex(name); }
}
