/*
 * Holds one desk type string and an array that lists it as the only type.
 */
package com.dorvimex.catlive.utils;

public interface DeskConstants {
    public static final String DESK_TYPE = "desk";
    public static final String[] DESK_TYPES = {
            DESK_TYPE
    };
}
