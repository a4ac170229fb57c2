/*
 * Marks functions, visibly at runtime, with a maxAge value that defaults to 30.
 */
package com.ixtetia.models.annotations

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Cacheable(
    val maxAge: Int = 30
)
