/*
 * Marker type for views, tied through its type parameter to an IPresenter.
 */
package com.ixtetia.models.interfaces

interface IView<T : IPresenter>
