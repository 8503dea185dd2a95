// Stand-in for authlib's PropertyMap: a profile's properties, several a name.
package net.minecraft.util.com.mojang.authlib.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PropertyMap {
    private final Map<String, Collection<Property>> properties = new ConcurrentHashMap<>();

    public Collection<Property> get(String name) {
        // Unlike Guava's multimap get, this stores an empty list for an unknown name.
        return properties.computeIfAbsent(name, key -> new ArrayList<>());
    }

    public boolean put(String name, Property property) {
        return get(name).add(property);
    }

    @Override
    public String toString() {
        return properties.toString();
    }
}
