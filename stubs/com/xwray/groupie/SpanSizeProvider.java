// Stand-in for Groupie 2.10 (com.github.lisawray.groupie:groupie), which the registry does not serve;
// written from the app's calls, not from the library's source.
package com.xwray.groupie;

public interface SpanSizeProvider {
    int getSpanSize(int spanCount, int position);
}
