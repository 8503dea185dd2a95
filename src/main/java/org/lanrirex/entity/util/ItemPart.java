/*
 * Equipment parts; NPC.getEquipment reads the slot at the part's ordinal.
 */
package org.lanrirex.entity.util;

public enum ItemPart {
    HAND
}
