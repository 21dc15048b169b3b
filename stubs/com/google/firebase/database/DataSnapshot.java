// Stand-in for the Realtime Database's DataSnapshot: a copy of one node's value when read.
package com.google.firebase.database;

import java.util.Objects;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** Maps for nodes with children, else Long, Double, Boolean or String; null when empty. */
    public Object getValue() {
        return value;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataSnapshot && Objects.equals(value, ((DataSnapshot) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
