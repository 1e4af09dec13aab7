package welvifen.app

import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * A device's memory for fetched images, which Robolectric's host lacks: Fresco keeps each image it fetches in native
 * memory, whose code (libimagepipeline) is built for Android devices only, so on the host no fetched image ever reaches
 * its view. Here Fresco keeps them in Java memory, its own buffer option. Registered for every test in
 * robolectric.properties.
 */
@Implements(value = ImagePipelineConfig::class, isInAndroidSdk = false)
class HostImages {
    @Implementation
    fun getMemoryChunkType(): Int = MemoryChunkType.BUFFER_MEMORY
}
