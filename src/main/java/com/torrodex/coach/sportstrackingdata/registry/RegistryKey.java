package com.torrodex.coach.sportstrackingdata.registry;

/**
 * A named key of a registry map; two keys with the same name are the same key.
 */
public final class RegistryKey {
    public final String name;

    public RegistryKey(String name) {
        // Rejected here, so equals and hashCode can use name without null checks.
        if (name == null) {
            throw new NullPointerException("name");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RegistryKey && name.equals(((RegistryKey) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        // Only the name, so logs show keys by name.
        return name;
    }
}
