// Stand-in for Combat Evolution's HealthCheck: plain, only what this mod calls.
package net.shelmarow.combat_evolution.ai.condition;
public class HealthCheck {
    public enum Comparator { GREATER_RATIO, LESS_RATIO }
}
