package app.graphics.particles;

/**
 * One particle: where and when it started and its velocity (x, y in px per ms).
 */
public class Particle {
    public float x, y;

    public float startX, startY;

    public long startTime;

    public float getX(long time) {
        return startX + x * (time - startTime);
    }

    public float getY(long time) {
        return startY + y * (time - startTime);
    }
}
