// Stand-in for the image carousel library's item (a small replacement): an image URL and a caption.
package org.imaginativeworld.whynotimagecarousel.model

data class CarouselItem(val imageUrl: String?, val caption: String?)
