package welvifen.app.ui.main.meme

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import welvifen.app.databinding.MemeFragmentBinding

class MemeFragment(private val memeUrl: String) : Fragment() {

    private lateinit var binding: MemeFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MemeFragmentBinding.inflate(inflater, container, false)

        // Uri.parse does not check the string, so a malformed URL only shows up when the image is
        // loaded.
        binding.zoomableImage.setPhotoUri(Uri.parse(memeUrl))

        binding.fabProfileBack.root.setOnClickListener {
            // Returns to whichever fragment sits below this one on the parent back stack.
            parentFragmentManager.popBackStack()
        }

        return binding.root
    }

}
