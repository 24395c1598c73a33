/*
 * Scroll listener that asks a subclass to load the next page once the last item comes into view,
 * unless a load is running or the last page was reached.
 */
package com.obtarix.android.manager.viewhelpers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    abstract fun getPageSize(): Int

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

    abstract fun loadMoreItems()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        if (!isLoading() && !isLastPage()) {
            // With 5 rows visible from position 15 of 20 items, 5+15 >= 20 and 20 >= a page size
            // of 20, so loading starts; a list shorter than one page never loads more.
            if (firstVisibleItemPosition >= 0 && visibleItemCount + firstVisibleItemPosition >= totalItemCount
                && totalItemCount >= getPageSize()
            ) {
                loadMoreItems()
            }
        }
    }
}
