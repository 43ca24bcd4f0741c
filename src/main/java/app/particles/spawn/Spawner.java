/*
 * Contract for spawning a particle, given the particle and a count of milliseconds.
 */
package app.particles.spawn;

import app.graphics.particles.Particle;

public interface Spawner {
    void spawn(Particle particle, long milliSeconds);
}
