/*
 * Groupie adapter whose scrollListener asks the LoadCallback for more rows as the list nears its
 * end. The caller must attach scrollListener to the RecyclerView. It triggers in two ways: on any
 * scroll state change while the list cannot move further down, and on scroll events once the
 * visible window reaches the last item.
 */
package com.zalnevan.fragments.pendingactions.items

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InfiniteGroupAdapter(private val loadCallback: LoadCallback): GroupAdapter<GroupieViewHolder>() {

    interface LoadCallback {
        fun loadMoreData()
    }

    val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Direction 1 means downward, so this holds when the bottom of the list is reached.
            if (!recyclerView.canScrollVertically(1)) {
                loadCallback.loadMoreData()
            }
        }

        private var pastVisibleItems: Int = 0
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Requires a LinearLayoutManager; any other type makes this cast throw.
            val recyclerLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            with(recyclerLayoutManager) {
                val childCount = this.childCount
                val itemCount = this.itemCount
                pastVisibleItems = this.findFirstVisibleItemPosition()
                val firstVisibleItem = pastVisibleItems
                // The counts are read before the launch. The test runs on IO and the callback runs
                // back on Main. With 10 children, first visible 40 and 50 items, 10 + 40 >= 50
                // triggers a load.
                CoroutineScope(Dispatchers.IO).launch {
                    // Load more once the end of the list is visible
                    if (childCount + firstVisibleItem >= itemCount) {
                        withContext(Dispatchers.Main) {
                            loadCallback.loadMoreData()
                        }
                    }
                }
            }
        }
    }

}
