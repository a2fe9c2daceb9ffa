package com.hp.printosmobile.utils

import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import java.util.concurrent.TimeUnit

/**
 * The burst of confetti shown when coins are won.
 */
class ConfettiUtils {
    companion object {
        /**
         * A burst from the point (x, y) whose pieces live timeToLive milliseconds.
         */
        fun getConfettiParty(x: Float, y: Float, timeToLive: Long): Party {
            return Party(
                speed = 10f,
                maxSpeed = 30f,
                damping = 0.9f,
                spread = 360,
                timeToLive = timeToLive,
                position = Position.Absolute(x, y),
                emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(100)
            )
        }
    }
}
