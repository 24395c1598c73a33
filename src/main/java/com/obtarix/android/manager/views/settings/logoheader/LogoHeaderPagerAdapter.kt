/*
 * Serves a two-page ViewPager in which each page is an ImageViewer whose imageViewerType equals
 * its position, and also listens for page changes. instantiateItem records each viewer in pages by
 * position. onPageSelected stores currentPage, which page and updateImage then use to find the
 * viewer in the same map. exit clears the map.
 */
package com.obtarix.android.manager.views.settings.logoheader

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import java.io.File
import java.util.LinkedHashMap

class LogoHeaderPagerAdapter(
    val context: Context,
    private val imageViewerCb: ImageViewerCb
) : PagerAdapter(), ViewPager.OnPageChangeListener {

    /**
     * Entries are added in instantiateItem but never removed in destroyItem, so a destroyed page
     * keeps its entry until exit.
     */
    private val pages: MutableMap<Int, ImageViewer?> = LinkedHashMap()
    var currentPage = 0

    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view == o
    }

    // Page 0 is the logo, page 1 the header
    override fun getCount(): Int {
        return 2
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val viewer = ImageViewer(context)
        viewer.imageViewerType = position
        viewer.imageViewerCb = imageViewerCb
        container.addView(viewer)
        pages[position] = viewer
        return viewer
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        currentPage = position
        // The !! throws if the selected position has no viewer yet or the map was cleared by exit.
        pages[currentPage]!!.isImageSet()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    val page: ImageViewer?
        get() = pages[currentPage]

    fun updateImage(file: File?) {
        pages[currentPage]!!.updateImage(file)
    }

    fun exit() {
        pages.clear()
    }
}
