// Stand-in for androidx.dynamicanimation:dynamicanimation-ktx's springAnimationOf (the -ktx artifact is not
// served; dynamicanimation 1.0.0, which it builds on, is on the classpath).
package androidx.dynamicanimation.animation

/**
 * A [SpringAnimation] of a float that [getter] reads and [setter] writes: it animates a
 * [FloatValueHolder] that starts at [getter]'s value and hands every animated value to [setter].
 */
fun springAnimationOf(
    setter: (Float) -> Unit,
    getter: () -> Float,
    finalPosition: Float = Float.NaN
): SpringAnimation {
    val holder = FloatValueHolder(getter())
    val animation = SpringAnimation(holder)
    if (!finalPosition.isNaN()) animation.spring = SpringForce(finalPosition)
    animation.addUpdateListener { _, value, _ -> setter(value) }
    return animation
}
