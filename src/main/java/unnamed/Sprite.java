/*
 * Mutable record of one drawn picture. The constructor sets position, scale, rotation and alpha.
 * shrinking and fadingOut start false, as Java initialises boolean fields.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * One picture of the live wallpaper, with where and how it is drawn.
 */
public class Sprite {

    public Bitmap bitmap;
    public int x, y;
    public float scale;
    public int rotation, alpha;
    public boolean shrinking, fadingOut;

    public Sprite(Bitmap bitmap, int x, int y, float scale, int rotation, int alpha) {
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
        this.scale = scale;
        this.rotation = rotation;
        this.alpha = alpha;
    }
}
