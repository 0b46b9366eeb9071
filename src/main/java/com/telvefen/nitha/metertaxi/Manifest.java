package com.telvefen.nitha.metertaxi;

/**
 * Wrapper class for the permission used to receive
 * the map.
 */
public final class Manifest {
    /**
     * Nested class named permission so the constant reads as Manifest.permission.MAPS_RECEIVE.
     */
    public static final class permission {
        public static final String MAPS_RECEIVE = "package.name.permission.MAPS_RECEIVE";
    }
}
