/*
 * RxJava function that casts its input to Throwable and converts it with a helper chosen by kind.
 */
package com.ixtetia.libraryextensions;

import com.ixtetia.networking.NetworkExtensions;

import io.reactivex.functions.Function;

public final class ThrowableMapper implements Function<Object, Object> {
   public final int kind;

   public ThrowableMapper(int kind) {
	  this.kind = kind;
   }

   @Override
   public final Object apply(Object object) {
	  // Only 0 selects the model helper; any other kind, negative included, uses the network one.
	  switch (this.kind) {
		 case 0: return ModelExtensionsKt.fromThrowable((Throwable) object);
		 default: return NetworkExtensions.INSTANCE.toErrorState((Throwable) object);
	  }
   }
}
