/*
 * Empty marker type that bounds the type parameter of IView.
 */
package com.ixtetia.models.interfaces

interface IPresenter
