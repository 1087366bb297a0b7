// Stand-in for Epic Fight's Mesh: plain, only what this mod calls.
package yesman.epicfight.api.client.model;
public class Mesh {}
