// Stand-in for material-about-library 3.1.2 (com.github.daniel-stoneuk:material-about-library), which
// the registry does not serve; written from the app's calls, not from the library's source.
package com.danielstone.materialaboutlibrary.items;

import java.util.UUID;

public abstract class MaterialAboutItem {
    private final String id = UUID.randomUUID().toString();

    public String getId() {
        return id;
    }

    public abstract int getType();
}
