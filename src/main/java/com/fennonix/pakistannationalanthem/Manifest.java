/*
 * Exposes the package's custom permission name as a string constant for code to reference.
 */
package com.fennonix.pakistannationalanthem;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.fennonix.pakistannationalanthem.permission.C2D_MESSAGE";
    }
}
