/*
 * Declares a single no-argument dispose method for implementers to provide.
 */
package com.zennefen.photoeditorplus.imagezoom.utils;

public interface beauty_appmart_IDisposable {
	void dispose();
}
