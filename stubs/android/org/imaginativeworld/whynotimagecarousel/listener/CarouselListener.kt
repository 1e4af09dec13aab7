// Stand-in for the image carousel library's item listener (a small replacement). A null binding
// from onCreateViewHolder lets the carousel use its own item view.
package org.imaginativeworld.whynotimagecarousel.listener

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

interface CarouselListener {
    fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ViewBinding? = null
    fun onBindViewHolder(binding: ViewBinding, item: CarouselItem, position: Int) {}
    fun onClick(position: Int, carouselItem: CarouselItem) {}
}
