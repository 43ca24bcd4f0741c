/*
 * Places a particle at a random point in a ring sector around the origin, using radius bounds and
 * integer degree bounds.
 */
package app.particles.polar;

import app.graphics.particles.Particle;

import java.util.Random;

public class PolarSpawner implements Placer {
    public float minRadius, maxRadius;
    public int minAngle, maxAngle;

    public PolarSpawner(float minRadius, float maxRadius, int minAngle, int maxAngle) {
        this.minRadius = minRadius;
        this.maxRadius = maxRadius;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
        // Negative angles are raised by whole turns, so -90 becomes 270. The bounds are then
        // swapped if needed so that minAngle <= maxAngle. Angles above 360 are kept as given.
        while(this.minAngle < 0)
            this.minAngle += 360;
        while(this.maxAngle < 0)
            this.maxAngle += 360;
        if(this.minAngle > this.maxAngle) {
            int swap = this.minAngle;
            this.minAngle = this.maxAngle;
            this.maxAngle = swap;
        }
    }

    @Override
    public void place(Particle particle, Random random) {
        float fraction = random.nextFloat();

        // The radius is spread evenly along its length, not over area.
        float radius = minRadius + (fraction * (maxRadius - minRadius));
        // nextInt excludes its bound, so maxAngle itself is never chosen unless it equals
        // minAngle. For example, bounds 30 and 90 give 30 to 89.
        int angle = minAngle == maxAngle ? minAngle : (minAngle + random.nextInt(maxAngle - minAngle));

        // the angle in radians is rounded to float precision
        double radians = (float)(angle * Math.PI / 180F);

        // Overwrites x and y with a position relative to the origin, where angle 0 points along
        // +x.
        particle.x = (float)(radius * Math.cos(radians));
        particle.y = (float)(radius * Math.sin(radians));
    }
}
