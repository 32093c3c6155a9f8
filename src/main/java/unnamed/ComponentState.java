/*
 * Defines four component states; declaration order fixes each one's ordinal.
 */
package unnamed;

public enum ComponentState {
    Active,
    ActiveParent,
    Captured,
    Inactive
}
