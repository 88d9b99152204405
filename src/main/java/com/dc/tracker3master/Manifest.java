/*
 * Permission name strings, each a suffix beginning with a dot.
 */
package com.dc.tracker3master;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE=".permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE=".permission.MAPS_RECEIVE";
    }
}
