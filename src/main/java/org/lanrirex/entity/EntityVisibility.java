/*
 * Two tag states; NPC.getTagVisibility always returns HIDDEN.
 */
package org.lanrirex.entity;

public enum EntityVisibility {
    VISIBLE, HIDDEN
}
