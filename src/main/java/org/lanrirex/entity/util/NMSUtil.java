/*
 * Makes a new DataWatcher, returned as Object like ShardPacketAI's packets.
 */
package org.lanrirex.entity.util;

import net.minecraft.server.v1_7_R4.DataWatcher;

public class NMSUtil {
    public static Object createDataWatcher() {
        return new DataWatcher();
    }
}
