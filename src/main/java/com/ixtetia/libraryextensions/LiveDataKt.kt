/*
 * Transform the current LiveData value. Both skip the block when the value is null, but postUpdate
 * still posts that null.
 */
package com.ixtetia.libraryextensions

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.postUpdate(block: T.() -> T) {
    postValue(this.value?.let(block))
}

fun <T> MutableLiveData<T>.update(block: T.() -> T) {
    if (this.value != null) {
        this.value = this.value?.let(block)
    }
}
