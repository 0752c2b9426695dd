/*
 * The two ways a scroll target can be aligned: default or centered.
 */
package ui.recycler;

public enum ScrollAlignment {
    DEFAULT,
    CENTER
}
