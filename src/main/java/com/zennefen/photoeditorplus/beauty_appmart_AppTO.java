/*
 * Plain holder for one listed app: id, color, name, icon.
 */
package com.zennefen.photoeditorplus;

public class beauty_appmart_AppTO {
    String id;
    String bg;//Color
    String name;
    int ic;
}
