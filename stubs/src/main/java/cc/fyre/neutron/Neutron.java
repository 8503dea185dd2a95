// Stand-in for Neutron, the rank plugin: the profiles it has loaded.
package cc.fyre.neutron;

import cc.fyre.neutron.profile.Profile;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Neutron {
    private static Neutron instance;
    private final ProfileHandler profileHandler = new ProfileHandler();

    public Neutron() {
        instance = this;
    }

    public static Neutron getInstance() {
        return instance;
    }

    public ProfileHandler getProfileHandler() {
        return profileHandler;
    }

    public static class ProfileHandler extends ConcurrentHashMap<UUID, Profile> {
        public Profile fromUuid(UUID uuid) {
            return get(uuid);
        }
    }
}
