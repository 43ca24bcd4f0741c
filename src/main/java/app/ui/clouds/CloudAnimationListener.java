package app.ui.clouds;

import android.animation.Animator;

import com.bririlor.weatherlive.scene.CloudsView;

/**
 * Picks a new random height each time the cloud animation repeats.
 */
public final class CloudAnimationListener implements Animator.AnimatorListener
{
    public final int cloudY;
    public final CloudAnimationState state;
    
    @Override
    public void onAnimationCancel(Animator animator)
    {
    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
    }

    /**
     * Only a repeat changes state. Start, end and cancel do nothing, so the first run uses the height
     * set beforehand.
     */
    @Override
    public void onAnimationRepeat(Animator animator)
    {
        CloudAnimationState state = this.state;
        // Pairing cloudY with 0 keeps the bounds ordered for either sign: cloudY -3 gives -3 and
        // 0, and cloudY 3 gives 0 and 3.
        state.y = kotlin.random.Random.Default.nextInt(Math.min(0, this.cloudY), Math.max(0, this.cloudY));
    }

    @Override
    public void onAnimationStart(Animator animator)
    {
    }

    public CloudAnimationListener(CloudAnimationState state, CloudsView view, int cloudY)
    {
        this.state = state;
        this.cloudY = cloudY;
    }
}
