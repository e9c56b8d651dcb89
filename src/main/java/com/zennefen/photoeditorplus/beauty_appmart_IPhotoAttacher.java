package com.zennefen.photoeditorplus;

import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * The attacher of one mirror cell. A drag in any cell is handed to ToolActivity.slideMirrors,
 * which moves every cell together; each cell moves by the drag times its own sign, so mirrored
 * cells move the other way.
 */
public class beauty_appmart_IPhotoAttacher extends PhotoViewAttacher {
    private final int signX;
    private final int signY;

    public beauty_appmart_IPhotoAttacher(ImageView imageView, boolean zoomable, int signX, int signY) {
        super(imageView, zoomable);
        this.signX = signX;
        this.signY = signY;
    }

    /**
     * The larger of the two moves decides the axis; the distance along it is the direction.
     */
    @Override
    public void onDrag(float dx, float dy) {
        boolean hasVert = Math.abs(dy) > Math.abs(dx);
        beauty_appmart_ToolActivity.instance.slideMirrors(hasVert, Math.round(hasVert ? dy : dx));
    }

    public void onFling(float startX, float startY, int direction, boolean hasVert) {
        if (hasVert)
            super.onDrag(0, direction * signY);
        else
            super.onDrag(direction * signX, 0);
    }
}
