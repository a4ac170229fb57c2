// Stand-in for Fotoapparat 1.x (io.fotoapparat:fotoapparat), which the registry does not serve; no
// camera is opened. Written from the app's calls, not from the library's source.
package io.fotoapparat.parameter.selector;

import java.util.Collection;

import io.fotoapparat.parameter.LensPosition;

public class LensPositionSelectors {

    private LensPositionSelectors() {
    }

    public static SelectorFunction<Collection<LensPosition>, LensPosition> front() {
        return lens(LensPosition.FRONT);
    }

    public static SelectorFunction<Collection<LensPosition>, LensPosition> back() {
        return lens(LensPosition.BACK);
    }

    public static SelectorFunction<Collection<LensPosition>, LensPosition> external() {
        return lens(LensPosition.EXTERNAL);
    }

    private static SelectorFunction<Collection<LensPosition>, LensPosition> lens(final LensPosition position) {
        return new SelectorFunction<Collection<LensPosition>, LensPosition>() {
            @Override
            public LensPosition select(Collection<LensPosition> available) {
                return available.contains(position) ? position : null;
            }
        };
    }
}
