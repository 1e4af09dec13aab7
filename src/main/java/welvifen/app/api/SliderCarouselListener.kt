/*
 * Binds a ContentSliderInfo's slides into an image carousel: each view holder is inflated from
 * ContentSliderBinding, then filled with the matching slide's image, title and description.
 * Tapping a bound slide passes its link info to the loader for navigation.
 */
package welvifen.app.api

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import welvifen.app.databinding.ContentSliderBinding
import welvifen.app.models.content.ContentSliderInfo

class SliderCarouselListener(
    private val info: ContentSliderInfo,
    private val loader: DynamicContentLoader
) : CarouselListener{
    override fun onBindViewHolder(binding: ViewBinding, item: CarouselItem, position: Int) {
        // Bindings of any other type are left as they are.
        if(binding is ContentSliderBinding){
            // position indexes info.slides directly, so the carousel must hold no more items than
            // there are slides.
            binding.carouselImageViewTeaser.setImageURI(info.slides[position].imageURL)
            binding.carouselTextViewTitle.text = info.slides[position].title
            binding.carouselTextViewDescription.text = info.slides[position].description
            binding.root.setOnClickListener {
                loader.navigateByLinkInfo(info.slides[position].linkInfo)
            }
        }
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding = ContentSliderBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
}
