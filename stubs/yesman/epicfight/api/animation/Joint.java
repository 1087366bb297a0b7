// Stand-in for Epic Fight's Joint: plain, only what this mod calls.
package yesman.epicfight.api.animation;
public class Joint {
    public static class HierarchicalJointAccessor {
        public final String name;
        public HierarchicalJointAccessor(String name) { this.name = name; }
        public String toString() { return name; }
    }
}
