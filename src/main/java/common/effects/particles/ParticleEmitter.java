/*
 * Animates particles over a parent view group. emit adds a full-size overlay and starts a
 * repeating animator that serves only as a frame clock. On each frame, particles are spawned along
 * the anchor's edge at the requested rate, those older than timeToLive are dropped, and the
 * overlay is redrawn, painting the shared drawable at each particle's position. Placers registered
 * by setSpeedAndAngleRange give new particles their motion, and cancel stops the clock, removes
 * the overlay and clears the particles.
 */
package common.effects.particles;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import app.graphics.particles.Particle;
import app.particles.polar.Placer;
import app.particles.polar.PolarSpawner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Emits particles of one drawable from the edge of an anchor view, moves them each frame in a view
 * added over the parent and drops each after its time to live.
 */
public final class ParticleEmitter {
    private final ViewGroup parent;
    private final int maxParticles;
    private final Drawable drawable;
    private final long timeToLive;
    /**
     * These are applied in order to every new particle after its start point and time are set.
     * setSpeedAndAngleRange appends, so calling it twice adds two placers.
     */
    private final List<Placer> placers = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    private final Random random = new Random();
    private ValueAnimator animator;
    private View particleView;
    private long startTime;
    private long time;
    /**
     * Holds fractional particles that the rate has made due but that are not yet spawned, carried
     * from frame to frame.
     */
    private float pending;

    public ParticleEmitter(ViewGroup parent, int maxParticles, Drawable drawable, long timeToLive) {
        this.parent = parent;
        this.maxParticles = maxParticles;
        this.drawable = drawable;
        this.timeToLive = timeToLive;
    }

    /** Speeds in px per ms; angles in degrees, 0 pointing right and 90 down. */
    public ParticleEmitter setSpeedAndAngleRange(float minSpeed, float maxSpeed, int minAngle, int maxAngle) {
        placers.add(new PolarSpawner(minSpeed, maxSpeed, minAngle, maxAngle));
        return this;
    }

    /** Emits particlesPerSecond particles along the anchor's edge that gravity names, until cancel. */
    public void emit(View anchor, int gravity, int particlesPerSecond) {
        particleView = new ParticleView(parent.getContext());
        parent.addView(particleView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A frame loop: the animated value is not used, only the time of each frame.
        animator = ValueAnimator.ofInt(0, 1);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        startTime = AnimationUtils.currentAnimationTimeMillis();
        animator.addUpdateListener(animation -> {
            long now = AnimationUtils.currentAnimationTimeMillis() - startTime;
            // At 30 particles per second, a 16 ms frame adds 0.48 to pending, so one particle
            // appears about every second or third frame.
            long deltaTime = now - time;
            time = now;
            // Particles due beyond the maximum are not kept waiting.
            pending = Math.min(pending + particlesPerSecond * deltaTime / 1000f, maxParticles);
            for (; pending >= 1; pending--) {
                // Once maxParticles are alive, a due particle is used up without being spawned
                // rather than queued.
                if (particles.size() < maxParticles) {
                    particles.add(spawn(anchor, gravity));
                }
            }
            // Removing through the iterator avoids ConcurrentModificationException while culling.
            // A particle survives while its age is at most timeToLive.
            for (Iterator<Particle> it = particles.iterator(); it.hasNext(); ) {
                if (time - it.next().startTime > timeToLive) {
                    it.remove();
                }
            }
            particleView.invalidate();
        });
        animator.start();
    }

    private Particle spawn(View anchor, int gravity) {
        int[] anchorAt = new int[2];
        int[] parentAt = new int[2];
        anchor.getLocationInWindow(anchorAt);
        parent.getLocationInWindow(parentAt);
        Particle particle = new Particle();
        // Subtracting the window positions makes the start point relative to the parent's top-left
        // corner. x is random across the anchor's width.
        particle.startX = anchorAt[0] - parentAt[0] + random.nextFloat() * anchor.getWidth();
        // Only BOTTOM vertical gravity moves the start to the anchor's lower edge. TOP, CENTER or
        // no vertical gravity leave it on the upper edge.
        particle.startY = anchorAt[1] - parentAt[1]
            + ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? anchor.getHeight() : 0);
        particle.startTime = time;
        for (Placer placer : placers) {
            placer.place(particle, random);
        }
        return particle;
    }

    public void cancel() {
        // Checking the animator lets cancel run before emit without effect on views, and the
        // particle list is cleared in both cases.
        if (animator != null) {
            animator.cancel();
            parent.removeView(particleView);
        }
        particles.clear();
    }

    private final class ParticleView extends View {
        ParticleView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (Particle particle : particles) {
                int left = (int) particle.getX(time);
                int top = (int) particle.getY(time);
                // One drawable is shared, so its bounds are reset before each draw. Particles are
                // drawn at intrinsic size, with their position as the top-left corner.
                drawable.setBounds(left, top, left + drawable.getIntrinsicWidth(), top + drawable.getIntrinsicHeight());
                drawable.draw(canvas);
            }
        }
    }
}
