// Stand-in for Proton's MojangUtil: Mojang's session service can't be had here, so every skin lookup fails.
package cc.fyre.proton.util;

import java.io.IOException;
import java.util.UUID;

public class MojangUtil {
    public static Pair<String, String> getSkin(UUID uuid) throws IOException {
        throw new IOException("Mojang's session service is not reachable from this server");
    }
}
