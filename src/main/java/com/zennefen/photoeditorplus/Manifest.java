/*
 * Holds the app's custom permission name as a constant.
 */
package com.zennefen.photoeditorplus;

public final class Manifest {
    public static final class permission {
public static final java.lang.String C2D_MESSAGE = "com.zennefen.photoeditorplus.permission.C2D_MESSAGE";
}
}
