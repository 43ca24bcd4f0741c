package app.particles.polar;

import app.graphics.particles.Particle;

import java.util.Random;

/**
 * Sets a new particle's initial state.
 */
public interface Placer {
    void place(Particle particle, Random random);
}
