/*
 * Animation packet ids; SWING is 0, the arm swing.
 */
package org.lanrirex.entity.type.npc;

public enum NPCAnimationType {
    SWING(0);

    private final int id;

    NPCAnimationType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
