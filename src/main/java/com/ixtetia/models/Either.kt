package com.ixtetia.models

/**
 * A value of one of two types: [Left] holds the first, [Right] the second.
 */
sealed class Either<out A, out B> {
    data class Left<out A>(val a: A) : Either<A, Nothing>()

    data class Right<out B>(val b: B) : Either<Nothing, B>()
}
