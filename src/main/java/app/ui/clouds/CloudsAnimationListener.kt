/*
 * On each animator frame, copies the Int animated value into the shared CloudAnimationState's x
 * and invalidates CloudsView so it redraws.
 */
package app.ui.clouds

import android.animation.ValueAnimator
import com.bririlor.weatherlive.scene.CloudsView

class CloudsAnimationListener(
    val animatedHolder: CloudAnimationState,
    val cloudsView: CloudsView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        animatedHolder.x = animation.animatedValue as Int
        cloudsView.invalidate()
    }
}
